package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds only its owner; all conversion work lives in CalculatorDialog.
 */
final class FahrenheitToCelsiusAction implements ActionListener
{
	private CalculatorDialog owner;

	FahrenheitToCelsiusAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	 * Ignores the event; runs the owner's fahrenheitToCelsius().
	 */
	public final void actionPerformed(ActionEvent e) {owner.fahrenheitToCelsius();}

}
