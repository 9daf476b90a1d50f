package unnamed;

/**
 * Updates the journal timestamp of the database lock
 */
final class JournalLockTask implements Runnable {
	private DatabaseLockAction action;
	
	/**
	 * Constructor
	 * @param action the DatabaseLockAction object
	 */
	JournalLockTask(DatabaseLockAction action) {
		this.action = action;
	}
	
	/**
	 * Set the database lock
	 */
	public final void run() {
		WorkoutDatabase database = action.context.journal;
		ServerStore server = database.store;
		String profileName = action.frame.profileName;
		String lockXml = server.fetchRecord(profileName, "databaselock", database.tableName, true);
		if (lockXml != null) {
			SyncTimestamps activeLock = new SyncTimestamps(lockXml);
			String now = MainWindow2.fetchServerTimestamp();
			activeLock.setTimestamp("journal",now);
			server.storeRecord(profileName, "databaselock", database.tableName, activeLock.toXml());
		}
	}
}
