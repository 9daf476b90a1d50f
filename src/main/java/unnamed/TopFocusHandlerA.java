/*
 * Relays focus changes to two static CourseManagerWindow methods: focusGained hands the FocusEvent
 * to selectAllText and focusLost hands it to clearTextSelection, with no handling of its own in
 * between.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class TopFocusHandlerA extends FocusAdapter {
    private CourseManagerWindow owner;

    // constructor
    TopFocusHandlerA(CourseManagerWindow owner) {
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
