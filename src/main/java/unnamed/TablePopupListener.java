/*
 * Passes both mouse presses and releases to the summary panel's showPopupMenu, which checks
 * whether the event is the platform's popup trigger.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TablePopupListener extends MouseAdapter {
	private NutritionSummaryPanel2 owner;

	TablePopupListener(NutritionSummaryPanel2 gOwner) {
		super();
		owner=gOwner;
	}
	
	public final void mousePressed(MouseEvent gE)
	{
		owner.showPopupMenu(gE);
	}
	
	public final void mouseReleased(MouseEvent gE)
	{
		owner.showPopupMenu(gE);
	}
	
}
