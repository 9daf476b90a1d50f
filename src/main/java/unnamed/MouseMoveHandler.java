/*
 * Tracks the mouse over the chart, marking the bar under the pointer as selected and placing its
 * tooltip. It relies on barShapes filled by an earlier paint.
 */
package unnamed;

import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

final class MouseMoveHandler extends MouseMotionAdapter {
  private BarChartPanel panel;

  MouseMoveHandler(BarChartPanel chart) {
    super();
    panel = chart;
  }

  @Override
  public final void mouseMoved(MouseEvent event) {
    Shape shape;
    int x = event.getX();
    int y = event.getY();
    int pointX = x;
    BarChartPanel chart = panel;
    chart.selectedIndex = -1;
    if (chart.data.initialized && chart.barShapes != null) {
      Point point = new Point(pointX, y);
      int index = 0;
      Enumeration shapes = chart.barShapes.elements();
      while (shapes.hasMoreElements()) {
        shape = (Shape)shapes.nextElement();
        // The first rectangle that contains the point wins, and its position in barShapes is the
        // bar index.
        if (shape.contains(point)) {
          chart.selectedIndex = index;
          int width = chart.getWidth();
          // Shifts the anchor left so that a box tooltipWidth wide ends at the panel edge, but
          // never left of 0. For example, with a width of 400 and the pointer at 350, the anchor
          // moves to 280 and the box starts at 292.
          if (point.x + chart.tooltipWidth >= width) {
            point.x -= (point.x + chart.tooltipWidth - width);
            if (point.x < 0)
              point.x = 0;
          }
          chart.tooltipPoint.x = point.x + 12;
          chart.tooltipPoint.y = point.y;
          break;
        }
        else
          ++index;
      }
      // Repaints only when the selection changes, so moving within one bar or over empty space
      // triggers no extra drawing.
      if (chart.selectedIndex != chart.lastSelectedIndex) {
        chart.lastSelectedIndex = chart.selectedIndex;
        chart.repaint();
      }
    }
  }
}
