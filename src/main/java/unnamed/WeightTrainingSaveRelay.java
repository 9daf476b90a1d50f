/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onSave
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingSaveRelay implements ActionListener
{
	WeightTrainingSaveRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onSave();}
	private WeightTrainingForm form;
}
