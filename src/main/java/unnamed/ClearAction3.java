/*
 * Forwards every action event to the owning ReportPanel's nextPage; the event's source and command
 * are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAction3 implements ActionListener {
    private ReportPanel owner;

    ClearAction3(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.nextPage();
    }
}
