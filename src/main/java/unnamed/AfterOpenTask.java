package unnamed;

/**
 * Group use: once the profile is open, drops the expired messages and enables the Mail button and
 * the 2-Way Messaging item, which openProfile disables while it opens.
 */
final class AfterOpenTask implements Runnable {
	private MainWindow2 owner;


	AfterOpenTask(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void run() {
		// removeExpired runs first, so the controls come back only after it has returned.
		this.owner.appContext.mail.removeExpired();
		this.owner.mailButton.setEnabled(true);
		this.owner.messagingItem.setEnabled(true);
	}
}
