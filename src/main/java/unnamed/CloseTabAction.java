/*
 * On each action event, sets the tab window's "Nutrition Tool Chart" view-menu state to false,
 * then closes the window's current tab.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseTabAction implements ActionListener {
    private TabPanel tab;

    CloseTabAction(TabPanel tab) {
        this.tab = tab;
    }

    public void actionPerformed(ActionEvent evt) {
        tab.window.setViewMenuState("Nutrition Tool Chart", false);
        tab.window.closeCurrentTab();
    }
}
