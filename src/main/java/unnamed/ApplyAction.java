/*
 * Action listener that calls the owning ReportPanel's changeParameters on every action event,
 * ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyAction implements ActionListener {
    private ReportPanel owner;

    ApplyAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.changeParameters();
    }
}
