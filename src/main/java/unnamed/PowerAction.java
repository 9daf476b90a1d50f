package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PowerAction implements ActionListener
{
	private CalculatorDialog owner;

	PowerAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's power().
	 */
	public final void actionPerformed(ActionEvent e) {owner.power();}

}
