/*
 * Forwards each action event to the owning MealCardPrinter's parts, ignoring the event's source
 * and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotActionHandlerF implements ActionListener {
    
    private MealCardPrinter owner;
    
    SlotActionHandlerF(MealCardPrinter _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { 
	owner.parts(); 
    }
}
