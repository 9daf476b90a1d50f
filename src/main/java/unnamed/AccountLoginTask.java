package unnamed;

/** 
 * Task that displays the login dialog and records whether the EULA was accepted
 */
final class AccountLoginTask implements Runnable {
	private MainWindow2 frame;
	private ServerInfoLoader account;
	
	/**
	 * Constructor
	 */
	AccountLoginTask(ServerInfoLoader account, MainWindow2 frame) {
		this.account = account;
		this.frame = frame;
	}
	
	/**
	 * Run login dialog
	 */
	public final void run() {
		LoginDialog loginDialog = new LoginDialog(frame);
		loginDialog.setVisible(true);
		// Only an accepted dialog sets the flag; otherwise eulaAccepted keeps the value loaded
		// from the file.
		if (loginDialog.accepted)
			account.eulaAccepted = "true";
	}
}
