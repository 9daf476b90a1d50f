/*
 * Forwards each focus event to static CaliperDialog methods: gaining focus goes to selectAllText
 * and losing it to clearSelection, each given the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LoginFocusHandler2 extends FocusAdapter {
    private CaliperDialog owner;
    
    LoginFocusHandler2(CaliperDialog wzCaliper) { owner = wzCaliper; }
    
    @Override public final void focusGained(FocusEvent we)
    { CaliperDialog.selectAllText(we); }
    
    @Override public final void focusLost(FocusEvent we)
    { CaliperDialog.clearSelection(we); }
}
