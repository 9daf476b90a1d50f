package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CelsiusToFahrenheitAction implements ActionListener
{
	private CalculatorDialog owner;

	CelsiusToFahrenheitAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's celsiusToFahrenheit().
	 */
	public final void actionPerformed(ActionEvent e) {owner.celsiusToFahrenheit();}

}
