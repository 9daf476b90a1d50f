/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onPrint
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingPrintRelay implements ActionListener
{
	WeightTrainingPrintRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onPrint();}
	private WeightTrainingForm form;
}
