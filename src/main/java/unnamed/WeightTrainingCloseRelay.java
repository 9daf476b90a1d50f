/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onClose
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingCloseRelay implements ActionListener
{
	WeightTrainingCloseRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onClose();}
	private WeightTrainingForm form;
}
