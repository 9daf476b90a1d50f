package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DecimalPointAction implements ActionListener
{
	private CalculatorDialog owner;

	DecimalPointAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's decimalPoint().
	 */
	public final void actionPerformed(ActionEvent e) {owner.decimalPoint();}

}
