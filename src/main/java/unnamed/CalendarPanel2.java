package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

/**
 * Displays a month of a year along with a calendar that can be used to navigate through the logbook.
 */
public final class CalendarPanel2 extends JPanel {    
    /**
     * Holds the month panel and the weekday panel above the day grid.
     */
    private JPanel headerPanel;
    /**
     * The label showing the month of the displayed date.
     */
    private JLabel monthLabel;   
    /**
     * The container of the month label.
     */
    private JPanel monthPanel;        
    /**
     * A label displaying a one-character representation of the Sunday weekday name.
     */
    private JLabel sundayLabel;
    /**
     * A label displaying a one-character representation of the Monday weekday name.
     */
    private JLabel mondayLabel;
    /**
     * A label displaying a one-character representation of the Tuesday weekday name.
     */
    private JLabel tuesdayLabel;
    /**
     * A label displaying a one-character representation of the Wednesday weekday name.
     */
    private JLabel wednesdayLabel;
    /**
     * A label displaying a one-character representation of the Thursday weekday name.
     */
    private JLabel thursdayLabel;
    /**
     * A label displaying a one-character representation of the Friday weekday name.
     */
    private JLabel fridayLabel;
    /**
     * A label displaying a one-character representation of the Saturday weekday name.
     */
    private JLabel saturdayLabel; 
    /**
     * A container for labels representing calendar days.
     */
    private JPanel gridPanel;
    /**
     * A container for labels containing single-character weekday characters.
     */
    private JPanel weekdayPanel;
    /**
     * The number of cells in the month grid.
     */
    private final int dayCellCount = 42;
    /**
     * Date helper instance.
     */
    private DateTimeUtil helper = null;
    /**
     * The date whose month is displayed.
     */
    CalendarDate date = null;
    /**
     * Today's date.
     */
    private CalendarDate today = null;
    /**
     * Labels representing calendar days.
     */
    private JLabel[] dayLabels = null;
    /**
     * The main application frame.
     */
    MainWindow2 mainFrame = null;
    /**
     * The entry index for a given logbook.
     */
    private WorkoutDatabase entryIndex = null;
    /**
     * The color theme of the main frame.
     */
    private ColorTheme colorScheme = null;
    /**
     * The border color of a day cell under the mouse.
     */
    Color hoverColor = null;
    
    /**
     * Weekday header labels indexed Sunday at 0 through Saturday at 6, so a 1-based weekday value
     * w maps to index w - 1.
     */
    private JLabel[] weekdayLabels;
    /**
     * Set by refreshDayLabels when today falls in the displayed month; reset at the start of every
     * refresh.
     */
    private boolean selectedDayFound = false;
    /**
     * True while today's weekday header label is bold and highlighted, so a later refresh of
     * another month can undo it.
     */
    private boolean monthLabelHighlighted = false;
    /**
     * When false, days with entries get the neutral color instead of their indexed entry color.
     */
    private boolean showEntryColors = true;

    /**
     * Creates a new CalendarPanel2 object.
     *
     * @param mainFrame The parent MainWindow2 object.
     * @param entryIndex The entry index for a given logbook.
     * @param showEntryColors Whether days with entries are shown in their entry colors.
     * @param date The date represented by the calendar panel.
     */
    public CalendarPanel2(MainWindow2 mainFrame, WorkoutDatabase entryIndex, boolean showEntryColors, CalendarDate date) {
        this.mainFrame = mainFrame;
        this.entryIndex = entryIndex;
        this.showEntryColors = showEntryColors;
        this.date = date;
        // Order matters: initComponents must run before updateMonthLabel and createDayLabels
        // because they use monthLabel and gridPanel.
        helper = new DateTimeUtil();
        initComponents();
        updateMonthLabel();
        // today must be set before refreshDayLabels, which compares every cell against it.
        today = DateTimeUtil.today();
        createDayLabels();
        refreshDayLabels();
    }
    
    /**
     * Updates the text for the month label to correspond with the month of the calendar.
     */
    private void updateMonthLabel() {
        // Indexed by date.month - 1, so month is expected in 1 to 12; any other value throws
        // ArrayIndexOutOfBoundsException.
        String[] monthNames = new String[] { 
            "JAN", "FEB", "MAR", "APR", "MAY", "JUN", 
            "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
        };
        monthLabel.setText(monthNames[date.month - 1]);
    }
    
    /**
     * Creates the labels to be displayed in the month grid.
     */
    private void createDayLabels() {
        // 42 cells fill the 6 by 7 grid, enough for a 31-day month starting on the last weekday
        // column: 6 + 31 = 37 cells.
        dayLabels = new JLabel[dayCellCount];
        for (int i = 0; i < dayLabels.length; i++) {
            dayLabels[i] = new JLabel();
            dayLabels[i].setOpaque(true);
            dayLabels[i].setHorizontalAlignment(SwingConstants.CENTER);
            dayLabels[i].setFont(new Font("Dialog", Font.PLAIN, 11));
            gridPanel.add(dayLabels[i]);
        }
        // Revalidates the layout so the labels added to gridPanel are laid out.
        validate();
    }
    
    /**
     * Updates labels in the month grid.
     */
    private void refreshDayLabels() {
        // Guards a call made before createDayLabels has built the cells.
        if (dayLabels == null) {
            return;
        }
        Color textColor = colorScheme.textColor;
        Color highlightColor = colorScheme.highlightColor;
        Color neutralColor = colorScheme.neutralColor;        
        // Entry color indices 0 to 2 pick the entry colors and 3 the neutral color.
        Color[] colors = new Color[] {                    
            colorScheme.entryColor1,
            colorScheme.entryColor2,
            colorScheme.entryColor3,
            neutralColor
        };        
        Color emptyColor = colorScheme.emptyColor;        
        // firstDay is the grid column of day 1 and lastDay is one past the last day's cell; for a
        // 30-day month starting at column 3, cells 3 to 32 hold days 1 to 30.
        int firstDay = DateTimeUtil.dayOfWeek(date);
        int lastDay = firstDay + DateTimeUtil.daysInMonth(date);
        int day = 1;
        selectedDayFound = false;
        for (int i = 0; i < dayLabels.length; i++) {
            Color backColor = emptyColor;
            Color borderColor = emptyColor;
            // Every refresh clears old listeners first, so each day cell keeps at most one
            // DayCellMouseListener and blank cells get none.
            MouseListener[] mouseListeners = dayLabels[i].getListeners(MouseListener.class);
            for (int j = 0; j < mouseListeners.length; j++) {
                dayLabels[i].removeMouseListener(mouseListeners[j]);
            }
            if (i >= firstDay && i < lastDay) {
                /* this cell represents an actual calendar day */
                if (date.month == today.month && date.year == today.year && day == today.day) {
                    /* highlight the date if it is today */
                    dayLabels[i].setFont(new Font("Dialog", Font.BOLD, 11));
                    dayLabels[i].setForeground(highlightColor);
                    // Highlights today's weekday header too; undone after the loop if today is not
                    // in the displayed month.
                    weekdayLabels[today.weekday - 1].setFont(new Font("Dialog", Font.BOLD, 11));
                    weekdayLabels[today.weekday - 1].setForeground(highlightColor);
                    selectedDayFound = true;
                    monthLabelHighlighted = true;
                } else {
                    /* not today, use normal text color */
                    dayLabels[i].setFont(new Font("Dialog", Font.PLAIN, 11));
                    dayLabels[i].setForeground(textColor);
                }
                dayLabels[i].setText(Integer.toString(day));
                /* determine the background color from the entry index */
                CalendarDate cellDate = DateTimeUtil.of(date.month, day, date.year);
                int index = -1;
                if ((index = entryIndex.getRecordType(cellDate)) >= 0) {
                    if (showEntryColors) {
                        // The mask keeps the index in 0 to 15, but colors has only 4 entries, so
                        // the index must be 0 to 3.
                        backColor = colors[index & 0xf];
                    } else {
                        backColor = neutralColor;
                    }
                }
                // Only cells holding a day get a listener, so blank cells ignore clicks and hover.
                dayLabels[i].addMouseListener(new DayCellMouseListener(this));
                day += 1;
            } else {
                dayLabels[i].setText("");
            }            
            dayLabels[i].setBackground(backColor);
            // Resets any hover border left on the cell from before the refresh.
            dayLabels[i].setBorder(new LineBorder(borderColor, 1));
        }
        /* today's weekday label was highlighted before, but today is not in the displayed month */
        if (monthLabelHighlighted && !selectedDayFound) {
            monthLabelHighlighted = false;
            weekdayLabels[today.weekday - 1].setFont(new Font("Dialog", Font.PLAIN, 11));
            weekdayLabels[today.weekday - 1].setForeground(textColor);
        }
    }
    
    /**
     * Shows the month of the given date.
     *
     * @param date The date whose month is displayed.
     * @param showEntryColors Whether days with entries are shown in their entry colors.
     */
    public final void setDate(CalendarDate date, boolean showEntryColors) {
        this.date = date;
        this.showEntryColors = showEntryColors;        
        updateMonthLabel();
        refreshDayLabels();
    }
    
    /**
     * Builds the header and the day grid, then applies the main frame's color theme over the
     * default colors set first; mainFrame must be assigned before this runs.
     */
    private void initComponents() {
        headerPanel = new JPanel();        
        monthPanel = new JPanel();
        monthLabel = new JLabel();
        weekdayPanel = new JPanel();
        sundayLabel = new JLabel();
        mondayLabel = new JLabel();
        tuesdayLabel = new JLabel();
        wednesdayLabel = new JLabel();
        thursdayLabel = new JLabel();
        fridayLabel = new JLabel();
        saturdayLabel = new JLabel();
        gridPanel = new JPanel();
        
        /* set layout, size and appearance */
        setLayout(new BorderLayout());
        setBackground(new Color(143, 186, 228));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        setToolTipText("Use this calendar to navigate.  Click once on any square to display that day in the logbook.");
        setFont(new Font("Dialog", Font.PLAIN, 11));
        setMinimumSize(new Dimension(100, 100));
        setPreferredSize(new Dimension(32767, 32767));
        
        /* set to y-layout; this will stack the month panel above the weekday panel */
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));
        headerPanel.setBackground(new Color(143, 186, 228));
        headerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        
        /* this is the container for the month label */
        monthPanel.setLayout(new BorderLayout());
        monthPanel.setBackground(new Color(143, 186, 228));
        monthPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        monthPanel.setMaximumSize(new Dimension(32767, 18));
        monthPanel.setMinimumSize(new Dimension(32767, 18));
        monthPanel.setPreferredSize(new Dimension(32767, 18));
        
        /* this is the label for the month component of the date */
        monthLabel.setBackground(new Color(143, 186, 228));
        monthLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
        monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        monthLabel.setText("Month");
        monthPanel.add(monthLabel, BorderLayout.CENTER);
        headerPanel.add(monthPanel);
                
        // One row of seven columns, matching the seven columns of the day grid below.
        weekdayPanel.setLayout(new GridLayout(1, 7));
        weekdayPanel.setBackground(new Color(198, 226, 255));
        weekdayPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        weekdayPanel.setMaximumSize(new Dimension(32767, 21));
        weekdayPanel.setMinimumSize(new Dimension(100, 21));
        weekdayPanel.setPreferredSize(new Dimension(32767, 21));
        
        sundayLabel.setBackground(new Color(198, 226, 255));
        sundayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        sundayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sundayLabel.setText("S");
        weekdayPanel.add(sundayLabel);
        
        mondayLabel.setBackground(new Color(198, 226, 255));
        mondayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        mondayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        mondayLabel.setText("M");
        weekdayPanel.add(mondayLabel);
        
        tuesdayLabel.setBackground(new Color(198, 226, 255));
        tuesdayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        tuesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        tuesdayLabel.setText("T");
        weekdayPanel.add(tuesdayLabel);
        
        wednesdayLabel.setBackground(new Color(198, 226, 255));
        wednesdayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        wednesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        wednesdayLabel.setText("W");
        weekdayPanel.add(wednesdayLabel);
        
        thursdayLabel.setBackground(new Color(198, 226, 255));
        thursdayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        thursdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        thursdayLabel.setText("T");
        weekdayPanel.add(thursdayLabel);
        
        fridayLabel.setBackground(new Color(198, 226, 255));
        fridayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        fridayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fridayLabel.setText("F");
        weekdayPanel.add(fridayLabel);

        saturdayLabel.setBackground(new Color(198, 226, 255));
        saturdayLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
        saturdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        saturdayLabel.setText("S");        
        weekdayPanel.add(saturdayLabel);
        
        headerPanel.add(weekdayPanel);
        
        add(headerPanel, BorderLayout.NORTH);
        
        /* this is the container panel for the 42 individual day elements */
        gridPanel.setLayout(new GridLayout(6, 7));
        gridPanel.setBackground(new Color(255, 255, 255));
        gridPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        add(gridPanel, BorderLayout.CENTER);
        
        // The order must match the grid columns and the weekday numbering used by today.weekday -
        // 1.
        weekdayLabels = new JLabel[7];
        weekdayLabels[0] = sundayLabel;
        weekdayLabels[1] = mondayLabel;
        weekdayLabels[2] = tuesdayLabel;
        weekdayLabels[3] = wednesdayLabel;
        weekdayLabels[4] = thursdayLabel;
        weekdayLabels[5] = fridayLabel;
        weekdayLabels[6] = saturdayLabel;
        
        /* adjust the colors of all components to match the current color scheme */
        colorScheme = mainFrame.colorTheme;
        Color backColor = colorScheme.background;
        Color emptyColor = colorScheme.emptyColor;
        Color headerColor = colorScheme.headerColor;
        Color textColor = colorScheme.textColor;
        hoverColor = colorScheme.hover;
        
        /* set background colors */
        setBackground(backColor);
        headerPanel.setBackground(backColor);
        monthPanel.setBackground(backColor);
        monthLabel.setBackground(backColor);
        weekdayPanel.setBackground(headerColor);        
        sundayLabel.setBackground(headerColor);
        sundayLabel.setForeground(textColor);
        mondayLabel.setBackground(headerColor);
        mondayLabel.setForeground(textColor);
        tuesdayLabel.setBackground(headerColor);
        tuesdayLabel.setForeground(textColor);
        wednesdayLabel.setBackground(headerColor);
        wednesdayLabel.setForeground(textColor);
        thursdayLabel.setBackground(headerColor);
        thursdayLabel.setForeground(textColor);
        fridayLabel.setBackground(headerColor);
        fridayLabel.setForeground(textColor);
        saturdayLabel.setBackground(headerColor);
        saturdayLabel.setForeground(textColor);
        gridPanel.setBackground(emptyColor);
    }
}
