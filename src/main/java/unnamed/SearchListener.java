/*
 * Action handler that calls refreshEndDays on the ExportDialog given to its constructor whenever
 * an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the ExportDialog's end days.
 */
final class SearchListener implements ActionListener {
    private ExportDialog dialog;

    SearchListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.refreshEndDays();
    }
}
