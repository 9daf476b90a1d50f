/*
 * Forwards each action event to the owning MealCardPrinter's insertRecord, ignoring the event's
 * source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotActionHandlerC implements ActionListener {
    
    private MealCardPrinter owner;
    
    SlotActionHandlerC(MealCardPrinter _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { 
	owner.insertRecord(); 
    }
}
