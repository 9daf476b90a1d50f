/*
 * Action listener that ignores its event and calls updateFieldStates() on the BodyFatDialog given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QActionCloserTwo implements ActionListener
{
	private BodyFatDialog owner;

	QActionCloserTwo(BodyFatDialog _owner)
	{owner = _owner;}//constructor

	/**
	* Calls owner.updateFieldStates() .
	*/
	public final void actionPerformed(ActionEvent e) {
		owner.updateFieldStates();
	}
}
