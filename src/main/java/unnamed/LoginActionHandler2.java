package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button handler; passes its dialog to the static closeDialog on every action event.
 */
final class LoginActionHandler2 implements ActionListener {
    private CaliperDialog owner;
    
    LoginActionHandler2(CaliperDialog wzCaliper) { owner = wzCaliper; }
    
    @Override public final void actionPerformed(ActionEvent ae)
    { CaliperDialog.closeDialog(owner); }
}
