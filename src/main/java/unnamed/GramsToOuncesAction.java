package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GramsToOuncesAction implements ActionListener
{
	private CalculatorDialog owner;

	GramsToOuncesAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's gramsToOunces().
	 */
	public final void actionPerformed(ActionEvent e) {owner.gramsToOunces();}

}
