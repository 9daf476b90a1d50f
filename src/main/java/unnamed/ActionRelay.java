/*
 * Relays an action event to PaceInputWizard.calculate on the wizard given at construction, and
 * does not read the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay implements ActionListener
{
	private PaceInputWizard owner;
	
	ActionRelay(PaceInputWizard owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		PaceInputWizard.calculate(owner);
	}
}
