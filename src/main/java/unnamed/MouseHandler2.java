package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Press and release go to separate owner checks; exit clears the selection, and entering sets the
 * tooltip text.
 */
final class MouseHandler2 extends MouseAdapter {
    private FoodSearchPanel2 owner;

    MouseHandler2(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        owner.checkMouse(e);
    }

    public void mouseReleased(MouseEvent e) {
        owner.checkMouse2(e);
    }

    public void mouseExited(MouseEvent e) {
        owner.clearSelection();
    }

    public void mouseEntered(MouseEvent e) {
        owner.setTooltipText();
    }
}
