/*
 * Pressing Delete in the favourites list runs the same confirmed deletion as the popup menu; the
 * event is consumed after deleteSelected returns, and other keys pass through.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Deletes the selected favorites when the Delete key is pressed.
 */

final class FavoritesKeyListener
    extends KeyAdapter {

    private FavoritesList favoritesList;

    FavoritesKeyListener(FavoritesList favoritesList) {
        super();
        this.favoritesList = favoritesList;
    }

    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            this.favoritesList.deleteSelected();
            e.consume();
        }
    }
}
