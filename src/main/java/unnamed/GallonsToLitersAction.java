package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GallonsToLitersAction implements ActionListener
{
	private CalculatorDialog owner;

	GallonsToLitersAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; delegates to CalculatorDialog.access$300 with the owner.
	 */
	public final void actionPerformed(ActionEvent e) {CalculatorDialog.access$300(owner);}

}
