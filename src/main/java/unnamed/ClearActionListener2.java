package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear button of the Calories Burned calculator: passes any action to its clearFields.
 */
final class ClearActionListener2 implements ActionListener {
    private CaloriesBurnedDialog owner;
    
    ClearActionListener2(CaloriesBurnedDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        CaloriesBurnedDialog.clearFields(owner);
    }
}
