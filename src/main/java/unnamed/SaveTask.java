package unnamed;

/**
 * Run on its own thread around a save: shows the status bar's save icon while saving, and hides it
 * again afterwards.
 */
final class SaveTask implements Runnable {
	private MainWindow2 owner;
	private boolean saving;


	SaveTask(MainWindow2 f, boolean saving) {
		this.owner = f;
		this.saving = saving;
	}

	@Override
	public final void run() {
		this.owner.saveIconLabel.setEnabled(this.saving);
		// paintImmediately repaints now instead of queueing a repaint, so the icon changes while
		// the save is still running.
		this.owner.saveIconLabel.paintImmediately(this.owner.saveIconLabel.getVisibleRect());
	}
}
