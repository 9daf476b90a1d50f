package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NegateAction implements ActionListener
{
	private CalculatorDialog owner;

	NegateAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's negate().
	 */
	public final void actionPerformed(ActionEvent e) {owner.negate();}

}
