package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiplyAction implements ActionListener
{
	private CalculatorDialog owner;

	MultiplyAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's multiply().
	 */
	public final void actionPerformed(ActionEvent e) {owner.multiply();}

}
