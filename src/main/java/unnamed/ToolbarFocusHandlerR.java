package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Referenced classes of package unnamed:
//            CardioWorkoutForm

final class ToolbarFocusHandlerR extends FocusAdapter
{

    /**
     * Focus listener whose gain and loss handlers pass only the event to CardioWorkoutForm, never the
     * owner.
     */
    ToolbarFocusHandlerR(CardioWorkoutForm resultform)
    {
        owner = resultform;
    }

    public final void focusGained(FocusEvent focusevent)
    {
        CardioWorkoutForm.selectFieldText(focusevent);
    }

    public final void focusLost(FocusEvent focusevent)
    {
        CardioWorkoutForm.deselectFieldText(focusevent);
    }

    private CardioWorkoutForm owner;
}
