package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Browse button of Export Data: chooses the folder and file name prefix to export to.
 */
final class SaveListener implements ActionListener {
    /**
     * Dialog passed to the static browse routine.
     */
    private ExportDialog dialog;

    SaveListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The dialog this listener was built with is the one whose prefix is chosen.
        ExportDialog.browseForPrefix(this.dialog);
    }
}
