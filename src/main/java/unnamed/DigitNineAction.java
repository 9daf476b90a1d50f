package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitNineAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitNineAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitNine().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitNine();}

}
