/*
 * Clears the chart's selection when the mouse leaves it and repaints, which removes the highlight
 * and tooltip.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseExitHandler extends MouseAdapter {
  private BarChartPanel panel;

  MouseExitHandler(BarChartPanel chart) {
    super();
    panel = chart;
  }

  @Override
  public final void mouseExited(MouseEvent event) {
    panel.selectedIndex = -1;
    panel.repaint();
  }
}
