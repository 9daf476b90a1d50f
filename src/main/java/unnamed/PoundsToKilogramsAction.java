package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PoundsToKilogramsAction implements ActionListener
{
	private CalculatorDialog owner;

	PoundsToKilogramsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$400 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$400(owner);}

}
