/*
 * Runnable that, each time it runs, builds a new ConfirmationDialog titled as a planned activity
 * reminder over the panel's parent frame and shows the stored text wrapped in bold HTML.
 */
package unnamed;

final class ReminderTask implements Runnable 
{ 
    ReminderTask(JournalDayPanel c, String s)
    {
        controller = c;
        text = s;
    }
    
    @Override
	public final void run()
    {
        ConfirmationDialog dialog = 
            new ConfirmationDialog(controller.parentFrame, 
                                   "Planned Activity Reminder", false, 
                                   "<html><b>" + text + "</b></html>");
        dialog.setVisible(true);
    }

    private JournalDayPanel controller = null;
    private String text = null;

}
