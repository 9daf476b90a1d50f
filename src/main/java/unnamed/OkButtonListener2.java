/*
 * When OK fires, only hides the CardioFilterDialog. Because the dialog is modal, this returns
 * control to the code that showed it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener2
    implements ActionListener
{

    OkButtonListener2(CardioFilterDialog cardiofilterdialog)
    {
        super();
        dialog = cardiofilterdialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.setVisible(false);
    }

    private CardioFilterDialog dialog;
}
