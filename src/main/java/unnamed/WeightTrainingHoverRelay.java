/*
 * Mouse listener that sets form.hovering to true on enter and false on exit, ignoring clicks,
 * presses and releases; WeightTrainingColumnRelay reads that flag.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WeightTrainingHoverRelay extends MouseAdapter
{
	WeightTrainingHoverRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void mouseClicked(MouseEvent e) {}
	public final void mousePressed(MouseEvent e) {}
	public final void mouseReleased(MouseEvent e) {}
	public final void mouseEntered(MouseEvent e) {form.hovering=true;}
	public final void mouseExited(MouseEvent e) {form.hovering=false;}
	private WeightTrainingForm form;
}
