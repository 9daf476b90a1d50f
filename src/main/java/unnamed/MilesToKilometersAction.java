package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MilesToKilometersAction implements ActionListener
{
	private CalculatorDialog owner;

	MilesToKilometersAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$200 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$200(owner);}

}
