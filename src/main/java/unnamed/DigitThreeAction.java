package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitThreeAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitThreeAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$3000 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$3000(owner);}

}
