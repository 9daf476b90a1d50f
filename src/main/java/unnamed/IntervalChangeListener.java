package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Recalculates the heart rates when the interval selection changes.
 */
final class IntervalChangeListener implements ActionListener {
	
	/** The owner. */
	private HeartRateDialog2 owner;
		
        /**
         * Instantiates a new interval change listener.
         *
         * @param instance the instance
         */
        IntervalChangeListener(HeartRateDialog2 instance) {
		
		super();
		
		owner = instance;
		
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	final public void actionPerformed(ActionEvent e) {
		
		// Fires on every selection change, including programmatic ones, and an empty age then
		// shows the message dialog.
		owner.calculate();
		
	}

}
