/*
 * Action listener that, on each event, calls refreshStartDays on the dialog instance it was
 * constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the ExportDialog's start days.
 */
final class ResetButtonListener implements ActionListener {
    private ExportDialog dialog;

    ResetButtonListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.refreshStartDays();
    }
}
