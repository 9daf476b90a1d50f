/*
 * Hands each focus gain and focus loss on the component it listens to straight to the static
 * handlers of FoodEntryPanel2, with the event passed through as received.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** 
 * Forwards focus changes to the food entry panel.
 * 
 */
final class FieldFocusSelectListener extends FocusAdapter
{

    FieldFocusSelectListener(FoodEntryPanel2 p)
    {
        panel = p;
    }

    @Override
	public final void focusGained(FocusEvent e)
    {
        FoodEntryPanel2.onFieldFocusGained(e);
    }
    
    @Override
	public final void focusLost(FocusEvent e)
    {
        FoodEntryPanel2.onFieldFocusLost(e);
    }

    private FoodEntryPanel2 panel = null;

}
