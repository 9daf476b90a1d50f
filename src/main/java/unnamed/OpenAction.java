/*
 * Forwards every action event to the owning ReportPanel's showOpenDialog; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenAction implements ActionListener {
    private ReportPanel owner;

    OpenAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.showOpenDialog();
    }
}
