package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CalculateActionListener implements ActionListener
{
	private BmrCalculatorDialog owner;

	CalculateActionListener(BmrCalculatorDialog _owner) {owner = _owner;}//constructor

	/** invoked when the control fires an action. */
	public final void actionPerformed(ActionEvent p1) {
		// Ignores the event and hands the owner dialog to BmrCalculatorDialog.calculateBmr.
		BmrCalculatorDialog.calculateBmr(owner);
	}
}
