package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EquipmentClickListener extends MouseAdapter {
    private WorkoutDialog dialog = null;

    EquipmentClickListener(WorkoutDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Toggles the clicked item's own selected flag and repaints just that cell. An empty list
     * gives index -1; DefaultComboBoxModel returns null for it, so nothing is toggled.
     */
    public final void mouseClicked(MouseEvent e) {
        // Variable for holding the selected equipment item
        ListItem item;

        // Get the item that was clicked on
        int index = dialog.equipmentList.locationToIndex(e.getPoint());

        // Get the item that was selected
        item = (ListItem) dialog.equipmentList.getModel().getElementAt(index);

        // If item was found, reverse the current selection
        if (item != null) {

            item.selected = !item.selected;
            // Get cell bounds for re-painting
            Rectangle cellRect = dialog.equipmentList.getCellBounds(index, index);
            // Refresh item
            dialog.equipmentList.repaint(cellRect);

        }
    }

}
