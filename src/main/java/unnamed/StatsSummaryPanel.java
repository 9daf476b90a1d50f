/*
 * Shows week, month and all-time statistics for the journal as HTML tables in three tabs, under a
 * header with a close button. The constructor builds the components, takes the host's colour
 * theme, renders all three tabs and opens on Month. setDate records a new selected date and starts
 * or restarts a one-shot 500 ms timer when the week, month or year changes. Each refresh asks
 * StatsSummary for figures over its date range, and buildSummaryHtml formats them with the theme's
 * accent colour, so the theme must be set before any refresh.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public final class StatsSummaryPanel extends javax.swing.JPanel {
    private javax.swing.JPanel closePanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel allLabel;
    private javax.swing.JScrollPane allScroll;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JTabbedPane tabs;
    private javax.swing.JLabel monthLabel;
    private javax.swing.JScrollPane monthScroll;
    private javax.swing.JLabel weekLabel;
    private javax.swing.JScrollPane weekScroll;

    /**
     * Package-private so CloseTabListener2 can reach the host when the panel is closed.
     */
    MainWindow2 host = null;

    private Database dataSource = null;

    /**
     * Shared by all three tabs; each summary calls computeStats on it before reading results.
     */
    private StatsSummary statsCalculator = null;

    private DateTimeUtil dateUtils = null;
    private NumberUtil formatter = null;

    /**
     * Date that the Week and Month ranges and Days Left are measured from; it starts as today.
     */
    private CalendarDate selectedDate;

    /**
     * Null until applyTheme runs; buildSummaryHtml reads its accent colour.
     */
    private ColorTheme theme = null;

    private Timer refreshTimer = null;

    public StatsSummaryPanel(final MainWindow2 host, final Database ds) {
        this.host = host;
        dataSource = ds;

        statsCalculator = new StatsSummary(dataSource);

        dateUtils = new DateTimeUtil();
        formatter = new NumberUtil();

        selectedDate = DateTimeUtil.today();

        // Passes false for the Special Info menu state while the panel is open; CloseTabListener2
        // passes true when it is hidden.
        host.setViewMenuState("Special Info", false);

        initComponents();

        // applyTheme must follow initComponents because it recolours those components, and must
        // precede refreshAll because buildSummaryHtml reads theme.accent.
        applyTheme();
        refreshAll();

        // Tabs were added in the order Week, Month, All; this opens the panel on Month.
        tabs.setSelectedComponent(monthScroll);

        // A 500 ms delay with repeats turned off, so each start or restart fires the InvokeAction
        // once.
        refreshTimer = new Timer(500, new InvokeAction(this));
        refreshTimer.setRepeats(false);
    }

    // ---------------------------------------------------------------
    // Initializes main user-interface.
    private void initComponents() {
        headerPanel = new javax.swing.JPanel();
        closePanel = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        tabs = new javax.swing.JTabbedPane();
        weekScroll = new javax.swing.JScrollPane();
        weekLabel = new javax.swing.JLabel();
        monthScroll = new javax.swing.JScrollPane();
        monthLabel = new javax.swing.JLabel();
        allScroll = new javax.swing.JScrollPane();
        allLabel = new javax.swing.JLabel();

        // These fixed colours are replaced by applyTheme, which the constructor calls right after
        // this method.
        setBackground(new java.awt.Color(198, 226, 255));
        setToolTipText("Displays statistics summary.");
        setFont(new java.awt.Font("Dialog", 0, 11));
        setPreferredSize(new java.awt.Dimension(250, 200));
        setLayout(new java.awt.BorderLayout());

        headerPanel.setBackground(new java.awt.Color(143, 186, 228));
        headerPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        headerPanel.setMaximumSize(new java.awt.Dimension(32767, 18));
        headerPanel.setMinimumSize(new java.awt.Dimension(32767, 18));
        // Fixes the header strip at 18 pixels high at the top of the panel.
        headerPanel.setPreferredSize(new java.awt.Dimension(32767, 18));
        headerPanel.setLayout(new java.awt.BorderLayout());

        closePanel.setBackground(new java.awt.Color(143, 186, 228));
        closePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        closePanel.setMaximumSize(new java.awt.Dimension(20, 21));
        closePanel.setMinimumSize(new java.awt.Dimension(20, 21));
        closePanel.setPreferredSize(new java.awt.Dimension(20, 21));
        closePanel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 1, 1));

        closeButton.setBackground(new java.awt.Color(143, 186, 228));
        closeButton.setFont(new java.awt.Font("Dialog", 0, 11));
        // The close, pressed and rollover icons are loaded from /images on the classpath.
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseIcon.png")));
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        closeButton.setMaximumSize(new java.awt.Dimension(15, 15));
        closeButton.setMinimumSize(new java.awt.Dimension(15, 15));
        closeButton.setPreferredSize(new java.awt.Dimension(15, 15));
        closeButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        // Closing only hides this panel; see CloseTabListener2.
        closeButton.addActionListener(new CloseTabListener2(this));
        closePanel.add(closeButton);
        headerPanel.add(closePanel, java.awt.BorderLayout.EAST);

        titleLabel.setBackground(new java.awt.Color(143, 186, 228));
        titleLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("      Summary");
        headerPanel.add(titleLabel, java.awt.BorderLayout.CENTER);

        add(headerPanel, java.awt.BorderLayout.NORTH);

        tabs.setBackground(new java.awt.Color(143, 186, 228));
        tabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        tabs.setFont(new java.awt.Font("Dialog", 0, 11));
        tabs.setPreferredSize(new java.awt.Dimension(32767, 32767));

        weekScroll.setBackground(new java.awt.Color(143, 186, 228));
        weekScroll.setBorder(null);
        weekScroll.setFont(new java.awt.Font("Dialog", 0, 11));

        weekLabel.setBackground(new java.awt.Color(255, 255, 255));
        weekLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        // Each label is centred horizontally and pinned to the top, so its HTML table starts at
        // the top of its scroll view.
        weekLabel.setHorizontalAlignment(SwingConstants.CENTER);
        weekLabel.setVerticalAlignment(SwingConstants.TOP);
        weekLabel.setOpaque(true);
        weekScroll.setViewportView(weekLabel);

        tabs.addTab("Week", weekScroll);

        monthScroll.setBackground(new java.awt.Color(143, 186, 228));
        monthScroll.setBorder(null);
        monthScroll.setFont(new java.awt.Font("Dialog", 0, 11));

        monthLabel.setBackground(new java.awt.Color(255, 255, 255));
        monthLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        monthLabel.setVerticalAlignment(SwingConstants.TOP);
        monthLabel.setOpaque(true);
        monthScroll.setViewportView(monthLabel);

        tabs.addTab("Month", monthScroll);

        allScroll.setBackground(new java.awt.Color(143, 186, 228));
        allScroll.setBorder(null);
        allScroll.setFont(new java.awt.Font("Dialog", 0, 11));

        allLabel.setBackground(new java.awt.Color(255, 255, 255));
        allLabel.setFont(new java.awt.Font("Dialog", 0, 11));
        allLabel.setHorizontalAlignment(SwingConstants.CENTER);
        allLabel.setVerticalAlignment(SwingConstants.TOP);
        allLabel.setOpaque(true);
        allScroll.setViewportView(allLabel);

        tabs.addTab("All", allScroll);

        add(tabs, java.awt.BorderLayout.CENTER);

    }


    private boolean sameWeek(CalendarDate d1, CalendarDate d2) {
        // Two dates are in the same week when their startOfWeek dates give equal tag strings.
        d1 = DateTimeUtil.startOfWeek(d1);
        d2 = DateTimeUtil.startOfWeek(d2);

        return (d1.toTagString().equals(d2.toTagString()));
    }

    // setDate
    public final void setDate(CalendarDate d1) {
        // A change of month or year counts even within one week, since the Month range then
        // differs; a date in the same week, month and year changes nothing, not even selectedDate.
        if((d1.month != selectedDate.month)
            || (d1.year != selectedDate.year)
            || !sameWeek(d1, selectedDate)) {
            selectedDate = new CalendarDate(d1);

            // Restarting resets the 500 ms delay, so a burst of date changes leads to one firing
            // after the last change.
            if(!refreshTimer.isRunning())
                refreshTimer.start();
            else
                refreshTimer.restart();
        }
    }

    // ---------------------------------------------------------------
    // refreshWeek
    final void refreshWeek() {
        // Covers startOfWeek through endOfWeek of selectedDate, with Days Left shown.
        String tmp = buildSummaryHtml(
            DateTimeUtil.startOfWeek(selectedDate),
            DateTimeUtil.endOfWeek(selectedDate),
            true);

        weekLabel.setText(tmp);
    }

    // ---------------------------------------------------------------
    // refreshMonth
    final void refreshMonth() {
        // Month bounds come from the DateTimeUtil instance rather than its static helpers; Days
        // Left is shown.
        String tmp = buildSummaryHtml(
            dateUtils.firstDayOfMonth(selectedDate),
            dateUtils.lastDayOfMonth(selectedDate), true);

        monthLabel.setText(tmp);
    }

    // ---------------------------------------------------------------
    // refreshAllTab
    private void refreshAllTab() {
        String str_t1, str_t2, str_tmp;

        // A null first key means an empty journal and clears the All tab without computing stats;
        // otherwise the range runs from the first to the last journal key, each parsed from its
        // tag string.
        if((str_t1 = dataSource.journal.firstKey()) != null) {
            str_t2 = dataSource.journal.lastKey();
            // Passing false makes Days Left show a dash, since an all-time range has no remaining
            // part.
            str_tmp = buildSummaryHtml(
                DateTimeUtil.fromTagged(str_t1),
                DateTimeUtil.fromTagged(str_t2), false);
            allLabel.setText(str_tmp);
        } else {
            allLabel.setText("");
        }
    }

    // buildSummaryHtml
    private String buildSummaryHtml(final CalendarDate d1, final CalendarDate d2,
        final boolean showRemaining)	{

        // Every getResult below reads the state left by this call, so computeStats must run first
        // for d1 to d2.
        statsCalculator.computeStats(d1, d2, null);

        StatAccumulator s1 = statsCalculator.getResult("GeneralRecord Count");
        StatAccumulator measureTime = statsCalculator.getResult("CardiovascularTotal Time");
        StatAccumulator s3 = statsCalculator.getResult("Weight TrainingTotal Time");
        StatAccumulator statsDistance = statsCalculator.getResult("CardiovascularDistance");
        StatAccumulator statsWeight = statsCalculator.getResult("MeasurementsWeight");
        StatAccumulator cardiovascularWorkouts = statsCalculator.getResult("CardiovascularWorkout Count");
        StatAccumulator weightLiftingWorkouts = statsCalculator.getResult("Weight TrainingWorkout Count");

        // Days Missed is this weeksBetween count minus the days holding a record, e.g. 5 and 3
        // give 2.
        int weeks = DateTimeUtil.weeksBetween(d1, d2);

        String tmpStoredDays = s1.days + "";
        String tmpMissedDays = (weeks - s1.days) + "";
        String tmpCardioWorkoutCount = cardiovascularWorkouts.total + "";
        String tmpWeightWorkoutCount = weightLiftingWorkouts.total + "";
        // Adds the cardio and weight training totals and casts to int, so 4.0 and 2.0 show as 6.
        String tmpWorkoutCount = (int)(cardiovascularWorkouts.total + weightLiftingWorkouts.total) + "";

        // Total workout time is cardio plus weight training Total Time, cast to int before
        // formatSeconds.
        String tmpWorkoutTime = DateTimeUtil.formatSeconds(
            (int)(measureTime.total + s3.total), false) + "";

        String tmpRemainDays = "-";
        // The subtraction runs before the concatenation because - and + bind left to right, so a
        // weeksBetween of 4 shows as 3.
        if(showRemaining)
            tmpRemainDays = DateTimeUtil.weeksBetween(selectedDate, d2)-1 + "";

        String tmpMinDistance = "-";
        String tmpMaxDistance = "-";
        String tmpTotalDistance = "-";

        // Distance and weight cells keep their dash unless the accumulator has data, so an empty
        // range shows no minimum, maximum, total or average.
        if(statsDistance.hasData) {
            tmpMaxDistance = NumberUtil.formatPadded(statsDistance.max, 3);
            tmpMinDistance = NumberUtil.formatPadded(statsDistance.min, 3);
            tmpTotalDistance = NumberUtil.formatPadded(statsDistance.total, 5);
        }

        String tmpMinWeight = "-";
        String tmpMaxWeight = "-";
        String tmpAvgWeight = "-";

        if(statsWeight.hasData) {
            tmpMinWeight = NumberUtil.formatPadded(statsWeight.min, 3);
            tmpMaxWeight = NumberUtil.formatPadded(statsWeight.max, 3);
            tmpAvgWeight = NumberUtil.formatPadded(statsWeight.average, 3);
        }

        // Writes each channel of the accent in hex, e.g. Color(143, 186, 228) gives 8f, ba and e4,
        // which become #8FBAE4.
        Color bc = theme.accent;
        String lightColor = Integer.toString(bc.getRed(), 16);
        lightColor += Integer.toString(bc.getGreen(), 16);
        lightColor += Integer.toString(bc.getBlue(), 16);
        lightColor = ("#" + lightColor).toUpperCase();

        // The table is 140 wide (80 + 60); the date header and the workout and weight rows take
        // the accent background, while the day and distance rows keep the white body.
        String r = "<html><body bgcolor=\"#FFFFFF\" vlink=\"#0000FF\"><table width=\"140\" border=\"0\" "
            + "align=\"center\" cellpadding=\"2\" cellspacing=\"0\"><tr>"
            + "<td colspan=\"2\" bgcolor=\"" + lightColor + "\" height=\"10\"><font color=\"#000000\" "
            + "face=\"Dialog\" size=\"2\">" + DateTimeUtil.toShortDate(d1) + " to " + DateTimeUtil.toShortDate(d2) + "</tr><tr>"
            + "<td width=\"80\"><font face=\"Dialog\" size=\"2\">Days Stored:</font></td><td "
            + "width=\"60\"><font face=\"Dialog\" size=\"2\">" + tmpStoredDays + "</font></td></tr><tr>"
            + "<td width=\"80\"><font face=\"Dialog\" size=\"2\">Days Missed:</font></td><td "
            + "width=\"60\"><font face=\"Dialog\" size=\"2\">" + tmpMissedDays + "</font></td></tr><tr>"
            + "<td width=\"80\"><font face=\"Dialog\" size=\"2\">Days Left:</font></td><td "
            + "width=\"60\"><font face=\"Dialog\" size=\"2\">" + tmpRemainDays + "</font></td></tr><tr>"
            + "<td width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">C. "
            + "Workouts:</font></td><td width=\"60\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" "
            + "size=\"2\">" + tmpCardioWorkoutCount + "</font></td></tr><tr>"
            + "<td width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">W. "
            + "Workouts:</font></td><td width=\"60\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" "
            + "size=\"2\">" + tmpWeightWorkoutCount + "</font></td></tr><tr>"
            + "<td width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">"
            + "Workouts:</font></td><td width=\"60\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" "
            + "size=\"2\">" + tmpWorkoutCount + "</font></td></tr><tr><td "
            + "width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">Workout "
            + "Time:</font></td><td "
           + "width=\"60\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">" + tmpWorkoutTime + "</font></td></tr><tr><td "
            + "width=\"80\"><font face=\"Dialog\" size=\"2\">Min. Distance:</font></td><td "
            + "width=\"60\"><font face=\"Dialog\" size=\"2\">" + tmpMinDistance + "</font></td></tr><tr><td "
            + "width=\"80\"><font face=\"Dialog\" size=\"2\">Max. Distance:</font></td><td "
            + "width=\"60\"><font face=\"Dialog\" size=\"2\">" + tmpMaxDistance + "</font></td></tr><tr><td "
            + "width=\"80\"><font face=\"Dialog\" size=\"2\">Total Distance:</font></td><td "
            + "width=\"60\"><font face=\"Dialog\" size=\"2\">" + tmpTotalDistance + "</font></td></tr><tr><td "
            + "width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">Min. "
            + "Weight:</font></td><td width=\"60\" bgcolor=\"" + lightColor + "\"><font "
            + "face=\"Dialog\" size=\"2\">" + tmpMinWeight + "</font></td></tr><tr><td "
            + "width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">Max. "
            + "Weight:</font></td><td width=\"60\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" "
            + "size=\"2\">" + tmpMaxWeight + "</font></td></tr><tr>"
            + "<td width=\"80\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" size=\"2\">Avg. "
            + "Weight:</font></td><td width=\"60\" bgcolor=\"" + lightColor + "\"><font face=\"Dialog\" "
            + "size=\"2\">" + tmpAvgWeight + "</font></td></tr></table></body></html>";

        return(r);
    }

    // ---------------------------------------------------------------
    // applyTheme
    public final void applyTheme() {
        // Stores the host's theme for buildSummaryHtml; HTML already in the labels keeps its old
        // accent until the next refresh.
        theme = host.colorTheme;

        Color c, lc;

        // The outer parts get background, while the three HTML labels get contentBackground.
        c = theme.background;
        lc = theme.contentBackground;

        setBackground(c);
        headerPanel.setBackground(c);
        closePanel.setBackground(c);
        closeButton.setBackground(c);
        titleLabel.setBackground(c);

        tabs.setBackground(c);
        weekScroll.setBackground(c);
        weekLabel.setBackground(lc);
        monthScroll.setBackground(c);
        monthLabel.setBackground(lc);
        allScroll.setBackground(c);
        allLabel.setBackground(lc);
    }

    // ---------------------------------------------------------------
    // refreshAll
    public final void refreshAll() {
        // Rebuilds all three tabs, each with its own computeStats pass over its range.
        refreshWeek();
        refreshMonth();
        refreshAllTab();
    }
}
