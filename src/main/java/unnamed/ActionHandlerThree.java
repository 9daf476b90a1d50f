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
	 * Ignores the event; forwards the stored dialog to BmiDialog.applyAndClose.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		BmiDialog.applyAndClose(dlg);
	}
	
    
}
