package unnamed;

/** 
 * Task that displays the main account dialog for the client application.
 */
final class AccountSetupTask implements Runnable {
	private MainWindow2 frame;
	private ServerInfoLoader account;
	
	/**
	 * Constructor
	 * @param account the ServerInfoLoader object
	 */
	AccountSetupTask(ServerInfoLoader account, MainWindow2 frame) {
		this.account = account;
		this.frame = frame;
	}
	
	/**
	 * Main method - display account set-up dialog
	 */
	public final void run() {
		MainFrame mainFrame = new MainFrame(frame);
		mainFrame.setVisible(true);
		// The fields are read right after setVisible returns, so the dialog must be closed by then
		// for the entered values to be seen.
		account.accountName = mainFrame.fullName;
		account.accountId = mainFrame.getUserId();
		// saveAccount always writes the EULA as accepted, whatever eulaAccepted holds.
		account.saveAccount();
      // warning message
      new ConfirmationDialog(account.frame,"Important Notice",true,"<html><b>On public and shared computers, we recommmend erasing the information you just entered before exiting (see \"Erase ID\" under File menu).</b></html>").setVisible(true);
	}
}
