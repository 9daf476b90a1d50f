/*
 * Forwards each action event to MainFrame.access$300, passing the dialog this listener was built
 * with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
	private MainFrame dialog;
	
	SubmitActionListener(MainFrame dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		MainFrame.access$300(dialog);
	}
}
