/*
 * Calls RecipeEditor.closeWindow with the stored editor when its window is asked to close; other
 * window callbacks keep WindowAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// window listener class
final class RecipeEditorWindowCloseHandler extends WindowAdapter {
    private RecipeEditor owner;

    // constructor
    RecipeEditorWindowCloseHandler(RecipeEditor owner) {
        this.owner = owner;
        return;
    }
    // handle window closing
    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        RecipeEditor.closeWindow(owner);
    }
}
