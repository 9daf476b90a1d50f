/*
 * Popup menu listener for an entry editor: just before the menu shows,
 * EntryEditor.handlePopupVisible runs with the owner, while hiding or cancelling the menu does
 * nothing.
 */
package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class PopupMenuVisibilityListener implements PopupMenuListener {
    private EntryEditor owner;
    
    PopupMenuVisibilityListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        EntryEditor.handlePopupVisible(owner);
    }
    
    @Override
    public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
    
    @Override
    public final void popupMenuCanceled(PopupMenuEvent e) {}
}
