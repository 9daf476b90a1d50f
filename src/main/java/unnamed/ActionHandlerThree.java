package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandlerThree implements ActionListener
{
    private BmiDialog dlg;

    ActionHandlerThree(BmiDialog dlg)
    {
        this.dlg = dlg;
    }
	
	/**
	 * Ignores the event; forwards the stored dialog to access$500.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		BmiDialog.access$500(dlg);
	}
	
    
}
