package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddAction implements ActionListener
{
	private CalculatorDialog owner;

	AddAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's add().
	 */
	public final void actionPerformed(ActionEvent e) {owner.add();}

}
