/*
 * Focus listener for a weight training field: focus gained passes the event to the static
 * setDivert, focus lost passes it to enableDivert.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class WeightTrainingFocusRelay1 extends FocusAdapter
{
	WeightTrainingFocusRelay1(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void focusGained(FocusEvent e) {WeightTrainingForm.setDivert(e);}
	public final void focusLost(FocusEvent e) {WeightTrainingForm.enableDivert(e);}
	private WeightTrainingForm form;
}
