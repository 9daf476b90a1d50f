package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAction implements ActionListener
{
	private CalculatorDialog owner;

	ClearAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$1900 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$1900(owner);}

}
