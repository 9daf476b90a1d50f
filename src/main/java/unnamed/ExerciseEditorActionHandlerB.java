/*
 * Turns every action event into a call to ExerciseEditor.newFolder for the editor given at
 * construction, so the listener holds no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class ExerciseEditorActionHandlerB implements ActionListener {
    private ExerciseEditor owner;

    // constructor
    ExerciseEditorActionHandlerB(ExerciseEditor owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        ExerciseEditor.newFolder(owner);
    }
}
