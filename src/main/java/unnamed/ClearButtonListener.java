package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the fields for the Clear button and refills the age from the profile.
 */
final class ClearButtonListener implements ActionListener {
	
	/** The owner. */
	private HeartRateDialog2 owner;
		
	ClearButtonListener(HeartRateDialog2 instance) {
		
		super();
		
		owner = instance;
		
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	final public void actionPerformed(ActionEvent e) {
	
    // Results are cleared before the age is refilled, so stale rates never sit beside the new age.
    owner.ageField.setText("");
    owner.lowerRateField.setText("");
    owner.upperRateField.setText("");
    owner.maxRateField.setText("");
    
    // Age comes back from the profile rather than staying empty.
    owner.updateAgeField(); // toss back a reasonable age default
		
	}

}
