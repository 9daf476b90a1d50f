package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shares EditorPanel.access$2000 with ActionListenerTwo, so two controls trigger the same panel
 * action.
 */
final class ActionListenerSix
    implements ActionListener
{

    ActionListenerSix(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * The event is ignored; both listeners call the same handler for the same owner.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        EditorPanel.access$2000(owner);
    }

    private EditorPanel owner;
}
