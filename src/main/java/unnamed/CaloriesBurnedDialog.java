/*
 * Estimates calories burned from body weight, an activity and a duration, and can write the result
 * back into an entry supplied by the caller. The constructor builds the form, applies the owner's
 * colour theme and loads a bundled text table that maps each activity to calories per hour at a
 * 130-pound reference weight. It fills the activity list from that table in sorted order, then
 * restores the units, time and activity from the user's preferences and the saved entry. The
 * static helpers take the dialog as an argument instead of acting on this: calculate fills the
 * result, clearFields empties the form, and applyAndClose copies the result out and disposes the
 * dialog. The user profile's preference record is shared state: it picks the initial units and
 * carries the last calculated activity from one invocation to the next.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * All widgets are created and laid out once in the constructor, and the instance keeps its table
 * and its references to the owner window, the preference record and the saved entry for its whole
 * life.
 */
public class CaloriesBurnedDialog extends JDialog {
	// variables referencing swing components
	private JPanel contentPanel, formPanel;
	private JPanel descriptionPanel, unitsPanel, measurementsPanel, activityPanel;
	private JPanel totalTimePanel, caloriesPanel, buttonBar, weightSpacerPanel;
	private JLabel descriptionLabel, weightLabel;
	private JLabel poundsLabel, kilogramsLabel, timeLabel;
	private JLabel hoursSeparatorLabel, minutesSeparatorLabel;
	private JPanel timePanel, timeFieldsPanel, buttonsPanel, buttonSpacer, rightButtonSpacer;
	private JButton calculateButton, clearButton, applyButton;
	/**
	 * Package-visible, unlike the layout fields above, so classes in the same package that hold
	 * the dialog can read the selections and the text values.
	 */
	JComboBox activityBox;
	JComboBox unitsBox;
	JTextField poundsField, kilogramsField, hoursField, minutesField, secondsField;
	JTextField caloriesField;
	// additional variables
	private final int activityCapacity = 240;
	/**
	 * referenceWeight is the body weight in pounds that every table value assumes, so calculate
	 * scales by weight / 130; poundsPerKilogram converts metric input before that scaling;
	 * secondsPerHour turns the duration into a fraction of an hour, so 5400 seconds becomes 1.5.
	 */
	private final double referenceWeight = 130, poundsPerKilogram = 2.20462, secondsPerHour = 3600;
	/**
	 * Supplies the parent frame, the colour theme and the parent for message dialogs; the
	 * constructor dereferences it, so it must not be null.
	 */
	MainWindow2 owner = null;
	CalorieEntry savedEntry = null; // object containing data saved from previous dialog invocation
	/**
	 * Its preference record is read in the constructor for the units and the last activity, and
	 * calculate writes the chosen activity back into it.
	 */
	PersonRecord2 userProfile = null;
	private NumberUtil numberParser = null;
	private DateTimeUtil timeParser = null;
	/**
	 * Maps each activity name from the resource file to an Integer count of calories per hour at
	 * the reference weight; loadCalorieTable fills it once, and populateActivities and calculate
	 * read it.
	 */
	Hashtable caloriesTable;
	
	/**
	 * Builds every widget with fixed sizes and default colours, replaces those colours with the
	 * owner's theme, centres the dialog over the owner, then loads the data and restores earlier
	 * values. userProfile and its preference record must be non-null because both are dereferenced
	 * without checks; savedEntry may be null, which leaves Apply disabled.
	 */
	public CaloriesBurnedDialog(MainWindow2 frameRef, boolean modal, CalorieEntry savedEntry, PersonRecord2 userProfile) {
		// The owner's own frame becomes the JDialog parent, so modality and window stacking follow
		// that window.
		super(frameRef.frameRef,modal);
		owner = frameRef;
		this.savedEntry = savedEntry;
		this.userProfile = userProfile;
		numberParser = new NumberUtil();
		timeParser = new DateTimeUtil();
		
		// instantiate swing components
		CaloriesBurnedDialog dialog = this;
		dialog.contentPanel = new JPanel();
		dialog.formPanel = new JPanel();
		dialog.descriptionPanel = new JPanel();
		dialog.descriptionLabel = new JLabel();
		dialog.unitsPanel = new JPanel();
		dialog.unitsBox = new JComboBox();
		dialog.measurementsPanel = new JPanel();
		dialog.weightLabel = new JLabel();
		dialog.poundsField = new JTextField();
		dialog.poundsLabel = new JLabel();
		dialog.weightSpacerPanel = new JPanel();
		dialog.kilogramsField = new JTextField();
		dialog.kilogramsLabel = new JLabel();
		dialog.activityPanel = new JPanel();
		dialog.activityBox = new JComboBox();
		dialog.totalTimePanel = new JPanel();
		dialog.timePanel = new JPanel();
		dialog.timeLabel = new JLabel();
		dialog.timeFieldsPanel = new JPanel();
		dialog.hoursField = new JTextField();
		dialog.hoursSeparatorLabel = new JLabel();
		dialog.minutesField = new JTextField();
		dialog.minutesSeparatorLabel = new JLabel();
		dialog.secondsField = new JTextField();
		dialog.caloriesPanel = new JPanel();
		dialog.caloriesField = new JTextField();
		dialog.buttonBar = new JPanel();
		dialog.buttonsPanel = new JPanel();
		dialog.calculateButton = new JButton();
		dialog.buttonSpacer = new JPanel();
		dialog.clearButton = new JButton();
		dialog.rightButtonSpacer = new JPanel();
		dialog.applyButton = new JButton();
		
		// basic window properties
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setTitle("Calories Burned Calculator");
		dialog.setBackground(new Color(143, 186, 228));
		dialog.setFont(new Font("Dialog", Font.PLAIN, 10));
		
		// content panel
		dialog.contentPanel.setBackground(new Color(143, 186, 228));
		dialog.contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		dialog.contentPanel.setMaximumSize(new Dimension(340, 400));
		dialog.contentPanel.setMinimumSize(new Dimension(340, 400));
		dialog.contentPanel.setPreferredSize(new Dimension(340, 400));
		
		// form panel
		dialog.formPanel.setBackground(new Color(143, 186, 228));
		dialog.formPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		dialog.formPanel.setMaximumSize(new Dimension(400, 410));
		dialog.formPanel.setMinimumSize(new Dimension(400, 410));
		dialog.formPanel.setPreferredSize(new Dimension(400, 410));
		// The vertical BoxLayout stacks the sections in the order they are added below:
		// description, units, measurements, activity, time, calories, then buttons.
		dialog.formPanel.setLayout(new BoxLayout(dialog.formPanel, BoxLayout.Y_AXIS));
		
		// description panel
		dialog.descriptionPanel.setBackground(new Color(143, 186, 228));
		dialog.descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		dialog.descriptionPanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
		dialog.descriptionPanel.setMaximumSize(new Dimension(32767, 120));
		dialog.descriptionPanel.setMinimumSize(new Dimension(500, 120));
		dialog.descriptionPanel.setPreferredSize(new Dimension(500, 120));
		dialog.descriptionPanel.setLayout(new BorderLayout());
		
		// description label
		dialog.descriptionLabel.setBackground(new Color(143, 186, 228));
		dialog.descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
		dialog.descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// Wrapping the text in html lets the JLabel break it across lines within the panel width;
		// the non-breaking spaces keep two spaces after each sentence.
		dialog.descriptionLabel.setText("<html><body>Use this tool to estimate calories burned for common activities based on body weight.&nbsp; It includes data for 240 activities.&nbsp; Total calories burned is only an approximate value.&nbsp; Results will vary according to the intensity of the exercise and a person's fitness level.&nbsp; Source:&nbsp; Adapted from information provided by the U.S. government and data from The Official Journal of the American College of Sports Medicine.</body></html>");
		dialog.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		dialog.descriptionLabel.setMaximumSize(new Dimension(32767, 170));
		dialog.descriptionLabel.setMinimumSize(new Dimension(100, 170));
		dialog.descriptionLabel.setPreferredSize(new Dimension(400, 170));
		
		dialog.descriptionPanel.add(dialog.descriptionLabel, BorderLayout.CENTER);
		dialog.formPanel.add(dialog.descriptionPanel);
		
		// units panel
		dialog.unitsPanel.setBackground(new Color(143, 186, 228));
		dialog.unitsPanel.setBorder(BorderFactory.createTitledBorder(null, "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		// In Swing, disabling a container does not disable its children, so the units combo box
		// added to this panel stays usable.
		dialog.unitsPanel.setEnabled(false);
		dialog.unitsPanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
		dialog.unitsPanel.setMaximumSize(new Dimension(32767, 50));
		dialog.unitsPanel.setMinimumSize(new Dimension(100,50));
		dialog.unitsPanel.setPreferredSize(new Dimension(500,50));
		dialog.unitsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

		// units box
		dialog.unitsBox.setFont(new Font("Lucida Grande", 0, 11));
		dialog.unitsBox.setModel(new DefaultComboBoxModel(new String[] { "English", "Metric" }));
		dialog.unitsBox.setMaximumSize(new Dimension(90, 22));
		dialog.unitsBox.setMinimumSize(new Dimension(90, 22));
		dialog.unitsBox.setPreferredSize(new Dimension(90, 22));
		// The listener is attached before the constructor sets the initial units selection, so
		// that selection already passes through it; updateUnitFields is still called directly
		// afterwards.
		dialog.unitsBox.addActionListener(new CaloriesUnitsListener(dialog));
		
		dialog.unitsPanel.add(dialog.unitsBox );
		dialog.formPanel.add(dialog.unitsPanel);
		
		// measurements panel
		dialog.measurementsPanel.setBackground(new Color(143, 186, 228));
		dialog.measurementsPanel.setBorder(BorderFactory.createTitledBorder(null, "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		dialog.measurementsPanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
		dialog.measurementsPanel.setMaximumSize(new Dimension(32767, 50));
		dialog.measurementsPanel.setMinimumSize(new Dimension(100,50));
		dialog.measurementsPanel.setPreferredSize(new Dimension(500,50));
		dialog.measurementsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		// weight label
		dialog.weightLabel.setBackground(new Color(143, 186, 228));
		dialog.weightLabel.setFont(new Font("Lucida Grande", 0, 11));
		dialog.weightLabel.setText("Weight:");
		dialog.measurementsPanel.add(dialog.weightLabel);
		
		// pounds field
		dialog.poundsField.setDocument(new NumericInputDocument("NUMBER",true, true, 6));
		dialog.poundsField.setFont(new Font("Lucida Grande", 0, 11));
		dialog.poundsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		dialog.poundsField.setMaximumSize(new Dimension(55, 21));
		dialog.poundsField.setMinimumSize(new Dimension(55, 21));
		dialog.poundsField.setPreferredSize(new Dimension(55, 21));
		// Each weight field has its own focus handler class, the three time fields share one
		// handler class, and the result field uses a fourth.
		dialog.poundsField.addFocusListener(new BfFocusHandler1(dialog));
		
		dialog.measurementsPanel.add(dialog.poundsField);
		
		// pounds label
		dialog.poundsLabel.setBackground(new Color(143, 186, 228));
		dialog.poundsLabel.setFont(new Font("Lucida Grande", 0, 11));
		dialog.poundsLabel.setForeground(Color.darkGray);
		dialog.poundsLabel.setText("pounds");
		dialog.measurementsPanel.add(dialog.poundsLabel);

		// spacer panel
		dialog.weightSpacerPanel.setBackground(new Color(143, 186, 228));
		dialog.weightSpacerPanel.setMaximumSize(new Dimension(10,10));
		dialog.weightSpacerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		dialog.measurementsPanel.add(dialog.weightSpacerPanel);
		
		// kilograms field
		dialog.kilogramsField.setDocument(new NumericInputDocument("NUMBER",true, true, 6));
		dialog.kilogramsField.setFont(new Font("Lucida Grande", 0, 11));
		dialog.kilogramsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		dialog.kilogramsField.setMaximumSize(new Dimension(55, 21));
		dialog.kilogramsField.setMinimumSize(new Dimension(55, 21));
		dialog.kilogramsField.setPreferredSize(new Dimension(55, 21));
		dialog.kilogramsField.addFocusListener(new BfFocusHandler2(dialog));
		
		dialog.measurementsPanel.add(dialog.kilogramsField);
		
		// kilograms label
		dialog.kilogramsLabel.setBackground(new Color(143, 186, 228));
		dialog.kilogramsLabel.setFont(new Font("Lucida Grande", 0, 11));
		dialog.kilogramsLabel.setForeground(Color.darkGray);
		dialog.kilogramsLabel.setText("kilograms");
		dialog.measurementsPanel.add(dialog.kilogramsLabel);
		
		dialog.formPanel.add(dialog.measurementsPanel );
		
		// activity panel
		dialog.activityPanel.setBackground(new Color(143, 186, 228));
		dialog.activityPanel.setBorder(BorderFactory.createTitledBorder(null, "Activity:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		dialog.activityPanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
		dialog.activityPanel.setMaximumSize(new Dimension(32767, 50));
		dialog.activityPanel.setMinimumSize(new Dimension(100, 50));
		dialog.activityPanel.setPreferredSize(new Dimension(500,50));
		dialog.activityPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		// activity combo box
		dialog.activityBox.setFont(new Font("Lucida Grande", 0, 11));
		dialog.activityBox.setMaximumSize(new Dimension(330, 22));
		dialog.activityBox.setMinimumSize(new Dimension(330, 22));
		dialog.activityBox.setPreferredSize(new Dimension(330, 22));
		dialog.activityPanel.add(dialog.activityBox);
		dialog.formPanel.add(dialog.activityPanel);
		
		// total time panel
		dialog.totalTimePanel .setBackground(new Color(143, 186, 228));
		dialog.totalTimePanel.setBorder(BorderFactory.createTitledBorder(null, "Total Time:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		dialog.totalTimePanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
		dialog.totalTimePanel.setMaximumSize(new Dimension(32767, 50));
		dialog.totalTimePanel.setMinimumSize(new Dimension(100, 50));
		dialog.totalTimePanel.setPreferredSize(new Dimension(500,50));
		dialog.totalTimePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		// time panel
		dialog.timePanel.setBackground(new Color(143, 186, 228));
		dialog.timePanel.setFont(new Font("Dialog", 0, 11));
		dialog.timePanel.setMaximumSize(new Dimension(170, 21));
		dialog.timePanel.setMinimumSize(new Dimension(170, 21));
		dialog.timePanel.setPreferredSize(new Dimension(170, 21));
		dialog.timePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		
		// time label
		dialog.timeLabel.setBackground(new Color(153, 204, 255));
		dialog.timeLabel.setFont(new Font("Lucida Grande", 0, 11));
		dialog.timeLabel.setText("Time (H:M:S):");
		dialog.timeLabel.setMaximumSize(new Dimension(75, 16));
		dialog.timeLabel.setMinimumSize(new Dimension(75, 16));
		dialog.timeLabel.setPreferredSize(new Dimension(75, 16));
		dialog.timePanel.add(dialog.timeLabel );
		
		// time fields panel
		dialog.timeFieldsPanel.setBackground(new Color(143, 186, 228));
		dialog.timeFieldsPanel.setFont(new Font("Dialog", 0, 11));
		dialog.timeFieldsPanel.setMaximumSize(new Dimension(95, 21));
		dialog.timeFieldsPanel.setMinimumSize(new Dimension(95, 21));
		dialog.timeFieldsPanel.setPreferredSize(new Dimension(95, 21));
		dialog.timeFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		
		// hours field
		dialog.hoursField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		dialog.hoursField.setFont(new Font("Lucida Grande", 0, 11));
		dialog.hoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
		dialog.hoursField.setMaximumSize(new Dimension(29, 21));
		dialog.hoursField.setMinimumSize(new Dimension(29, 21));
		dialog.hoursField.setPreferredSize(new Dimension(29, 21));
		dialog.hoursField.addFocusListener(new BfFocusHandler3(dialog));
		dialog.timeFieldsPanel.add(dialog.hoursField);
		
		// hours separator label
		dialog.hoursSeparatorLabel.setBackground(new Color(143, 186, 228));
		dialog.hoursSeparatorLabel.setFont(new Font("Dialog", 0, 11));
		dialog.hoursSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dialog.hoursSeparatorLabel.setText(":");
		dialog.hoursSeparatorLabel.setMaximumSize(new Dimension(3, 21));
		dialog.hoursSeparatorLabel.setMinimumSize(new Dimension(3, 21));
		dialog.hoursSeparatorLabel.setPreferredSize(new Dimension(3, 21));
		dialog.timeFieldsPanel.add(dialog.hoursSeparatorLabel);
		
		// minutes field
		dialog.minutesField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		dialog.minutesField.setFont(new Font("Lucida Grande", 0, 11));
		dialog.minutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		dialog.minutesField.setMaximumSize(new Dimension(29, 21));
		dialog.minutesField.setMinimumSize(new Dimension(29, 21));
		dialog.minutesField.setPreferredSize(new Dimension(29, 21));
		dialog.minutesField.addFocusListener(new BfFocusHandler3(dialog));
		dialog.timeFieldsPanel.add(dialog.minutesField);
		
		// minutes separator label
		dialog.minutesSeparatorLabel.setBackground(new Color(143, 186, 228));
		dialog.minutesSeparatorLabel.setFont(new Font("Dialog", 0, 11));
		dialog.minutesSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dialog.minutesSeparatorLabel.setText(":");
		dialog.minutesSeparatorLabel.setMaximumSize(new Dimension(3, 21));
		dialog.minutesSeparatorLabel.setMinimumSize(new Dimension(3, 21));
		dialog.minutesSeparatorLabel.setPreferredSize(new Dimension(3, 21));
		dialog.timeFieldsPanel.add(dialog.minutesSeparatorLabel);
		
		// seconds field
		dialog.secondsField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		dialog.secondsField.setFont(new Font("Lucida Grande", 0, 11));
		dialog.secondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		dialog.secondsField.setMaximumSize(new Dimension(29, 21));
		dialog.secondsField.setMinimumSize(new Dimension(29, 21));
		dialog.secondsField.setPreferredSize(new Dimension(29, 21));
		dialog.secondsField.addFocusListener(new BfFocusHandler3(dialog));
		dialog.timeFieldsPanel.add(dialog.secondsField);
		
		dialog.timePanel.add(dialog.timeFieldsPanel);
		dialog.totalTimePanel.add(dialog.timePanel );
		dialog.formPanel.add(dialog.totalTimePanel);
		
		// calories panel
		dialog.caloriesPanel.setBackground(new Color(143, 186, 228));
		dialog.caloriesPanel.setBorder(BorderFactory.createTitledBorder(null, "Calories Burned:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		dialog.caloriesPanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
		dialog.caloriesPanel.setMaximumSize(new Dimension(32767, 50));
		dialog.caloriesPanel.setMinimumSize(new Dimension(100,50));
		dialog.caloriesPanel.setPreferredSize(new Dimension(500,50));
		dialog.caloriesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		// calories field
		dialog.caloriesField.setEditable(false);
		dialog.caloriesField.setFont(new Font("Lucida Grande", 0, 11));
		dialog.caloriesField.setMaximumSize(new Dimension(75, 21));
		dialog.caloriesField.setMinimumSize(new Dimension(75, 21));
		dialog.caloriesField.setPreferredSize(new Dimension(75 ,21));
		dialog.caloriesField.addFocusListener(new BfFocusHandler4(dialog));
		
		dialog.caloriesPanel.add(dialog.caloriesField);
		dialog.formPanel.add(dialog.caloriesPanel);
		
		// button bar panel 
		dialog.buttonBar.setBackground(new Color(143, 186, 228));
		dialog.buttonBar.setFont(new Font("Dialog", 0, 11));
		dialog.buttonBar.setMinimumSize(new Dimension(500,30));
		dialog.buttonBar.setPreferredSize(new Dimension(500,30));
		dialog.buttonBar.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		// buttons panel
		dialog.buttonsPanel.setBackground(new Color(143, 186, 228));
		dialog.buttonsPanel.setFont(new Font("Dialog", 0, 11));
		dialog.buttonsPanel.setMaximumSize(new Dimension(340,29));
		dialog.buttonsPanel.setMinimumSize(new Dimension(340,29));
		dialog.buttonsPanel.setPreferredSize(new Dimension(340,29));
		// A horizontal BoxLayout respects the fixed maximum sizes, so the 10-pixel spacer panels
		// keep the three buttons apart.
		dialog.buttonsPanel.setLayout(new BoxLayout(dialog.buttonsPanel, BoxLayout.LINE_AXIS));
		
		// calculate button
		dialog.calculateButton.setBackground(new Color(143, 186, 228));
		dialog.calculateButton.setText("Calculate");
		dialog.calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
		dialog.calculateButton.setMaximumSize(new Dimension(105,29));
		dialog.calculateButton.setMinimumSize(new Dimension(105,29));
		dialog.calculateButton.setPreferredSize(new Dimension(105,29));
		dialog.calculateButton.addActionListener(new BfActionHandler1(dialog));
		dialog.buttonsPanel.add(dialog.calculateButton);
		
		// button spacer panel 1
		dialog.buttonSpacer.setBackground(new Color(143, 186, 228));
		dialog.buttonSpacer.setFont(new Font("Dialog", 0, 11));
		dialog.buttonSpacer.setMaximumSize(new Dimension(10,10));
		
		dialog.buttonsPanel.add(dialog.buttonSpacer);
		
		// clear button
		dialog.clearButton.setBackground(new Color(143, 186, 228));
		dialog.clearButton.setText("Clear");
		dialog.clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
		dialog.clearButton.setMaximumSize(new Dimension(80,29));
		dialog.clearButton.setMinimumSize(new Dimension(80,29));
		dialog.clearButton.setPreferredSize(new Dimension(80,29));
		dialog.clearButton.addActionListener(new ClearActionListener2(dialog));
		dialog.buttonsPanel.add(dialog.clearButton);
		
		// button spacer panel 2
		dialog.rightButtonSpacer.setBackground(new Color(143, 186, 228));
		dialog.rightButtonSpacer.setFont(new Font("Dialog", 0, 11));
		dialog.rightButtonSpacer.setMaximumSize(new Dimension(10,10));
		
		dialog.buttonsPanel.add(dialog.rightButtonSpacer);
		
		// apply button
		dialog.applyButton.setBackground(new Color(143, 186, 228));
		dialog.applyButton.setText("Apply & Close");
		dialog.applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		dialog.applyButton.setMaximumSize(new Dimension(135,29));
		dialog.applyButton.setMinimumSize(new Dimension(135,29));
		dialog.applyButton.setPreferredSize(new Dimension(135,29));
		dialog.applyButton.addActionListener(new ApplyActionListener2(dialog));
		dialog.buttonsPanel.add(dialog.applyButton);
		
		dialog.buttonBar.add(dialog.buttonsPanel);
		dialog.formPanel.add(dialog.buttonBar);
		
		// add form to content panel
		dialog.contentPanel.add(dialog.formPanel);
		
		// Layout for the dialog
		dialog.getContentPane().add(dialog.contentPanel, BorderLayout.CENTER);
		
		// pack works out a size from the preferred sizes, but the setBounds call below replaces it
		// with a fixed 438 by 474.
		dialog.pack();
		
		// set theme colors
		CaloriesBurnedDialog themedDialog = this;
		// The theme overwrites nearly every background set above; the text fields are left out
		// here, and updateUnitFields colours the two weight fields according to whether each is
		// enabled.
		ColorTheme t = this.owner.colorTheme;
		 Color contentColor = t.backgroundColor;
		 Color buttonColor = t.buttonColor;
		
		themedDialog.setBackground(contentColor);
		themedDialog.contentPanel.setBackground(contentColor);
		themedDialog.formPanel.setBackground(contentColor);
		themedDialog.descriptionPanel.setBackground(contentColor);
		themedDialog.descriptionLabel.setBackground(contentColor);
		themedDialog.unitsPanel.setBackground(contentColor);
		themedDialog.measurementsPanel.setBackground(contentColor);
		themedDialog.weightLabel.setBackground(contentColor);
		themedDialog.poundsLabel.setBackground(contentColor);
		themedDialog.weightSpacerPanel.setBackground(contentColor);
		themedDialog.kilogramsLabel.setBackground(contentColor);
		themedDialog.activityPanel.setBackground(contentColor);
		themedDialog.totalTimePanel .setBackground(contentColor);
		themedDialog.timePanel.setBackground(contentColor);
		themedDialog.timeLabel.setBackground(contentColor);
		themedDialog.timeFieldsPanel.setBackground(contentColor);
		themedDialog.hoursSeparatorLabel.setBackground(contentColor);
		themedDialog.minutesSeparatorLabel.setBackground(contentColor);
		themedDialog.caloriesPanel.setBackground(contentColor);
		themedDialog.buttonBar.setBackground(contentColor);
		themedDialog.buttonsPanel.setBackground(contentColor);
		themedDialog.calculateButton.setBackground(buttonColor);
		themedDialog.buttonSpacer.setBackground(contentColor);
		themedDialog.clearButton.setBackground(buttonColor);
		themedDialog.rightButtonSpacer.setBackground(contentColor);
		themedDialog.applyButton.setBackground(buttonColor);
		
		// position dialog in center of parent window
		// dialog size: 438 x 474
		Rectangle parentBounds = frameRef.getBounds();
		// Centres on the owner by taking half the fixed size away from the owner's midpoint: an
		// owner at x 100 with width 800 gives 100 + 400 - 219 = 281.
		setBounds(parentBounds.x + (parentBounds.width/2) - (438/2),
					parentBounds.y + (parentBounds.height/2) - (474/2),
					438,474);
		
		// disable apply button if called without prior data
		CaloriesBurnedDialog initDialog = this;
		// applyAndClose writes into savedEntry without a null check, so the button that triggers
		// it stays disabled when no entry was passed in.
		initDialog.applyButton.setEnabled(initDialog.savedEntry != null);
		// The table must be loaded before populateActivities enumerates it, and the list must be
		// filled before the preferred activity is reselected at the end. A non-editable combo box
		// ignores a name that is not in its list, so an unknown saved name keeps the first sorted
		// activity.
		initDialog.loadCalorieTable();
		initDialog.populateActivities();
		
		// set units selection based on user pref
		if (initDialog.userProfile.userPrefs.unknownMarks.equals("Y"))
			initDialog.unitsBox.setSelectedItem("Metric");
		else
			initDialog.unitsBox.setSelectedItem("English");
		
		// A preference flag equal to Y selects Metric and any other value selects English; this
		// call then sets the enabled state and colours of both weight fields to match that
		// selection, whatever the units listener did.
		initDialog.updateUnitFields();
		
		// if we have a saved entry, then initialize values
		if (initDialog.savedEntry != null) {
			// Only the duration comes back from a saved entry; weight and result start empty, so
			// the user must enter a weight again before Calculate succeeds.
			initDialog.hoursField.setText(initDialog.savedEntry.getHours());
			initDialog.minutesField.setText(initDialog.savedEntry.getMinutes());
			initDialog.secondsField.setText(initDialog.savedEntry.getSeconds());
		}
		
		// set activity selection based on saved activity if available
		if (!initDialog.userProfile.userPrefs.comboBar.equals(""))
			initDialog.activityBox.setSelectedItem(initDialog.userProfile.userPrefs.comboBar);
	}
	
	/**
	 * Copies every table key into a vector, sorts it with the owner window's helper and installs
	 * it as the activity list; the sort is needed because Hashtable enumeration order is
	 * arbitrary. An empty table gives an empty list, so getSelectedItem returns null and calculate
	 * shows no result.
	 */
	private void populateActivities() {
		Vector sortedList = new Vector(activityCapacity);
		
		// get values for drop down
		Enumeration e = caloriesTable.keys();
		while (e.hasMoreElements())
			sortedList.add(e.nextElement());
	
		// sort the values and assign to combo box	
		MainWindow2.sortVector(sortedList);
		// A new model replaces any earlier one, and DefaultComboBoxModel built from a non-empty
		// vector starts with its first element selected.
		activityBox.setModel(new DefaultComboBoxModel(sortedList));
	}

	/**
	 * Enables exactly one weight field to match the units choice and colours both from the owner's
	 * theme. Any selection other than English, which here can only be Metric, takes the metric
	 * branch; the disabled field keeps its text, and calculate ignores it.
	 */
	final void updateUnitFields() {
		CaloriesBurnedDialog dialog = this;
		ColorTheme t = owner.colorTheme;
		 Color enabledColor = t.enabledFieldColor;
		 Color disabledColor = t.disabledFieldColor;
		
		// if units menu is set to English, then disable metric field, and change background colors
		if (((String) unitsBox.getSelectedItem()).compareTo("English") == 0) { // english units
			dialog.poundsField.setEnabled(true);
			dialog.kilogramsField.setEnabled(false);
			dialog.poundsField.setBackground(enabledColor);
			dialog.kilogramsField.setBackground(disabledColor);
		} else { // metric units
			dialog.poundsField.setEnabled(false);
			dialog.kilogramsField.setEnabled(true);
			dialog.poundsField.setBackground(disabledColor);
			dialog.kilogramsField.setBackground(enabledColor);
		}
	}
	
	/**
	 * Reads the bundled resource line by line into a new caloriesTable. Each kept line has the
	 * form name~number: the first token becomes the key and the second, passed through
	 * parseIntOrZero, becomes the value. An IOException ends the loading and keeps the lines
	 * already read.
	 */
	private void loadCalorieTable() {
		caloriesTable = new Hashtable(activityCapacity);
		
		try {
			Class cl = CaloriesBurnedDialog.class;
			// The leading slash makes the path absolute on the classpath rather than relative to
			// this class's package.
			InputStream is = cl.getResourceAsStream("/data/calorieCalculator/caloriesBurnedTable.txt");
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line, activity;
			int caloriesPerHour;
			StringTokenizer star;
			
			// read through entire file
			while ((line = br.readLine()) != null) {
				// Lines that start with two dashes count as comments, and lines of length 0 or 1
				// count as blank; every other line is expected to hold the tilde separator.
				if (! line.startsWith("--") && line.length() > 1) { // skip blank lines or comments
					star = new StringTokenizer(line, "~");
					activity = star.nextToken();
					caloriesPerHour = NumberUtil.parseIntOrZero(star.nextToken());
					
					// The int is autoboxed to Integer, which calculate relies on when it casts the
					// value back; a repeated activity name keeps only the value from its last
					// line.
					caloriesTable.put(activity,caloriesPerHour);
				}
			}
			
			br.close();
		} catch (MalformedURLException mue) {
		} catch (FileNotFoundException fnfe) {
		} catch (IOException ioe) {
		}
	}

	/**
	 * selectAll highlights the field's whole content when it gains focus; the method casts the
	 * event source, so it suits only focus events that come from text fields.
	 */
	static void selectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).selectAll();
	}

	/**
	 * select(0, 0) collapses the selection to the start, removing the highlight left by
	 * selectFieldText; like that helper, it assumes the source is a text field.
	 */
	static void clearFieldSelection(FocusEvent event) {
		((JTextField) event.getComponent()).select(0, 0);
	}

	/**
	 * Converts the weight to pounds, joins the three time fields into an H:M:S string for the time
	 * parser, and shows a message dialog for a missing weight or a duration under one second;
	 * otherwise it writes the scaled table value into the result field. Worked case: 65 kg is
	 * 143.3003 lb, and with a table value of 600 and 0:30:00 (1800 s) the result is 143.3003 / 130
	 * * 600 * 0.5 = 330.69.
	 */
	static void calculate(CaloriesBurnedDialog dialog) {
		String weightText;
		double weightInPounds;
		
		// convert weight to pounds if metric units are selected
		if (((String) dialog.unitsBox.getSelectedItem()).equals("Metric"))
			weightInPounds = NumberUtil.parseDoubleOrZero(weightText = dialog.kilogramsField.getText()) * dialog.poundsPerKilogram;
		else
			weightInPounds = NumberUtil.parseDoubleOrZero(weightText = dialog.poundsField.getText());
		
		// Empty fields are still joined with colons, so hours 1 with the rest blank gives 1::, and
		// the time parser decides what blanks mean; the check below only requires at least one
		// second in total.
		double totalSeconds = DateTimeUtil.parseTimeSeconds(dialog.hoursField.getText() + ":" + dialog.minutesField.getText() + ":" + dialog.secondsField.getText(), "");
		
		// The check tests the raw text of the active weight field, so it catches an empty field
		// but lets through text such as 0, which then gives zero calories.
		if (weightText.equals("")) {
			new ConfirmationDialog(dialog.owner, "Message", false,
					"<html><b>Cannot perform calculation.  Must enter a value for weight.</b></html>").setVisible(true);
			return;
		}
		if (totalSeconds < 1.0) {
			new ConfirmationDialog(dialog.owner, "Message", false,
					"<html><b>Cannot perform calculation.  Must enter a value for time.</b></html>").setVisible(true);
			return;
		}
		
		String activity;
		// The activity is stored in the shared preferences before the result is computed, so the
		// constructor selects it next time; a null selection, possible only with an empty list,
		// skips both steps.
		if ((activity = (String) dialog.activityBox.getSelectedItem()) != null) {
			dialog.userProfile.userPrefs.comboBar = activity;
			// table values are calories per hour at the reference weight
			double calories = weightInPounds / dialog.referenceWeight * ((Integer) dialog.caloriesTable.get(activity)).doubleValue() * (totalSeconds / dialog.secondsPerHour);
			dialog.caloriesField.setText(NumberUtil.formatDecimals(calories, 2));
		}
	}

	/**
	 * Empties every input and the result but leaves the units choice, the activity and the saved
	 * entry alone; calculate then refuses to run until a weight is entered again.
	 */
	static void clearFields(CaloriesBurnedDialog dialog) {
		dialog.poundsField.setText("");
		dialog.kilogramsField.setText("");
		dialog.hoursField.setText("");
		dialog.minutesField.setText("");
		dialog.secondsField.setText("");
		dialog.caloriesField.setText("");
	}

	/**
	 * Copies the result text into the caller's entry, then hides and releases the dialog. It can
	 * only be reached through the apply button, which the constructor enables only when the entry
	 * is non-null.
	 */
	static void applyAndClose(CaloriesBurnedDialog dialog) {
		dialog.savedEntry.setCalories(dialog.caloriesField.getText());
		dialog.setVisible(false);
		dialog.dispose();
	}

}
