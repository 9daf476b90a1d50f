/*
 * Hands each focus gain to LinkManagerFrame's static selectFieldText and each focus loss to
 * clearFieldSelection; the stored owner is never passed on.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusListener extends FocusAdapter
{
	private LinkManagerFrame owner;

	FocusListener(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent e)
	{
		LinkManagerFrame
			.selectFieldText(e);
	}

	@Override
	public final void focusLost(FocusEvent e)
	{
		LinkManagerFrame
			.clearFieldSelection(e);
	}
}
