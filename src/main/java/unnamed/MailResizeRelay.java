/*
 * On each resize of the component it watches, asks MailDialog's static helper to lay out the
 * owning dialog's progress bar.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MailResizeRelay extends ComponentAdapter {
	private MailDialog owner;


	MailResizeRelay(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void componentResized(ComponentEvent e) {
		MailDialog.layoutProgressBar(this.owner);
	}
}
