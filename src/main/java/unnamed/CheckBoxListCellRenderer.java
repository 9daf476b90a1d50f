/*
 * Draws each list row with this single JCheckBox. It is ticked from the ListItem's selected flag,
 * labelled with the item's toString text, and returned for every cell.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public final class CheckBoxListCellRenderer extends JCheckBox
    implements ListCellRenderer
{

    public CheckBoxListCellRenderer()
    {
        setBackground(UIManager.getColor("List.textBackground"));
        setForeground(UIManager.getColor("List.textForeground"));
    }

    @Override
    public final Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1)
    {
        setEnabled(jlist.isEnabled());
        // Every list value must be a ListItem, or this cast throws.
        setSelected(((ListItem)obj).selected);
        setFont(jlist.getFont());
        setText(obj.toString());
        return this;
    }
}
