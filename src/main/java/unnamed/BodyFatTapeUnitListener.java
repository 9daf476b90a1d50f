package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound at construction to one dialog, which every action then reaches through a static call.
 */
final class BodyFatTapeUnitListener implements ActionListener
{
	private BodyFatDialog owner;

	BodyFatTapeUnitListener(BodyFatDialog _owner)
	{owner = _owner;}//constructor

	/**
	* called when the control fires an action in a BodyFatDialog.
	*/
	public final void actionPerformed(ActionEvent e) {
		// Ignores the event and passes the owner dialog to BodyFatDialog.tapeUnitChanged.
		BodyFatDialog.tapeUnitChanged(owner);
	}
}
