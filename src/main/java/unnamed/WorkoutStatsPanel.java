/*
 * Builds a Swing tab that compiles statistics on one chosen field for each entry of a selected
 * series over a date range, and shows them in a table. The constructor stacks three strips,
 * restores the saved choices from the profile's report settings, and installs the table model. The
 * header strip holds the selection controls and date combos, the middle strip holds the scrolling
 * table, and the status strip holds a progress bar, Stop, the filter switch and Settings.
 * startCalculation loads the raw entries of the series, fixes startDate and endDate, and starts a
 * one-shot timer. refreshTable later picks each StatsCalculator's summary for the category and
 * field, sorts them and writes up to 1000 text rows into statsModel. Package-level static methods
 * take the panel as an argument and act on its controls and fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Most controls and state fields are package-private, so the static methods below and other
 * classes in the package that are handed the panel can read and set them directly.
 */
public final class WorkoutStatsPanel extends JPanel {
    private ButtonGroup timeFilterGroup;
    private JLabel filterLabel;
    private JPanel closePanel;
    private JButton closeButton;
    JComboBox categoryCombo;
    JComboBox fieldCombo;
    private JPanel topPanel;
    private JLabel toLabel;
    private JPanel dateRangePanel;
    JComboBox rangeCombo;
    JComboBox endDayCombo;
    JComboBox endMonthCombo;
    JComboBox endYearCombo;
    private JRadioButton offButton;
    JRadioButton onButton;
    private JPanel filterPanel;
    private JButton settingsButton;
    private JPanel bottomPanel;
    JButton goButton;
    JComboBox seriesCombo;
    private JLabel noteLabel;
    private JPanel notePanel;
    private JPanel controlsPanel;
    private JPanel graphHolder;
    private JPanel stopPanel;
    JComboBox startDayCombo;
    JComboBox startMonthCombo;
    JComboBox startYearCombo;
    private JPanel tablePanel;
    JComboBox sortCombo;
    private JPanel headerPanel;
    /**
     * Table whose showHint flag startCalculation turns off once a run begins.
     */
    HintTable dataTable;
    private JScrollPane tableScrollPane;
    private JButton stopButton;
    private final int baseYear = 2007;
    private final int maxRows = 1000;
    private final int columnTotal = 7;
    private final int rowHeight = 17;
    private final int minHeight = 64;
    private final int frameWidth = 612;
    private final int frameHeight = 792;
    /**
     * Field lists for each category. The constructor sorts every array except this one in place;
     * categorySelectionChanged merges this one with muscle-group and exercise names and sorts the
     * merged copy instead.
     */
    String[] weightTrainingFields = new String[]{"Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature"};
    String[] cardioFields = new String[]{"Start Time", "Total Time", "Distance", "Laps/Steps", "Pace", "Average Speed", "Maximum Speed", "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Competition"};
    String[] nutritionFields = new String[]{"Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water"};
    String[] measurementFields = new String[]{"Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep"};
    String[] medicalFields = new String[]{"Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides", "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "BS Med Breakfast", "BS Med Lunch", "BS Med Dinner", "BS Med Additional", "Injuries"};
    /**
     * General has a single field, so its combo list holds one entry.
     */
    String[] generalFields = new String[]{"Weather"};
    /**
     * Main window that supplies the colour theme, the cursors and tab closing, and parents the
     * dialogs.
     */
    MainWindow2 mainFrame = null;
    /**
     * Data source for the series group list, the exercise groups, the searched entries and the
     * journal's first key.
     */
    Database session = null;
    /**
     * Settings object taken from the profile; sortEntries and rangeSelectionChanged write the
     * current choices back into it, and the constructor reads them from it.
     */
    ReportSettings2 reportSettings = null;
    private DateTimeUtil dateUtils = null;
    private NumberUtil numberFormatter = null;
    /**
     * Backing cells for the table: 1000 rows of 7 strings, rebuilt on each refreshTable call; only
     * the first rowCount rows are passed to the model as filled.
     */
    String[][] tableRows = null;
    private int rowCount = 0;
    /**
     * Model installed by configureTable; loadRows receives a row array and the number of filled
     * rows, and is called with null and 0 before any rows exist.
     */
    StatsTableModel2 statsModel = null;
    /**
     * Maps a field name followed by an integer level to a display word; refreshTable builds the
     * key by appending the truncated minimum, maximum or average.
     */
    private Hashtable labelMap = null;
    /**
     * Criteria from the cardio filter dialog; seeded from the settings and written back to them in
     * sortEntries.
     */
    FilterCriteria entryFilter = null;
    /**
     * StatsCalculator objects, each holding StatSummary values keyed by category name followed by
     * field name. It stays null until startCalculation first runs, and while it is null
     * refreshTable does nothing.
     */
    Vector entries = null;
    /**
     * StatSummary values picked from entries for the current category and field, in display order
     * once sortEntries has sorted them.
     */
    private Vector filteredEntries = null;
    /**
     * Result of the series search in startCalculation; totalCount is set to its size.
     */
    Vector rawEntries = null;
    /**
     * Today's date as taken when a calculation starts; startDate and endDate are both derived from
     * it.
     */
    CalendarDate nowRange = null;
    CalendarDate startDate = null;
    CalendarDate endDate = null;
    private String category = null;
    private String field = null;
    /**
     * Progress bar shown in the status strip; reset when the panel is built and at each
     * calculation start.
     */
    ProgressBarPanel graph = null;
    /**
     * Replaced by a new timer on every startRefreshTimer call.
     */
    private Timer refreshTimer = null;
    private NextRecordAction refreshListener = null;
    /**
     * startCalculation resets processedCount to 0 and sets totalCount to the number of raw
     * entries.
     */
    int processedCount = 0;
    int totalCount = 0;
    /**
     * Copy of the On radio button's state, refreshed in startCalculation and again in sortEntries.
     */
    boolean filterOn = false;
    /**
     * Set true by startCalculation and cleared by stopCalculation.
     */
    boolean running = true;
    /**
     * refreshTable does nothing while this is false; it starts false.
     */
    boolean ready = false;

    /**
     * The profile must carry stats settings with start and end dates in 1990 to 2030, or restoring
     * the date combos throws. Listeners are attached while the combos are built, so the
     * programmatic selections below can already fire them.
     */
    public WorkoutStatsPanel(MainWindow2 mainFrame, Database session, PersonRecord2 profile) {
        this.mainFrame = mainFrame;
        this.session = session;
        this.numberFormatter = new NumberUtil();
        this.dateUtils = new DateTimeUtil();
        // restoreDateSelections and the later selections read these settings, so they must not be
        // null.
        this.reportSettings = profile.userPrefs.staSettings;
        // Display labels for fields stored as numeric levels, keyed by field name plus level.
        this.labelMap = new Hashtable();
        this.labelMap.put("Difficulty1", "Easy");
        this.labelMap.put("Difficulty2", "Moderate");
        this.labelMap.put("Difficulty3", "Hard");
        this.labelMap.put("Workout Rating1", "Poor");
        this.labelMap.put("Workout Rating2", "Good");
        this.labelMap.put("Workout Rating3", "Excellent");
        this.labelMap.put("Competition1", "No");
        this.labelMap.put("Competition2", "Yes");
        this.labelMap.put("Weather5", "Sunny");
        this.labelMap.put("Weather4", "Partly Sunny");
        this.labelMap.put("Weather3", "Cloudy");
        this.labelMap.put("Weather2", "Rain");
        this.labelMap.put("Weather1", "Snow");
        this.labelMap.put("Wind Speed1", "Calm");
        this.labelMap.put("Wind Speed2", "L. Air");
        this.labelMap.put("Wind Speed3", "L. Breeze");
        this.labelMap.put("Wind Speed4", "G. Breeze");
        this.labelMap.put("Wind Speed5", "M. Breeze");
        this.labelMap.put("Wind Speed6", "F. Breeze");
        this.labelMap.put("Wind Speed7", "S. Breeze");
        this.labelMap.put("Wind Speed8", "N. Gale");
        this.labelMap.put("Injuries1", "No");
        this.labelMap.put("Injuries2", "Yes");
        this.timeFilterGroup = new ButtonGroup();
        this.headerPanel = new JPanel();
        this.controlsPanel = new JPanel();
        this.topPanel = new JPanel();
        this.rangeCombo = new JComboBox<>();
        this.categoryCombo = new JComboBox<>();
        this.fieldCombo = new JComboBox<>();
        this.seriesCombo = new JComboBox<>();
        this.sortCombo = new JComboBox<>();
        this.goButton = new JButton();
        this.closePanel = new JPanel();
        this.closeButton = new JButton();
        this.dateRangePanel = new JPanel();
        this.startMonthCombo = new JComboBox<>();
        this.startDayCombo = new JComboBox<>();
        this.startYearCombo = new JComboBox<>();
        this.toLabel = new JLabel();
        this.endMonthCombo = new JComboBox<>();
        this.endDayCombo = new JComboBox<>();
        this.endYearCombo = new JComboBox<>();
        this.tablePanel = new JPanel();
        this.tableScrollPane = new JScrollPane();
        this.dataTable = new HintTable();
        this.bottomPanel = new JPanel();
        this.notePanel = new JPanel();
        this.noteLabel = new JLabel();
        this.stopPanel = new JPanel();
        this.graphHolder = new JPanel();
        this.stopButton = new JButton();
        this.filterPanel = new JPanel();
        this.filterLabel = new JLabel();
        this.onButton = new JRadioButton();
        this.offButton = new JRadioButton();
        this.settingsButton = new JButton();
        this.setFont(new Font("Dialog", 0, 11));
        // BoxLayout with axis 1 (Y_AXIS) stacks the header, the table area and the status strip
        // from top to bottom. The header's fixed 50-pixel height and the status strip's 30-pixel
        // height leave the rest to the table.
        this.setLayout(new BoxLayout(this, 1));
        this.headerPanel.setBackground(new Color(153, 204, 255));
        this.headerPanel.setFont(new Font("Dialog", 0, 11));
        // A maximum width of 32767 lets BoxLayout stretch the header across the panel while its
        // height stays at 50.
        this.headerPanel.setMaximumSize(new Dimension(32767, 50));
        this.headerPanel.setMinimumSize(new Dimension(10, 50));
        this.headerPanel.setPreferredSize(new Dimension(32767, 50));
        // Two rows of equal height: the control row on top and the date row beneath, 25 pixels
        // each within the 50-pixel header.
        this.headerPanel.setLayout(new GridLayout(2, 1));
        this.topPanel.setBackground(new Color(143, 186, 228));
        this.topPanel.setBorder(BorderFactory.createBevelBorder(1));
        this.topPanel.setFont(new Font("Dialog", 0, 11));
        this.topPanel.setMaximumSize(new Dimension(32767, 25));
        this.topPanel.setMinimumSize(new Dimension(10, 25));
        this.topPanel.setPreferredSize(new Dimension(32767, 25));
        this.topPanel.setLayout(new BorderLayout());
        this.controlsPanel.setMinimumSize(new Dimension(545, 25));
        this.controlsPanel.setPreferredSize(new Dimension(545, 25));
        // FlowLayout alignment 1 is CENTER, and with no gaps the combos and the Go button sit side
        // by side in the middle.
        this.controlsPanel.setLayout(new FlowLayout(1, 0, 0));
        this.rangeCombo.setFont(new Font("Lucida Grande", 0, 11));
        // These labels must match the strings compared in dateRangeFor, resolveRange and
        // rangeSelectionChanged. A renamed label falls back to a 30-day start and a today end, and
        // it would no longer enable the date combos.
        this.rangeCombo.setModel(new DefaultComboBoxModel(new String[]{"Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months", "Last 6 Months", "Last Year", "Range Below"}));
        this.rangeCombo.setToolTipText("Specifies date range to include in table.");
        this.rangeCombo.setMaximumSize(new Dimension(125, 22));
        this.rangeCombo.setMinimumSize(new Dimension(125, 22));
        this.rangeCombo.setPreferredSize(new Dimension(125, 22));
        this.rangeCombo.addActionListener(new ExpandAllListener(this));
        this.controlsPanel.add(this.rangeCombo);
        this.categoryCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.categoryCombo.setModel(new DefaultComboBoxModel(new String[]{"Nutrition", "Weight Training", "Cardiovascular", "Measurements", "Medical", "General"}));
        // Index 3 is Measurements, which matches the field list loaded near the end of the
        // constructor.
        this.categoryCombo.setSelectedIndex(3);
        this.categoryCombo.setToolTipText("Specifies the category or categories to be included in the statistics table.");
        this.categoryCombo.setMaximumSize(new Dimension(135, 22));
        this.categoryCombo.setMinimumSize(new Dimension(135, 22));
        this.categoryCombo.setPreferredSize(new Dimension(135, 22));
        this.categoryCombo.addActionListener(new OpenListener(this));
        this.controlsPanel.add(this.categoryCombo);
        this.fieldCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.fieldCombo.setToolTipText("Specifies data field to graph.");
        this.fieldCombo.setAutoscrolls(true);
        this.fieldCombo.setMaximumSize(new Dimension(165, 22));
        this.fieldCombo.setMinimumSize(new Dimension(165, 22));
        this.fieldCombo.setPreferredSize(new Dimension(165, 22));
        this.fieldCombo.addActionListener(new ShowListener(this));
        this.controlsPanel.add(this.fieldCombo);
        this.seriesCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.seriesCombo.setMaximumRowCount(16);
        this.seriesCombo.setMaximumSize(new Dimension(150, 22));
        this.seriesCombo.setMinimumSize(new Dimension(150, 22));
        this.seriesCombo.setPreferredSize(new Dimension(150, 22));
        this.controlsPanel.add(this.seriesCombo);
        this.sortCombo.setFont(new Font("Lucida Grande", 0, 11));
        // The trailing blank item, like Sort by % Change, falls into the last branch of
        // sortEntries and uses the percent-change order.
        this.sortCombo.setModel(new DefaultComboBoxModel(new String[]{"Sort by Total", "Sort by % Change", "Sort by Minimum", "Sort by Maximum", "Sort by Average", "Sort by # Entries", " "}));
        this.sortCombo.setToolTipText("Specifies the category or categories to be included in the statistics table.");
        this.sortCombo.setMaximumSize(new Dimension(150, 22));
        this.sortCombo.setMinimumSize(new Dimension(150, 22));
        this.sortCombo.setPreferredSize(new Dimension(150, 22));
        this.sortCombo.addActionListener(new HideListener(this));
        this.controlsPanel.add(this.sortCombo);
        this.goButton.setBackground(new Color(143, 186, 228));
        this.goButton.setFont(new Font("Lucida Grande", 0, 11));
        this.goButton.setText("Go");
        this.goButton.setToolTipText("Add cardiovascular workout sub-types.");
        this.goButton.setAlignmentX(0.5F);
        this.goButton.setHorizontalTextPosition(0);
        this.goButton.setMargin(new Insets(0, 0, 0, 0));
        this.goButton.setMaximumSize(new Dimension(65, 25));
        this.goButton.setMinimumSize(new Dimension(65, 25));
        this.goButton.setPreferredSize(new Dimension(65, 25));
        this.goButton.addActionListener(new ZoomInListener2(this));
        this.controlsPanel.add(this.goButton);
        this.topPanel.add(this.controlsPanel, "Center");
        this.closePanel.setBackground(new Color(143, 186, 228));
        this.closePanel.setFont(new Font("Dialog", 0, 11));
        this.closePanel.setMaximumSize(new Dimension(16, 21));
        this.closePanel.setMinimumSize(new Dimension(16, 21));
        this.closePanel.setPreferredSize(new Dimension(16, 21));
        // FlowLayout alignment 2 is RIGHT, and with 1-pixel gaps it keeps the close icon at the
        // right edge of the control row.
        this.closePanel.setLayout(new FlowLayout(2, 1, 1));
        this.closeButton.setBackground(new Color(143, 186, 228));
        this.closeButton.setFont(new Font("Dialog", 0, 11));
        // getResource returns null for an image absent from the classpath, and ImageIcon then
        // throws, so all three icon files must ship with the application.
        this.closeButton.setIcon(new ImageIcon(this.getClass().getResource("/images/tabPanelCloseIcon.png")));
        this.closeButton.setToolTipText("");
        this.closeButton.setBorderPainted(false);
        this.closeButton.setContentAreaFilled(false);
        this.closeButton.setFocusPainted(false);
        this.closeButton.setMargin(new Insets(0, 0, 0, 0));
        this.closeButton.setMaximumSize(new Dimension(15, 15));
        this.closeButton.setMinimumSize(new Dimension(15, 15));
        this.closeButton.setPreferredSize(new Dimension(15, 15));
        this.closeButton.setPressedIcon(new ImageIcon(this.getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        this.closeButton.setRequestFocusEnabled(false);
        this.closeButton.setRolloverIcon(new ImageIcon(this.getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        this.closeButton.addActionListener(new ZoomOutListener2(this));
        this.closePanel.add(this.closeButton);
        this.topPanel.add(this.closePanel, "East");
        this.headerPanel.add(this.topPanel);
        this.dateRangePanel.setBackground(new Color(143, 186, 228));
        this.dateRangePanel.setBorder(BorderFactory.createBevelBorder(1));
        this.dateRangePanel.setFont(new Font("Dialog", 0, 11));
        this.dateRangePanel.setMaximumSize(new Dimension(32767, 21));
        this.dateRangePanel.setMinimumSize(new Dimension(180, 21));
        this.dateRangePanel.setPreferredSize(new Dimension(180, 21));
        this.dateRangePanel.setLayout(new FlowLayout(1, 0, 0));
        this.startMonthCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.startMonthCombo.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        this.startMonthCombo.setToolTipText("Specifies starting date.");
        this.startMonthCombo.setMaximumSize(new Dimension(75, 22));
        this.startMonthCombo.setMinimumSize(new Dimension(75, 22));
        this.startMonthCombo.setPreferredSize(new Dimension(75, 22));
        this.startMonthCombo.addActionListener(new RecalcListener(this));
        this.dateRangePanel.add(this.startMonthCombo);
        this.startDayCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.startDayCombo.setToolTipText("Specifies starting date.");
        this.startDayCombo.setMaximumSize(new Dimension(65, 22));
        this.startDayCombo.setMinimumSize(new Dimension(65, 22));
        this.startDayCombo.setPreferredSize(new Dimension(65, 22));
        this.startDayCombo.addActionListener(new WorkoutStatsStaticActionListener(this));
        this.dateRangePanel.add(this.startDayCombo);
        this.startYearCombo.setFont(new Font("Lucida Grande", 0, 11));
        // Adding a year at the top of either year list shifts every index that
        // restoreDateSelections computes from 2030.
        this.startYearCombo.setModel(new DefaultComboBoxModel(new String[]{"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
        this.startYearCombo.setToolTipText("Specifies starting date.");
        this.startYearCombo.setMaximumSize(new Dimension(80, 22));
        this.startYearCombo.setMinimumSize(new Dimension(80, 22));
        this.startYearCombo.setPreferredSize(new Dimension(80, 22));
        this.startYearCombo.addActionListener(new WorkoutStatsActionListener(this));
        this.dateRangePanel.add(this.startYearCombo);
        this.toLabel.setBackground(new Color(143, 186, 228));
        this.toLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.toLabel.setHorizontalAlignment(0);
        this.toLabel.setText("To:");
        this.toLabel.setMaximumSize(new Dimension(80, 16));
        this.toLabel.setMinimumSize(new Dimension(80, 16));
        this.toLabel.setPreferredSize(new Dimension(80, 16));
        this.dateRangePanel.add(this.toLabel);
        this.endMonthCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.endMonthCombo.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        this.endMonthCombo.setToolTipText("Specifies ending date.");
        this.endMonthCombo.setMaximumSize(new Dimension(75, 22));
        this.endMonthCombo.setMinimumSize(new Dimension(75, 22));
        this.endMonthCombo.setPreferredSize(new Dimension(75, 22));
        this.endMonthCombo.addActionListener(new RefreshListener(this));
        this.dateRangePanel.add(this.endMonthCombo);
        this.endDayCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.endDayCombo.setToolTipText("Specifies ending date.");
        this.endDayCombo.setMaximumSize(new Dimension(65, 22));
        this.endDayCombo.setMinimumSize(new Dimension(65, 22));
        this.endDayCombo.setPreferredSize(new Dimension(65, 22));
        this.endDayCombo.addActionListener(new ClearListener2(this));
        this.dateRangePanel.add(this.endDayCombo);
        this.endYearCombo.setFont(new Font("Lucida Grande", 0, 11));
        this.endYearCombo.setModel(new DefaultComboBoxModel(new String[]{"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
        this.endYearCombo.setToolTipText("Specifies ending date.");
        this.endYearCombo.setMaximumSize(new Dimension(80, 22));
        this.endYearCombo.setMinimumSize(new Dimension(80, 22));
        this.endYearCombo.setPreferredSize(new Dimension(80, 22));
        this.endYearCombo.addActionListener(new ReloadListener(this));
        this.dateRangePanel.add(this.endYearCombo);
        this.headerPanel.add(this.dateRangePanel);
        this.add(this.headerPanel);
        this.tablePanel.setBackground(new Color(153, 204, 255));
        this.tablePanel.setFont(new Font("Dialog", 0, 11));
        this.tablePanel.setMinimumSize(new Dimension(100, 50));
        // A preferred size of 32767 in both directions lets the table area take all the space the
        // fixed-height strips leave.
        this.tablePanel.setPreferredSize(new Dimension(32767, 32767));
        this.tablePanel.setLayout(new BorderLayout());
        this.tableScrollPane.setBackground(new Color(143, 186, 228));
        this.tableScrollPane.setBorder(null);
        this.tableScrollPane.setFont(new Font("Lucida Grande", 0, 11));
        // Placeholder 4x4 model; configureTable replaces it with statsModel before the constructor
        // returns.
        this.dataTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.dataTable.setFont(new Font("Lucida Grande", 0, 11));
        this.dataTable.setGridColor(Color.lightGray);
        this.dataTable.addMouseListener(new ChartMouseAdapter(this));
        this.tableScrollPane.setViewportView(this.dataTable);
        this.tablePanel.add(this.tableScrollPane, "Center");
        this.add(this.tablePanel);
        this.bottomPanel.setBackground(new Color(143, 186, 228));
        this.bottomPanel.setFont(new Font("Dialog", 0, 11));
        this.bottomPanel.setMaximumSize(new Dimension(32767, 30));
        this.bottomPanel.setMinimumSize(new Dimension(100, 30));
        this.bottomPanel.setPreferredSize(new Dimension(32767, 30));
        this.bottomPanel.setLayout(new BorderLayout());
        this.notePanel.setBackground(new Color(143, 186, 228));
        this.notePanel.setFont(new Font("Dialog", 0, 11));
        this.notePanel.setMaximumSize(new Dimension(350, 21));
        this.notePanel.setMinimumSize(new Dimension(100, 21));
        this.notePanel.setPreferredSize(new Dimension(350, 21));
        // FlowLayout alignment 0 is LEFT; 10 and 8 are the horizontal and vertical gaps.
        this.notePanel.setLayout(new FlowLayout(0, 10, 8));
        this.noteLabel.setBackground(new Color(143, 186, 228));
        this.noteLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.noteLabel.setText("<html><body><u>Note</u>:&nbsp; Table only includes users who recorded specified data.</body></html>\n\n\n\n\n");
        this.noteLabel.setVerticalAlignment(1);
        this.noteLabel.setMaximumSize(new Dimension(350, 16));
        this.noteLabel.setMinimumSize(new Dimension(100, 16));
        this.noteLabel.setPreferredSize(new Dimension(350, 16));
        this.notePanel.add(this.noteLabel);
        this.bottomPanel.add(this.notePanel, "West");
        this.stopPanel.setBackground(new Color(143, 186, 228));
        this.stopPanel.setFont(new Font("Dialog", 0, 11));
        this.stopPanel.setMaximumSize(new Dimension(500, 21));
        this.stopPanel.setMinimumSize(new Dimension(50, 21));
        this.stopPanel.setPreferredSize(new Dimension(150, 21));
        this.stopPanel.setLayout(new FlowLayout(1, 0, 0));
        this.graphHolder.setMaximumSize(new Dimension(500, 16));
        this.graphHolder.setMinimumSize(new Dimension(30, 16));
        this.graphHolder.setPreferredSize(new Dimension(150, 16));
        this.graphHolder.setLayout(new BorderLayout());
        // Empty here; the constructor adds the progress bar to its centre after the theme colours
        // are applied.
        this.stopPanel.add(this.graphHolder);
        this.stopButton.setBackground(new Color(143, 186, 228));
        this.stopButton.setFont(new Font("Lucida Grande", 0, 11));
        this.stopButton.setText("Stop");
        this.stopButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
        this.stopButton.setHorizontalTextPosition(0);
        this.stopButton.addActionListener(new SaveListener2(this));
        this.stopPanel.add(this.stopButton);
        this.bottomPanel.add(this.stopPanel, "Center");
        this.filterPanel.setBackground(new Color(143, 186, 228));
        this.filterPanel.setFont(new Font("Dialog", 0, 11));
        this.filterPanel.setMaximumSize(new Dimension(300, 21));
        this.filterPanel.setMinimumSize(new Dimension(100, 21));
        this.filterPanel.setPreferredSize(new Dimension(300, 21));
        this.filterPanel.setLayout(new FlowLayout(2, 0, 0));
        this.filterLabel.setBackground(new Color(143, 186, 228));
        this.filterLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.filterLabel.setHorizontalAlignment(0);
        this.filterLabel.setText("Cardio. Filter:");
        this.filterLabel.setMaximumSize(new Dimension(95, 16));
        this.filterLabel.setMinimumSize(new Dimension(95, 16));
        this.filterLabel.setPreferredSize(new Dimension(95, 16));
        this.filterPanel.add(this.filterLabel);
        this.onButton.setBackground(new Color(143, 186, 228));
        // On and Off share timeFilterGroup, so selecting one clears the other, and
        // onButton.isSelected() alone decides filterOn.
        this.timeFilterGroup.add(this.onButton);
        this.onButton.setFont(new Font("Lucida Grande", 0, 11));
        this.onButton.setText("On");
        this.onButton.setMaximumSize(new Dimension(50, 21));
        this.onButton.setMinimumSize(new Dimension(50, 21));
        this.onButton.setPreferredSize(new Dimension(50, 21));
        this.onButton.addActionListener(new PrintListener(this));
        this.filterPanel.add(this.onButton);
        this.offButton.setBackground(new Color(143, 186, 228));
        this.timeFilterGroup.add(this.offButton);
        this.offButton.setFont(new Font("Lucida Grande", 0, 11));
        // Off is the default until the saved settings are read near the end of the constructor.
        this.offButton.setSelected(true);
        this.offButton.setText("Off");
        this.offButton.setMaximumSize(new Dimension(55, 21));
        this.offButton.setMinimumSize(new Dimension(55, 21));
        this.offButton.setPreferredSize(new Dimension(55, 21));
        this.offButton.addActionListener(new ExportListener(this));
        this.filterPanel.add(this.offButton);
        this.settingsButton.setBackground(new Color(143, 186, 228));
        this.settingsButton.setFont(new Font("Lucida Grande", 0, 11));
        this.settingsButton.setText("Settings...");
        this.settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
        this.settingsButton.setHorizontalTextPosition(0);
        this.settingsButton.setMaximumSize(new Dimension(100, 29));
        this.settingsButton.setMinimumSize(new Dimension(100, 29));
        this.settingsButton.setPreferredSize(new Dimension(100, 29));
        this.settingsButton.addActionListener(new SortListener(this));
        this.filterPanel.add(this.settingsButton);
        this.bottomPanel.add(this.filterPanel, "East");
        this.add(this.bottomPanel);
        // Apply the colours of the main window's theme.
        ColorTheme theme = this.mainFrame.colorTheme;
        Color panelColor = theme.panelBackground;
        Color inputColor = theme.inputBackground;
        Color buttonColor = theme.buttonBackground;
        this.headerPanel.setBackground(panelColor);
        this.topPanel.setBackground(panelColor);
        this.rangeCombo.setBackground(inputColor);
        this.categoryCombo.setBackground(inputColor);
        this.closePanel.setBackground(panelColor);
        this.closeButton.setBackground(panelColor);
        this.dateRangePanel.setBackground(panelColor);
        this.startMonthCombo.setBackground(inputColor);
        this.startDayCombo.setBackground(inputColor);
        this.startYearCombo.setBackground(inputColor);
        this.toLabel.setBackground(panelColor);
        this.endMonthCombo.setBackground(inputColor);
        this.endDayCombo.setBackground(inputColor);
        this.endYearCombo.setBackground(inputColor);
        this.tablePanel.setBackground(panelColor);
        this.tableScrollPane.setBackground(panelColor);
        this.bottomPanel.setBackground(panelColor);
        this.notePanel.setBackground(panelColor);
        this.noteLabel.setBackground(panelColor);
        this.filterPanel.setBackground(panelColor);
        this.filterLabel.setBackground(panelColor);
        this.onButton.setBackground(panelColor);
        this.offButton.setBackground(panelColor);
        this.settingsButton.setBackground(buttonColor);
        this.goButton.setBackground(buttonColor);
        this.stopButton.setBackground(buttonColor);
        this.controlsPanel.setBackground(panelColor);
        this.stopPanel.setBackground(panelColor);
        this.graphHolder.setBackground(panelColor);
        // The arrays are sorted in place, so the stored lists stay alphabetical for every later
        // combo model built from them.
        Arrays.sort(this.cardioFields);
        Arrays.sort(this.nutritionFields);
        Arrays.sort(this.measurementFields);
        Arrays.sort(this.medicalFields);
        Arrays.sort(this.generalFields);
        // Load the Measurements list so it matches the category preselected at index 3.
        this.fieldCombo.setModel(new DefaultComboBoxModel(this.measurementFields));
        // Index 2 is Last 30 Days. It stays selected if the saved label below is not in the list,
        // because a non-editable combo ignores an item it does not contain.
        this.rangeCombo.setSelectedIndex(2);
        this.categoryCombo.setSelectedIndex(3);
        this.fieldCombo.setSelectedIndex(0);
        // Must come after the month and year models exist, since it selects indices in them.
        this.restoreDateSelections();
        Vector vector;
        vector = this.session.profiles.getGroupList();
        // The series choices come from the group list; startCalculation searches with the one
        // selected here.
        this.seriesCombo.setModel(new DefaultComboBoxModel(vector));
        // Restore the saved category and range; each selection can fire the listener attached to
        // that combo earlier.
        this.categoryCombo.setSelectedItem(this.reportSettings.group);
        this.rangeCombo.setSelectedItem(this.reportSettings.dateRangeLabel);
        // Exactly one of the pair ends up selected, because the ButtonGroup clears the other.
        if (this.reportSettings.isShowAverages()) {
            this.onButton.setSelected(true);
        } else {
            this.offButton.setSelected(true);
        }
        this.entryFilter = this.reportSettings.filter;
        this.graph = new ProgressBarPanel();
        this.graph.reset();
        this.graphHolder.add(this.graph, "Center");
        // Created once and reused by every timer that startRefreshTimer builds.
        this.refreshListener = new NextRecordAction(this);
        // Installs statsModel, which the next call needs.
        this.configureTable();
        this.statsModel.loadRows((String[][])null, 0);
    }

    /**
     * Schedules one run of refreshListener about 10 ms later on the Swing event thread.
     * setRepeats(false) stops the timer from firing again, so any further run needs another call
     * to this method.
     */
    final void startRefreshTimer() {
        this.refreshTimer = new Timer(10, this.refreshListener);
        this.refreshTimer.setRepeats(false);
        this.refreshTimer.start();
    }

    /**
     * Captures the current category, field, sort choice and filter switch and writes them into the
     * report settings. It then rebuilds filteredEntries with one StatSummary for each
     * StatsCalculator that has a value under category plus field; for example, Measurements and
     * Weight give the key MeasurementsWeight. Calculators without that key are left out, so the
     * table lists only entries that recorded the field.
     */
    private void sortEntries() {
        this.category = (String)this.categoryCombo.getSelectedItem();
        this.field = (String)this.fieldCombo.getSelectedItem();
        String selectedItem;
        selectedItem = (String)this.sortCombo.getSelectedItem();
        this.filterOn = this.onButton.isSelected();
        this.reportSettings.group = this.category;
        // The panel's start date is stored as the settings' endDate and its end date as startDate.
        // restoreDateSelections reads them back the same crosswise way, so each date returns to
        // the combos it came from.
        this.reportSettings.endDate = this.startDate;
        this.reportSettings.startDate = this.endDate;
        this.reportSettings.setShowAverages(this.filterOn);
        this.reportSettings.filter = this.entryFilter;
        // Sized for the case where every calculator matches; trimToSize drops the unused capacity
        // afterwards.
        this.filteredEntries = new Vector(this.entries.size());
        Enumeration enumeration = this.entries.elements();
        while(enumeration.hasMoreElements()) {
            StatsCalculator stats;
            stats = (StatsCalculator)enumeration.nextElement();
            String key;
            key = this.category + this.field;
            StatSummary summary;
            if ((summary = (StatSummary)stats.statsByKey.get(key)) != null) {
                this.filteredEntries.add(summary);
            }
        }

        this.filteredEntries.trimToSize();
        // Any label not matched here, including Sort by % Change and the blank item, uses
        // PercentChangeComparator.
        if (selectedItem.equals("Sort by # Entries")) {
            Collections.sort(this.filteredEntries, new CountComparator());
        } else if (selectedItem.equals("Sort by Minimum")) {
            Collections.sort(this.filteredEntries, new MinComparator());
        } else if (selectedItem.equals("Sort by Maximum")) {
            Collections.sort(this.filteredEntries, new MaxComparator());
        } else if (selectedItem.equals("Sort by Average")) {
            Collections.sort(this.filteredEntries, new AverageComparator());
        } else if (selectedItem.equals("Sort by Total")) {
            Collections.sort(this.filteredEntries, new SumComparator());
        } else {
            Collections.sort(this.filteredEntries, new PercentChangeComparator());
        }

    }

    /**
     * Rebuilds the table text from entries for the current choices and hands it to statsModel. Row
     * 0 shows the date span and row 1 shows the CATEGORY::FIELD title in upper case. These are
     * followed by one row per StatSummary in sorted order and, when the summed values exceed zero,
     * a blank row and a Group Total row.
     */
    final void refreshTable() {
        if(this.ready && this.entries != null) {
            this.sortEntries();
            // Scroll back to the top-left so the new title rows are in view.
            this.tableScrollPane.getHorizontalScrollBar().setValue(0);
            this.tableScrollPane.getVerticalScrollBar().setValue(0);
            // A fresh array on each call, so rows from an earlier fill never carry over; cells
            // that are never written stay null.
            this.tableRows = new String[1000][];

            int index;
            for(index = 0; index < 1000; ++index) {
                this.tableRows[index] = new String[7];
            }

            int rowIndex = 0;
            clearRow(this.tableRows[rowIndex]);
            this.tableRows[rowIndex][0] = DateTimeUtil.toDisplayString(this.startDate) + " to " + DateTimeUtil.toDisplayString(this.endDate);
            ++rowIndex;
            clearRow(this.tableRows[rowIndex]);
            // For example, Measurements and Weight give MEASUREMENTS::WEIGHT.
            this.tableRows[rowIndex][0] = (this.category + "::" + this.field).toUpperCase();
            ++rowIndex;
            String dash;
            double groupTotal;
            dash = "-";
            groupTotal = 0.0D;
            Enumeration enumeration;
            enumeration = this.filteredEntries.elements();
            while (enumeration.hasMoreElements()) {
                StatSummary summary = (StatSummary)enumeration.nextElement();
                // Columns: 0 label, 1 entry count, 2 to 4 minimum, maximum and average, 5 sum, 6
                // percent change. Each value cell starts as a dash until a branch below fills it.
                this.tableRows[rowIndex][0] = summary.label;
                this.tableRows[rowIndex][1] = dash;
                this.tableRows[rowIndex][2] = dash;
                this.tableRows[rowIndex][3] = dash;
                this.tableRows[rowIndex][4] = dash;
                this.tableRows[rowIndex][5] = dash;
                // Rows without recorded values keep the dashes and are overwritten by the next entry.
                if (summary == null || !summary.hasValue) {
                    continue;
                }

                // The count goes through the same two-decimal formatter as the other numbers.
                this.tableRows[rowIndex][1] = NumberUtil.formatDecimals(summary.count, 2);
                // Total Time and any field starting with Equipment (Time) hold durations in
                // seconds. They are formatted as times in all four value columns and summed into
                // the group total.
                if(!this.field.equals("Total Time") && !this.field.startsWith("Equipment (Time)")) {
                    if (this.field.equals("Pace")) {
                        this.tableRows[rowIndex][2] = DateTimeUtil.formatSeconds((int)summary.min, false);
                        this.tableRows[rowIndex][3] = DateTimeUtil.formatSeconds((int)summary.max, false);
                        this.tableRows[rowIndex][4] = DateTimeUtil.formatSeconds((int)summary.average, false);
                    } else if (this.field.equals("Start Time")) {
                        this.tableRows[rowIndex][2] = DateTimeUtil.formatSeconds((int)summary.min, true);
                        this.tableRows[rowIndex][3] = DateTimeUtil.formatSeconds((int)summary.max, true);
                        this.tableRows[rowIndex][4] = DateTimeUtil.formatSeconds((int)summary.average, true);
                    } else if (this.field.equals("Difficulty") || this.field.equals("Workout Rating") || this.field.equals("Weather") || this.field.equals("Wind Speed")) {
                        this.tableRows[rowIndex][2] = (String)this.labelMap.get(this.field + (int)summary.min);
                        this.tableRows[rowIndex][3] = (String)this.labelMap.get(this.field + (int)summary.max);
                        this.tableRows[rowIndex][4] = (String)this.labelMap.get(this.field + (int)summary.average);
                    } else if (this.field.indexOf("Count") >= 0) {
                        this.tableRows[rowIndex][5] = NumberUtil.formatDecimals(summary.sum, 2);
                        groupTotal += summary.sum;
                    } else {
                        this.tableRows[rowIndex][2] = NumberUtil.formatDecimals(summary.min, 2);
                        this.tableRows[rowIndex][3] = NumberUtil.formatDecimals(summary.max, 2);
                        this.tableRows[rowIndex][4] = NumberUtil.formatDecimals(summary.average, 2);
                        this.tableRows[rowIndex][6] = NumberUtil.formatDecimals(summary.percentChange, 2);
                        // Only additive values get a sum. Every Measurements and Medical field is
                        // skipped, and so is any field starting with Average, Maximum, E. Max,
                        // Temperature, Incline or Cadence. For example, Nutrition's Total Protein
                        // adds its sum to groupTotal, while Cardiovascular's Maximum Speed shows
                        // no sum.
                        if (!this.category.equals("Measurements") && !this.category.equals("Medical") && !this.field.startsWith("Average") && !this.field.startsWith("Maximum") && !this.field.startsWith("E. Max") && !this.field.startsWith("Temperature") && !this.field.startsWith("Incline") && !this.field.startsWith("Cadence")) {
                            this.tableRows[rowIndex][5] = NumberUtil.formatDecimals(summary.sum, 2);
                            groupTotal += summary.sum;
                        }
                    }
                } else {
                    this.tableRows[rowIndex][2] = DateTimeUtil.formatSeconds((int)summary.min, false);
                    this.tableRows[rowIndex][3] = DateTimeUtil.formatSeconds((int)summary.max, false);
                    this.tableRows[rowIndex][4] = DateTimeUtil.formatSeconds((int)summary.average, false);
                    this.tableRows[rowIndex][5] = DateTimeUtil.formatSeconds((int)summary.sum, false);
                    groupTotal += summary.sum;
                }

                ++rowIndex;
                // Leave room for the blank row and the group total.
                if (rowIndex >= 998) {
                    break;
                }
            }

            // When the loop stopped at 998, the blank row goes to 998 and the total to 999, ending
            // at 1000, the array's size. A total of zero or less adds no total rows.
            if (groupTotal > 0.0D) {
                clearRow(this.tableRows[rowIndex]);
                ++rowIndex;
                this.tableRows[rowIndex][0] = "Group Total:";
                // Any field name containing Time, such as Total Time, formats the total as a
                // duration.
                if (this.field.indexOf("Time") >= 0) {
                    this.tableRows[rowIndex][5] = DateTimeUtil.formatSeconds((int)groupTotal, false);
                } else {
                    this.tableRows[rowIndex][5] = NumberUtil.formatDecimals(groupTotal, 2);
                }

                ++rowIndex;
            }

            // rowCount is the number of filled rows, the same count the model receives.
            this.rowCount = rowIndex;
            this.statsModel.loadRows(this.tableRows, rowIndex);
        }
    }

    /**
     * Blanks every cell of one row to an empty string, so that row displays nothing instead of
     * null.
     */
    private static void clearRow(String[] row) {
        for(int i = 0; i < row.length; ++i) {
            row[i] = "";
        }

    }

    /**
     * Returns the first day of the chosen range, counting back from date so that date itself is
     * included. Last 7 Days subtracts 6, so for the 10th of a month the range starts on the 4th
     * and covers seven days. Range Below instead reads the start combos, taking month and day as
     * list index plus one. Any other label keeps the 30-day default.
     */
    private CalendarDate dateRangeFor(CalendarDate date) {
        CalendarDate result = DateTimeUtil.subtractDays(date, 29);
        String selectedItem = (String)this.rangeCombo.getSelectedItem();
        if (selectedItem.compareTo("Last 7 Days") == 0) {
            result = DateTimeUtil.subtractDays(date, 6);
        } else if (selectedItem.compareTo("Last 14 Days") == 0) {
            result = DateTimeUtil.subtractDays(date, 13);
        } else if (selectedItem.compareTo("Last 30 Days") == 0) {
            result = DateTimeUtil.subtractDays(date, 29);
        } else if (selectedItem.compareTo("Last 3 Months") == 0) {
            result = DateTimeUtil.subtractDays(date, 89);
        } else if (selectedItem.compareTo("Last 6 Months") == 0) {
            result = DateTimeUtil.subtractDays(date, 179);
        } else if (selectedItem.compareTo("Last Year") == 0) {
            result = DateTimeUtil.subtractDays(date, 364);
        } else if (selectedItem.compareTo("Range Below") == 0) {
            int month = this.startMonthCombo.getSelectedIndex() + 1;
            int day = this.startDayCombo.getSelectedIndex() + 1;
            // Integer.parseInt(null) throws NumberFormatException, so with no year selected the
            // year stays 2007.
            int year = 2007;

            try {
                year = Integer.parseInt((String)this.startYearCombo.getSelectedItem());
            } catch (NumberFormatException e) {
            }

            result = DateTimeUtil.of(month, day, year);
        }

        return result;
    }

    /**
     * Returns the end of the range. For each preset label it is a copy of date. For All Data it is
     * the date parsed from the journal's first key, when the journal has one. For Range Below it
     * is the date in the end combos, using the same index-plus-one rule as the start.
     */
    final CalendarDate resolveRange(CalendarDate date) {
        CalendarDate result = new CalendarDate(date);
        String selectedItem = (String)this.rangeCombo.getSelectedItem();
        if (selectedItem.compareTo("All Data") == 0) {
            String text;
            if ((text = this.session.journal.firstKey()) != null) {
                result = DateTimeUtil.fromTagged(text);
            }
        } else if (selectedItem.compareTo("Range Below") == 0) {
            int month = this.endMonthCombo.getSelectedIndex() + 1;
            int day = this.endDayCombo.getSelectedIndex() + 1;
            int year = 2007;

            try {
                year = Integer.parseInt((String)this.endYearCombo.getSelectedItem());
            } catch (NumberFormatException e) {
            }

            result = DateTimeUtil.of(month, day, year);
        }

        return result;
    }

    /**
     * Puts the saved dates back into the six date combos. Each year list runs from 2030 down to
     * 1990, so a year of 2015 selects index 15. A year outside that span, or a month or day outside
     * its list, makes setSelectedIndex throw.
     */
    private void restoreDateSelections() {
        CalendarDate start = this.reportSettings.startDate;
        this.endMonthCombo.setSelectedIndex(start.month - 1);
        JComboBox endYear = this.endYearCombo;
        // The year lists start at 2030.
        endYear.setSelectedIndex(2030 - start.year);
        // The day list must be rebuilt for the chosen month and year before a day is selected. For
        // February 2023 it holds 28 items, so a saved day of 30 would throw.
        this.updateEndDays();
        this.endDayCombo.setSelectedIndex(start.day - 1);
        CalendarDate end = this.reportSettings.endDate;
        this.startMonthCombo.setSelectedIndex(end.month - 1);
        JComboBox startYear = this.startYearCombo;
        startYear.setSelectedIndex(2030 - end.year);
        this.updateStartDays();
        this.startDayCombo.setSelectedIndex(end.day - 1);
    }

    /**
     * Refills the start-day combo with 1 to N for the selected month and year, taking N from
     * daysInMonth on the first of that month; FEB with 2024 gives 29 items. The new model begins
     * at day 1, so a previously chosen day is not kept.
     */
    final void updateStartDays() {
        int month = this.startMonthCombo.getSelectedIndex() + 1;

        int year;
        year = 2007;

        try {
            year = Integer.parseInt((String)this.startYearCombo.getSelectedItem());
        } catch (NumberFormatException e) {
        }

        int dayCount = DateTimeUtil.daysInMonth(DateTimeUtil.of(month, 1, year));
        String[] dayNames = new String[dayCount];

        for(int i = 0; i < dayCount; ++i) {
            dayNames[i] = new String("" + (i + 1));
        }

        this.startDayCombo.setModel(new DefaultComboBoxModel(dayNames));
    }

    /**
     * Works like updateStartDays, but for the end month, year and day combos.
     */
    final void updateEndDays() {
        int month = this.endMonthCombo.getSelectedIndex() + 1;

        int year;
        year = 2007;

        try {
            year = Integer.parseInt((String)this.endYearCombo.getSelectedItem());
        } catch (NumberFormatException e) {
        }

        int dayCount = DateTimeUtil.daysInMonth(DateTimeUtil.of(month, 1, year));
        String[] dayNames = new String[dayCount];

        for(int i = 0; i < dayCount; ++i) {
            dayNames[i] = new String("" + (i + 1));
        }

        this.endDayCombo.setModel(new DefaultComboBoxModel(dayNames));
    }

    /**
     * Installs statsModel on the table, gives every column an AlternatingRowRenderer, and sets the
     * first (label) column to 230 pixels. The renderers are set after setModel because a JTable
     * that creates its columns from the model rebuilds them when the model changes, which drops
     * renderers set earlier.
     */
    private void configureTable() {
        this.dataTable.setRowHeight(17);
        this.statsModel = new StatsTableModel2();
        this.dataTable.setModel(this.statsModel);
        int i;
        int columnCount;
        columnCount = this.statsModel.getColumnCount();
        TableColumnModel columnModel;
        TableColumn firstColumn;
        (columnModel = this.dataTable.getColumnModel()).getColumn(columnCount - 1);

        for(i = 0; i < columnCount; ++i) {
            columnModel.getColumn(i).setCellRenderer(new AlternatingRowRenderer());
        }

        (firstColumn = columnModel.getColumn(0)).setMinWidth(230);
        firstColumn.setPreferredWidth(230);
    }

    /**
     * Shows a Copy Selected Rows menu at the click point when the event is the platform's popup
     * trigger. It runs on both press and release because platforms differ in which of the two is
     * the trigger. A new menu is built each time.
     */
    private void showPopup(MouseEvent event) {
        JPopupMenu menu;
        if ((menu = new JPopupMenu()).isPopupTrigger(event)) {
            Point point = event.getPoint();
            JMenuItem menuItem;
            (menuItem = new JMenuItem("Copy Selected Rows")).addActionListener(new CopyRowsListener(this));
            menuItem.setEnabled(true);
            menu.add(menuItem);
            Color color = this.mainFrame.colorTheme.panelBackground;
            menu.setBackground(color);
            menuItem.setBackground(color);
            menu.show(this.dataTable, point.x, point.y);
        }

    }

    /**
     * Saves the chosen range label in the settings and enables the six date combos only for Range
     * Below, the one choice that reads them.
     */
    static void rangeSelectionChanged(WorkoutStatsPanel panel) {
        String selectedItem = (String)panel.rangeCombo.getSelectedItem();
        panel.reportSettings.dateRangeLabel = selectedItem;
        boolean enabled = false;
        if (selectedItem.compareTo("Range Below") == 0) {
            enabled = true;
        }
        panel.startMonthCombo.setEnabled(enabled);
        panel.startDayCombo.setEnabled(enabled);
        panel.startYearCombo.setEnabled(enabled);
        panel.endMonthCombo.setEnabled(enabled);
        panel.endDayCombo.setEnabled(enabled);
        panel.endYearCombo.setEnabled(enabled);
    }

    /**
     * Replaces the field list for the chosen category and selects its first item. Weight Training
     * builds its list at run time from the fixed fields, one MG. Total: entry per muscle group and
     * one E. Max: entry per exercise. The other categories reuse the stored arrays.
     */
    static void categorySelectionChanged(WorkoutStatsPanel panel) {
        String selectedItem;
        String[] fields;
        if ((selectedItem = (String)panel.categoryCombo.getSelectedItem()).compareTo("Weight Training") == 0) {
            Vector exercises = panel.session.exercises.getGroups(null, true);
            Vector muscleGroups;
            // Sized to hold every name; count tracks how many slots are filled.
            String[] allFields = new String[(muscleGroups = panel.session.exercises.getDefinedGroups()).size() + exercises.size() + panel.weightTrainingFields.length];
            int count;
            for (count = 0; count < panel.weightTrainingFields.length; count++) {
                allFields[count] = panel.weightTrainingFields[count];
            }
            Enumeration enumeration = muscleGroups.elements();
            while (enumeration.hasMoreElements()) {
                String name;
                // Blank names and names containing -- are skipped. With groups Chest, -- and Back
                // plus the seven fixed fields, count reaches 9.
                if ((name = enumeration.nextElement().toString().trim()).compareTo("") != 0 && name.indexOf("--") < 0) {
                    allFields[count] = "MG. Total: ".concat(String.valueOf(name));
                    count++;
                }
            }
            Enumeration exerciseEnumeration = exercises.elements();
            while (exerciseEnumeration.hasMoreElements()) {
                String name;
                if ((name = exerciseEnumeration.nextElement().toString().trim()).compareTo("") != 0 && name.indexOf("--") < 0) {
                    allFields[count] = "E. Max: ".concat(String.valueOf(name));
                    count++;
                }
            }
            // Copies exactly count entries, so no null slots reach Arrays.sort, which would throw
            // on them, or the combo.
            String[] usedFields = new String[count];
            System.arraycopy(allFields, 0, usedFields, 0, count);
            Arrays.sort(usedFields);
            fields = usedFields;
        } else if (selectedItem.compareTo("Cardiovascular") == 0) {
            fields = panel.cardioFields;
        } else if (selectedItem.compareTo("Nutrition") == 0) {
            fields = panel.nutritionFields;
        } else if (selectedItem.compareTo("Measurements") == 0) {
            fields = panel.measurementFields;
        } else if (selectedItem.compareTo("Medical") == 0) {
            fields = panel.medicalFields;
        } else {
            fields = panel.generalFields;
        }
        Arrays.sort(fields);
        panel.fieldCombo.setModel(new DefaultComboBoxModel(fields));
        // Every list has at least one item, seven fixed fields for Weight Training, so index 0 is
        // always valid; the selection can fire fieldCombo's listener.
        panel.fieldCombo.setSelectedIndex(0);
    }

    /**
     * Asks for confirmation, then prepares a run. It locks the selection controls, clears the
     * table, searches the selected series, resets the counters, fixes the date range from today
     * and starts the timer. Any dialog result other than 1 leaves the panel unchanged.
     */
    static void startCalculation(WorkoutStatsPanel panel) {
        ConfirmDialog dialog;
        (dialog = new ConfirmDialog(panel.mainFrame, "Warning",
                "<html><b>This operation may take several minutes.&nbsp; Do you want to continue?</b></html>"))
                .setVisible(true);
        if (dialog.result == 1) {
            panel.dataTable.showHint = false;
            panel.rangeCombo.setEnabled(false);
            panel.categoryCombo.setEnabled(false);
            panel.fieldCombo.setEnabled(false);
            panel.seriesCombo.setEnabled(false);
            panel.sortCombo.setEnabled(false);
            panel.goButton.setEnabled(false);
            panel.running = true;
            panel.statsModel.loadRows(null, 0);
            String selectedItem = (String)panel.seriesCombo.getSelectedItem();
            // totalCount and the new entries vector are both sized from this search.
            panel.rawEntries = panel.session.profiles.searchFoods(selectedItem, "", false);
            panel.rawEntries.trimToSize();
            panel.totalCount = panel.rawEntries.size();
            panel.processedCount = 0;
            panel.nowRange = DateTimeUtil.today();
            // Both ends are fixed now from the same today, so later changes to the date combos do
            // not move them.
            panel.startDate = panel.dateRangeFor(panel.nowRange);
            panel.endDate = panel.resolveRange(panel.nowRange);
            panel.filterOn = panel.onButton.isSelected();
            panel.entries = new Vector<>(panel.totalCount);
            panel.graph.reset();
            // This comes last so that every field above is set before refreshListener runs.
            panel.startRefreshTimer();
        }
    }

    static void closeTab(WorkoutStatsPanel panel) {
        panel.mainFrame.closeCurrentTab();
    }

    static void mousePressedOnTable(WorkoutStatsPanel panel, MouseEvent event) {
        panel.showPopup(event);
    }

    static void mouseReleasedOnTable(WorkoutStatsPanel panel, MouseEvent event) {
        panel.showPopup(event);
    }

    /**
     * Cursor type 0 is DEFAULT_CURSOR.
     */
    static void restoreCursor(WorkoutStatsPanel panel) {
        panel.mainFrame.setCursor(new Cursor(0));
    }

    static void showBusyCursor(WorkoutStatsPanel panel) {
        panel.mainFrame.setCursor(panel.mainFrame.crosshairCursor);
    }

    /**
     * Only clears the flag; this method cancels nothing already scheduled.
     */
    static void stopCalculation(WorkoutStatsPanel panel) {
        panel.running = false;
    }

    /**
     * Shows the cardio filter dialog, takes whatever criteria buildCriteria returns and redraws
     * the table. refreshTable does nothing until ready is set and entries exist.
     */
    static void openFilterSettings(WorkoutStatsPanel panel) {
        CardioFilterDialog dialog;
        (dialog = new CardioFilterDialog(panel.mainFrame, panel.session, panel.entryFilter, "Cardio Filter")).setVisible(true);
        panel.entryFilter = dialog.buildCriteria();
        panel.refreshTable();
    }
}
