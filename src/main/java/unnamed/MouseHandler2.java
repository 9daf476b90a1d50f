package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Press and release go to the table popup handlers; exit shows the default cursor, and entering
 * restores the main window's cursor.
 */
final class MouseHandler2 extends MouseAdapter {
    private FoodSearchPanel2 owner;

    MouseHandler2(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        FoodSearchPanel2.onTableMousePressed(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        FoodSearchPanel2.onTableMouseReleased(owner, e);
    }

    public void mouseExited(MouseEvent e) {
        FoodSearchPanel2.showDefaultCursor(owner);
    }

    public void mouseEntered(MouseEvent e) {
        FoodSearchPanel2.restoreFrameCursor(owner);
    }
}
