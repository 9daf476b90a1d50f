package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitThreeAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitThreeAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitThree().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitThree();}

}
