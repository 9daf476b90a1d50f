/*
 * Listener that ignores the event and passes its stored dialog to the static BmiDialog.calculate
 * on every action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandlerOne implements ActionListener
{
	private BmiDialog dlg;

    ActionHandlerOne(BmiDialog dlg) 
    {
		this.dlg = dlg;
    }
    
    public final void actionPerformed(ActionEvent ae)
    {
        BmiDialog.calculate(dlg);
    }

    
}
