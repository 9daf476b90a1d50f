/*
 * Keeps the meal table's selection in step with the dialog's row spinner. It turns the 1-based
 * spinner value into a 0-based index and forwards the dialog's suppressChange flag.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RowSpinnerChangeListener implements ChangeListener
{
private RowSelectionDialog owner;

RowSpinnerChangeListener (final RowSelectionDialog ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void stateChanged (final ChangeEvent e)
{
    int selectedRow = ((Integer)owner.rowSpinner.getValue()).intValue();

    owner.mealTable.setSelected(selectedRow - 1, owner.suppressChange);
    // Reset after every change, so only the first change after selectTableRow passes false.
    owner.suppressChange = true;
}

}
