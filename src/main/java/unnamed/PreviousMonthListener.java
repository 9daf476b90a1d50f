package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is a button listener that is used to listen for button presses
 * of the previous month button on the calendar panel
 */
final class PreviousMonthListener implements ActionListener
{   
    private CalendarPanel3 calendar;
    
    // constructor - only used internal to calendar panel
    PreviousMonthListener(CalendarPanel3 calendar)
    {   
        this.calendar = calendar;   
    }

    // function called when button is pressed
    @Override
    public final void actionPerformed(ActionEvent e)
    {   
        // Only the view moves; the selected date stays, and the summary follows the shown month.
        calendar.displayedDate = DateTimeUtil.previousMonth(calendar.displayedDate);
        calendar.paintDays();
        calendar.listener.updateWorkoutSummary(calendar.displayedDate);
    } 
}
