/*
 * Hides and disposes the splash window as soon as the mouse is pressed on it, ahead of the timed
 * dismissal.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SplashDismissListener extends MouseAdapter {
    private SplashWindow splash;

    SplashDismissListener(SplashWindow sw) {
        super();
        splash = sw;
    }
    public final void mousePressed(MouseEvent e) {
        splash.setVisible(false);
        splash.dispose();
    }
}
