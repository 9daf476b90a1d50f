/*
 * Forwards every action event to the owning ReportPanel's undoDrawing; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UndoAction implements ActionListener {
    private ReportPanel owner;

    UndoAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.undoDrawing();
    }
}
