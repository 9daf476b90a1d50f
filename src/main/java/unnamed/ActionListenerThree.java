package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to EditorPanel.access$2100 for the owning panel, discarding the event details.
 */
final class ActionListenerThree
    implements ActionListener
{

    ActionListenerThree(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * Only the owner is passed; the command string and modifiers in the event go unused.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        EditorPanel.access$2100(owner);
    }

    private EditorPanel owner;
}
