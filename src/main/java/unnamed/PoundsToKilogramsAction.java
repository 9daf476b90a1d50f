package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PoundsToKilogramsAction implements ActionListener
{
	private CalculatorDialog owner;

	PoundsToKilogramsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's poundsToKilograms().
	 */
	public final void actionPerformed(ActionEvent e) {owner.poundsToKilograms();}

}
