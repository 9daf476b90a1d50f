/*
 * Asks for focus on the given MailDialog's compose body, then queues MailCaretResetRunnable on the
 * event thread to move its caret to the start.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class ReplySelectionTask implements Runnable {
	final MailDialog owner;


	ReplySelectionTask(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void run() {
		try {
			this.owner.composeBody.requestFocusInWindow();
			SwingUtilities.invokeLater(new MailCaretResetRunnable(this));
		} catch (final Exception e) {}
	}
}
