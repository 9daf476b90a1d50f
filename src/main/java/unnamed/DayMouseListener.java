package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

/**
 * This class is a button listener that is used to listen for button presses
 * of calendar day icons
 */
final class DayMouseListener extends MouseAdapter
{   
    private CalendarPanel3 calendar;
    
    // constructor - only used internal to calendar panel
    DayMouseListener(CalendarPanel3 calendar)
    {   
        super();
        this.calendar = calendar;
    }
    
    // called when icon is pressed - open up dialog to see if user wants to view
    // workout entry in journal
    @Override
    public final void mousePressed(MouseEvent e)
    {   
        JLabel eventLabel = (JLabel)e.getSource();
        int selectedDay = -1;
        
        try
        {
            // Blank cells have no listener after a paint, but a text that is not a number ends
            // here without the dialog.
            selectedDay = Integer.parseInt(eventLabel.getText());
    
            ConfirmDialog dConfirm = new ConfirmDialog(calendar.frame, "Message", "<html><b>Do you want to view this day in the journal?</b></html>");
            dConfirm.setVisible(true);
            
            // 1 means the user answered yes
            if(dConfirm.result == 1)
            {
                // The date is built from the month on screen, not from the selected date.
                CalendarDate date = DateTimeUtil.of(calendar.displayedDate.month, selectedDay, calendar.displayedDate.year);
                calendar.frame.pasteIntoJournal(date);
        
                calendar.frame.showJournalWorkspace();
            }        
        }
        catch(NumberFormatException nfe)
        {   
        }
    }
    
    // called when mouse enters label - show rollover effects
    @Override
    public final void mouseEntered(MouseEvent e)
    {   
        JLabel eventLabel = (JLabel)e.getSource();
        LineBorder border = (LineBorder)eventLabel.getBorder();

        // Compares by identity with the selection color, so only borders built from that very
        // color object keep the selection.
        if(border.getLineColor() != calendar.selectionColor)
            eventLabel.setBorder(new LineBorder(calendar.hoverColor, 1));
    }
    
    // called when mouse leaves label - show rollover effects
    @Override
    public final void mouseExited(MouseEvent e)
    {   
        JLabel eventLabel = (JLabel)e.getSource();
        LineBorder border = (LineBorder)eventLabel.getBorder();
        
        // Leaving restores a white one-pixel border, not the theme's cell color, unless the cell
        // is the selected one.
        if(border.getLineColor() != calendar.selectionColor)
            eventLabel.setBorder(new LineBorder(Color.white, 1));
    }
}
