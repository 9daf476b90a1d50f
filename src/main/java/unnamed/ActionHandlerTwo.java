package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Listeners 
final class ActionHandlerTwo implements ActionListener
{
	private BmiDialog dlg; 
	
	ActionHandlerTwo(BmiDialog dlg)
	{
		this.dlg = dlg;
	}
	
	/**
	 * Ignores the event; forwards the stored dialog to BmiDialog.clear.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		BmiDialog.clear(dlg);
	}
	


}
