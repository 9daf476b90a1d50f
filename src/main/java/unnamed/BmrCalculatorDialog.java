/*
 * Builds a dialog that estimates basal metabolic rate from age, weight, height, gender and unit
 * system, with starting values taken from a person profile. The constructor builds nested panels,
 * attaches listeners, applies the main window's colour theme, centres the dialog over that window
 * and finally calls populateFields. The listener classes share state with the dialog through its
 * package-private fields: gender changes set isMale, unit changes run updateUnitFields, which sets
 * isImperial, and calculateBmr reads both flags to choose the inputs and one of four formulas.
 * calculateBmr writes a two-decimal result into the read-only BMR field, clearFields blanks the
 * inputs and refills them from the profile, and applyAndClose passes the BMR text to the
 * ResultCallback and disposes the dialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Fields without private are read or written by the listener classes and by the static helpers
 * below, so together they form the dialog's shared state.
 */
public final class BmrCalculatorDialog extends JDialog {

	private JLabel ageLabel;
	/**
	 * Age in whole years, filled from the profile's birth date by populateFields and parsed back
	 * to a double by calculateBmr; a zero age stops the calculation.
	 */
	JTextField ageField;
	private JButton applyButton;
	/**
	 * Not editable by the user; calculateBmr and clearFields write it, and applyAndClose passes
	 * its text to the callback.
	 */
	JTextField bmrField;
	private JPanel mainPanel;
	private JPanel formPanel;
	private JButton calculateButton;
	private JButton clearButton;
	private JPanel descriptionPanel;
	/**
	 * GenderChangeListener compares the selected item with "Male", so the item strings here and
	 * that comparison must match.
	 */
	JComboBox genderBox;
	/**
	 * Metric height in centimetres: it sits beside the cm label, is enabled only when Metric is
	 * selected, and calculateBmr uses its value unconverted in metric mode.
	 */
	JTextField heightInchesField;
	private JLabel cmLabel;
	/**
	 * In English mode the height in inches is the feet item times 12 plus the inches item.
	 */
	JComboBox feetBox;
	private JLabel feetLabel;
	JComboBox inchesBox;
	private JLabel inchesLabel;
	private JLabel heightLabel;
	private JPanel calcSpacer;
	private JPanel clearSpacer;
	private JLabel descriptionLabel;
	private JPanel buttonRowPanel;
	private JPanel buttonPanel;
	private JPanel heightPanel;
	private JPanel weightPanel;
	private JPanel agePanel;
	private JPanel measurementsPanel;
	private JPanel selectPanel;
	/**
	 * Holds "English" or "Metric"; updateUnitFields treats anything other than "English" as
	 * metric.
	 */
	private JComboBox unitsBox;
	private JPanel bmrPanel;
	private JPanel bmrSpacer;
	private JLabel kgLabel;
	/**
	 * Metric weight, read by calculateBmr only when isImperial is false.
	 */
	JTextField weightKgField;
	private JLabel weightLabel;
	private JLabel poundsLabel;
	/**
	 * English weight in pounds, read by calculateBmr only when isImperial is true.
	 */
	JTextField weightLbField;

    private final double CM_PER_INCH = 2.54001;
    private final double INCHES_PER_FOOT = 12.0;

    /**
     * Supplies the owner frame, colour theme and bounds; the constructor dereferences it at once,
     * so it must not be null.
     */
    MainWindow2 mainFrame = null;
	/**
	 * May be null; populateFields then disables the apply button, because applyAndClose calls it
	 * without a check.
	 */
	ResultCallback resultCallback = null;
	/**
	 * Source of all prefilled values; populateFields dereferences it, so it must not be null.
	 */
	private PersonRecord2 profile = null;
	private NumberUtil numberUtil = null;
	/**
	 * Starts true to match "Male", the first gender item; GenderChangeListener overwrites it on
	 * each gender selection.
	 */
	boolean isMale = true;
	/**
	 * Starts true to match "English", the first unit item; updateUnitFields keeps it in step with
	 * unitsBox.
	 */
	boolean isImperial = true;

	/**
	 * Creates new form BmrCalculatorDialog
	 */
	public BmrCalculatorDialog(MainWindow2 mainFrame, boolean modal, ResultCallback resultCallback, PersonRecord2 profile) {
		// The owner is mainFrame.frameRef rather than mainFrame itself; modal is passed straight
		// through.
		super(mainFrame.frameRef, modal);

		this.mainFrame = mainFrame;
		this.resultCallback = resultCallback;
		this.profile = profile;
		numberUtil = new NumberUtil();

		// Components
		mainPanel = new JPanel();
		// All components are created before any property is set, so the setup below can refer to
		// any of them in any order.
		formPanel = new JPanel();
		descriptionPanel = new JPanel();
		descriptionLabel = new JLabel();
		selectPanel = new JPanel();
		unitsBox = new JComboBox();
		genderBox = new JComboBox();
		measurementsPanel = new JPanel();
		agePanel = new JPanel();
		ageLabel = new JLabel();
		ageField = new JTextField();
		weightPanel = new JPanel();
		weightLabel = new JLabel();
		weightLbField = new JTextField();
		poundsLabel = new JLabel();
		weightKgField = new JTextField();
		kgLabel = new JLabel();
		heightPanel = new JPanel();
		heightLabel = new JLabel();
		feetBox = new JComboBox();
		feetLabel = new JLabel();
		inchesBox = new JComboBox();
		inchesLabel = new JLabel();
		heightInchesField = new JTextField();
		cmLabel = new JLabel();
		bmrPanel = new JPanel();
		bmrField = new JTextField();
		bmrSpacer = new JPanel();
		buttonRowPanel = new JPanel();
		buttonPanel = new JPanel();
		calculateButton = new JButton();
		calcSpacer = new JPanel();
		clearButton = new JButton();
		clearSpacer = new JPanel();
		applyButton = new JButton();

		// Properties
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Basal Metabolic Rate (BMR) Calculator");
		// These hard-coded blues are replaced by theme colours after pack.
		setBackground(new java.awt.Color(143, 186, 228));
		setFont(new java.awt.Font("Lucida Grande", 0, 10));

		mainPanel.setBackground(new java.awt.Color(143, 186, 228));
		mainPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		mainPanel.setMaximumSize(new java.awt.Dimension(340, 400));
		mainPanel.setMinimumSize(new java.awt.Dimension(340, 400));
		mainPanel.setPreferredSize(new java.awt.Dimension(340, 400));

		formPanel.setBackground(new java.awt.Color(143, 186, 228));
		formPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		formPanel.setMaximumSize(new java.awt.Dimension(400, 550));
		formPanel.setMinimumSize(new java.awt.Dimension(400, 550));
		formPanel.setPreferredSize(new java.awt.Dimension(400, 550));
		// The sections stack vertically; giving each one equal minimum, preferred and maximum
		// sizes stops BoxLayout from stretching it.
		formPanel.setLayout(new javax.swing.BoxLayout(formPanel, javax.swing.BoxLayout.Y_AXIS));

		descriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
		descriptionPanel.setBorder(
			javax.swing.BorderFactory.createTitledBorder(
				null,
				"Description:",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Lucida Grande", 1, 11)
			)
		);
		descriptionPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		descriptionPanel.setMaximumSize(new java.awt.Dimension(500, 135));
		descriptionPanel.setMinimumSize(new java.awt.Dimension(500, 135));
		descriptionPanel.setPreferredSize(new java.awt.Dimension(500, 135));
		descriptionPanel.setLayout(new java.awt.BorderLayout());

		descriptionLabel.setBackground(new java.awt.Color(143, 186, 228));
		descriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		// HTML text lets the label wrap inside its fixed width.
		descriptionLabel.setText(
			"<html>" +
			"<body>" +
			"This tool accurately estimates your basal metabolic rate (BMR) using common measurements.&nbsp; " +
			"BMR is the number of calories your body burns at rest for an entire day.  This includes sleeping." +
			"&nbsp; In other words, these are the calories your body consumes for respiration, pumping blood " +
			"and maintaining body temperature.&nbsp; BMR decreases with age and is directly related to lean " +
			"body mass.&nbsp; High values mean you have more lean body mass and low values indicate more " +
			"fatty tissue. " +
			"</body>" +
			"</html>"
		);
		descriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		descriptionLabel.setMaximumSize(new java.awt.Dimension(500, 140));
		descriptionLabel.setMinimumSize(new java.awt.Dimension(500, 140));
		descriptionLabel.setPreferredSize(new java.awt.Dimension(500, 140));
		 descriptionPanel.add(descriptionLabel, java.awt.BorderLayout.CENTER);

		formPanel.add(descriptionPanel);

		selectPanel.setBackground(new java.awt.Color(143, 186, 228));
		selectPanel.setBorder(
			javax.swing.BorderFactory.createTitledBorder(
				null,
				"Select:",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Lucida Grande", 1, 11)
			)
		);
		selectPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		selectPanel.setMaximumSize(new java.awt.Dimension(500, 50));
		selectPanel.setMinimumSize(new java.awt.Dimension(500, 50));
		selectPanel.setPreferredSize(new java.awt.Dimension(500, 50));
		selectPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		unitsBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		// populateFields and updateUnitFields compare against these exact strings.
		unitsBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "English", "Metric" }));
		unitsBox.setMaximumSize(new java.awt.Dimension(90, 22));
		unitsBox.setMinimumSize(new java.awt.Dimension(90, 22));
		unitsBox.setPreferredSize(new java.awt.Dimension(90, 22));
		// Added before populateFields runs, so the unit selection made there runs this listener.
		unitsBox.addActionListener(new UnitsChangeListener(this));
		selectPanel.add(unitsBox);

		genderBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		genderBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Male", "Female" }));
		genderBox.setMaximumSize(new java.awt.Dimension(90, 22));
		genderBox.setMinimumSize(new java.awt.Dimension(90, 22));
		genderBox.setPreferredSize(new java.awt.Dimension(90, 22));
		// Added before populateFields, so selecting the profile's gender there can update isMale.
		genderBox.addActionListener(new GenderChangeListener(this));
		selectPanel.add(genderBox);

		formPanel.add(selectPanel);

		measurementsPanel.setBackground(new java.awt.Color(143, 186, 228));
		measurementsPanel.setBorder(
			javax.swing.BorderFactory.createTitledBorder(
				null,
				"Measurements:",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Lucida Grande", 1, 11)
			)
		);
		measurementsPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		measurementsPanel.setMaximumSize(new java.awt.Dimension(500, 125));
		measurementsPanel.setMinimumSize(new java.awt.Dimension(500, 125));
		measurementsPanel.setPreferredSize(new java.awt.Dimension(500, 125));
		measurementsPanel.setLayout(new javax.swing.BoxLayout(measurementsPanel, javax.swing.BoxLayout.Y_AXIS));

		agePanel.setBackground(new java.awt.Color(143, 186, 228));
		agePanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		agePanel.setMaximumSize(new java.awt.Dimension(500, 30));
		agePanel.setMinimumSize(new java.awt.Dimension(500, 30));
		agePanel.setPreferredSize(new java.awt.Dimension(500, 30));
		agePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		ageLabel.setBackground(new java.awt.Color(143, 186, 228));
		ageLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		ageLabel.setText("Age:");
		ageLabel.setMaximumSize(new java.awt.Dimension(75, 16));
		ageLabel.setMinimumSize(new java.awt.Dimension(75, 16));
		ageLabel.setPreferredSize(new java.awt.Dimension(75, 16));
		agePanel.add(ageLabel);

		// Input goes through NumericInputDocument, and the DecimalRangeVerifier bounds age to 0.0
		// through 130.0 when focus tries to leave the field.
		ageField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		ageField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		ageField.setInputVerifier(new DecimalRangeVerifier(0.0, 130.0, 3, 2));
		ageField.setMaximumSize(new java.awt.Dimension(55, 21));
		ageField.setMinimumSize(new java.awt.Dimension(55, 21));
		ageField.setPreferredSize(new java.awt.Dimension(55, 21));
		// Shared focus behaviour: select all on entry, clear the selection on exit.
		ageField.addFocusListener(new FieldFocusListener(this));
		agePanel.add(ageField);

		measurementsPanel.add(agePanel);

		weightPanel.setBackground(new java.awt.Color(143, 186, 228));
		weightPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		weightPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		weightPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		weightPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		weightPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		weightLabel.setBackground(new java.awt.Color(143, 186, 228));
		weightLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		weightLabel.setText("Weight:");
		weightLabel.setMaximumSize(new java.awt.Dimension(75, 16));
		weightLabel.setMinimumSize(new java.awt.Dimension(75, 16));
		weightLabel.setPreferredSize(new java.awt.Dimension(75, 16));
		weightPanel.add(weightLabel);

		weightLbField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		weightLbField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		// Pounds are bounded to 0.0 through 999.0.
		weightLbField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		weightLbField.setMaximumSize(new java.awt.Dimension(55, 21));
		weightLbField.setMinimumSize(new java.awt.Dimension(55, 21));
		weightLbField.setPreferredSize(new java.awt.Dimension(55, 21));
		weightLbField.addFocusListener(new WeightLbFocusListener(this));
		weightPanel.add(weightLbField);

		poundsLabel.setBackground(new java.awt.Color(143, 186, 228));
		poundsLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		poundsLabel.setForeground(java.awt.Color.darkGray);
		poundsLabel.setText("pounds");
		weightPanel.add(poundsLabel);

		weightKgField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		weightKgField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		// Kilograms are bounded to 0.0 through 999.0, the same range as pounds.
		weightKgField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		weightKgField.setMaximumSize(new java.awt.Dimension(55, 21));
		weightKgField.setMinimumSize(new java.awt.Dimension(55, 21));
		weightKgField.setPreferredSize(new java.awt.Dimension(55, 21));
		weightKgField.addFocusListener(new WeightKgFocusListener(this));
		weightPanel.add(weightKgField);

		kgLabel.setBackground(new java.awt.Color(143, 186, 228));
		kgLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		kgLabel.setForeground(java.awt.Color.darkGray);
		kgLabel.setText("kg");
		weightPanel.add(kgLabel);

		measurementsPanel.add(weightPanel);

		heightPanel.setBackground(new java.awt.Color(143, 186, 228));
		heightPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		heightPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		heightPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		heightPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		heightPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		heightLabel.setBackground(new java.awt.Color(143, 186, 228));
		heightLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		heightLabel.setText("Height:");
		heightLabel.setMaximumSize(new java.awt.Dimension(75, 16));
		heightLabel.setMinimumSize(new java.awt.Dimension(75, 16));
		heightLabel.setPreferredSize(new java.awt.Dimension(75, 16));
		heightPanel.add(heightLabel);

		feetBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		// Feet run from 4 to 7; index 1 selects "5" as a starting value until populateFields
		// selects the profile's value.
		feetBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "4", "5", "6", "7" }));
		feetBox.setSelectedIndex(1);
		feetBox.setMaximumSize(new java.awt.Dimension(60, 22));
		feetBox.setMinimumSize(new java.awt.Dimension(60, 22));
		feetBox.setPreferredSize(new java.awt.Dimension(60, 22));
		heightPanel.add(feetBox);

		feetLabel.setBackground(new java.awt.Color(143, 186, 228));
		feetLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		feetLabel.setForeground(java.awt.Color.darkGray);
		feetLabel.setText("feet");
		heightPanel.add(feetLabel);

		inchesBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		// Half-inch steps; calculateBmr parses the selected string, so "10.5" adds 10.5 inches.
		inchesBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5" }));
		inchesBox.setMaximumSize(new java.awt.Dimension(75, 22));
		inchesBox.setMinimumSize(new java.awt.Dimension(75, 22));
		inchesBox.setPreferredSize(new java.awt.Dimension(75, 22));
		heightPanel.add(inchesBox);

		inchesLabel.setBackground(new java.awt.Color(143, 186, 228));
		inchesLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		inchesLabel.setForeground(java.awt.Color.darkGray);
		inchesLabel.setText("inches");
		heightPanel.add(inchesLabel);

		heightInchesField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		heightInchesField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		// Centimetres are bounded to 0.0 through 999.0.
		heightInchesField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		heightInchesField.setMaximumSize(new java.awt.Dimension(55, 21));
		heightInchesField.setMinimumSize(new java.awt.Dimension(55, 21));
		heightInchesField.setPreferredSize(new java.awt.Dimension(55, 21));
		heightInchesField.addFocusListener(new HeightCmFocusListener(this));
		heightPanel.add(heightInchesField);

		cmLabel.setBackground(new java.awt.Color(143, 186, 228));
		cmLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		cmLabel.setForeground(java.awt.Color.darkGray);
		cmLabel.setText("cm");
		heightPanel.add(cmLabel);

		measurementsPanel.add(heightPanel);

		formPanel.add(measurementsPanel);

		bmrPanel.setBackground(new java.awt.Color(143, 186, 228));
		bmrPanel.setBorder(
			javax.swing.BorderFactory.createTitledBorder(
				null,
				"BMR:",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Lucida Grande", 1, 11)
			)
		);
		bmrPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		bmrPanel.setMaximumSize(new java.awt.Dimension(500, 50));
		bmrPanel.setMinimumSize(new java.awt.Dimension(500, 50));
		bmrPanel.setPreferredSize(new java.awt.Dimension(500, 50));
		bmrPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		// Output only, so the user cannot type a BMR that would then be applied.
		bmrField.setEditable(false);
		bmrField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		bmrField.setMaximumSize(new java.awt.Dimension(75, 21));
		bmrField.setMinimumSize(new java.awt.Dimension(75, 21));
		bmrField.setPreferredSize(new java.awt.Dimension(75, 21));
		bmrPanel.add(bmrField);

		bmrSpacer.setBackground(new java.awt.Color(143, 186, 228));
		bmrSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		bmrSpacer.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
		bmrPanel.add(bmrSpacer);

		formPanel.add(bmrPanel);

		buttonRowPanel.setBackground(new java.awt.Color(143, 186, 228));
		buttonRowPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		buttonRowPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		buttonRowPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// Right alignment pushes the button group to the right edge of the form.
		buttonRowPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
		buttonPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		buttonPanel.setMaximumSize(new java.awt.Dimension(340, 29));
		buttonPanel.setMinimumSize(new java.awt.Dimension(340, 29));
		buttonPanel.setPreferredSize(new java.awt.Dimension(340, 29));
		// Buttons sit in one row, separated by 10-pixel spacer panels.
		buttonPanel.setLayout(new javax.swing.BoxLayout(buttonPanel, javax.swing.BoxLayout.LINE_AXIS));

		calculateButton.setBackground(new java.awt.Color(143, 186, 228));
		calculateButton.setText("Calculate");
		calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
		calculateButton.setMaximumSize(new java.awt.Dimension(105, 29));
		calculateButton.setMinimumSize(new java.awt.Dimension(105, 29));
		calculateButton.setPreferredSize(new java.awt.Dimension(105, 29));
		calculateButton.addActionListener(new CalculateActionListener(this));
		buttonPanel.add(calculateButton);

		calcSpacer.setBackground(new java.awt.Color(143, 186, 228));
		calcSpacer.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		calcSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		buttonPanel.add(calcSpacer);

		clearButton.setBackground(new java.awt.Color(143, 186, 228));
		clearButton.setText("Clear");
		clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
		clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
		clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
		clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
		clearButton.addActionListener(new ClearActionListener(this));
		buttonPanel.add(clearButton);

		clearSpacer.setBackground(new java.awt.Color(143, 186, 228));
		clearSpacer.setFont(new java.awt.Font("Dialog", 0, 11));
		clearSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		buttonPanel.add(clearSpacer);

		applyButton.setBackground(new java.awt.Color(143, 186, 228));
		applyButton.setText("Apply & Close");
		applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		applyButton.setMaximumSize(new java.awt.Dimension(135, 29));
		applyButton.setMinimumSize(new java.awt.Dimension(135, 29));
		applyButton.setPreferredSize(new java.awt.Dimension(135, 29));
		applyButton.addActionListener(new ApplyActionListener(this));
		buttonPanel.add(applyButton);

		buttonRowPanel.add(buttonPanel);

		formPanel.add(buttonRowPanel);

		mainPanel.add(formPanel);

		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		// pack lays out the children, but setBounds below replaces the packed size with a fixed
		// 438 by 464.
		pack();

		// Set colors
		Color bg = mainFrame.colorTheme.background;
		Color field = mainFrame.colorTheme.inputBackground;
		Color button = mainFrame.colorTheme.buttonBackground;
		setBackground(bg);
		mainPanel.setBackground(bg);
		formPanel.setBackground(bg);
		descriptionPanel.setBackground(bg);
		descriptionLabel.setBackground(bg);
		selectPanel.setBackground(bg);
		measurementsPanel.setBackground(bg);
		agePanel.setBackground(bg);
		ageLabel.setBackground(bg);
		weightPanel.setBackground(bg);
		weightLabel.setBackground(bg);
		poundsLabel.setBackground(bg);
		kgLabel.setBackground(bg);
		heightPanel.setBackground(bg);
		heightLabel.setBackground(bg);
		feetLabel.setBackground(bg);
		inchesLabel.setBackground(bg);
		cmLabel.setBackground(bg);
		bmrPanel.setBackground(bg);
		bmrSpacer.setBackground(bg);
		buttonRowPanel.setBackground(bg);
		buttonPanel.setBackground(bg);
		calcSpacer.setBackground(bg);
		// For the weight and height fields these backgrounds are replaced again by
		// updateUnitFields, which populateFields runs next.
		weightLbField.setBackground(field);
		weightKgField.setBackground(field);
		heightInchesField.setBackground(field);
		calculateButton.setBackground(button);
		calcSpacer.setBackground(bg);
		clearButton.setBackground(button);
		clearSpacer.setBackground(bg);
		applyButton.setBackground(button);

		// Position window in middle
		Rectangle pbounds = mainFrame.getBounds();
		// Subtracting half the dialog's size centres it: a parent at (100, 50) sized 800 by 600
		// gives x = 100 + 400 - 219 = 281 and y = 50 + 300 - 232 = 118.
		setBounds(pbounds.x + pbounds.width / 2 - 219, pbounds.y + pbounds.height / 2 - 232, 438, 464);

		// Populate input field values
		populateFields();

	} // end BmrCalculatorDialog


	//***************************
	// Global support methods
	//***************************

	final void populateFields() {

		// Enable apply button only when a result callback exists
		applyButton.setEnabled(resultCallback != null);

		// Populate height fields
		feetBox.setSelectedItem(profile.heightFeet);
		// A profile value selects an item only if it equals one of the box strings, for example
		// "5" and "10.5".
		inchesBox.setSelectedItem(profile.heightInches);
		// Copied as text, so the metric height shows exactly what the profile stores.
		heightInchesField.setText(profile.heightCentimeters);

		// Default units
		if (profile.userPrefs.unknownMarks.equals("Y")) {
			// Profile flag "Y" opens the dialog in Metric and any other value opens it in English;
			// unknownMarks must not be null because equals is called on it.
			unitsBox.setSelectedItem("Metric");
		} else {
			unitsBox.setSelectedItem("English");
		}

		// Populate gender
		genderBox.setSelectedItem(profile.gender);

		// Update field states
		updateUnitFields();

		// Calculate age
		int birthMonth = DateTimeUtil.monthFromName(profile.birthMonth);
		// The birth month arrives as a name and is converted by DateTimeUtil, while day and year
		// are parsed from text.
		int birthDay = NumberUtil.parseIntOrZero(profile.birthDay);
		int birthYear = NumberUtil.parseIntOrZero(profile.birthYear);
		// Age is worked out again on every call, so clearFields also restores it.
		int age = DateTimeUtil.yearsSince(DateTimeUtil.of(birthMonth, birthDay, birthYear));
		// Stored as text; calculateBmr parses it back to a number.
		ageField.setText(String.valueOf(age));

	} // end populateFields


	/**
	 * Enables the input fields of the selected unit system and greys out the others.
	 */
	final void updateUnitFields() {
		// Theme colours are read on every call, so the enabled and disabled look follows the main
		// window's current theme.
		Color bgInput = mainFrame.colorTheme.inputBackground;
		Color bgDisabled = mainFrame.colorTheme.disabledInputBackground;

		// If English units are selected
		if (((String)unitsBox.getSelectedItem()).compareTo("English") == 0) {
			// String comparison: only the exact item "English" selects imperial input, and every
			// other item counts as metric.
			isImperial = true;

			//update text field background
			weightLbField.setEnabled(true);
			// Exactly one weight field and one height input are enabled at a time; the disabled
			// fields keep their text, but calculateBmr does not read them.
			weightKgField.setEnabled(false);
			feetBox.setEnabled(true);
			inchesBox.setEnabled(true);
			heightInchesField.setEnabled(false);
			heightInchesField.setBackground(bgDisabled);
			weightLbField.setBackground(bgInput);
			weightKgField.setBackground(bgDisabled);

		} else {
			// Metric mode: kilograms and the centimetre field become active.
			isImperial = false;

			//update text field background
			weightLbField.setEnabled(false);
			weightKgField.setEnabled(true);
			feetBox.setEnabled(false);
			inchesBox.setEnabled(false);
			heightInchesField.setEnabled(true);
			heightInchesField.setBackground(bgInput);
			weightLbField.setBackground(bgDisabled);
			weightKgField.setBackground(bgInput);
		}

	} // end updateUnitFields


	/**
	 * Selects the whole text of the field that gained focus.
	 */
	static void selectFieldText(FocusEvent event) {
		((JTextField)event.getComponent()).selectAll();
	}

	/**
	 * Clears the selection of the field that lost focus.
	 */
	static void deselectFieldText(FocusEvent event) {
		((JTextField)event.getComponent()).select(0, 0);
	}

	/**
	 * Validates the inputs and computes the BMR for the selected gender and units.
	 */
	static void calculateBmr(BmrCalculatorDialog dialog) {
		// Age is read in both unit systems; any value that parses to 0.0 counts as missing in the
		// checks below.
		double age = NumberUtil.parseDoubleOrZero(dialog.ageField.getText());
		double weight;
		double height;
		if (dialog.isImperial) {
			weight = NumberUtil.parseDoubleOrZero(dialog.weightLbField.getText());
			// English height is in inches: feet "5" and inches "10.5" give 5 × 12 + 10.5 = 70.5.
			height = NumberUtil.parseDoubleOrZero((String)dialog.feetBox.getSelectedItem()) * 12.0 + NumberUtil.parseDoubleOrZero((String)dialog.inchesBox.getSelectedItem());
		} else {
			weight = NumberUtil.parseDoubleOrZero(dialog.weightKgField.getText());
			// Metric height in centimetres, read from the text field.
			height = NumberUtil.parseDoubleOrZero(dialog.heightInchesField.getText());
		}

		String message = null;
		// Checks run in the order age, weight, height, so only the first missing value is
		// reported.
		if (age == 0.0) {
			message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for age.</b></html>";
		} else if (weight == 0.0) {
			message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for weight.</b></html>";
		} else if (height == 0.0) {
			message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for height.</b></html>";
		}
		if (message != null) {
			// Returns without touching bmrField, so any earlier result stays on screen.
			new ConfirmationDialog(dialog.mainFrame, "Message", false, message).show();
			return;
		}

		double bmr;
		// The coefficients assume pounds and inches in English mode and kilograms and centimetres
		// in metric mode, so the inputs read above must match isImperial.
		if (dialog.isMale) {
			if (dialog.isImperial) {
				// Example: 180 lb, 70.5 in, age 40 gives 66 + 1121.4 + 895.35 - 272 = 1810.75.
				bmr = 66.0 + weight * 6.23 + height * 12.7 - age * 6.8;
			} else {
				bmr = 66.0 + weight * 13.7 + height * 5.0 - age * 6.8;
			}
		} else if (dialog.isImperial) {
			bmr = 655.0 + weight * 4.35 + height * 4.7 - age * 4.7;
		} else {
			// Example: 60 kg, 165 cm, age 30 gives 655 + 576 + 297 - 141 = 1387.
			bmr = 655.0 + weight * 9.6 + height * 1.8 - age * 4.7;
		}

		// Discard implausible results
		if (bmr <= 0.0 || bmr > 5000.0) {
			bmr = 0.0;
		}
		// Rounds to two decimals: 1810.754 becomes 181075.4, rounds to 181075, and divides back to
		// 1810.75.
		double rounded = Math.round(bmr * 100.0) / 100.0;
		dialog.bmrField.setText(NumberUtil.formatDecimals(rounded, 2));

	} // end calculateBmr


	/**
	 * Blanks every text input and the result, then populateFields restores units, gender, height
	 * and age from the profile, so only the weight fields and the BMR stay empty.
	 */
	static void clearFields(BmrCalculatorDialog dialog) {
		dialog.ageField.setText("");
		dialog.weightLbField.setText("");
		dialog.weightKgField.setText("");
		dialog.heightInchesField.setText("");
		dialog.bmrField.setText("");
		// Also re-runs updateUnitFields, which resets the enabled fields and their backgrounds.
		dialog.populateFields();

	} // end clearFields


	/**
	 * Calls resultCallback without a null check; populateFields disables the apply button when the
	 * callback is null, and the BMR text passed on is empty if nothing has been calculated since
	 * opening or clearing.
	 */
	static void applyAndClose(BmrCalculatorDialog dialog) {
		dialog.resultCallback.applyResult(dialog.bmrField.getText());
		// Hides the dialog first, then dispose releases its window resources.
		dialog.setVisible(false);
		dialog.dispose();

	} // end applyAndClose

}
