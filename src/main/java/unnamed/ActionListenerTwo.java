package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to EditorPanel.applyEdits. ActionListenerSix triggers the same handler from
 * another control.
 */
final class ActionListenerTwo
    implements ActionListener
{

    ActionListenerTwo(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * The ActionEvent is ignored; only the owning panel is passed to the handler.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.applyEdits();
    }

    private EditorPanel owner;
}
