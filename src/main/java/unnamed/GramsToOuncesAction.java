package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GramsToOuncesAction implements ActionListener
{
	private CalculatorDialog owner;

	GramsToOuncesAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$1200 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$1200(owner);}

}
