/*
 * Builds a Swing tab that shows summary statistics for journal data over a chosen date range,
 * either as one span or split into seven-day slices. The constructor lays out a header of filter
 * controls, a scrolling table and a footer with the cardio filter switch, then restores each of
 * those choices from the person's saved statistics settings and calls refresh. refresh reads the
 * controls, writes the choices back into the same settings, runs StatsSummary once per slice and
 * fills a fixed 1000-row grid of strings that it hands to the table model. The static methods at
 * the bottom take the panel as an argument, and several of them rebuild a day list before
 * refreshing. The initialized flag keeps refresh idle until construction has finished and the
 * table model exists.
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
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Tab content for the statistics view. The combos, the table, the settings and the cardio filter
 * are package-visible, and the static methods at the end of the class reach the panel's state
 * through those fields on the panel passed to them.
 */
public final class StatisticsPanel extends JPanel
{
    private ButtonGroup cardioGroup;
    private JLabel cardioLabel;
    private JPanel closePanel;
    private JButton closeButton;
    JComboBox categoryCombo;
    private JPanel topPanel;
    private JLabel toLabel;
    private JPanel dateRangePanel;
    JComboBox rangeCombo;
    JComboBox endDayCombo;
    JComboBox endMonthCombo;
    JComboBox endYearCombo;
    private JRadioButton offButton;
    private JRadioButton onButton;
    private JPanel cardioPanel;
    private JButton settingsButton;
    private JPanel bottomPanel;
    private JLabel noteLabel;
    private JPanel notePanel;
    private JLabel dateRangeLabel;
    private JLabel categoryLabel;
    private JPanel weeklyPanel;
    private JPanel spacerPanel;
    private JPanel filterPanel;
    JComboBox startDayCombo;
    JComboBox startMonthCombo;
    JComboBox startYearCombo;
    private JPanel tablePanel;
    private JCheckBox weeklyCheckBox;
    private JPanel headerPanel;
    JTable statsTable;
    private JScrollPane tableScrollPane;
    /**
     * Fallback year, used whenever a year combo's selection cannot be parsed as an integer, both
     * in the two date getters and in the two day-list builders.
     */
    private final int defaultYear = 2007;
    /**
     * Capacity of tableData. refresh stops adding rows once its row counter reaches this value, so
     * a long weekly range is cut off after 1000 rows instead of running past the end of the array.
     */
    private final int maxRows = 1000;
    /**
     * Added to a slice's first day to get its last day. Both days are included, so 6 gives
     * seven-day slices, for example the 1st through the 7th.
     */
    private final int weekSpanDays = 6;
    /**
     * Row height in pixels that configureTable applies to the statistics table.
     */
    private final int rowHeight = 17;
    private final int minPanelHeight = 64;
    private final int pageWidth = 612;
    private final int pageHeight = 792;
    MainWindow2 mainWindow = null;
    Database dataStore = null;
    /**
     * Saved statistics preferences of the person. The constructor reads them to restore the
     * controls, and each refresh overwrites them with the current choices.
     */
    ReportSettings2 statsSettings = null;
    /**
     * A name's position in this array is also the index refresh reads from the label rows returned
     * by buildLabels, and the name followed by a label forms the key passed to getResult, for
     * example "Cardiovascular" plus "Pace" gives "CardiovascularPace".
     */
    private String[] categoryNames = new String[]{"Weight Training", "Cardiovascular", "Nutrition", "Measurements", "Medical", "General"};
    private DateTimeUtil dateUtils = null;
    private NumberUtil numberFormat = null;
    /**
     * Row buffer rebuilt on every refresh, maxRows rows of six cells each; only the first rowCount
     * rows hold the rows passed to the table model.
     */
    public String[][] tableData = null;
    /**
     * Number of rows filled by the last refresh, the same count given to loadRows.
     */
    public int rowCount = 0;
    /**
     * Null until configureTable runs in the constructor; refresh calls loadRows on it, which is
     * one reason refresh stays idle until initialized is set.
     */
    StatsTableModel tableModel = null;
    // Maps a rating field name followed by its numeric value to the text shown in the table.
    private Hashtable labelLookup = null;
    /**
     * Set only at the end of the constructor. Until then refresh returns at once, so selection
     * changes made while the controls are being restored do not try to build a table.
     */
    private boolean initialized = false;
    /**
     * Criteria from the cardio filter dialog. They reach computeStats only while the On button is
     * selected, and they are kept while Off is selected so that switching back reuses them.
     */
    FilterCriteria cardioFilter = null;

    /**
     * Builds every widget, applies the theme colors, restores the saved choices and fills the
     * table. personRecord is read only for its saved statistics settings.
     */
    public StatisticsPanel(MainWindow2 mainWindow, Database dataStore, PersonRecord2 personRecord)
    {
        this.mainWindow = mainWindow;
        this.dataStore = dataStore;
        numberFormat = new NumberUtil();
        dateUtils = new DateTimeUtil();
        statsSettings = personRecord.userPrefs.staSettings;

        // refresh builds a key by appending the truncated statistic to the label text, so a
        // Weather average of 4.6 becomes "Weather4" and shows "Partly Sunny", and a Wind Speed of
        // 3 shows "L. Breeze".
        labelLookup = new Hashtable();
        labelLookup.put("Difficulty1", "Easy");
        labelLookup.put("Difficulty2", "Moderate");
        labelLookup.put("Difficulty3", "Hard");
        labelLookup.put("Workout Rating1", "Poor");
        labelLookup.put("Workout Rating2", "Good");
        labelLookup.put("Workout Rating3", "Excellent");
        labelLookup.put("Competition1", "No");
        labelLookup.put("Competition2", "Yes");
        labelLookup.put("Weather5", "Sunny");
        labelLookup.put("Weather4", "Partly Sunny");
        labelLookup.put("Weather3", "Cloudy");
        labelLookup.put("Weather2", "Rain");
        labelLookup.put("Weather1", "Snow");
        labelLookup.put("Wind Speed1", "Calm");
        labelLookup.put("Wind Speed2", "L. Air");
        labelLookup.put("Wind Speed3", "L. Breeze");
        labelLookup.put("Wind Speed4", "G. Breeze");
        labelLookup.put("Wind Speed5", "M. Breeze");
        labelLookup.put("Wind Speed6", "F. Breeze");
        labelLookup.put("Wind Speed7", "S. Breeze");
        labelLookup.put("Wind Speed8", "N. Gale");
        labelLookup.put("Injuries1", "No");
        labelLookup.put("Injuries2", "Yes");

        cardioGroup = new ButtonGroup();
        headerPanel = new JPanel();
        topPanel = new JPanel();
        filterPanel = new JPanel();
        dateRangeLabel = new JLabel();
        rangeCombo = new JComboBox();
        categoryLabel = new JLabel();
        categoryCombo = new JComboBox();
        weeklyPanel = new JPanel();
        weeklyCheckBox = new JCheckBox();
        spacerPanel = new JPanel();
        closePanel = new JPanel();
        closeButton = new JButton();
        dateRangePanel = new JPanel();
        startMonthCombo = new JComboBox();
        startDayCombo = new JComboBox();
        startYearCombo = new JComboBox();
        toLabel = new JLabel();
        endMonthCombo = new JComboBox();
        endDayCombo = new JComboBox();
        endYearCombo = new JComboBox();
        tablePanel = new JPanel();
        tableScrollPane = new JScrollPane();
        statsTable = new JTable();
        bottomPanel = new JPanel();
        notePanel = new JPanel();
        noteLabel = new JLabel();
        cardioPanel = new JPanel();
        cardioLabel = new JLabel();
        onButton = new JRadioButton();
        offButton = new JRadioButton();
        settingsButton = new JButton();
        this.setFont(new Font("Dialog", 0, 11));
        // Stacks header, table and footer vertically. The header and footer have maximum heights
        // of 50 and 30 pixels, while the table panel asks for 32767, so the table takes the
        // remaining height.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        headerPanel.setBackground(new Color(153, 204, 255));
        headerPanel.setFont(new Font("Dialog", 0, 11));
        headerPanel.setMaximumSize(new Dimension(32767, 50));
        headerPanel.setMinimumSize(new Dimension(10, 50));
        headerPanel.setPreferredSize(new Dimension(32767, 50));
        // Two equal rows: the filter bar on top and the explicit date pickers below it.
        headerPanel.setLayout(new GridLayout(2, 1));

        topPanel.setBackground(new Color(143, 186, 228));
        topPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        topPanel.setFont(new Font("Dialog", 0, 11));
        topPanel.setMaximumSize(new Dimension(32767, 25));
        topPanel.setMinimumSize(new Dimension(10, 25));
        topPanel.setPreferredSize(new Dimension(32767, 25));
        topPanel.setLayout(new BorderLayout());

        filterPanel.setMinimumSize(new Dimension(545, 25));
        filterPanel.setPreferredSize(new Dimension(545, 25));
        filterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0 , 0));

        dateRangeLabel.setBackground(new Color(143, 186, 228));
        dateRangeLabel.setFont(new Font("Lucida Grande", 0, 11));
        dateRangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dateRangeLabel.setText("Date Range:");
        dateRangeLabel.setMaximumSize(new Dimension(80, 16));
        dateRangeLabel.setMinimumSize(new Dimension(80, 16));
        dateRangeLabel.setPreferredSize(new Dimension(80, 16));

        filterPanel.add(dateRangeLabel);

        rangeCombo.setFont(new Font("Lucida Grande", 0, 11));
        // These texts are compared exactly in getStartDate, getEndDate and rangeSelectionChanged,
        // so renaming an entry here requires the same change in those places.
        rangeCombo.setModel(new DefaultComboBoxModel(new String[]{"Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months", "Last 6 Months", "Last Year", "All Data", "Range Below"}));
        rangeCombo.setToolTipText("Specifies date range to include in table.");
        rangeCombo.setMaximumSize(new Dimension(125, 22));
        rangeCombo.setMinimumSize(new Dimension(125, 22));
        rangeCombo.setPreferredSize(new Dimension(125, 22));
        rangeCombo.addActionListener(new SelectorActionListener(this));

        filterPanel.add(rangeCombo);

        categoryLabel.setBackground(new Color(143, 186, 228));
        categoryLabel.setFont(new Font("Lucida Grande", 0, 11));
        categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
        categoryLabel.setText("Category:");
        categoryLabel.setMaximumSize(new Dimension(80, 16));
        categoryLabel.setMinimumSize(new Dimension(80, 16));
        categoryLabel.setPreferredSize(new Dimension(80, 16));

        filterPanel.add(categoryLabel);

        categoryCombo.setFont(new Font("Lucida Grande", 0, 11));
        // The selected text is compared with categoryNames in refresh, and "All" matches every
        // category. The order here differs from categoryNames; only the text is matched.
        categoryCombo.setModel(new DefaultComboBoxModel(new String[]{"Nutrition", "Weight Training", "Cardiovascular", "Measurements", "Medical", "General", "All"}));
        categoryCombo.setToolTipText("Specifies the category or categories to be included in the statistics table.");
        categoryCombo.setMaximumSize(new Dimension(135, 22));
        categoryCombo.setMinimumSize(new Dimension(135, 22));
        categoryCombo.setPreferredSize(new Dimension(135, 22));
        categoryCombo.addActionListener(new StatisticsCategoryActionListener(this));

        filterPanel.add(categoryCombo);

        weeklyPanel.setBackground(new Color(143, 186, 228));
        weeklyPanel.setLayout(new BorderLayout());

        weeklyCheckBox.setBackground(new Color(143, 186, 228));
        weeklyCheckBox.setFont(new Font("Lucida Grande", 0, 11));
        weeklyCheckBox.setText("Weekly");
        weeklyCheckBox.setToolTipText("Shows statistics by week in the table below.");
        weeklyCheckBox.setHorizontalAlignment(SwingConstants.RIGHT);
        weeklyCheckBox.setMaximumSize(new Dimension(145, 22));
        weeklyCheckBox.setMinimumSize(new Dimension(145, 22));
        weeklyCheckBox.setPreferredSize(new Dimension(145, 22));
        weeklyCheckBox.addActionListener(new StatisticsWeeklyActionListener(this));

        weeklyPanel.add(weeklyCheckBox, BorderLayout.EAST);

        filterPanel.add(weeklyPanel);

        spacerPanel.setBackground(new Color(143, 186, 228));
        spacerPanel.setFont(new Font("Dialog", 0, 11));
        spacerPanel.setLayout(new BorderLayout());

        filterPanel.add(spacerPanel);

        topPanel.add(filterPanel, BorderLayout.CENTER);

        closePanel.setBackground(new Color(143, 186, 228));
        closePanel.setFont(new Font("Dialog", 0, 11));
        closePanel.setMaximumSize(new Dimension(16, 21));
        closePanel.setMinimumSize(new Dimension(16, 21));
        closePanel.setPreferredSize(new Dimension(16, 21));
        closePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 1, 1));

        closeButton.setBackground(new Color(143, 186, 228));
        closeButton.setFont(new Font("Dialog", 0, 11));
        closeButton.setIcon(new ImageIcon(this.getClass().getResource("/images/tabPanelCloseIcon.png")));
        closeButton.setToolTipText("");
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setMaximumSize(new Dimension(15, 15));
        closeButton.setMinimumSize(new Dimension(15, 15));
        closeButton.setPreferredSize(new Dimension(15, 15));
        closeButton.setPressedIcon(new ImageIcon(this.getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new ImageIcon(this.getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.addActionListener(new StatisticsCloseListener(this));

        closePanel.add(closeButton);

        topPanel.add(closePanel, BorderLayout.EAST);

        headerPanel.add(topPanel);

        dateRangePanel.setBackground(new Color(143, 186, 228));
        dateRangePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        dateRangePanel.setFont(new Font("Dialog", 0, 11));
        dateRangePanel.setMaximumSize(new Dimension(32767, 21));
        dateRangePanel.setMinimumSize(new Dimension(180, 21));
        dateRangePanel.setPreferredSize(new Dimension(180, 21));
        dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        startMonthCombo.setFont(new Font("Lucida Grande", 0, 11));
        // The selected index runs 0 to 11 and becomes month 1 to 12 by adding one in the date
        // getters and day-list builders.
        startMonthCombo.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        startMonthCombo.setToolTipText("Specifies starting date.");
        startMonthCombo.setMaximumSize(new Dimension(75, 22));
        startMonthCombo.setMinimumSize(new Dimension(75, 22));
        startMonthCombo.setPreferredSize(new Dimension(75, 22));
        startMonthCombo.addActionListener(new StatisticsStartMonthListener(this));

        dateRangePanel.add(startMonthCombo);

        // This combo gets no model here; updateStartDays fills it with the days of the selected
        // month during construction.
        startDayCombo.setFont(new Font("Lucida Grande", 0, 11));
        startDayCombo.setToolTipText("Specifies starting date.");
        startDayCombo.setMaximumSize(new Dimension(65, 22));
        startDayCombo.setMinimumSize(new Dimension(65, 22));
        startDayCombo.setPreferredSize(new Dimension(65, 22));
        startDayCombo.addActionListener(new StatisticsStartDayActionListener(this));

        dateRangePanel.add(startDayCombo);

        startYearCombo.setFont(new Font("Lucida Grande", 0, 11));
        // Years run downward from 2030 to 1990, 41 entries; the constructor turns a saved year
        // into an index by relying on this descending order.
        startYearCombo.setModel(new DefaultComboBoxModel(new String[]{"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
        startYearCombo.setToolTipText("Specifies starting date.");
        startYearCombo.setMaximumSize(new Dimension(80, 22));
        startYearCombo.setMinimumSize(new Dimension(80, 22));
        startYearCombo.setPreferredSize(new Dimension(80, 22));
        startYearCombo.addActionListener(new StatisticsStartYearListener(this));

        dateRangePanel.add(startYearCombo);

        toLabel.setBackground(new Color(143, 186, 228));
        toLabel.setFont(new Font("Lucida Grande", 0, 11));
        toLabel.setHorizontalAlignment(SwingConstants.CENTER);
        toLabel.setText("To:");
        toLabel.setMaximumSize(new Dimension(80, 16));
        toLabel.setMinimumSize(new Dimension(80, 16));
        toLabel.setPreferredSize(new Dimension(80, 16));

        dateRangePanel.add(toLabel);

        endMonthCombo.setFont(new Font("Lucida Grande", 0, 11));
        endMonthCombo.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        endMonthCombo.setToolTipText("Specifies ending date.");
        endMonthCombo.setMaximumSize(new Dimension(75, 22));
        endMonthCombo.setMinimumSize(new Dimension(75, 22));
        endMonthCombo.setPreferredSize(new Dimension(75, 22));
        endMonthCombo.addActionListener(new StatisticsEndMonthListener(this));

        dateRangePanel.add(endMonthCombo);

        endDayCombo.setFont(new Font("Lucida Grande", 0, 11));
        endDayCombo.setToolTipText("Specifies ending date.");
        endDayCombo.setMaximumSize(new Dimension(65, 22));
        endDayCombo.setMinimumSize(new Dimension(65, 22));
        endDayCombo.setPreferredSize(new Dimension(65, 22));
        endDayCombo.addActionListener(new StatisticsEndDayActionListener(this));

        dateRangePanel.add(endDayCombo);

        endYearCombo.setFont(new Font("Lucida Grande", 0, 11));
        endYearCombo.setModel(new DefaultComboBoxModel(new String[]{"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
        endYearCombo.setToolTipText("Specifies ending date.");
        endYearCombo.setMaximumSize(new Dimension(80, 22));
        endYearCombo.setMinimumSize(new Dimension(80, 22));
        endYearCombo.setPreferredSize(new Dimension(80, 22));
        endYearCombo.addActionListener(new StatisticsEndYearActionListener(this));

        dateRangePanel.add(endYearCombo);

        headerPanel.add(dateRangePanel);

        this.add(headerPanel);

        tablePanel.setBackground(new Color(153, 204, 255));
        tablePanel.setFont(new Font("Dialog", 0, 11));
        tablePanel.setMinimumSize(new Dimension(100, 50));
        tablePanel.setPreferredSize(new Dimension(32767, 32767));
        tablePanel.setLayout(new BorderLayout());

        tableScrollPane.setBackground(new Color(143, 186, 228));
        tableScrollPane.setFont(new Font("Dialog", 0, 11));

        statsTable.setFont(new Font("Lucida Grande", 0, 11));
        // Four-column placeholder model that configureTable replaces with a StatsTableModel before
        // the first refresh.
        statsTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        statsTable.setGridColor(Color.lightGray);
        // Mouse presses and releases on the table can lead to showTablePopup, which opens the
        // category and copy menu.
        statsTable.addMouseListener(new SelectorMouseListener(this));

        tableScrollPane.setViewportView(statsTable);

        tablePanel.add(tableScrollPane, BorderLayout.CENTER);

        this.add(tablePanel);

        bottomPanel.setBackground(new Color(143, 186, 228));
        bottomPanel.setFont(new Font("Dialog", 0, 11));
        bottomPanel.setMaximumSize(new Dimension(32767, 30));
        bottomPanel.setMinimumSize(new Dimension(100, 30));
        bottomPanel.setPreferredSize(new Dimension(32767, 30));
        bottomPanel.setLayout(new BorderLayout());

        notePanel.setBackground(new Color(143, 186, 228));
        notePanel.setFont(new Font("Dialog", 0, 11));
        notePanel.setMaximumSize(new Dimension(300, 21));
        notePanel.setMinimumSize(new Dimension(100, 21));
        notePanel.setPreferredSize(new Dimension(300, 21));
        notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 8));

        noteLabel.setBackground(new Color(143, 186, 228));
        noteLabel.setFont(new Font("Lucida Grande", 0, 11));
        // The note describes refresh's behavior: a label row whose statistic has no data is
        // overwritten by the next label instead of being kept.
        noteLabel.setText("<html><body><u>Note</u>:&nbsp; Table only includes fields that contain data.</body></html>\n\n\n\n\n");
        noteLabel.setVerticalAlignment(SwingConstants.TOP);
        noteLabel.setMaximumSize(new Dimension(300, 16));
        noteLabel.setMinimumSize(new Dimension(100, 16));
        noteLabel.setPreferredSize(new Dimension(300, 16));

        notePanel.add(noteLabel);

        bottomPanel.add(notePanel, BorderLayout.WEST);

        cardioPanel.setBackground(new Color(143, 186, 228));
        cardioPanel.setFont(new Font("Dialog", 0, 11));
        cardioPanel.setMaximumSize(new Dimension(300, 21));
        cardioPanel.setMinimumSize(new Dimension(100, 21));
        cardioPanel.setPreferredSize(new Dimension(300, 21));
        cardioPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        cardioLabel.setBackground(new Color(143, 186, 228));
        cardioLabel.setFont(new Font("Lucida Grande", 0, 11));
        cardioLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cardioLabel.setText("Cardio. Filter:");
        cardioLabel.setMaximumSize(new Dimension(95, 16));
        cardioLabel.setMinimumSize(new Dimension(95, 16));
        cardioLabel.setPreferredSize(new Dimension(95, 16));

        cardioPanel.add(cardioLabel);

        onButton.setBackground(new Color(143, 186, 228));

        // On and Off share a ButtonGroup, so selecting one clears the other and refresh can read
        // the state from onButton alone.
        cardioGroup.add(onButton);
        onButton.setFont(new Font("Lucida Grande", 0, 11));
        onButton.setText("On");
        onButton.setMaximumSize(new Dimension(50, 21));
        onButton.setMinimumSize(new Dimension(50, 21));
        onButton.setPreferredSize(new Dimension(50, 21));
        onButton.addActionListener(new BaseActionListener(this));

        cardioPanel.add(onButton);

        offButton.setBackground(new Color(143, 186, 228));

        cardioGroup.add(offButton);
        offButton.setFont(new Font("Lucida Grande", 0, 11));
        // Default selection; the constructor replaces it later with the saved cardio state.
        offButton.setSelected(true);
        offButton.setText("Off");
        offButton.setMaximumSize(new Dimension(55, 21));
        offButton.setMinimumSize(new Dimension(55, 21));
        offButton.setPreferredSize(new Dimension(55, 21));
        offButton.addActionListener(new StatisticsCardioOffActionListener(this));

        cardioPanel.add(offButton);

        settingsButton.setBackground(new Color(143, 186, 228));
        settingsButton.setFont(new Font("Lucida Grande", 0, 11));
        settingsButton.setText("Settings...");
        settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
        settingsButton.setHorizontalTextPosition(SwingConstants.CENTER);
        settingsButton.setMaximumSize(new Dimension(100, 29));
        settingsButton.setMinimumSize(new Dimension(100, 29));
        settingsButton.setPreferredSize(new Dimension(100, 29));
        settingsButton.addActionListener(new StatisticsCardioSettingsListener(this));

        cardioPanel.add(settingsButton);

        bottomPanel.add(cardioPanel, BorderLayout.EAST);

        this.add(bottomPanel);
        // Theme colors replace the fixed backgrounds set above: panels, labels and radio buttons
        // get the panel color, the combos the control color and the Settings button the button
        // color.
        ColorTheme theme = this.mainWindow.colorTheme;
        Color headerColor = theme.panelBackground;
        Color controlColor = theme.controlBackground;
        Color buttonColor = theme.buttonBackground;
        headerPanel.setBackground(headerColor);
        topPanel.setBackground(headerColor);
        dateRangeLabel.setBackground(headerColor);
        rangeCombo.setBackground(controlColor);
        categoryLabel.setBackground(headerColor);
        categoryCombo.setBackground(controlColor);
        weeklyPanel.setBackground(headerColor);
        weeklyCheckBox.setBackground(headerColor);
        spacerPanel.setBackground(headerColor);
        closePanel.setBackground(headerColor);
        closeButton.setBackground(headerColor);
        dateRangePanel.setBackground(headerColor);
        startMonthCombo.setBackground(controlColor);
        startDayCombo.setBackground(controlColor);
        startYearCombo.setBackground(controlColor);
        toLabel.setBackground(headerColor);
        endMonthCombo.setBackground(controlColor);
        endDayCombo.setBackground(controlColor);
        endYearCombo.setBackground(controlColor);
        tablePanel.setBackground(headerColor);
        tableScrollPane.setBackground(headerColor);
        bottomPanel.setBackground(headerColor);
        notePanel.setBackground(headerColor);
        noteLabel.setBackground(headerColor);
        cardioPanel.setBackground(headerColor);
        cardioLabel.setBackground(headerColor);
        onButton.setBackground(headerColor);
        offButton.setBackground(headerColor);
        settingsButton.setBackground(buttonColor);
        filterPanel.setBackground(headerColor);
        // On a non-editable combo a saved value that is not in the list leaves the current
        // selection unchanged. These calls can fire the combos' listeners, but refresh does
        // nothing yet because initialized is still false.
        categoryCombo.setSelectedItem(statsSettings.group);
        rangeCombo.setSelectedItem(statsSettings.dateRangeLabel);
        // Weekly mode is stored as the string "Y" in showTotals; refresh writes it back through
        // setShowTotals.
        weeklyCheckBox.setSelected(statsSettings.showTotals.equals("Y"));

        // The saved averages flag holds the cardio On/Off state, the same flag refresh writes back
        // with setShowAverages.
        if (statsSettings.isShowAverages())
        {
            onButton.setSelected(true);
        }
        else
        {
            offButton.setSelected(true);
        }

        cardioFilter = statsSettings.filter;
        // Must run before the first refresh so that tableModel exists when loadRows is called.
        configureTable();
        // The saved startDate fills the end pickers and the saved endDate the start pickers.
        // refresh stores them in the same crossed way, so the restored range comes out in its
        // original order.
        CalendarDate initialEnd = statsSettings.startDate;
        // Month 1 to 12 becomes index 0 to 11; a month outside that range makes setSelectedIndex
        // throw an IllegalArgumentException.
        endMonthCombo.setSelectedIndex(initialEnd.month - 1);
        // The year lists run downward from 2030, so a year's index is 2030 minus the year: 2015
        // gives index 15. A saved year outside 1990 to 2030 gives an index outside the list, which
        // JComboBox rejects with an IllegalArgumentException.
        endYearCombo.setSelectedIndex(2030 - initialEnd.year);
        // The day list is rebuilt for the chosen month and year before the day is selected,
        // because rebuilding replaces the model and would discard an earlier day choice. A saved
        // day of 31 is only valid if the rebuilt list has 31 entries.
        updateEndDays();
        endDayCombo.setSelectedIndex(initialEnd.day - 1);
        // Same steps for the start pickers: month, then year, then the rebuilt day list, then the
        // day.
        CalendarDate initialStart = statsSettings.endDate;
        startMonthCombo.setSelectedIndex(initialStart.month - 1);
        startYearCombo.setSelectedIndex(2030 - initialStart.year);
        updateStartDays();
        startDayCombo.setSelectedIndex(initialStart.day - 1);
        // The flag is set before the call so that this refresh builds the first table.
        initialized = true;
        refresh();
    }

    /**
     * Rebuilds the table from the current controls. It resolves the period, cuts it into one slice
     * or several seven-day slices, computes statistics per slice and writes a heading row,
     * category rows and label rows into tableData, stopping at maxRows. It also stores every
     * choice back into the saved settings.
     */
    public final void refresh()
    {
        if (initialized)
        {
            // Returns both scroll bars to the top-left corner so the new table is shown from its
            // first row and column.
            tableScrollPane.getHorizontalScrollBar().setValue(0);
            tableScrollPane.getVerticalScrollBar().setValue(0);
            String displayGroup = (String)categoryCombo.getSelectedItem();
            boolean weeklyMode = weeklyCheckBox.isSelected();
            // Today's date anchors the relative ranges such as "Last 7 Days".
            CalendarDate today = DateTimeUtil.today();

            CalendarDate periodStart = this.getStartDate(today);
            CalendarDate periodEnd = this.getEndDate(today);
            CalendarDate sliceEnd;

            if (weeklyMode)
            {
                // The first weekly slice ends six days after the period start, cut back to the
                // period end when the period is shorter than a week.
                sliceEnd = DateTimeUtil.addDays(periodStart, weekSpanDays);

                if (sliceEnd.toTagString().compareTo(periodEnd.toTagString()) > 0)
                {
                    sliceEnd = periodEnd;
                }
            }
            else
            {
                // Without weekly mode there is a single slice covering the whole period.
                sliceEnd = this.getEndDate(today);
            }

            boolean showCardioStats = onButton.isSelected();
            // The current choices are saved on every refresh, including the date pickers as
            // resolved through the range selection.
            statsSettings.group =  displayGroup;
            statsSettings.setShowTotals(weeklyMode);
            // Start goes into endDate and end into startDate, matching the order in which the
            // constructor reads them back.
            statsSettings.endDate = periodStart;
            statsSettings.startDate = periodEnd;
            statsSettings.setShowAverages(showCardioStats);
            statsSettings.filter = cardioFilter;
            // A new buffer is allocated on each call, so rows from a previous refresh never remain
            // in it.
            tableData = new String[maxRows][];

            for (int rowIndex = 0; rowIndex < maxRows; rowIndex++)
            {
                tableData[rowIndex] = new String[6];
            }

            int currentRow = 0;
            // One engine serves all slices; computeStats is called again for each slice before its
            // results are read.
            StatsSummary statsEngine = new StatsSummary(dataStore);

            // Dates are compared by their tag strings. The comparison includes the end day, so a
            // range whose start equals its end produces one slice.
            while (periodStart.toTagString().compareTo(periodEnd.toTagString()) <= 0)
            {
                if (showCardioStats)
                {
                    // The cardio filter is applied only when On is selected; otherwise null is
                    // passed for the filter.
                    statsEngine.computeStats(periodStart, sliceEnd, cardioFilter);
                }
                else
                {
                    statsEngine.computeStats(periodStart, sliceEnd, null);
                }

                // The label lists are read after computeStats for the current slice, and each of
                // their rows is indexed by category position.
                String[][] columnKeys = statsEngine.buildLabels();

                // Every slice after the first is separated from the previous one by a blank row.
                // Reaching the limit here leaves the loop and loads the rows filled so far.
                if (currentRow > 0)
                {
                    clearRow(tableData[currentRow]);
                    currentRow++;

                    if (currentRow >= maxRows)
                    {
                        break;
                    }
                }

                // Heading row for the slice, for example the first day and the last day joined by
                // " to ".
                clearRow(tableData[currentRow]);
                tableData[currentRow][0] = DateTimeUtil.toDisplayString(periodStart) + " to " + DateTimeUtil.toDisplayString(sliceEnd);
                currentRow++;

                if (currentRow >= maxRows)
                {
                    break;
                }

                for (int catIndex = 0; catIndex < categoryNames.length; catIndex++)
                {
                    // The category is shown when it equals the selected group, or for every
                    // category when "All" is selected.
                    if (displayGroup.compareTo(categoryNames[catIndex]) == 0 || displayGroup.compareTo("All") == 0)
                    {
                        clearRow(tableData[currentRow]);
                        tableData[currentRow][0] = categoryNames[catIndex].toUpperCase();
                        currentRow++;

                        // When the category header fills the last row, the table is loaded with
                        // what exists and the method returns without adding label rows.
                        if (currentRow >= maxRows)
                        {
                            rowCount = currentRow;
                            tableModel.loadRows(tableData, currentRow);
                            return;
                        }

                        String[] labels = columnKeys[catIndex];

                        // Each label writes into the current row, but the row counter advances
                        // only when the statistic has data. A label without data is therefore
                        // overwritten by the next one and is not counted in rowCount.
                        for (int labelIndex = 0; labelIndex < labels.length; labelIndex++)
                        {
                            tableData[currentRow][0] = labels[labelIndex];
                            // The result key is the category name followed by the label text, with
                            // no separator.
                            StatAccumulator stat = statsEngine.getResult(categoryNames[catIndex] + labels[labelIndex]);
                            // Cells default to "-", which remains in every column that the
                            // branches below do not fill.
                            tableData[currentRow][1] = "-";
                            tableData[currentRow][2] = "-";
                            tableData[currentRow][3] = "-";
                            tableData[currentRow][4] = "-";
                            tableData[currentRow][5] = "-";

                            if (stat != null && stat.hasData)
                            {
                                // Column 1 holds the count, formatted with two decimals.
                                tableData[currentRow][1] = NumberUtil.formatDecimals(stat.count, 2);

                                // Total Time and any Equipment (Time) label are amounts of seconds
                                // and show minimum, maximum, average and total in time format.
                                if (labels[labelIndex].equals("Total Time") || labels[labelIndex].startsWith("Equipment (Time)"))
                                {
                                    tableData[currentRow][2] = DateTimeUtil.formatSeconds((int)stat.min, false);
                                    tableData[currentRow][3] = DateTimeUtil.formatSeconds((int)stat.max, false);
                                    tableData[currentRow][4] = DateTimeUtil.formatSeconds((int)stat.average, false);
                                    tableData[currentRow][5] = DateTimeUtil.formatSeconds((int)stat.total, false);
                                }
                                else
                                {
                                    // Pace is shown in time format for minimum, maximum and
                                    // average, and its total stays "-".
                                    if (labels[labelIndex].equals("Pace"))
                                    {
                                        tableData[currentRow][2] = DateTimeUtil.formatSeconds((int)stat.min, false);
                                        tableData[currentRow][3] = DateTimeUtil.formatSeconds((int)stat.max, false);
                                        tableData[currentRow][4] = DateTimeUtil.formatSeconds((int)stat.average, false);
                                    }
                                        else
                                        {
                                            // Start Time passes true to formatSeconds, unlike the
                                            // other time rows, and also leaves the total as "-".
                                            if (labels[labelIndex].equals("Start Time"))
                                            {
                                                tableData[currentRow][2] = DateTimeUtil.formatSeconds((int)stat.min, true);
                                                tableData[currentRow][3] = DateTimeUtil.formatSeconds((int)stat.max, true);
                                                tableData[currentRow][4] = DateTimeUtil.formatSeconds((int)stat.average, true);
                                            }
                                            else
                                            {
                                                // These four labels are translated through
                                                // labelLookup after truncating each value to an
                                                // integer. A value with no entry in the table, such
                                                // as 0, makes get return null, so that cell is empty
                                                // rather than "-".
                                                if (labels[labelIndex].equals("Difficulty") || labels[labelIndex].equals("Workout Rating") || labels[labelIndex].equals("Weather") || labels[labelIndex].equals("Wind Speed"))
                                                {
                                                    tableData[currentRow][2] = (String)labelLookup.get(labels[labelIndex] + (int)stat.min);
                                                    tableData[currentRow][3] = (String)labelLookup.get(labels[labelIndex] + (int)stat.max);
                                                    tableData[currentRow][4] = (String)labelLookup.get(labels[labelIndex] + (int)stat.average);
                                                }
                                                else
                                                {
                                                    // Any label containing "Count" shows only its total;
                                                    // its minimum, maximum and average stay "-".
                                                    if (labels[labelIndex].indexOf("Count") >= 0)
                                                    {
                                                        tableData[currentRow][5] = NumberUtil.formatDecimals(stat.total, 2);
                                                    }
                                                    else
                                                    {
                                                        tableData[currentRow][2] = NumberUtil.formatDecimals(stat.min, 2);
                                                        tableData[currentRow][3] = NumberUtil.formatDecimals(stat.max, 2);
                                                        tableData[currentRow][4] = NumberUtil.formatDecimals(stat.average, 2);

                                                        // A total is shown for all other numbers except in
                                                        // the Measurements and Medical categories and for
                                                        // labels starting with Average, Maximum, E. Max,
                                                        // Temperature, Incline or Cadence, where the total
                                                        // column stays "-".
                                                        if (!categoryNames[catIndex].equals("Measurements") && !categoryNames[catIndex].equals("Medical") && !labels[labelIndex].startsWith("Average") && !labels[labelIndex].startsWith("Maximum") && !labels[labelIndex].startsWith("E. Max") && !labels[labelIndex].startsWith("Temperature") && !labels[labelIndex].startsWith("Incline") && !labels[labelIndex].startsWith("Cadence"))
                                                        {
                                                            tableData[currentRow][5] = NumberUtil.formatDecimals(stat.total, 2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }

                                // Reached only for a statistic with data, which keeps the row just
                                // written.
                                currentRow++;

                                // Hitting the limit after a data row loads the table and returns,
                                // skipping the remaining labels, categories and slices.
                                if (currentRow >= maxRows)
                                {
                                    rowCount = currentRow;
                                    tableModel.loadRows(tableData, currentRow);
                                    return;
                                }
                            }
                        }
                    }
                }

                // Both ends move forward one week and the end is cut back to the period end. For a
                // period from the 1st to the 10th this gives slices 1 to 7 and 8 to 10; the next
                // start, the 15th, is past the end and ends the loop.
                if (weeklyMode)
                {
                    periodStart = DateTimeUtil.addDays(periodStart, 7);
                    sliceEnd = DateTimeUtil.addDays(sliceEnd, 7);

                    if (sliceEnd.toTagString().compareTo(periodEnd.toTagString()) > 0)
                    {
                        sliceEnd = periodEnd;
                    }
                }
                else
                {
                    // Without weekly mode the single slice is done after one pass.
                    break;
                }
            }

            // Also reached when the start lies after the end, for example a reversed custom range;
            // the loop then never runs and an empty table is loaded.
            rowCount = currentRow;
            tableModel.loadRows(tableData, currentRow);
        }
    }

    /**
     * Blanks every cell of a reused row so that text left by an earlier row does not show through.
     */
    private static void clearRow(String[] row)
    {
        for (int i = 0; i < row.length; i++)
        {
            row[i] = "";
        }
    }

    /**
     * Turns the range selection into the first day of the period, counting back from the anchor
     * date. Day counts include the anchor itself, so "Last 7 Days" goes back 6 days.
     */
    private CalendarDate getStartDate(CalendarDate anchorDate)
    {
        // Default of 30 days including the anchor, kept when the selection matches none of the
        // texts below or when "All Data" finds no first key.
        CalendarDate rangeStart = DateTimeUtil.subtractDays(anchorDate, 29);
        String rangeSelection = (String)rangeCombo.getSelectedItem();

        if (rangeSelection.compareTo("Last 7 Days") == 0)
        {
            // With the anchor on the 10th of a month, subtracting 6 gives the 4th, and the 4th
            // through the 10th is seven days.
            rangeStart = DateTimeUtil.subtractDays(anchorDate, 6);
        }
        else if (rangeSelection.compareTo("Last 14 Days") == 0)
        {
            rangeStart = DateTimeUtil.subtractDays(anchorDate, 13);
        }
        else if (rangeSelection.compareTo("Last 30 Days") == 0)
        {
            rangeStart = DateTimeUtil.subtractDays(anchorDate, 29);
        }
        else if (rangeSelection.compareTo("Last 3 Months") == 0)
        {
            // The month-based choices use fixed day counts: 90 days for three months, 180 for six
            // months and 365 for a year, each including the anchor.
            rangeStart = DateTimeUtil.subtractDays(anchorDate, 89);
        }
        else if (rangeSelection.compareTo("Last 6 Months") == 0)
        {
            rangeStart = DateTimeUtil.subtractDays(anchorDate, 179);
        }
        else if (rangeSelection.compareTo("Last Year") == 0)
        {
            rangeStart = DateTimeUtil.subtractDays(anchorDate, 364);
        }
        else if (rangeSelection.compareTo("All Data") == 0)
        {
            // The journal's first key is turned into a date; a null key keeps the 30-day default.
            String oldestDate = dataStore.journal.firstKey();

            if (oldestDate != null)
            {
                rangeStart = DateTimeUtil.fromTagged(oldestDate);
            }
        }
        else if (rangeSelection.compareTo("Range Below") == 0)
        {
            // The custom range reads the start pickers, turning each 0-based index into a 1-based
            // month and day.
            int rangeMonth = startMonthCombo.getSelectedIndex() + 1;
            int rangeDay = startDayCombo.getSelectedIndex() + 1;
            int rangeYear = defaultYear;

            try
            {
                // A year entry that is not a number leaves the fallback year in place.
                rangeYear = Integer.parseInt((String)startYearCombo.getSelectedItem());
            }
            catch (NumberFormatException ignored)
            {
            }

            rangeStart = DateTimeUtil.of(rangeMonth, rangeDay, rangeYear);
        }

        return rangeStart;
    }

    /**
     * Turns the range selection into the last day of the period. Every relative range ends on the
     * anchor date itself; only "All Data" and "Range Below" use another day.
     */
    private CalendarDate getEndDate(CalendarDate anchorDate)
    {
        CalendarDate rangeEnd = new CalendarDate(anchorDate);
        String rangeSelection = (String)rangeCombo.getSelectedItem();

        if (rangeSelection.compareTo("All Data") == 0)
        {
            // The journal's last key gives the end of "All Data"; a null key keeps the anchor
            // date.
            String newestDate = dataStore.journal.lastKey();

            if (newestDate != null)
            {
                rangeEnd = DateTimeUtil.fromTagged(newestDate);
            }
        }
        else if (rangeSelection.compareTo("Range Below") == 0)
        {
            // The custom range end reads the end pickers in the same way as getStartDate reads the
            // start pickers.
            int rangeMonth = endMonthCombo.getSelectedIndex() + 1;
            int rangeDay = endDayCombo.getSelectedIndex() + 1;
            int rangeYear = defaultYear;

            try
            {
                rangeYear = Integer.parseInt((String)endYearCombo.getSelectedItem());
            }
            catch (NumberFormatException ignored)
            {
            }

            rangeEnd = DateTimeUtil.of(rangeMonth, rangeDay, rangeYear);
        }

        return rangeEnd;
    }

    /**
     * Fills the start day combo with one entry per day of the selected month and year, such as 29
     * entries for February 2008 and 30 for April.
     */
    final void updateStartDays()
    {
        int selectedMonth = startMonthCombo.getSelectedIndex() + 1;
        int selectedYear = defaultYear;

        try
        {
            selectedYear = Integer.parseInt((String)startYearCombo.getSelectedItem());
        }
        catch (NumberFormatException ignored)
        {
        }

        // The first of the month is enough for daysInMonth, which needs only month and year.
        CalendarDate monthStart = DateTimeUtil.of(selectedMonth, 1, selectedYear);
        int totalDays = DateTimeUtil.daysInMonth(monthStart);
        String[] dayOptions = new String[totalDays];

        for (int d = 0; d < totalDays; d++)
        {
            dayOptions[d] = new String(String.valueOf(d + 1));
        }

        // The new model selects its first entry, so the start day goes back to 1 whenever the list
        // is rebuilt.
        startDayCombo.setModel(new DefaultComboBoxModel(dayOptions));
    }

    /**
     * Same rebuild as updateStartDays, for the end pickers; the end day also goes back to 1
     * afterwards.
     */
    final void updateEndDays()
    {
        int selectedMonth = endMonthCombo.getSelectedIndex() + 1;
        int selectedYear = defaultYear;

        try
        {
            selectedYear = Integer.parseInt((String)endYearCombo.getSelectedItem());
        }
        catch (NumberFormatException ignored)
        {
        }

        CalendarDate monthStart = DateTimeUtil.of(selectedMonth, 1, selectedYear);
        int totalDays = DateTimeUtil.daysInMonth(monthStart);
        String[] dayOptions = new String[totalDays];

        for (int d = 0; d < totalDays; d++)
        {
            dayOptions[d] = new String(String.valueOf(d + 1));
        }

        endDayCombo.setModel(new DefaultComboBoxModel(dayOptions));
    }

    /**
     * Installs the statistics table model, sets the row height and gives every column the
     * alternating row renderer. The label column is held at 230 pixels wide at minimum.
     */
    private void configureTable()
    {
        statsTable.setRowHeight(rowHeight);
        tableModel = new StatsTableModel();
        statsTable.setModel(tableModel);
        int colCount = tableModel.getColumnCount();
        TableColumnModel colModel = statsTable.getColumnModel();
        TableColumn lastColumn = colModel.getColumn(colCount - 1);

        for (int colIndex = 0; colIndex < colCount; colIndex++)
        {
            // A separate renderer instance is created for each column.
            colModel.getColumn(colIndex).setCellRenderer(new AlternatingRowRenderer());
        }

        TableColumn labelColumn = colModel.getColumn(0);
        labelColumn.setMinWidth(230);
        labelColumn.setPreferredWidth(230);
    }

    /**
     * Opens a menu for copying rows or switching the shown category at the mouse position. It is
     * called for both press and release because the popup trigger occurs on press on some
     * platforms and on release on others.
     */
    private void showTablePopup(MouseEvent event)
    {
        JPopupMenu popupMenu = new JPopupMenu();

        // Events that are not a popup trigger do nothing, so ordinary clicks and drags on the
        // table leave selection behavior unchanged.
        if (popupMenu.isPopupTrigger(event))
        {
            Point clickLocation = event.getPoint();
            JMenuItem copyItem = new JMenuItem("Copy Selected Rows");
            copyItem.addActionListener(new CopyStatisticsTableListener(this));
            JMenuItem allStatsItem = new JMenuItem("Show All Statistics");
            allStatsItem.addActionListener(new SelectAllCategoryListener(this));
            JMenuItem weightItem = new JMenuItem("Show Weight Training Statistics");
            weightItem.addActionListener(new SelectWeightTrainingListener(this));
            JMenuItem cardioStatsItem = new JMenuItem("Show Cardiovascular Statistics");
            cardioStatsItem.addActionListener(new SelectCardiovascularListener(this));
            JMenuItem nutritionItem = new JMenuItem("Show Nutrition Statistics");
            nutritionItem.addActionListener(new SelectNutritionListener(this));
            JMenuItem measurementsItem = new JMenuItem("Show Measurement Statistics");
            measurementsItem.addActionListener(new SelectMeasurementsListener(this));
            JMenuItem medicalItem = new JMenuItem("Show Medical Statistics");
            medicalItem.addActionListener(new SelectMedicalListener(this));
            JMenuItem generalItem = new JMenuItem("Show General Statistics");
            generalItem.addActionListener(new SelectGeneralListener(this));
            copyItem.setEnabled(true);
            allStatsItem.setEnabled(true);
            weightItem.setEnabled(true);
            cardioStatsItem.setEnabled(true);
            nutritionItem.setEnabled(true);
            measurementsItem.setEnabled(true);
            medicalItem.setEnabled(true);
            generalItem.setEnabled(true);
            popupMenu.add(copyItem);
            popupMenu.add(new JSeparator());
            popupMenu.add(allStatsItem);
            popupMenu.add(new JSeparator());
            popupMenu.add(weightItem);
            popupMenu.add(cardioStatsItem);
            popupMenu.add(nutritionItem);
            popupMenu.add(measurementsItem);
            popupMenu.add(medicalItem);
            popupMenu.add(generalItem);
            Color menuBackground = mainWindow.colorTheme.panelBackground;
            popupMenu.setBackground(menuBackground);
            copyItem.setBackground(menuBackground);
            allStatsItem.setBackground(menuBackground);
            weightItem.setBackground(menuBackground);
            cardioStatsItem.setBackground(menuBackground);
            nutritionItem.setBackground(menuBackground);
            measurementsItem.setBackground(menuBackground);
            medicalItem.setBackground(menuBackground);
            generalItem.setBackground(menuBackground);
            // Coordinates come from the event, which is relative to the table, so the menu opens
            // at the click point.
            popupMenu.show(statsTable, clickLocation.x, clickLocation.y);
        }
    }

    /**
     * Saves the new range text, enables the six date pickers only for "Range Below" and rebuilds
     * the table.
     */
    static void rangeSelectionChanged(StatisticsPanel panel)
    {
        String rangeSelection = (String)panel.rangeCombo.getSelectedItem();
        panel.statsSettings.dateRangeLabel = rangeSelection;
        boolean customRange = false;

        if (rangeSelection.compareTo("Range Below") == 0)
        {
            customRange = true;
        }

        // The explicit date pickers are only usable for a custom range.
        panel.startMonthCombo.setEnabled(customRange);
        panel.startDayCombo.setEnabled(customRange);
        panel.startYearCombo.setEnabled(customRange);
        panel.endMonthCombo.setEnabled(customRange);
        panel.endDayCombo.setEnabled(customRange);
        panel.endYearCombo.setEnabled(customRange);
        panel.refresh();
    }

    /**
     * Asks the main window to close its current tab.
     */
    static void closeRequested(StatisticsPanel panel)
    {
        panel.mainWindow.closeCurrentTab();
    }

    /**
     * A new month can change the number of days, so the start day list is rebuilt, with the day
     * reset to 1, before refreshing.
     */
    static void startMonthChanged(StatisticsPanel panel)
    {
        panel.updateStartDays();
        panel.refresh();
    }

    /**
     * A new year matters for February, which has 29 days in leap years, so the start day list is
     * rebuilt before refreshing.
     */
    static void startYearChanged(StatisticsPanel panel)
    {
        panel.updateStartDays();
        panel.refresh();
    }

    /**
     * Rebuilds the end day list for the new month, resetting the end day to 1, then refreshes.
     */
    static void endMonthChanged(StatisticsPanel panel)
    {
        panel.updateEndDays();
        panel.refresh();
    }

    /**
     * Rebuilds the end day list for the new year, then refreshes.
     */
    static void endYearChanged(StatisticsPanel panel)
    {
        panel.updateEndDays();
        panel.refresh();
    }

    /**
     * Press and release both forward to showTablePopup, which checks for the popup trigger itself.
     */
    static void tableMousePressed(StatisticsPanel panel, MouseEvent event)
    {
        panel.showTablePopup(event);
    }

    static void tableMouseReleased(StatisticsPanel panel, MouseEvent event)
    {
        panel.showTablePopup(event);
    }

    /**
     * Sets the main window's cursor to the standard arrow.
     */
    static void useDefaultCursor(StatisticsPanel panel)
    {
        panel.mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Puts the main window's crosshair cursor back.
     */
    static void restoreWindowCursor(StatisticsPanel panel)
    {
        panel.mainWindow.setCursor(panel.mainWindow.crosshairCursor);
    }

    /**
     * Opens the cardio filter dialog with the current criteria, then takes the dialog's criteria
     * and rebuilds the table.
     */
    static void editCardioFilter(StatisticsPanel panel)
    {
        CardioFilterDialog dialog = new CardioFilterDialog(panel.mainWindow, panel.dataStore, panel.cardioFilter, "Cardio Filter");
        dialog.setVisible(true);
        // The criteria are read after setVisible returns and replace the current filter. They
        // affect the table only while On is selected, but they are saved by the refresh either
        // way.
        panel.cardioFilter = dialog.buildCriteria();
        panel.refresh();
    }
}
