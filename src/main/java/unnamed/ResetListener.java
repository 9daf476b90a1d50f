/*
 * Action handler that calls refreshStartDays on the ExportDialog given to its constructor whenever
 * an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the ExportDialog's start days.
 */
final class ResetListener implements ActionListener {
    private ExportDialog dialog;

    ResetListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.refreshStartDays();
    }
}
