/*
 * Draws every list cell with one shared checkbox, which is ticked from the item's selected flag
 * and labelled with its toString text.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

final class CheckBoxCellRenderer extends JCheckBox implements ListCellRenderer
{
	public CheckBoxCellRenderer()
	{
		setBackground(UIManager.getColor("List.textBackground"));
		setForeground(UIManager.getColor("List.textForeground"));
	}
	
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		setEnabled(list.isEnabled());
		// Every list value must be a ListItem, or this cast throws ClassCastException.
		setSelected(((ListItem)value).selected);
		setFont(list.getFont());
		setText(value.toString());
		return this;
	}
}
