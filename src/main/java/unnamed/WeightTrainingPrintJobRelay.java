/*
 * Action listener that builds a new PrintJobRunner per action and calls printComponent on
 * form.printTarget, with both flags true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingPrintJobRelay implements ActionListener
{	
	WeightTrainingPrintJobRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e) {new PrintJobRunner().printComponent(form.printTarget,true,true);}
	private WeightTrainingForm form;
}
