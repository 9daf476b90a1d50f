/*
 * Calls EditListDialog.selectAllText when focus arrives and clearTextSelection when it leaves,
 * passing only the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandler2 extends FocusAdapter
{
	private EditListDialog owner;
	
	FocusHandler2(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void focusGained(FocusEvent fe) { EditListDialog.selectAllText(fe); }
	
	public final void focusLost(FocusEvent fe) { EditListDialog.clearTextSelection(fe); }
}
