/*
 * Action listener that calls copyDaysFromLastWeek on the stored WeightTrainingForm each time its
 * source fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingCopyDaysRelay implements ActionListener
{
	WeightTrainingCopyDaysRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {form.copyDaysFromLastWeek();}
	private WeightTrainingForm form;
}
