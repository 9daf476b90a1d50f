/*
 * Calls printList on the stored ExerciseEditor for each action event; unlike the handlers that
 * call static editor methods, this one makes a plain instance call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class ExerciseEditorRefreshActionHandler implements ActionListener {
    private ExerciseEditor owner;

    // constructor
    ExerciseEditorRefreshActionHandler(ExerciseEditor owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        owner.printList();
    }
}
