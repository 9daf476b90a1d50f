/*
 * Forwards every action event to the owning ReportPanel's refreshReport; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunAction implements ActionListener {
    private ReportPanel owner;

    RunAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.refreshReport();
    }
}
