/*
 * Handles the grams radio button by storing "Y" as the unit flag, which the panel's constructor
 * reads to preselect grams, and then redraws the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GramsButtonListener implements ActionListener
{
  private NutritionSummaryPanel panel;

  GramsButtonListener(NutritionSummaryPanel panel)
  {
    super();
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    panel.settings.userPrefs.uploadGraph = "Y";
    panel.refresh();
  }
}
