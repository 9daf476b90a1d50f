package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SquareAction implements ActionListener
{
	private CalculatorDialog owner;

	SquareAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's square().
	 */
	public final void actionPerformed(ActionEvent e) {owner.square();}

}
