/*
 * Handles the forward arrow by moving the panel's period index up one, wrapping past the last
 * name, showing the new name, and redrawing the panel, which also stores the index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextChartListener implements ActionListener
{
  private NutritionSummaryPanel panel;

  NextChartListener(NutritionSummaryPanel panel)
  {
    super();
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    panel.selectedPeriod = panel.selectedPeriod + 1;

    // With seven names, index 6 plus 1 gives 7, which wraps to 0.
    if (panel.selectedPeriod >= panel.periodNames.length)
    {
      panel.selectedPeriod = 0;
    }

    panel.periodLabel.setText(panel.periodNames[panel.selectedPeriod]);
    panel.refresh();
  }
}
