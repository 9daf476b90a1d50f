package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitOneAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitOneAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitOne().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitOne();}

}
