package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MemorySubtractAction implements ActionListener
{
	private CalculatorDialog owner;

	MemorySubtractAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's memorySubtract().
	 */
	public final void actionPerformed(ActionEvent e) {owner.memorySubtract();}

}
