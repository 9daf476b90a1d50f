/*
 * Builds a paginated report of journal entries for one category over a chosen date range, in plain
 * text or HTML, and lets the user page through it, print it and save it to a file. refreshReport
 * picks a builder based on the format buttons. The builder walks the dates one day at a time and
 * fetches that day's record from the database. It formats the fields for the selected category and
 * appends each entry as its own padded page, ending with an "<EOP>" marker. The marked text is
 * then split into the pages array, which showPage, previousPage, nextPage, printReport and the
 * save writers read together with pageIndex and pageCount. The static methods at the bottom are
 * the entry points for the listener objects created in initComponents, and the user's range,
 * category, dates and cardio filter are written back into the shared report settings.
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
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.StyledEditorKit;

/**
 * Only the constructor, refreshReport and printReport are public. The package-visible fields and
 * static methods are reached by the listener classes that initComponents attaches, which live in
 * this same package.
 */
public final class ReportPanel extends JPanel {

	private ButtonGroup cardioFilterGroup;
	private JLabel cardioFilterLabel;
	private JPanel closePanel;
	private JButton closeButton;
	private JButton saveButton;
	private JComboBox categoryBox;
	private JPanel headerPanel;
	private JLabel toLabel;
	private JPanel dateRangePanel;
	/**
	 * The range box and the six date boxes are package-visible because the static handlers below
	 * read them and enable or disable them. startDate and endDate also read them when building a
	 * report.
	 */
	JComboBox rangeBox;
	JComboBox endDayBox;
	JComboBox endMonthBox;
	JComboBox endYearBox;
	private JRadioButton cardioFilterOffButton;
	private JRadioButton cardioFilterOnButton;
	private JPanel cardioFilterPanel;
	private JButton settingsButton;
	private JPanel cardioFilterRowPanel;
	private JRadioButton htmlButton;
	private JLabel rangeLabel;
	private JLabel categoryLabel;
	private JPanel filterPanel;
	private JButton previousPageButton;
	JRadioButton plainTextButton;
	private JButton nextPageButton;
	private JPanel optionsPanel;
	/**
	 * Shows one page of the report at a time. Each builder sets the content type to text/html or
	 * text/plain before showPage puts the page text in.
	 */
	JEditorPane reportPane;
	private JLabel pageLabel;
	private JPanel previewPanel;
	private JScrollPane reportScroll;
	private JPanel pageColumnPanel;
	/**
	 * Its width is switched between 905 for HTML and 645 for plain text, so the preview fits the
	 * wider HTML tables.
	 */
	JPanel pageHolder;
	private JToolBar toolBar;
	private JPanel toolBarPanel;
	private ButtonGroup formatGroup;
	JComboBox startDayBox;
	JComboBox startMonthBox;
	JComboBox startYearBox;
	private JPanel toolBarSpacerLeft;
	private JPanel toolBarSpacerRight;
	/**
	 * Year used when a year box's selection can't be parsed as an integer, both for building the
	 * day lists and for reading the "Range Below" dates.
	 */
	private final int DEFAULT_YEAR = 2011;
	/**
	 * Each page is padded with line breaks until its counted lines reach one less than this value,
	 * and then it gets a footer line. For example, a page holding 13 counted lines gets 42 padding
	 * breaks, one for each count from 13 through 54.
	 */
	private final int LINES_PER_PAGE = 56;
	private final int CHARS_PER_LINE = 80;

	MainWindow2 mainWindow = null;
	Database dataStore = null;
	private PersonRecord2 profile = null;
	ReportSettings reportSettings = null;
	/**
	 * Maps the short codes stored in records to the words shown in the report. Both a single space
	 * and the empty string map to "N/A". A code missing from the table comes back null, and Java
	 * string concatenation prints that as the text "null".
	 */
	private Hashtable labelMap = null;
	private DateTimeUtil dateUtil = null;
	private String category = null;
	/**
	 * Holds one string per page, cut from reportText at the "<EOP>" markers. In HTML mode each
	 * page is wrapped in its own html and body tags, and saveReport uses that wrapping to decide
	 * how to write the file.
	 */
	String[] pages = null;
	/**
	 * Holds the whole report, built up by string concatenation with pages separated by "<EOP>".
	 * Each refresh rebuilds it from scratch, starting with the profile header.
	 */
	private String reportText = null;
	int pageIndex = 0;
	/**
	 * While a report is being built, this counts finished pages. After the split it is
	 * decremented, so from then on it holds the index of the last page; that is why showPage and
	 * printReport add 1 and nextPage compares pageIndex against it directly.
	 */
	int pageCount = 0;
	/**
	 * Holds the estimated number of text lines on the page being built. Each page finish resets it
	 * to 0, so only the first page carries the header's lines.
	 */
	private int lineCount;
	/**
	 * Holds the estimated line count of the entry about to be appended. The formatters set it and
	 * the append methods add it to lineCount, so it must be assigned before each append call or
	 * the previous entry's value is reused.
	 */
	private int entryLines;
	/**
	 * Stays false while the constructor restores selections. Those selections fire action events
	 * whose handlers call refreshReport, and refreshReport ignores them until this is set.
	 */
	private boolean ready = false;
	/**
	 * Holds the criteria a cardio workout must match while the filter is on. editCardioFilter
	 * replaces it and copies it back into the report settings.
	 */
	FilterCriteria cardioFilter = null;
	/**
	 * Copied from the On button at the start of every refresh, and read by both workout formatters
	 * when they decide whether to include a cardio section.
	 */
	private boolean cardioFilterOn = false;



	/**
	 * Creates the report panel.
	 * @param window main window
	 * @param store data store
	 * @param init user profile
	 */
	public ReportPanel(MainWindow2 window, Database store, PersonRecord2 init) {
		mainWindow = window;
		dataStore = store;
		dateUtil = new DateTimeUtil();
		profile = init;
		// Keeps a reference to the profile's report settings rather than a copy of the values. The
		// builders and the static handlers write the chosen range, category, dates, filter state
		// and cardio filter back into this object.
		reportSettings = init.userPrefs.repSettings;
		// The label table is filled before initComponents and before the first build, because
		// every formatter looks codes up in it.
		labelMap = new Hashtable();
		labelMap.put("E", "Easy");
		labelMap.put("M", "Moderate");
		labelMap.put("H", "Hard");
		labelMap.put("G", "Good");
		labelMap.put("V", "Excellent");
		labelMap.put("P", "Poor");
		labelMap.put("N", "No");
		labelMap.put("Y", "Yes");
		labelMap.put("S", "Sunny");
		labelMap.put("PS", "P. Sunny");
		labelMap.put("C", "Cloudy");
		labelMap.put("R", "Rain");
		labelMap.put("SN", "Snow");
		labelMap.put("WCA", "Calm");
		labelMap.put("WLA", "Light Air");
		labelMap.put("WLB", "Light Breeze");
		labelMap.put("WGB", "Gentle Breeze");
		labelMap.put("WMB", "Mod. Breeze");
		labelMap.put("WFB", "Fresh Breeze");
		labelMap.put("WSB", "Strong Breeze");
		labelMap.put("WNG", "Near Gale");
		labelMap.put(" ", "N/A");
		labelMap.put("", "N/A");

		// initComponents has to run first because it creates every component that is recolored and
		// preset below, and it attaches their listeners.
		initComponents();
		// get color theme colors
		ColorTheme theme = mainWindow.colorTheme;
		// The theme colors replace the fixed colors that initComponents gave the same components.
		Color panelColor = theme.background;
		Color inputColor = theme.inputBackground;
		Color buttonColor = theme.getButtonBackground();
		// set component colors
		optionsPanel.setBackground(panelColor);
		headerPanel.setBackground(panelColor);
		rangeLabel.setBackground(panelColor);
		rangeBox.setBackground(inputColor);
		categoryLabel.setBackground(panelColor);
		categoryBox.setBackground(inputColor);
		plainTextButton.setBackground(panelColor);
		htmlButton.setBackground(panelColor);
		closePanel.setBackground(panelColor);
		closeButton.setBackground(panelColor);
		dateRangePanel.setBackground(panelColor);
		startMonthBox.setBackground(inputColor);
		startDayBox.setBackground(inputColor);
		startYearBox.setBackground(inputColor);
		toLabel.setBackground(panelColor);
		endMonthBox.setBackground(inputColor);
		endDayBox.setBackground(inputColor);
		endYearBox.setBackground(inputColor);
		previewPanel.setBackground(panelColor);
		toolBarPanel.setBackground(panelColor);
		toolBar.setBackground(panelColor);
		saveButton.setBackground(panelColor);
		previousPageButton.setBackground(panelColor);
		nextPageButton.setBackground(panelColor);
		toolBarSpacerLeft.setBackground(panelColor);
		toolBarSpacerRight.setBackground(panelColor);
		pageLabel.setBackground(panelColor);
		pageHolder.setBackground(panelColor);
		reportScroll.setBackground(panelColor);
		cardioFilterRowPanel.setBackground(panelColor);
		cardioFilterPanel.setBackground(panelColor);
		cardioFilterLabel.setBackground(panelColor);
		cardioFilterOnButton.setBackground(panelColor);
		cardioFilterOffButton.setBackground(panelColor);
		settingsButton.setBackground(buttonColor);
		filterPanel.setBackground(panelColor);
		// The column behind the page preview gets the input color rather than the panel color, so
		// the page area stands apart from the surrounding controls.
		pageColumnPanel.setBackground(inputColor);
		// setup text views
		reportPane.setEditorKit(new StyledEditorKit());
		// The HTML content type is only a starting value. Each build sets the type again to match
		// the format it produced.
		reportPane.setContentType("text/html");
		// set user preferences
		categoryBox.setSelectedItem(reportSettings.category);
		rangeBox.setSelectedItem(reportSettings.rangeName);
		// The report always opens in plain text, whatever format was used last.
		plainTextButton.setSelected(true);
		// A showAverages value of "Y" starts the panel with the cardio filter on. filterOnSelected
		// and filterOffSelected write this same setting through setShowAverages.
		if (reportSettings.showAverages.equals("Y")) {
			cardioFilterOnButton.setSelected(true);
		}
		else {
			cardioFilterOffButton.setSelected(true);
		}
		cardioFilter = reportSettings.options;
		// set default dates in fields (the year lists start at 2030)
		CalendarDate date = reportSettings.startDate;
		// The month and year are set before updateEndDays so the rebuilt day list has the right
		// length for that month. The day is selected only afterwards, because replacing the model
		// resets the selection to the first day. For example, a stored month of 3 selects index 2,
		// which is MAR.
		endMonthBox.setSelectedIndex(date.month - 1);
		// The year lists run downward from 2030, so the index is 2030 minus the year; for example,
		// 2015 gives index 15. Years outside 1990–2030 give an index outside the list.
		endYearBox.setSelectedIndex(2030 - date.year);
		updateEndDays();
		// The stored day minus 1 indexes the freshly built day list. A day beyond the month's
		// length is an out-of-range index, which setSelectedIndex rejects with an exception.
		endDayBox.setSelectedIndex(date.day - 1);
		date = reportSettings.endDate;
		startMonthBox.setSelectedIndex(date.month - 1);
		startYearBox.setSelectedIndex(2030 - date.year);
		updateStartDays();
		startDayBox.setSelectedIndex(date.day - 1);
		// From here on refreshReport may build, and this first build uses every selection restored
		// above.
		ready = true;
		refreshReport();
	}

	/**
	 * Creates every component and gives each a fixed size, font and color. It attaches one
	 * listener object per control and nests the panels: the options panel (a header row with the
	 * filters and the close button over a row of date boxes) sits above the preview panel (a
	 * toolbar, the page area and the cardio filter row).
	 */
	private void initComponents() {
		formatGroup = new ButtonGroup();
		cardioFilterGroup = new ButtonGroup();
		optionsPanel = new JPanel();
		headerPanel = new JPanel();
		filterPanel = new JPanel();
		rangeLabel = new JLabel();
		rangeBox = new JComboBox();
		categoryLabel = new JLabel();
		categoryBox = new JComboBox();
		plainTextButton = new JRadioButton();
		htmlButton = new JRadioButton();
		closePanel = new JPanel();
		closeButton = new JButton();
		dateRangePanel = new JPanel();
		startMonthBox = new JComboBox();
		startDayBox = new JComboBox();
		startYearBox = new JComboBox();
		toLabel = new JLabel();
		endMonthBox = new JComboBox();
		endDayBox = new JComboBox();
		endYearBox = new JComboBox();
		previewPanel = new JPanel();
		toolBarPanel = new JPanel();
		toolBar = new JToolBar();
		saveButton = new JButton();
		toolBarSpacerLeft = new JPanel();
		previousPageButton = new JButton();
		nextPageButton = new JButton();
		toolBarSpacerRight = new JPanel();
		pageLabel = new JLabel();
		pageColumnPanel = new JPanel();
		pageHolder = new JPanel();
		reportScroll = new JScrollPane();
		reportPane = new JEditorPane();
		cardioFilterRowPanel = new JPanel();
		cardioFilterPanel = new JPanel();
		cardioFilterLabel = new JLabel();
		cardioFilterOnButton = new JRadioButton();
		cardioFilterOffButton = new JRadioButton();
		settingsButton = new JButton();

		setFont(new Font("Dialog", Font.PLAIN, 11));
		// Stacks the options panel above the preview panel.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		optionsPanel.setBackground(new Color(153, 204, 255));
		optionsPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		optionsPanel.setMaximumSize(new Dimension(32767, 50));
		optionsPanel.setMinimumSize(new Dimension(10, 50));
		optionsPanel.setPreferredSize(new Dimension(32767, 50));
		// The two grid rows split the panel's fixed 50-pixel height into the 25-pixel header row
		// and the date row.
		optionsPanel.setLayout(new GridLayout(2, 1));

		headerPanel.setBackground(new Color(143, 186, 228));
		headerPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		headerPanel.setMaximumSize(new Dimension(32767, 25));
		headerPanel.setMinimumSize(new Dimension(10, 25));
		headerPanel.setPreferredSize(new Dimension(32767, 25));
		headerPanel.setLayout(new BorderLayout());

		filterPanel.setMinimumSize(new Dimension(610, 25));
		filterPanel.setPreferredSize(new Dimension(610, 25));
		filterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		rangeLabel.setBackground(new Color(143, 186, 228));
		rangeLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		rangeLabel.setText("Date Range:");
		rangeLabel.setMaximumSize(new Dimension(70, 16));
		rangeLabel.setMinimumSize(new Dimension(70, 16));
		rangeLabel.setPreferredSize(new Dimension(70, 16));
		filterPanel.add(rangeLabel);

		rangeBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// These exact strings are compared in startDate, endDate and rangeChanged, so renaming or
		// adding an entry needs matching changes there. An unknown name falls back to the last 30
		// days ending today.
		rangeBox.setModel(new DefaultComboBoxModel(new String[] {"Last 7 Days", "Last 14 Days", "Last 30 Days",
				"Last 3 Months", "Last 6 Months", "Last Year", "All Data", "Range Below"}));
		rangeBox.setToolTipText("Specifies date range to include in report.");
		rangeBox.setMaximumSize(new Dimension(125, 22));
		rangeBox.setMinimumSize(new Dimension(125, 22));
		rangeBox.setPreferredSize(new Dimension(125, 22));
		rangeBox.addActionListener(new RangeBoxListener(this));
		filterPanel.add(rangeBox);

		categoryLabel.setBackground(new Color(143, 186, 228));
		categoryLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
		categoryLabel.setText("Category:");
		categoryLabel.setMaximumSize(new Dimension(70, 16));
		categoryLabel.setMinimumSize(new Dimension(70, 16));
		categoryLabel.setPreferredSize(new Dimension(70, 16));
		filterPanel.add(categoryLabel);

		categoryBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// These exact strings are compared by both builders and by the workout formatters. A
		// category that none of them checks produces a report with only the header page.
		categoryBox.setModel(new DefaultComboBoxModel(new String[] {"Cardiovascular", "General", "Measurements", "Medical",
				"Nutrition", "Weight Training"}));
		categoryBox.setToolTipText("Specifies the category or categories to be included in the report.");
		categoryBox.setMaximumSize(new Dimension(135, 22));
		categoryBox.setMinimumSize(new Dimension(135, 22));
		categoryBox.setPreferredSize(new Dimension(135, 22));
		categoryBox.addActionListener(new RunAction(this));
		filterPanel.add(categoryBox);

		plainTextButton.setBackground(new Color(143, 186, 228));
		formatGroup.add(plainTextButton);
		plainTextButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		plainTextButton.setSelected(true);
		plainTextButton.setText("Plain Text");
		plainTextButton.setToolTipText("Creates report using plain text.");
		plainTextButton.setHorizontalAlignment(SwingConstants.RIGHT);
		plainTextButton.setMaximumSize(new Dimension(130, 22));
		plainTextButton.setMinimumSize(new Dimension(130, 22));
		plainTextButton.setPreferredSize(new Dimension(130, 22));
		plainTextButton.addActionListener(new PlainTextListener(this));
		filterPanel.add(plainTextButton);

		htmlButton.setBackground(new Color(143, 186, 228));
		formatGroup.add(htmlButton);
		htmlButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		htmlButton.setText("HTML");
		htmlButton.setToolTipText("Creates report using HTML.");
		htmlButton.setHorizontalAlignment(SwingConstants.CENTER);
		htmlButton.setMaximumSize(new Dimension(80, 22));
		htmlButton.setMinimumSize(new Dimension(80, 22));
		htmlButton.setPreferredSize(new Dimension(80, 22));
		htmlButton.addActionListener(new RunAltAction3(this));
		filterPanel.add(htmlButton);

		headerPanel.add(filterPanel, BorderLayout.CENTER);

		closePanel.setBackground(new Color(143, 186, 228));
		closePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		closePanel.setMaximumSize(new Dimension(16, 21));
		closePanel.setMinimumSize(new Dimension(16, 21));
		closePanel.setPreferredSize(new Dimension(16, 21));
		closePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 1, 1));

		closeButton.setBackground(new Color(143, 186, 228));
		closeButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		// The icons are loaded as classpath resources, so a missing image file makes panel
		// construction fail.
		closeButton.setIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseIcon.png")));
		closeButton.setToolTipText("");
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
		closeButton.addActionListener(new ReportCloseListener(this));
		closePanel.add(closeButton);

		headerPanel.add(closePanel, BorderLayout.EAST);
		optionsPanel.add(headerPanel);

		dateRangePanel.setBackground(new Color(143, 186, 228));
		dateRangePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		dateRangePanel.setMaximumSize(new Dimension(32767, 21));
		dateRangePanel.setMinimumSize(new Dimension(180, 21));
		dateRangePanel.setPreferredSize(new Dimension(180, 21));
		dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		startMonthBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// The months are listed JAN to DEC, so a selected index plus 1 is the month number used in
		// startDate and updateStartDays.
		startMonthBox.setModel(new DefaultComboBoxModel(new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG",
				"SEP", "OCT", "NOV", "DEC"}));
		startMonthBox.setToolTipText("Specifies starting date.");
		startMonthBox.setMaximumSize(new Dimension(75, 22));
		startMonthBox.setMinimumSize(new Dimension(75, 22));
		startMonthBox.setPreferredSize(new Dimension(75, 22));
		startMonthBox.addActionListener(new ReportStartMonthListener(this));
		dateRangePanel.add(startMonthBox);

		// The start day box gets no model here. updateStartDays fills it with the days of the
		// selected month.
		startDayBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		startDayBox.setToolTipText("Specifies starting date.");
		startDayBox.setMaximumSize(new Dimension(65, 22));
		startDayBox.setMinimumSize(new Dimension(65, 22));
		startDayBox.setPreferredSize(new Dimension(65, 22));
		startDayBox.addActionListener(new RunAltAction(this));
		dateRangePanel.add(startDayBox);

		startYearBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Years are listed newest first. The constructor's index arithmetic depends on this order
		// and on 2030 being first.
		startYearBox.setModel(new DefaultComboBoxModel(new String[] {"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014",
				"2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001",
				"2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
		startYearBox.setToolTipText("Specifies starting date.");
		startYearBox.setMaximumSize(new Dimension(80, 22));
		startYearBox.setMinimumSize(new Dimension(80, 22));
		startYearBox.setPreferredSize(new Dimension(80, 22));
		startYearBox.addActionListener(new ReportStartYearListener(this));
		dateRangePanel.add(startYearBox);

		toLabel.setBackground(new Color(143, 186, 228));
		toLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		toLabel.setHorizontalAlignment(SwingConstants.CENTER);
		toLabel.setText("To:");
		toLabel.setMaximumSize(new Dimension(80, 16));
		toLabel.setMinimumSize(new Dimension(80, 16));
		toLabel.setPreferredSize(new Dimension(80, 16));
		dateRangePanel.add(toLabel);

		endMonthBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		endMonthBox.setModel(new DefaultComboBoxModel(new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG",
				"SEP", "OCT", "NOV", "DEC"}));
		endMonthBox.setToolTipText("Specifies ending date.");
		endMonthBox.setMaximumSize(new Dimension(75, 22));
		endMonthBox.setMinimumSize(new Dimension(75, 22));
		endMonthBox.setPreferredSize(new Dimension(75, 22));
		endMonthBox.addActionListener(new EndMonthListener(this));
		dateRangePanel.add(endMonthBox);

		endDayBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		endDayBox.setToolTipText("Specifies ending date.");
		endDayBox.setMaximumSize(new Dimension(65, 22));
		endDayBox.setMinimumSize(new Dimension(65, 22));
		endDayBox.setPreferredSize(new Dimension(65, 22));
		endDayBox.addActionListener(new RunAltAction2(this));
		dateRangePanel.add(endDayBox);

		endYearBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// This list has to keep the same newest-first order as the start year list, since the
		// constructor indexes both lists the same way.
		endYearBox.setModel(new DefaultComboBoxModel(new String[] {"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014",
				"2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001",
				"2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
		endYearBox.setToolTipText("Specifies ending date.");
		endYearBox.setMaximumSize(new Dimension(80, 22));
		endYearBox.setMinimumSize(new Dimension(80, 22));
		endYearBox.setPreferredSize(new Dimension(80, 22));
		endYearBox.addActionListener(new EndYearListener(this));
		dateRangePanel.add(endYearBox);

		optionsPanel.add(dateRangePanel);
		add(optionsPanel);

		previewPanel.setBackground(new Color(143, 186, 228));
		previewPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		previewPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		previewPanel.setMinimumSize(new Dimension(100, 50));
		previewPanel.setPreferredSize(new Dimension(32767, 32767));
		previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.Y_AXIS));

		toolBarPanel.setBackground(new Color(143, 186, 228));
		toolBarPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		toolBarPanel.setMaximumSize(new Dimension(32767, 30));
		toolBarPanel.setMinimumSize(new Dimension(300, 30));
		toolBarPanel.setPreferredSize(new Dimension(300, 30));
		toolBarPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

		toolBar.setBackground(new Color(143, 186, 228));
		toolBar.setFloatable(false);
		toolBar.setMaximumSize(new Dimension(225, 30));
		toolBar.setMinimumSize(new Dimension(225, 30));
		toolBar.setPreferredSize(new Dimension(225, 30));

		saveButton.setBackground(new Color(143, 186, 228));
		saveButton.setIcon(new ImageIcon(getClass().getResource("/images/reports/reportCreateFileIcon.png")));
		saveButton.setToolTipText("Save report to a text or HTML file.");
		saveButton.setBorderPainted(false);
		saveButton.setFocusPainted(false);
		saveButton.setFocusable(false);
		saveButton.setHorizontalTextPosition(SwingConstants.CENTER);
		saveButton.setMaximumSize(new Dimension(32, 32));
		saveButton.setMinimumSize(new Dimension(32, 32));
		saveButton.setPreferredSize(new Dimension(32, 32));
		saveButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/reports/reportCreateFileIconBlue.png")));
		saveButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		saveButton.addActionListener(new SaveAltAction(this));
		toolBar.add(saveButton);

		toolBarSpacerLeft.setBackground(new Color(143, 186, 228));
		toolBarSpacerLeft.setMaximumSize(new Dimension(15, 30));
		toolBarSpacerLeft.setMinimumSize(new Dimension(15, 30));
		toolBarSpacerLeft.setPreferredSize(new Dimension(15, 30));
		toolBar.add(toolBarSpacerLeft);

		previousPageButton.setBackground(new Color(143, 186, 228));
		previousPageButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookMinusDayIcon.png")));
		previousPageButton.setToolTipText("Displays previous page in report preview window.");
		previousPageButton.setBorderPainted(false);
		previousPageButton.setFocusPainted(false);
		previousPageButton.setMaximumSize(new Dimension(32, 32));
		previousPageButton.setMinimumSize(new Dimension(32, 32));
		previousPageButton.setPreferredSize(new Dimension(32, 32));
		previousPageButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookMinusDayBlueIcon.png")));
		previousPageButton.addActionListener(new RefreshAction2(this));
		toolBar.add(previousPageButton);

		nextPageButton.setBackground(new Color(143, 186, 228));
		nextPageButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookPlusDayIcon.png")));
		nextPageButton.setToolTipText("Displays next page in report preview window.");
		nextPageButton.setBorderPainted(false);
		nextPageButton.setFocusPainted(false);
		nextPageButton.setMaximumSize(new Dimension(32, 32));
		nextPageButton.setMinimumSize(new Dimension(32, 32));
		nextPageButton.setPreferredSize(new Dimension(32, 32));
		nextPageButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/logbook/logbookPlusDayBlueIcon.png")));
		nextPageButton.addActionListener(new ResetAction2(this));
		toolBar.add(nextPageButton);

		toolBarSpacerRight.setBackground(new Color(143, 186, 228));
		toolBarSpacerRight.setMaximumSize(new Dimension(15, 30));
		toolBarSpacerRight.setMinimumSize(new Dimension(15, 30));
		toolBarSpacerRight.setPreferredSize(new Dimension(15, 30));
		toolBar.add(toolBarSpacerRight);

		pageLabel.setBackground(new Color(143, 186, 228));
		pageLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		pageLabel.setText("Page:  1");
		toolBar.add(pageLabel);

		toolBarPanel.add(toolBar);
		previewPanel.add(toolBarPanel);

		// The 792-pixel height matches the fixed height of the page holder, scroll pane and editor
		// pane, so the preview always shows one page-sized area.
		pageColumnPanel.setMaximumSize(new Dimension(32767, 792));
		pageColumnPanel.setPreferredSize(new Dimension(32767, 792));
		pageColumnPanel.setLayout(new BoxLayout(pageColumnPanel, BoxLayout.Y_AXIS));

		pageHolder.setBackground(new Color(143, 186, 228));
		pageHolder.setFont(new Font("Dialog", Font.PLAIN, 11));
		// The 645-pixel width is the plain text page width. buildHtmlReport widens it to 905 and
		// plainTextSelected restores it.
		pageHolder.setMaximumSize(new Dimension(645, 792));
		pageHolder.setPreferredSize(new Dimension(645, 792));
		pageHolder.setRequestFocusEnabled(false);
		pageHolder.setLayout(new BorderLayout());

		reportScroll.setBackground(new Color(143, 186, 228));
		reportScroll.setBorder(BorderFactory.createTitledBorder(null, "Print Preview:",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("MS Sans Serif", Font.BOLD, 11)));
		reportScroll.setToolTipText("");
		reportScroll.setFont(new Font("Dialog", Font.PLAIN, 11));
		reportScroll.setMaximumSize(new Dimension(645, 792));
		reportScroll.setMinimumSize(new Dimension(10, 10));
		reportScroll.setPreferredSize(new Dimension(645, 792));

		reportPane.setBorder(null);
		reportPane.setEditable(false);
		// The plain text columns are aligned by padding values to fixed character widths, and that
		// alignment only holds in a monospaced font such as this one.
		reportPane.setFont(new Font("Courier New", Font.PLAIN, 10));
		reportPane.setMaximumSize(new Dimension(645, 792));
		reportPane.setMinimumSize(new Dimension(645, 792));
		reportPane.setPreferredSize(new Dimension(645, 792));
		reportPane.addMouseListener(new DragHandler(this));
		reportScroll.setViewportView(reportPane);

		pageHolder.add(reportScroll, BorderLayout.CENTER);
		pageColumnPanel.add(pageHolder);
		previewPanel.add(pageColumnPanel);

		cardioFilterRowPanel.setBackground(new Color(143, 186, 228));
		cardioFilterRowPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		cardioFilterRowPanel.setMaximumSize(new Dimension(32767, 30));
		cardioFilterRowPanel.setMinimumSize(new Dimension(100, 30));
		cardioFilterRowPanel.setPreferredSize(new Dimension(32767, 30));
		cardioFilterRowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		cardioFilterPanel.setBackground(new Color(143, 186, 228));
		cardioFilterPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		cardioFilterPanel.setMaximumSize(new Dimension(300, 29));
		cardioFilterPanel.setMinimumSize(new Dimension(100, 29));
		cardioFilterPanel.setPreferredSize(new Dimension(300, 29));
		cardioFilterPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		cardioFilterLabel.setBackground(new Color(143, 186, 228));
		cardioFilterLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		cardioFilterLabel.setHorizontalAlignment(SwingConstants.CENTER);
		cardioFilterLabel.setText("Cardio. Filter:");
		cardioFilterLabel.setMaximumSize(new Dimension(95, 16));
		cardioFilterLabel.setMinimumSize(new Dimension(95, 16));
		cardioFilterLabel.setPreferredSize(new Dimension(95, 16));
		cardioFilterPanel.add(cardioFilterLabel);

		cardioFilterOnButton.setBackground(new Color(143, 186, 228));
		cardioFilterGroup.add(cardioFilterOnButton);
		cardioFilterOnButton.setText("On");
		cardioFilterOnButton.setMaximumSize(new Dimension(50, 21));
		cardioFilterOnButton.setMinimumSize(new Dimension(50, 21));
		cardioFilterOnButton.setPreferredSize(new Dimension(50, 21));
		cardioFilterOnButton.addActionListener(new ReportFilterOnListener(this));
		cardioFilterPanel.add(cardioFilterOnButton);

		cardioFilterOffButton.setBackground(new Color(143, 186, 228));
		cardioFilterGroup.add(cardioFilterOffButton);
		// Off is the default here, but the constructor then sets the On or Off button from the
		// saved showAverages value.
		cardioFilterOffButton.setSelected(true);
		cardioFilterOffButton.setText("Off");
		cardioFilterOffButton.setMaximumSize(new Dimension(55, 21));
		cardioFilterOffButton.setMinimumSize(new Dimension(55, 21));
		cardioFilterOffButton.setPreferredSize(new Dimension(55, 21));
		cardioFilterOffButton.addActionListener(new ReportFilterOffListener(this));
		cardioFilterPanel.add(cardioFilterOffButton);

		settingsButton.setBackground(new Color(143, 186, 228));
		settingsButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		settingsButton.setText("Settings...");
		settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
		settingsButton.setHorizontalTextPosition(SwingConstants.CENTER);
		settingsButton.setMargin(new Insets(0, 0, 0, 0));
		settingsButton.setMaximumSize(new Dimension(100, 29));
		settingsButton.setMinimumSize(new Dimension(100, 29));
		settingsButton.setPreferredSize(new Dimension(100, 29));
		settingsButton.addActionListener(new FilterSettingsListener(this));
		cardioFilterPanel.add(settingsButton);

		cardioFilterRowPanel.add(cardioFilterPanel);
		previewPanel.add(cardioFilterRowPanel);
		add(previewPanel);
	}

	/**
	 * Reads the filter button into cardioFilterOn and runs the builder for the selected format,
	 * showing a wait cursor on the main window while it runs. It does nothing until the
	 * constructor has set ready, so events fired during setup don't trigger builds.
	 */
	public final void refreshReport() {
		if (ready) {
			mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			cardioFilterOn = cardioFilterOnButton.isSelected();
			if (htmlButton.isSelected()) {
				buildHtmlReport();
			}
			else {
				buildPlainReport();
			}
			mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Builds the report as HTML. It warns first if the range spans more than 60 weeks and builds
	 * nothing if the user declines. Each day's entry becomes its own page in reportText, and the
	 * result is then split into html-wrapped strings in pages, starting the preview at page 1.
	 */
	private void buildHtmlReport() {
		StringBuilder builder;
		CalendarDate current = DateTimeUtil.today();
		CalendarDate start = startDate(current);
		CalendarDate end = endDate(current);
		// The loop below compares these tag strings with compareTo, so it relies on the tag format
		// sorting in the same order as the dates.
		String stop = end.toTagString();
		CalendarDate day = new CalendarDate(start);
		boolean create = true;
		// check interval length
		int weeks = DateTimeUtil.weeksBetween(start, end);
		// The week count comes from DateTimeUtil.weeksBetween. A long range such as "All Data"
		// over a large journal can exceed 60 weeks and trigger the warning.
		if (weeks > 60) {
			ConfirmDialog dialog = new ConfirmDialog(
					mainWindow, 
					"Warning", 
					"<html><b>Based on the options selected, it may take several " + 
					"minutes to create the specified report.&nbsp; Do you want to continue?</b></html>");
			dialog.setVisible(true);
			// A dialog result of 1 goes ahead with the build. Any other answer selects the Plain
			// Text button and skips the build, so the pages from the previous build stay on
			// screen.
			if (dialog.result == 1) {
				create = true;
			}
			else {
				create = false;
				plainTextButton.setSelected(true);
			}
		}
		if (create) {
			reportSettings.setShowTotals(false);
			// The page area is widened to 905 pixels for the 700- and 725-pixel tables, then
			// validate lays the panel out again at the new size.
			pageHolder.setBounds(0, 0, 905, 792);
			pageHolder.setMaximumSize(new Dimension(905, 792));
			reportPane.setBounds(0, 0, 905, 792);
			validate();
			// init counts
			pageCount = 0;
			lineCount = 0;
			// database items
			ReportBundle bundle;
			// report view settings
			category = (String)categoryBox.getSelectedItem();
			reportSettings.endDate = start;
			reportSettings.startDate = end;
			// Saving the category lets a newly opened panel restore it in its constructor.
			reportSettings.category = category;
			// start page
			String name = profile.firstName + " " + profile.lastName;
			String title = "PROFILE:&nbsp; " + name.toUpperCase() + "<br><br>";
			String subTitle = category.toUpperCase() + " CATEGORY FROM:" +
					          "&nbsp; " + DateTimeUtil.toDisplayString(start) + 
					          "&nbsp; TO:&nbsp; " + DateTimeUtil.toDisplayString(end) + "<br>";
			reportText = new StringBuilder("<font color=\"#000000\" bgColor=\"#EEEEEE\" face=\"Dialog\"").
					                           append("size=\"3\"><b>").append(title).append(subTitle).
					                           append("</b></font>").toString();
			// The title's two breaks plus the subtitle count as 3 lines. The plain builder counts
			// 4 because it adds an extra blank line.
			lineCount += 3;
			// do each entry
			String dayText;
			// The range is inclusive at both ends. A day with no record is skipped, and a start
			// date after the end date runs no iterations.
			while (day.toTagString().compareTo(stop) <= 0) {
				bundle = dataStore.journal.getRecord(day);
				if (bundle != null) {
					// start of entry
					builder = new StringBuilder("<font color=\"#000000\" bgColor=\"#EEEEEE\" face=\"Dialog\" size=\"3\">");
					dayText = builder.append("<b>[").append(DateTimeUtil.toDisplayString(day)).append("]</b>").
							          toString();
					dayText += "</font><br>";
					// Both workout categories go through the same formatter, which picks the
					// section type that matches the category. It appends each workout itself, so
					// only text it returns still gets appended here.
					if (category.equals("Weight Training")) {
						String str1 = formatHtmlWorkouts(bundle, dayText);
						if (!str1.equals("")) {
							appendHtmlEntry(dayText, str1);
						}
					}
					else if (category.equals("Cardiovascular")) {
						String str2 = formatHtmlWorkouts(bundle, dayText);
						if (!str2.equals("")) {
							appendHtmlEntry(dayText, str2);
						}
					}
					else if (category.equals("Nutrition")) {
						String str3 = formatHtmlNutrition(bundle);
						if (!str3.equals("")) {
							appendHtmlEntry(dayText, str3);
						}
					}
					else if (category.equals("Measurements")) {
						String measureText = new StringBuilder("<br><font face=\"Dialog\" size=\"3\"><b>MEASUREMENTS:</b></font><div align=\"left\"><table border=\"0\" width=\"700\"><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weight:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.bodyWeight)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Waist:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.waist)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Body Fat %:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.fatPercent)
								.append("</font></td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BMI:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.bicep)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Rest. H. Rate:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.restingHeartRate)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">--</font></td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Neck:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.neck)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Upper L. Arm:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.leftArm)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Left Thigh:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.leftThigh)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Chest:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.chest)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Upper R. Arm:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.rightArm)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Right Thigh:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.rightThigh)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Mid-Section:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.midriff)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">L. Forearm:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.leftForearm)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Left Calf:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.leftCalf)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Hips:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.height)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R. Forearm:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.rightForearm)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Right Calf:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.bodyMeasurements.rightCalf).append("</td></tr></table></div>").toString();
						// The measurements table is counted as 7 lines: the heading plus its rows.
						entryLines = 7;
						// a text with exactly this hash code is left out
						if (measureText.hashCode() != 1661895430) {
							appendHtmlEntry(dayText, measureText);
						}
					}
					else if (category.equals("Medical")) {
						String medicalText = new StringBuilder("<br><font face=\"Dialog\" size=\"3\"><b>MEDICAL:</b></font><div align=\"left\"><table border=\"0\" width=\"700\"><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sleep:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.healthStatus)
								.append("</font></td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Systolic BP:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.sex)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Diastolic BP:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.birthDate)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Pulse Rate:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.pregnancy)
								.append("</font></td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Tot Cholest:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.medication)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">HDL Cholest:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.heartCondition)
								.append("</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">LDL Cholest:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.lungCondition)
								.append("</font></td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Triglycerides:</font></td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.trainerRef)
								.append("</font></td></tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS B. Brkfst:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.benchMax)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS A. Brkfst:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.benchAge)
								.append("</td></tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS B. Lunch:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.legMax)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS A. Lunch:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.legAge)
								.append("</td></tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS B. Dinner:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.deadliftMax)
								.append("</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS A. Dinner:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.deadliftAge)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Brkfst:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.mentalBalance)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Lunch:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.mentalLoad)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Dinner:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.mentalDuration)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Addtnl:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.mentalAge)
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Injuries:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append((String)labelMap.get(bundle.healthHistory.insured))
								.append("</td></tr><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Injury Desc.:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.insuranceId)
								.append("</td></tr></table></div><div align=\"left\"><table border=\"0\" width=\"700\"><tr><td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td><td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.healthHistory.comments).append("</td></tr></table></div>").toString();
						// The medical entry is counted as 13 lines plus one per full 80 characters
						// of notes. For example, 200 characters of notes add 2 lines, giving 15.
						entryLines = 13 + (bundle.healthHistory.comments.length()/80);
						// a text with exactly this hash code is left out
						if (medicalText.hashCode() != 1920814243) {
							appendHtmlEntry(dayText, medicalText);
						}
					}
					else if (category.equals("General")) {
						String generalText = new StringBuilder("<br><font face=\"Dialog\" size=\"3\"><b>GENERAL:</b></font><div align=\"left\"><table border=\"0\" width=\"200\"><tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weather:</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append((String)labelMap.get(bundle.extraSection.weatherType))
								.append("</td></tr></table></div><div align=\"left\"><table border=\"0\" width=\"700\"><tr><td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Planned Act.:</td><td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.extraSection.parameter)
								.append("</td></tr><tr><td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td><td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">")
								.append(bundle.extraSection.comment).append("</td></tr></table></div>").toString();
						// The general entry is counted as 4 lines plus one per full 80 characters
						// of notes. For example, 85 characters give 5 lines.
						entryLines = 4 + (bundle.extraSection.comment.length()/80);
						// a text with exactly this hash code is left out
						if (generalText.hashCode() != -78820783) {
							appendHtmlEntry(dayText, generalText);
						}
					}
				}
				// Advances to the next day. The loop stops once the tag string passes the end
				// date's tag.
				day = DateTimeUtil.addDays(day, 1);
			}
			// finish current page
			if (pageCount <= 0) {
				finishHtmlPage();
			}
			// create array
			pages = new String[pageCount];
			pageCount -= 1;
			int index = 0;
			int pos = 0;
			int mark = 0;
			// Each "<EOP>" closes one page. Setting mark to pos plus 5 skips the five-character
			// marker, so no marker text reaches a page.
			while ((pos = reportText.indexOf("<EOP>", mark)) >= 0) {
				pages[index] = "<html><body>";
				pages[index] = new StringBuilder(pages[index]).
						            append(reportText.substring(mark, pos)).toString();
				pages[index] = new StringBuilder(pages[index]).
						            append("</body></html>").toString();
				mark = pos + 5;
				index += 1;
			}
			// setup to show report
			reportPane.setContentType("text/html");
			// Every rebuild returns to the first page.
			pageIndex = 0;
			showPage();
		}
	}

	/**
	 * Appends the day heading, counted as 2 lines, and then the entry with its entryLines
	 * estimate. It then finishes the page right away, so every appended entry fills a page by
	 * itself. An entry whose count already reaches 55 lines gets no padding.
	 */
	private void appendHtmlEntry(String dayText, String entryText) {
		reportText += dayText;
		lineCount += 2;
		reportText += entryText;
		lineCount += entryLines;
		finishHtmlPage();
	}

	/**
	 * Pads with breaks up to 55 counted lines and adds a centered footer numbered pageCount plus
	 * 1, since pageCount still counts the pages finished before this one. It ends the page with
	 * "<EOP>", counts it and resets the line count for the next page.
	 */
	private void finishHtmlPage() {
		for (int lineFeed = lineCount; lineFeed < (LINES_PER_PAGE-1); lineFeed++) {
			reportText += "<br>";
		}
		reportText += "<br><div align=\"left\"><table border=\"0\" width=\"700\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount + 1) + "</font></td></tr></table></div><EOP>";
		pageCount += 1;
		lineCount = 0;
	}

	/**
	 * Builds the report as plain text with the same day walk and one-entry-per-page layout as the
	 * HTML builder, but without the long-range warning. Values are padded to fixed widths for
	 * columns, and the content type is set to text/plain before the first page is shown.
	 */
	private void buildPlainReport() {
		StringBuilder builder;
		CalendarDate current = DateTimeUtil.today();
		CalendarDate start = startDate(current);
		CalendarDate end = endDate(current);
		String stop = end.toTagString();
		CalendarDate day = new CalendarDate(start);
		// init counts
		pageCount = 0;
		lineCount = 0;
		// database items
		ReportBundle bundle;
		// report view settings
		category = (String)categoryBox.getSelectedItem();
		reportSettings.endDate = start;
		reportSettings.startDate = end;
		reportSettings.category = category;
		// start page
		String name = profile.firstName + " " + profile.lastName;
		// The title ends with two line breaks and the subtitle with one. Together with the blank
		// line appended next, the header counts as 4 lines.
		String title = "PROFILE:  " + name.toUpperCase() + "\n\n";
		String subTitle = category.toUpperCase() + " CATEGORY FROM:" +
				          "  " + DateTimeUtil.toDisplayString(start) + 
				          " TO:  " + DateTimeUtil.toDisplayString(end) + "\n";
		reportText = new StringBuilder(title).
				                           append(subTitle).toString();
		reportText += "\n";
		lineCount += 4;
		// do each entry
		String dayText;
		while (day.toTagString().compareTo(stop) <= 0) {
			bundle = dataStore.journal.getRecord(day);
			if (bundle != null) {
				// start of entry
				builder = new StringBuilder("[");
				// Gives the day heading as the date in brackets followed by a line break.
				// appendPlainEntry counts it as 2 lines.
				dayText = builder.append(DateTimeUtil.toDisplayString(day)).append("]\n").toString();
				if (category.equals("Weight Training")) {
					String str1 = formatPlainWorkouts(bundle, dayText);
					if (!str1.equals("")) {
						appendPlainEntry(dayText, str1);
					}
				}
				else if (category.equals("Cardiovascular")) {
					String str2 = formatPlainWorkouts(bundle, dayText);
					if (!str2.equals("")) {
						appendPlainEntry(dayText, str2);
					}
				}
				else if (category.equals("Nutrition")) {
					String str3 = formatPlainNutrition(bundle);
					if (!str3.equals("")) {
						appendPlainEntry(dayText, str3);
					}
				}
				else if (category.equals("Measurements")) {
					// Values in the first two columns are padded or cut to 6 characters so the tab
					// stops line up. For example, "82.5" becomes "82.5" plus two spaces, and
					// "1234567" becomes "123456". Third-column values are written unpadded because
					// nothing follows them on the line.
					String measureText = new StringBuilder("\nMEASUREMENTS:\n").
							          append("Weight      \t:  ").append((bundle.bodyMeasurements.bodyWeight + "      ").substring(0, 6)).append("\t").
							          append("Waist       \t:  ").append((bundle.bodyMeasurements.waist + "      ").substring(0, 6)).append("\t").
							          append("Body Fat %  \t:  ").append(bundle.bodyMeasurements.fatPercent).append("\n").
							          append("BMI         \t:  ").append((bundle.bodyMeasurements.bicep + "      ").substring(0, 6)).append("\t").
							          append("Rest H. Rate\t:  ").append((bundle.bodyMeasurements.restingHeartRate + "      ").substring(0, 6)).append("\t").
							          append("--          \t:  ").append("\n").
							          append("Neck        \t:  ").append((bundle.bodyMeasurements.neck + "      ").substring(0, 6)).append("\t").
							          append("Upper L. Arm\t:  ").append((bundle.bodyMeasurements.leftArm + "      ").substring(0, 6)).append("\t").
							          append("Left Thigh  \t:  ").append(bundle.bodyMeasurements.leftThigh).append("\n").
							          append("Chest       \t:  ").append((bundle.bodyMeasurements.chest + "      ").substring(0, 6)).append("\t").
							          append("Upper R. Arm\t:  ").append((bundle.bodyMeasurements.rightArm + "      ").substring(0, 6)).append("\t").
							          append("Right Thigh \t:  ").append(bundle.bodyMeasurements.rightThigh).append("\n").
							          append("Mid-Section \t:  ").append((bundle.bodyMeasurements.midriff + "      ").substring(0, 6)).append("\t").
							          append("L. Forearm  \t:  ").append((bundle.bodyMeasurements.leftForearm + "      ").substring(0, 6)).append("\t").
							          append("Left Calf   \t:  ").append(bundle.bodyMeasurements.leftCalf).append("\n").
							          append("Hips        \t:  ").append((bundle.bodyMeasurements.height + "      ").substring(0, 6)).append("\t").
							          append("R. Forearm  \t:  ").append((bundle.bodyMeasurements.rightForearm + "      ").substring(0, 6)).append("\t").
							          append("Right Calf  \t:  ").append(bundle.bodyMeasurements.rightCalf).append("\n").
							          toString();
					// The leading blank line, the MEASUREMENTS heading and 5 value rows give 7
					// lines.
					entryLines = 7;
					// a text with exactly this hash code is left out
					if (measureText.hashCode() != -657212287) {
						appendPlainEntry(dayText, measureText);
					}
				}
				else if (category.equals("Medical")) {
					String medicalText = new StringBuilder("\nMEDICAL:\n").
					          append("Sleep       \t:  ").append(bundle.healthHistory.healthStatus).append("\n").
					          append("Systolic BP \t:  ").append((bundle.healthHistory.sex + "      ").substring(0, 6)).append("\t").
					          append("Diastolic BP\t:  ").append((bundle.healthHistory.birthDate + "      ").substring(0, 6)).append("\t").
					          append("Pulse Rate  \t:  ").append(bundle.healthHistory.pregnancy).append("\n").
					          append("Tot Cholest \t:  ").append((bundle.healthHistory.medication + "      ").substring(0, 6)).append("\t").
					          append("HDL Cholest \t:  ").append((bundle.healthHistory.heartCondition + "      ").substring(0, 6)).append("\t").
					          append("LDL Cholest \t:  ").append(bundle.healthHistory.lungCondition).append("\n").
					          append("Triglyceride\t:  ").append(bundle.healthHistory.trainerRef).append("\n").
					          append("BS B. Brkfst\t:  ").append((bundle.healthHistory.benchMax + "      ").substring(0, 6)).append("\t").
					          append("BS A. Brkfst\t:  ").append(bundle.healthHistory.benchAge).append("\n").
					          append("BS B. Lunch \t:  ").append((bundle.healthHistory.legMax + "      ").substring(0, 6)).append("\t").
					          append("BS A. Lunch \t:  ").append(bundle.healthHistory.legAge).append("\n").
					          append("BS B. Dinner\t:  ").append((bundle.healthHistory.deadliftMax + "      ").substring(0, 6)).append("\t").
					          append("BS A. Dinner\t:  ").append(bundle.healthHistory.deadliftAge).append("\n").
					          append("BS A. One   \t:  ").append((bundle.healthHistory.armMax + "      ").substring(0, 6)).append("\t").
					          append("BS A. Two   \t:  ").append(bundle.healthHistory.armAge).append("\n").
					          append("BS Meds Brk \t:  ").append(bundle.healthHistory.mentalBalance).append("\n").
					          append("BS Meds Lun \t:  ").append(bundle.healthHistory.mentalLoad).append("\n").
					          append("BS Meds Din \t:  ").append(bundle.healthHistory.mentalDuration).append("\n").
					          append("BS Meds Adtl\t:  ").append(bundle.healthHistory.mentalAge).append("\n").
					          append("Injuries    \t:  ").append((String)labelMap.get(bundle.healthHistory.insured)).append("\n").
					          append("Injury Desc.\t:  ").append(bundle.healthHistory.insuranceId).append("\n").
					          append("Notes       \t:  ").append(bundle.healthHistory.comments).append("\n").
					          toString();
					// The medical entry is counted as 16 lines plus one per full 80 characters of
					// notes. For example, 100 characters of notes give 17.
					entryLines = 16 + (bundle.healthHistory.comments.length()/80);
					// a text with exactly this hash code is left out
					if (medicalText.hashCode() != 211705094) {
						appendPlainEntry(dayText, medicalText);
					}
				}
				else if (category.equals("General")) {
					String generalText = new StringBuilder("\nGENERAL:\n").
							          append("Weather     \t:  ").append(((String)labelMap.get(bundle.extraSection.weatherType) + "      ").substring(0, 8)).append("\n").
							          append("Planned Act.\t:  ").append(bundle.extraSection.parameter).append("\n").
							          append("Notes       \t:  ").append(bundle.extraSection.comment).append("\n").
							          toString();
					// The general entry is counted as 4 lines plus one per full 80 characters of
					// notes.
					entryLines = 4 + (bundle.extraSection.comment.length()/80);
					// a text with exactly this hash code is left out
					if (generalText.hashCode() != -892254609) {
						appendPlainEntry(dayText, generalText);
					}
				}
			}
			day = DateTimeUtil.addDays(day, 1);
		}
		// finish current page
		if (pageCount <= 0) {
			// An empty range still produces one page holding just the header.
			finishPlainPage();
		}
		// create array
		pages = new String[pageCount];
		pageCount -= 1;
		int index = 0;
		int pos = 0;
		int mark = 0;
		while ((pos = reportText.indexOf("<EOP>", mark)) >= 0) {
			pages[index] = reportText.substring(mark, pos);
			mark = pos + 5;
			index += 1;
		}
		// setup to show report
		reportPane.setContentType("text/plain");
		pageIndex = 0;
		showPage();
	}

	private void appendPlainEntry(String dayText, String entryText) {
		reportText += dayText;
		lineCount += 2;
		reportText += entryText;
		lineCount += entryLines;
		finishPlainPage();
	}

	/**
	 * Pads with newlines up to 55 counted lines and adds a space-indented footer with the page
	 * number. The "<EOP>" marker goes on its own line, so after the split each page ends with the
	 * footer and a line break.
	 */
	private void finishPlainPage() {
		for (int lineFeed = lineCount; lineFeed < (LINES_PER_PAGE-1); lineFeed++) {
			reportText += "\n";
		}
		reportText += "\n                                           Page " + (pageCount + 1) + "\n<EOP>";
		pageCount += 1;
		lineCount = 0;
	}

	/**
	 * Formats the day's workout sections for the current category as plain text. Weight training
	 * entries come from "W" sections and cardio entries from "A" sections, and cardio entries can
	 * be limited by the filter. Each workout is appended as its own page here and entryText is
	 * cleared afterward, so the caller only appends text left over after the loop.
	 */
	private String formatPlainWorkouts(ReportBundle bundle, String dayText) {
		String entryText = "";
		WorkoutRecord workout;
		TableStyle cardio;
		StringBuilder builder;
		String value;
		String subValue;
		String routeName;
		String start;
		String equipment;
		int weightCount = 0;
		int cardioCount = 0;
		int index = 0;
		String section;
		// Starts the day's count from zero, since the previous entry's value is still in the
		// field.
		entryLines = 0;
		// sectionTypes and sections are parallel lists: the type at each position says what kind
		// of object sits at that position in sections. A null type list means the day has no
		// sections.
		if (bundle.sectionTypes != null) {
			Enumeration enu = bundle.sectionTypes.elements();
			while (enu.hasMoreElements()) {
				section = (String)enu.nextElement();
				if (category.equals("Weight Training") && (section.equals("W"))) {
					workout = (WorkoutRecord)bundle.sections.elementAt(index);
					weightCount += 1;
					// The start time is joined as h:m:s, parsed to seconds and formatted again, so
					// stored parts are shown in one consistent form. For example, "7:5:0" is
					// parsed as 7 hours, 5 minutes and 0 seconds before formatting.
					value = workout.startHour + ":" + workout.startMinute + ":" + workout.startSecond;
					start = DateTimeUtil.formatSeconds((int)DateTimeUtil.parseTimeSeconds(value, "Start Time"), true);
					equipment = dataStore.equipment.getEquipmentNames(workout.energyUnits);
					entryText += "\nWEIGHT TRAINING WORKOUT #" + weightCount + ":\n" +
							"Weight Type \t:  " + workout.workoutType + "\n" +
							"Start Time  \t:  " + start + "\t" +
							"Total Time  \t:  " + workout.targetHour + ":" + workout.targetMinute + ":" + workout.targetSecond + "\t" +
							"Workout Rtg.\t:  " + (String)labelMap.get(workout.workRate) + "\n" +
							"Difficulty  \t:  " + ((String)labelMap.get(workout.distance) + "        ").substring(0, 8) + "\t" +
							"Total Cal.  \t:  " + (workout.totalCount + "      ").substring(0, 6) + "\t" +
							"Total Water \t:  " + workout.targetWeight + "\n" +
							"Temperature \t:  " + workout.targetEffort + "\n" +
							"Location    \t:  " + workout.location + "\n" +
							"Equipment   \t:  " + equipment + "\n" +
							"Notes       \t:  " + workout.notes + "\n";
					// The workout block is counted as 9 lines, plus one per full 80 characters of
					// notes and one per full 80 characters of equipment names.
					entryLines += (9 + (workout.notes.length()/80) + (equipment.length()/80));
					if (workout.table != null) {
						// The leading blank line, the heading, a blank line and the column header
						// give 4 lines.
						entryText += "\nWEIGHT TRAINING TABLE:\n\n";
						entryText += "SETS W1     R    W2     R    W3     R    W4     R    " +
								     "W5     R    W6     R\n";
						entryLines += 4;
						int setCount = 1;
						for (int row = 0; row < workout.table.length; row++) {
							// Rows marked as blank lines are skipped and don't take a set number,
							// so numbering stays consecutive.
							if (!workout.table[row][0].equals("<--BlankLine-->")) {
								builder = new StringBuilder(entryText);
								builder.append(setCount).append(".  ");
								builder.append(workout.table[row][0]).append(", ");
								builder.append(workout.table[row][1]);
								// The last column is added to the first line after a comma only
								// when it isn't empty.
								subValue = workout.table[row][workout.columnCount - 1];
								if (!subValue.equals("")) {
									builder.append(", ").append(subValue);
								}
								builder.append("\n");
								subValue = (workout.table[row][2] + "    ").substring(0, 4) + " ";
								builder.append(subValue);
								// Starting at column 3, each step writes a weight padded to 6 and
								// a rep count padded to 4. For example, with columnCount 16 the
								// loop visits columns 3, 5, 7, 9, 11 and 13, giving six weight and
								// rep pairs that line up under W1 to W6.
								for (int col = 3; col < (workout.columnCount - 1); col += 2) {
									subValue = (workout.table[row][col] + "      ").substring(0, 6) + " ";
									builder.append(subValue);
									subValue = (workout.table[row][col + 1] + "    ").substring(0, 4) + " ";
									builder.append(subValue);
								}
								entryText = builder.toString();
								// Each set row is counted as 2 lines: the exercise line and the
								// values line.
								entryLines += 2;
								entryText += "\n";
								setCount += 1;
							}
						}
					}
					// Appends this workout as its own page, then clears the text and count so the
					// next workout starts a fresh entry.
					appendPlainEntry(dayText, entryText);
					entryLines = 0;
					entryText = "";
				}
				else if (category.equals("Cardiovascular") && (section.equals("A"))) {
					cardio = (TableStyle)bundle.sections.elementAt(index);
					// With the filter off, every cardio section is included. With it on, only
					// sections that WorkoutDatabase.matchesFilter accepts against cardioFilter are
					// included.
					if (!cardioFilterOn ||
							(cardioFilterOn && WorkoutDatabase.matchesFilter(cardio, cardioFilter))) {
						cardioCount += 1;
						value = cardio.sectionHeader + ":" + cardio.sectionMarker + ":" +
						        cardio.sectionSuffix;
						start = DateTimeUtil.formatSeconds((int)DateTimeUtil.parseTimeSeconds(value, "Start Time"), true);
						equipment = dataStore.equipment.getEquipmentNames(cardio.euroUnit);
						routeName = "";
						// The route is looked up by the section's credits value. If no route is
						// found, the name is left empty rather than failing.
						RouteRecord route = (RouteRecord)dataStore.routes.get(cardio.credits);
						if (route != null) {
						    routeName = route.name;
						}
						entryText += "\nCARDIO WORKOUT #" + cardioCount + ":\n" +
								"Cardio Type \t:  " + cardio.caption + "\n" +
								"Start Time  \t:  " + start + "\t" +
								"Total Time  \t:  " + cardio.titleHeader + ":" + cardio.titleMarker + ":" + cardio.titleSuffix + "\n" +
								"Distance    \t:  " + (cardio.divider + "      ").substring(0, 6) + "\t" +
								"Max. Speed  \t:  " + (cardio.margins + "      ").substring(0, 6) + "\t" +
								"Cadence     \t:  " + cardio.cellCaption + "\n" +
								"Laps/Steps  \t:  " + (cardio.listStyle + "      ").substring(0, 6) + "\t" +
								"Avg. H. Rate\t:  " + (cardio.alignHeader + "      ").substring(0, 6) + "\t" +
								"Total Cal.  \t:  " + cardio.tableCount + "\n" +
								"Pace        \t:  " + cardio.paragraphHeader + ":" + cardio.paragraphMarker + ":" + cardio.paragraphSuffix + "\t" +
								"Max. H. Rate\t:  " + (cardio.alignMarker + "      ").substring(0, 6) + "\t" +
								"Total Water \t:  " + cardio.wrapUnit + "\n" +
								"Avg. Speed  \t:  " + (cardio.spacing + "      ").substring(0, 6) + "\t" +
								"Incline     \t:  " + (cardio.indentation + "      ").substring(0, 6) + "\t" +
								"Temperature \t:  " + cardio.tableEntry + "\n" +
								"Workout Rtg.\t:  " + ((String)labelMap.get(cardio.wrapRule) + "      ").substring(0, 6) + "\t" +
								"Difficulty  \t:  " + ((String)labelMap.get(cardio.defaultFormat) + "        ").substring(0, 8) + "\t" +
								"Competition \t:  " + (String)labelMap.get(cardio.colorValue) + "\n" +
								"Weather     \t:  " + ((String)labelMap.get(cardio.unitSuffix) + "      ").substring(0, 8) + "\t" +
								"Wind Speed  \t:  " + ((String)labelMap.get(cardio.wrapSetting) + "      ").substring(0, 8) + "\n" +
								"Sub-Type    \t:  " + cardio.wrapText + "\n" +
								"Course/Route\t:  " + routeName + "\n" +
								"Equipment   \t:  " + equipment + "\n" +
								"Notes       \t:  " + cardio.comment + "\n";
						// The cardio block is counted as 13 lines, plus one per full 80 characters
						// of notes and one per full 80 characters of equipment names.
						entryLines += (13 + (cardio.comment.length()/80) + (equipment.length()/80));
						appendPlainEntry(dayText, entryText);
						entryLines = 0;
						entryText = "";
					}
				}
				// The index advances for every section, including skipped ones, so it stays
				// aligned between sectionTypes and sections.
				index += 1;
			}
		}
		return entryText;
	}

	/**
	 * Formats the day's nutrition totals and meal table as plain text and returns the text without
	 * appending it. When the day has no meal table, it returns the empty string and the caller
	 * adds nothing for that day.
	 */
	private String formatPlainNutrition(ReportBundle bundle) {
		String entryText = "";
		StringBuilder builder;
		String temp;
		if (bundle.nutrition.table != null) {
			entryLines = 0;
			builder = new StringBuilder("\nNUTRITION TOTALS:\n");
			// The first two totals on each row are padded or cut to 6 characters so the columns
			// line up. The third value ends the row and is left unpadded.
			builder.append("Total Cal.  \t:  ").append((bundle.nutrition.calories + "      ").substring(0, 6)).append("\t");
			builder.append("Total Fat   \t:  ").append((bundle.nutrition.fat + "      ").substring(0, 6)).append("\t");
			builder.append("Total Cholst\t:  ").append(bundle.nutrition.cholesterol).append("\n");
			builder.append("Total Sodium\t:  ").append((bundle.nutrition.sodium + "      ").substring(0, 6)).append("\t");
			builder.append("Total Carbs \t:  ").append((bundle.nutrition.carbs + "      ").substring(0, 6)).append("\t");
			builder.append("Total Fiber \t:  ").append(bundle.nutrition.fiber).append("\n");
			builder.append("Total Sugar \t:  ").append((bundle.nutrition.sugar + "      ").substring(0, 6)).append("\t");
			builder.append("Total Prot. \t:  ").append((bundle.nutrition.protein + "      ").substring(0, 6)).append("\t");
			builder.append("Total Water \t:  ").append(bundle.nutrition.water).append("\n");
			builder.append("Total Points\t:  ").append(bundle.nutrition.potassium).append("\n");
			entryText = builder.toString();
			// The leading blank line, the heading and four total rows give 6 lines.
			entryLines += 6;
			entryText += "\nMEAL TABLE:\n\n";
			entryText += "FOOD                    SERVINGS  POINTS  CAL.  FAT    " +
						       "CHOL.  SODIUM CARBS  FIBER  SUGAR  PROT.  WATER\n";
			// The blank line, the MEAL TABLE heading, another blank line and the column header are
			// counted as 3 lines.
			entryLines += 3;
			int mealCount = 1;
			for (int row = 0; row < bundle.nutrition.table.length; row++) {
				if ((!bundle.nutrition.table[row][0].equals("<--BlankLine-->"))) {
					builder = new StringBuilder(entryText);
					builder.append(mealCount).append(".  ");
					// The first line of a meal joins columns 0, 1 and 4 with commas, and adds
					// column 6 in parentheses unless it is empty or a single space.
					temp = bundle.nutrition.table[row][0];
					if (!temp.equals("")) {
						builder.append(temp);
					}
					temp = bundle.nutrition.table[row][1];
					if (!temp.equals("")) {
						builder.append(", ").append(temp);
					}
					temp = bundle.nutrition.table[row][4];
					if (!temp.equals("")) {
						builder.append(", ").append(temp);
					}
					temp = bundle.nutrition.table[row][6];
					if (!temp.equals("") && !temp.equals(" ")) {
						builder.append(" (").append(temp).append(")");
					}
					// The second line uses fixed widths of 22, 8, 6 and 4 characters for columns
					// 2, 3, 5 and 7. It then gives 6 characters to each column from 8 up to the
					// second-to-last column.
					temp = (bundle.nutrition.table[row][2] + "                      ").substring(0, 22) + "  ";
					builder.append("\n").append(temp);
					temp = (bundle.nutrition.table[row][3] + "        ").substring(0, 8) + "  ";
					builder.append(temp);
					temp = (bundle.nutrition.table[row][5] + "      ").substring(0, 6) + "  ";
					builder.append(temp);
					temp = (bundle.nutrition.table[row][7] + "    ").substring(0, 4) + "  ";
					builder.append(temp);
					// For example, with columnCount 17 this writes columns 8 through 15, which is
					// eight values.
					for (int col = 8; col < (bundle.nutrition.columnCount - 1); col++) {
						temp = (bundle.nutrition.table[row][col] + "      ").substring(0, 6) + " ";
						builder.append(temp);
					}
					entryText = builder.toString();
					entryText += "\n";
					// Each meal is counted as 2 lines: the description line and the values line.
					entryLines += 2;
					mealCount += 1;
				}
			}
		}
		return entryText;
	}

	/**
	 * Builds the HTML version of the workout sections, using tables instead of padded text. It
	 * follows the same section walk, filter test and one-page-per-workout append as the plain
	 * formatter. It counts 6 lines for the weight block, 12 for the cardio block, 2 for the table
	 * header and 1 per set row, plus the notes and equipment extras.
	 */
	private String formatHtmlWorkouts(ReportBundle bundle, String dayText) {
		String entryText = "";
		String value;
		String cellText;
		WorkoutRecord workout;
		String routeName;
		String start;
		String equipment;
		int weightCount = 0;
		int cardioCount = 0;
		int index = 0;
		String section;
		String tableText;
		String cellData;
		entryLines = 0;
		if (bundle.sectionTypes != null) {
			Enumeration enu = bundle.sectionTypes.elements();
			while (enu.hasMoreElements()) {
				section = (String)enu.nextElement();
				if (category.equals("Weight Training") && (section.equals("W"))) {
					workout = (WorkoutRecord)bundle.sections.elementAt(index);
					weightCount += 1;
					value = workout.startHour + ":" + workout.startMinute + ":" + workout.startSecond;
					start = DateTimeUtil.formatSeconds((int)DateTimeUtil.parseTimeSeconds(value, "Start Time"), true);
					equipment = dataStore.equipment.getEquipmentNames(workout.energyUnits);
					entryText += "<br><font face=\"Dialog\" size=\"3\"><b>WEIGHT TRAINING WORKOUT #" + weightCount +
							":</b></font><div align=\"left\"><table border=\"0\" width=\"700\">" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weight Type:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + workout.workoutType + "</font></td>" +
							"</tr>" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Start Time:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + start + "</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Time:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
							workout.targetHour + ":" + workout.targetMinute + ":" + workout.targetSecond + "</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Workout Rating:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(workout.workRate) + "</font></td>" +
							"</tr>" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Difficulty:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(workout.distance) + "</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Calories:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + workout.totalCount + "</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Water:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + workout.targetWeight + "</font></td>" +
							"</tr></table></div>" +
							"<div align=\"left\"><table border=\"0\" width=\"700\">" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Temperature:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + workout.targetEffort + "</font></td>" +
							"</tr>" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Location:</font></td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + workout.location + "</font></td>" +
							"</tr>" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Equipment:</td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + equipment + "</td>" +
							"</tr>" +
							"<tr>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td>" +
							"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + workout.notes + "</td>" +
							"</tr></table></div>";
					entryLines += (6 + (workout.notes.length()/80) + (equipment.length()/80));
					if (workout.table != null) {
						entryText += "<br><font face=\"Dialog\" size=\"3\"><b>WEIGHT TRAINING TABLE:</b></font>";
						entryText += "<div align=\"left\"><table border=\"1\" width=\"700\">";
						// add column headers
						entryText += "<tr>" +
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">#</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Group</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Exercise</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sets</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W1</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W2</font></td>" +
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W3</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W4</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W5</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W6</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>" + 
							    "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Comments</font></td>" + 
							    "</tr>";
						entryLines += 2;
						int setCount = 1;
						for (int row = 0; row < workout.table.length; row++) {
							if (!workout.table[row][0].equals("<--BlankLine-->")) {
								// Each row is built on a copy of the text so far: a row tag, the
								// set number cell, then every column in order.
								tableText = entryText;
								// add row marker
								tableText += "<tr>";
								cellData = tableText + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + setCount + "</font></td>";
								// All columns are written, including the first two and the
								// comment. For example, with columnCount 16 the row has 16 cells
								// plus the set number, matching the 17 header cells.
								for (int col = 0; col < workout.columnCount; col++) {
									cellText = workout.table[row][col];
									cellData += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cellText + "</font></td>";
								}
								tableText = cellData + "</tr>";
								entryText = tableText;
								entryLines += 1;
								setCount += 1;
							}
						}
						// The table is closed after the last row, even when every row was skipped
						// as blank.
						entryText += "</table></div>";
					}
					appendHtmlEntry(dayText, entryText);
					entryLines = 0;
					entryText = "";
				}
				else if (category.equals("Cardiovascular") && (section.equals("A"))) {
					TableStyle cardio = (TableStyle)bundle.sections.elementAt(index);
					if (!cardioFilterOn ||
							(cardioFilterOn && WorkoutDatabase.matchesFilter(cardio, cardioFilter))) {
						cardioCount += 1;
						value = cardio.sectionHeader + ":" + cardio.sectionMarker + ":" + cardio.sectionSuffix;
						start = DateTimeUtil.formatSeconds((int)DateTimeUtil.parseTimeSeconds(value, "Start Time"), true);
						equipment = dataStore.equipment.getEquipmentNames(cardio.euroUnit);
						routeName = "";
						RouteRecord route = (RouteRecord)dataStore.routes.get(cardio.credits);
						if (route != null) {
						    routeName = route.name;
						}
						entryText += "<br><font face=\"Dialog\" size=\"3\"><b>CARDIO WORKOUT #" + cardioCount +
								":</b></font><div align=\"left\"><table border=\"0\" width=\"700\">" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cardio Type:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.caption + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Start Time:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + start + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Time:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
								cardio.titleHeader + ":" + cardio.titleMarker + ":" + cardio.titleSuffix + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Distance:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.divider + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Max Speed:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.margins + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cadence:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.cellCaption + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Laps/Steps:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.listStyle + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Avg. H. Rate:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.alignHeader + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Calories:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.tableCount + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Pace:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
								cardio.paragraphHeader + ":" + cardio.paragraphMarker + ":" + cardio.paragraphSuffix + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Max. H. Rate:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.alignMarker + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Water:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.wrapUnit + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Avg. Speed:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.spacing + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Incline:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.indentation + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Temperature:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.tableEntry + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Workout Rating:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(cardio.wrapRule) + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Difficulty:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(cardio.defaultFormat) + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Competition:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(cardio.colorValue) + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weather:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(cardio.unitSuffix) + "</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Wind Speed:</font></td>" +
								"<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + (String)labelMap.get(cardio.wrapSetting) + "</font></td>" +
								"</tr>" +
								"<tr></tr></table></div>" +
								"<div align=\"left\"><table border=\"0\" width=\"700\">" +
								"<tr>" +
								"<td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sub-Type:</font></td>" +
								"<td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.wrapText + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Course/Route:</font></td>" +
								"<td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + routeName + "</font></td>" +
								"</tr>" +
								"<tr>" +
								"<td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Equipment:</td>" +
								"<td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + equipment + "</td>" +
								"</tr>" +
								"<tr>" +
								"<td width=\"97\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td>" +
								"<td width=\"489\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cardio.comment + "</td>" +
								"</tr></table></div>";
						// The cardio table is counted as 12 lines, plus one per full 80 characters
						// of notes and one per full 80 characters of equipment names.
						entryLines += (12 + (cardio.comment.length()/80) + (equipment.length()/80));
						appendHtmlEntry(dayText, entryText);
						entryLines = 0;
						entryText = "";
					}
				}
				index += 1;
			}
		}
		return entryText;
	}

	/**
	 * Builds the HTML nutrition totals and meal table and returns them for the caller to append.
	 * When the day has no meal table, it returns the empty string and nothing is appended.
	 */
	private String formatHtmlNutrition(ReportBundle bundle) {
		String entryText = "";
		StringBuilder builder;
		String temp;
		if (bundle.nutrition.table != null) {
			builder = new StringBuilder("<br><font face=\"Dialog\" size=\"3\"><b>NUTRITION TOTALS:</b></font>");
			builder.append("<div align=\"left\"><table border=\"0\" width=\"725\">");
			builder.append("<tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Cal.:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.calories).append("</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Fat:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.fat).append("</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Cholesterol.:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.cholesterol).append("</font></td></tr>");
			builder.append("<tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Sodium:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.sodium).append("</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Carbs:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.carbs).append("</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Fiber:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.fiber).append("</font></td></tr>");
			builder.append("<tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Sugar:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.sugar).append("</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Protein:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.protein).append("</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Water:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.water).append("</font></td></tr>");
			builder.append("<tr><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Points:</font></td>");
			builder.append("<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">").
			        append(bundle.nutrition.potassium).append("</font></td>");
			builder.append("</tr></table></div>");
			entryText = builder.toString();
			// The count is assigned here rather than added, so any earlier value is dropped. The
			// totals table counts as 6 lines.
			entryLines = 6;
			entryText += "<br><font face=\"Dialog\" size=\"3\"><b>MEAL TABLE:</b></font>";
			entryText += "<div align=\"left\"><table border=\"1\" width=\"725\"><tr>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">#&nbsp;&nbsp;</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Type</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Time</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Food</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Srv.</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Srv. Size</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Points</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Category</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cals.</font></td>" +
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Fat</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cholest</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sodium.</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Carbs.</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Fiber</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sugar</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Protein</font></td>" + 
						 "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Water</font></td>" + 
						 "</tr>";
			entryLines += 2;
			int mealCount = 1;
			String cellText;
			int col;
			for (int row = 0; row < bundle.nutrition.table.length; row++) {
				if ((!bundle.nutrition.table[row][0].equals("<--BlankLine-->"))) {
					temp = entryText;
					// add row marker
					temp += "<tr>";
					temp += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + mealCount + "</font></td>";
					// Writes columns 0 up to the second-to-last column. For example, columnCount
					// 17 gives 16 cells plus the meal number, matching the 17 header cells.
					for (col = 0; col < (bundle.nutrition.columnCount - 1); col++) {
						cellText = bundle.nutrition.table[row][col];
						temp += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + cellText + "</font></td>";
					}
					entryText = temp + "</tr>";
					entryLines += 1;
					mealCount += 1;
				}
			}
			entryText += "</table></div>";
		}
		return entryText;
	}

	/**
	 * Turns the range choice into a start date. Relative ranges count back a fixed number of days
	 * from today, so "Last 3 Months" is always 90 days and "Last Year" is 365. Any choice not
	 * listed keeps the 30-day default.
	 */
	private CalendarDate startDate(CalendarDate today) {
		CalendarDate date = DateTimeUtil.subtractDays(today, 30);
		String choice = (String)rangeBox.getSelectedItem();
		if (choice.compareTo("Last 7 Days") == 0) {
			date = DateTimeUtil.subtractDays(today, 7);
		}
		else if (choice.compareTo("Last 14 Days") == 0) {
			date = DateTimeUtil.subtractDays(today, 14);
		}
		else if (choice.compareTo("Last 30 Days") == 0) {
			date = DateTimeUtil.subtractDays(today, 30);
		}
		else if (choice.compareTo("Last 3 Months") == 0) {
			date = DateTimeUtil.subtractDays(today, 90);
		}
		else if (choice.compareTo("Last 6 Months") == 0) {
			date = DateTimeUtil.subtractDays(today, 180);
		}
		else if (choice.compareTo("Last Year") == 0) {
			date = DateTimeUtil.subtractDays(today, 365);
		}
		else if (choice.compareTo("All Data") == 0) {
			// "All Data" starts at the journal's first key. An empty journal gives no key, and the
			// 30-day default stays.
			String temp = dataStore.journal.firstKey();
			if (temp != null) {
				date = DateTimeUtil.fromTagged(temp);
			}
		}
		else if (choice.compareTo("Range Below") == 0) {
			// The selected indexes plus 1 give the month and day. For example, index 0 in both
			// boxes means the first of January.
			int month = startMonthBox.getSelectedIndex() + 1;
			int day = startDayBox.getSelectedIndex() + 1;
			int year = DEFAULT_YEAR;
			try {
				// A missing selection reaches parseInt as null, and parseInt throws
				// NumberFormatException for that just as for non-numeric text, so the default year
				// is used.
				year = Integer.parseInt((String)startYearBox.getSelectedItem());
			}
			catch (NumberFormatException exception) {
				// do nothing
			}
			date = DateTimeUtil.of(month, day, year);
		}
		return date;
	}

	/**
	 * Every relative range ends today. "All Data" ends at the journal's last key, and "Range
	 * Below" ends at the date in the end boxes.
	 */
	private CalendarDate endDate(CalendarDate today) {
		CalendarDate date = new CalendarDate(today);
		String choice = (String)rangeBox.getSelectedItem();
		if (choice.compareTo("All Data") == 0) {
			String temp = dataStore.journal.lastKey();
			if (temp != null) {
				date = DateTimeUtil.fromTagged(temp);
			}
		}
		else if (choice.compareTo("Range Below") == 0) {
			int month = endMonthBox.getSelectedIndex() + 1;
			int day = endDayBox.getSelectedIndex() + 1;
			int year = DEFAULT_YEAR;
			try {
				year = Integer.parseInt((String)endYearBox.getSelectedItem());
			}
			catch (NumberFormatException exception) {
				// do nothing
			}
			date = DateTimeUtil.of(month, day, year);
		}
		return date;
	}

	/**
	 * Rebuilds the start day list to match the selected month and year, asking DateTimeUtil for
	 * the length of the month through its first day. For example, a month of 30 days gives the
	 * entries "1" through "30". The new model selects its first entry, so the day goes back to 1.
	 */
	final void updateStartDays() {
		int month = startMonthBox.getSelectedIndex() + 1;
		int year = DEFAULT_YEAR;
		try {
			year = Integer.parseInt((String)startYearBox.getSelectedItem());
		}
		catch (NumberFormatException exception) {
			// do nothing
		}
		CalendarDate date = DateTimeUtil.of(month, 1, year);
		int endDay = DateTimeUtil.daysInMonth(date);
		String[] temp = new String[endDay];
		for (int day = 0; day < endDay; day++) {
			temp[day] = new String("" + (day + 1));
		}
		startDayBox.setModel(new DefaultComboBoxModel(temp));
	}

	/**
	 * Does the same for the end date boxes, so the end day list always matches the end month and
	 * year.
	 */
	final void updateEndDays() {
		int month = endMonthBox.getSelectedIndex() + 1;
		int year = DEFAULT_YEAR;
		try {
			year = Integer.parseInt((String)endYearBox.getSelectedItem());
		}
		catch (NumberFormatException exception) {
			// do nothing
		}
		CalendarDate date = DateTimeUtil.of(month, 1, year);
		int endDay = DateTimeUtil.daysInMonth(date);
		String[] temp = new String[endDay];
		for (int day = 0; day < endDay; day++) {
			temp[day] = new String("" + (day + 1));
		}
		endDayBox.setModel(new DefaultComboBoxModel(temp));
	}

	/**
	 * Does nothing before the first build, while pages is still null. Moving the caret to 0
	 * scrolls the new page to its top, and pageCount plus 1 is the total because pageCount holds
	 * the last index.
	 */
	final void showPage() {
		if (pages != null) {
			reportPane.setText(pages[pageIndex]);
			reportPane.setCaretPosition(0);
			pageLabel.setText("Page:  " + (pageIndex + 1) + " of " + (pageCount + 1));
		}
	}

	/**
	 * Stays put on the first page.
	 */
	final void previousPage() {
		if (pageIndex > 0) {
			pageIndex -= 1;
			showPage();
		}
	}

	/**
	 * Stays put on the last page, since pageCount holds the last page's index.
	 */
	final void nextPage() {
		if (pageIndex < pageCount) {
			pageIndex += 1;
			showPage();
		}
	}

	/**
	 * Shows the next, previous and print menu at the mouse position when the event is the
	 * platform's popup trigger. Both the press and release handlers call it, because platforms
	 * differ on which of the two events is the trigger. A new menu is built on each call.
	 */
	private void showPopupMenu(MouseEvent e) {
		JPopupMenu menu = new JPopupMenu();
		if (menu.isPopupTrigger(e)) {
			Point point = e.getPoint();
			JMenuItem nextItem = new JMenuItem("Goto Next Page");
			nextItem.addActionListener(new ClearAction3(this));
			JMenuItem previousItem = new JMenuItem("Goto Previous Page");
			previousItem.addActionListener(new RefreshAltAction(this));
			JMenuItem printItem = new JMenuItem("Print...");
			printItem.addActionListener(new CancelAction2(this));
			// set enabled state
			if ((pageCount > 1) && (pageIndex < pageCount)) {
				nextItem.setEnabled(true);
			}
			else {
				nextItem.setEnabled(false);
			}
			if ((pageCount > 1) && (pageIndex > 0)) {
				previousItem.setEnabled(true);
			}
			else {
				previousItem.setEnabled(false);
			}
			// add items
			menu.add(nextItem);
			menu.add(previousItem);
			menu.add(new JSeparator());
			menu.add(printItem);
			// set colors
			Color panelColor = mainWindow.colorTheme.background;
			menu.setBackground(panelColor);
			nextItem.setBackground(panelColor);
			previousItem.setBackground(panelColor);
			printItem.setBackground(panelColor);
			// show popup menu
			menu.show(reportPane, point.x, point.y);
		}
	}

	/**
	 * Prints the preview through a ComponentPrintable over the editor pane, with the total page
	 * count and the printer's default page format. Printing starts only if the user confirms the
	 * print dialog. Exceptions from setPageable and print are caught and ignored, so a failed
	 * print shows nothing.
	 */
	public final void printReport() {
		PrinterJob printerJob = PrinterJob.getPrinterJob();
		ComponentPrintable printable = new ComponentPrintable(this, reportPane, pageCount + 1);
		printerJob.setJobName("D1");
		PageFormat pageFormat = printerJob.defaultPage();
		PrintablePages printablePages = new PrintablePages(printable, pageFormat, pageCount + 1);
		try {
			printerJob.setPageable(printablePages);
		}
		catch (NullPointerException exception) {
			// do nothing
		}
		if (printerJob.printDialog()) {
			try {
				printerJob.print();
			}
			catch (PrinterException exception) {
				// do nothing
			}
		}
	}

	/**
	 * Writes all HTML pages into one document. The substring starting at 12 drops each page's own
	 * "<html><body>" prefix, which is 12 characters long, and the end index drops everything from
	 * "</html>" onward. The whole file is then wrapped in a single html and body pair.
	 */
	private void writeHtml(PrintWriter writer) {
		int pos;
		writer.println("<html><body>");
		for (int page = 0; page < pages.length; page++) {
			pos = pages[page].indexOf("</html>");
			writer.println(pages[page].substring(12, pos));
		}
		writer.println("</body></html>");
	}

	/**
	 * println adds a line break after each page.
	 */
	private void writePlain(PrintWriter writer) {
		for (int page = 0; page < pages.length; page++) {
			writer.println(pages[page]);
		}
	}

	// date range selection changed
	static void rangeChanged(ReportPanel panel) {
		String choice = (String)panel.rangeBox.getSelectedItem();
		panel.reportSettings.rangeName = choice;
		boolean enabled = false;
		if (choice.compareTo("Range Below") == 0) {
			enabled = true;
		}
		panel.startMonthBox.setEnabled(enabled);
		panel.startDayBox.setEnabled(enabled);
		panel.startYearBox.setEnabled(enabled);
		panel.endMonthBox.setEnabled(enabled);
		panel.endDayBox.setEnabled(enabled);
		panel.endYearBox.setEnabled(enabled);
		panel.refreshReport();
	}

	// plain text format selected
	static void plainTextSelected(ReportPanel panel) {
		panel.reportSettings.setShowTotals(true);
		panel.pageHolder.setBounds(0, 0, 645, 792);
		panel.pageHolder.setMaximumSize(new Dimension(645, 792));
		panel.reportPane.setBounds(0, 0, 645, 792);
		panel.validate();
		panel.refreshReport();
	}

	static void closeReport(ReportPanel panel) {
		// Leaves closing to the main window, which closes whichever tab is current.
		panel.mainWindow.closeCurrentTab();
	}

	static void startMonthChanged(ReportPanel panel) {
		// The day list is rebuilt before the refresh so startDate reads a day index that exists in
		// the new month. The same order holds in the three handlers that follow.
		panel.updateStartDays();
		panel.refreshReport();
	}

	static void startYearChanged(ReportPanel panel) {
		panel.updateStartDays();
		panel.refreshReport();
	}

	static void endMonthChanged(ReportPanel panel) {
		panel.updateEndDays();
		panel.refreshReport();
	}

	static void endYearChanged(ReportPanel panel) {
		panel.updateEndDays();
		panel.refreshReport();
	}

	// saves the report pages to a text or HTML file
	static void saveReport(ReportPanel panel) {
		// Shows a wait cursor and calls startSaveThread with true before the file dialog. Both are
		// set back after the try, whether or not the save succeeded.
		panel.mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		panel.mainWindow.startSaveThread(true);
		try {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showSaveDialog(panel) == JFileChooser.APPROVE_OPTION) {
				String path = chooser.getSelectedFile().getPath();
				if (panel.plainTextButton.isSelected()) {
					// The extension check ignores case. For example, "notes.TXT" is kept as it is,
					// while "notes" becomes "notes.txt".
					if (!path.toUpperCase().endsWith(".TXT")) {
						path = path + ".txt";
					}
				}
				else if (!path.toUpperCase().endsWith(".HTM")) {
					path = path + ".htm";
				}
				File file = new File(path);
				FileOutputStream stream = new FileOutputStream(file);
				PrintWriter writer = new PrintWriter(stream);
				// The file format follows the built pages rather than the current button: pages
				// that contain "<html>" are written as HTML.
				if (panel.pages[0].indexOf("<html>") >= 0) {
					panel.writeHtml(writer);
				}
				else {
					panel.writePlain(writer);
				}
				writer.close();
				stream.close();
			}
		}
		catch (IOException exception) {
			// An I/O failure while opening or writing the file shows the file error message. Any
			// other exception shows the invalid file name message.
			new ConfirmationDialog(panel.mainWindow, "Error Message", false, "<html><b>Error creating report file.</b></html>").setVisible(true);
		}
		catch (Exception exception) {
			new ConfirmationDialog(panel.mainWindow, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
		}
		panel.mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		panel.mainWindow.startSaveThread(false);
	}

	static void reportMousePressed(ReportPanel panel, MouseEvent event) {
		// Both mouse handlers pass the event to showPopupMenu, which opens the menu only for the
		// event that is the popup trigger.
		panel.showPopupMenu(event);
	}

	static void reportMouseReleased(ReportPanel panel, MouseEvent event) {
		panel.showPopupMenu(event);
	}

	static void filterOnSelected(ReportPanel panel) {
		// Stores the filter state in the settings, then rebuilds. refreshReport reads the state
		// from the On button, not from the settings.
		panel.reportSettings.setShowAverages(true);
		panel.refreshReport();
	}

	static void filterOffSelected(ReportPanel panel) {
		panel.reportSettings.setShowAverages(false);
		panel.refreshReport();
	}

	// shows the cardio filter settings dialog
	static void editCardioFilter(ReportPanel panel) {
		// The dialog opens with the current filter. After setVisible returns, buildCriteria
		// supplies the criteria used for the rebuild, and they are then saved into the report
		// settings.
		CardioFilterDialog dialog = new CardioFilterDialog(panel.mainWindow, panel.dataStore, panel.cardioFilter, "Cardio Filter");
		dialog.setVisible(true);
		panel.cardioFilter = dialog.buildCriteria();
		panel.refreshReport();
		panel.reportSettings.options = panel.cardioFilter;
	}
}
