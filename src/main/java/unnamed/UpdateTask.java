package unnamed;

/**
 * Run by the thread restartUpdateTimer starts after a keystroke in a measurement field. It waits
 * until no key has been typed for half a second (each keystroke moves lastUpdateTime on), then
 * marks the journal day changed, so the measurements are saved with it.
 */
final class UpdateTask implements Runnable {

	private BodyMeasurementPanel owner = null;

	UpdateTask(BodyMeasurementPanel owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			owner.lastUpdateTime = System.currentTimeMillis();
			// Polled every 10 ms; a keystroke that moves lastUpdateTime starts the 500 ms count
			// again.
			while ((System.currentTimeMillis() - owner.lastUpdateTime) < 500) {
				Thread.sleep(10);
			}
			// markDirty touches Swing state, so it is handed to the event dispatch thread.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (owner.app.journalTabs != null) {
						owner.app.journalTabs.markDirty();
					}
				}
			});
		} catch (InterruptedException e) {
		}
	}
}
