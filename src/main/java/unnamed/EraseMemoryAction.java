package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EraseMemoryAction implements ActionListener
{
	private CalculatorDialog owner;

	EraseMemoryAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's eraseMemory().
	 */
	public final void actionPerformed(ActionEvent e) {owner.eraseMemory();}

}
