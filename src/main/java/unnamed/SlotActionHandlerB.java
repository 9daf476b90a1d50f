/*
 * Forwards each action event to the owning MealCardPrinter as moveRecord(true), the counterpart of
 * handler A's false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotActionHandlerB implements ActionListener {
    
    private MealCardPrinter owner;
    
    SlotActionHandlerB(MealCardPrinter _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { 
	owner.moveRecord(true); 
    }
}
