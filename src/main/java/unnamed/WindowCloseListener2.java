package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the frame's window routes to the frame's closeEditor hook with the frame itself.
 */
final class WindowCloseListener2 extends WindowAdapter
{
	private LinkManagerFrame owner;

	WindowCloseListener2(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void windowClosing(WindowEvent e)
	{
		LinkManagerFrame
			.closeEditor(this.owner);
	}
}
