/*
 * Each typed key passes the stored panel to FoodEntryPanel's static onFieldKeyTyped; presses and
 * releases are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchKeyHandler extends KeyAdapter {
  private FoodEntryPanel owner;

  SearchKeyHandler(FoodEntryPanel wzFoodEntry) { owner = wzFoodEntry; }

  @Override public final void keyTyped(KeyEvent ke)
  { FoodEntryPanel.onFieldKeyTyped(owner); }
}
