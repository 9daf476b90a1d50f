/*
 * Forwards each action event to the owning MealCardPrinter's mealParts, ignoring the event's
 * source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotActionHandlerE implements ActionListener {
    
    private MealCardPrinter owner;
    
    SlotActionHandlerE(MealCardPrinter _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { 
	owner.mealParts(); 
    }
}
