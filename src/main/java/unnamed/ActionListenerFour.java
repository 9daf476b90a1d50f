package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to EditorPanel.onNewProfile for the owning panel and ignores the event details.
 */
final class ActionListenerFour
    implements ActionListener
{

    ActionListenerFour(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * The event is discarded; the handler works only from the panel state.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        EditorPanel.onNewProfile(owner);
    }

    private EditorPanel owner;
}
