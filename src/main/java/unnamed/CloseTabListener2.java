/*
 * Hides the summary panel when its close button is pressed, then passes true for the host's
 * Special Info view menu state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseTabListener2 implements ActionListener {
    private StatsSummaryPanel owner;

    CloseTabListener2(StatsSummaryPanel o) {
        owner = o;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setVisible(false);
        owner.host.setViewMenuState("Special Info", true);
    }
}
