/*
 * Handles the Apply button of a RowSelectionDialog by reading and writing the dialog's
 * package-level fields directly. It checks the meal table first and asks before overwriting a row
 * whose food name is not blank. It then writes the form's entry into the row chosen by the spinner
 * and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener3 implements ActionListener
{
private RowSelectionDialog owner;

ApplyActionListener3 (final RowSelectionDialog ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void actionPerformed (final ActionEvent e)
{
    // A negative getCount() shows a non-blocking message and stops here, so nothing is written.
    if (owner.mealTable.getCount() < 0)
    {
        //If no row is selected in the meal table, prompt to select a table row
        ConfirmationDialog confirmDialog = new ConfirmationDialog(owner.mainWindow, "Message", false,
                "<html><b>You must select a row in the meal table before using Apply.</b></html>");
        
        confirmDialog.setVisible(true);
        
        return;
    }

    boolean applyOK = true;

    FoodEntry entryRead; //Temp var
    
    if (!(entryRead = owner.mealTable.getPhoto()).foodName.trim().equals(""))
    {
        //Selected table row already holds a food, so provide warning
        ConfirmDialog confirmDialog =
                new ConfirmDialog(owner.mainWindow, "Warning" + entryRead.foodName,
                        "<html><b>The selected table row already contains a food.&nbsp; Do you want to replace it?</b></html>");
        
        confirmDialog.setVisible(true);
        
        // Any result other than 1 cancels the write and leaves the dialog open.
        if (confirmDialog.result != 1)
        {
            applyOK = false;
        }
    }

    if (applyOK)
    {
        // Spinner rows are 1-based and table indices 0-based, so spinner 3 stores the form into
        // index 2 and then moves the spinner to 4.
        int spinnerVal = ((Integer)owner.rowSpinner.getValue()).intValue();

        owner.mealTable.addPhoto(owner.selectorPanel.readForm(), spinnerVal - 1);
        
        // Row 50 equals the dialog's maxRows, so the spinner is not advanced past its upper bound.
        if (spinnerVal < 50)
        {
            owner.rowSpinner.setValue(new Integer(spinnerVal + 1));
        }
        
        // Moving the spinner has already fired RowSpinnerChangeListener, which updates the table
        // selection before the dialog closes.
        owner.setVisible(false);
        owner.dispose();
    }
}
}
