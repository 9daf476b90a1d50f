/*
 * Forwards a menu action to the favourites list's deleteSelected, which asks for confirmation
 * before removing the selected entries.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteItemListener
    implements ActionListener {

    private FavoritesList favoritesList;

    DeleteItemListener(FavoritesList favoritesList) {
        this.favoritesList = favoritesList;
    }

    public final void actionPerformed(ActionEvent e) {
        this.favoritesList.deleteSelected();
    }
}
