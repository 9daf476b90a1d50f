package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DigitSixAction implements ActionListener
{
	private CalculatorDialog owner;

	DigitSixAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's digitSix().
	 */
	public final void actionPerformed(ActionEvent e) {owner.digitSix();}

}
