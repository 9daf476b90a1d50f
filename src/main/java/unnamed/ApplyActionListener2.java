package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply & Close button of the Calories Burned calculator: passes any action to its applyAndClose.
 */
final class ApplyActionListener2 implements ActionListener {
    private CaloriesBurnedDialog owner;
    
    ApplyActionListener2(CaloriesBurnedDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        CaloriesBurnedDialog.applyAndClose(owner);
    }
}
