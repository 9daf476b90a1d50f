/*
 * Mouse handler that flips the selected flag of the ListItem under a click and repaints only that
 * cell, since changing an item's field does not notify the list model.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Toggles the selection flag of the clicked item in the ExportDialog's list.
 */
final class ToggleSelectionListener extends MouseAdapter {
    private ExportDialog dialog;

    ToggleSelectionListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // JList maps a click below the last row to the nearest cell, which is the last one.
        int index = this.dialog.itemList.locationToIndex(event.getPoint());
        ListItem item = (ListItem) this.dialog.itemList.getModel().getElementAt(index);
        item.selected = !item.selected;
        Rectangle cellBounds = this.dialog.itemList.getCellBounds(index, index);
        this.dialog.itemList.repaint(cellBounds);
    }
}
