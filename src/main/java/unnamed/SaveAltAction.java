/*
 * Passes the owning ReportPanel to the static ReportPanel.saveReport on each action event; the
 * event itself is never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAltAction implements ActionListener {
    private ReportPanel owner;

    SaveAltAction(ReportPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ReportPanel.saveReport(owner);
    }
}
