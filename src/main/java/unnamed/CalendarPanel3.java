/*
 * Shows one month as a six-by-seven grid of day labels under a navigation bar and a weekday row,
 * shading days that have a journal record and outlining today and the selected day. The
 * constructor builds the widgets with initComponents, recolors them from the main window's theme,
 * creates the 42 day cells, then paints the current month and selects today. paintDays is where
 * the grid is filled from displayedDate; the previous, next and today listeners change
 * displayedDate and then call it. Each repaint attaches a fresh DayMouseListener to every cell
 * that shows a day, and that listener reads the cell's text to learn which day was clicked.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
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
 * Small month calendar of the journal. Days with workouts are shown as
 * color-coded cells; clicking a day offers to show it in the journal.
 */
public final class CalendarPanel3 extends JPanel
{
  /**
   * Vertical box placed at BorderLayout.NORTH; it holds only headerBar.
   */
  private JPanel northPanel;
  /**
   * paintDays sets its text to the displayed month and year; clicking it runs TodayListener, which
   * jumps back to the current month.
   */
  private JButton monthButton;
  private JLabel sundayLabel;
  private JLabel mondayLabel;
  private JLabel tuesdayLabel;
  private JLabel wednesdayLabel;
  private JLabel thursdayLabel;
  private JLabel fridayLabel;
  private JLabel saturdayLabel;
  /**
   * Six-by-seven grid that holds dayCells in creation order.
   */
  private JPanel dayGrid;
  private JPanel weekdayRow;
  /**
   * Two-row grid with navPanel on top and weekdayRow below.
   */
  private JPanel headerBar;
  private JButton previousButton;
  private JPanel navPanel;
  private JButton nextButton;

  /**
   * Matches the 6 rows by 7 columns of dayGrid's GridLayout.
   */
  private final int DAY_CELL_COUNT = 42;

  private final int NORMAL_BORDER_WIDTH = 1;

  /**
   * Used for the selected day; DayMouseListener draws its hover border 1 pixel wide.
   */
  private final int SELECTED_BORDER_WIDTH = 2;

  private DateTimeUtil dateHelper = null;

  /**
   * Package-visible so the month and today listeners can replace it before calling paintDays;
   * paintDays reads only its month and year.
   */
  CalendarDate displayedDate = null;

  /**
   * Set once in the constructor; paintDays compares each painted day against it.
   */
  private CalendarDate today = null;

  /**
   * the date currently highlighted as being worked on
   */
  private CalendarDate selectedDate = null;

  /**
   * the labels corresponding to the days of the month
   */
  private JLabel[] dayCells = null;

  /**
   * Package-visible so DayMouseListener and TodayListener can reach the main window.
   */
  MainWindow2 frame = null;

  /**
   * Told through updateWorkoutSummary after each month change made by the navigation listeners.
   */
  AthleteJournalPanel listener = null;

  /**
   * paintDays treats a negative getRecordType result as a day with no record.
   */
  private WorkoutDatabase dayEntries = null;

  /**
   * whether the individual days are color coded or not
   */
  private boolean colorCoded = true;

  /**
   * whether this class has been initialized or not
   */
  private boolean initialized = false;

  /**
   * the color theme taken from the main window
   */
  private ColorTheme theme = null;

  /**
   * the index of the day currently highlighted as being worked on
   */
  private int selectedDay = -1;

  /**
   * border color of the selected day
   */
  Color selectionColor = null;

  /**
   * border color of a day while the mouse is over it
   */
  Color hoverColor = null;

  /**
   * whether today is in the current month or not
   */
  private boolean todayShown = false;

  /**
   * whether today is currently highlighted on screen
   */
  private boolean todayHighlighted = false;

  /**
   * The labels corresponding to the days of the week
   */
  private JLabel[] dayNameLabels;

  /**
   * Requires a database whose journal is set, because paintDays queries it for every day shown.
   */
  public CalendarPanel3(MainWindow2 frame, AthleteJournalPanel listener, Database database)
  {
    this.frame = frame;
    this.listener = listener;
    this.dayEntries = database.journal;
    this.colorCoded = true;
    this.dateHelper = new DateTimeUtil();
    // Clears the main window's "Small Calendar" view menu state when the panel is created.
    frame.setViewMenuState("Small Calendar", false);
    // Must run before the array below is filled, since the weekday labels are null until it
    // creates them.
    initComponents();

    // assign day name labels to array for future reference
    dayNameLabels = new JLabel[7];
    // Index 0 is Sunday, matching today.weekday - 1 in paintDays, so a weekday of 1 means Sunday.
    dayNameLabels[0] = sundayLabel;
    dayNameLabels[1] = mondayLabel;
    dayNameLabels[2] = tuesdayLabel;
    dayNameLabels[3] = wednesdayLabel;
    dayNameLabels[4] = thursdayLabel;
    dayNameLabels[5] = fridayLabel;
    dayNameLabels[6] = saturdayLabel;

    // apply the color theme
    theme = this.frame.colorTheme;
    // These theme colors replace the fixed colors that initComponents set on the same components.
    Color panelBg = this.theme.background;
    Color weekdayRowBg = this.theme.cellBackground;
    Color monthBg = this.theme.navBackground;
    Color monthText = this.theme.textColor;
    this.selectionColor = this.theme.selectionColor;
    this.hoverColor = this.theme.hoverColor;

    this.setBackground(panelBg);
    this.northPanel.setBackground(panelBg);
    this.headerBar.setBackground(panelBg);
    this.navPanel.setBackground(monthBg);

    this.weekdayRow.setBackground(weekdayRowBg);
    this.sundayLabel.setBackground(weekdayRowBg);
    this.sundayLabel.setForeground(monthText);
    this.mondayLabel.setBackground(weekdayRowBg);
    this.mondayLabel.setForeground(monthText);
    this.tuesdayLabel.setBackground(weekdayRowBg);
    this.tuesdayLabel.setForeground(monthText);
    this.wednesdayLabel.setBackground(weekdayRowBg);
    this.wednesdayLabel.setForeground(monthText);
    this.thursdayLabel.setBackground(weekdayRowBg);
    this.thursdayLabel.setForeground(monthText);
    this.fridayLabel.setBackground(weekdayRowBg);
    this.fridayLabel.setForeground(monthText);
    this.saturdayLabel.setBackground(weekdayRowBg);
    this.saturdayLabel.setForeground(monthText);
    this.dayGrid.setBackground(weekdayRowBg);

    // paintDays and selectDate return at once unless this flag is true and dayCells exists, so the
    // flag is set here and createDayCells runs before either of them.
    this.initialized = true;
    this.today = DateTimeUtil.today();
    this.displayedDate = DateTimeUtil.today();
    this.selectedDate = DateTimeUtil.today();
    createDayCells();
    paintDays();
    // Outlines today's cell, because paintDays draws no selection while selectedDay is still -1.
    selectDate(this.selectedDate);
  }

  /* builds the header, navigation buttons, weekday row and day grid */
  private void initComponents()
  {
    northPanel = new JPanel();
    headerBar = new JPanel();
    navPanel = new JPanel();
    previousButton = new JButton();
    monthButton = new JButton();
    nextButton = new JButton();
    weekdayRow = new JPanel();
    sundayLabel = new JLabel();
    mondayLabel = new JLabel();
    tuesdayLabel = new JLabel();
    wednesdayLabel = new JLabel();
    thursdayLabel = new JLabel();
    fridayLabel = new JLabel();
    saturdayLabel = new JLabel();
    dayGrid = new JPanel();

    setBackground(new Color(143, 186, 228));
    setBorder(BorderFactory.createLineBorder(new Color(122, 138, 153)));
    setToolTipText("Workouts are shown as color-coded squares.  Click once on any square to view that day in the journal.");
    setFont(new Font("Dialog", Font.PLAIN, 11));
    setMinimumSize(new Dimension(100, 100));
    // A very large preferred size lets the panel take whatever space its container gives it.
    setPreferredSize(new Dimension(32767, 32767));
    setLayout(new BorderLayout());

    northPanel.setBackground(new Color(143, 186, 228));
    northPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));

    headerBar.setBackground(new Color(143, 186, 228));
    headerBar.setFont(new Font("Dialog", Font.PLAIN, 11));
    // 42 pixels is room for the two 21-pixel rows, navPanel and weekdayRow.
    headerBar.setMaximumSize(new Dimension(32767, 42));
    headerBar.setLayout(new GridLayout(2, 1));

    navPanel.setBackground(new Color(143, 186, 228));
    navPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    navPanel.setMaximumSize(new Dimension(32767, 21));
    navPanel.setMinimumSize(new Dimension(125, 21));
    navPanel.setPreferredSize(new Dimension(32767, 21));
    navPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

    previousButton.setBackground(new Color(143, 186, 228));
    previousButton.setFont(new Font("Dialog", Font.PLAIN, 11));
    previousButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallLeftArrowButton.png")));
    previousButton.setToolTipText("Displays previous month.");
    previousButton.setBorderPainted(false);
    previousButton.setContentAreaFilled(false);
    previousButton.setMaximumSize(new Dimension(20, 24));
    previousButton.setMinimumSize(new Dimension(20, 24));
    previousButton.setPreferredSize(new Dimension(20, 24));
    previousButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallLeftArrowButtonBlue.png")));
    previousButton.addActionListener(new PreviousMonthListener(this));
    navPanel.add(previousButton);

    monthButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    // paintDays overwrites this text with the displayed month on every repaint.
    monthButton.setText("JAN, 2010");
    monthButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    monthButton.setContentAreaFilled(false);
    monthButton.setFocusPainted(false);
    monthButton.setMargin(new Insets(0, 0, 0, 0));
    monthButton.setMaximumSize(new Dimension(95, 19));
    monthButton.setMinimumSize(new Dimension(95, 19));
    monthButton.setPreferredSize(new Dimension(95, 19));
    monthButton.addActionListener(new TodayListener(this));
    navPanel.add(monthButton);

    nextButton.setBackground(new Color(143, 186, 228));
    nextButton.setFont(new Font("Dialog", Font.PLAIN, 11));
    nextButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallRightArrowButton.png")));
    nextButton.setToolTipText("Displays next month.");
    nextButton.setBorderPainted(false);
    nextButton.setContentAreaFilled(false);
    nextButton.setMaximumSize(new Dimension(20, 24));
    nextButton.setMinimumSize(new Dimension(20, 24));
    nextButton.setPreferredSize(new Dimension(20, 24));
    nextButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookSmallRightArrowButtonBlue.png")));
    nextButton.addActionListener(new NextMonthListener(this));
    navPanel.add(nextButton);

    headerBar.add(navPanel);

    weekdayRow.setBackground(new Color(198, 226, 255));
    weekdayRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    weekdayRow.setMaximumSize(new Dimension(32767, 21));
    weekdayRow.setMinimumSize(new Dimension(100, 21));
    weekdayRow.setPreferredSize(new Dimension(32767, 21));
    weekdayRow.setLayout(new GridLayout(1, 7));

    sundayLabel.setBackground(new Color(198, 226, 255));
    sundayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    sundayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    sundayLabel.setText("S");
    weekdayRow.add(sundayLabel);

    mondayLabel.setBackground(new Color(198, 226, 255));
    mondayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    mondayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    mondayLabel.setText("M");
    weekdayRow.add(mondayLabel);

    tuesdayLabel.setBackground(new Color(198, 226, 255));
    tuesdayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    tuesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    tuesdayLabel.setText("T");
    weekdayRow.add(tuesdayLabel);

    wednesdayLabel.setBackground(new Color(198, 226, 255));
    wednesdayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    wednesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    wednesdayLabel.setText("W");
    weekdayRow.add(wednesdayLabel);

    thursdayLabel.setBackground(new Color(198, 226, 255));
    thursdayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    thursdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    thursdayLabel.setText("T");
    weekdayRow.add(thursdayLabel);

    fridayLabel.setBackground(new Color(198, 226, 255));
    fridayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    fridayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    fridayLabel.setText("F");
    weekdayRow.add(fridayLabel);

    saturdayLabel.setBackground(new Color(198, 226, 255));
    saturdayLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
    saturdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
    saturdayLabel.setText("S");
    weekdayRow.add(saturdayLabel);

    headerBar.add(weekdayRow);
    northPanel.add(headerBar);
    add(northPanel, BorderLayout.NORTH);

    dayGrid.setBackground(new Color(255, 255, 255));
    dayGrid.setFont(new Font("Dialog", Font.PLAIN, 11));
    dayGrid.setPreferredSize(new Dimension(32767, 32767));
    // GridLayout fills row by row in add order, so cell i sits in row i / 7 and column i % 7; for
    // example, cell 9 is in row 1, column 2, under the Tuesday label.
    dayGrid.setLayout(new GridLayout(6, 7));
    add(dayGrid, BorderLayout.CENTER);
  }

  /* It is the responsibility of this function to create the days of the month cells */
  private void createDayCells()
  {
    // create the actual cells that represent the days
    dayCells = new JLabel[DAY_CELL_COUNT];

    for (int i = 0; i < dayCells.length; i++)
    {
      dayCells[i] = new JLabel();
      // JLabel paints no background unless it is opaque, so without this the workout colors set in
      // paintDays would not show.
      dayCells[i].setOpaque(true);
      dayCells[i].setHorizontalAlignment(SwingConstants.CENTER);
      dayCells[i].setFont(new Font("Dialog", Font.PLAIN, 11));
      dayGrid.add(dayCells[i]);
    }
    // Lays out the 42 labels just added to dayGrid.
    validate();
  }

  /* repaints the day cells of the displayed month */
  final void paintDays()
  {
    if (!initialized) return;
    if (dayCells == null) return;

    // colors from the theme
    Color textColor = this.theme.textColor;
    Color todayColor = this.theme.accentColor;
    Color noWorkoutColor = this.theme.neutralColor;
    // The three workout colors fill indexes 0 to 2 and the neutral color is index 3.
    Color[] colorPalette = { theme.workoutColor1,
        theme.workoutColor2,
        theme.workoutColor3,
        noWorkoutColor
    };
    Color cellEmptyColor = this.theme.cellBackground;

    // calculate the beginning and end date slots for painting the days
    int firstDay = DateTimeUtil.dayOfWeek(displayedDate);
    // Cells from firstDay up to but not including nextFirstDay show day numbers; for example, with
    // firstDay 3 and a 30-day month, cells 3 to 32 show days 1 to 30.
    int nextFirstDay = firstDay + DateTimeUtil.daysInMonth(this.displayedDate);
    int day = 1;
    todayShown = false;
    monthButton.setText(DateTimeUtil.toMonthYear(displayedDate));

    for (int i = 0; i < dayCells.length; i++)
    {
      Color bkColor = cellEmptyColor;
      Color brColor = cellEmptyColor;
      int brWidth = NORMAL_BORDER_WIDTH;
      MouseListener[] listeners = dayCells[i].getListeners(MouseListener.class);

      for (int j = 0; j < listeners.length; j++)
        dayCells[i].removeMouseListener(listeners[j]);

      if (i >= firstDay && i < nextFirstDay)
      {
        if (displayedDate.month == today.month && displayedDate.year == today.year
            && day == today.day)
        {
          dayCells[i].setFont(new Font("Dialog", Font.BOLD, 11));
          dayCells[i].setForeground(todayColor);
          dayCells[i].setBorder(new LineBorder(todayColor, NORMAL_BORDER_WIDTH)); // color for today
          // Also bolds today's weekday header in the row above the grid.
          dayNameLabels[today.weekday - 1].setFont(new Font("Dialog", Font.BOLD, 11));
          dayNameLabels[today.weekday - 1].setForeground(todayColor);
          todayShown = true;
          todayHighlighted = true;
        }
        else
        {
          dayCells[i].setFont(new Font("Dialog", Font.PLAIN, 11));
          dayCells[i].setForeground(textColor);
        }

        dayCells[i].setText(Integer.toString(day));

        CalendarDate cDate = DateTimeUtil.of(this.displayedDate.month, day, this.displayedDate.year);
        int dayCode = dayEntries.getRecordType(cDate);
        if (dayCode >= 0)
        {
          // The low four bits of the record type pick the palette entry; for example, a type of
          // 0x12 gives index 2, which is workoutColor3.
          int colorIndex = dayCode & 0x000f;
          if(colorCoded) bkColor = colorPalette[colorIndex];
          else bkColor = noWorkoutColor;
        }

        // selectedDay is a cell index, not a day number, so it is checked only while the selected
        // date's month is the one on screen.
        if (this.displayedDate.month == this.selectedDate.month
            && this.displayedDate.year == this.selectedDate.year && i == this.selectedDay)
        {
          brColor = this.selectionColor;
          brWidth = SELECTED_BORDER_WIDTH;
        }
        
        dayCells[i].addMouseListener(new DayMouseListener(this));

        day++;
      }
      else
      {
        // Cells outside the month get no text and no mouse listener, so they cannot be clicked and
        // selectDate's search skips them.
        dayCells[i].setText("");
      }

      dayCells[i].setBackground(bkColor);
      // Applied last, so it replaces any border set earlier in the loop for this cell.
      dayCells[i].setBorder(new LineBorder(brColor, brWidth));
    }

    // Once navigation leaves today's month, the weekday header is reset to plain text;
    // todayHighlighted makes the reset happen only once.
    if (todayHighlighted && !todayShown)
    {
      todayHighlighted = false;
      dayNameLabels[today.weekday - 1].setFont(new Font("Dialog", Font.PLAIN, 11));
      dayNameLabels[today.weekday - 1].setForeground(textColor);
    }

  }

  /**
   * Outlines the cell showing the given date, first switching the display to that date's month if
   * it differs.
   */
  private void selectDate(CalendarDate date)
  {
    if (!initialized) return;
    if (dayCells == null) return;
    selectedDate = new CalendarDate(date);

    if (date.month != displayedDate.month || date.year != displayedDate.year)
    {
      // Resetting the index before the repaint stops the old cell index from being outlined in the
      // new month.
      selectedDay = -1;
      displayedDate = new CalendarDate(date);
      paintDays();
    }

    if (selectedDay >= 0)
    {
      // Clears the previous selection's border before the new cell is searched for.
      dayCells[selectedDay].setBorder(new LineBorder(Color.white, NORMAL_BORDER_WIDTH));
    }

    for (int i = 0; i < dayCells.length; i++)
    {
      String text = dayCells[i].getText();
      // Finds the cell by comparing its text with the day number; blank cells are skipped and the
      // loop stops at the first match.
      if (text != null && text.compareTo("") != 0)
      {
        try
        {
          int day = Integer.parseInt(text);

          if (day == date.day)
          {
            dayCells[i].setBorder(new LineBorder(selectionColor, SELECTED_BORDER_WIDTH));
            selectedDay = i;
            break;
          }
        }
        catch (NumberFormatException nfe)
        {
        }
      }
    }
  }

  /**
   * Repaints the day cells.
   */
  public final void refresh()
  {
    // Repaints the displayed month, for example after journal records change.
    paintDays();
  }

}
