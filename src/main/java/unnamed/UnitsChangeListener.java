/*
 * Passes every unit selection in the dialog to updateUnitFields, which enables the matching inputs
 * and sets isImperial.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnitsChangeListener implements ActionListener {

	private BmrCalculatorDialog calculator;

	UnitsChangeListener(BmrCalculatorDialog calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		calculator.updateUnitFields();
	}

} // end class UnitsChangeListener
