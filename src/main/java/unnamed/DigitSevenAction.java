package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitSevenAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitSevenAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitSeven().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitSeven();}

}
