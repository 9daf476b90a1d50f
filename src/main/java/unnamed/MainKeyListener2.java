/*
 * Passes every key press on the watched component to MainWindow.mainWindow_keyPressed, with the
 * original event unchanged.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MainKeyListener2 extends KeyAdapter {

  private MainWindow owner;

  MainKeyListener2(MainWindow owner) {
      this.owner = owner;
  
  }

  //---------------------------------------------------------------------------
  @Override
  public final void keyPressed(KeyEvent e) {
      owner.mainWindow_keyPressed(e);
  }

}
