/*
 * Forwards each action to FoodInputDialog.addToCustomFoods, passing the dialog this listener was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionListener implements ActionListener
{
private FoodInputDialog owner;

TableActionListener (final FoodInputDialog ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void actionPerformed (final ActionEvent e)
{
    FoodInputDialog.addToCustomFoods(owner);
}
}
