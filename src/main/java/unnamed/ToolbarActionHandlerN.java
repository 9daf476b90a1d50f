package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            CardioWorkoutForm

final class ToolbarActionHandlerN
    implements ActionListener
{

    /**
     * Action listener that ignores the event and runs the owner form's openEquipmentManager.
     */
    ToolbarActionHandlerN(CardioWorkoutForm resultform)
    {
        owner = resultform;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.openEquipmentManager();
    }

    private CardioWorkoutForm owner;
}
