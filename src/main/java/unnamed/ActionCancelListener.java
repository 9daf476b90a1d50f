package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that hands the owning frame to its static newFolder hook.
 */
final class ActionCancelListener implements ActionListener
{
	private LinkManagerFrame owner;

	ActionCancelListener(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LinkManagerFrame
			.newFolder(this.owner);
	}
}
