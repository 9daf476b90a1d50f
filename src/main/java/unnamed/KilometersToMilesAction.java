package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KilometersToMilesAction implements ActionListener
{
	private CalculatorDialog owner;

	KilometersToMilesAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's kilometersToMiles().
	 */
	public final void actionPerformed(ActionEvent e) {owner.kilometersToMiles();}

}
