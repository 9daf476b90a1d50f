package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action, such as a button press or menu pick, to EditorPanel.reset for its owner
 * panel.
 */
final class ActionListenerOne
    implements ActionListener
{

    ActionListenerOne(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * The event itself is dropped; the handler sees only the owning panel.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.reset();
    }

    private EditorPanel owner;
}
