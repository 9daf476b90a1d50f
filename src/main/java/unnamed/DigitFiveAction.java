package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitFiveAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitFiveAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitFive().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitFive();}

}
