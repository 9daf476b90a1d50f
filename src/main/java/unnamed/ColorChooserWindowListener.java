package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the colour chooser's window hides it without a selection.
 */
final class ColorChooserWindowListener extends WindowAdapter {
	private ColorChooserDialog owner;


	ColorChooserWindowListener(ColorChooserDialog d) {
		this.owner = d;
	}

	/**
	 * Only closing is handled. Other window events keep the adapter's empty defaults.
	 */
	@Override
	public final void windowClosing(WindowEvent e) {
		ColorChooserDialog.access$000(this.owner);
	}
}
