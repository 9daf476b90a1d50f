package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gain to EditorPanel.access$700 and loss to access$800; owner is not consulted.
 */
final class FocusSelectAdapterEighth extends FocusAdapter {
    private EditorPanel owner;

    FocusSelectAdapterEighth(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        EditorPanel.access$700(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        EditorPanel.access$800(e);
    }
}
