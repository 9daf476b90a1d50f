package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards every key press of the Cancel button, with its event, to the dialog's C-or-Enter handler.
 */
final class KeyPressRelay extends KeyAdapter
{
	KeyPressRelay(ConfirmDialog dialog)
	{
		this.dialog=dialog;
	}
	public final void keyPressed(KeyEvent e) {ConfirmDialog.access$600(dialog, e);}
	private ConfirmDialog dialog;
}
