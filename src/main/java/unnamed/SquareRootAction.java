package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SquareRootAction implements ActionListener
{
	private CalculatorDialog owner;

	SquareRootAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's squareRoot().
	 */
	public final void actionPerformed(ActionEvent e) {owner.squareRoot();}

}
