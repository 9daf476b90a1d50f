/*
 * Action listener that calls editDescription on the owning PhotoPanel each time its source fires
 * an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhotoEditDescriptionAction implements ActionListener {
  private PhotoPanel owner;
	
	PhotoEditDescriptionAction(PhotoPanel gOwner)
	{
		owner=gOwner;
	}

  public final void actionPerformed(ActionEvent gE)
  {
    owner.editDescription();
  }

}
