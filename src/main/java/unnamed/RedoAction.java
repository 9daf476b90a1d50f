/*
 * Forwards every action event to the owning ReportPanel's redoDrawing; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RedoAction implements ActionListener {
    private ReportPanel owner;

    RedoAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.redoDrawing();
    }
}
