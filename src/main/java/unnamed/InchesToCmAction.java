package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InchesToCmAction implements ActionListener
{
	private CalculatorDialog owner;

	InchesToCmAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's inchesToCentimeters().
	 */
	public final void actionPerformed(ActionEvent e) {owner.inchesToCentimeters();}

}
