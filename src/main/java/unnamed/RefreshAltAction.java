/*
 * Listener that calls the owning ReportPanel's previousPage on every action event; the event's
 * source and command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAltAction implements ActionListener {
    private ReportPanel owner;

    RefreshAltAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.previousPage();
    }
}
