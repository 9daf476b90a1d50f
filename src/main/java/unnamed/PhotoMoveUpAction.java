/*
 * Action listener that calls moveUp on the owning PhotoPanel each time its source fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhotoMoveUpAction implements ActionListener {
  private PhotoPanel owner;
	
	PhotoMoveUpAction(PhotoPanel gOwner)
	{
		owner=gOwner;
	}

  public final void actionPerformed(ActionEvent gE)
  {
    owner.moveUp();
  }

}
