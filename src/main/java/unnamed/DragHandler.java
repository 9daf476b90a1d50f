package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse press and release to the owner's dragPage and releaseDrag.
 */
final class DragHandler extends MouseAdapter {
    private ReportPanel owner;

    DragHandler(ReportPanel owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        owner.dragPage(e);
    }

    public void mouseReleased(MouseEvent e) {
        owner.releaseDrag(e);
    }
}
