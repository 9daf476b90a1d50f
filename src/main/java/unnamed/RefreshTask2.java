package unnamed;

final class RefreshTask2 implements Runnable 
{
    RefreshTask2(JournalDayPanel c)
    {
        controller = c;
    }
    
    /**
     * Saves the current day before moving forward one day, so edits are kept.
     */
    @Override
	public final void run() 
    {
        // get current values from GUI
        controller.saveEntry();

        // advance current day
        controller.currentDate = controller.dateHelper.addDays(controller.currentDate, 1);

        // get and display next date data
        controller.reloadEntry();
        controller.updateDateLabel();
    }

    /**
     * Panel whose date and entry this task changes.
     */
    private JournalDayPanel controller = null;
}
