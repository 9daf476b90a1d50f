/*
 * Handles the backward arrow by moving the panel's period index down one, wrapping below zero,
 * showing the new name, and redrawing the panel, which also stores the index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousChartListener implements ActionListener
{
  private NutritionSummaryPanel panel;

  PreviousChartListener(NutritionSummaryPanel panel)
  {
    super();
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    panel.selectedPeriod = panel.selectedPeriod - 1;

    // From index 0 the step gives -1, which wraps to 6, the last of the seven period names.
    if (panel.selectedPeriod < 0)
    {
      panel.selectedPeriod = panel.periodNames.length - 1;
    }

    panel.periodLabel.setText(panel.periodNames[panel.selectedPeriod]);
    panel.refresh();
  }
}
