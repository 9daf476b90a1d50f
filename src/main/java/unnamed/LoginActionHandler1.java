/*
 * Relays each action event to the static confirmClear of CaliperDialog, passing the dialog given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginActionHandler1 implements ActionListener {
  private CaliperDialog owner;

  LoginActionHandler1(CaliperDialog wzCaliper) { owner = wzCaliper; }

  @Override public final void actionPerformed(ActionEvent ae)
  { CaliperDialog.confirmClear(owner); }
}
