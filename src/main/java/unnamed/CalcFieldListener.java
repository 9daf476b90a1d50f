package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the heart rate calculation when Enter is pressed in the age field.
 */
final class CalcFieldListener implements ActionListener {
	
	/** The owner. */
	private HeartRateDialog2 owner;
	
  	/**
	  * Instantiates a new calc field listener.
	  *
	  * @param instance the instance
	  */
  	
    CalcFieldListener(HeartRateDialog2 instance) {

        super();

        this.owner = instance;

    }

	/**
	 * Action performed.
	 *
	 * @param unused the unused
	 */
	@Override
	final public void actionPerformed(ActionEvent unused) {

		// Runs the same calculation as the Calculate button, so both paths share validation.
		owner.calculate();
		
	}
}
