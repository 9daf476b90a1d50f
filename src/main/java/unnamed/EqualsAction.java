package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EqualsAction implements ActionListener
{
	private CalculatorDialog owner;

	EqualsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's evaluate().
	 */
	public final void actionPerformed(ActionEvent e) {owner.evaluate();}

}
