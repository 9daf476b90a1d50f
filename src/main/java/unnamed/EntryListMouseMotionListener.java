/*
 * Tracks which chart point is under the mouse: it tests the chart's hit shapes, stores the
 * matching index and tooltip anchor on the ChartPanel2, and repaints only when that index changes.
 */
package unnamed;

import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

final class EntryListMouseMotionListener extends MouseMotionAdapter {
    private EntryListPanel panel;
    
    EntryListMouseMotionListener(EntryListPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void mouseMoved(MouseEvent e) {
        int hbarPos = panel.scrollPane.getHorizontalScrollBar().getValue();
        int vbarPos = panel.scrollPane.getVerticalScrollBar().getValue();
        // Events come from the scroll pane, so adding the scroll bar offsets turns them into chart
        // coordinates.
        int x = e.getX() + hbarPos;
        int y = e.getY() + vbarPos;
        ChartPanel2 entryList = panel.entryList;
        ChartPanel2 component = entryList;
        // Cleared first, so an uninitialized series or a point outside every shape leaves no
        // hover.
        component.hoverIndex = -1;
        if (!component.series.initialized) {
            return;
        }
        if (component.hitShapes == null) {
            return;
        }
        Point point = new Point(x, y);
        int i = 0;
        for (Enumeration enumeration = component.hitShapes.elements(); enumeration.hasMoreElements();) {
            Shape shape = (Shape)enumeration.nextElement();
            if (shape.contains(point)) {
                component.hoverIndex = i;
                int maxWidth = component.getWidth();
                // Keeps chartHeight pixels to the right of the point inside the width: with width
                // 500, chartHeight 120 and x 420, x becomes 380 and the anchor 392.
                if (point.x + component.chartHeight >= maxWidth) {
                    point.x -= point.x + component.chartHeight - maxWidth;
                }
                component.hoverPoint.x = point.x + 12;
                component.hoverPoint.y = point.y;
                break;
            }
            i += 1;
        }
        if (component.hoverIndex != component.lastIndex) {
            component.lastIndex = component.hoverIndex;
            component.repaint();
        }
    }    
}
