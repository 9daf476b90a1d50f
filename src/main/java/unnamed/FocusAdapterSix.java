package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards another component's focus gained and focus lost events to EditorPanel's shared focus
 * handlers.
 */
final class FocusAdapterSix
    extends FocusAdapter
{

    FocusAdapterSix(EditorPanel editorpanel)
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
