/*
 * Hides its owning CalculatorDialog through hideThisDialog on any action event, whatever the
 * event's source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {
  private CalculatorDialog owner;

  OwnerActionListener(CalculatorDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.owner.hideThisDialog();
  }
}
