/*
 * Focus listener that passes focus-gained events to the static WeightTrainingForm.setNotesP and
 * focus-lost events to setNotesV_.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class WeightTrainingNotesFocusRelay extends FocusAdapter
{
	WeightTrainingNotesFocusRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void focusGained(FocusEvent e) {WeightTrainingForm.setNotesP(e);}
	public final void focusLost(FocusEvent e) {WeightTrainingForm.setNotesV_(e);}
	private WeightTrainingForm form;
}
