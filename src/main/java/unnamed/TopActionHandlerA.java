/*
 * Forwards each action event to the static CourseManagerWindow.newItemAction, passing the window
 * stored at construction; the ActionEvent is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class TopActionHandlerA implements ActionListener {
    private CourseManagerWindow owner;

    // constructor
    TopActionHandlerA(CourseManagerWindow owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        CourseManagerWindow.newItemAction(owner);
    }
}
