/*
 * Forwards every action event to the owning ReportPanel's showSaveDialog; the event's source and
 * command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAction2 implements ActionListener {
    private ReportPanel owner;

    SaveAction2(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.showSaveDialog();
    }
}
