package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MilesToKilometersAction implements ActionListener
{
	private CalculatorDialog owner;

	MilesToKilometersAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's milesToKilometers().
	 */
	public final void actionPerformed(ActionEvent e) {owner.milesToKilometers();}

}
