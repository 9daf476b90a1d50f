/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onCopy
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingCopyRelay implements ActionListener
{
	WeightTrainingCopyRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onCopy();}
	private WeightTrainingForm form;
}
