package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Export button of Export Data: writes the selected data to files.
 */
final class DeleteListener implements ActionListener {
    /**
     * Dialog passed to the static export routine.
     */
    private ExportDialog dialog;

    DeleteListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The dialog this listener was built with is the one whose selection is exported.
        ExportDialog.exportSelectedData(this.dialog);
    }
}
