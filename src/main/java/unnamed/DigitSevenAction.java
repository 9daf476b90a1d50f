package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitSevenAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitSevenAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$1400 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$1400(owner);}

}
