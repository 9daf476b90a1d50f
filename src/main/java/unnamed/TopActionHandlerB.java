/*
 * Turns every action event into a call to CourseManagerWindow.newFolderAction for the window given
 * at construction, so the listener holds no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class TopActionHandlerB implements ActionListener {
    private CourseManagerWindow owner;

    // constructor
    TopActionHandlerB(CourseManagerWindow owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        CourseManagerWindow.newFolderAction(owner);
    }
}
