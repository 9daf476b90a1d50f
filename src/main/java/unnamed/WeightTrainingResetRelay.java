/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onReset
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingResetRelay implements ActionListener
{
	WeightTrainingResetRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onReset();}
	private WeightTrainingForm form;
}
