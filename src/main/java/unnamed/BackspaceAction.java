package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackspaceAction implements ActionListener
{
	private CalculatorDialog owner;

	BackspaceAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$1800 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$1800(owner);}

}
