package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener implements ActionListener
{
	private BmrCalculatorDialog owner;

	ApplyActionListener(BmrCalculatorDialog _owner) {owner = _owner;}//constructor

	/**
	* invoked when the control fires an action.
	*/
	public final void actionPerformed(ActionEvent e) {
		// Ignores the event; passes the owner dialog to BmrCalculatorDialog.applyAndClose.
		BmrCalculatorDialog.applyAndClose(owner);
	}
}
