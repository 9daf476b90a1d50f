package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EraseMemoryAction implements ActionListener
{
	private CalculatorDialog owner;

	EraseMemoryAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$2000 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$2000(owner);}

}
