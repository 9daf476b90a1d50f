package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitTwoAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitTwoAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitTwo().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitTwo();}

}
