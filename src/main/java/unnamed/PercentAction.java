package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PercentAction implements ActionListener
{
	private CalculatorDialog owner;

	PercentAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's percent().
	 */
	public final void actionPerformed(ActionEvent e) {owner.percent();}

}
