/*
 * Presents the owner dialog's programNames as a list model, reading its size and elements through
 * on every call instead of keeping its own copy.
 */
package unnamed;

import javax.swing.AbstractListModel;

final class ItemListModel extends AbstractListModel
{
	private MealProgramDialog owner;
	
	ItemListModel(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final int getSize() { return owner.programNames.size(); }
	
	public final Object getElementAt(int i) { return owner.programNames.elementAt(i); }
}
