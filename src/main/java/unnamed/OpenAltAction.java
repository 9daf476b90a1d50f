/*
 * Forwards every action event to the owning ReportPanel's openReport; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenAltAction implements ActionListener {
    private ReportPanel owner;

    OpenAltAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.openReport();
    }
}
