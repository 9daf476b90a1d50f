/*
 * Shows one month as a 6-by-7 grid of day labels, below a month button and a row of weekday
 * initials, and colours each day from the journal's record types. The constructor builds the
 * components in jbInit, recolours them from the host's ColorTheme, then creates 42 empty day
 * labels. Cells get numbers, colours and click listeners only when setDate calls updateDayLabels.
 * The shown month, the host and the hover and highlight colours are package-visible because
 * DayMouseListener2 reads them on clicks and hover. Two flags carry over between refreshes so that
 * today's weekday initial is bold while today is shown and plain again afterwards.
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
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public final class CalendarPanel4 extends JPanel {
    private JPanel topPanel;
    private JButton monthButton;
    private JLabel sundayLabel;
    private JLabel mondayLabel;
    private JLabel tuesdayLabel;
    private JLabel wednesdayLabel;
    private JLabel thursdayLabel;
    private JLabel fridayLabel;
    private JLabel saturdayLabel;
    private JPanel daysPanel;
    private JPanel weekdayPanel;
    private JPanel headerPanel;
    private JPanel monthPanel;
    /**
     * Number of day cells, equal to the 6 rows by 7 columns of daysPanel's grid, so each label
     * fills one grid slot.
     */
    private final int cellCount = 42;
    private final int startDay = 1;
    private DateTimeUtil calendarHelper = null;
    /**
     * Month and year the grid shows; DayMouseListener2 combines its month and year with a clicked
     * day number to build the date it reports.
     */
    CalendarDate selectedDate = null;
    private CalendarDate today = null;
    private JLabel[] dayLabels = null;
    /**
     * Receives clicked dates through pasteIntoJournal and supplies the colour theme.
     */
    MainWindow2 host = null;
    private WorkoutDatabase entries = null;
    /**
     * When false, every day with a record gets emptyColor instead of a per-type colour; the
     * constructor sets it to true.
     */
    private boolean useEntryColors = true;
    /**
     * Stays false until the theme colours are applied, and updateDayLabels returns at once while
     * it is false.
     */
    private boolean initialized = false;
    private ColorTheme palette = null;
    /**
     * Read by DayMouseListener2: a cell whose border colour is this exact Color object keeps its
     * border on hover.
     */
    Color highlightColor = null;
    Color hoverColor = null;
    /**
     * hasSelectedDay is true when the latest refresh drew today's cell; wasSelectedDay records
     * that today's weekday initial was made bold, so it can be made plain once today leaves the
     * grid.
     */
    private boolean hasSelectedDay = false;
    private boolean wasSelectedDay = false;
    /**
     * Weekday initials indexed from Sunday = 0 to Saturday = 6, filled at the end of jbInit.
     */
    private JLabel[] weekdayLabels = new JLabel[7];

    /**
     * Order matters: jbInit must create the components before the theme colours are applied to
     * them, and initialized is set only after that, so updateDayLabels does nothing before the
     * theme is in place.
     */
    public CalendarPanel4(final MainWindow2 host, final Database database) {
        super();
        this.host = host;
        this.entries = database.journal;
        this.useEntryColors = true;
        this.calendarHelper = new DateTimeUtil();
        this.jbInit();

        this.palette = this.host.colorTheme;
        final Color backgroundColor = this.palette.backgroundColor;
        Color cellColor = this.palette.cellColor;
        final Color monthColor = this.palette.monthColor;
        final Color textColor = this.palette.textColor;
        this.highlightColor = this.palette.highlightColor;
        this.hoverColor = this.palette.hoverColor;
        this.setBackground(backgroundColor);
        this.topPanel.setBackground(backgroundColor);
        this.headerPanel.setBackground(backgroundColor);
        this.monthPanel.setBackground(monthColor);
        this.weekdayPanel.setBackground(cellColor);
        this.sundayLabel.setBackground(cellColor);
        this.sundayLabel.setForeground(textColor);
        this.mondayLabel.setBackground(cellColor);
        this.mondayLabel.setForeground(textColor);
        this.tuesdayLabel.setBackground(cellColor);
        this.tuesdayLabel.setForeground(textColor);
        this.wednesdayLabel.setBackground(cellColor);
        this.wednesdayLabel.setForeground(textColor);
        this.thursdayLabel.setBackground(cellColor);
        this.thursdayLabel.setForeground(textColor);
        this.fridayLabel.setBackground(cellColor);
        this.fridayLabel.setForeground(textColor);
        this.saturdayLabel.setBackground(cellColor);
        this.saturdayLabel.setForeground(textColor);
        cellColor = this.palette.cellColor;
        this.daysPanel.setBackground(cellColor);

        this.initialized = true;

        this.today = DateTimeUtil.today();
        // setDate passes its argument through the same previousMonth call, so both paths derive
        // the stored month from a date in the same way.
        this.selectedDate = DateTimeUtil.previousMonth(this.today);
        // Creates blank labels only; numbers, colours and listeners are set when setDate triggers
        // updateDayLabels, and until then the month button keeps its placeholder text.
        this.createDayLabels();
    }

    public final void setDate(final CalendarDate cal) {
        // Converts the date with previousMonth before storing it, then redraws every cell, the
        // month button and today's weekday marking.
        this.selectedDate = DateTimeUtil.previousMonth(cal);
        this.updateDayLabels();
    }

    /**
     * Builds and lays out every child with fixed default colours, most of which the constructor
     * then replaces from the theme. topPanel in the north holds headerPanel, a two-row grid of the
     * month row and the weekday row; daysPanel in the centre is the 6-by-7 day grid.
     */
    private void jbInit() {
        this.topPanel = new JPanel();
        this.headerPanel = new JPanel();
        this.monthPanel = new JPanel();
        this.monthButton = new JButton();
        this.weekdayPanel = new JPanel();
        this.sundayLabel = new JLabel();
        this.mondayLabel = new JLabel();
        this.tuesdayLabel = new JLabel();
        this.wednesdayLabel = new JLabel();
        this.thursdayLabel = new JLabel();
        this.fridayLabel = new JLabel();
        this.saturdayLabel = new JLabel();
        this.daysPanel = new JPanel();
        this.setBackground(new Color(143, 186, 228));
        this.setToolTipText("Use this calendar to navigate.  Click once on any square to display that day in the journal.");
        this.setFont(new Font("Dialog", 0, 11));
        this.setMinimumSize(new Dimension(100, 100));
        this.setPreferredSize(new Dimension(32767, 32767));
        this.setLayout(new BorderLayout());
        this.topPanel.setBackground(new Color(143, 186, 228));
        this.topPanel.setFont(new Font("Dialog", 0, 11));
        this.topPanel.setLayout(new BoxLayout(this.topPanel, BoxLayout.Y_AXIS));
        this.headerPanel.setBackground(new Color(143, 186, 228));
        this.headerPanel.setFont(new Font("Dialog", 0, 11));
        // 42 is two 21-pixel rows, matching the 21-pixel height caps of monthPanel and
        // weekdayPanel.
        this.headerPanel.setMaximumSize(new Dimension(32767, 42));
        this.headerPanel.setLayout(new GridLayout(2, 1));
        this.monthPanel.setBackground(new Color(143, 186, 228));
        this.monthPanel.setFont(new Font("Dialog", 0, 11));
        this.monthPanel.setMaximumSize(new Dimension(32767, 21));
        this.monthPanel.setMinimumSize(new Dimension(125, 21));
        this.monthPanel.setPreferredSize(new Dimension(32767, 21));
        this.monthPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        this.monthButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        this.monthButton.setText("JAN, 2008");
        this.monthButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.monthButton.setBorderPainted(false);
        this.monthButton.setContentAreaFilled(false);
        this.monthButton.setFocusPainted(false);
        this.monthButton.setMargin(new Insets(0, 0, 0, 0));
        this.monthButton.setMaximumSize(new Dimension(95, 19));
        this.monthButton.setMinimumSize(new Dimension(70, 19));
        this.monthButton.setPreferredSize(new Dimension(70, 19));
        this.monthPanel.add(this.monthButton, null);
        this.headerPanel.add(this.monthPanel, null);
        this.weekdayPanel.setBackground(new Color(198, 226, 255));
        this.weekdayPanel.setFont(new Font("Dialog", 0, 11));
        this.weekdayPanel.setMaximumSize(new Dimension(32767, 21));
        this.weekdayPanel.setMinimumSize(new Dimension(100, 21));
        this.weekdayPanel.setPreferredSize(new Dimension(32767, 21));
        this.weekdayPanel.setLayout(new GridLayout(1, 7));
        this.sundayLabel.setBackground(new Color(198, 226, 255));
        this.sundayLabel.setFont(new Font("Dialog", 0, 11));
        this.sundayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.sundayLabel.setText("S");
        this.weekdayPanel.add(this.sundayLabel, null);
        this.mondayLabel.setBackground(new Color(198, 226, 255));
        this.mondayLabel.setFont(new Font("Dialog", 0, 11));
        this.mondayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.mondayLabel.setText("M");
        this.weekdayPanel.add(this.mondayLabel, null);
        this.tuesdayLabel.setBackground(new Color(198, 226, 255));
        this.tuesdayLabel.setFont(new Font("Dialog", 0, 11));
        this.tuesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.tuesdayLabel.setText("T");
        this.weekdayPanel.add(this.tuesdayLabel, null);
        this.wednesdayLabel.setBackground(new Color(198, 226, 255));
        this.wednesdayLabel.setFont(new Font("Dialog", 0, 11));
        this.wednesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.wednesdayLabel.setText("W");
        this.weekdayPanel.add(this.wednesdayLabel, null);
        this.thursdayLabel.setBackground(new Color(198, 226, 255));
        this.thursdayLabel.setFont(new Font("Dialog", 0, 11));
        this.thursdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.thursdayLabel.setText("T");
        this.weekdayPanel.add(this.thursdayLabel, null);
        this.fridayLabel.setBackground(new Color(198, 226, 255));
        this.fridayLabel.setFont(new Font("Dialog", 0, 11));
        this.fridayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.fridayLabel.setText("F");
        this.weekdayPanel.add(this.fridayLabel, null);
        this.saturdayLabel.setBackground(new Color(198, 226, 255));
        this.saturdayLabel.setFont(new Font("Dialog", 0, 11));
        this.saturdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.saturdayLabel.setText("S");
        this.weekdayPanel.add(this.saturdayLabel, null);
        this.headerPanel.add(this.weekdayPanel, null);
        this.topPanel.add(this.headerPanel, null);
        this.add(this.topPanel, BorderLayout.NORTH);
        this.daysPanel.setBackground(new Color(255, 255, 255));
        this.daysPanel.setFont(new Font("Dialog", 0, 11));
        this.daysPanel.setLayout(new GridLayout(6, 7));
        this.add(this.daysPanel, BorderLayout.CENTER);

        // This order must match the weekday numbering in updateDayLabels, where today.weekday 1
        // selects index 0, the Sunday label.
        this.weekdayLabels[0] = this.sundayLabel;
        this.weekdayLabels[1] = this.mondayLabel;
        this.weekdayLabels[2] = this.tuesdayLabel;
        this.weekdayLabels[3] = this.wednesdayLabel;
        this.weekdayLabels[4] = this.thursdayLabel;
        this.weekdayLabels[5] = this.fridayLabel;
        this.weekdayLabels[6] = this.saturdayLabel;
    }

    /**
     * Labels are opaque so that the background set per cell is painted. They are added in index
     * order, so the GridLayout fills row by row and index i sits at row i / 7, column i % 7.
     */
    private void createDayLabels() {
        this.dayLabels = new JLabel[this.cellCount];
        for (int x = 0; this.dayLabels.length > x; x++) {
            this.dayLabels[x] = new JLabel();
            this.dayLabels[x].setOpaque(true);
            this.dayLabels[x].setHorizontalAlignment(SwingConstants.CENTER);
            this.dayLabels[x].setFont(new Font("Dialog", 0, 11));
            this.daysPanel.add(this.dayLabels[x]);
        }
        // Revalidates so that the newly added labels are laid out.
        this.validate();
    }

    private void updateDayLabels() {

        if (!this.initialized || this.dayLabels == null) {
            return;
        }

        final Color textColor = this.palette.textColor;
        final Color accentColor = this.palette.accentColor;
        final Color emptyColor = this.palette.emptyColor;
        // Indexes 0 to 2 hold the entry colours and index 3 holds emptyColor; the masked record
        // type picks the entry.
        final Color[] entryColors = new Color[] {
            this.palette.entryColor1,
            this.palette.entryColor2,
            this.palette.entryColor3,
            emptyColor, };
        Color bgColor = this.palette.cellColor;
        Color borderColor = this.palette.cellColor;
        int intCurrentDay = 1;
        // startIndex is the grid index of day 1 and endIndex is one past the last day. Example: if
        // dayOfWeek gives 3 and the month has 30 days, cells 3 to 32 hold 1 to 30 and cells 0 to 2
        // and 33 to 41 stay blank.
        final int startIndex = DateTimeUtil.dayOfWeek(this.selectedDate);
        final int endIndex = startIndex + DateTimeUtil.daysInMonth(this.selectedDate);

        this.hasSelectedDay = false; // set again below if today is in the
                                     // shown month

        // selectedDate month/year
        this.monthButton.setText(DateTimeUtil.toMonthYear(this.selectedDate));

        // update dayLabels[]
        for (int i = 0; i < this.dayLabels.length; i++) {

            // Each cell starts again from the plain cell colour, so colours from the month shown
            // before do not stay on cells that now have no record.
            bgColor = this.palette.cellColor;
            borderColor = this.palette.cellColor;

            // disconnect mouse listeners (since we'll be re-configuring
            // dayLabels[] for several cases and only need one listener added
            // later, if any)
            MouseListener[] L = this.dayLabels[i].getListeners(MouseListener.class);
            // Blank cells end with no listener at all, so they react neither to clicks nor to
            // hover.
            for (int j = 0; j < L.length; j++) {
                this.dayLabels[i].removeMouseListener(L[j]);
            }

            // is i within proper range?
            if (i >= startIndex && i < endIndex) {
                // intCurrentDay starts at 1 and advances only inside this range, so it always
                // equals i - startIndex + 1.
                final CalendarDate currentDate = DateTimeUtil.of(this.selectedDate.month,
                                                                 intCurrentDay,
                                                                 this.selectedDate.year);
                // is THIS TODAY?!
                if (this.selectedDate.month == this.today.month && this.selectedDate.year == this.today.year && intCurrentDay == this.today.day) {
                    // Today's number is drawn bold in the accent colour; every other day is reset
                    // to plain text, so a cell that was bold in an earlier month loses that
                    // marking.
                    this.dayLabels[i].setFont(new Font("Dialog", Font.BOLD, 11));
                    this.dayLabels[i].setForeground(accentColor);
                    this.dayLabels[i].setBorder(new LineBorder(accentColor, 1));

                    // highlight today's weekday label
                    this.weekdayLabels[this.today.weekday - 1].setFont(new Font("Dialog",
                                                                                Font.BOLD,
                                                                                11));
                    this.weekdayLabels[this.today.weekday - 1].setForeground(accentColor);
                    // Setting both flags lets the check after the loop tell whether today has left
                    // the grid since the previous refresh.
                    this.hasSelectedDay = true;
                    this.wasSelectedDay = true;
                }
                else {
                    this.dayLabels[i].setFont(new Font("Dialog", Font.PLAIN, 11));
                    this.dayLabels[i].setForeground(textColor);
                }
                this.dayLabels[i].setText(Integer.toString(intCurrentDay));

                // does currentDate have any journal entries?
                int colourFlags = this.entries.getRecordType(currentDate);
                // A negative result leaves the cell at cellColor; otherwise the low four bits
                // choose the colour. Example: 0x12 masks to 2 and selects entryColor3, while 3
                // selects emptyColor.
                if (colourFlags >= 0) {
                    colourFlags &= 0x0F;
                    if (this.useEntryColors) {
                        bgColor = entryColors[colourFlags];
                    }
                    else {
                        bgColor = emptyColor;
                    }
                }

                // A new listener per refresh; it reads the panel's selectedDate at press time, so
                // the clicked number is combined with the month shown at that moment.
                this.dayLabels[i].addMouseListener(new DayMouseListener2(this));
                intCurrentDay++;
            }
            else {
                // Out-of-month cells get empty text and no listener, but still take the reset
                // background and border below.
                this.dayLabels[i].setText("");
            }

            // final house-keeping
            this.dayLabels[i].setBackground(bgColor);
            // borderColor is never changed from cellColor inside the loop, so every cell ends with
            // the same one-pixel plain border, which also replaces any hover border left from
            // before the refresh.
            this.dayLabels[i].setBorder(new LineBorder(borderColor, 1));
        }

        // today is no longer shown: make its weekday label plain again
        if (this.wasSelectedDay && !this.hasSelectedDay) {
            // Clearing the flag makes this reset run once per change, so later refreshes without
            // today skip it.
            this.wasSelectedDay = false;
            this.weekdayLabels[this.today.weekday - 1].setFont(new Font("Dialog",
                                                                        Font.PLAIN,
                                                                        11));
            this.weekdayLabels[this.today.weekday - 1].setForeground(textColor);
        }
    }
}
