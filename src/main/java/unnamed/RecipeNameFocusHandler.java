/*
 * Forwards focus changes to two static RecipeEditor methods: focusGained hands the FocusEvent to
 * selectAllText and focusLost hands it to clearSelection, with no handling of its own in between.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class RecipeNameFocusHandler extends FocusAdapter {
    private RecipeEditor owner;

    // constructor
    RecipeNameFocusHandler(RecipeEditor owner) {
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
