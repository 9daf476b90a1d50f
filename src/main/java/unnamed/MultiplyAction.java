package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiplyAction implements ActionListener
{
	private CalculatorDialog owner;

	MultiplyAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$2500 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$2500(owner);}

}
