/*
 * Sends focus gain to RecipeEditor.selectAllText and focus loss to RecipeEditor.clearSelection,
 * handing each static method only the FocusEvent; the handler adds no checks of its own.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class RecipeEditorFocusHandlerB extends FocusAdapter {
    private RecipeEditor owner;

    // constructor
    RecipeEditorFocusHandlerB(RecipeEditor owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        RecipeEditor.selectAllText(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        RecipeEditor.clearSelection(focusEvent);
    }
}
