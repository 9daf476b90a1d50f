/*
 * Action listener that calls moveDown on the owning PhotoPanel each time its source fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhotoMoveDownAction implements ActionListener {
  private PhotoPanel owner;
	
	PhotoMoveDownAction(PhotoPanel gOwner)
	{
		owner=gOwner;
	}

  public final void actionPerformed(ActionEvent gE)
  {
    owner.moveDown();
  }

}
