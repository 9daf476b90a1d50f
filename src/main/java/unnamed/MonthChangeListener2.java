/*
 * Refreshes the dialog's day list whenever the month combo box fires an action, so the day choices
 * match the chosen month's length.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthChangeListener2
    implements ActionListener
{
    private DeleteJournalDialog dialog;
    
    MonthChangeListener2(DeleteJournalDialog paramRemoveDataDateDialog)
    {
        this.dialog = null;
        this.dialog = paramRemoveDataDateDialog;
    }
	@Override
	public final void actionPerformed(ActionEvent paramActionEvent) {
		this.dialog.updateDayList();
	}
}
