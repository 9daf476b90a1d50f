package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to EditorPanel.onOk for the owning panel, discarding the event details.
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
        EditorPanel.onOk(owner);
    }

    private EditorPanel owner;
}
