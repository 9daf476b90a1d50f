package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DivideAction implements ActionListener
{
	private CalculatorDialog owner;

	DivideAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's divide().
	 */
	public final void actionPerformed(ActionEvent e) {owner.divide();}

}
