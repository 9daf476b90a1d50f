package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards another component's focus changes to EditorPanel's shared focus handlers, like the
 * other focus adapters.
 */
final class FocusAdapterTwelve
    extends FocusAdapter
{

    FocusAdapterTwelve(EditorPanel editorpanel)
    {
        owner = editorpanel;
        super();
    }

    /**
     * The handler gets only the event and resolves the component from its source.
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
