/*
 * Mouse handler for one day cell of CalendarPanel2: a press asks whether to open that day in the
 * journal, and entering or leaving the cell swaps its one-pixel border between the calendar's
 * hover color and white.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

final class DayCellMouseListener extends MouseAdapter {
    private CalendarPanel2 calendar;
    
    DayCellMouseListener(CalendarPanel2 calendar) {
        this.calendar = calendar;
    }
    
    @Override
    public final void mousePressed(MouseEvent e) {
        JLabel label = (JLabel)e.getSource();
        try {
            // CalendarPanel2 adds this listener only to cells that hold a day number, so the text
            // parses to the day; a failed parse lands in the catch and nothing happens.
            int day = Integer.parseInt(label.getText());
            ConfirmDialog dialog = new ConfirmDialog(calendar.mainFrame, "Message", "<html><b>Do you want to view this day in the journal?</b></html>");
            dialog.setVisible(true);
            if (dialog.result == 1) {
                CalendarDate date = DateTimeUtil.of(calendar.date.month, day, calendar.date.year);
                calendar.mainFrame.pasteIntoJournal(date);
            }
        } catch (NumberFormatException nfx) {
            /* cell without a day number */
        } 
    }    
    
    @Override
    public final void mouseEntered(MouseEvent e) {
        JLabel label = (JLabel)e.getSource();
        label.setBorder(new LineBorder(calendar.hoverColor, 1));
    }    
    
    @Override
    public final void mouseExited(MouseEvent e) {
        JLabel label = (JLabel)e.getSource();
        label.setBorder(new LineBorder(Color.white, 1));
    }
}
