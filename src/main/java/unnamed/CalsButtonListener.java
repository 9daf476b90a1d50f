/*
 * Handles the calorie radio button by clearing the stored unit flag, so the panel's constructor
 * later picks calories, and then redraws the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CalsButtonListener implements ActionListener
{
  private NutritionSummaryPanel panel;

  CalsButtonListener(NutritionSummaryPanel panel)
  {
    super();
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    panel.settings.userPrefs.uploadGraph = "";
    panel.refresh();
  }
}
