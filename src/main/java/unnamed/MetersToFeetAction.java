package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MetersToFeetAction implements ActionListener
{
	/**
	 * Dereferenced on every event, so a null owner throws NullPointerException there.
	 */
	private CalculatorDialog owner;

	MetersToFeetAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's metersToFeet().
	 */
	public final void actionPerformed(ActionEvent e) {owner.metersToFeet();}

}
