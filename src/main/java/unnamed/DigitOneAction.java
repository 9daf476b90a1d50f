package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitOneAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitOneAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$2800 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$2800(owner);}

}
