package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to EditorPanel.onRemoveAction for the owning panel and ignores the event details.
 */
final class ActionListenerFive
    implements ActionListener
{

    ActionListenerFive(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * The ActionEvent is dropped; only the owner goes to the handler.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        EditorPanel.onRemoveAction(owner);
    }

    private EditorPanel owner;
}
