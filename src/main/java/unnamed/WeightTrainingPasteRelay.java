/*
 * Action listener that delegates each action event to the stored WeightTrainingForm's onPaste
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingPasteRelay implements ActionListener
{
	WeightTrainingPasteRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.onPaste();}
	private WeightTrainingForm form;
}
