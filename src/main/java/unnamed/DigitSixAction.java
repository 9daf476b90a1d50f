package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitSixAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitSixAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$2300 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$2300(owner);}

}
