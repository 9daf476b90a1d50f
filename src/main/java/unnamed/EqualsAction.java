package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EqualsAction implements ActionListener
{
	private CalculatorDialog owner;

	EqualsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$4000 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$4000(owner);}

}
