package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and focus lost events for another component to EditorPanel's shared focus
 * handlers.
 */
final class FocusAdapterFour
    extends FocusAdapter
{

    FocusAdapterFour(EditorPanel editorpanel)
    {
        owner = editorpanel;
        super();
    }

    /**
     * Only the event reaches the handler; the component is read from the event's source.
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
