package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitEightAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitEightAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitEight().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitEight();}

}
