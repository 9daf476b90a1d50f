/*
 * Moves the compose body's caret to position zero, reaching the dialog through the given
 * ReplySelectionTask.
 */
package unnamed;

final class MailCaretResetRunnable implements Runnable {
	private ReplySelectionTask task;


	MailCaretResetRunnable(ReplySelectionTask t) {
		this.task = t;
	}

	@Override
	public final void run() {
		this.task.owner.composeBody.setCaretPosition(0);
	}
}
