package unnamed;

final class ResetTask implements Runnable 
{
    ResetTask(JournalDayPanel c)
    {
        controller = c;
    }
    
    @Override
	public final void run() 
    {
        // Marked dirty before saving, so the reset always counts as a change.
        controller.markDirty();
        
        // save current entry from GUI
        controller.saveEntry();

        // reset current date and view the date
        controller.currentDate = new CalendarDate(controller.selectedDate);
        controller.reloadEntry();
        controller.updateDateLabel();
    }
    
    private JournalDayPanel controller = null;
}
