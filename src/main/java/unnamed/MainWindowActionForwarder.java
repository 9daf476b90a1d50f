/*
 * Action listener that ignores the event's details and calls the owning MainWindow's handleAction
 * for every action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionForwarder implements ActionListener{
  private MainWindow owner;
	
	MainWindowActionForwarder(MainWindow gOwner)
	{
		owner=gOwner;
	}
  public final void actionPerformed(ActionEvent gE)
  {
    owner.handleAction();
    return;
  }

}
