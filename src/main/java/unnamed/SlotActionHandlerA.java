/*
 * Forwards each action event to the owning MealCardPrinter as moveRecord(false); handler B passes
 * true instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotActionHandlerA implements ActionListener {
    
    private MealCardPrinter owner;
    
    SlotActionHandlerA(MealCardPrinter _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { 
	owner.moveRecord(false); 
    }
}
