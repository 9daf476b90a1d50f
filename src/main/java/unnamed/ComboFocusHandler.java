/*
 * Routes focus gained to PaceInputWizard.selectFieldText and focus lost to deselectFieldText,
 * handing over just the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ComboFocusHandler extends FocusAdapter
{
	private PaceInputWizard owner;
	
	ComboFocusHandler(PaceInputWizard owner)
	{
		this.owner = owner;
	}
	
	public final void focusGained(FocusEvent e) { PaceInputWizard.selectFieldText(e); }
	
	public final void focusLost(FocusEvent e) { PaceInputWizard.deselectFieldText(e); }
}
