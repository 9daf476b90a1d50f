package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds only its owner; the conversion itself lives in CalculatorDialog.
 */
final class FeetToMetersAction implements ActionListener
{
	private CalculatorDialog owner;

	FeetToMetersAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's feetToMeters().
	 */
	public final void actionPerformed(ActionEvent e) {owner.feetToMeters();}

}
