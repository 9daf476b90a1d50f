package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Units box of the Calories Burned calculator: enables the weight field of the units picked.
 */
final class CaloriesUnitsListener implements ActionListener {
    private CaloriesBurnedDialog owner;

    CaloriesUnitsListener(CaloriesBurnedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Also runs when the units box is changed by setSelectedItem in code, not only on user
        // clicks.
        owner.updateUnitFields();
    }
}
