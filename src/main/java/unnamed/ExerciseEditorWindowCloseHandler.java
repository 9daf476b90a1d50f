/*
 * Calls ExerciseEditor.closeEditor with the stored editor when its window is asked to close; every
 * other window callback keeps WindowAdapter's empty default and does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// window listener class
final class ExerciseEditorWindowCloseHandler extends WindowAdapter {
    private ExerciseEditor owner;

    // constructor
    ExerciseEditorWindowCloseHandler(ExerciseEditor owner) {
        this.owner = owner;
        return;
    }
    // handle window closing
    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        ExerciseEditor.closeEditor(owner);
    }
}
