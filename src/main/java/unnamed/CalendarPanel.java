/*
 * Builds a Swing panel that shows logged data on a calendar. It has month, year, category and
 * field combo boxes and a close button in a header, a Month/Year tabbed view, and a colour legend.
 * Each box has a small listener class that writes the chosen month or year into the shared
 * currentDate, or rebuilds the field list, and then calls refresh. refresh stores the category and
 * field in the profile's settings and passes the date and filter to the embedded month and year
 * panels. The initialized flag stays false until construction ends, so events fired while the
 * boxes are filled change neither settings nor panels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Graphical user interface component representing the calendar panel.
 */
public final class CalendarPanel extends JPanel
{
   
   private JPanel headerPanel;
   private JPanel monthPanel;
   private JTabbedPane tabbedPane;
   private JPanel yearPanel;
   private JPanel closePanel;
   private JButton closeButton;
   JComboBox categoryBox;
   JComboBox fieldBox;
   private JPanel legendPanel;
   private JLabel noteLabel;
   private JPanel noteContainer;
   private JLabel categoryLabel;
   private JLabel fieldLabel;
   private JLabel cardioLabel;
   private JLabel weightTrainingLabel;
   private JLabel bothLabel;
   private JLabel unspecifiedLabel;
   private JLabel competitionLabel;
   private JPanel cardioSwatch;
   private JPanel weightTrainingSwatch;
   private JPanel bothSwatch;
   private JPanel unspecifiedSwatch;
   private JPanel competitionSwatch;
   
   private JPanel controlsPanel;
   /**
    * Package-private so MonthChangeListener and YearChangeListener can read the selected index
    * directly; month index i stands for month i + 1, and year index i for MAX_YEAR minus i.
    */
   JComboBox monthBox;
   JComboBox yearBox;

   /** Array of string values for available weight training fields. */
   private String[] weightFields = {
      "Weight Type",
      "Start Time",
      "Total Time",
      "Workout Rating",
      "Difficulty",
      "Total Calories",
      "Total Water",
      "Temperature",
      "Location",
      "Equipment Used",
      "Notes"
   };
   
   /** Array of string values for available cardiovascular fields. */
   private String[] cardioFields = {
      "Cardio Type",
      "Dist/Time/Pace/Speed",
      "Laps/Steps",
      "Maximum/Average HR",
      "Start Time",
      "Total Time",
      "Distance",
      "Pace",
      "Average Speed",
      "Maximum Speed",
      "Average Heart Rate",
      "Maximum Heart Rate",
      "Incline",
      "Cadence",
      "Total Calories",
      "Total Water",
      "Weather",
      "Wind Speed",
      "Temperature",
      "Workout Rating",
      "Difficulty",
      "Competition",
      "Cardio Sub-Type",
      "Course/Route",
      "Location",
      "Equipment Used",
      "Notes"
   };
   
   /** Array of string values for available nutrition fields. */
   private String[] nutritionFields = {
      "Total Calories",
      "Total Calories (Net)",
      "Total Calories (Burned)",
      "Total Protein/Carbs/Fat",
      "Total Protein",
      "Total Carbs",
      "Total Fat",
      "Total Sugar",
      "Total Sodium",
      "Total Cholesterol",
      "Total Fiber",
      "Total Points",
      "Total Water"
   };
   
   /** Array of string values for available measurement fields. */
   private String[] measurementFields = {
      "Weight",
      "Waist",
      "Body Fat",
      "BMI",
      "Resting Heart Rate",
      "Neck",
      "Chest",
      "Mid-Section",
      "Hips",
      "Upper Left Arm",
      "Upper Right Arm",
      "Left Forearm",
      "Right Forearm",
      "Left Thigh",
      "Right Thigh",
      "Left Calf",
      "Right Calf",
      "Skinfold - Abdominal",
      "Skinfold - Chest",
      "Skinfold - Midaxillary",
      "Skinfold - Subscapular",
      "Skinfold - Suprailiac",
      "Skinfold - Thigh",
      "Skinfold - Tricep"
   };
   
   /** Array of string values for available medical fields. */
   private String[] medicalFields = {
      "Sleep",
      "BP (Systolic/Diastolic)",
      "Systolic BP",
      "Diastolic BP",
      "Pulse Rate",
      "Total Cholesterol",
      "HDL Cholesterol",
      "LDL Cholesterol",
      "Triglycerides",
      "Max Blood Sugar",
      "Min Blood Sugar",
      "Avg Blood Sugar",
      "BS Med Breakfast",
      "BS Med Lunch",
      "BS Med Dinner",
      "BS Med Additional",
      "Injuries",
      "Injury Description",
      "Notes"
   };
   
   /** Array of string values for available uncategorized fields. */
   private String[] generalFields = {
      "Weather",
      "Planned Activities",
      "Notes"
   };
   
   /**
    * Supplies MAX_YEAR, from which the year box index is counted back, both here and in
    * YearChangeListener.
    */
   DateTimeUtil dateHelper = null;
   /** Current date set in the month and year boxes. */
   CalendarDate currentDate = null;
   /** Today's date. */
   private CalendarDate todayDate = null;
   
   /** Reference to the main application frame. */
   MainWindow2 frame = null;
   /** Reference to the database backing this tab. */
   private Database journal = null;
   
   /** Settings used to persist the category/field selection and the selected view. */
   NutritionSettings settings = null;
   
   /** Flag indicating if the calendar is editable, or read-only. */
   private boolean editable = true;
   
   /**
    * Colour theme taken from the frame; its panel and combo colours replace the fixed backgrounds
    * given while the layout is built.
    */
   private ColorTheme theme = null;
   
   /** Reference to the embedded month logged data panel. */
   private MonthCalendarPanel dayLogPanel  = null;
   /** Reference to the embedded year logged data panel. */
   private YearCalendarPanel summaryPanel = null;
   
   /** Used to know when the panel is done being loaded from the database and may now be interacted with. */
   boolean initialized = false;
   
   /**
    * Constructor
    */
   public CalendarPanel(MainWindow2 frame, Database journalDb, PersonRecord2 profile)
   {
      // The wait cursor covers the whole frame while the panels load; it is reset to the default
      // only as the constructor's last step.
      frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      this.frame = frame;
      this.journal = journalDb;
      this.editable = true;
      // Holds a reference to the profile's calendar settings object, so the category, field and
      // totals flag written later go straight into the profile's preferences.
      settings = profile.userPrefs.calendarSettings;
      dateHelper = new DateTimeUtil();
      CalendarPanel form = this;
      form.headerPanel = new JPanel();
      form.controlsPanel = new JPanel();
      form.monthBox = new JComboBox<>();
      form.yearBox = new JComboBox<>();
      form.categoryLabel = new JLabel();
      form.categoryBox = new JComboBox<>();
      form.fieldLabel = new JLabel();
      form.fieldBox = new JComboBox<>();
      form.closePanel = new JPanel();
      form.closeButton = new JButton();
      form.tabbedPane = new JTabbedPane();
      form.monthPanel = new JPanel();
      form.yearPanel = new JPanel();      
      form.legendPanel = new JPanel();
      form.noteContainer = new JPanel();
      form.noteLabel = new JLabel();
      form.cardioSwatch = new JPanel();
      form.cardioLabel = new JLabel();
      form.weightTrainingSwatch = new JPanel();
      form.weightTrainingLabel = new JLabel();
      form.bothSwatch = new JPanel();
      form.bothLabel = new JLabel();
      form.competitionSwatch = new JPanel();
      form.competitionLabel = new JLabel();
      form.unspecifiedSwatch = new JPanel();
      form.unspecifiedLabel = new JLabel();
      
      // The outer panel's look and sizes; this background is replaced by the theme colour further
      // down.
      form.setBackground(new java.awt.Color(143,186,228));
      form.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.setMinimumSize(new Dimension(140, 125));
      form.setPreferredSize(new Dimension(636, 455));
      // Stacks header, tabbed pane and legend vertically; header and legend cap their height at 25
      // and 21 pixels with a 32767 width, so they stretch across while extra height goes to the
      // tabbed pane.
      form.setLayout(new BoxLayout(form, BoxLayout.Y_AXIS));

      // CalendarPanel::headerPanel
      form.headerPanel.setBackground(new java.awt.Color(143,186,228));
      form.headerPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
      form.headerPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.headerPanel.setMaximumSize(new Dimension(32767, 25));
      form.headerPanel.setMinimumSize(new Dimension(10, 25));
      form.headerPanel.setPreferredSize(new Dimension(32767, 25));
      form.headerPanel.setLayout(new BorderLayout());

      // CalendarPanel::controlsPanel
      form.controlsPanel.setMinimumSize(new Dimension(585, 25));
      form.controlsPanel.setPreferredSize(new Dimension(585, 25));
      // Centre alignment with zero gaps packs the month, year, category and field controls edge to
      // edge in one row.
      form.controlsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

      // CalendarPanel::monthBox
      form.monthBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      // The twelve entries are in calendar order, so index 0 is January; the listener and the
      // constructor convert by adding or subtracting one.
      form.monthBox.setModel(new DefaultComboBoxModel<String>(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      form.monthBox.setToolTipText("Specifies the current calendar month.");
      form.monthBox.setMaximumSize(new Dimension(75, 22));
      form.monthBox.setMinimumSize(new Dimension(75, 22));
      form.monthBox.setPreferredSize(new Dimension(75, 22));
      // MonthChangeListener sets currentDate.month to the selected index plus one and then calls
      // refresh.
      form.monthBox.addActionListener(new MonthChangeListener(form));
      form.controlsPanel.add(form.monthBox);

      // CalendarPanel::yearBox
      form.yearBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      // Years run newest first, so the index grows as the year falls; conversion is MAX_YEAR minus
      // index one way and MAX_YEAR minus year the other.
      form.yearBox.setModel(new DefaultComboBoxModel<String>(new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990" }));
      form.yearBox.setToolTipText("Specifies the current calendar year.");
      form.yearBox.setMaximumSize(new Dimension(80, 22));
      form.yearBox.setMinimumSize(new Dimension(80, 22));
      form.yearBox.setPreferredSize(new Dimension(80, 22));
      form.yearBox.addActionListener(new YearChangeListener(form));
      form.controlsPanel.add(form.yearBox);

      // CalendarPanel::categoryLabel
      form.categoryLabel.setBackground(new java.awt.Color(143,186,228));
      form.categoryLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
      form.categoryLabel.setText("Category:");
      form.categoryLabel.setMaximumSize(new Dimension(80, 16));
      form.categoryLabel.setMinimumSize(new Dimension(80, 16));
      form.categoryLabel.setPreferredSize(new Dimension(80, 16));
      form.controlsPanel.add(form.categoryLabel);

      // CalendarPanel::categoryBox
      form.categoryBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      // These names must match the strings tested in updateFieldItems; a name not tested there
      // falls through to the general fields.
      form.categoryBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Nutrition", "Weight Training", "Cardiovascular", "Measurements", "Medical", "General" }));
      form.categoryBox.setToolTipText("Specifies data category to display on calendar (determines list of fields on right).");
      form.categoryBox.setMaximumSize(new Dimension(135, 22));
      form.categoryBox.setMinimumSize(new Dimension(135, 22));
      form.categoryBox.setPreferredSize(new Dimension(135, 22));
      // A category change makes CategoryChangeListener call updateFieldItems, which replaces the
      // whole field list and selects its first entry.
      form.categoryBox.addActionListener(new CategoryChangeListener(form));
      form.controlsPanel.add(form.categoryBox);

      // CalendarPanel::fieldLabel
      form.fieldLabel.setBackground(new java.awt.Color(143,186,228));
      form.fieldLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.fieldLabel.setHorizontalAlignment(SwingConstants.CENTER);
      form.fieldLabel.setText("Field:");
      form.fieldLabel.setMaximumSize(new Dimension(80, 16));
      form.fieldLabel.setMinimumSize(new Dimension(80, 16));
      form.fieldLabel.setPreferredSize(new Dimension(80, 16));
      form.controlsPanel.add(form.fieldLabel);

      // CalendarPanel::fieldBox
      form.fieldBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      // No model is set here; the list is filled by updateFieldItems once a category is selected.
      form.fieldBox.setToolTipText("Specifies data field to display on calendar.");
      form.fieldBox.setMaximumSize(new Dimension(165, 22));
      form.fieldBox.setMinimumSize(new Dimension(165, 22));
      form.fieldBox.setPreferredSize(new Dimension(165, 22));
      // FieldChangeListener only calls refresh, which reads the new field name from this box.
      form.fieldBox.addActionListener(new FieldChangeListener(form));
      form.controlsPanel.add(form.fieldBox);
      form.headerPanel.add(form.controlsPanel, BorderLayout.CENTER);
      
      // CalendarPanel::closePanel
      form.closePanel.setBackground(new java.awt.Color(143,186,228));
      form.closePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.closePanel.setMaximumSize(new Dimension(16, 21));
      form.closePanel.setMinimumSize(new Dimension(16, 21));
      form.closePanel.setPreferredSize(new Dimension(16, 21));
      form.closePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 1, 1));

      // CalendarPanel::closeButton
      form.closeButton.setBackground(new java.awt.Color(143,186,228));
      form.closeButton.setFont(new Font("Dialog", Font.PLAIN, 11));
      // A leading slash resolves the image from the classpath root; if it is not found,
      // getResource returns null and ImageIcon's URL constructor throws, aborting construction.
      form.closeButton.setIcon(new ImageIcon(form.getClass().getResource("/images/tabPanelCloseIcon.png")));
      form.closeButton.setBorderPainted(false);
      form.closeButton.setContentAreaFilled(false);
      form.closeButton.setFocusPainted(false);
      form.closeButton.setMargin(new Insets(0, 0, 0, 0));
      form.closeButton.setMaximumSize(new Dimension(15, 15));
      form.closeButton.setMinimumSize(new Dimension(15, 15));
      form.closeButton.setPreferredSize(new Dimension(15, 15));
      form.closeButton.setPressedIcon(new ImageIcon(form.getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
      form.closeButton.setRequestFocusEnabled(false);
      form.closeButton.setRolloverIcon(new ImageIcon(form.getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
      // CloseListener calls the frame's closeCurrentTab when the button is pressed.
      form.closeButton.addActionListener(new CloseListener(form));
      form.closePanel.add(form.closeButton);
      // Controls take the header's centre and the close button its east edge.
      form.headerPanel.add(form.closePanel, BorderLayout.EAST);
      form.add(form.headerPanel);

      // CalendarPanel::tabbedPane
      form.tabbedPane.setFont(new Font("Dialog", Font.PLAIN, 11));

      // CalendarPanel::monthPanel
      form.monthPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      // Component listeners receive events such as the panel being shown or hidden as the user
      // switches between the Month and Year tabs.
      form.monthPanel.addComponentListener(new DbShownListener(form));
      form.monthPanel.setLayout(new BorderLayout());
      // Month is added first, so it is the tab shown unless the saved totals flag selects Year
      // further down.
      form.tabbedPane.addTab("Month", form.monthPanel);

      form.yearPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.yearPanel.addComponentListener(new DbShownRefreshListener(form));
      form.yearPanel.setLayout(new BorderLayout());
      form.tabbedPane.addTab("Year", form.yearPanel);
      form.add(form.tabbedPane);

      // CalendarPanel::legendPanel
      form.legendPanel.setBackground(new java.awt.Color(198, 226, 255));
      form.legendPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.legendPanel.setMaximumSize(new Dimension(32767, 21));
      form.legendPanel.setMinimumSize(new Dimension(10, 21));
      form.legendPanel.setPreferredSize(new Dimension(32767, 21));
      form.legendPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

      // CalendarPanel::noteContainer
      form.noteContainer.setBackground(new java.awt.Color(143,186,228));
      form.noteContainer.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.noteContainer.setMaximumSize(new Dimension(210, 16));
      form.noteContainer.setMinimumSize(new Dimension(210, 16));
      form.noteContainer.setPreferredSize(new Dimension(210, 16));
      form.noteContainer.setRequestFocusEnabled(false);
      form.noteContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

      // CalendarPanel::noteLabel
      form.noteLabel.setBackground(new java.awt.Color(143,186,228));
      form.noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      // HTML text lets just the word Note be underlined.
      form.noteLabel.setText("<html><body><u>Note</u>: Click dates to view in journal.</body></html>");
      form.noteLabel.setVerticalAlignment(SwingConstants.TOP);
      form.noteLabel.setIconTextGap(0);
      form.noteLabel.setMaximumSize(new Dimension(210, 16));
      form.noteLabel.setMinimumSize(new Dimension(210, 16));
      form.noteLabel.setPreferredSize(new Dimension(210, 16));
      form.noteLabel.setRequestFocusEnabled(false);
      form.noteContainer.add(form.noteLabel);
      form.legendPanel.add(form.noteContainer);

      // CalendarPanel::cardioSwatch
      form.cardioSwatch.setBackground(new java.awt.Color(203,228,250));
      form.cardioSwatch.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
      form.cardioSwatch.setToolTipText("Cardiovascular workout.");
      form.cardioSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.cardioSwatch.setMaximumSize(new Dimension(10, 10));
      form.legendPanel.add(form.cardioSwatch);

      // CalendarPanel::cardioLabel
      form.cardioLabel.setBackground(new java.awt.Color(198, 226, 255));
      form.cardioLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.cardioLabel.setHorizontalAlignment(SwingConstants.LEFT);
      form.cardioLabel.setText("Cardio.");
      form.cardioLabel.setMaximumSize(new Dimension(45, 16));
      form.cardioLabel.setMinimumSize(new Dimension(45, 16));
      form.cardioLabel.setPreferredSize(new Dimension(45, 16));
      form.legendPanel.add(form.cardioLabel);

      // CalendarPanel::weightTrainingSwatch
      form.weightTrainingSwatch.setBackground(new java.awt.Color(181, 175, 226));
      form.weightTrainingSwatch.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
      form.weightTrainingSwatch.setToolTipText("Weight training workout.");
      form.weightTrainingSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.weightTrainingSwatch.setMaximumSize(new Dimension(10, 10));
      form.legendPanel.add(form.weightTrainingSwatch);

      // CalendarPanel::weightTrainingLabel
      form.weightTrainingLabel.setBackground(new java.awt.Color(198, 226, 255));
      form.weightTrainingLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.weightTrainingLabel.setHorizontalAlignment(SwingConstants.LEFT);
      form.weightTrainingLabel.setText("Weight Training");
      form.weightTrainingLabel.setMaximumSize(new Dimension(85, 16));
      form.weightTrainingLabel.setMinimumSize(new Dimension(85, 16));
      form.weightTrainingLabel.setPreferredSize(new Dimension(85, 16));
      form.legendPanel.add(form.weightTrainingLabel);

      // CalendarPanel::bothSwatch
      form.bothSwatch.setBackground(new java.awt.Color(142, 189, 236));
      form.bothSwatch.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
      form.bothSwatch.setToolTipText("Weight training and cardiovascular workout.");
      form.bothSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.bothSwatch.setMaximumSize(new Dimension(10, 10));
      form.legendPanel.add(form.bothSwatch);

      // CalendarPanel::bothLabel
      form.bothLabel.setBackground(new java.awt.Color(198, 226, 255));
      form.bothLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.bothLabel.setHorizontalAlignment(SwingConstants.LEFT);
      form.bothLabel.setText("Both");
      form.bothLabel.setMaximumSize(new Dimension(35, 16));
      form.bothLabel.setMinimumSize(new Dimension(35, 16));
      form.bothLabel.setPreferredSize(new Dimension(35, 16));
      form.legendPanel.add(form.bothLabel);

      // CalendarPanel::competitionSwatch
      form.competitionSwatch.setBackground(new java.awt.Color(255, 255, 187));
      form.competitionSwatch.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
      form.competitionSwatch.setToolTipText("Competition");
      form.competitionSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.competitionSwatch.setMaximumSize(new Dimension(10, 10));
      form.legendPanel.add(form.competitionSwatch);

      // CalendarPanel::competitionLabel
      form.competitionLabel.setBackground(new java.awt.Color(198, 226, 255));
      form.competitionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.competitionLabel.setHorizontalAlignment(SwingConstants.LEFT);
      form.competitionLabel.setText("Competition");
      form.competitionLabel.setMaximumSize(new Dimension(70, 16));
      form.competitionLabel.setMinimumSize(new Dimension(70, 16));
      form.competitionLabel.setPreferredSize(new Dimension(70, 16));
      form.legendPanel.add(form.competitionLabel);

      // CalendarPanel::unspecifiedSwatch
      form.unspecifiedSwatch.setBackground(new java.awt.Color(219, 219, 219));
      form.unspecifiedSwatch.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
      form.unspecifiedSwatch.setToolTipText("Data recorded in logbook, but workout type unspecified.");
      form.unspecifiedSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
      form.unspecifiedSwatch.setMaximumSize(new Dimension(10, 10));
      form.legendPanel.add(form.unspecifiedSwatch);

      // CalendarPanel::unspecifiedLabel
      form.unspecifiedLabel.setBackground(new java.awt.Color(198, 226, 255));
      form.unspecifiedLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      form.unspecifiedLabel.setHorizontalAlignment(SwingConstants.LEFT);
      form.unspecifiedLabel.setText("Unspecified");
      form.unspecifiedLabel.setMaximumSize(new Dimension(65, 16));
      form.unspecifiedLabel.setMinimumSize(new Dimension(65, 16));
      form.unspecifiedLabel.setPreferredSize(new Dimension(65, 16));
      form.legendPanel.add(form.unspecifiedLabel);
      form.add(form.legendPanel);

      // Apply various visual formatting adjustments to GUI items.
      form = this;
      // Theme colours are applied only after every component exists, overriding the fixed
      // backgrounds set during layout; the legend swatches are not touched.
      theme = frame.colorTheme;
      Color panelColor = theme.panelColor;
      Color comboColor = theme.comboColor;
      form.setBackground(panelColor);
      form.tabbedPane.setBackground(panelColor);
      form.headerPanel.setBackground(panelColor);
      form.monthBox.setBackground(comboColor);
      form.yearBox.setBackground(comboColor);
      form.categoryLabel.setBackground(panelColor);
      form.categoryBox.setBackground(comboColor);
      form.fieldLabel.setBackground(panelColor);
      form.fieldBox.setBackground(comboColor);
      form.closePanel.setBackground(panelColor);
      form.closeButton.setBackground(panelColor);
      form.legendPanel.setBackground(panelColor);
      form.cardioLabel.setBackground(panelColor);
      form.weightTrainingLabel.setBackground(panelColor);
      form.bothLabel.setBackground(panelColor);
      form.unspecifiedLabel.setBackground(panelColor);
      form.competitionLabel.setBackground(panelColor);
      form.noteContainer.setBackground(panelColor);
      form.noteLabel.setBackground(panelColor);
      form.controlsPanel.setBackground(panelColor);
      
      form = this;
      // Sorts each category's field array alphabetically in place, once per panel; the arrays are
      // instance fields so other panels are unaffected, and weightFields is left alone because
      // buildWeightFields sorts its merged copy.
      Arrays.sort(form.cardioFields);
      Arrays.sort(form.nutritionFields);
      Arrays.sort(form.measurementFields);
      Arrays.sort(form.medicalFields);
      Arrays.sort(form.generalFields);
      form.todayDate = DateTimeUtil.today();
      // currentDate is the object the month and year listeners change in place; it starts on
      // today's date and the boxes below are set to match it.
      form.currentDate = DateTimeUtil.today();
      // Month 3 selects index 2, MAR; this fires MonthChangeListener, which writes the same month
      // back, and its refresh call does nothing because initialized is still false.
      form.monthBox.setSelectedIndex(form.currentDate.month - 1);
      // Index counts down from MAX_YEAR; if MAX_YEAR equals the first entry, 2030, a current year
      // of 2024 gives index 6, and a year outside the listed range gives an index setSelectedIndex
      // rejects with an exception.
      form.yearBox.setSelectedIndex(form.dateHelper.MAX_YEAR - form.currentDate.year);
      
      // The month panel is created with the date and the saved category and field names; the year
      // panel below receives only the year.
      form.dayLogPanel = new MonthCalendarPanel(form.frame, form.journal, form.editable, 
         form.currentDate, form.settings.categoryName, form.settings.totalLabel);
      form.summaryPanel = new YearCalendarPanel(form.frame, form.journal.journal, 
         form.editable, form.currentDate.year);
      form.monthPanel.add(form.dayLogPanel);
      form.yearPanel.add(form.summaryPanel);
      // Selecting the saved category fires CategoryChangeListener, which selects the first field;
      // because initialized is false, refresh cannot copy that first field into
      // settings.totalLabel before the saved field is read two statements later.
      form.categoryBox.setSelectedItem(form.settings.categoryName);
      // Fills the field list for whichever category is now selected; if the saved name is not a
      // listed category, the selection stays on Nutrition, the first entry.
      form.updateFieldItems();
      // A non-editable JComboBox ignores an item that is not in its model, so a saved field
      // missing from the current list leaves the first field selected.
      form.fieldBox.setSelectedItem(form.settings.totalLabel);
      // initialized is still false at this point, so this call leaves settings and both embedded
      // panels as they are.
      form.refresh();
      
      // A saved flag of Y reopens the Year tab; this happens before initialized is set, so
      // enableControls or disableControls, if triggered by the switch, skip writing the flag back.
      if(form.settings.totalsFlag.equals("Y")){ form.tabbedPane.setSelectedComponent(form.yearPanel); form.tabbedPane.validate(); }
      
      // From here on refresh, enableControls and disableControls write to settings; setting this
      // last keeps the events fired during setup from overwriting the saved choices.
      form.initialized = true;
      frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }   
   
   /**
    * Update fields box based on the current category selection.
    */
   final void updateFieldItems()
   {
      String[] fields = null;
      String selectedCategory = (String)this.categoryBox.getSelectedItem();
      //Weight training has a special case that adds total and maximum fields.
      if(selectedCategory.compareTo("Weight Training") == 0){
         // Only the weight training list is rebuilt on each call, from the journal's current
         // exercise groups, every time this category is chosen.
         fields = this.buildWeightFields();
      }else if(selectedCategory.compareTo("Cardiovascular") == 0){
         fields = this.cardioFields;
      }else if(selectedCategory.compareTo("Nutrition") == 0){
         fields = this.nutritionFields;
      }else if(selectedCategory.compareTo("Measurements") == 0){
         fields = this.measurementFields;
      }else if(selectedCategory.compareTo("Medical") == 0){
         fields = this.medicalFields;
      }else{
         fields = this.generalFields;
      }
      // A fresh model replaces the old list outright; the previous field selection is not carried
      // over even if the new list contains it.
      this.fieldBox.setModel(new DefaultComboBoxModel<String>(fields));
      // Every list has at least one entry, so index 0 always exists; this selection also fires
      // FieldChangeListener, which calls refresh as well.
      this.fieldBox.setSelectedIndex(0);
      // Once initialized, this saves the new category and its first field in settings and passes
      // them to the month panel.
      this.refresh();
   }
   
   /**
    * Creates the list of weight training fields, incorporating weight training totals and maximums.
    * @return Array of string values for fields on the weight training category.
    */
   private String[] buildWeightFields()
   {
      // Entries from the first list become "MG. Total:" fields and entries from the second become
      // "E. Max:" fields, merged with the fixed weight fields.
      Vector temp = this.journal.exercises.getDefinedGroups();
      Vector weightMaxes = this.journal.exercises.getGroups(null, true);
      // Sized for the case where every group name is kept; skipped names leave unused slots at the
      // end.
      String[] workFields = new String[temp.size() + weightMaxes.size() + this.weightFields.length];
      int iTemp;
      // iTemp keeps counting across all three loops and ends as the number of filled slots.
      for(iTemp = 0; iTemp < this.weightFields.length; iTemp++){
         workFields[iTemp] = this.weightFields[iTemp];
      }
      for(Enumeration enumeration = temp.elements(); enumeration.hasMoreElements(); ){
         String name = enumeration.nextElement().toString().trim();
         // Blank names and names containing "--" are skipped and take no slot.
         if(name.compareTo("") != 0 && name.indexOf("--") < 0){
            workFields[iTemp] = "MG. Total: " + name;
            iTemp++;
         }
      }
      for(Enumeration enumeration = weightMaxes.elements(); enumeration.hasMoreElements(); ){
         String name = enumeration.nextElement().toString().trim();
         if(name.compareTo("") != 0 && name.indexOf("--") < 0){
            workFields[iTemp] = "E. Max: " + name;
            iTemp++;
         }
      }
      // Copies only the filled slots: 11 fixed fields, 3 groups with one blank name, and 2 maximum
      // groups give a 16-slot array with 15 filled, returned as 15 entries.
      String[] weightFields2 = new String[iTemp];
      System.arraycopy(workFields, 0, weightFields2, 0, iTemp);
      // String order mixes the prefixed entries among the fixed ones; "E. Max: Bench" sorts before
      // "Equipment Used" because '.' comes before 'q'.
      Arrays.sort(weightFields2);
      return weightFields2;
   }

   /**
    * Refreshes data fields on month and year calendar panels based on current date and drop-down selection.
    */
   public final void refresh()
   {
      // Until construction finishes this does nothing, which keeps setup events from changing
      // settings or the panels.
      if(this.initialized){
         String category = (String)this.categoryBox.getSelectedItem();
         String field = (String)this.fieldBox.getSelectedItem();
         // The current selection is saved in the profile settings on every refresh, so the last
         // category and field chosen are what the constructor restores.
         this.settings.categoryName = category;
         this.settings.totalLabel = field;
         // The month panel receives date, category and field; the year panel gets only the year,
         // so through this call only date changes reach it.
         dayLogPanel.applyFilter(this.currentDate, this.editable, category, field);
         this.summaryPanel.setYear(this.currentDate.year, this.editable);
      }
   }

   /**
    * Enables the month, category and field boxes and records that the year view is not selected.
    */
   final void enableControls()
   {
      // The year box stays enabled in both states; only the month, category and field boxes are
      // switched.
      this.monthBox.setEnabled(true);
      this.categoryBox.setEnabled(true);
      this.fieldBox.setEnabled(true);
      if(this.initialized){
         // A false totals flag records the month view as the one to reopen; it is skipped during
         // construction so the saved flag is not overwritten while it is still being read.
         this.settings.setTotalsFlag(false);
      }
   }

   /**
    * Disables the month, category and field boxes and records that the year view is selected.
    */
   final void disableControls()
   {
      this.monthBox.setEnabled(false);
      this.categoryBox.setEnabled(false);
      this.fieldBox.setEnabled(false);
      if(this.initialized){
         // Stores the flag that makes the constructor reopen the Year tab next time; it is skipped
         // until initialized is set.
         this.settings.setTotalsFlag(true);
      }
   }
}
