package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Triggers the ExportDialog's delete action.
 */
final class DeleteListener implements ActionListener {
    /**
     * Dialog passed to the static delete routine.
     */
    private ExportDialog dialog;

    DeleteListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The dialog this listener was built with is the target of the delete.
        ExportDialog.deleteExport(this.dialog);
    }
}
