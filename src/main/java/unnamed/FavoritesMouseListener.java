/*
 * Gives the favourites list a right-click menu and a double-click action. The popup check runs on
 * both press and release, because platforms differ in which mouse event is the popup trigger. Each
 * time, a fresh menu is built with one item that calls deleteSelected through DeleteItemListener,
 * and it is shown at the click point in the theme's background colour. A double click takes the
 * first selected favourite, looks up its FoodEntry, and inserts it into the meal table at that
 * table's selected row.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Mouse listener for the favorites list: popup menu and double click.
 */

final class FavoritesMouseListener
    extends MouseAdapter {

    private FavoritesList favoritesList;

    FavoritesMouseListener(FavoritesList favoritesListPanel) {
        super();
        this.favoritesList = favoritesListPanel;
    }

    public final void mousePressed(MouseEvent e) {

        JPopupMenu popup = new JPopupMenu();
        if (popup.isPopupTrigger(e)) {
            Point p = e.getPoint();
            JMenuItem delItem = new JMenuItem("Delete Selected Items");
            delItem.addActionListener(new DeleteItemListener(this.favoritesList));
            // getSelectedIndex is -1 when nothing is selected; the menu still appears, but its
            // item is disabled.
            if (this.favoritesList.getSelectedIndex() >= 0) {
                delItem.setEnabled(true);
            } else {
                delItem.setEnabled(false);
            }

            popup.add(delItem);

            Color bg          = this.favoritesList.mainWindow.
            colorTheme.background;
            popup.setBackground(bg);
            delItem.setBackground(bg);
            // The coordinates come from the event on the list itself, so the menu opens where the
            // click happened.
            popup.show(this.favoritesList, p.x, p.y);

        }

    }

    /**
     * Builds the same menu as mousePressed; whichever of the two events the platform reports as
     * the trigger opens it.
     */
    public final void mouseReleased(MouseEvent e) {
        JPopupMenu popup = new JPopupMenu();
        if (popup.isPopupTrigger(e)) {
            Point p = e.getPoint();
            JMenuItem delItem = new JMenuItem("Delete Selected Items");
            delItem.addActionListener(new DeleteItemListener(this.favoritesList));
            if (this.favoritesList.getSelectedIndex() >= 0) {
                delItem.setEnabled(true);
            } else {
                delItem.setEnabled(false);
            }

            popup.add(delItem);
            Color bg        = this.favoritesList.mainWindow.
            colorTheme.background;
            popup.setBackground(bg);
            delItem.setBackground(bg);
            popup.show(this.favoritesList, p.x, p.y);

        }
    }

    public final void mouseClicked(java.awt.event.MouseEvent ev) {
        // Insert the first selected favorite at the selected row on double click
        int clicks        = ev.getClickCount();
        if (clicks > 1) {
            // Index 0 picks the first selected favourite; any other selected names are ignored.
            int number    = 0;
            Object[] foods = this.favoritesList.getSelectedValues();
            if (foods.length > 0) {
                // The selected value is a name from items, used as the key into the favourites
                // table.
                FoodEntry entry = (FoodEntry) this.favoritesList.favorites.get(foods[
                    number].toString());
                // The insert position is the row selected in the meal table, which can be -1
                // when the table has no selection.
                int row       = this.favoritesList.mainWindow.journalTabs.
                nutritionTabView.mealTable.getSelectedRow();
                this.favoritesList.mainWindow.journalTabs.nutritionTabView.insertAt(
                    entry, row);
            }
        }
    }
}
