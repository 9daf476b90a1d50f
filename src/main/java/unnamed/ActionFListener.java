/*
 * Forwards each action event it receives to the owning window's printList method; the event itself
 * is never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionFListener implements ActionListener
{
	private CourseManagerWindow owner;

	ActionFListener(CourseManagerWindow owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.owner.printList();
	}
}
