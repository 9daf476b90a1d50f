/*
 * A non-modal dialog lets the user pick a route and type any two of distance, total time and pace,
 * works out the third value plus speed, and copies the results into a CardioWorkoutForm. The
 * constructor builds and themes the widget tree, fills the route list from the Database, preloads
 * every field from an InputRecord, and centres itself over the main frame. The static methods take
 * the dialog as an argument and work only through its package-visible fields, so a helper object
 * that holds a dialog reference can call them. These text fields are the only state the static
 * methods share: calculate reads and rewrites them, clearFields blanks them, and applyAndClose
 * copies their current text out as it stands, so speed reaches the form only if a calculation
 * filled it first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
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
import javax.swing.border.TitledBorder;

public final class PaceInputWizard extends JDialog {
	
	private JButton applyButton;
	private JButton calculateButton;
	private JButton clearButton;
	
	/**
	 * Package-private so the static methods, and other classes in this package that hold the
	 * dialog, can read the selected route name.
	 */
	JComboBox routeCombo;
	
	private JPanel routePanel;
	JTextField distanceField;
	private JPanel inputPanel;
	private JPanel buttonSpacer1;
	private JPanel buttonSpacer2;
	private JLabel introLabel;
	private JPanel introPanel;
	private JLabel timeColonLabel1;
	private JLabel timeColonLabel2;
	
	private JLabel distanceLabel;
	private JLabel timeLabel;
	private JLabel paceLabel;
	private JLabel speedLabel;
	private JLabel paceColonLabel1;
	private JLabel paceColonLabel2;
	private JPanel mainPanel;
	private JPanel timePanel;
	private JPanel distancePanel;
	private JPanel speedPanel;
	private JPanel pacePanel;
	private JPanel buttonRowPanel;
	private JPanel distanceLabelPanel;
	private JPanel timeLabelPanel;
	private JPanel paceLabelPanel;
	private JPanel speedLabelPanel;
	private JPanel buttonsPanel;
	private JPanel timeFieldsPanel;
	private JPanel paceFieldsPanel;

	/**
	 * Pace and time are each split into three two-character hour, minute and second fields;
	 * calculate joins each triple into a total in seconds and splits the result back.
	 */
	JTextField paceHoursField;
	JTextField paceMinutesField;
	JTextField paceSecondsField;
	/**
	 * Read-only output that only calculate fills and clearFields blanks; applyAndClose forwards
	 * whatever text it holds.
	 */
	JTextField speedField;
	JTextField timeHoursField;
	JTextField timeMinutesField;
	JTextField timeSecondsField;
	
	/**
	 * Multiplies the distance when applyAndClose builds the scaled distance, which is then rounded
	 * to an int, e.g. 3.5 becomes 7000 and 5.25 becomes 10500.
	 */
	private final double scaleFactor=2000.0 ;
	
	/**
	 * The three references come from the constructor: mainWindow supplies theme colours and owns
	 * the calculation-error dialog, dataStore supplies the route list and route lookups, and
	 * resultForm receives the applied values.
	 */
	MainWindow2 mainWindow=null;
	Database dataStore=null;
    CardioWorkoutForm resultForm=null;
    
    private NumberUtil converter=null;
  
    private  boolean modified = false;
    
    /**
     * Active route names from the database, with a single-space entry inserted at index 0 so the
     * combo always has a blank first choice.
     */
    private Vector routeNames=null;

	/**
	 * Passing false to the JDialog constructor makes the dialog non-modal, so the owner frame
	 * stays usable while it is open. currentRecord must be non-null because every field is read
	 * from it, and mainFrame must expose a colour theme and bounds.
	 */
	public PaceInputWizard(MainWindow2 mainFrame, Database database, CardioWorkoutForm calcForm, InputRecord currentRecord) {
		//set frames
		super(mainFrame.frameRef, false);
        mainWindow = mainFrame;
        dataStore = database;
        resultForm = calcForm;
        modified=false;
        converter=new NumberUtil();
        
		//set up window contents
		mainPanel = new JPanel();
		introPanel = new JPanel();
		introLabel = new JLabel();
		routePanel = new JPanel();
		routeCombo = new JComboBox();
		inputPanel = new JPanel();
		distancePanel = new JPanel();
		distanceLabelPanel = new JPanel();
		distanceLabel = new JLabel();
		distanceField = new JTextField();
		timePanel = new JPanel();
		timeLabelPanel = new JPanel();
		timeLabel = new JLabel();
		timeFieldsPanel = new JPanel();
		timeHoursField = new JTextField();
		timeColonLabel1 = new JLabel();
		timeMinutesField = new JTextField();
		timeColonLabel2 = new JLabel();
		timeSecondsField = new JTextField();
		pacePanel = new JPanel();
		paceLabelPanel = new JPanel();
		paceLabel = new JLabel();
		paceFieldsPanel = new JPanel();
		paceHoursField = new JTextField();
		paceColonLabel1 = new JLabel();
		paceMinutesField = new JTextField();
		paceColonLabel2 = new JLabel();
		paceSecondsField = new JTextField();
		speedPanel = new JPanel();
		speedLabelPanel = new JPanel();
		speedLabel = new JLabel();
		speedField = new JTextField();
		buttonRowPanel = new JPanel();
		buttonsPanel = new JPanel();
		calculateButton = new JButton();
		buttonSpacer1 = new JPanel();
		clearButton = new JButton();
		buttonSpacer2 = new JPanel();
		applyButton = new JButton();

		
	
		// Closing from the title bar disposes the dialog without applying anything; only the Apply
		// & Close path writes to the result form.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Input Wizard");
		// These fixed colours only matter until after pack, when every panel, label and button is
		// recoloured from the main window's theme.
		setBackground(new Color(143, 186, 228));
		mainPanel.setBackground(new Color(143, 186, 228));
		mainPanel.setFont(new Font("Dialog", 0, 11));
		// Setting minimum, maximum and preferred size to the same value pins this panel's size,
		// because BoxLayout respects all three when it stacks children.
		mainPanel.setMaximumSize(new Dimension(350, 125));
		mainPanel.setMinimumSize(new Dimension(350, 125));
		mainPanel.setPreferredSize(new Dimension(350, 125));
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		introPanel.setBackground(new Color(143, 186, 228));
		introPanel.setFont(new Font("Dialog", 0, 11));
		introPanel.setMaximumSize(new Dimension(350, 40));
		introPanel.setMinimumSize(new Dimension(350, 40));
		introPanel.setPreferredSize(new Dimension(350, 40));
		introPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		introLabel.setBackground(new Color(143, 186, 228));
		introLabel.setFont(new Font("Lucida Grande", 0, 11));
		introLabel.setText(
		              "<html><body>Use this tool to enter or modify distance, time, pace, speed and<br> routes on the form below.&nbsp; When finished, select <b>Apply</b>.</body></html>\n");
		introLabel.setVerticalAlignment(SwingConstants.TOP);
		introLabel.setMaximumSize(new Dimension(350, 40));
		introLabel.setMinimumSize(new Dimension(350, 40));
		introLabel.setPreferredSize(new Dimension(350, 40));
		introPanel.add(introLabel);

		mainPanel.add(introPanel);

		routePanel.setBackground(new Color(143, 186, 228));
		// The numbered titled borders mark the order the user is meant to follow: pick a route
		// first, then enter the values.
		routePanel.setBorder(BorderFactory.createTitledBorder(null, "1. Select Course/Route:",
		                                                      TitledBorder.DEFAULT_JUSTIFICATION,
		                                                      TitledBorder.DEFAULT_POSITION,
		                                                      new Font("Lucida Grande", 1, 11)));
		routePanel.setFont(new Font("Dialog", 0, 11));
		routePanel.setMaximumSize(new Dimension(350, 50));
		routePanel.setMinimumSize(new Dimension(350, 50));
		routePanel.setPreferredSize(new Dimension(350, 50));
		routePanel.setLayout(new BoxLayout(routePanel, BoxLayout.LINE_AXIS));

		routeCombo.setFont(new Font("Lucida Grande", 0, 11));
		routeCombo.setMaximumSize(new Dimension(32767, 29));
		routeCombo.setMinimumSize(new Dimension(10, 29));
		routeCombo.setPreferredSize(new Dimension(75, 29));
		// Choosing a route fires this listener, which is given the dialog so it can reach the
		// route combo, the data store and the distance field.
		routeCombo.addActionListener(new  ListActionHandlerX(this));
		routePanel.add(routeCombo);

		mainPanel.add(routePanel);

		inputPanel.setBackground(new Color(143, 186, 228));
		inputPanel.setBorder(BorderFactory.createTitledBorder(null,
		                                                      "2. Enter Distance, Time or Pace (Any Two):",
		                                                      TitledBorder.DEFAULT_JUSTIFICATION,
		                                                      TitledBorder.DEFAULT_POSITION,
		                                                      new Font("Lucida Grande", 1, 11)));
		inputPanel.setFont(new Font("Dialog", 0, 11));
		inputPanel.setMaximumSize(new Dimension(350, 70));
		inputPanel.setMinimumSize(new Dimension(350, 70));
		inputPanel.setPreferredSize(new Dimension(350, 70));
		inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

		distancePanel.setBackground(new Color(143, 186, 228));
		distancePanel.setFont(new Font("Dialog", 0, 11));
		distancePanel.setMaximumSize(new Dimension(60, 40));
		distancePanel.setMinimumSize(new Dimension(60, 40));
		distancePanel.setPreferredSize(new Dimension(60, 40));
		distancePanel.setLayout(new BoxLayout(distancePanel, BoxLayout.Y_AXIS));

		distanceLabelPanel.setBackground(new Color(143, 186, 228));
		distanceLabelPanel.setFont(new Font("Dialog", 0, 11));
		distanceLabelPanel.setMaximumSize(new Dimension(53, 16));
		distanceLabelPanel.setMinimumSize(new Dimension(53, 16));
		distanceLabelPanel.setPreferredSize(new Dimension(53, 16));
		distanceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		distanceLabel.setBackground(new Color(143, 186, 228));
		distanceLabel.setFont(new Font("Lucida Grande", 0, 11));
		distanceLabel.setText("Distance:");
		distanceLabel.setMaximumSize(new Dimension(75, 16));
		distanceLabel.setMinimumSize(new Dimension(75, 16));
		distanceLabel.setPreferredSize(new Dimension(75, 16));
		distanceLabelPanel.add(distanceLabel);

		distancePanel.add(distanceLabelPanel);

		distanceField.setColumns(6);
		// The custom Document filters what can be typed into the field, while the InputVerifier is
		// consulted by Swing before focus may leave it; if verify fails, focus stays in the field.
		distanceField.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
		distanceField.setFont(new Font("Lucida Grande", 0, 11));
		distanceField.setInputVerifier(new DecimalRangeVerifier(0.0, 999999.0, 6, 2));
		distanceField.setMaximumSize(new Dimension(55, 21));
		distanceField.setMinimumSize(new Dimension(55, 21));
		// The focus listener receives the dialog; the field-selection helpers below act on the
		// focused component.
		distanceField.addFocusListener(new TextFieldFocusHandler(this));
		distancePanel.add(distanceField);

		inputPanel.add(distancePanel);

		timePanel.setBackground(new Color(143, 186, 228));
		timePanel.setFont(new Font("Dialog", 0, 11));
		timePanel.setMaximumSize(new Dimension(95, 40));
		timePanel.setMinimumSize(new Dimension(95, 40));
		timePanel.setPreferredSize(new Dimension(95, 40));
		timePanel.setLayout(new BoxLayout(timePanel, BoxLayout.Y_AXIS));

		timeLabelPanel.setBackground(new Color(143, 186, 228));
		timeLabelPanel.setFont(new Font("Dialog", 0, 11));
		timeLabelPanel.setMaximumSize(new Dimension(80, 16));
		timeLabelPanel.setMinimumSize(new Dimension(80, 16));
		timeLabelPanel.setPreferredSize(new Dimension(80, 16));
		timeLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		timeLabel.setBackground(new Color(143, 186, 228));
		timeLabel.setFont(new Font("Lucida Grande", 0, 11));
		timeLabel.setText("Time (H:M:S):");
		timeLabel.setToolTipText("Time in format hours:minutes:seconds");
		timeLabel.setMaximumSize(new Dimension(75, 16));
		timeLabel.setMinimumSize(new Dimension(75, 16));
		timeLabel.setPreferredSize(new Dimension(75, 16));
		timeLabelPanel.add(timeLabel);

		timePanel.add(timeLabelPanel);

		timeFieldsPanel.setBackground(new Color(143, 186, 228));
		timeFieldsPanel.setFont(new Font("Dialog", 0, 11));
		timeFieldsPanel.setMaximumSize(new Dimension(95, 21));
		timeFieldsPanel.setMinimumSize(new Dimension(95, 21));
		timeFieldsPanel.setPreferredSize(new Dimension(95, 21));
		timeFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// The time and pace fields all share the same document setup, but each gets its own
		// focus-handler class, every one constructed with this dialog.
		timeHoursField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		timeHoursField.setFont(new Font("Lucida Grande", 0, 11));
		timeHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
		timeHoursField.setMaximumSize(new Dimension(29, 21));
		timeHoursField.setMinimumSize(new Dimension(29, 21));
		timeHoursField.setPreferredSize(new Dimension(29, 21));
		timeHoursField.addFocusListener(new ComboFocusHandler(this));
		timeFieldsPanel.add(timeHoursField);

		timeColonLabel1.setBackground(new Color(143, 186, 228));
		timeColonLabel1.setFont(new Font("Dialog", 0, 11));
		timeColonLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		timeColonLabel1.setText(":");
		timeColonLabel1.setMaximumSize(new Dimension(3, 21));
		timeColonLabel1.setMinimumSize(new Dimension(3, 21));
		timeColonLabel1.setPreferredSize(new Dimension(3, 21));
		timeFieldsPanel.add(timeColonLabel1);

		timeMinutesField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		timeMinutesField.setFont(new Font("Lucida Grande", 0, 11));
		timeMinutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		timeMinutesField.setMaximumSize(new Dimension(29, 21));
		timeMinutesField.setMinimumSize(new Dimension(29, 21));
		timeMinutesField.setPreferredSize(new Dimension(29, 21));
		timeMinutesField.addFocusListener(new ListFocusHandler(this));
		timeFieldsPanel.add(timeMinutesField);

		timeColonLabel2.setBackground(new Color(143, 186, 228));
		timeColonLabel2.setFont(new Font("Dialog", 0, 11));
		timeColonLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		timeColonLabel2.setText(":");
		timeColonLabel2.setMaximumSize(new Dimension(3, 21));
		timeColonLabel2.setMinimumSize(new Dimension(3, 21));
		timeColonLabel2.setPreferredSize(new Dimension(3, 21));
		timeFieldsPanel.add(timeColonLabel2);

		timeSecondsField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		timeSecondsField.setFont(new Font("Lucida Grande", 0, 11));
		timeSecondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		timeSecondsField.setMaximumSize(new Dimension(29, 21));
		timeSecondsField.setMinimumSize(new Dimension(29, 21));
		timeSecondsField.setPreferredSize(new Dimension(29, 21));
		timeSecondsField.addFocusListener(new TableFocusHandler(this));
		timeFieldsPanel.add(timeSecondsField);

		timePanel.add(timeFieldsPanel);

		inputPanel.add(timePanel);

		pacePanel.setBackground(new Color(143, 186, 228));
		pacePanel.setFont(new Font("Dialog", 0, 11));
		pacePanel.setMaximumSize(new Dimension(95, 40));
		pacePanel.setMinimumSize(new Dimension(95, 40));
		pacePanel.setPreferredSize(new Dimension(95, 40));
		pacePanel.setLayout(new BoxLayout(pacePanel, BoxLayout.Y_AXIS));

		paceLabelPanel.setBackground(new Color(143, 186, 228));
		paceLabelPanel.setFont(new Font("Dialog", 0, 11));
		paceLabelPanel.setMaximumSize(new Dimension(80, 16));
		paceLabelPanel.setMinimumSize(new Dimension(80, 16));
		paceLabelPanel.setPreferredSize(new Dimension(80, 16));
		paceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		paceLabel.setBackground(new Color(143, 186, 228));
		paceLabel.setFont(new Font("Lucida Grande", 0, 11));
		paceLabel.setText("Pace (H:M:S):");
		paceLabel.setMaximumSize(new Dimension(75, 16));
		paceLabel.setMinimumSize(new Dimension(75, 16));
		paceLabel.setPreferredSize(new Dimension(75, 16));
		paceLabelPanel.add(paceLabel);

		pacePanel.add(paceLabelPanel);

		paceFieldsPanel.setBackground(new Color(143, 186, 228));
		paceFieldsPanel.setFont(new Font("Dialog", 0, 11));
		paceFieldsPanel.setMaximumSize(new Dimension(95, 21));
		paceFieldsPanel.setMinimumSize(new Dimension(95, 21));
		paceFieldsPanel.setPreferredSize(new Dimension(95, 21));
		paceFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		paceHoursField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		paceHoursField.setFont(new Font("Lucida Grande", 0, 11));
		paceHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
		paceHoursField.setMaximumSize(new Dimension(29, 21));
		paceHoursField.setMinimumSize(new Dimension(29, 21));
		paceHoursField.setPreferredSize(new Dimension(29, 21));
		paceHoursField.addFocusListener(new SpinnerFocusHandler(this));
		paceFieldsPanel.add(paceHoursField);

		paceColonLabel1.setBackground(new Color(143, 186, 228));
		paceColonLabel1.setFont(new Font("Dialog", 0, 11));
		paceColonLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		paceColonLabel1.setText(":");
		paceColonLabel1.setMaximumSize(new Dimension(3, 21));
		paceColonLabel1.setMinimumSize(new Dimension(3, 21));
		paceColonLabel1.setPreferredSize(new Dimension(3, 21));
		paceFieldsPanel.add(paceColonLabel1);

		paceMinutesField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		paceMinutesField.setFont(new Font("Lucida Grande", 0, 11));
		paceMinutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		paceMinutesField.setMaximumSize(new Dimension(29, 21));
		paceMinutesField.setMinimumSize(new Dimension(29, 21));
		paceMinutesField.setPreferredSize(new Dimension(29, 21));
		paceMinutesField.addFocusListener(new CheckFocusHandler(this));
		paceFieldsPanel.add(paceMinutesField);

		paceColonLabel2.setBackground(new Color(143, 186, 228));
		paceColonLabel2.setFont(new Font("Dialog", 0, 11));
		paceColonLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		paceColonLabel2.setText(":");
		paceColonLabel2.setMaximumSize(new Dimension(3, 21));
		paceColonLabel2.setMinimumSize(new Dimension(3, 21));
		paceColonLabel2.setPreferredSize(new Dimension(3, 21));
		paceFieldsPanel.add(paceColonLabel2);

		paceSecondsField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
		paceSecondsField.setFont(new Font("Lucida Grande", 0, 11));
		paceSecondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		paceSecondsField.setMaximumSize(new Dimension(29, 21));
		paceSecondsField.setMinimumSize(new Dimension(29, 21));
		paceSecondsField.setPreferredSize(new Dimension(29, 21));
		paceSecondsField.addFocusListener(new TreeFocusHandler(this));
		paceFieldsPanel.add(paceSecondsField);

		pacePanel.add(paceFieldsPanel);

		inputPanel.add(pacePanel);

		speedPanel.setBackground(new Color(143, 186, 228));
		speedPanel.setFont(new Font("Dialog", 0, 11));
		speedPanel.setMaximumSize(new Dimension(60, 40));
		speedPanel.setMinimumSize(new Dimension(60, 40));
		speedPanel.setPreferredSize(new Dimension(60, 40));
		speedPanel.setLayout(new BoxLayout(speedPanel, BoxLayout.Y_AXIS));

		speedLabelPanel.setBackground(new Color(143, 186, 228));
		speedLabelPanel.setFont(new Font("Dialog", 0, 11));
		speedLabelPanel.setMaximumSize(new Dimension(53, 16));
		speedLabelPanel.setMinimumSize(new Dimension(53, 16));
		speedLabelPanel.setPreferredSize(new Dimension(53, 16));
		speedLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		speedLabel.setBackground(new Color(143, 186, 228));
		speedLabel.setFont(new Font("Lucida Grande", 0, 11));
		speedLabel.setText("Speed:");
		speedLabel.setMaximumSize(new Dimension(75, 16));
		speedLabel.setMinimumSize(new Dimension(75, 16));
		speedLabel.setPreferredSize(new Dimension(75, 16));
		speedLabelPanel.add(speedLabel);

		speedPanel.add(speedLabelPanel);

		// Not editable and painted like the background, so it reads as a result label and not as
		// an input.
		speedField.setBackground(new Color(143, 186, 228));
		speedField.setEditable(false);
		speedField.setFont(new Font("Lucida Grande", 0, 11));
		speedField.setMaximumSize(new Dimension(55, 21));
		speedField.setMinimumSize(new Dimension(55, 21));
		speedField.setPreferredSize(new Dimension(55, 21));
		speedPanel.add(speedField);

		inputPanel.add(speedPanel);

		mainPanel.add(inputPanel);

		buttonRowPanel.setBackground(new Color(143, 186, 228));
		buttonRowPanel.setFont(new Font("Dialog", 0, 11));
		buttonRowPanel.setMinimumSize(new Dimension(350, 40));
		buttonRowPanel.setPreferredSize(new Dimension(350, 40));
		buttonRowPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));
		
		buttonsPanel.setBackground(new Color(143, 186, 228));
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));

		calculateButton.setBackground(new Color(143, 186, 228));
		calculateButton.setText("Calculate");
		calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
		calculateButton.setMaximumSize(new Dimension(105, 29));
		calculateButton.setMinimumSize(new Dimension(105, 29));
		calculateButton.setPreferredSize(new Dimension(105, 29));
		// Calculate, Clear and Apply each get their own listener object constructed with the
		// dialog, mirroring the calculate, clearFields and applyAndClose methods below.
		calculateButton.addActionListener(new ActionRelay(this));
		buttonsPanel.add(calculateButton);

		buttonSpacer1.setBackground(new Color(143, 186, 228));
		buttonSpacer1.setFont(new Font("Dialog", 0, 11));
		buttonSpacer1.setMaximumSize(new Dimension(10, 10));
		buttonsPanel.add(buttonSpacer1);

		clearButton.setBackground(new Color(143, 186, 228));
		clearButton.setText("Clear");
		clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
		clearButton.setMaximumSize(new Dimension(80, 29));
		clearButton.setMinimumSize(new Dimension(80, 29));
		clearButton.setPreferredSize(new Dimension(80, 29));
		clearButton.addActionListener(new ListActionHandlerY(this));
		buttonsPanel.add(clearButton);

		buttonSpacer2.setBackground(new Color(143, 186, 228));
		buttonSpacer2.setFont(new Font("Dialog", 0, 11));
		buttonSpacer2.setMaximumSize(new Dimension(10, 10));
		buttonsPanel.add(buttonSpacer2);

		applyButton.setBackground(new Color(143, 186, 228));
		applyButton.setText("Apply & Close");
		applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		applyButton.setMaximumSize(new Dimension(135, 29));
		applyButton.setMinimumSize(new Dimension(135, 29));
		applyButton.setPreferredSize(new Dimension(135, 29));
		applyButton.addActionListener(new ListActionHandlerZ(this));
		buttonsPanel.add(applyButton);

		buttonRowPanel.add(buttonsPanel);

		mainPanel.add(buttonRowPanel);

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		// pack sizes the window from the preferred sizes above; the explicit setBounds at the end
		// of the constructor then overrides that size.
		pack();
		
		// Theme colours replace the hard-coded blue: buttons take the theme's button colour, and
		// every other component takes the window colour, including the read-only speed field.
		Color windowColor=mainWindow.colorTheme.backgroundColor;
		Color buttonColor=mainWindow.colorTheme.buttonColor;
		this.setBackground(windowColor);
        mainPanel.setBackground(windowColor);
        introPanel.setBackground(windowColor);
        introLabel.setBackground(windowColor);
        routePanel.setBackground(windowColor);
        inputPanel.setBackground(windowColor);
        distancePanel.setBackground(windowColor);
        distanceLabelPanel.setBackground(windowColor);
        distanceLabel.setBackground(windowColor);
        timePanel.setBackground(windowColor);
        timeLabelPanel.setBackground(windowColor);
        timeLabel.setBackground(windowColor);
        timeFieldsPanel.setBackground(windowColor);
        timeColonLabel1.setBackground(windowColor);        
        timeColonLabel2.setBackground(windowColor);
        pacePanel.setBackground(windowColor);
        paceLabelPanel.setBackground(windowColor);
        paceLabel.setBackground(windowColor);
        paceFieldsPanel.setBackground(windowColor);
        paceColonLabel1.setBackground(windowColor);
        paceColonLabel2.setBackground(windowColor);
        speedPanel.setBackground(windowColor);
        speedLabelPanel.setBackground(windowColor);
        speedLabel.setBackground(windowColor);
        speedField.setBackground(windowColor);
        buttonRowPanel.setBackground(windowColor);
        buttonsPanel.setBackground(windowColor);
        calculateButton.setBackground(buttonColor);
        buttonSpacer1.setBackground(windowColor);
        clearButton.setBackground(buttonColor);
        buttonSpacer2.setBackground(windowColor);
        applyButton.setBackground(buttonColor);
        
		
        //configure window
        routeNames=dataStore.routes.listActiveNames();
        routeNames.insertElementAt(" ", 0);	    
        routeCombo.setModel(new DefaultComboBoxModel(routeNames));
      	InputRecord currentInputs=currentRecord;
       	// Text is set after each field gets its custom Document, so the preloaded values pass
       	// through the same input filtering as typed text.
       	distanceField.setText(currentInputs.distance);
       	timeHoursField.setText(currentInputs.timeHours);
       	timeMinutesField.setText(currentInputs.timeMinutes);
       	timeSecondsField.setText(currentInputs.timeSeconds);
       	paceHoursField.setText(currentInputs.paceHours);
       	paceMinutesField.setText(currentInputs.paceMinutes);
       	paceSecondsField.setText(currentInputs.paceSeconds);
       
       	// On a non-editable JComboBox, setSelectedItem only changes the selection when the item is
       	// in the list; an unknown or blank route leaves the current selection in place. A change
       	// of selection fires the route listener added earlier.
       	routeCombo.setSelectedItem(currentInputs.route);
        
        // Centres a fixed 377 by 259 window on the main frame, using integer halves: a frame at
        // x=100, width=800 gives x = 100 + 400 - 188 = 312, and y=50, height=600 gives y = 50 +
        // 300 - 129 = 221. smallerA is 0, so it adds neither offset nor size.
        Rectangle rectA=mainFrame.getBounds();
		int widthA=377;
		int heightA=259;
		int smallerA=0;
		setBounds(rectA.x+rectA.width/2-widthA/2-smallerA,rectA.y+rectA.height/2-heightA/2-smallerA,widthA+smallerA*2,heightA+smallerA*2);	
	}

	// copies the distance of the selected route into the distance field
	static void updateDistanceFromRoute(PaceInputWizard wizard) {
		String selectedItem;
		RouteRecord route;
		// Nothing changes when no item is selected or the name is not found in the route store;
		// otherwise the route record's description text is written into the distance field.
		if ((selectedItem = (String) wizard.routeCombo.getSelectedItem()) != null && (route = wizard.dataStore.routes.findByName(selectedItem)) != null) {
			wizard.distanceField.setText(route.description);
		}
	}

	/**
	 * Casts the event source to JTextField, so it must only receive events from text fields;
	 * anything else throws ClassCastException. Selecting all lets a new typed value replace the
	 * old one.
	 */
	static void selectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).selectAll();
	}

	/**
	 * Collapses the selection to an empty range at the start of the text, clearing any highlight
	 * left from selectFieldText.
	 */
	static void deselectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).select(0, 0);
	}

	/**
	 * Blank or unparseable fields count as zero, and a value counts as missing when it is zero.
	 * With two or more missing, a message dialog opens and no field changes. Otherwise the one
	 * missing value is derived, with pace in seconds per distance unit, e.g. distance 10 and time
	 * 0:50:00 (3000 s) give pace 300 s, shown as 00:05:00, and speed 3600 / 3000 * 10 = 12.00.
	 */
	static void calculate(PaceInputWizard wizard) {
		int zeroCount = 0;
		double distance = NumberUtil.parseDoubleOrZero(wizard.distanceField.getText());
		// Each triple becomes a total in seconds, e.g. 1:02:03 is 3600 + 120 + 3 = 3723.
		double totalTime = (double) (NumberUtil.parseIntOrZero(wizard.timeHoursField.getText()) * 3600) + NumberUtil.parseIntOrZero(wizard.timeMinutesField.getText()) * 60 + NumberUtil.parseIntOrZero(wizard.timeSecondsField.getText());
		double totalPace = (double) (NumberUtil.parseIntOrZero(wizard.paceHoursField.getText()) * 3600) + NumberUtil.parseIntOrZero(wizard.paceMinutesField.getText()) * 60 + NumberUtil.parseIntOrZero(wizard.paceSecondsField.getText());
		if (distance == 0.0) {
			zeroCount++;
		}
		if (totalTime == 0.0) {
			zeroCount++;
		}
		if (totalPace == 0.0) {
			zeroCount++;
		}
		// The check needs at least two non-zero values, so every division below has a non-zero
		// divisor: pace when distance is derived, and distance otherwise.
		if (zeroCount > 1) {
			new ConfirmationDialog(wizard.mainWindow, "Message", false,
					"<html><b>Cannot perform calculation -- must enter two non-zero values for Distance, Time, and Pace fields.</b></html>")
					.setVisible(true);
			return;
		}
		// derive the missing value from the other two
		if (distance == 0.0) {
			distance = totalTime / totalPace;
		} else if (totalTime == 0.0) {
			totalTime = totalPace * distance;
		} else {
			totalPace = totalTime / distance;
		}
		// Speed is distance per hour. totalTime is non-zero here in every branch because it was
		// either entered or computed as the product of two non-zero values, e.g. 10 units in 3000
		// s give 12 per hour.
		double speed = 3600.0 / totalTime * distance;
		wizard.distanceField.setText(NumberUtil.formatDecimals(distance, 2));
		// Splitting truncates, so fractional seconds are dropped, not rounded: a pace of 4000/7
		// (about 571.43 s) becomes 0 h, 9 min, 31 s.
		int timeHours = (int) (totalTime / 3600.0);
		double timeRemainder = totalTime - timeHours * 3600.0;
		int timeMinutes = (int) (timeRemainder / 60.0);
		int timeSeconds = (int) (timeRemainder - timeMinutes * 60.0);
		wizard.timeHoursField.setText(NumberUtil.zeroPad(timeHours, 2));
		wizard.timeMinutesField.setText(NumberUtil.zeroPad(timeMinutes, 2));
		wizard.timeSecondsField.setText(NumberUtil.zeroPad(timeSeconds, 2));
		// The pace triple is split the same way as time, then zero-padded to two characters per
		// part before being written back.
		int paceHours = (int) (totalPace / 3600.0);
		double paceRemainder = totalPace - paceHours * 3600.0;
		int paceMinutes = (int) (paceRemainder / 60.0);
		int paceSeconds = (int) (paceRemainder - paceMinutes * 60.0);
		wizard.paceHoursField.setText(NumberUtil.zeroPad(paceHours, 2));
		wizard.paceMinutesField.setText(NumberUtil.zeroPad(paceMinutes, 2));
		wizard.paceSecondsField.setText(NumberUtil.zeroPad(paceSeconds, 2));
		wizard.speedField.setText(NumberUtil.formatDecimals(speed, 2));
	}

	/**
	 * Resets the inputs and the computed speed. Index 0 is the blank route entry inserted by the
	 * constructor, so the combo always has at least one item to select here, and the selection
	 * change fires the route listener.
	 */
	static void clearFields(PaceInputWizard wizard) {
		wizard.distanceField.setText("");
		wizard.timeHoursField.setText("");
		wizard.timeMinutesField.setText("");
		wizard.timeSecondsField.setText("");
		wizard.paceHoursField.setText("");
		wizard.paceMinutesField.setText("");
		wizard.paceSecondsField.setText("");
		wizard.speedField.setText("");
		wizard.routeCombo.setSelectedIndex(0);
	}

	// copies the entered values into the result form and closes the dialog
	static void applyAndClose(PaceInputWizard wizard) {
		CardioWorkoutForm form = wizard.resultForm;
		InputRecord record = new InputRecord();
		record.distance = wizard.distanceField.getText();
		record.timeHours = wizard.timeHoursField.getText();
		record.timeMinutes = wizard.timeMinutesField.getText();
		record.timeSeconds = wizard.timeSecondsField.getText();
		record.paceHours = wizard.paceHoursField.getText();
		record.paceMinutes = wizard.paceMinutesField.getText();
		record.paceSeconds = wizard.paceSecondsField.getText();
		record.speed = wizard.speedField.getText();
		// A null selection becomes the empty string, so the form never receives a null route.
		if ((record.route = (String) wizard.routeCombo.getSelectedItem()) == null) {
			record.route = "";
		}
		// Blank or unparseable distance text parses as zero, giving "0"; otherwise the distance is
		// multiplied by scaleFactor and rounded to the nearest int, e.g. "2.25" gives "4500".
		record.scaledDistance = Integer.toString((int) Math.round(NumberUtil.parseDoubleOrZero(wizard.distanceField.getText()) * wizard.scaleFactor));
		form.distanceField.setText(record.distance);
		form.scaledDistanceField.setText(record.scaledDistance);
		form.timeHoursField.setText(record.timeHours);
		form.timeMinutesField.setText(record.timeMinutes);
		form.timeSecondsField.setText(record.timeSeconds);
		form.paceHoursField.setText(record.paceHours);
		form.paceMinutesField.setText(record.paceMinutes);
		form.paceSecondsField.setText(record.paceSeconds);
		form.speedField.setText(record.speed);
		// The form's combo only changes when it already lists this route name; a blank or unknown
		// name leaves its selection alone.
		form.routeCombo.setSelectedItem(record.route);
		// Hiding and then disposing releases the dialog's native resources; a new wizard must be
		// built for the next use.
		wizard.setVisible(false);
		wizard.dispose();
	}

}
