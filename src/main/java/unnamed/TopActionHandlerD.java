/*
 * Forwards each action event to the static CourseManagerWindow.deleteAction with the stored
 * window; nothing from the event reaches that method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class TopActionHandlerD implements ActionListener {
    private CourseManagerWindow owner;

    // constructor
    TopActionHandlerD(CourseManagerWindow owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        CourseManagerWindow.deleteAction(owner);
    }
}
