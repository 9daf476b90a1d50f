/*
 * Forwards each action event to the owning MealCardPrinter's insertMark, ignoring the event's
 * source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotActionHandlerD implements ActionListener {
    
    private MealCardPrinter owner;
    
    SlotActionHandlerD(MealCardPrinter _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { 
	owner.insertMark(); 
    }
}
