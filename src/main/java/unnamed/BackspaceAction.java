package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackspaceAction implements ActionListener
{
	private CalculatorDialog owner;

	BackspaceAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's backspace().
	 */
	public final void actionPerformed(ActionEvent e) {owner.backspace();}

}
