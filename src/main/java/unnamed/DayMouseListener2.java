/*
 * Handles presses and hover on one CalendarPanel4 day cell. A press turns the cell's number into a
 * date in the panel's shown month and hands it to the host journal. Entering and leaving switch
 * the border between the hover colour and white, unless the border carries the highlight colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

final class DayMouseListener2 extends MouseAdapter {

    private CalendarPanel4 calendar;

    DayMouseListener2(final CalendarPanel4 calendarPanel) {
        super();
        this.calendar = calendarPanel;
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        JLabel dayLabel;
        try {
            // The source is the JLabel this listener was added to, and its text is the day number
            // written by updateDayLabels.
            dayLabel = (JLabel )mouseEvent.getSource();
            final int i = Integer.parseInt(dayLabel.getText());

            // create a calendar object using calendar container panel's
            // selectedDate month & year
            final CalendarDate selected = DateTimeUtil.of(this.calendar.selectedDate.month, i, this.calendar.selectedDate.year);

            // display selected day in journal
            this.calendar.host.pasteIntoJournal(selected);

        }
        catch (final NumberFormatException ex) {
            // A cell whose text is not a number, such as an empty one, is ignored.
            ;
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent e) {

        JLabel dayLabel;
        dayLabel = (JLabel )e.getSource();
        // The cast needs a LineBorder, which updateDayLabels sets on every cell before it adds any
        // listener.
        final LineBorder df = (LineBorder )dayLabel.getBorder();
        final Color color = df.getLineColor();

        // != compares Color references, so only the exact highlightColor object keeps the border
        // unchanged.
        if (color != this.calendar.highlightColor) {
            dayLabel.setBorder(new LineBorder(this.calendar.hoverColor, 1));
        }
    }

    @Override
    public final void mouseExited(final MouseEvent e) {

        JLabel dayLabel;
        dayLabel = (JLabel )e.getSource();
        final LineBorder df = (LineBorder )dayLabel.getBorder();
        final Color color = df.getLineColor();

        if (color != this.calendar.highlightColor) {
            // Restores a white border, not the theme's cellColor.
            dayLabel.setBorder(new LineBorder(Color.white, 1));
        }
    }
}
