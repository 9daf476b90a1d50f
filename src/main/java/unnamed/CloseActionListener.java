/*
 * Hides the NutritionPanel it was built with whenever its action fires; NutritionPanel registers
 * it on its close button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
    private NutritionPanel panel;
    
    CloseActionListener(NutritionPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.setVisible(false);
    }

}
