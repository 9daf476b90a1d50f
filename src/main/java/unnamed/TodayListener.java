package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is a button listener that is used to listen for button presses
 * of the month button on the calendar panel, which returns to the current month
 */
final class TodayListener implements ActionListener
{   
    private CalendarPanel3 calendar;
    
    // constructor - only used internal to calendar panel
    TodayListener(CalendarPanel3 calendar)
    {   
        this.calendar = calendar;   
    }
    
    // function called when button is pressed
    @Override
    public final void actionPerformed(ActionEvent e)
    {   
    	// Jumps the view back to the current month and shows today in the journal tabs as well.
    	calendar.displayedDate = DateTimeUtil.today();
        calendar.paintDays();
        // Unlike the arrow buttons, this also moves the journal to today.
        calendar.frame.journalTabs.setDate(calendar.displayedDate);
        calendar.listener.updateWorkoutSummary(calendar.displayedDate);
    }  
}
