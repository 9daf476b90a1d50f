package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitFourAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitFourAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitFour().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitFour();}

}
