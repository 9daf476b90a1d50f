package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Selects the whole text of a field when it gains focus and clears the
 * selection when it loses focus.
 */
final class FieldSelectAllFocus extends FocusAdapter {
	
	/** The owner. */
	private HeartRateDialog2 owner;
	
	/**
	 * Instantiates a new field select all focus.
	 *
	 * @param instance the instance
	 */
	FieldSelectAllFocus(HeartRateDialog2 instance) {

		    super();

            this.owner = instance;

	}

        /**
     * Focus gained.
     *
     * @param e the e
     */
	final public void focusGained(FocusEvent e) {

            // The cast assumes the listener is only attached to text fields; any other component
            // throws ClassCastException.
            final JTextField src = (JTextField) e.getComponent();

            src.selectAll();

        }
       
        /**
     * Focus lost.
     *
     * @param e the e
     */
        final public void focusLost(FocusEvent e) {

            final JTextField src = (JTextField) e.getComponent();

            // Selecting the empty range 0 to 0 clears the highlight when focus leaves.
            src.select(0, 0); // clear selection

        }

}
