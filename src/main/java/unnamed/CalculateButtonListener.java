package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the heart rate calculation for the Calculate button.
 */
final class CalculateButtonListener implements ActionListener {
	
	/** The owner. */
	private HeartRateDialog2 owner;
		
	CalculateButtonListener(HeartRateDialog2 instance) {
		
		super();
		
		owner = instance;
		
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	final public void actionPerformed(ActionEvent e) {

	        // All validation and output happen in calculate(); this listener only forwards.
	        owner.calculate();
		
	}

}
