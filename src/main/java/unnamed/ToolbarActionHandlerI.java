package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            ResultForm

final class ToolbarActionHandlerI
    implements ActionListener
{

    /**
     * Action listener that ignores the event and passes only the owner form to ResultForm.
     */
    ToolbarActionHandlerI(ResultForm resultform)
    {
        owner = resultform;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        ResultForm.access$100(owner);
    }

    private ResultForm owner;
}
