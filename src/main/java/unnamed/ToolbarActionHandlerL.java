package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            ResultForm

final class ToolbarActionHandlerL
    implements ActionListener
{

    /**
     * Action listener that ignores the event and passes only the owner form to ResultForm.
     */
    ToolbarActionHandlerL(ResultForm resultform)
    {
        owner = resultform;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        ResultForm.access$600(owner);
    }

    private ResultForm owner;
}
