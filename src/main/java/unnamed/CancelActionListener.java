/*
 * Forwards each action event to MainFrame.access$400, passing the dialog this listener was built
 * with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
	private MainFrame dialog;
	
	CancelActionListener(MainFrame dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		MainFrame.access$400(dialog);
	}
}
