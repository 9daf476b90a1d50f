package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuncesToGramsAction implements ActionListener
{
	/**
	 * Dereferenced on every event, so a null owner throws NullPointerException in actionPerformed.
	 */
	private CalculatorDialog owner;

	OuncesToGramsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's ouncesToGrams().
	 */
	public final void actionPerformed(ActionEvent e) {owner.ouncesToGrams();}

}
