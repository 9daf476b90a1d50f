/*
 * Forwards every action event to the owning ReportPanel's showPrintDialog; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintAction implements ActionListener {
    private ReportPanel owner;

    PrintAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.showPrintDialog();
    }
}
