/*
 * Relays focus changes to two static ExerciseEditor methods: focusGained hands the FocusEvent to
 * selectNameText and focusLost hands it to clearNameSelection, with no handling of its own in
 * between.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class ExerciseEditorFocusHandler extends FocusAdapter {
    private ExerciseEditor owner;

    // constructor
    ExerciseEditorFocusHandler(ExerciseEditor owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        ExerciseEditor.selectNameText(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        ExerciseEditor.clearNameSelection(focusEvent);
    }
}
