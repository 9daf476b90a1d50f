/*
 * A non-modal Swing dialog that exports journal data to CSV files, one file for each checked
 * section of the journal. The constructor builds the widgets, sets the date range to the last
 * fourteen days, applies the main window's colors, centers the dialog and fills the checklist. The
 * static helpers take the dialog as a parameter and read its package-visible fields.
 * exportSelectedData checks the checked items and the date range. It then calls one exporter for
 * each chosen section. Each exporter writes a name line and a column header line, then walks the
 * range one day at a time and writes rows from the records it finds in the database.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Every widget field is created in initComponents, so the constructor has to call it before it
 * selects dates, applies colors or sets label text.
 */
public final class ExportDialog extends JDialog {

	private JButton browseButton;
	JList itemList;
	private JScrollPane itemScrollPane;
	private JLabel toLabel;
	private JComboBox endDayBox;
	private JComboBox endMonthBox;
	private JComboBox endYearBox;
	private JButton exportButton;
	JLabel prefixLabel;
	private JPanel mainPanel;
	private JPanel rootPanel;
	private JLabel descriptionLabel;
	private JPanel dateRangePanel;
	private JPanel descriptionPanel;
	private JPanel prefixPanel;
	private JPanel selectDataPanel;
	private JPanel exportPanel;
	private JComboBox startDayBox;
	private JComboBox startMonthBox;
	private JComboBox startYearBox;

	/**
	 * The main window serves as the dialog's owner and as the source of its colors. It is also the
	 * parent of the file chooser and of every confirmation dialog shown here.
	 */
	MainWindow2 app = null;
	/**
	 * Each exporter reads records from this object one day at a time through
	 * journal.journal.getRecord.
	 */
	private Database journal = null;
	private PersonRecord2 fullName = null;

	/**
	 * The file chooser starts in this directory. The same string is also the path separator
	 * between "Desktop" and the name in the default prefix.
	 */
	private final String rootDirectory = "/";
	private final String csvExtension = "csv";
	/**
	 * Each append of this string adds one blank quoted column, because it holds the leading comma
	 * as well as an empty quoted value.
	 */
	private final String emptyCsvCell = ",\"\"";

	/**
	 * This array holds the checklist entries. exportSelectedData reads each entry's selected flag,
	 * so the array and the list model have to stay the same objects.
	 */
	ListItem[] exportItems = null;

	private DateTimeUtil dateHelper = null;
	private String headerLine = null;

	public ExportDialog(MainWindow2 app, Database journal, PersonRecord2 fullName) {
		super(app.frameRef, false);

		this.app = app;
		this.journal = journal;
		this.fullName = fullName;
		dateHelper = new DateTimeUtil();

		initComponents();

		// the year lists start at 2030
		CalendarDate selectedDate = DateTimeUtil.today();
		// The month boxes list JAN to DEC, so a month number maps to index month minus one. For
		// example, March, month 3, is index 2.
		endMonthBox.setSelectedIndex(selectedDate.month - 1);
		// The year lists run from 2030 down to 1990, so a year's index is 2030 minus the year. For
		// example, 2015 maps to index 15. Only years 1990 to 2030 give an index inside the list.
		endYearBox.setSelectedIndex(2030 - selectedDate.year);
		// The day list has to be rebuilt after the month and year are set and before a day is
		// picked. Otherwise the list keeps the length of the previous month, and setSelectedIndex
		// throws IllegalArgumentException when a day such as 31 falls outside a 30-item list.
		refreshEndDays();
		endDayBox.setSelectedIndex(selectedDate.day - 1);
		// Going back 13 days gives a 14-day range that includes both ends. For example, if today
		// is the 20th, the start date is the 7th.
		selectedDate = DateTimeUtil.subtractDays(selectedDate, 13);
		startMonthBox.setSelectedIndex(selectedDate.month - 1);
		startYearBox.setSelectedIndex(2030 - selectedDate.year);
		refreshStartDays();
		startDayBox.setSelectedIndex(selectedDate.day - 1);

		// Configure the color theme for the class
		Color theme = this.app.colorTheme.background;
		Color isung = this.app.colorTheme.buttonColor;
		Color hilite = this.app.colorTheme.highlight;
		// These theme colors replace the fixed colors set in initComponents, so this block has to
		// run after that method. The prefix label takes the highlight color, and the export button
		// takes the button color.
		this.setBackground(theme);
		rootPanel.setBackground(theme);
		mainPanel.setBackground(theme);
		descriptionPanel.setBackground(theme);
		descriptionLabel.setBackground(theme);
		selectDataPanel.setBackground(theme);
		prefixPanel.setBackground(theme);
		dateRangePanel.setBackground(theme);
		toLabel.setBackground(theme);
		prefixLabel.setBackground(hilite);
		browseButton.setBackground(theme);
		exportPanel.setBackground(theme);
		exportButton.setBackground(isung);

		final int frameWidth = 523;
		final int frameHeight = 426;
		java.awt.Rectangle mainFrameRect = app.getBounds();
		// This centers the dialog on the main window using integer division. For a window at x =
		// 100 with a width of 1000, x = 100 + 500 - 261 = 339.
		this.setBounds(
				mainFrameRect.x + ((mainFrameRect.width / 2) - (frameWidth / 2)),
				mainFrameRect.y + ((mainFrameRect.height / 2) - (frameHeight / 2)),
				frameWidth,
				frameHeight);

		// Each exporter writes this space-joined name as the first line of its file.
		headerLine = this.buildFullName(this.fullName, " ");

		prefixLabel.setText(
				System.getProperty("user.home").replace('\\', '/') + '/' + "Desktop" + rootDirectory
						+ this.buildFullName(this.fullName, "_"));
		itemList.setCellRenderer(new CheckBoxListCellRenderer());
		itemList.addMouseListener(new ToggleSelectionListener(this));
		// This replaces the list model with the export items, so it has to run after the renderer
		// and the mouse listener are attached to the same list.
		this.populateItemList();
	}

	/**
	 * Creates every widget and stacks five titled panels (description, data list, prefix, date
	 * range, export button) inside mainPanel. pack sizes the window, and the constructor's
	 * setBounds later replaces that size.
	 */
	private void initComponents() {
		rootPanel = new JPanel();
		mainPanel = new JPanel();
		descriptionPanel = new JPanel();
		descriptionLabel = new JLabel();
		selectDataPanel = new JPanel();
		itemScrollPane = new JScrollPane();
		itemList = new JList();
		prefixPanel = new JPanel();
		prefixLabel = new JLabel();
		browseButton = new JButton();
		dateRangePanel = new JPanel();
		startMonthBox = new JComboBox();
		startDayBox = new JComboBox();
		startYearBox = new JComboBox();
		toLabel = new JLabel();
		endMonthBox = new JComboBox();
		endDayBox = new JComboBox();
		endYearBox = new JComboBox();
		exportPanel = new JPanel();
		exportButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Export Data");
		setBackground(new Color(143, 186, 228));
		// A font style of 0 is Font.PLAIN and 1 is Font.BOLD. These values recur in every font
		// created below.
		setFont(new Font("Dialog", 0, 10));
		rootPanel.setBackground(new Color(143, 186, 228));
		rootPanel.setFont(new Font("Dialog", 0, 11));
		rootPanel.setMaximumSize(new Dimension(340, 400));
		rootPanel.setMinimumSize(new Dimension(340, 400));
		rootPanel.setPreferredSize(new Dimension(340, 400));
		mainPanel.setBackground(new Color(143, 186, 228));
		mainPanel.setFont(new Font("Dialog", 0, 11));
		mainPanel.setMaximumSize(new Dimension(485, 400));
		mainPanel.setMinimumSize(new Dimension(485, 400));
		mainPanel.setPreferredSize(new Dimension(485, 400));
		// The Y_AXIS BoxLayout stacks the panels vertically in the order they are added.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		descriptionPanel.setBackground(new Color(143, 186, 228));
		descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande",
						1, 11)));
		descriptionPanel.setFont(new Font("Dialog", 0, 11));
		// A maximum width of 32767 lets BoxLayout stretch this panel sideways, while the equal
		// minimum and preferred heights keep its height at 90.
		descriptionPanel.setMaximumSize(new Dimension(32767, 90));
		descriptionPanel.setMinimumSize(new Dimension(500, 90));
		descriptionPanel.setPreferredSize(new Dimension(500, 90));
		descriptionPanel.setLayout(new BorderLayout());

		descriptionLabel.setBackground(new Color(143, 186, 228));
		descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
		descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		descriptionLabel
				.setText(
						"<html><body>Use this tool to export data to Comma Separated Value (CSV) "
								+
								"files that can be imported into any spreadsheet.&nbsp; One CSV file will be created for each item selected.&nbsp; "
								+
								"Select the data to export, choose a file name prefix and date range, then click <b>Export Data</b>.&nbsp; Only Journal data can be exported.</body></html>");
		descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		descriptionLabel.setMaximumSize(new Dimension(32767, 170));
		descriptionLabel.setMinimumSize(new Dimension(100, 170));
		descriptionLabel.setPreferredSize(new Dimension(400, 170));
		descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);

		mainPanel.add(descriptionPanel);

		selectDataPanel.setBackground(new Color(143, 186, 228));
		selectDataPanel.setBorder(BorderFactory.createTitledBorder(null, "1.  Select Data:",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1,
						11)));
		// Disabling a JPanel does not disable the components inside it, so the checklist in this
		// panel still takes clicks.
		selectDataPanel.setEnabled(false);
		selectDataPanel.setFont(new Font("Lucida Grande", 0, 11));
		selectDataPanel.setMaximumSize(new Dimension(500, 125));
		selectDataPanel.setMinimumSize(new Dimension(500, 125));
		selectDataPanel.setPreferredSize(new Dimension(500, 125));
		selectDataPanel.setLayout(new BorderLayout());

		itemScrollPane.setViewportView(itemList);

		selectDataPanel.add(itemScrollPane, BorderLayout.CENTER);

		mainPanel.add(selectDataPanel);

		prefixPanel.setBackground(new Color(143, 186, 228));
		prefixPanel.setBorder(BorderFactory.createTitledBorder(null, "2.  Select Export Filename Prefix:",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande",
						1, 11)));
		prefixPanel.setFont(new Font("Lucida Grande", 0, 11));
		prefixPanel.setMaximumSize(new Dimension(32767, 55));
		prefixPanel.setMinimumSize(new Dimension(100, 55));
		prefixPanel.setPreferredSize(new Dimension(500, 55));
		// FlowLayout(0, 0, 0) is a left-aligned flow with no horizontal or vertical gaps.
		prefixPanel.setLayout(new FlowLayout(0, 0, 0));

		prefixLabel.setBackground(new Color(255, 255, 255));
		prefixLabel.setFont(new Font("Lucida Grande", 0, 11));
		prefixLabel.setForeground(java.awt.Color.gray);
		prefixLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
		prefixLabel.setMaximumSize(new Dimension(295, 21));
		prefixLabel.setMinimumSize(new Dimension(295, 21));
		// A JLabel is transparent by default. Setting it opaque makes the white background, and
		// later the theme highlight, actually paint.
		prefixLabel.setOpaque(true);
		prefixLabel.setPreferredSize(new Dimension(295, 21));
		prefixLabel.addFocusListener(new FocusHandler(this));
		prefixPanel.add(prefixLabel);

		browseButton.setBackground(new Color(143, 186, 228));
		browseButton.setFont(new Font("Lucida Grande", 0, 11));
		browseButton.setText("Browse...");
		browseButton.setToolTipText("Finds entries in the journal based on the information specified below.");
		browseButton.setHorizontalTextPosition(SwingConstants.CENTER);
		browseButton.addActionListener(new SaveListener(this));
		prefixPanel.add(browseButton);

		mainPanel.add(prefixPanel);

		dateRangePanel.setBackground(new Color(143, 186, 228));
		dateRangePanel.setBorder(BorderFactory.createTitledBorder(null, "3.  Select Date Range:",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
		dateRangePanel.setFont(new Font("Dialog", 0, 11));
		dateRangePanel.setMaximumSize(new Dimension(32767, 55));
		dateRangePanel.setMinimumSize(new Dimension(100, 55));
		dateRangePanel.setPreferredSize(new Dimension(500, 55));
		dateRangePanel.setLayout(new FlowLayout(0, 0, 0));

		startMonthBox.setFont(new Font("Lucida Grande", 0, 11));
		// The order of these twelve names defines the month mapping that readStartDate and
		// refreshStartDays use: index plus one is the month number.
		startMonthBox.setModel(new DefaultComboBoxModel(
				new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV",
						"DEC" }));
		startMonthBox.setMaximumSize(new Dimension(75, 22));
		startMonthBox.setMinimumSize(new Dimension(75, 22));
		startMonthBox.setPreferredSize(new Dimension(75, 22));
		// JComboBox fires action events when its selection is set in code, so the constructor's
		// setSelectedIndex calls on this box also reach this listener.
		startMonthBox.addActionListener(new ResetListener(this));
		dateRangePanel.add(startMonthBox);

		startDayBox.setFont(new Font("Lucida Grande", 0, 11));
		startDayBox.setMaximumSize(new Dimension(65, 22));
		startDayBox.setMinimumSize(new Dimension(65, 22));
		startDayBox.setPreferredSize(new Dimension(65, 22));
		// The day boxes get their models only from refreshStartDays and refreshEndDays, and they
		// have no listeners of their own.
		dateRangePanel.add(startDayBox);

		startYearBox.setFont(new Font("Lucida Grande", 0, 11));
		// The forty-one years run downward from 2030, which is why the constructor selects index
		// 2030 minus the year.
		startYearBox.setModel(new DefaultComboBoxModel(
				new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011",
						"2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000",
						"1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990" }));
		startYearBox.setMaximumSize(new Dimension(80, 22));
		startYearBox.setMinimumSize(new Dimension(80, 22));
		startYearBox.setPreferredSize(new Dimension(80, 22));
		startYearBox.addActionListener(new ResetButtonListener(this));
		dateRangePanel.add(startYearBox);

		toLabel.setBackground(new Color(143, 186, 228));
		toLabel.setFont(new Font("Dialog", 0, 11));
		toLabel.setHorizontalAlignment(SwingConstants.CENTER);
		toLabel.setText("To:");
		toLabel.setMaximumSize(new Dimension(25, 16));
		toLabel.setMinimumSize(new Dimension(25, 16));
		toLabel.setPreferredSize(new Dimension(25, 16));
		dateRangePanel.add(toLabel);

		endMonthBox.setFont(new Font("Lucida Grande", 0, 11));
		endMonthBox.setModel(new DefaultComboBoxModel(
				new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV",
						"DEC" }));
		endMonthBox.setMaximumSize(new Dimension(75, 22));
		endMonthBox.setMinimumSize(new Dimension(75, 22));
		endMonthBox.setPreferredSize(new Dimension(75, 22));
		endMonthBox.addActionListener(new SearchListener(this));
		dateRangePanel.add(endMonthBox);

		endDayBox.setFont(new Font("Lucida Grande", 0, 11));
		endDayBox.setMaximumSize(new Dimension(65, 22));
		endDayBox.setMinimumSize(new Dimension(65, 22));
		endDayBox.setPreferredSize(new Dimension(65, 22));
		dateRangePanel.add(endDayBox);

		endYearBox.setFont(new Font("Lucida Grande", 0, 11));
		endYearBox.setModel(new DefaultComboBoxModel(
				new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011",
						"2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000",
						"1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990" }));
		endYearBox.setMaximumSize(new Dimension(80, 22));
		endYearBox.setMinimumSize(new Dimension(80, 22));
		endYearBox.setPreferredSize(new Dimension(80, 22));
		// Like the other three month and year boxes, this listener receives the dialog itself as
		// its argument.
		endYearBox.addActionListener(new SearchButtonListener(this));
		dateRangePanel.add(endYearBox);

		mainPanel.add(dateRangePanel);

		exportPanel.setBackground(new Color(143, 186, 228));
		exportPanel.setBorder(BorderFactory.createTitledBorder(null, "4.  Export Data: ",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1,
						11)));
		exportPanel.setFont(new Font("Lucida Grande", 0, 11));
		exportPanel.setMaximumSize(new Dimension(32767, 55));
		exportPanel.setMinimumSize(new Dimension(100, 55));
		exportPanel.setPreferredSize(new Dimension(500, 55));
		exportPanel.setLayout(new FlowLayout(0, 0, 0));

		exportButton.setBackground(new Color(143, 186, 228));
		exportButton.setText("Export Data");
		exportButton.setHorizontalTextPosition(SwingConstants.CENTER);
		exportButton.setMaximumSize(new Dimension(155, 29));
		exportButton.setMinimumSize(new Dimension(155, 29));
		exportButton.setPreferredSize(new Dimension(155, 29));
		exportButton.addActionListener(new DeleteListener(this));
		exportPanel.add(exportButton);

		mainPanel.add(exportPanel);

		rootPanel.add(mainPanel);

		getContentPane().add(rootPanel, BorderLayout.CENTER);

		pack();
	}

	/**
	 * Creates five unchecked entries, one for each journal tab. exportSelectedData chooses an
	 * exporter by finding the word Exercise, Nutrition, Measurements, Medical or General in an
	 * entry's text, so each label has to keep its word.
	 */
	private void populateItemList() {
		String[] labels = new String[] {
				"Journal Exercise Tab",
				"Journal Nutrition Tab",
				"Journal Measurements Tab",
				"Journal Medical Tab",
				"Journal General Tab"
		};

		exportItems = new ListItem[labels.length];
		for (int i = 0; i < labels.length; i++) {
			exportItems[i] = new ListItem(labels[i], "", false);
		}

		// DefaultComboBoxModel also implements ListModel, so it can back the JList directly. The
		// model holds the exportItems array.
		itemList.setModel(new DefaultComboBoxModel(exportItems));
	}

	/**
	 * Writes one line per section for each day from the start date to the end date, including both
	 * ends, into a 44-column layout. Cardio sections fill columns 1 to 27. Workout sections fill
	 * selected columns and then add numbered table rows starting at column 28.
	 */
	final void exportExercise(String destination, CalendarDate from, CalendarDate to) throws IOException {
		String[] columnHeader = new String[] {
				"Date",
				"Summary",
				"Start Time",
				"Total Time",
				"Distance",
				"Splits",
				"Laps/Steps",
				"Pace",
				"Speed",
				"Max. Speed",
				"Avg. Heart Rate",
				"Max. Heart Rate",
				"Incline",
				"Cadence",
				"Total Calories",
				"Total Water",
				"Weather",
				"Wind Speed",
				"Temperature",
				"Cardio Sub-Type",
				"Course/Route",
				"Workout Rating",
				"Difficulty",
				"Competition",
				"Location",
				"Equipment Used",
				"Notes",
				"#",
				"Muscle Group",
				"Exercise",
				"Sets",
				"Wt. 1",
				"Reps.",
				"Wt. 2",
				"Reps.",
				"Wt. 3",
				"Reps.",
				"Wt. 4",
				"Reps.",
				"Wt. 5",
				"Reps.",
				"Wt. 6",
				"Reps.",
				"Exercise Notes"
		};

		File currentFile = new File(destination);
		// Opening the stream creates or overwrites the file at destination. A missing folder or a
		// path that cannot be written raises the IOException that reaches the caller.
		FileOutputStream fos = new FileOutputStream(currentFile);
		// PrintWriter buffers its output and does not throw on write errors, so the rows reach the
		// file only when close runs at the end.
		PrintWriter writer = new PrintWriter(fos);
		CalendarDate currentDate = new CalendarDate(from);
		String endId = to.toTagString();

		writer.println(this.headerLine);
		writer.println(csvLine(columnHeader));
		// The loop compares tag strings, so it depends on toTagString values sorting in the same
		// order as the dates they stand for. When the start and end dates are the same, it runs
		// exactly once.
		for (; currentDate.toTagString().compareTo(endId) <= 0; currentDate = DateTimeUtil.addDays(currentDate, 1)) {
			ReportBundle bundle; // read the bundle from the database

			// Days with no record, or whose record has no section type list, produce no lines at
			// all.
			if (((bundle = journal.journal.getRecord(currentDate)) == null) || (bundle.sectionTypes == null))
				continue;

			String currentEntry = escapeCsv(DateTimeUtil.toDisplayString(currentDate));
			// sectionNum advances once for each type read, so it keeps bundle.sections in step
			// with bundle.sectionTypes by position.
			int sectionNum = 0;

			// process each section
			Enumeration sectionTypes = bundle.sectionTypes.elements();
			while (sectionTypes.hasMoreElements()) {
				String entryString = ((String) sectionTypes.nextElement());
				// Each section line starts with the quoted display date. The date was escaped once
				// above, so it is reused for every section of that day.
				String tempLine = "\"" + currentEntry + "\"";

				// A section typed "A" is read as a TableStyle. Any other type is cast to
				// WorkoutRecord.
				if (entryString.compareTo("A") == 0) { // cardio row
					TableStyle section = (TableStyle) bundle.sections.get(sectionNum);
					// The appended values line up with the header by position alone: caption goes
					// under Summary, the three joined section fields under Start Time, and so on
					// through comment under Notes in column 27.
					tempLine += ",\"" + section.caption + "\"";
					tempLine += ",\"" + section.sectionHeader + ":" + section.sectionMarker + ":" +
							section.sectionSuffix + "\"";
					tempLine += ",\"" + section.titleHeader + ":" + section.titleMarker + ":" +
							section.titleSuffix + "\"";
					tempLine += ",\"" + section.divider + "\"";

					String tempColumn = "";
					if (section.cells != null) {
						for (int i = 0; i < section.cells.length; i++) {
							// Columns are paired as j and j+1 for each row. For example, with a
							// columnCount of 4 a row gives "c0 c1; c2 c3; ". With a count of 5, j
							// stops at 2, so the fifth column is left out.
							for (int j = 0; j < section.columnCount - 1; j += 2) {
								tempColumn += section.cells[i][j] + " " + section.cells[i][j + 1] + "; ";
							}
						}
					}

					tempLine += ",\"" + tempColumn + "\"";

					tempLine += ",\"" + section.listStyle + "\"";
					tempLine += ",\"" + section.paragraphHeader + ":" + section.paragraphMarker + ":"
							+ section.paragraphSuffix + "\"";
					tempLine += ",\"" + section.spacing + "\"";
					tempLine += ",\"" + section.margins + "\"";
					tempLine += ",\"" + section.alignHeader + "\"";
					tempLine += ",\"" + section.alignMarker + "\"";
					tempLine += ",\"" + section.indentation + "\"";
					tempLine += ",\"" + section.cellCaption + "\"";
					tempLine += ",\"" + section.tableCount + "\"";
					tempLine += ",\"" + section.wrapUnit + "\"";
					tempLine += ",\"" + section.unitSuffix + "\"";
					tempLine += ",\"" + section.wrapSetting + "\"";
					tempLine += ",\"" + section.tableEntry + "\"";
					tempLine += ",\"" + section.wrapText + "\"";
					tempLine += ",\"" + section.credits + "\"";
					tempLine += ",\"" + section.wrapRule + "\"";
					tempLine += ",\"" + section.defaultFormat + "\"";
					tempLine += ",\"" + section.colorValue + "\"";
					// Only layout, euroUnit and comment go through escapeCsv in a cardio line. The
					// other values are written as they are.
					tempLine += ",\"" + escapeCsv(section.layout) + "\"";
					tempLine += ",\"" + escapeCsv(section.euroUnit) + "\"";
					tempLine += ",\"" + escapeCsv(section.comment) + "\"";

					writer.println(tempLine);

				} else { // workout
					WorkoutRecord workout = (WorkoutRecord) bundle.sections.get(sectionNum);
					tempLine += ",\"" + escapeCsv(workout.workoutType) + "\"";
					tempLine += ",\"" + workout.startHour + ":" + workout.startMinute + ":"
							+ workout.startSecond + "\"";
					tempLine += ",\"" + workout.targetHour + ":" + workout.targetMinute + ":"
							+ workout.targetSecond + "\"";
					// Columns 5 through 14 are left blank for a workout, which puts totalCount in
					// column 15 under Total Calories.
					tempLine += emptyCsvCell; // distance
					tempLine += emptyCsvCell; // "Splits" blank
					tempLine += emptyCsvCell; // "Laps/Steps" blank
					tempLine += emptyCsvCell; // "Pace" blank
					tempLine += emptyCsvCell;
					tempLine += emptyCsvCell; // "Max. Speed" blank
					tempLine += emptyCsvCell;
					tempLine += emptyCsvCell;
					tempLine += emptyCsvCell;
					tempLine += emptyCsvCell;
					// total calories
					tempLine += ",\"" + workout.totalCount + "\"";
					// Reading by position, targetWeight goes under Total Water, targetEffort under
					// Temperature, workRate under Workout Rating, distance under Difficulty,
					// location under Location, energyUnits under Equipment Used and notes under
					// Notes.
					tempLine += ",\"" + workout.targetWeight + "\"";
					tempLine += emptyCsvCell; // weather
					tempLine += emptyCsvCell; // wind speed
					tempLine += ",\"" + workout.targetEffort + "\"";
					tempLine += emptyCsvCell; // cardio sub-type
					tempLine += emptyCsvCell; // course/route
					tempLine += ",\"" + workout.workRate + "\"";
					tempLine += ",\"" + workout.distance + "\"";
					tempLine += emptyCsvCell; // competition
					tempLine += ",\"" + escapeCsv(workout.location) + "\"";
					tempLine += ",\"" + escapeCsv(workout.energyUnits) + "\"";
					tempLine += ",\"" + escapeCsv(workout.notes) + "\"";

					// Without a table the workout row is written alone; only the first table row
					// shares the line with the workout fields.
					if (workout.table != null) {
						// Column 28, "#", numbers the table rows from 1. The row's columnCount
						// values then fill from column 29, Muscle Group. A count of 16 reaches
						// Exercise Notes exactly.
						tempLine += ",\"1\"";
						for (int i = 0; i < workout.columnCount; i++) {
							tempLine += ",\"" + workout.table[0][i] + "\"";
						}

						writer.println(tempLine);

						for (int i = 1; i < workout.table.length; i++) {
							// The date cell plus 26 padding cells make 27 blank columns, so the
							// row number again lands in column 28. For example, i = 1 writes "2".
							tempLine = "\"\"";
							for (int j = 0; j < 26; j++) {
								// pad the columns up to "#"
								tempLine += ",\"\"";
							}

							tempLine += ",\"" + (i + 1) + "\"";

							for (int j = 0; j < workout.columnCount; j++) {
								tempLine += ",\"" + workout.table[i][j] + "\"";
							}

							writer.println(tempLine);
						}
					} else {
						writer.println(tempLine);
					}
				}

				sectionNum++;
			}
		}

		// Closing the writer flushes the buffered text and closes the stream beneath it.
		writer.close();
		fos.close();
	}

	/**
	 * Writes one line for each food row of each day that has a nutrition table, numbering the rows
	 * from 1. A blank line separates one day from the next.
	 */
	final void exportNutrition(String destination, CalendarDate from, CalendarDate to) throws IOException {
		String[] columnHeader = {
				"Date",
				"#",
				"Food",
				"Type",
				"Time",
				"# Servings",
				"Serving Size",
				"Point/GI",
				"Category",
				"Calories (g)",
				"Fat (g)",
				"Cholst. (mg)",
				"Sodium (mg)",
				"Carbs (g)",
				"Fiber (g)",
				"Sugar (g)",
				"Protein (g)",
				"Water (cups)",
				"Weight (g)"
		};
		// The starting cell plus 18 appended cells gives 19 blank columns, which matches the 19
		// headers.
		String emptyLine = "\"\"";

		for (int i = 0; i < 18; i++)
			emptyLine += emptyCsvCell;

		File currentFile = new File(destination);
		FileOutputStream fos = new FileOutputStream(currentFile);
		PrintWriter writer = new PrintWriter(fos);
		CalendarDate currentDate = new CalendarDate(from);
		String endId = to.toTagString();

		writer.println(this.headerLine);
		writer.println(csvLine(columnHeader));
		for (; currentDate.toTagString().compareTo(endId) <= 0; currentDate = DateTimeUtil.addDays(currentDate, 1)) {
			ReportBundle bundle; // read the bundle from the database

			// A day is skipped when it has no record or when its nutrition table is null.
			if (((bundle = journal.journal.getRecord(currentDate)) == null) || (bundle.nutrition.table == null))
				continue;

			String currentEntry = escapeCsv(DateTimeUtil.toDisplayString(currentDate));

			for (int i = 0; i < bundle.nutrition.table.length; i++) {
				String tempLine = "\"" + currentEntry + "\"";
				// The "#" column is the one-based row number. For example, the third food of a day
				// is written as "3".
				tempLine += ",\"" + (i + 1) + "\"";
				// The source columns are reordered to fit the header: column 2 becomes Food,
				// column 0 becomes Type, column 1 becomes Time, and columns 3 to 16 follow in
				// order.
				tempLine += ",\"" + escapeCsv(bundle.nutrition.table[i][2]) + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][0] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][1] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][3] + "\"";
				tempLine += ",\"" + escapeCsv(bundle.nutrition.table[i][4]) + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][5] + "\"";
				tempLine += ",\"" + escapeCsv(bundle.nutrition.table[i][6]) + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][7] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][8] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][9] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][10] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][11] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][12] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][13] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][14] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][15] + "\"";
				tempLine += ",\"" + bundle.nutrition.table[i][16] + "\"";
				writer.println(tempLine);
			}

			// A blank line follows every day that has a nutrition table, even when that table has
			// no rows.
			writer.println(emptyLine);
		}

		writer.close();
		fos.close();
	}

	/**
	 * Writes one 25-column line for each day that has body measurements. The values line up with
	 * the header only by position, so a new column has to be added at the same place in both
	 * lists.
	 */
	final void exportMeasurements(String destination, CalendarDate from, CalendarDate to) throws IOException {
		String[] columnHeader = {
				"Date",
				"Weight",
				"BMI",
				"Waist",
				"Body Fat %",
				"Rest. H. Rate",
				"Caliper-Chest",
				"Caliper-Abdominal",
				"Caliper-Thigh",
				"Caliper-Tricep",
				"Caliper-Subscapular",
				"Caliper-Suprailiac",
				"Caliper-Midaxillary",
				"Neck",
				"Chest",
				"Mid-Section",
				"Hips/Buttocks",
				"Upper L. Arm",
				"Upper R. Arm",
				"Left Forearm",
				"Right Forearm",
				"Left Thigh",
				"Right Thigh",
				"Left Calf",
				"Right Calf"
		};

		File currentFile = new File(destination);
		FileOutputStream fos = new FileOutputStream(currentFile);
		PrintWriter writer = new PrintWriter(fos);
		CalendarDate currentDate = new CalendarDate(from);
		String endId = to.toTagString();

		writer.println(this.headerLine);
		writer.println(csvLine(columnHeader));
		for (; currentDate.toTagString().compareTo(endId) <= 0; currentDate = DateTimeUtil.addDays(currentDate, 1)) {
			ReportBundle bundle; // read the bundle from the database

			if (((bundle = journal.journal.getRecord(currentDate)) == null) || (bundle.bodyMeasurements == null))
				continue;

			// The date cell is the only value here that goes through escapeCsv. The 24 measurement
			// fields are written as they are.
			String currentEntry = escapeCsv(DateTimeUtil.toDisplayString(currentDate)), tempLine;

			tempLine = "\"" + currentEntry + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.bodyWeight + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.bicep + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.waist + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.fatPercent + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.restingHeartRate + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.chestGirth + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.abs + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.thighGirth + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.triceps + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.subscapular + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.shoulders + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.midArm + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.neck + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.chest + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.midriff + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.height + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.leftArm + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.rightArm + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.leftForearm + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.rightForearm + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.leftThigh + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.rightThigh + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.leftCalf + "\"";
			tempLine += ",\"" + bundle.bodyMeasurements.rightCalf + "\"";
			writer.println(tempLine);
		}

		writer.close();
		fos.close();
	}

	/**
	 * Writes one 24-column line for each day that has a health history record, matched to the
	 * header by position.
	 */
	final void exportMedical(String destination, CalendarDate from, CalendarDate to) throws IOException {
		String[] columnHeader = {
				"Date",
				"Sleep",
				"Blood Pressure SBP",
				"Blood Pressure DBP",
				"Pulse Rate",
				"Cholesterol-Total",
				"Cholesterol-HDL (Good)",
				"Cholesterol-LDL (Bad)",
				"Cholesterol-Triglyc.",
				"BS. Before Breakfast",
				"BS. After Breakfast",
				"BS. Before Lunch",
				"BS. After Lunch",
				"BS. Before Dinner",
				"BS. After Dinner",
				"BS. Additional 1",
				"BS. Additional 2",
				"Breakfast Medication",
				"Lunch Medication",
				"Dinner Medication",
				"Additional Medication",
				"Injuries (Y/N)",
				"Injury Description",
				"Notes"
		};

		File currentFile = new File(destination);
		FileOutputStream fos = new FileOutputStream(currentFile);
		PrintWriter writer = new PrintWriter(fos);
		CalendarDate currentDate = new CalendarDate(from);
		String endId = to.toTagString();

		writer.println(this.headerLine);
		writer.println(csvLine(columnHeader));
		for (; currentDate.toTagString().compareTo(endId) <= 0; currentDate = DateTimeUtil.addDays(currentDate, 1)) {
			ReportBundle bundle; // read the bundle from the database

			if (((bundle = journal.journal.getRecord(currentDate)) == null) || (bundle.healthHistory == null))
				continue;

			String currentEntry = escapeCsv(DateTimeUtil.toDisplayString(currentDate)), tempLine;

			tempLine = "\"" + currentEntry + "\"";
			tempLine += ",\"" + bundle.healthHistory.healthStatus + "\"";
			tempLine += ",\"" + bundle.healthHistory.sex + "\"";
			tempLine += ",\"" + bundle.healthHistory.birthDate + "\"";
			tempLine += ",\"" + bundle.healthHistory.pregnancy + "\"";
			tempLine += ",\"" + bundle.healthHistory.medication + "\"";
			tempLine += ",\"" + bundle.healthHistory.heartCondition + "\"";
			tempLine += ",\"" + bundle.healthHistory.lungCondition + "\"";
			tempLine += ",\"" + bundle.healthHistory.trainerRef + "\"";
			tempLine += ",\"" + bundle.healthHistory.benchMax + "\"";
			tempLine += ",\"" + bundle.healthHistory.benchAge + "\"";
			tempLine += ",\"" + bundle.healthHistory.legMax + "\"";
			tempLine += ",\"" + bundle.healthHistory.legAge + "\"";
			tempLine += ",\"" + bundle.healthHistory.deadliftMax + "\"";
			tempLine += ",\"" + bundle.healthHistory.deadliftAge + "\"";
			tempLine += ",\"" + bundle.healthHistory.armMax + "\"";
			tempLine += ",\"" + bundle.healthHistory.armAge + "\"";
			// Only the last seven fields, from mentalBalance onward, go through escapeCsv.
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.mentalBalance) + "\"";
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.mentalLoad) + "\"";
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.mentalDuration) + "\"";
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.mentalAge) + "\"";
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.insured) + "\"";
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.insuranceId) + "\"";
			tempLine += ",\"" + escapeCsv(bundle.healthHistory.comments) + "\"";
			writer.println(tempLine);
		}

		writer.close();
		fos.close();
	}

	/**
	 * Writes one 5-column line for each day with an extra section. Only parameter and comment are
	 * escaped.
	 */
	final void exportGeneral(String destination, CalendarDate from, CalendarDate to) throws IOException {
		String[] columnHeader = {
				"Date",
				"Planned Activities",
				"Remind on Startup",
				"Weather",
				"Notes"
		};

		File currentFile = new File(destination);
		FileOutputStream fos = new FileOutputStream(currentFile);
		PrintWriter writer = new PrintWriter(fos);
		CalendarDate currentDate = new CalendarDate(from);
		String endId = to.toTagString();

		writer.println(this.headerLine);
		writer.println(csvLine(columnHeader));
		for (; currentDate.toTagString().compareTo(endId) <= 0; currentDate = DateTimeUtil.addDays(currentDate, 1)) {
			ReportBundle bundle; // read the bundle from the database

			if (((bundle = journal.journal.getRecord(currentDate)) == null) || (bundle.extraSection == null))
				continue;

			String currentEntry = escapeCsv(DateTimeUtil.toDisplayString(currentDate)), tempLine;

			tempLine = "\"" + currentEntry + "\"";
			tempLine += ",\"" + escapeCsv(bundle.extraSection.parameter) + "\"";
			tempLine += ",\"" + bundle.extraSection.result + "\"";
			tempLine += ",\"" + bundle.extraSection.weatherType + "\"";
			tempLine += ",\"" + escapeCsv(bundle.extraSection.comment) + "\"";
			writer.println(tempLine);
		}

		writer.close();
		fos.close();
	}

	/**
	 * Joins the trimmed first name, middle initial and last name with the delimiter, skipping an
	 * empty middle or last part. For example, "First", "M" and "Last" with "_" give
	 * "First_M_Last", and an empty middle gives "First_Last". The first name is always added, so
	 * an empty first name with "Last" gives "_Last".
	 */
	private static String buildFullName(final PersonRecord2 fullName, final String delimiter) {

		String firstName = fullName.firstName.trim();
		String middleName = fullName.middleInitial.trim();
		String lastName = fullName.lastName.trim();
		String fullName2 = firstName;

		// Parts are checked after trimming, so a middle initial made only of spaces counts as
		// empty and adds no delimiter.
		if (middleName.compareTo("") != 0) {
			fullName2 += (delimiter + middleName);
		}

		if (lastName.compareTo("") != 0) {
			fullName2 += (delimiter + lastName);
		}

		return fullName2;
	}

	/**
	 * Quotes each header and joins them with commas, for example {"Date","#"} gives "Date","#".
	 * The array must have at least one element, because columns[0] is read without a check. The
	 * headers are not escaped.
	 */
	private static String csvLine(String[] columns) {
		String csvLine = "\"" + columns[0] + "\"";

		for (int i = 1; i < columns.length; i++) {
			csvLine += ",\"" + columns[i] + "\"";
		}

		return csvLine;
	}

	/**
	 * The field must not be null, because calling indexOf on null throws NullPointerException.
	 */
	private static String escapeCsv(String field) {
		// CSV escapes a double quote by doubling it
		if (field.indexOf("\"") >= 0) {
			// For example, He said "hi" becomes He said ""hi"". The quote character has no special
			// meaning in a regex, so replaceAll treats it as a literal.
			field = field.replaceAll("\"", "\"\"");
		}

		return field;
	}

	/**
	 * Builds the start date from the three start boxes. Month and day come from their indices plus
	 * one, and the year comes from the selected text. The month argument does not affect the
	 * result.
	 */
	private CalendarDate readStartDate(CalendarDate month) {
		CalendarDate startingMonth = DateTimeUtil.subtractDays(month, 29);
		int selectedMonth = startMonthBox.getSelectedIndex() + 1;
		int selectedDay = startDayBox.getSelectedIndex() + 1;
		// If the selected year text does not parse, 2007 is used instead. With the fixed
		// four-digit year list, parsing succeeds whenever an item is selected.
		int selectedYear = 2007;
		try {
			selectedYear = Integer.parseInt((String) startYearBox.getSelectedItem());
		} catch (NumberFormatException exception) { } // do nothing
		return DateTimeUtil.of(selectedMonth, selectedDay, selectedYear);
	}

	/**
	 * Works the same way as readStartDate but reads the three end boxes. The day index plus one is
	 * the day of the month, so index 0 is the 1st.
	 */
	final CalendarDate readEndDate(CalendarDate month) {
		CalendarDate endingMonth = new CalendarDate(month);
		int selectedMonth = endMonthBox.getSelectedIndex() + 1;
		int selectedDay = endDayBox.getSelectedIndex() + 1;
		int selectedYear = 2007;
		try {
			selectedYear = Integer.parseInt((String) endYearBox.getSelectedItem());
		} catch (NumberFormatException exception) { } // do nothing
		return DateTimeUtil.of(selectedMonth, selectedDay, selectedYear);
	}

	/**
	 * Rebuilds the start day list so it has one entry for each day of the selected month and year.
	 */
	final void refreshStartDays() {

		CalendarDate startingMonth = null;
		int selectedMonth = startMonthBox.getSelectedIndex() + 1;
		int selectedYear = 2007;

		try {
			selectedYear = Integer.parseInt((String) startYearBox.getSelectedItem());
		} catch (NumberFormatException exception) { } // do nothing

		// The length comes from the first day of the chosen month, so the selected day has no
		// effect on it.
		startingMonth = DateTimeUtil.of(selectedMonth, 1, selectedYear);
		int daysInMonth = DateTimeUtil.daysInMonth(startingMonth);

		String[] dayList = new String[daysInMonth];
		String currentDay = null;

		// The entries are the strings "1" to daysInMonth. A day's index is therefore always its
		// number minus one, which readStartDate relies on.
		for (int i = 0; i < daysInMonth; i++) {
			currentDay = new String(new Integer(i + 1).toString());
			dayList[i] = currentDay;
		}

		// A new DefaultComboBoxModel built from a non-empty array selects its first item. Each
		// rebuild therefore moves the day back to 1, and the constructor sets the day only after
		// this call.
		startDayBox.setModel(new DefaultComboBoxModel(dayList));
	}

	/**
	 * Works like refreshStartDays but reads the end month and year and replaces the end day model.
	 * It also resets the end day to 1.
	 */
	final void refreshEndDays() {

		CalendarDate endingMonth = null;
		int selectedMonth = endMonthBox.getSelectedIndex() + 1;
		int selectedYear = 2007;

		try {
			selectedYear = Integer.parseInt((String) endYearBox.getSelectedItem());
		} catch (NumberFormatException exception) { } // do nothing

		endingMonth = DateTimeUtil.of(selectedMonth, 1, selectedYear);
		int daysInMonth = DateTimeUtil.daysInMonth(endingMonth);

		String[] dayList = new String[daysInMonth];
		String currentDay = null;

		for (int i = 0; i < daysInMonth; i++) {
			currentDay = new String(new Integer(i + 1).toString());
			dayList[i] = currentDay;
		}

		endDayBox.setModel(new DefaultComboBoxModel(dayList));
	}

	/**
	 * The focused component must be a JTextField, or the cast throws ClassCastException.
	 */
	static void selectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).selectAll();
	}

	/**
	 * Selecting the range 0 to 0 removes any highlight and places the caret at the start.
	 */
	static void clearFieldSelection(FocusEvent event) {
		((JTextField) event.getComponent()).select(0, 0);
	}

	/**
	 * Opens a file chooser limited to CSV files. The chosen path, without a trailing .csv, becomes
	 * the new prefix. Any exception raised along the way shows an error dialog and leaves the
	 * prefix unchanged.
	 */
	static void browseForPrefix(ExportDialog dialog) {
		try {
			ExtensionFileFilter filter = new ExtensionFileFilter(dialog.csvExtension, "Export Files");
			JFileChooser chooser = new JFileChooser();
			chooser.setCurrentDirectory(new File(dialog.rootDirectory));
			chooser.setFileFilter(filter);
			chooser.setDialogTitle("Select Export Filename");
			// The prefix changes only when the user approves a selection. Cancelling or closing
			// the chooser keeps the old text.
			if (chooser.showDialog(dialog.app, "Select") == JFileChooser.APPROVE_OPTION) {
				String path = chooser.getSelectedFile().getPath();
				// the prefix is stored without the extension
				if (path.toLowerCase().endsWith(".csv")) {
					// The extension check ignores case and removes everything from the last dot.
					// For example, "/data/out.CSV" becomes "/data/out".
					path = path.substring(0, path.lastIndexOf("."));
				}
				if (path != null) {
					dialog.prefixLabel.setText(path);
				}
			}
		} catch (Exception exception) {
			new ConfirmationDialog(dialog.app, "Error Message", false,
					"<html><b>The export filename prefix you selected is invalid.</b></html>").setVisible(true);
		}
	}

	/**
	 * Validates the choices and writes one file for each checked item. Each file is named from the
	 * prefix and a fixed suffix, such as prefix "/data/me" giving "/data/me_ExerciseData.csv". An
	 * existing file with that name is overwritten.
	 */
	static void exportSelectedData(ExportDialog dialog) {
		String prefix = dialog.prefixLabel.getText();
		boolean valid = true;
		CalendarDate today = DateTimeUtil.today();
		// Both dates come only from the combo boxes, so the today argument does not change them.
		CalendarDate startDate = dialog.readStartDate(today);
		CalendarDate endDate = dialog.readEndDate(today);

		int selectedCount = 0;
		for (int i = 0; i < dialog.exportItems.length; i++) {
			if (dialog.exportItems[i].selected) {
				selectedCount++;
			}
		}

		// Only one warning is shown: an empty selection is reported before the date order is
		// checked.
		if (selectedCount == 0) {
			valid = false;
			new ConfirmationDialog(dialog.app, "Warning", false,
					"<html><b>No data has been selected for export.&nbsp; You must select at least one item from list above.</b></html>")
					.setVisible(true);
		} else if (endDate.toTagString().compareTo(startDate.toTagString()) < 0) {
			// The check uses tag-string order, so a start date equal to the end date passes and
			// exports that single day.
			new ConfirmationDialog(dialog.app, "Warning", false,
					"<html><b>The specified start date is greater than the specified end date.</b></html>")
					.setVisible(true);
			valid = false;
		}

		if (valid) {
			String[] selectedNames = new String[selectedCount];
			int nameIndex = 0;
			// Checked items are copied in list order, so the files are written in the order the
			// items appear in the list.
			for (int i = 0; i < dialog.exportItems.length; i++) {
				if (dialog.exportItems[i].selected) {
					selectedNames[nameIndex] = dialog.exportItems[i].toString();
					nameIndex++;
				}
			}

			try {
				for (int i = 0; i < selectedNames.length; i++) {
					// Each name is matched by the first keyword it contains, checked in the order
					// Exercise, Nutrition, Measurements, Medical, General. A name with none of
					// these words writes nothing.
					if (selectedNames[i].indexOf("Exercise") >= 0) {
						dialog.exportExercise(prefix + "_ExerciseData.csv", startDate, endDate);
					} else if (selectedNames[i].indexOf("Nutrition") >= 0) {
						dialog.exportNutrition(prefix + "_NutritionData.csv", startDate, endDate);
					} else if (selectedNames[i].indexOf("Measurements") >= 0) {
						dialog.exportMeasurements(prefix + "_MeasurementsData.csv", startDate, endDate);
					} else if (selectedNames[i].indexOf("Medical") >= 0) {
						dialog.exportMedical(prefix + "_MedicalData.csv", startDate, endDate);
					} else if (selectedNames[i].indexOf("General") >= 0) {
						dialog.exportGeneral(prefix + "_GeneralData.csv", startDate, endDate);
					}
				}
				// The success dialog appears only after every selected export has returned without
				// an exception.
				new ConfirmationDialog(dialog.app, "Export Complete", false,
						"<html><b>The selected data has been successfully exported.</b></html>").setVisible(true);
			} catch (IOException exception) {
				// The first IOException stops the loop. Files already written stay on disk, later
				// items are not exported, and the success dialog is not shown.
				new ConfirmationDialog(dialog.app, "Error Message", false,
						"<html><b>Error creating export file.</b></html>").setVisible(true);
			}
		}
	}
}
