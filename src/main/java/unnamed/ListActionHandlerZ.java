/*
 * Action listener that ignores the event and passes the PaceInputWizard given at construction to
 * the wizard's static applyAndClose method whenever its action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            PaceInputWizard

final class ListActionHandlerZ
    implements ActionListener
{

    ListActionHandlerZ(PaceInputWizard wizard)
    {
        owner = wizard;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        PaceInputWizard.applyAndClose(owner);
    }

    private PaceInputWizard owner;
}
