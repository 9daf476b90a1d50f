/*
 * Forwards every action event to the owning ReportPanel's exportReport; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportAltAction implements ActionListener {
    private ReportPanel owner;

    ExportAltAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.exportReport();
    }
}
