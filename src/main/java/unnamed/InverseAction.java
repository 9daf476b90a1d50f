package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InverseAction implements ActionListener
{
	private CalculatorDialog owner;

	InverseAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's inverse().
	 */
	public final void actionPerformed(ActionEvent e) {owner.inverse();}

}
