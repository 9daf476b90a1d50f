package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KilometersToMilesAction implements ActionListener
{
	private CalculatorDialog owner;

	KilometersToMilesAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$900 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$900(owner);}

}
