/*
 * Provides a non-modal Find window that searches the journal, day by day, for one field whose
 * value matches the text typed in the value box. The constructor builds the form, fills the field
 * list and sets a 30-day default range. search() works out the start and end dates from the range
 * settings and walks every day in between. For each day it asks the journal for that field's
 * values in the chosen category and compares each value according to the field's type code. Each
 * match becomes a line in the results list, and a double click parses the date back out of that
 * line and hands it to the main window. activeFieldTypes must stay parallel to the entries of
 * fieldBox, because search() picks a field's type by its index in that box.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Holds both the Swing controls and the search state for one Find window. The static helpers take
 * the dialog as an argument, so the handler objects built in the constructor can route their
 * events back into it.
 */
final public class FindDialog
  extends JDialog
{

  // Instance Variables
  private JComboBox    comparisonBox;
  /**
   * Fields without private, such as the category, date and result boxes, can be reached by the
   * static helpers below and by other classes in the same package.
   */
  JComboBox            categoryBox;
  JComboBox            fieldBox;
  private JLabel       fromLabel;
  private JLabel       toLabel;
  JComboBox            dateRangeBox;
  JComboBox            toDayBox;
  JComboBox            toMonthBox;
  JComboBox            toYearBox;
  private JPanel       toPanel;
  private JButton      findButton;
  private JPanel       mainPanel;
  JList                resultList;
  private JScrollPane  resultScrollPane;
  private JLabel       descriptionLabel;
  private JPanel       descriptionPanel;
  private JLabel       categoryLabel;
  private JLabel       fieldLabel;
  private JLabel       comparisonLabel;
  private JLabel       dateRangeLabel;
  private JPanel       categoryPanel;
  private JPanel       fieldPanel;
  private JPanel       comparisonPanel;
  private JPanel       dateRangePanel;
  private JPanel       resultsPanel;
  JComboBox            fromDayBox;
  JComboBox            fromMonthBox;
  JComboBox            fromYearBox;
  private JPanel       valuePanel;
  private JTextField   valueField;
  private JPanel       settingsPanel;
  private JPanel       fromPanel;
  
  /**
   * The fixed fields offered at the head of the Weight Training list. buildFieldNames puts them
   * first, ahead of the exercise names.
   */
  private String[] fieldLabels = { 
    "Difficulty", "Equipment Used", "Location", "Notes", "Start Time", 
    "Temperature", "Total Calories", "Total Time", "Total Water", 
    "Weight Type", "Workout Rating"
  };

  /**
   * Type codes for fieldLabels, index for index. search() reads them as follows: 'N' is a number
   * compared as a double, 'T' is a time compared in seconds, 'C' is a choice value compared
   * against its abbreviation, and 'S' is text compared ignoring case.
   */
  private char[] fieldLabelTypes = { 
    'C', 'S', 'S', 'S', 'T', 
    'N', 'N', 'T', 'N',
    'S', 'C' 
  };

  /**
   * Field names shown for the Cardiovascular category. Each entry pairs with the entry at the same
   * index in cardioFieldTypes, so the two arrays must be edited together.
   */
  String[] cardioFieldLabels = {
    "Average Heart Rate", "Average Speed", "Cadence","Cardio Sub-Type", "Cardio Type", 
    "Competition", "Course/Route", "Difficulty", "Distance", "Equipment Used", 
    "Incline", "Location", "Maximum Heart Rate", "Maximum Speed", "Laps/Steps", 
    "Notes", "Pace", "Start Time", "Temperature", "Total Calories", 
    "Total Time", "Total Water", "Weather", "Wind Speed", "Workout Rating"
  };
  /**
   * Type codes for cardioFieldLabels, in the same order. For example, entry 16 is 'T' for "Pace",
   * so pace values are compared as times in seconds.
   */
  char[] cardioFieldTypes = { 
    'N', 'N', 'N', 'S', 'S', 
    'C', 'S', 'C', 'N', 'S', 
    'N', 'S', 'N', 'N', 'N', 
    'S', 'T', 'T', 'N', 'N', 
    'T', 'N', 'C', 'C', 'C' 
  };

  /**
   * Field names for the Nutrition category, paired by index with nutritionFieldTypes.
   */
  String[] nutritionFieldLabels = { 
    "Table Food Column", "Total Calories (Burned)", "Total Calories (Net)", 
    "Total Calories", "Total Carbs", "Total Cholesterol", "Total Fat", 
    "Total Fiber", "Total Points", "Total Protein", "Total Sodium", 
    "Total Sugar", "Total Water" 
  };
  /**
   * Only "Table Food Column" is 'S'. Every other Nutrition field is compared as a number.
   */
  char[] nutritionFieldTypes = { 
    'S', 'N', 'N', 'N', 'N', 
    'N', 'N', 'N', 'N', 'N', 
    'N', 'N', 'N' 
  };

  /**
   * Field names for the Measurements category, paired by index with measurementFieldTypes.
   */
  String[] measurementFieldLabels = { 
    "BMI", "Body Fat", "Chest", "Hips", "Left Calf", "Left Forearm", 
    "Left Thigh", "Mid-Section", "Neck", "Resting Heart Rate", 
    "Right Calf", "Right Forearm", "Right Thigh", "Skinfold - Abdominal", 
    "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", 
    "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep", 
    "Upper Left Arm", "Upper Right Arm", "Waist", "Weight" 
  };
  /**
   * Every Measurements field is numeric, so a new label needs an 'N' added at the same position.
   */
  char[] measurementFieldTypes = { 
    'N', 'N', 'N', 'N', 'N', 'N', 
    'N', 'N', 'N', 'N', 'N', 'N', 
    'N', 'N', 'N', 'N', 'N', 'N', 
    'N', 'N', 'N', 'N', 'N', 'N' 
  };

  /**
   * Field names for the Medical category, paired by index with medicalFieldTypes.
   */
  String[] medicalFieldLabels = { 
    "Avg Blood Sugar", "BS Med Additional", "BS Med Breakfast", "BS Med Dinner", 
    "BS Med Lunch", "Diastolic BP", "HDL Cholesterol", "Injuries", 
    "Injury Description", "LDL Cholesterol", "Max Blood Sugar", "Min Blood Sugar", 
    "Notes", "Pulse Rate", "Sleep", "Systolic BP", "Total Cholesterol", 
    "Triglycerides" 
  };
  /**
   * "Injuries" is the one choice field here, so a search such as "yes" is turned into its
   * abbreviation before the compare. The two text fields are "Injury Description" and "Notes".
   */
  char[] medicalFieldTypes = { 
    'N', 'N', 'N', 'N', 'N', 'N', 
    'N', 'C', 'S', 'N', 'N', 'N', 
    'S', 'N', 'N', 'N', 'N', 'N' 
  }; 

  /**
   * Field names for the General category. The else branch of updateFieldList also uses this list
   * for any category name it does not test for.
   */
  String[] generalFieldLabels = { 
    "Notes", "Planned Activities", "Weather" };
  char[] generalFieldTypes = { 'S', 'S', 'S' }; 

  /**
   * Holds the type array that matches the current contents of fieldBox. It is set in the
   * constructor and replaced in updateFieldList each time the field list changes.
   */
  char[] activeFieldTypes = null;

  /**
   * The owning main window. It supplies the colour theme and the frame used as the dialog owner,
   * and it receives the date to show when a result is double clicked.
   */
  MainWindow2 journalWindow = null;
  private Database journal = null;
  private DateTimeUtil dateUtil = null;
  private NumberUtil numberUtil = null;
  /**
   * Maps upper-case words a user may type to the stored form of choice values. search() only uses
   * it for fields typed 'C', and only after upper-casing the search text, which is why the keys
   * are upper case.
   */
  private Hashtable abbreviations = null;

  /**
   * The lines shown in the results list. Each search replaces it with a new Vector; when nothing
   * matched, it holds the single "No matches found." line.
   */
  Vector results = null;

  // Constructor
  public FindDialog(MainWindow2 window, Database journal) {
    // Passing false makes the dialog non-modal, so the main window stays usable while Find is
    // open.
    super(window.frameRef, false);

    journalWindow = window;
    this.journal = journal;
    dateUtil = new DateTimeUtil();
    numberUtil = new NumberUtil();

    // Build abbreviations hashtable
    abbreviations = new Hashtable();
    // For example, typing "excellent" for Workout Rating becomes "EXCELLENT", which maps to "V",
    // and "V" is what gets compared with the stored value. Two spellings of moderate, "MODERATE"
    // and "MOD.", map to the same code.
    abbreviations.put("N", "No");
    abbreviations.put("Y", "Yes");
    abbreviations.put("EASY", "E");
    abbreviations.put("MODERATE", "M");
    abbreviations.put("MOD.", "M");
    abbreviations.put("HARD", "H");
    abbreviations.put("GOOD", "G");
    abbreviations.put("EXCELLENT", "V");
    abbreviations.put("POOR", "P");
    abbreviations.put("NO", "N");
    abbreviations.put("YES", "Y");
    abbreviations.put("SUNNY", "S");
    abbreviations.put("PARTLY SUNNY", "P");
    abbreviations.put("CLOUDY", "C");
    abbreviations.put("RAIN", "R");
    abbreviations.put("SNOW", "SN");
    abbreviations.put("CALM", "WCA");
    abbreviations.put("LIGHT AIR", "WLA");
    abbreviations.put("LIGHT BREEZE", "WLB");
    abbreviations.put("GENTLE BREEZE", "WGB");
    abbreviations.put("MOD. BREEZE", "WMB");
    abbreviations.put("MODERATE BREEZE", "WMB");
    abbreviations.put("FRESH BREEZE", "WFB");
    abbreviations.put("STRONG BREEZE", "WSB");
    abbreviations.put("NEAR GALE", "WNG");
    abbreviations.put("", "N/A");
    
    // Dialog Setup
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.setTitle("Find");
    this.setFont(new Font("Dialog", Font.PLAIN, 11));
    this.addWindowListener(new WindowCloseHandler(this));

    // mainPanel
    mainPanel = new JPanel();
    mainPanel.setBackground(new Color(143, 186, 228));
    mainPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    mainPanel.setMaximumSize(new Dimension(540, 350));
    mainPanel.setMinimumSize(new Dimension(540, 350));
    mainPanel.setPreferredSize(new Dimension(540, 350));
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);

    // Description Panel
    {
      descriptionPanel = new JPanel();
      descriptionPanel.setBackground(new Color(143, 186, 228));
      descriptionPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      descriptionPanel.setMaximumSize(new Dimension(540, 30));
      descriptionPanel.setMinimumSize(new Dimension(540, 30));
      descriptionPanel.setPreferredSize(new Dimension(540, 30));
      descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      {
        descriptionLabel = new JLabel();
        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        // The HTML wrapper lets the label wrap its text onto a second line inside the
        // 30-pixel-high panel.
        descriptionLabel.setText("<html><body>Find information in the journal.&nbsp; Double click on any search result to view journal day.</body></html> ");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
        descriptionLabel.setMinimumSize(new Dimension(100, 30));
        descriptionLabel.setPreferredSize(new Dimension(Short.MAX_VALUE, 30));
        descriptionPanel.add(descriptionLabel);
      }
      mainPanel.add(descriptionPanel);
    }

    // Value Panel
    {
      valuePanel = new JPanel();
      valuePanel.setBackground(new Color(143, 186, 228));
      valuePanel.setBorder(BorderFactory.createTitledBorder(null, "Value:", 
                                                            TitledBorder.DEFAULT_JUSTIFICATION, 
                                                            TitledBorder.DEFAULT_POSITION, 
                                                            new Font("Dialog", Font.BOLD, 11)));
      valuePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      valuePanel.setMaximumSize(new Dimension(540, 60));
      valuePanel.setMinimumSize(new Dimension(540, 60));
      valuePanel.setPreferredSize(new Dimension(540, 60));
      valuePanel.setLayout(new BoxLayout(valuePanel, BoxLayout.LINE_AXIS));
      {
        // The value field stretches along the line to fill the space the fixed-width Find button
        // leaves.
        valueField = new JTextField();
        valueField.setDocument(new NumericInputDocument("TEXT", true, false, 80));
        valueField.setFont(new Font("Dialog", Font.PLAIN, 11));
        valueField.setMaximumSize(new Dimension(Short.MAX_VALUE, 21));
        valueField.setMinimumSize(new Dimension(100, 21));
        valueField.setPreferredSize(new Dimension(325, 21));
        valueField.addActionListener(new ValueActionHandler(this));
        valueField.addFocusListener(new ValueFocusHandler(this));
        valuePanel.add(valueField);
      }
      {
        findButton = new JButton();
        findButton.setBackground(new Color(143, 186, 228));
        findButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        findButton.setText("Find...");
        findButton.setToolTipText("Finds entries in the journal based on the information specified below.");
        findButton.setHorizontalTextPosition(SwingConstants.CENTER);
        findButton.setMargin(new Insets(0, 0, 0, 0));
        findButton.setMaximumSize(new Dimension(80, 29));
        findButton.setMinimumSize(new Dimension(80, 29));
        findButton.setPreferredSize(new Dimension(80, 29));
        findButton.addActionListener(new FindButtonHandler(this));
        valuePanel.add(findButton);
      }
      mainPanel.add(valuePanel);
    }

    // Settings Panel
    {
      settingsPanel = new JPanel();
      settingsPanel.setBackground(new Color(143, 186, 228));
      settingsPanel.setBorder(BorderFactory.createTitledBorder(null, "Settings:", 
                                                               TitledBorder.DEFAULT_JUSTIFICATION, 
                                                               TitledBorder.DEFAULT_POSITION, 
                                                               new Font("Dialog", Font.BOLD, 11)));
      settingsPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      settingsPanel.setMaximumSize(new Dimension(540, 110));
      settingsPanel.setMinimumSize(new Dimension(540, 110));
      settingsPanel.setPreferredSize(new Dimension(540, 110));
      // Three rows by two columns. The six sub-panels added below fill the cells in the order they
      // are added: category, field, comparison, date range, from and to.
      settingsPanel.setLayout(new GridLayout(3, 2, 0, 5));
      {
        categoryPanel = new JPanel();
        categoryPanel.setBackground(new Color(143, 186, 228));
        categoryPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        categoryPanel.setMinimumSize(new Dimension(155, 21));
        categoryPanel.setPreferredSize(new Dimension(155, 21));
        categoryPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        {
          categoryLabel = new JLabel();
          categoryLabel.setBackground(new Color(143, 186, 228));
          categoryLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          categoryLabel.setHorizontalAlignment(SwingConstants.LEFT);
          categoryLabel.setText("Category:");
          categoryLabel.setMaximumSize(new Dimension(75, 16));
          categoryLabel.setMinimumSize(new Dimension(75, 16));
          categoryLabel.setPreferredSize(new Dimension(75, 16));
          categoryPanel.add(categoryLabel);
        }
        {
          categoryBox = new JComboBox();
          categoryBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          // These names must match the strings tested in updateFieldList. That method also chooses
          // which field list and type array go with each category.
          categoryBox.setModel(new DefaultComboBoxModel(new String[] { "Cardiovascular", 
                                                                       "General", 
                                                                       "Measurements", 
                                                                       "Medical", 
                                                                       "Nutrition", 
                                                                       "Weight Training" }));
          categoryBox.setMaximumSize(new Dimension(170, 22));
          categoryBox.setMinimumSize(new Dimension(170, 22));
          categoryBox.setPreferredSize(new Dimension(170, 22));
          categoryBox.addActionListener(new CategoryChangeHandler(this));
          categoryPanel.add(categoryBox);
        }
        settingsPanel.add(categoryPanel);
      }
      {
        fieldPanel = new JPanel();
        fieldPanel.setBackground(new Color(143, 186, 228));
        fieldPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        fieldPanel.setMinimumSize(new Dimension(155, 21));
        fieldPanel.setPreferredSize(new Dimension(155, 21));
        fieldPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        {
          fieldLabel = new JLabel();
          fieldLabel.setBackground(new Color(143, 186, 228));
          fieldLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          fieldLabel.setHorizontalAlignment(SwingConstants.LEFT);
          fieldLabel.setText("Field:");
          fieldLabel.setMaximumSize(new Dimension(75, 16));
          fieldLabel.setMinimumSize(new Dimension(75, 16));
          fieldLabel.setPreferredSize(new Dimension(75, 16));
          fieldPanel.add(fieldLabel);
        }
        {
          // fieldBox gets its model later in the constructor and again on each category change, so
          // it has no items here.
          fieldBox = new JComboBox();
          fieldBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          fieldBox.setMaximumSize(new Dimension(170, 22));
          fieldBox.setMinimumSize(new Dimension(170, 22));
          fieldBox.setPreferredSize(new Dimension(170, 22));
          fieldPanel.add(fieldBox);
        }
        settingsPanel.add(fieldPanel);
      }
      {
        comparisonPanel = new JPanel();
        comparisonPanel.setBackground(new Color(143, 186, 228));
        comparisonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        comparisonPanel.setMinimumSize(new Dimension(155, 21));
        comparisonPanel.setPreferredSize(new Dimension(155, 21));
        comparisonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        {
          comparisonLabel = new JLabel();
          comparisonLabel.setBackground(new Color(143, 186, 228));
          comparisonLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          comparisonLabel.setHorizontalAlignment(SwingConstants.LEFT);
          comparisonLabel.setText("Comparison:");
          comparisonLabel.setMaximumSize(new Dimension(75, 16));
          comparisonLabel.setMinimumSize(new Dimension(75, 16));
          comparisonLabel.setPreferredSize(new Dimension(75, 16));
          comparisonPanel.add(comparisonLabel);
        }
        {
          comparisonBox = new JComboBox();
          comparisonBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          // These strings must match the comparison names that search() tests. If a name is
          // changed here but not there, that comparison stops finding anything.
          comparisonBox.setModel(new DefaultComboBoxModel(new String[] { "Contains", 
                                                                         "Equals", 
                                                                         "Greater Than", 
                                                                         "Greater Than or Equal", 
                                                                         "Less Than", 
                                                                         "Less Than or Equal", 
                                                                         "Not Equal" }));
          comparisonBox.setMaximumSize(new Dimension(170, 22));
          comparisonBox.setMinimumSize(new Dimension(170, 22));
          comparisonBox.setPreferredSize(new Dimension(170, 22));
          comparisonPanel.add(comparisonBox);
        }
        settingsPanel.add(comparisonPanel);
      }
      {
        dateRangePanel = new JPanel();
        dateRangePanel.setBackground(new Color(143, 186, 228));
        dateRangePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        dateRangePanel.setMinimumSize(new Dimension(155, 21));
        dateRangePanel.setPreferredSize(new Dimension(155, 21));
        dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        {
          dateRangeLabel = new JLabel();
          dateRangeLabel.setBackground(new Color(143, 186, 228));
          dateRangeLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          dateRangeLabel.setHorizontalAlignment(SwingConstants.LEFT);
          dateRangeLabel.setText("Date Range:");
          dateRangeLabel.setMaximumSize(new Dimension(75, 16));
          dateRangeLabel.setMinimumSize(new Dimension(75, 16));
          dateRangeLabel.setPreferredSize(new Dimension(75, 16));
          dateRangePanel.add(dateRangeLabel);
        }
        {
          dateRangeBox = new JComboBox();
          dateRangeBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          // These strings must match the ones tested in getDateRangeStart, getDateRangeEnd and
          // updateDateRangeControls. The constructor later selects index 2, "Last 30 Days".
          dateRangeBox.setModel(new DefaultComboBoxModel(new String[] { "Last 7 Days", 
                                                                        "Last 14 Days", 
                                                                        "Last 30 Days", 
                                                                        "Last 3 Months", 
                                                                        "Last 6 Months", 
                                                                        "Last Year", 
                                                                        "All Data", 
                                                                        "Range Below" }));
          dateRangeBox.setMaximumSize(new Dimension(170, 22));
          dateRangeBox.setMinimumSize(new Dimension(170, 22));
          dateRangeBox.setPreferredSize(new Dimension(170, 22));
          dateRangeBox.addActionListener(new DateRangeChangeHandler(this));
          dateRangePanel.add(dateRangeBox);
        }
        settingsPanel.add(dateRangePanel);
      }
      {
        fromPanel = new JPanel();
        fromPanel.setBackground(new Color(143, 186, 228));
        fromPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        fromPanel.setMinimumSize(new Dimension(160, 21));
        fromPanel.setPreferredSize(new Dimension(160, 21));
        fromPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        {
          fromLabel = new JLabel();
          fromLabel.setBackground(new Color(143, 186, 228));
          fromLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          fromLabel.setHorizontalAlignment(SwingConstants.LEFT);
          fromLabel.setText("From:");
          fromLabel.setMaximumSize(new Dimension(35, 16));
          fromLabel.setMinimumSize(new Dimension(35, 16));
          fromLabel.setPreferredSize(new Dimension(35, 16));
          fromPanel.add(fromLabel);
        }
        {
          fromMonthBox = new JComboBox();
          fromMonthBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          // The month boxes list JAN to DEC, so a selected index plus 1 is the month number, for
          // example MAR at index 2 becomes month 3.
          fromMonthBox.setModel(new DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", 
                                                                        "APR", "MAY", "JUN", 
                                                                        "JUL", "AUG", "SEP", 
                                                                        "OCT", "NOV", "DEC" }));
          fromMonthBox.setMaximumSize(new Dimension(75, 22));
          fromMonthBox.setMinimumSize(new Dimension(75, 22));
          fromMonthBox.setPreferredSize(new Dimension(75, 22));
          fromMonthBox.addActionListener(new FromMonthChangeHandler(this));
          fromPanel.add(fromMonthBox);
        }
        {
          // The day boxes have no model yet. updateToDayBox and updateFromDayBox fill them with
          // one entry per day of the chosen month.
          fromDayBox = new JComboBox();
          fromDayBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          fromDayBox.setMaximumSize(new Dimension(65, 22));
          fromDayBox.setMinimumSize(new Dimension(65, 22));
          fromDayBox.setPreferredSize(new Dimension(65, 22));
          fromPanel.add(fromDayBox);
        }
        {
          fromYearBox = new JComboBox();
          fromYearBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          // Years are listed newest first, from 2030 down to 1990, so index 0 is 2030.
          fromYearBox.setModel(new DefaultComboBoxModel(new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", 
                                                                       "2017", "2016", "2015", 
                                                                       "2014", "2013", "2012", 
                                                                       "2011", "2010", "2009", 
                                                                       "2008", "2007", "2006", 
                                                                       "2005", "2004", "2003", 
                                                                       "2002", "2001", "2000", 
                                                                       "1999", "1998", "1997", 
                                                                       "1996", "1995", "1994", 
                                                                       "1993", "1992", "1991", 
                                                                       "1990" }));
          fromYearBox.setMaximumSize(new Dimension(80, 22));
          fromYearBox.setMinimumSize(new Dimension(80, 22));
          fromYearBox.setPreferredSize(new Dimension(80, 22));
          fromYearBox.addActionListener(new FromYearChangeHandler(this));
          fromPanel.add(fromYearBox);
        }
        settingsPanel.add(fromPanel);
      }
      {
        toPanel = new JPanel();
        toPanel.setBackground(new Color(143, 186, 228));
        toPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        toPanel.setMinimumSize(new Dimension(160, 21));
        toPanel.setPreferredSize(new Dimension(160, 21));
        toPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        {
          toLabel = new JLabel();
          toLabel.setBackground(new Color(143, 186, 228));
          toLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          toLabel.setHorizontalAlignment(SwingConstants.LEFT);
          toLabel.setText("To:");
          toLabel.setMaximumSize(new Dimension(35, 16));
          toLabel.setMinimumSize(new Dimension(35, 16));
          toLabel.setPreferredSize(new Dimension(35, 16));
          toPanel.add(toLabel);
        }
        {
          toMonthBox = new JComboBox();
          toMonthBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          toMonthBox.setModel(new DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", 
                                                                      "APR", "MAY", "JUN", 
                                                                      "JUL", "AUG", "SEP", 
                                                                      "OCT", "NOV", "DEC" }));
          toMonthBox.setMaximumSize(new Dimension(75, 22));
          toMonthBox.setMinimumSize(new Dimension(75, 22));
          toMonthBox.setPreferredSize(new Dimension(75, 22));
          toMonthBox.addActionListener(new ToMonthChangeHandler(this));
          toPanel.add(toMonthBox);
        }
        {
          toDayBox = new JComboBox();
          toDayBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          toDayBox.setMaximumSize(new Dimension(65, 22));
          toDayBox.setMinimumSize(new Dimension(65, 22));
          toDayBox.setPreferredSize(new Dimension(65, 22));
          toPanel.add(toDayBox);
        }
        {
          toYearBox = new JComboBox();
          toYearBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
          toYearBox.setModel(new DefaultComboBoxModel(new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", 
                                                                      "2017", "2016", "2015", 
                                                                      "2014", "2013", "2012", 
                                                                      "2011", "2010", "2009", 
                                                                      "2008", "2007", "2006", 
                                                                      "2005", "2004", "2003", 
                                                                      "2002", "2001", "2000", 
                                                                      "1999", "1998", "1997", 
                                                                      "1996", "1995", "1994", 
                                                                      "1993", "1992", "1991", 
                                                                      "1990" }));
          toYearBox.setMaximumSize(new Dimension(80, 22));
          toYearBox.setMinimumSize(new Dimension(80, 22));
          toYearBox.setPreferredSize(new Dimension(80, 22));
          toYearBox.addActionListener(new ToYearChangeHandler(this));
          toPanel.add(toYearBox);
        }
        settingsPanel.add(toPanel);
      }
      mainPanel.add(settingsPanel);
    }

    // Results Panel
    {
      resultsPanel = new JPanel();
      resultsPanel.setBackground(new Color(143, 186, 228));
      resultsPanel.setBorder(BorderFactory.createTitledBorder(null, "Results:", 
                                                              TitledBorder.DEFAULT_JUSTIFICATION, 
                                                              TitledBorder.DEFAULT_POSITION, 
                                                              new Font("Dialog", Font.BOLD, 11)));
      resultsPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
      resultsPanel.setMaximumSize(new Dimension(540, 150));
      resultsPanel.setMinimumSize(new Dimension(540, 150));
      resultsPanel.setPreferredSize(new Dimension(540, 150));
      resultsPanel.setLayout(new BorderLayout());
      {
        resultScrollPane = new JScrollPane();
        resultScrollPane.setBackground(new Color(153, 204, 255));
        {
          resultList = new JList();
          // Single selection lets showSelectedResult read one line with getSelectedValue.
          resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          resultList.addMouseListener(new ResultClickHandler(this));
          resultScrollPane.setViewportView(resultList);
        }
        resultsPanel.add(resultScrollPane, BorderLayout.CENTER);
      }
      mainPanel.add(resultsPanel);
    }

    // pack() lays out the window at the preferred sizes set above. The setBounds call at the end
    // of the constructor then replaces the size and position.
    pack();

    // Apply colors to certain controls
    {
      // The theme colours from the main window replace the fixed blue set on each control during
      // layout.
      Color background = journalWindow.colorTheme.panel;
      Color field      = journalWindow.colorTheme.field;
      Color button     = journalWindow.colorTheme.button;

      mainPanel.setBackground(background);
      valuePanel.setBackground(background);
      findButton.setBackground(button);
      settingsPanel.setBackground(background);
      categoryPanel.setBackground(background);
      categoryLabel.setBackground(background);
      categoryBox.setBackground(field);
      fieldPanel.setBackground(background);
      fieldLabel.setBackground(background);
      fieldBox.setBackground(field);
      comparisonPanel.setBackground(background);
      comparisonLabel.setBackground(background);
      comparisonBox.setBackground(field);
      dateRangePanel.setBackground(background);
      dateRangeLabel.setBackground(background);
      dateRangeBox.setBackground(field);
      fromPanel.setBackground(background);
      fromLabel.setBackground(background);
      fromMonthBox.setBackground(field);
      fromDayBox.setBackground(field);
      fromYearBox.setBackground(field);
      toPanel.setBackground(background);
      toLabel.setBackground(background);
      toMonthBox.setBackground(field);
      toDayBox.setBackground(field);
      toYearBox.setBackground(field);
      resultsPanel.setBackground(background);
      resultScrollPane.setBackground(background);
      descriptionPanel.setBackground(background);
      descriptionLabel.setBackground(background);
    }

    {
      // The field list starts with the Weight Training names from buildFieldNames, and
      // activeFieldTypes is built from that same array so the two stay aligned.
      String[] fieldNames = buildFieldNames();
      fieldBox.setModel(new DefaultComboBoxModel(fieldNames));
      activeFieldTypes = buildFieldTypes(fieldNames);
    }

    // Set default item selections
    dateRangeBox.setSelectedIndex(2);
    // Index 0 is "Cardiovascular".
    categoryBox.setSelectedIndex(0);
    {
      CalendarDate today = dateUtil.today();
      // The year boxes list 2030 down to 1990, so the index is 2030 minus the year. A year outside
      // that range gives an index the box cannot select.
      toMonthBox.setSelectedIndex(today.month - 1);
      toYearBox.setSelectedIndex(2030 - today.year);
      // This fills toDayBox from the to month and year, so it must run after those two are
      // selected. Otherwise a day such as the 31st would ask for index 30 in a shorter list, and
      // setSelectedIndex would throw.
      updateFromDayBox();
      // Days are listed from 1, so the index is the day minus 1.
      toDayBox.setSelectedIndex(today.day - 1);

      // Subtracting 29 days makes the range cover 30 days counting today, which matches "Last 30
      // Days".
      CalendarDate fromDate = dateUtil.subtractDays(today, 29);
      fromMonthBox.setSelectedIndex(fromDate.month - 1);
      fromYearBox.setSelectedIndex(2030 - fromDate.year);
      // This fills fromDayBox for the from month and year chosen just above, so the from day can
      // then be selected safely.
      updateToDayBox();
      fromDayBox.setSelectedIndex(fromDate.day - 1);
    }

    // Center dialog on main window
    {
      // Centres the 578 by 391 dialog over the main window. For example, a window at x 100 with
      // width 800 gives x = 100 + 400 - 289 = 211.
      Rectangle r = window.getBounds();
      this.setBounds(r.x + (r.width / 2) - (578 / 2),
                     r.y + (r.height / 2) - (391 / 2),
                     578, 391);
    }
  }

  /**
   * Runs one search over the chosen category, field, comparison and date range, then shows the
   * results list. The trimmed value text is what is compared. Time fields may rewrite the value
   * box to the normalised time before the search runs.
   */
  final void search() {

    // Make sure there is text in the value field
    String input = valueField.getText().trim();
    // A blank or all-space value returns at once and leaves the previous results in place.
    if(input.compareTo("") == 0){
      return;
    }

    // Compute date ranges for search
    CalendarDate today  = dateUtil.today();
    CalendarDate first  = getDateRangeStart(today);
    CalendarDate last   = getDateRangeEnd(today);
    
    String search = input;
    String theCategory = (String)categoryBox.getSelectedItem();
    String theField = (String)fieldBox.getSelectedItem();
    String theComparison = (String)comparisonBox.getSelectedItem();
    // The loop below stops once the current date's tag sorts after this one, so it relies on tag
    // strings ordering the same way as dates. If the start is after the end, for example with a
    // reversed custom range, the loop runs no days and the result is "No matches found."
    String finalDateTag = last.toTagString();

    CalendarDate currentDate = new CalendarDate(first);
    String match = null;
    // A new Vector is made for each search, so results from an earlier search are never mixed in.
    results = new Vector(100);

    // Search for the text in the field/category/date range
    {
      // The type defaults to 'S' when no field is selected (index -1) or the index has no entry in
      // activeFieldTypes, so an unknown field is compared as text.
      char fieldType = 'S';
      int i = fieldBox.getSelectedIndex();
      if((activeFieldTypes != null) &&
         (i >= 0) &&
         (i < activeFieldTypes.length)){
        fieldType = activeFieldTypes[fieldBox.getSelectedIndex()];
      }

      // Time fields are normalised first. For "Start Time", the box shows the result of
      // normalizeTime(search, false), and the search uses the result of normalizeTime(temp, true).
      // For other time fields the input is normalised only when the comparison is not "Contains",
      // so substring searches use the text as typed.
      if(fieldType == 'T'){
        if(theField.compareTo("Start Time") == 0){
          String temp = dateUtil.normalizeTime(search, false);
          valueField.setText(temp);
          search = dateUtil.normalizeTime(temp, true);
        }else if(theComparison.compareTo("Contains") != 0){
          search = dateUtil.normalizeTime(search, false);
          valueField.setText(search);
        }
      }

      while(currentDate.toTagString().compareTo(finalDateTag) <= 0){

        // Get the list of all fields in the current date that meet the criteria
        String[] fields = null;
        // Fetches every value the current day holds for this category and field. A null array
        // means the day has nothing to check, and that day is skipped.
        if((fields = journal.journal.getFieldValues(currentDate, theCategory, theField, null)) != null){

          for(int j = 0; j < fields.length; j++){
            String field = fields[j];
            // Empty and null values are skipped, so they never match, not even with "Not Equal".
            if((field != null) && (!field.equals(""))){
              boolean matchFound = false;

              // If this is an equipment field, lookup name associated with this tag
              if(theField.equals("Equipment Used")){
                field = journal.equipment.getEquipmentNames(field);
                fields[j] = field;
              }else if(theField.equals("Course/Route")){
                // A Course/Route value is used as a key into the routes table. When no route is
                // found, the stored value is compared as it is.
                RouteRecord route = (RouteRecord)journal.routes.get(field);
                if(route != null){
                  field = route.name;
                  fields[j] = field;
                }
              }
              
              // "Contains" is a case-insensitive substring test made by upper-casing both sides. A
              // miss falls into the else branch, which cannot match because none of its tests is
              // for "Contains".
              if(theComparison.equals("Contains") &&
                 (field.toUpperCase().indexOf(search.toUpperCase()) >= 0)){
                matchFound = true;
                match = field;
              }else{
                int compareResult;
                if((fieldType == 'N') || (fieldType == 'T')){
                  double searchDouble = 0.0;
                  double fieldDouble = 0.0;
                  
                  if(fieldType == 'N'){
                    // Numbers that cannot be parsed count as 0. So searching "Greater Than 0" on a
                    // field holding a non-numeric value will not match, but "Equals 0" will.
                    searchDouble = numberUtil.parseDoubleOrZero(search);
                    fieldDouble = numberUtil.parseDoubleOrZero(field);
                  }else{
                    // Times are turned into seconds so that, for example, a stored 1:05:00 (3900
                    // seconds) counts as greater than 45:00 (2700 seconds), where comparing the
                    // text would put them the other way round.
                    searchDouble = dateUtil.parseTimeSeconds(search, "");
                    fieldDouble = dateUtil.parseTimeSeconds(field, "");
                  }

                  // compareResult is the sign of (field - search) for numbers and times. The text
                  // branch uses the same order, so Less Than and Greater Than mean the same for
                  // text and choice fields.
                  if(fieldDouble == searchDouble){
                    compareResult = 0;
                  }else if(fieldDouble < searchDouble){
                    compareResult = -1;
                  }else{
                    compareResult = 1;
                  }
                }else{
                  // Choice fields compare against the abbreviation of the search text
                  String searchValue = search;
                  // Only choice fields go through the abbreviation table. Text fields compare the
                  // search text as typed, ignoring case.
                  if(fieldType == 'C'){
                    searchValue = searchValue.toUpperCase();
                    if(abbreviations.containsKey(searchValue)){
                      searchValue = (String)abbreviations.get(searchValue);
                    }
                  }
                  // For text, the sign of compareToIgnoreCase gives alphabetical order, so "Less
                  // Than" means earlier in the alphabet.
                  compareResult = field.compareToIgnoreCase(searchValue);
                }

                // Turns the sign of compareResult into a yes or no for the chosen comparison. For
                // example, with a field of 12 and a search of 10, compareResult is 1, so "Greater
                // Than", "Greater Than or Equal" and "Not Equal" match.
                if(((theComparison.compareTo("Equals") == 0) && (compareResult == 0)) ||
                   ((theComparison.compareTo("Less Than") == 0) && (compareResult < 0)) ||
                   ((theComparison.compareTo("Less Than or Equal") == 0) && (compareResult <= 0)) ||
                   ((theComparison.compareTo("Greater Than") == 0) && (compareResult > 0)) ||
                   ((theComparison.compareTo("Greater Than or Equal") == 0) && (compareResult >= 0)) ||
                   ((theComparison.compareTo("Not Equal") == 0) && (compareResult != 0))){
                  matchFound = true;
                  match = field;
                }
              }

              // match is set on every path that sets matchFound, so this is the text of the
              // current value, possibly replaced by an equipment or route name.
              if(matchFound){
                if(match != null){
                  // Long values are cut to their first 50 characters so each result stays on one
                  // short line. The "..." suffix is added to every result line, long or short.
                  if(match.length() > 50){
                    match = match.substring(0, 50);
                  }
                  // Start Time matches are converted to seconds and back so the list shows them in
                  // the format from formatSeconds, not as they were stored.
                  if((fieldType == 'T') && (theField.compareTo("Start Time") == 0)){
                    int seconds = (int)dateUtil.parseTimeSeconds(match, theField);
                    match = dateUtil.formatSeconds(seconds, true);
                  }
                }
                // showSelectedResult reads the date back from the start of this line. Any change
                // to toDisplayString or to this prefix must keep the positions that method
                // expects.
                String result = dateUtil.toDisplayString(currentDate) + " - \"" + match + "...\"";
                results.add(result);
              }
            }
          }
        }
        // Steps one calendar day at a time, so a year-long range makes about 365 journal lookups.
        currentDate = dateUtil.addDays(currentDate, 1);
      }
    }

    // The placeholder line is compared with this exact text in showSelectedResult, so that a
    // double click on it does nothing.
    if(results.isEmpty()){
      results.add("No matches found.");
    }
    // A new list model is built on every search, so the list always shows the results that were
    // just collected.
    resultList.setModel(new ResultListModel(this));
  }
  
  /**
   * Works out the first day to search from the date range choice. Each "Last N" option subtracts N
   * - 1 days, so with today included the range covers N days. For example, "Last 7 Days" starts 6
   * days back. Any other value keeps the 29-day default.
   */
  private CalendarDate getDateRangeStart(CalendarDate today) {
    CalendarDate dateRangeStart = dateUtil.subtractDays(today, 29);

    String range = (String)dateRangeBox.getSelectedItem();
    if(range.compareTo("Last 7 Days") == 0){
      dateRangeStart = dateUtil.subtractDays(today, 6);
    }else if(range.compareTo("Last 14 Days") == 0){
      dateRangeStart = dateUtil.subtractDays(today, 13);
    }else if(range.compareTo("Last 30 Days") == 0){
      dateRangeStart = dateUtil.subtractDays(today, 29);
    }else if(range.compareTo("Last 3 Months") == 0){
      dateRangeStart = dateUtil.subtractDays(today, 89);
    }else if(range.compareTo("Last 6 Months") == 0){
      dateRangeStart = dateUtil.subtractDays(today, 179);
    }else if(range.compareTo("Last Year") == 0){
      dateRangeStart = dateUtil.subtractDays(today, 364);
    }else if(range.compareTo("All Data") == 0){
      // "All Data" starts at the journal's first key. If that key is null, the 30-day default
      // stays in place.
      String firstDate = journal.journal.firstKey();
      if(firstDate != null){
        dateRangeStart = dateUtil.fromTagged(firstDate);
      }
    }else if(range.compareTo("Range Below") == 0){
      // Box indexes start at 0 while day and month numbers start at 1, so both get 1 added.
      int month = fromMonthBox.getSelectedIndex() + 1;
      int day = fromDayBox.getSelectedIndex() + 1;
      // 2007 is used only when the year cannot be parsed. That includes no year being selected,
      // because Integer.parseInt(null) throws NumberFormatException.
      int year = 2007;
      try{
        year = Integer.parseInt((String)fromYearBox.getSelectedItem());
      }catch(NumberFormatException nfe){
      }
      dateRangeStart = dateUtil.of(month, day, year);
    }

    return(dateRangeStart);
  }
  
  /**
   * Works out the last day to search. It is today for every "Last N" choice, the journal's last
   * key for "All Data" (or today if there is none), and the to boxes for "Range Below".
   */
  private CalendarDate getDateRangeEnd(CalendarDate today) {
    CalendarDate dateRangeEnd = new CalendarDate(today);

    String range = (String)dateRangeBox.getSelectedItem();
    if(range.compareTo("All Data") == 0){
      String lastDate = journal.journal.lastKey();
      if(lastDate != null){
        dateRangeEnd = dateUtil.fromTagged(lastDate);
      }
    }else if(range.compareTo("Range Below") == 0){
      int month = toMonthBox.getSelectedIndex() + 1;
      int day = toDayBox.getSelectedIndex() + 1;
      // 2008 is used only when the to year cannot be parsed, for example when no year is selected.
      int year = 2008;
      try{
        year = Integer.parseInt((String)toYearBox.getSelectedItem());
      }catch(NumberFormatException nfe){
      }
      dateRangeEnd = dateUtil.of(month, day, year);
    }

    return(dateRangeEnd);
  }
  
  /**
   * Rebuilds fromDayBox, not toDayBox, using the from month and from year. It lists 1 up to the
   * number of days in that month, so February gets 28 or 29 entries depending on the year.
   * Replacing the model drops the earlier day selection, so callers must select a day again
   * afterwards.
   */
  final void updateToDayBox() {
    int month = fromMonthBox.getSelectedIndex() + 1;
    int year = 2007;
    try{
      year = Integer.parseInt((String)fromYearBox.getSelectedItem());
    }catch(NumberFormatException nfe){
    }
    // Day 1 of the month is enough for daysInMonth, which only needs the month and year.
    int days = dateUtil.daysInMonth(dateUtil.of(month, 1, year));

    String[] dayList = new String[days];
    for(int i = 0; i < days; i++){
      dayList[i] = new String("" + (i + 1));
    }
    fromDayBox.setModel((new DefaultComboBoxModel(dayList)));
  }

  /**
   * Rebuilds toDayBox, not fromDayBox, from the to month and to year, the same way updateToDayBox
   * does for the from side. The constructor calls it after selecting the to month and year.
   */
  final void updateFromDayBox() {
    int month = toMonthBox.getSelectedIndex() + 1;
    int year = 2007;
    try{
      year = Integer.parseInt((String)toYearBox.getSelectedItem());
    }catch(NumberFormatException nfe){
    }
    int days = dateUtil.daysInMonth(dateUtil.of(month, 1, year));

    String[] dayList = new String[days];
    for(int i = 0; i < days; i++){
      dayList[i] = new String("" + (i + 1));
    }
    toDayBox.setModel((new DefaultComboBoxModel(dayList)));
  }

  /**
   * Builds the Weight Training field list: the fixed fieldLabels first, then "G Total: " plus each
   * defined group name, then "E Max: " plus each group name from getGroups(null, true). Names that
   * are blank after trimming, or that contain "--", are left out. The temporary array is sized for
   * every entry, then cut down to the count actually kept.
   */
  final String[] buildFieldNames() {
    Vector generalNameList = journal.exercises.getDefinedGroups();
    Vector maxNameList = journal.exercises.getGroups(null, true);
    
    // Build new list of fields
    String newFieldNamesTmp[] = new String[generalNameList.size() +
                                           maxNameList.size() +
                                           fieldLabels.length];
    // j counts the entries filled so far, and it ends as the length of the returned array.
    int j = 0;

    for(int i = 0; i < fieldLabels.length; i++, j++){
      newFieldNamesTmp[j] = fieldLabels[i];
    }
    
    // Add general exercises names
    Enumeration e = generalNameList.elements();
    while(e.hasMoreElements()){
      String name = e.nextElement().toString();
      name = name.trim();
      // For example, with 11 fixed labels and groups "Chest", "--" and " " (a space), only "Chest"
      // is kept, so j ends at 12.
      if((name.compareTo("") != 0) && (name.indexOf("--") < 0)){
        newFieldNamesTmp[j] = "G Total: " + name;
        j++;
      }
    }

    // Add Max exercise names
    e = maxNameList.elements();
    while(e.hasMoreElements()){
      String name = e.nextElement().toString();
      name = name.trim();
      if((name.compareTo("") != 0) && (name.indexOf("--") < 0)){
        newFieldNamesTmp[j] = "E Max: " + name;
        j++;
      }
    }

    // Copying the first j entries removes the unused slots left by skipped names.
    String newFieldNames[] = new String[j];
    System.arraycopy(newFieldNamesTmp, 0, newFieldNames, 0, j);

    return(newFieldNames);
  }

  /**
   * Builds a type array for a Weight Training list made by buildFieldNames. The first entries copy
   * fieldLabelTypes in order, matching the fixed labels at the head of that list. Every later slot
   * is 'N', so each "G Total:" and "E Max:" entry is compared as a number. The array has at least
   * one entry for every name passed in.
   */
  private char[] buildFieldTypes(String[] fieldLabels) {
    char[] fieldTypes = new char[fieldLabels.length + this.fieldLabelTypes.length];
    int i = 0;

    for(int j = 0; j < this.fieldLabelTypes.length; j++, i++){
      fieldTypes[i] = this.fieldLabelTypes[j];
    }
    // i carries on from where the fixed types ended, so only the slots after them are filled with
    // 'N'.
    for(; i < fieldTypes.length; i++){
      fieldTypes[i] = 'N';
    }

    return(fieldTypes);
  }

  /**
   * Hides the window and then disposes of it, which frees its native resources.
   */
  static void closeDialog(FindDialog dialog) {
    dialog.setVisible(false);
    dialog.dispose();
  }

  /**
   * Selects all the text in the field when it gains focus, so typing replaces the old value.
   */
  static void selectAllText(FocusEvent event) {
    ((JTextField)event.getComponent()).selectAll();
  }

  /**
   * Clears the selection by collapsing it to the start of the field.
   */
  static void clearTextSelection(FocusEvent event) {
    ((JTextField)event.getComponent()).select(0, 0);
  }

  // Fill the field list with the fields of the selected category
  static void updateFieldList(FindDialog dialog) {
    // Chooses the field names and the matching type array together, so activeFieldTypes always
    // fits the new fieldBox model. Weight Training is rebuilt from the journal on each change, so
    // newly defined exercise groups show up.
    String category = (String)dialog.categoryBox.getSelectedItem();
    String[] fieldNames;
    if(category.compareTo("Weight Training") == 0){
      fieldNames = dialog.buildFieldNames();
      dialog.activeFieldTypes = dialog.buildFieldTypes(fieldNames);
    }else if(category.compareTo("Cardiovascular") == 0){
      fieldNames = dialog.cardioFieldLabels;
      dialog.activeFieldTypes = dialog.cardioFieldTypes;
    }else if(category.compareTo("Nutrition") == 0){
      fieldNames = dialog.nutritionFieldLabels;
      dialog.activeFieldTypes = dialog.nutritionFieldTypes;
    }else if(category.compareTo("Measurements") == 0){
      fieldNames = dialog.measurementFieldLabels;
      dialog.activeFieldTypes = dialog.measurementFieldTypes;
    }else if(category.compareTo("Medical") == 0){
      fieldNames = dialog.medicalFieldLabels;
      dialog.activeFieldTypes = dialog.medicalFieldTypes;
    }else{
      fieldNames = dialog.generalFieldLabels;
      dialog.activeFieldTypes = dialog.generalFieldTypes;
    }
    dialog.fieldBox.setModel(new DefaultComboBoxModel(fieldNames));
    // Every list used here has at least one entry, so index 0 is always valid and a field is
    // always selected after a category change.
    dialog.fieldBox.setSelectedIndex(0);
  }

  // The from/to controls are only enabled for a custom range
  static void updateDateRangeControls(FindDialog dialog) {
    // Only "Range Below" turns on the six from and to boxes. Every other choice turns them all
    // off.
    String range = (String)dialog.dateRangeBox.getSelectedItem();
    boolean enabled = false;
    if(range.compareTo("Range Below") == 0){
      enabled = true;
    }
    dialog.fromMonthBox.setEnabled(enabled);
    dialog.fromDayBox.setEnabled(enabled);
    dialog.fromYearBox.setEnabled(enabled);
    dialog.toMonthBox.setEnabled(enabled);
    dialog.toDayBox.setEnabled(enabled);
    dialog.toYearBox.setEnabled(enabled);
  }

  // On double click, parse the date from the result text and show that journal day
  static void showSelectedResult(FindDialog dialog, MouseEvent event) {
    // Only double clicks act, so a single click just selects a line.
    if(event.getClickCount() > 1){
      String[] months = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", 
                          "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
      String selection = (String)dialog.resultList.getSelectedValue();
      // A null selection or the placeholder line does nothing.
      if((selection != null) && !selection.equals("No matches found.")){
        // The line must have its month abbreviation at characters 5 to 7, the day starting at
        // character 9, then ", " and a four-digit year. Searching for the comma from index 9 finds
        // the end of the day whether it has one digit or two.
        int commaIndex = selection.indexOf(",", 9);
        int day = NumberUtil.parseIntOrZero(selection.substring(9, commaIndex));
        int year = NumberUtil.parseIntOrZero(selection.substring(commaIndex + 2, commaIndex + 6));
        int month = 0;
        String monthName = selection.substring(5, 8);
        // The loop finds the abbreviation's index and adds 1 to make it a month number. For
        // example, "MAR" is found at index 2 and becomes month 3.
        for(; month < 12; month++){
          if(months[month].compareTo(monthName) == 0){
            month++;
            break;
          }
        }
        // The rebuilt date is given to pasteIntoJournal on the main window.
        CalendarDate date = DateTimeUtil.of(month, day, year);
        dialog.journalWindow.pasteIntoJournal(date);
        return;
      }
    }
  }

}
