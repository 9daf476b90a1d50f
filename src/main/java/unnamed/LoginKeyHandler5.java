/*
 * On every typed key, passes the dialog to CaliperDialog's static restartUpdateTimer; pressed and
 * released keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LoginKeyHandler5 extends KeyAdapter {
  private CaliperDialog owner;

  LoginKeyHandler5(CaliperDialog wzCaliper) { owner = wzCaliper; }

  @Override public final void keyTyped(KeyEvent ke)
  { CaliperDialog.restartUpdateTimer(owner); }
}
