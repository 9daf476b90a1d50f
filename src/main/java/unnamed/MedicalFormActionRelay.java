/*
 * Action listener that calls toggleDetails on the stored MedicalFormPanel each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MedicalFormActionRelay implements ActionListener
{
	MedicalFormActionRelay(MedicalFormPanel panel)
	{
		this.panel=panel;
	}
	public final void actionPerformed(ActionEvent e) {panel.toggleDetails();}
	private MedicalFormPanel panel;
}
