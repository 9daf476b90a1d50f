/*
 * Refreshes the dialog's day list whenever the year combo box fires an action, since February's
 * length depends on the year.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YearChangeListener2
    implements ActionListener
{
    private DeleteJournalDialog dialog;
    
    YearChangeListener2(DeleteJournalDialog paramRemoveDataDateDialog)
    {
        this.dialog = null;
        this.dialog = paramRemoveDataDateDialog;
    }
	@Override
	public final void actionPerformed(ActionEvent paramActionEvent) {
		this.dialog.updateDayList();
	}
}
