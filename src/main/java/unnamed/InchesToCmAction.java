package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InchesToCmAction implements ActionListener
{
	private CalculatorDialog owner;

	InchesToCmAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$000 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$000(owner);}

}
