/*
 * Sends focus gain to CourseManagerWindow.selectAllText and focus loss to
 * CourseManagerWindow.clearTextSelection, handing each static method only the FocusEvent; the
 * handler adds no checks of its own.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class TopFocusHandlerB extends FocusAdapter {
    private CourseManagerWindow owner;

    // constructor
    TopFocusHandlerB(CourseManagerWindow owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        CourseManagerWindow.selectAllText(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        CourseManagerWindow.clearTextSelection(focusEvent);
    }
}
