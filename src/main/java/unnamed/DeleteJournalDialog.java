/*
 * Builds a non-modal dialog where the user picks a month, day and year from three combo boxes and
 * presses Delete to remove older journal entries. MonthChangeListener2 and YearChangeListener2
 * call updateDayList when the month or year changes, so the day list matches that month's length.
 * DeleteButtonListener reads the choice through getSelectedDate and uses the owner and journal
 * fields. The constructor lays out the panels, preselects a date, then applies the owner's color
 * theme and centers the dialog over the main window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class DeleteJournalDialog extends JDialog
{
	private JPanel mainPanel;
	private JPanel boxPanel;
	private JPanel descriptionPanel;
	private JLabel descriptionLabel;
	private JPanel datePanel;
	private JComboBox monthCombo;
	private JComboBox dayCombo;
	private JComboBox yearCombo;
	private JPanel buttonPanel;
	private JButton deleteButton;
	/**
	 * Package-private so DeleteButtonListener can reach the main window to show dialogs and
	 * refresh panels.
	 */
	MainWindow2 owner;
	/**
	 * Read by DeleteButtonListener, which removes records through this object's journal field.
	 */
	Database journal;
	private DateTimeUtil dateUtil = null;
	
	public DeleteJournalDialog(MainWindow2 paramMainFrame, Database paramAccountingJournal)
	{
		// false makes the dialog non-modal, so the main window stays usable while it is open.
		super(paramMainFrame.frameRef, false);
		this.owner = null;
		this.journal = null;
		this.dateUtil = null;
		this.owner = paramMainFrame;
		this.journal = paramAccountingJournal;
		this.dateUtil = new DateTimeUtil();
		DeleteJournalDialog localRemoveDataDateDialog = this;
		this.mainPanel = new JPanel();
		localRemoveDataDateDialog.boxPanel = new JPanel();
		localRemoveDataDateDialog.descriptionPanel = new JPanel();
		localRemoveDataDateDialog.descriptionLabel = new JLabel();
		localRemoveDataDateDialog.datePanel = new JPanel();
		localRemoveDataDateDialog.monthCombo = new JComboBox();
		localRemoveDataDateDialog.dayCombo = new JComboBox();
		localRemoveDataDateDialog.yearCombo = new JComboBox();
		localRemoveDataDateDialog.buttonPanel = new JPanel();
		localRemoveDataDateDialog.deleteButton = new JButton();
		// 2 is DISPOSE_ON_CLOSE: closing the window disposes of the dialog instead of only hiding
		// it.
		localRemoveDataDateDialog.setDefaultCloseOperation(2);
		localRemoveDataDateDialog.setTitle("Remove All Journal Data Prior to Date");
		// These fixed blue backgrounds are replaced by the theme colors near the end of the
		// constructor.
		localRemoveDataDateDialog.setBackground(new Color(143, 186, 228));
		localRemoveDataDateDialog.setFont(new Font("Dialog", 0, 10));
		this.mainPanel.setBackground(new Color(143, 186, 228));
		this.mainPanel.setFont(new Font("Dialog", 0, 11));
		this.mainPanel.setMaximumSize(new java.awt.Dimension(340, 400));
		this.mainPanel.setMinimumSize(new java.awt.Dimension(340, 400));
		this.mainPanel.setPreferredSize(new java.awt.Dimension(340, 400));
		this.boxPanel.setBackground(new Color(143, 186, 228));
		this.boxPanel.setFont(new Font("Dialog", 0, 11));
		this.boxPanel.setMaximumSize(new java.awt.Dimension(480, 190));
		this.boxPanel.setMinimumSize(new java.awt.Dimension(480, 190));
		this.boxPanel.setPreferredSize(new java.awt.Dimension(480, 190));
		// Axis 1 is BoxLayout.Y_AXIS, stacking the description, date and button panels from top to
		// bottom.
		this.boxPanel.setLayout(new BoxLayout(this.boxPanel, 1));
		this.descriptionPanel.setBackground(new Color(143, 186, 228));
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", 0, 0, new Font("Dialog", 1, 11)));
		this.descriptionPanel.setFont(new Font("Dialog", 0, 11));
		this.descriptionPanel.setMaximumSize(new java.awt.Dimension(32767, 75));
		this.descriptionPanel.setMinimumSize(new java.awt.Dimension(500, 75));
		this.descriptionPanel.setPreferredSize(new java.awt.Dimension(500, 75));
		this.descriptionPanel.setLayout(new BorderLayout());
		this.descriptionLabel.setBackground(new Color(143, 186, 228));
		this.descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
		// 2 here and 1 below are SwingConstants LEFT and TOP, so the wrapped HTML text starts at
		// the top left.
		this.descriptionLabel.setHorizontalAlignment(2);
		this.descriptionLabel.setText("<html><body>Use this tool to remove all journal entries prior to any date.&nbsp; This only affects the journal for the currently selected (open) profile and does not change other databases.&nbsp; Removing older data can improve system performance.</body></html>");
		this.descriptionLabel.setVerticalAlignment(1);
		this.descriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 110));
		this.descriptionLabel.setMinimumSize(new java.awt.Dimension(100, 110));
		this.descriptionLabel.setPreferredSize(new java.awt.Dimension(400, 110));
		this.descriptionPanel.add(this.descriptionLabel, "Center");
		this.boxPanel.add(this.descriptionPanel);
		this.datePanel.setBackground(new Color(143, 186, 228));
		this.datePanel.setBorder(BorderFactory.createTitledBorder(null, "Remove Data Prior To:", 0, 0, new Font("Dialog", 1, 11)));
		this.datePanel.setFont(new Font("Dialog", 0, 11));
		this.datePanel.setMaximumSize(new java.awt.Dimension(32767, 55));
		this.datePanel.setMinimumSize(new java.awt.Dimension(100, 55));
		this.datePanel.setPreferredSize(new java.awt.Dimension(500, 55));
		// Alignment 0 is FlowLayout.LEFT with no gaps, which packs the three combo boxes side by
		// side.
		this.datePanel.setLayout(new FlowLayout(0, 0, 0));
		this.monthCombo.setFont(new Font("Lucida Grande", 0, 11));
		// Month index i stands for month i + 1, a mapping that getSelectedDate and updateDayList
		// both rely on.
		this.monthCombo.setModel(new DefaultComboBoxModel(new String[]
		{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
		this.monthCombo.setMaximumSize(new java.awt.Dimension(75, 22));
		this.monthCombo.setMinimumSize(new java.awt.Dimension(75, 22));
		this.monthCombo.setPreferredSize(new java.awt.Dimension(75, 22));
		// This listener and the year listener are added before the preselection below, so
		// selection changes made there can already refill the day list.
		this.monthCombo.addActionListener(new MonthChangeListener2(this));
		this.datePanel.add(this.monthCombo);
		this.dayCombo.setFont(new Font("Lucida Grande", 0, 11));
		this.dayCombo.setMaximumSize(new java.awt.Dimension(65, 22));
		this.dayCombo.setMinimumSize(new java.awt.Dimension(65, 22));
		this.dayCombo.setPreferredSize(new java.awt.Dimension(65, 22));
		this.datePanel.add(this.dayCombo);
		this.yearCombo.setFont(new Font("Lucida Grande", 0, 11));
		// Years are listed newest first, so index 0 is 2030. The year index is computed from this
		// order.
		this.yearCombo.setModel(new DefaultComboBoxModel(new String[]
		{"2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001","2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"}));
		this.yearCombo.setMaximumSize(new java.awt.Dimension(80, 22));
		this.yearCombo.setMinimumSize(new java.awt.Dimension(80, 22));
		this.yearCombo.setPreferredSize(new java.awt.Dimension(80, 22));
		this.yearCombo.addActionListener(new YearChangeListener2(this));
		this.datePanel.add(this.yearCombo);
		this.boxPanel.add(this.datePanel);
		this.buttonPanel.setBackground(new Color(143, 186, 228));
		this.buttonPanel.setFont(new Font("Dialog", 0, 11));
		this.buttonPanel.setMaximumSize(new java.awt.Dimension(32767, 55));
		this.buttonPanel.setMinimumSize(new java.awt.Dimension(100, 55));
		this.buttonPanel.setPreferredSize(new java.awt.Dimension(500, 55));
		// Alignment 1 is FlowLayout.CENTER, with a 5-pixel vertical gap around the button.
		this.buttonPanel.setLayout(new FlowLayout(1, 0, 5));
		this.deleteButton.setBackground(new Color(143, 186, 228));
		this.deleteButton.setText("Delete");
		// 0 is SwingConstants.CENTER.
		this.deleteButton.setHorizontalTextPosition(0);
		this.deleteButton.setMaximumSize(new java.awt.Dimension(125, 29));
		this.deleteButton.setMinimumSize(new java.awt.Dimension(125, 29));
		this.deleteButton.setPreferredSize(new java.awt.Dimension(125, 29));
		this.deleteButton.addActionListener(new DeleteButtonListener(this));
		this.buttonPanel.add(this.deleteButton);
		this.boxPanel.add(this.buttonPanel);
		this.mainPanel.add(this.boxPanel);
		getContentPane().add(this.mainPanel, "Center");
		pack();
		// preselect the date 59 days before today
		CalendarDate localCalendarDate = DateTimeUtil.subtractDays(DateTimeUtil.today(), 59);
		// For example, a date in March gives month index 2.
		this.monthCombo.setSelectedIndex(localCalendarDate.month - 1);
		// Example: a date in 2015 gives index 2030 - 2015 = 15. Years after 2030 or before 1990
		// fall outside the list and leave the year selection unchanged.
		int yearIndex = 2030 - localCalendarDate.year;
		// the year list is fixed, so only select a year it contains
		if (yearIndex >= 0 && yearIndex < this.yearCombo.getItemCount()) {
			this.yearCombo.setSelectedIndex(yearIndex);
		}
		// The explicit call makes sure the day list holds the days of the preselected month and
		// year before a day index is chosen from it.
		updateDayList();
		// day - 1 turns the 1-based day into an index of the list just refilled; for example, the
		// 14th gives index 13.
		this.dayCombo.setSelectedIndex(localCalendarDate.day - 1);
		// Theme colors override the fixed blue set above, and the button takes its own theme
		// color.
		ColorTheme localTheme = this.owner.colorTheme;
		Color localColor1 = localTheme.background;
		Color localColor2 = localTheme.button;
		setBackground(localColor1);
		this.mainPanel.setBackground(localColor1);
		this.boxPanel.setBackground(localColor1);
		this.descriptionPanel.setBackground(localColor1);
		this.descriptionLabel.setBackground(localColor1);
		this.datePanel.setBackground(localColor1);
		this.buttonPanel.setBackground(localColor1);
		this.deleteButton.setBackground(localColor2);
		Rectangle localRectangle = paramMainFrame.getBounds();
		// 259 and 117 are half of the 518 by 234 size, which centers the dialog on the main
		// window. For example, a window at (100, 50) sized 1000 by 600 gives x = 100 + 500 - 259 =
		// 341 and y = 50 + 300 - 117 = 233.
		setBounds(localRectangle.x + localRectangle.width / 2 - 259, localRectangle.y +
			localRectangle.height / 2 - 117, 518, 234);
	}

	/**
	 * Builds the date from the three combo boxes. Month and day add 1 to their 0-based indexes,
	 * and the year is parsed from the selected text.
	 */
	final CalendarDate getSelectedDate()
	{
		int i = this.monthCombo.getSelectedIndex() + 1;
		int j = this.dayCombo.getSelectedIndex() + 1;
		// This fallback year is used when the year text does not parse. Integer.parseInt also
		// throws NumberFormatException for null, so a missing selection ends up here too.
		int k = 2007;
		try
		{
			k = Integer.parseInt((String) this.yearCombo.getSelectedItem());
		}
		catch (NumberFormatException localNumberFormatException)
		{
		}
		CalendarDate localCalendarDate = DateTimeUtil.of(i, j, k);
		return localCalendarDate;
	}

	// refills the day list with the number of days of the selected month and year
	final void updateDayList()
	{
		int i = this.monthCombo.getSelectedIndex() + 1;
		int j = 2007;
		try
		{
			j = Integer.parseInt((String) this.yearCombo.getSelectedItem());
		}
		catch (NumberFormatException localNumberFormatException)
		{
		}
		int k;
		// The first of the month is only used to ask DateTimeUtil for the month's length; for
		// example, FEB with 2024 gives 29 entries, "1" to "29".
		String[] arrayOfString = new String[k = DateTimeUtil.daysInMonth(DateTimeUtil.of(i, 1, j))];
		for (int m = 0; m < k; m++)
		{
			arrayOfString[m] = new String("" + (m + 1));
		}
		// A new DefaultComboBoxModel built from an array selects its first element, so any month
		// or year change resets the day to 1.
		this.dayCombo.setModel(new DefaultComboBoxModel(arrayOfString));
	}
}
