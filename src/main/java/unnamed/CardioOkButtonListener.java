package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Only hides the modal dialog; the caller reads the result afterwards through getValues.
 */
final class CardioOkButtonListener implements ActionListener {

	private final CardioDetailsDialog owner;

	CardioOkButtonListener(CardioDetailsDialog c) {
		owner = c;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
        // Not disposed here: the caller still reads getValues after setVisible returns, then
        // disposes the dialog.
        owner.setVisible(false);
	}
}
