/*
 * Key listener passing each key-pressed event to the stored WeightTrainingForm's onKey; typed and
 * released keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class WeightTrainingKeyRelay extends KeyAdapter
{
	WeightTrainingKeyRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void keyPressed(KeyEvent e) {form.onKey(e);}
	private WeightTrainingForm form;
}
