package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse press and release on the report pane to the owner's popup menu (shown on the platform's popup trigger).
 */
final class DragHandler extends MouseAdapter {
    private ReportPanel owner;

    DragHandler(ReportPanel owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        ReportPanel.reportMousePressed(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        ReportPanel.reportMouseReleased(owner, e);
    }
}
