package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action that reloads the main window.
 */
final class ReloadActionListener implements ActionListener
{
	private MainWindow owner;

	ReloadActionListener(MainWindow owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.reload();
	}
}
