/*
 * Action listener that calls clearDefaults on the stored WeightTrainingForm each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingClearDefaultsRelay implements ActionListener
{
	WeightTrainingClearDefaultsRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.clearDefaults();}
	private WeightTrainingForm form;
}
