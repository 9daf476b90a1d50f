package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is a button listener that is used to listen for button presses
 * of the next month button on the calendar panel
 */
final class NextMonthListener implements ActionListener
{   
    private CalendarPanel3 calendar;
    
    // constructor - only used internal to calendar panel
    NextMonthListener(CalendarPanel3 calendar)
    {   
        this.calendar = calendar;  
    }
    
    // function called when button is pressed
    @Override
    public final void actionPerformed(ActionEvent e)
    {   
        // Only the view moves forward a month; the selection is unchanged and the summary follows.
        calendar.displayedDate = DateTimeUtil.nextMonth(calendar.displayedDate);
        calendar.paintDays();
        calendar.listener.updateWorkoutSummary(calendar.displayedDate);
    } 
}
