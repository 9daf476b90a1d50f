package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Selects the time-minutes text on focus so typing replaces it, and drops the selection on leaving
 * the field.
 */
final class TimeMinutesFocusHandler extends FocusAdapter {
  private CalculatorDialog2 dialog;
  
  TimeMinutesFocusHandler(CalculatorDialog2 dialog) {
    super();
    this.dialog = dialog;
  }
  
  /**
   * Auto-select the field when we gain focus
   */
  public final void focusGained(FocusEvent e) {
    // The cast assumes this handler is only ever attached to a JTextField.
    JTextField textField = (JTextField)(e.getComponent());
    textField.selectAll();
  }

/**
 * Clear the selection when we lose focus
 */
  public final void focusLost(FocusEvent e) {
    JTextField textField = (JTextField)(e.getComponent());
    textField.select(0, 0);
  }  
}
