/*
 * Flips the checked state of the equipment item under a mouse click and repaints only that cell.
 * The flipped ListItem objects are the same ones getValues later reads as selections.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EquipmentMouseListener extends MouseAdapter{
	
	private final CardioDetailsDialog owner;

	EquipmentMouseListener(CardioDetailsDialog c){
		owner = c;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {
    	int index = owner.equipmentList.locationToIndex(e.getPoint());
    	ListItem item = (ListItem) owner.equipmentList.getModel().getElementAt(index);
    	if ( item != null ) {
    		// toggle the clicked item and redraw its cell
    		item.selected = !item.selected;
    		Rectangle r = owner.equipmentList.getCellBounds(index, index);
    	    owner.equipmentList.repaint(r);
    	}
	}
}
