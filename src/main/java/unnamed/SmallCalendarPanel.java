/*
 * A compact Swing month calendar that shows a six-by-seven grid of day cells, month and day
 * navigation buttons, a weekday header row and a close button, and reports clicks to the main
 * window. The constructor builds the widgets, then calls applyTheme, sets today, displayedDate and
 * selectedDate to the current day, creates the day cells, and calls refresh and setDate, in that
 * order. refresh redraws every cell for displayedDate, colouring each cell by the record type that
 * entryIndex returns for it. setDate moves the selection border and calls refresh first when the
 * date lies in another month. The initialized flag and the dayLabels array keep refresh and
 * setDate from running before construction finishes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Panel state is split between displayedDate, the month whose days fill the grid, and selectedDate
 * with selectedDayIndex, the day that has the thick border; the navigation buttons can change the
 * first without touching the second.
 */
public final class SmallCalendarPanel extends JPanel {
    private JPanel closePanel;
    private JButton closeButton;
    private JPanel headerPanel;
    private JButton monthButton;
    private JLabel titleLabel;
    private JPanel titleBar;
    private JLabel sundayLabel;
    private JLabel mondayLabel;
    private JLabel tuesdayLabel;
    private JLabel wednesdayLabel;
    private JLabel thursdayLabel;
    private JLabel fridayLabel;
    private JLabel saturdayLabel;
    private JPanel dayGrid;
    private JPanel weekdayRow;
    private JPanel controlsPanel;
    private JButton previousDayButton;
    private JButton previousMonthButton;
    private JPanel navButtonPanel;
    private JButton nextDayButton;
    private JButton nextMonthButton;

    /**
     * Matches the 6 by 7 GridLayout of dayGrid; createDayLabels sizes its array with its own
     * literal 42.
     */
    private final int dayCellCount = 42;

    /**
     * Border widths for ordinary cells and for the selected cell; the mouse hover borders also use
     * the normal width.
     */
    private final int borderWidthNormal = 1;
    private final int borderWidthSelected = 2;

    private DateTimeUtil calendarHelper = null;
    /**
     * Month shown in the grid. Its month and year drive refresh, and the click handlers read it
     * when a cell is pressed, so it must never be null once the constructor has finished.
     */
    CalendarDate displayedDate = null;

    /**
     * Captured once in the constructor and compared against in refresh, so the "today" highlight
     * stays on that date while this panel lives.
     */
    private CalendarDate today = null;
    private CalendarDate selectedDate = null;

    /**
     * The 42 day cells, filled row by row starting at Sunday, so index i lies in column i % 7.
     */
    private JLabel dayLabels[] = null;

    MainWindow2 frame = null;

    private WorkoutDatabase entryIndex = null;

    CalendarPanel4 datePopup = null;

    /**
     * When false, every day that has a record gets plainColor instead of the colour chosen by its
     * record type.
     */
    private boolean useColorMarks = true;

    /**
     * Set only after applyTheme has run in the constructor; refresh reads theme fields, so it must
     * not run before this point.
     */
    private boolean initialized = false;

    private ColorTheme theme = null;

    /**
     * Index into dayLabels of the cell that has the selection border, or -1 when no cell in the
     * shown month has it.
     */
    private int selectedDayIndex = -1;

    /**
     * Both colours are cached from the theme by applyTheme. mouseEntered and mouseExited compare a
     * border colour to selectedBorderColor by reference to leave the selected cell alone.
     */
    Color selectedBorderColor = null;
    Color todayColor = null;

    /**
     * Together these record whether the weekday header for today was made bold, so refresh can
     * restore it once today's month is no longer shown.
     */
    private boolean todayFound = false;
    private boolean selectedHighlighted = false;
    /**
     * Weekday header labels indexed Sunday = 0 to Saturday = 6, matched to CalendarDate.weekday
     * minus one.
     */
    private JLabel weekdayLabels[];


    /**
     * Takes the journal from appContext as the record lookup used to colour the cells. Any
     * CalendarPanel4 given here receives displayedDate at the end of every refresh. frame must
     * already have colorTheme set, because applyTheme reads it before any date is shown.
     */
    public SmallCalendarPanel(MainWindow2 i_frame, Database appContext, CalendarPanel4 i_datePopup) {
        frame = i_frame;
        entryIndex = appContext.journal;
        datePopup = i_datePopup;
        useColorMarks = true;
        calendarHelper = new DateTimeUtil();

        // Sets this view menu entry's state to false while the panel is built; the close handler
        // sets it back to true.
        frame.setViewMenuState("Small Calendar", false);

        // These fixed colours apply only until applyTheme runs at the end of the constructor and
        // sets the panel backgrounds from the theme.
        this.setBackground(new Color(143, 186, 228));
        this.setToolTipText("Use this calendar to navigate.  Click once on any square to display that day in the journal.");
        this.setFont(new java.awt.Font("Dialog", 0, 11));
        this.setMinimumSize(new Dimension(100, 100));
        this.setPreferredSize(new Dimension(32767, 32767));
        this.setLayout(new BorderLayout());

        //
        //  HEADER
        //

        // panel for everything
        headerPanel = new JPanel();
        headerPanel.setBackground(new Color(143, 186, 228));
        headerPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));

        // title bar (with title and closePanel button)
        titleBar = new JPanel();
        titleBar.setBackground(new Color(143, 186, 228));
        titleBar.setFont(new java.awt.Font("Dialog", 0, 11));
        titleBar.setMaximumSize(new Dimension(32767, 18));
        titleBar.setMinimumSize(new Dimension(100, 18));
        titleBar.setPreferredSize(new Dimension(32767, 18));
        titleBar.setLayout(new BorderLayout());

        // button panel to hold close button 
        closePanel = new JPanel();
        closePanel.setBackground(new Color(143, 186, 228));
        closePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        closePanel.setMaximumSize(new Dimension(20, 21));
        closePanel.setMinimumSize(new Dimension(20, 21));
        closePanel.setPreferredSize(new Dimension(20, 21));
        closePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 1, 1));

        // close button 
        closeButton = new JButton();
        closeButton.setBackground(new Color(143, 186, 228));
        closeButton.setFont(new java.awt.Font("Dialog", 0, 11));
        closeButton.setIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseIcon.png")));
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setMaximumSize(new Dimension(15, 15));
        closeButton.setMinimumSize(new Dimension(15, 15));
        closeButton.setPreferredSize(new Dimension(15, 15));
        closeButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                // Closing hides this panel and the linked popup together, then sets the view menu
                // entry state back to true.
                setVisible(false);
                datePopup.setVisible(false);
                frame.setViewMenuState("Small Calendar", true);
            }
        });

        closePanel.add(closeButton);
        titleBar.add(closePanel, BorderLayout.EAST);

        titleLabel = new JLabel();
        titleLabel.setBackground(new Color(143, 186, 228));
        titleLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("      Navigation");
        titleBar.add(titleLabel, BorderLayout.CENTER);

        headerPanel.add(titleBar);

        // controls panel
        controlsPanel = new JPanel();
        controlsPanel.setBackground(new Color(143, 186, 228));
        controlsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        controlsPanel.setMaximumSize(new Dimension(32767, 42));
        controlsPanel.setLayout(new GridLayout(2, 1));

        navButtonPanel = new JPanel();
        navButtonPanel.setBackground(new Color(143, 186, 228));
        navButtonPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        navButtonPanel.setMaximumSize(new Dimension(32767, 21));
        navButtonPanel.setMinimumSize(new Dimension(80, 21));
        navButtonPanel.setPreferredSize(new Dimension(32767, 21));
        navButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        //
        //  navButtonPanel
        //  |
        //  +-- JButton             : (previousMonthButton) Previous month left arrow button
        //  +-- JButton             : (previousDayButton)   Previous day left arrow button
        //  +-- JButton             : (monthButton)         Current month name button
        //  +-- JButton             : (nextDayButton)       Next Day right arrow button
        //  +-- JButton             : (nextMonthButton)     Next month right arrow button
        //

        previousMonthButton = new JButton();
        previousMonthButton.setBackground(new Color(143, 186, 228));
        previousMonthButton.setFont(new java.awt.Font("Dialog", 0, 11));
        previousMonthButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallLeftArrowButton.png")));
        previousMonthButton.setToolTipText("Displays previous month.");
        previousMonthButton.setBorderPainted(false);
        previousMonthButton.setContentAreaFilled(false);
        previousMonthButton.setFocusPainted(false);
        previousMonthButton.setMaximumSize(new Dimension(20, 24));
        previousMonthButton.setMinimumSize(new Dimension(20, 24));
        previousMonthButton.setPreferredSize(new Dimension(20, 24));
        previousMonthButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallLeftArrowButtonBlue.png")));
        // Moves the grid one month back without changing selectedDate or the journal. refresh
        // draws the selection border only if the new month is the selected one.
        previousMonthButton.addActionListener(new java.awt.event.ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                displayedDate = DateTimeUtil.previousMonth(displayedDate);
                refresh();
                // specialInfo may be absent, so each notification to it is guarded by a null test.
                if (frame.specialInfo != null)
                    frame.specialInfo.setDate(displayedDate);
            }
        });
        navButtonPanel.add(previousMonthButton);

        previousDayButton = new JButton();
        previousDayButton.setBackground(new Color(143, 186, 228));
        previousDayButton.setFont(new java.awt.Font("Dialog", 0, 11));
        previousDayButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallLeftArrowButton.png")));
        previousDayButton.setToolTipText("Displays previous day.");
        previousDayButton.setBorderPainted(false);
        previousDayButton.setContentAreaFilled(false);
        previousDayButton.setFocusPainted(false);
        previousDayButton.setMaximumSize(new Dimension(20, 24));
        previousDayButton.setMinimumSize(new Dimension(20, 24));
        previousDayButton.setPreferredSize(new Dimension(20, 24));
        previousDayButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallLeftArrowButtonBlue.png")));
        previousDayButton.addActionListener(new java.awt.event.ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                // Schedules the journal's own previous-day task on the event thread instead of
                // changing dates here. The calendar follows only if that task calls setDate.
                javax.swing.SwingUtilities.invokeLater(frame.journalTabs.previousDayTask);
            }
        });
        navButtonPanel.add(previousDayButton);

        monthButton = new JButton();
        monthButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // refresh replaces this text with the displayed month and year each time it runs.
        monthButton.setText("JAN, 2008");
        monthButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        monthButton.setContentAreaFilled(false);
        monthButton.setFocusPainted(false);
        monthButton.setMargin(new Insets(0, 0, 0, 0));
        monthButton.setMaximumSize(new Dimension(95, 19));
        monthButton.setMinimumSize(new Dimension(70, 19));
        monthButton.setPreferredSize(new Dimension(70, 19));
        // Clicking the month name jumps back to the current day. It refreshes the grid, then sends
        // the date to the journal tabs and to specialInfo when present.
        monthButton.addActionListener(new java.awt.event.ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                displayedDate = DateTimeUtil.today();
                refresh();
                frame.journalTabs.setDate(displayedDate);
                if (frame.specialInfo != null)
                    frame.specialInfo.setDate(displayedDate);
            }
        });
        navButtonPanel.add(monthButton);

        nextDayButton = new JButton();
        nextDayButton.setBackground(new Color(143, 186, 228));
        nextDayButton.setFont(new java.awt.Font("Dialog", 0, 11));
        nextDayButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallRightArrowButton.png")));
        nextDayButton.setToolTipText("Displays next day.");
        nextDayButton.setBorderPainted(false);
        nextDayButton.setContentAreaFilled(false);
        nextDayButton.setFocusPainted(false);
        nextDayButton.setMaximumSize(new Dimension(20, 24));
        nextDayButton.setMinimumSize(new Dimension(20, 24));
        nextDayButton.setPreferredSize(new Dimension(20, 24));
        nextDayButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallRightArrowButtonBlue.png")));
        // Posts the journal's next-day task for later on the event thread, like the previous-day
        // button.
        nextDayButton.addActionListener(new java.awt.event.ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                javax.swing.SwingUtilities.invokeLater(frame.journalTabs.nextDayTask);
            }
        });
        navButtonPanel.add(nextDayButton);

        nextMonthButton = new JButton();
        nextMonthButton.setBackground(new Color(143, 186, 228));
        nextMonthButton.setFont(new java.awt.Font("Dialog", 0, 11));
        nextMonthButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallRightArrowButton.png")));
        nextMonthButton.setToolTipText("Displays next month.");
        nextMonthButton.setBorderPainted(false);
        nextMonthButton.setContentAreaFilled(false);
        nextMonthButton.setFocusPainted(false);
        nextMonthButton.setMaximumSize(new Dimension(20, 24));
        nextMonthButton.setMinimumSize(new Dimension(20, 24));
        nextMonthButton.setPreferredSize(new Dimension(20, 24));
        nextMonthButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallRightArrowButtonBlue.png")));
        nextMonthButton.addActionListener(new java.awt.event.ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                // DateTimeUtil.nextMonth builds the new displayed month; refresh then renumbers
                // and recolours all 42 cells for it.
                displayedDate = DateTimeUtil.nextMonth(displayedDate);
                refresh();
                if (frame.specialInfo != null)
                    frame.specialInfo.setDate(displayedDate);
            }
        });
        navButtonPanel.add(nextMonthButton);

        controlsPanel.add(navButtonPanel);

        //
        //  weekdayRow
        //  |
        //  +-- JLabel              : (sundayLabel)         Sunday column header
        //  +-- JLabel              : (mondayLabel)         Monday column header
        //  +-- JLabel              : (tuesdayLabel)        Tuesday column header
        //  +-- JLabel              : (wednesdayLabel)      Wednesday column header
        //  +-- JLabel              : (thursdayLabel)       Thursday column header
        //  +-- JLabel              : (fridayLabel)         Friday column header
        //  +-- JLabel              : (saturdayLabel)       Saturday column header
        //
        
        weekdayRow = new JPanel();
        weekdayRow.setBackground(new Color(198, 226, 255));
        weekdayRow.setFont(new java.awt.Font("Dialog", 0, 11));
        weekdayRow.setMaximumSize(new Dimension(32767, 21));
        weekdayRow.setMinimumSize(new Dimension(100, 21));
        weekdayRow.setPreferredSize(new Dimension(32767, 21));
        // Seven equal columns line up with the seven columns of dayGrid below, so each header sits
        // over its day cells.
        weekdayRow.setLayout(new GridLayout(1, 7));

        sundayLabel = new JLabel();
        sundayLabel.setBackground(new Color(198, 226, 255));
        sundayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        sundayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sundayLabel.setText("S");
        weekdayRow.add(sundayLabel);

        mondayLabel = new JLabel();
        mondayLabel.setBackground(new Color(198, 226, 255));
        mondayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        mondayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        mondayLabel.setText("M");
        weekdayRow.add(mondayLabel);
        
        tuesdayLabel = new JLabel();
        tuesdayLabel.setBackground(new Color(198, 226, 255));
        tuesdayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        tuesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        tuesdayLabel.setText("T");
        weekdayRow.add(tuesdayLabel);
        
        wednesdayLabel = new JLabel();
        wednesdayLabel.setBackground(new Color(198, 226, 255));
        wednesdayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        wednesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        wednesdayLabel.setText("W");
        weekdayRow.add(wednesdayLabel);
        
        thursdayLabel = new JLabel();
        thursdayLabel.setBackground(new Color(198, 226, 255));
        thursdayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        thursdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        thursdayLabel.setText("T");
        weekdayRow.add(thursdayLabel);
        
        fridayLabel = new JLabel();
        fridayLabel.setBackground(new Color(198, 226, 255));
        fridayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        fridayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fridayLabel.setText("F");
        weekdayRow.add(fridayLabel);
        
        saturdayLabel = new JLabel();
        saturdayLabel.setBackground(new Color(198, 226, 255));
        saturdayLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        saturdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        saturdayLabel.setText("S");
        weekdayRow.add(saturdayLabel);
        
        controlsPanel.add(weekdayRow);

        headerPanel.add(controlsPanel);

        this.add(headerPanel, BorderLayout.NORTH);

        //
        //  DAY SQUARE GRID (center)
        //
        
        dayGrid = new JPanel();
        dayGrid.setBackground(new Color(255, 255, 255));
        dayGrid.setFont(new java.awt.Font("Dialog", 0, 11));
        dayGrid.setPreferredSize(new Dimension(32767, 32767));
        // Six rows of seven fit any month: a 31-day month whose first day falls in column 6 ends
        // at cell 6 + 31 - 1 = 36, within 42.
        dayGrid.setLayout(new GridLayout(6, 7));

        this.add(dayGrid, BorderLayout.CENTER);

        // Weekday column header labels
        weekdayLabels = new JLabel[7];
        weekdayLabels[0] = sundayLabel;
        weekdayLabels[1] = mondayLabel;
        weekdayLabels[2] = tuesdayLabel;
        weekdayLabels[3] = wednesdayLabel;
        weekdayLabels[4] = thursdayLabel;
        weekdayLabels[5] = fridayLabel;
        weekdayLabels[6] = saturdayLabel;

        // Must come before refresh, which reads theme and todayColor; theme stays null until this
        // call.
        applyTheme();

        initialized = true;

        // All three dates start on the current day, so the first refresh shows this month and
        // setDate marks today's cell.
        today = DateTimeUtil.today();
        displayedDate = DateTimeUtil.today();
        selectedDate = DateTimeUtil.today();

        createDayLabels();

        // refresh draws the month, then setDate finds today's cell by its number and gives it the
        // selection border. The month already matches, so setDate does not refresh a second time.
        refresh();
        setDate(selectedDate);
    }

    /**
     * Builds the 42 opaque, centred labels once and adds them to dayGrid in index order; later
     * calls to refresh only change their text, colours, borders and listeners.
     */
    private void createDayLabels() {
        dayLabels = new JLabel[42];

        for (int i = 0; i < dayLabels.length; i++) {
            dayLabels[i] = new JLabel();
            dayLabels[i].setOpaque(true);
            dayLabels[i].setHorizontalAlignment(JLabel.CENTER);
            dayLabels[i].setFont(new java.awt.Font("Dialog", 0, 11));
            dayGrid.add(dayLabels[i]);
        }
        // Lays the panel out again so the newly added cells get their sizes.
        validate();
    }

    /**
     * Redraws every cell for displayedDate. It sets the day number or blank text, the background
     * from the record type, today's bold font and colour, the selection border, and new mouse
     * listeners. It returns early until construction has finished. At the end it pushes
     * displayedDate to the popup so both views show the same month.
     */
    public final void refresh() {
        if (!initialized || dayLabels == null)
            return;

        Color textColor = theme.normalText;
        // This local todayColor (theme.accent) hides the field of the same name
        // (theme.todayColor). Today's cell uses the accent, while the hover border uses the field.
        Color todayColor = theme.accent;
        Color plainColor = theme.plainColor;
        // Colour chosen by the low four bits of the record type: 0, 1 and 2 give the three mark
        // colours and 3 gives plainColor.
        Color markColors[] = { theme.markColor1, theme.markColor2, theme.markColor3, plainColor };
        Color defaultColor = theme.cellBackground;

        // firstDay is the cell index where day 1 goes and lastDay is one past the last numbered
        // cell. For example, firstDay 3 in a 30-day month gives lastDay 33, so cells 3 to 32 show
        // 1 to 30.
        int firstDay = DateTimeUtil.dayOfWeek(displayedDate);
        int lastDay = firstDay + DateTimeUtil.daysInMonth(displayedDate);
        int day = 1;

        // Reset on each pass so the weekday header is restored below if today is not found in this
        // month.
        todayFound = false;

        monthButton.setText(DateTimeUtil.toMonthYear(displayedDate));

        for (int i = 0; i < dayLabels.length; i++) {
            Color entryColor = defaultColor;
            Color borderColor = defaultColor;
            CalendarDate date = null;
            int state = -1;
            int colorIndex = 0;
            int bdrWidth = borderWidthNormal;

            // remove all mouse listeners for this JLabel
            MouseListener[] ml = dayLabels[i].getListeners(MouseListener.class);
            for (int j = 0; j < ml.length; j++)
                dayLabels[i].removeMouseListener(ml[j]);

            if (i >= firstDay && i < lastDay) {
                // Today is matched by month, year and running day number, not by cell index.
                if (displayedDate.month == today.month
                        && displayedDate.year == today.year
                        && day == today.day) {
                    dayLabels[i].setFont(new java.awt.Font("Dialog", 1, 11));
                    dayLabels[i].setForeground(todayColor);
                    // The end of this loop pass sets the border again, so today's cell shows
                    // mainly through its bold font and colour.
                    dayLabels[i].setBorder(new LineBorder(todayColor, borderWidthNormal));
                    // Bolds the weekday header over today's column; selectedHighlighted remembers
                    // this so it can be undone later.
                    weekdayLabels[today.weekday - 1].setFont(new java.awt.Font("Dialog", 1, 11));
                    weekdayLabels[today.weekday - 1].setForeground(todayColor);
                    todayFound = true;
                    selectedHighlighted = true;
                } else {
                    dayLabels[i].setFont(new java.awt.Font("Dialog", 0, 11));
                    dayLabels[i].setForeground(textColor);
                }

                dayLabels[i].setText(Integer.toString(day));

                // Color background cell
                date = DateTimeUtil.of(displayedDate.month, day, displayedDate.year);
                // A negative record type means no entry for that date, and the cell keeps
                // defaultColor. For example, type 0x12 gives colorIndex 2 and markColor3.
                if ((state = entryIndex.getRecordType(date)) >= 0) {
                    colorIndex = state & 0xF;

                    if (useColorMarks)
                        entryColor = markColors[colorIndex];
                    else
                        entryColor = plainColor;
                }

                // The selection border is drawn only when the shown month is the selected one and
                // the cell index matches the one setDate stored.
                if (displayedDate.month == selectedDate.month 
                        && displayedDate.year == selectedDate.year 
                        && i == selectedDayIndex) {
                    borderColor = selectedBorderColor;
                    bdrWidth = borderWidthSelected;
                }

                // add the mouse listeners
                dayLabels[i].addMouseListener(new MouseAdapter() {
                    // Reads the day from the label's own text and pastes that date of the
                    // currently shown month into the journal; a NumberFormatException is caught
                    // and ignored.
                    public final void mousePressed(MouseEvent evt) {
                        try {
                            int d = Integer.parseInt(((JLabel)evt.getSource()).getText());
                            CalendarDate date = DateTimeUtil.of(displayedDate.month, d, displayedDate.year);
                            frame.pasteIntoJournal(date);
                        } catch (NumberFormatException e) {
                        }
                    }

                    public final void mouseEntered(MouseEvent evt) {
                        JLabel src = (JLabel)evt.getSource();
                        // The cast works because every border refresh and setDate put on a cell is
                        // a LineBorder.
                        LineBorder lb = (LineBorder)src.getBorder();
                        
                        // The reference test leaves the selected cell's thicker border alone while
                        // the pointer passes over it.
                        if (lb.getLineColor() != selectedBorderColor)
                            src.setBorder(new LineBorder(SmallCalendarPanel.this.todayColor, borderWidthNormal));
                    }
                    
                    public final void mouseExited(MouseEvent evt) {
                        JLabel src = (JLabel)evt.getSource();
                        LineBorder lb = (LineBorder)src.getBorder();
                        
                        // On exit a cell without the selection border gets a thin white border
                        // instead of the border refresh drew.
                        if (lb.getLineColor() != selectedBorderColor)
                            src.setBorder(new LineBorder(Color.white, borderWidthNormal));
                    }
                });

                // day counts only numbered cells, so it runs from 1 to the month's length.
                day++;
            } else
                dayLabels[i].setText("");

            // Every cell, blank or numbered, gets its background and border set on each pass, so
            // old month colours do not linger.
            dayLabels[i].setBackground(entryColor);
            dayLabels[i].setBorder(new LineBorder(borderColor, bdrWidth));
        }

        // If we had to de-highlight today, adjust the weekday label
        if (selectedHighlighted && !todayFound) {
            selectedHighlighted = false;
            weekdayLabels[today.weekday - 1].setFont(new java.awt.Font("Dialog", 0, 11));
            weekdayLabels[today.weekday - 1].setForeground(textColor);
        }

        datePopup.setDate(displayedDate);
    }

    /**
     * Makes date the selected day. If it lies in another month it clears selectedDayIndex, shows
     * that month and refreshes. It then removes the old selection border and puts the thick border
     * on the cell whose text equals date.day. For example, day 15 with firstDay 3 lands on cell
     * 17.
     */
    public final void setDate(CalendarDate date) {
        if (!initialized || dayLabels == null)
            return;

        String dl = null;

        // Stores a new CalendarDate built from date, and refresh compares against this field.
        selectedDate = new CalendarDate(date);

        // if this date is not in the calendar, make this calendar display
        // the correct month
        if (date.month != displayedDate.month || date.year != displayedDate.year) {
            // Cleared before refresh so the new month is drawn with no selection border; the scan
            // below then sets the index.
            selectedDayIndex = -1;
            displayedDate = new CalendarDate(date);
            refresh();
        }

        // Removes the old selection border with a thin white line. The index is still valid here
        // because the month did not change, or it is -1.
        if (selectedDayIndex >= 0)
            dayLabels[selectedDayIndex].setBorder(new LineBorder(Color.white, 1));

        for (int i = 0; i < dayLabels.length; i++) {
            // Blank cells are skipped by the empty-text test, so only numbered cells are parsed.
            if ((dl = dayLabels[i].getText()) != null && dl.compareTo("") != 0) {
                try {
                    if (Integer.parseInt(dl) == date.day) {
                        dayLabels[i].setBorder(new LineBorder(selectedBorderColor, borderWidthSelected));
                        selectedDayIndex = i;
                        // Day numbers are unique within a month, so the first match is the only
                        // one.
                        break;
                    }
                } catch (NumberFormatException ne) {
                }
            }
        }

        // Each setDate call also passes the date on to specialInfo when it exists, even when the
        // selection did not move.
        if (frame.specialInfo != null)
            frame.specialInfo.setDate(date);
    }


    /**
     * Applies the current color theme to this panel.
     */
    public final void applyTheme() {
        // Reads the theme from the frame and caches the border and hover colours. It changes only
        // the header, weekday row and grid backgrounds; the day cells keep their colours until the
        // next refresh.
        theme = frame.colorTheme;
        Color pb = theme.panelBackground;
        Color cb = theme.cellBackground;
        Color nb = theme.navBackground;
        Color tx = theme.normalText;
        selectedBorderColor = theme.selectedBorder;
        todayColor = theme.todayColor;

        setBackground(pb);
        headerPanel.setBackground(pb);
        titleBar.setBackground(pb);
        closePanel.setBackground(pb);
        closeButton.setBackground(pb);
        titleLabel.setBackground(pb);
        controlsPanel.setBackground(pb);
        // The navigation row uses its own theme colour and the weekday row uses the cell colour,
        // so the two bands inside controlsPanel can differ.
        navButtonPanel.setBackground(nb);
        weekdayRow.setBackground(cb);
        sundayLabel.setBackground(cb);
        sundayLabel.setForeground(tx);
        mondayLabel.setBackground(cb);
        mondayLabel.setForeground(tx);
        tuesdayLabel.setBackground(cb);
        tuesdayLabel.setForeground(tx);
        wednesdayLabel.setBackground(cb);
        wednesdayLabel.setForeground(tx);
        thursdayLabel.setBackground(cb);
        thursdayLabel.setForeground(tx);
        fridayLabel.setBackground(cb);
        fridayLabel.setForeground(tx);
        saturdayLabel.setBackground(cb);
        saturdayLabel.setForeground(tx);
        // dayGrid shows through only where cells leave gaps; each opaque cell paints its own
        // background in refresh.
        dayGrid.setBackground(cb);
    }
}
