package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to EditorPanel.onEditGroups for the owning panel and ignores the event details.
 */
final class ActionListenerSeven
    implements ActionListener
{

    ActionListenerSeven(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * Only the owner is passed; no event data reaches the handler.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        EditorPanel.onEditGroups(owner);
    }

    private EditorPanel owner;
}
