/*
 * Focus listener for a MedicalFormPanel field: gaining focus passes the event to the static
 * selectAllText, and losing focus passes it to clearTextSelection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MedicalFormFocusRelay11 extends FocusAdapter
{
	MedicalFormFocusRelay11(MedicalFormPanel panel)
	{
		this.panel=panel;
	}
	public final void focusGained(FocusEvent e) {MedicalFormPanel.selectAllText(e);}
	public final void focusLost(FocusEvent e) {MedicalFormPanel.clearTextSelection(e);}
	private MedicalFormPanel panel;
}
