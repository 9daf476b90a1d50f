package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecallMemoryAction implements ActionListener
{
	private CalculatorDialog owner;

	RecallMemoryAction(CalculatorDialog _owner) {owner = _owner;}//constructor

	public final void actionPerformed(ActionEvent e) {
		// Ignores the event; runs the owner's recallMemory().
		owner.recallMemory();
	}

}
