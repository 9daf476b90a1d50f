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
		MainWindow2 server = database.store;
		String profileName = action.frame.profileName;
		String lockXml = server.loadDatabaseText(profileName, "databaselock", database.tableName, true);
		// If no lock record is stored, nothing is written.
		if (lockXml != null) {
			SyncTimestamps activeLock = new SyncTimestamps(lockXml);
			// The journal time comes from the server, not the local clock.
			long now = MainWindow2.fetchServerTimestamp();
			activeLock.setTimestamp("journal",now);
			// Saved back under the same profile, key and table it was read from.
			server.saveCompressedData(profileName, "databaselock", database.tableName, activeLock.toXml());
		}
	}
}
