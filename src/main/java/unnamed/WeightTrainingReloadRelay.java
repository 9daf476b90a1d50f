/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's reloadRows
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingReloadRelay implements ActionListener
{
	WeightTrainingReloadRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.reloadRows();}
	private WeightTrainingForm form;
}
