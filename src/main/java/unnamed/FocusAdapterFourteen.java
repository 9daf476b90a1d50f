package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Relays another component's focus changes to the same EditorPanel focus handlers as the other
 * adapters.
 */
final class FocusAdapterFourteen
    extends FocusAdapter
{

    FocusAdapterFourteen(EditorPanel editorpanel)
    {
        owner = editorpanel;
        super();
    }

    /**
     * The handler receives just the event and finds the component through its source.
     */
    public final void focusGained(FocusEvent focusevent)
    {
        EditorPanel.access$700(focusevent);
    }

    public final void focusLost(FocusEvent focusevent)
    {
        EditorPanel.access$800(focusevent);
    }

    private EditorPanel owner;
}
