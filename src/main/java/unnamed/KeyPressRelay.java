package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards every key press, with its event, to the dialog's onKey.
 */
final class KeyPressRelay extends KeyAdapter
{
	KeyPressRelay(ConfirmDialog dialog)
	{
		this.dialog=dialog;
	}
	public final void keyPressed(KeyEvent e) {dialog.onKey(e);}
	private ConfirmDialog dialog;
}
