package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MemoryAddAction implements ActionListener
{
	private CalculatorDialog owner;

	MemoryAddAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's memoryAdd().
	 */
	public final void actionPerformed(ActionEvent e) {owner.memoryAdd();}

}
