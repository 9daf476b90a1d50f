package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Triggers the ExportDialog's save action.
 */
final class SaveListener implements ActionListener {
    /**
     * Dialog passed to the static save routine.
     */
    private ExportDialog dialog;

    SaveListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The dialog this listener was built with is the target of the save.
        ExportDialog.saveExport(this.dialog);
    }
}
