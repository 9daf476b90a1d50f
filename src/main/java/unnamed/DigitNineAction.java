package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitNineAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitNineAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$1600 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$1600(owner);}

}
