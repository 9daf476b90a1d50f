/*
 * Action listener that answers every event by calling updateUnitFields on the BmiDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener2 implements ActionListener {
	private BmiDialog target;

	ButtonActionListener2(BmiDialog dialog) {
		this.target = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.target.updateUnitFields();
	}
}
