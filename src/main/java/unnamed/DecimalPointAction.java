package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DecimalPointAction implements ActionListener
{
	private CalculatorDialog owner;

	DecimalPointAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$3600 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$3600(owner);}

}
