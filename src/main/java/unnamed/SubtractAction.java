package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubtractAction implements ActionListener
{
	private CalculatorDialog owner;

	SubtractAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's subtract().
	 */
	public final void actionPerformed(ActionEvent e) {owner.subtract();}

}
