package unnamed;

/**
 * Run after the journal tab is selected: sets the edit, paste, print and insert menus for the
 * journal's selected tab.
 */
final class JournalOpenTask implements Runnable {
	private MainWindow2 owner;


	JournalOpenTask(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void run() {
		// Requires journalTabs to be set by the time this task runs.
		this.owner.journalTabs.updateMenus();
	}
}
