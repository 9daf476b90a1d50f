/*
 * Handles the Delete button of DeleteJournalDialog by asking for confirmation, then removing
 * journal records dated before the chosen date and refreshing the main window's open panels.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener
    implements ActionListener
{
    private DeleteJournalDialog dialog;
    
    DeleteButtonListener(DeleteJournalDialog paramRemoveDataDateDialog)
    {
        this.dialog = null;
        this.dialog = paramRemoveDataDateDialog;
    }
    
	@Override
	public final void actionPerformed(ActionEvent paramActionEvent) {
		CalendarDate localCalendarDate = this.dialog.getSelectedDate();
		ConfirmDialog localConfirmDialog;
		(localConfirmDialog = new ConfirmDialog(this.dialog.owner,
				"Warning", "<html><b>Are you sure you want to delete all " +
		"journal entries prior to " + DateTimeUtil.toDisplayString(localCalendarDate) + "?</b></html>")).setVisible(true);
		// Only a result of 1 goes ahead; any other value leaves the journal untouched and shows
		// nothing more.
		if (localConfirmDialog.result == 1)
		{
			// The refresh comes after the removal so the open panels show the shortened journal.
			this.dialog.journal.journal.removeRecordsBefore(localCalendarDate);
			this.dialog.owner.refreshOpenPanels();
			new ConfirmationDialog(this.dialog.owner, "Message",
					false, "<html><b>Data successfully deleted.&nbsp; To complete this action, select Save.</b></html>")
					.setVisible(true);
		}
	}   
}
