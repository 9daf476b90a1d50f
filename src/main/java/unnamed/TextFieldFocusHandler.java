/*
 * Calls PaceInputWizard.selectFieldText when focus is gained and deselectFieldText when it is
 * lost, using the event alone.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TextFieldFocusHandler extends FocusAdapter
{
	private PaceInputWizard owner;
	
	TextFieldFocusHandler(PaceInputWizard owner)
	{
		this.owner = owner;
	}
	
	public final void focusGained(FocusEvent e) { PaceInputWizard.selectFieldText(e); }
	
	public final void focusLost(FocusEvent e) { PaceInputWizard.deselectFieldText(e); }
}
