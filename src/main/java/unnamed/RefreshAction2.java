/*
 * Forwards every action event to the owning ReportPanel's previousPage; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAction2 implements ActionListener {
    private ReportPanel owner;

    RefreshAction2(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.previousPage();
    }
}
