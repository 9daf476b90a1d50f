package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CmToInchesAction implements ActionListener
{
	/**
	 * Set only by the constructor, so every action converts in this one dialog.
	 */
	private CalculatorDialog owner;

	CmToInchesAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's centimetersToInches().
	 */
	public final void actionPerformed(ActionEvent e) {owner.centimetersToInches();}

}
