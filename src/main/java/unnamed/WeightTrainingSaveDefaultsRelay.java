/*
 * Action listener that calls saveDefaults on the stored WeightTrainingForm each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingSaveDefaultsRelay implements ActionListener
{
	WeightTrainingSaveDefaultsRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.saveDefaults();}
	private WeightTrainingForm form;
}
