package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KilogramsToPoundsAction implements ActionListener
{
	private CalculatorDialog owner;

	KilogramsToPoundsAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's kilogramsToPounds().
	 */
	public final void actionPerformed(ActionEvent e) {owner.kilogramsToPounds();}

}
