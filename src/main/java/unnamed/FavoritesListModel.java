/*
 * Exposes the favourites list's items Vector to Swing by reading it in place; it fires no change
 * events, so FavoritesList installs a fresh model after every change.
 */
package unnamed;

import javax.swing.AbstractListModel;

/**
 * List model backed by the items of the favorites list.
 */

final class FavoritesListModel
    extends AbstractListModel {

    private FavoritesList favoritesList;

    FavoritesListModel(FavoritesList favoritesList) {
        super();
        this.favoritesList = favoritesList;
    }

    public final int getSize() {
        return this.favoritesList.items.size();
    }

    public final Object getElementAt(int index) {
        return this.favoritesList.items.elementAt(index);
    }

}
