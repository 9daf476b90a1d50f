package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Referenced classes of package unnamed:
//            ResultForm

final class ToolbarFocusHandlerB extends FocusAdapter
{

    /**
     * Focus listener whose gain and loss handlers pass only the event to ResultForm, never the
     * owner.
     */
    ToolbarFocusHandlerB(ResultForm resultform)
    {
        owner = resultform;
    }

    public final void focusGained(FocusEvent focusevent)
    {
        ResultForm.access$200(focusevent);
    }

    public final void focusLost(FocusEvent focusevent)
    {
        ResultForm.access$300(focusevent);
    }

    private ResultForm owner;
}
