package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action of the tips dialog's OK button: hides the dialog.
 */
final class ReloadActionListener implements ActionListener
{
	private TipsDialog owner;

	ReloadActionListener(TipsDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.okButtonPressed();
	}
}
