/*
 * Forwards focus gains and losses to EditorPanel's static onFieldFocusGained and onFieldFocusLost
 * handlers, passing along only the focus event itself.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusAdapterEight
    extends FocusAdapter
{

    FocusAdapterEight(EditorPanel editorpanel)
    {
        super();
        owner = editorpanel;
    }

    /**
     * The handler receives the event but no panel reference.
     */
    public final void focusGained(FocusEvent focusevent)
    {
        EditorPanel.onFieldFocusGained(focusevent);
    }

    public final void focusLost(FocusEvent focusevent)
    {
        EditorPanel.onFieldFocusLost(focusevent);
    }

    private EditorPanel owner;
}
