package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gain to EditorPanel.onFieldFocusGained and loss to onFieldFocusLost; owner is not consulted.
 */
final class GoalSodiumFocusListener extends FocusAdapter {
    /**
     * The constructor stores this, but neither handler uses it; calls go to static methods.
     */
    private EditorPanel owner;

    GoalSodiumFocusListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        // Every goal listener forwards to this same static handler, so a change there affects all
        // of them.
        EditorPanel.onFieldFocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        EditorPanel.onFieldFocusLost(e);
    }
}
