package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shares EditorPanel.applyEdits with ActionListenerTwo, so two controls trigger the same panel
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
        owner.applyEdits();
    }

    private EditorPanel owner;
}
