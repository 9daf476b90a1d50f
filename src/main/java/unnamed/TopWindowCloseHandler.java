/*
 * Calls CourseManagerWindow.closeWindow with the stored window when its window is asked to close;
 * every other window callback keeps WindowAdapter's empty default and does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// window listener class
final class TopWindowCloseHandler extends WindowAdapter {
    private CourseManagerWindow owner;

    // constructor
    TopWindowCloseHandler(CourseManagerWindow owner) {
        this.owner = owner;
        return;
    }
    // handle window closing
    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        CourseManagerWindow.closeWindow(owner);
    }
}
