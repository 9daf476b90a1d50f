package unnamed;

/*
 * ***************************************************************
 *                     FOCUS SETTING CLASSES
 * ***************************************************************
 */
final class FocusRequester implements Runnable {
	private SignInPanel owner;

	FocusRequester(SignInPanel owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			Thread.sleep(500L);
		}
		catch (InterruptedException e) { }
		this.owner.signInButton.requestFocus();
	}
}// end FocusRequester
