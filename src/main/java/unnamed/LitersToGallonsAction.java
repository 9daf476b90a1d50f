package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LitersToGallonsAction implements ActionListener
{
	private CalculatorDialog owner;

	LitersToGallonsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's litersToGallons().
	 */
	public final void actionPerformed(ActionEvent e) {owner.litersToGallons();}

}
