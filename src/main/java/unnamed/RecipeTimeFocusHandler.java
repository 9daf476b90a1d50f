package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class RecipeTimeFocusHandler extends FocusAdapter {
    private RecipeEditor owner;

    // constructor
    RecipeTimeFocusHandler(RecipeEditor owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // Same forwarding as RecipeNameFocusHandler; only the event reaches RecipeEditor, and the
        // stored owner is not read here.
        RecipeEditor.selectAllText(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        // Temporary focus losses, for example to a popup menu or another window, also land here
        // and call clearSelection.
        RecipeEditor.clearSelection(focusEvent);
    }
}
