package unnamed;

final class RecomputeTask implements Runnable 
{
    RecomputeTask(JournalDayPanel c)
    {
        controller = c;
    }
    
    /**
     * Saves the current day before moving back one day, so edits are kept.
     */
    @Override
	public final void run() 
    {
        // get current values from GUI
        controller.saveEntry();
        
        // decrement current date
        controller.currentDate = controller.dateHelper.subtractDays(controller.currentDate, 1);

        // get and display current date values
        controller.reloadEntry();
        controller.updateDateLabel();
    }

    private JournalDayPanel controller = null;
}
