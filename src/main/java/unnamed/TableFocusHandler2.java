/*
 * On focus gain, calls FoodInputDialog.selectAllOnFocus with the event. On focus loss, calls
 * customGramsFocusLost with the owning dialog and the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TableFocusHandler2 extends FocusAdapter
{
private FoodInputDialog owner;

TableFocusHandler2 (final FoodInputDialog ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void focusGained (final FocusEvent e)
{
    FoodInputDialog.selectAllOnFocus(e);
}

@Override
public final void focusLost (final FocusEvent e)
{
    FoodInputDialog.customGramsFocusLost(owner, e);
}

}
