/*
 * Opens the report panel's help by calling showHelp on the panel given at construction, once per
 * action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpListener implements ActionListener {
    private ReportPanel panel = null;
    
    HelpListener(ReportPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        panel.showHelp();
    }
}
