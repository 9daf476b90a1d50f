/*
 * Action listener that calls enlarge on the owning PhotoPanel each time its source fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhotoEnlargeAction implements ActionListener {
  private PhotoPanel owner;
	
	PhotoEnlargeAction(PhotoPanel gOwner)
	{
		owner=gOwner;
	}

  public final void actionPerformed(ActionEvent gE)
  {
    owner.enlarge();	
  }

}
