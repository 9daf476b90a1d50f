/*
 * When Clear fires, returns each CardioFilterDialog control to its unfiltered state by writing the
 * dialog's package-visible fields directly.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearButtonListener2
    implements ActionListener
{

    ClearButtonListener2(CardioFilterDialog cardiofilterdialog)
    {
        super();
        dialog = cardiofilterdialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        // Index 0 is "All" in the type, course and sub-type lists, and "Equals" in the operator
        // list.
        dialog.typeCombo.setSelectedIndex(0);
        dialog.distanceOpCombo.setSelectedIndex(0);
        dialog.distanceField.setText("");
        dialog.courseCombo.setSelectedIndex(0);
        dialog.subTypeCombo.setSelectedIndex(0);
        dialog.bothRadio.setSelected(true);
    }

    private CardioFilterDialog dialog;
}
