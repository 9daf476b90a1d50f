package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitZeroAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitZeroAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitZero().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitZero();}

}
