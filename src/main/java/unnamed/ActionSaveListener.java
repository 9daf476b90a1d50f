package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that hands the owning frame to its static newItem hook.
 */
final class ActionSaveListener implements ActionListener
{
	private LinkManagerFrame owner;

	ActionSaveListener(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LinkManagerFrame
			.newItem(this.owner);
	}
}
