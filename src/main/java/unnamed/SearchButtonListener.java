/*
 * Action listener that, on each event, calls refreshEndDays on the dialog instance it was
 * constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the ExportDialog's end days.
 */
final class SearchButtonListener implements ActionListener {
    private ExportDialog dialog;

    SearchButtonListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.refreshEndDays();
    }
}
