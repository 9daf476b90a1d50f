package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Action that refreshes the journal entry of the database lock
 */ 
final class DatabaseLockAction extends AbstractAction {
	MainWindow2 frame = null;
	Database context = null;
	private Runnable lockTask;
	
	/**
	 * Constructor
	 */
	public DatabaseLockAction(MainWindow2 frame, Database context) {
		super();
        // The task reads frame and context only when it runs, so setting them after creating it is
        // fine.
        this.lockTask = new JournalLockTask(this);
		this.frame = frame;
		this.context = context;
	}
	
	/**
	 * Main method
	 */
	public final void actionPerformed(ActionEvent e) {
		try {
			// Queued on the event thread; any failure to queue is ignored.
			SwingUtilities.invokeLater(lockTask);
		}
		catch (Exception E) {} // ignore
	}
}
