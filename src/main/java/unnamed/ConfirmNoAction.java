/*
 * Button listener that forwards every action event to the owning ConfirmDialog's onNo method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmNoAction implements ActionListener {
  private ConfirmDialog owner;
	
	ConfirmNoAction(ConfirmDialog gOwner)
	{
		owner=gOwner;
	}

  public final void actionPerformed(ActionEvent gE)
  {
    owner.onNo();
  }

}
