package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitZeroAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitZeroAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$3500 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$3500(owner);}

}
