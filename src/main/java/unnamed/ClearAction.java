package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAction implements ActionListener
{
	private CalculatorDialog owner;

	ClearAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's clear().
	 */
	public final void actionPerformed(ActionEvent e) {owner.clear();}

}
