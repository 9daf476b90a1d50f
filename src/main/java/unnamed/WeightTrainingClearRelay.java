/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onClear
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingClearRelay implements ActionListener
{
	WeightTrainingClearRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onClear();}
	private WeightTrainingForm form;
}
