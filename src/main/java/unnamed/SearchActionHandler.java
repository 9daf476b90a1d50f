/*
 * Each action event passes the stored FoodEntryPanel to the static onCloseClicked; the event's
 * details are not examined.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionHandler implements ActionListener {
  private FoodEntryPanel owner;

  SearchActionHandler(FoodEntryPanel wzFoodEntry) { owner = wzFoodEntry; }

  @Override public final void actionPerformed(ActionEvent ae)
  { FoodEntryPanel.onCloseClicked(owner); }
}
