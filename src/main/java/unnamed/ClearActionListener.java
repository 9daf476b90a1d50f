package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener
{
	private BmrCalculatorDialog owner;

	ClearActionListener(BmrCalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	* invoked when the control fires an action.
	*/
	public final void actionPerformed(ActionEvent p1) {
		// Ignores the event; passes the owner dialog to BmrCalculatorDialog.clearFields.
		BmrCalculatorDialog.clearFields(owner);
	}
}
