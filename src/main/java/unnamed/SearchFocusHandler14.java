/*
 * Forwards focus events to static FoodEntryPanel handlers, passing only the event:
 * onFieldFocusGained when focus arrives, and onFieldFocusLost when it leaves.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SearchFocusHandler14 extends FocusAdapter {
    private FoodEntryPanel owner;
    
    SearchFocusHandler14(FoodEntryPanel wzFoodEntry) { owner = wzFoodEntry; }
    
    @Override public final void focusGained(FocusEvent focusevent)
    { FoodEntryPanel.onFieldFocusGained(focusevent); }
    
    @Override public final void focusLost(FocusEvent focusevent)
    { FoodEntryPanel.onFieldFocusLost(focusevent); }
}
