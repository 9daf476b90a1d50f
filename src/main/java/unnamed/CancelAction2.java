/*
 * Forwards every action event to the owning ReportPanel's printReport; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction2 implements ActionListener {
    private ReportPanel owner;

    CancelAction2(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.printReport();
    }
}
