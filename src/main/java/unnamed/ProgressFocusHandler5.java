/*
 * Forwards focus events to static FoodEntryPanel2 handlers, passing only the event:
 * onFieldFocusGained when focus arrives, and onFieldFocusLost when it leaves.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ProgressFocusHandler5 extends FocusAdapter {
  private FoodEntryPanel2 owner;

  ProgressFocusHandler5(FoodEntryPanel2 foodentrypanel) { owner = foodentrypanel; }

  @Override public final void focusGained(FocusEvent focusevent) {
    FoodEntryPanel2.onFieldFocusGained(focusevent);
  }

  @Override public final void focusLost(FocusEvent focusevent) {
    FoodEntryPanel2.onFieldFocusLost(focusevent);
  }
}
