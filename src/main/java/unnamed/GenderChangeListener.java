/*
 * Keeps the dialog's isMale flag in step with its gender box: on each action it sets isMale to
 * true only when the selected item is "Male", and to false otherwise.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GenderChangeListener implements ActionListener {

	private BmrCalculatorDialog calculator;

	GenderChangeListener(BmrCalculatorDialog calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (((String)calculator.genderBox.getSelectedItem()).compareTo("Male") == 0) {
			calculator.isMale = true;
		} else {
			calculator.isMale = false;
		}
	}

} // end class GenderChangeListener
