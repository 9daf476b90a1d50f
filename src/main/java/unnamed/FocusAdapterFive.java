package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus changes for another panel component to the EditorPanel focus handlers shared by all
 * adapters.
 */
final class FocusAdapterFive
    extends FocusAdapter
{

    FocusAdapterFive(EditorPanel editorpanel)
    {
        owner = editorpanel;
        super();
    }

    /**
     * Only the event is passed, so the handler identifies the component from its source.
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
