/*
 * Toggles the selected flag of the clicked list item and repaints only that row's cell bounds.
 * Clicks are ignored while owner.selectableItems is empty.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ListItemClickAdapter extends MouseAdapter {
    private EditorPanel owner;

    ListItemClickAdapter(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (!owner.selectableItems.isEmpty()) {
            // locationToIndex returns the nearest row, so a click below the last row toggles that
            // last row.
            int row = owner.itemList.locationToIndex(e.getPoint()); // e.getPoint() is the mouse click position
            ListItem item = (ListItem)owner.itemList.getModel().getElementAt(row);
            item.selected = !item.selected;
            Rectangle rect = owner.itemList.getCellBounds(row, row);
            owner.itemList.repaint(rect);
        }
    }
}
