/*
 * Action listener that calls update(true) on the form's rowSelector each time its source fires an
 * action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingSelectRelay implements ActionListener
{
	WeightTrainingSelectRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.rowSelector.update(true);}
	private WeightTrainingForm form;
}
