package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GallonsToLitersAction implements ActionListener
{
	private CalculatorDialog owner;

	GallonsToLitersAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's gallonsToLiters().
	 */
	public final void actionPerformed(ActionEvent e) {owner.gallonsToLiters();}

}
