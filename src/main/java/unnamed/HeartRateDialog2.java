/*
 * Shows a non-modal dialog that turns an age into a target heart rate range. The constructor
 * builds the rows of labels and fields, wires the listeners, applies the owner's colour theme
 * after packing, centres the dialog on the owner and prefills the age from the profile's birth
 * date. Pressing Enter in the age field, changing the interval and pressing Calculate all run
 * calculate, which fills the three read-only rate fields. The age and rate fields are
 * package-visible so ClearButtonListener can blank them and then call updateAgeField to restore
 * the age.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Class HeartRateDialog2.
 */
public final class HeartRateDialog2 extends JDialog {

/** The exercise panel. */
private JPanel exercisePanel;

/** The source panel. */
private JPanel sourcePanel;

/** The button panel. */
private JPanel buttonPanel;

/** The age panel. */
private JPanel agePanel;

/** The main panel. */
private JPanel mainPanel;

/** The spacer panel. */
private JPanel spacerPanel;

/** The age label. */
private JLabel ageLabel;

/** The max label. */
private JLabel maxLabel;

/** The and label. */
private JLabel andLabel;

/** The beats label. */
private JLabel beatsLabel;

/** The seconds label. */
private JLabel secondsLabel;

/** The period label. */
private JLabel periodLabel;

/** The range panel. */
private JPanel rangePanel;

/** The button row panel. */
private JPanel buttonRowPanel;

/** The max panel. */
private JPanel maxPanel;

/** The exercise label. */
private JLabel exerciseLabel;

/** The content panel. */
private JPanel contentPanel;

/** The source label. */
private JLabel sourceLabel;

/** The age field. */
JTextField ageField;

/** The interval combo. */
private JComboBox intervalCombo;

/** The upper rate field. */
JTextField upperRateField;

/** The lower rate field. */
JTextField lowerRateField;

/** The max rate field. */
JTextField maxRateField;

/** The calculate button. */
private JButton calculateButton;

/** The clear button. */
private JButton clearButton;

/** The owner. */
private MainWindow2 owner = null;

/** The profile. */
private PersonRecord2 profile = null;

/** The calculator. */
private NumberUtil calculator = null;

// ***************************************
// Constructor
// ***************************************
/**
 * Instantiates a new heart rate dialog2.
 *
 * @param _owner the owner
 * @param _profile the profile
 */
public HeartRateDialog2(MainWindow2 _owner, PersonRecord2 _profile) {

	// The dialog is owned by the main window's frameRef, and false makes it non-modal, so the main
	// window stays usable while the dialog is open.
	super(_owner.frameRef, false);

	owner = _owner;

	// Kept for updateAgeField, which reads the birth month, day and year from it each time the age
	// is refilled.
	profile = _profile;

	// Shared helper for parsing the profile's date parts and for formatting the three results.
	calculator = new NumberUtil();

	// Alias used after pack, as dialog, when the theme colours are applied.
	HeartRateDialog2 _this = this;

	// Every component is created before any is configured, so each later step can refer to any of
	// them.
	HeartRateDialog2.this.contentPanel = new JPanel();

	HeartRateDialog2.this.mainPanel = new JPanel();

	HeartRateDialog2.this.agePanel = new JPanel();

	HeartRateDialog2.this.ageLabel = new JLabel();

	HeartRateDialog2.this.ageField = new JTextField();

	HeartRateDialog2.this.exercisePanel = new JPanel();

	HeartRateDialog2.this.exerciseLabel = new JLabel();

	HeartRateDialog2.this.rangePanel = new JPanel();

	HeartRateDialog2.this.lowerRateField = new JTextField();

	HeartRateDialog2.this.andLabel = new JLabel();

	HeartRateDialog2.this.upperRateField = new JTextField();

	HeartRateDialog2.this.beatsLabel = new JLabel();

	HeartRateDialog2.this.intervalCombo = new JComboBox();

	HeartRateDialog2.this.secondsLabel = new JLabel();

	HeartRateDialog2.this.maxPanel = new JPanel();

	HeartRateDialog2.this.maxLabel = new JLabel();

	HeartRateDialog2.this.maxRateField = new JTextField();

	HeartRateDialog2.this.periodLabel = new JLabel();

	HeartRateDialog2.this.buttonRowPanel = new JPanel();

	HeartRateDialog2.this.buttonPanel = new JPanel();

	HeartRateDialog2.this.calculateButton = new JButton();

	HeartRateDialog2.this.spacerPanel = new JPanel();

	HeartRateDialog2.this.clearButton = new JButton();

	HeartRateDialog2.this.sourcePanel = new JPanel();

	HeartRateDialog2.this.sourceLabel = new JLabel();

	// 2 is WindowConstants.DISPOSE_ON_CLOSE: closing the window disposes the dialog rather than
	// hiding it.
	HeartRateDialog2.this.setDefaultCloseOperation(2);

	HeartRateDialog2.this.setTitle("Target Heart Rate Calculator");

	// These hard-coded colours are only a first setting; most are replaced by the theme colours
	// applied after pack.
	HeartRateDialog2.this.setBackground(new Color(143, 186, 228));

	HeartRateDialog2.this.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.contentPanel.setBackground(new Color(
		143, 186, 228));

	HeartRateDialog2.this.contentPanel.setFont(new Font(
		"Lucida Grande", 0, 11));

	HeartRateDialog2.this.mainPanel.setBackground(new Color(153, 204,
		255));

	HeartRateDialog2.this.mainPanel.setFont(new Font("Lucida Grande",
		0, 11));

	// Minimum, maximum and preferred sizes are all 330 by 200, which fixes the main panel's size.
	HeartRateDialog2.this.mainPanel.setMaximumSize(new Dimension(330,
		200));

	HeartRateDialog2.this.mainPanel.setMinimumSize(new Dimension(330,
		200));

	HeartRateDialog2.this.mainPanel.setPreferredSize(new Dimension(330,
		200));

	// A vertical BoxLayout stacks the rows in the order they are added: age, exercise text, range,
	// maximum, buttons and source.
	HeartRateDialog2.this.mainPanel.setLayout(new BoxLayout(
		HeartRateDialog2.this.mainPanel, BoxLayout.Y_AXIS));

	HeartRateDialog2.this.agePanel.setBackground(new Color(143, 186,
		228));

	HeartRateDialog2.this.agePanel.setFont(new Font("Lucida Grande",
		0, 11));

	// Each row may stretch to any width but stays 30 pixels high, so the rows keep an even spacing
	// in the BoxLayout.
	HeartRateDialog2.this.agePanel.setMaximumSize(new Dimension(
		32767, 30));

	HeartRateDialog2.this.agePanel.setMinimumSize(new Dimension(100,
		30));

	HeartRateDialog2.this.agePanel.setPreferredSize(new Dimension(500,
		30));

	// 0 is FlowLayout.LEFT, so the label and field sit at the left of the row.
	HeartRateDialog2.this.agePanel.setLayout(new FlowLayout(0));

	HeartRateDialog2.this.ageLabel.setBackground(new Color(
		143, 186, 228));

	HeartRateDialog2.this.ageLabel.setFont(new Font("Lucida Grande",
		0, 11));

	HeartRateDialog2.this.ageLabel.setText("<html><b>Enter Your Age:</b></html>");

	HeartRateDialog2.this.agePanel.add(HeartRateDialog2.this.ageLabel);

	HeartRateDialog2.this.ageField.setColumns(3);

	HeartRateDialog2.this.ageField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));

	HeartRateDialog2.this.ageField.setFont(new Font("Lucida Grande",
		0, 11));

	// The range 1 to 120 matches the check in calculate (age > 0 and age < 121); change both
	// together.
	HeartRateDialog2.this.ageField.setInputVerifier(new IntegerRangeVerifier(1, 120, 3, false));

	HeartRateDialog2.this.ageField.setMaximumSize(new Dimension(55,
		21));

	HeartRateDialog2.this.ageField.setMinimumSize(new Dimension(55,
		21));

	HeartRateDialog2.this.ageField.setPreferredSize(new Dimension(
		38, 21));

	// Enter in the age field runs calculate through CalcFieldListener.
	HeartRateDialog2.this.ageField.addActionListener(new CalcFieldListener(HeartRateDialog2.this));

	// Selects the whole age on focus so a new value replaces the old one.
	HeartRateDialog2.this.ageField.addFocusListener(new FieldSelectAllFocus(HeartRateDialog2.this));

	HeartRateDialog2.this.agePanel.add(HeartRateDialog2.this.ageField);

	HeartRateDialog2.this.mainPanel.add(HeartRateDialog2.this.agePanel);

	HeartRateDialog2.this.exercisePanel.setBackground(new Color(143, 186,
		228));

	HeartRateDialog2.this.exercisePanel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.exercisePanel.setMaximumSize(new Dimension(32767, 30));

	HeartRateDialog2.this.exercisePanel.setMinimumSize(new Dimension(100, 30));

	HeartRateDialog2.this.exercisePanel.setPreferredSize(new Dimension(500, 30));

	HeartRateDialog2.this.exercisePanel.setLayout(new FlowLayout(0));

	HeartRateDialog2.this.exerciseLabel.setFont(new Font(
		"Lucida Grande", 0, 11));

	HeartRateDialog2.this.exerciseLabel.setText("<html><b>While exercising, your heart rate should be between</b></html>");

	HeartRateDialog2.this.exercisePanel
		.add(HeartRateDialog2.this.exerciseLabel);

	HeartRateDialog2.this.mainPanel.add(HeartRateDialog2.this.exercisePanel);

	HeartRateDialog2.this.rangePanel.setBackground(new Color(143, 186,
		228));

	HeartRateDialog2.this.rangePanel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.rangePanel.setMaximumSize(new Dimension(32767, 30));

	HeartRateDialog2.this.rangePanel.setMinimumSize(new Dimension(100, 30));

	HeartRateDialog2.this.rangePanel.setPreferredSize(new Dimension(500, 30));

	HeartRateDialog2.this.rangePanel.setLayout(new FlowLayout(0));

	HeartRateDialog2.this.lowerRateField.setColumns(3);

	// The result fields are read-only; only calculate and the Clear button write them.
	HeartRateDialog2.this.lowerRateField.setEditable(false);

	HeartRateDialog2.this.lowerRateField.setFont(new Font(
		"Lucida Grande", 0, 11));

	// The range 0 to 220 covers every value calculate can write; the largest is (220 - 1) / 1 =
	// 219.
	HeartRateDialog2.this.lowerRateField.setInputVerifier(new IntegerRangeVerifier(0, 220, 3, false));

	HeartRateDialog2.this.lowerRateField.setMaximumSize(new Dimension(
		20, 21));

	HeartRateDialog2.this.lowerRateField.setMinimumSize(new Dimension(
		20, 21));

	HeartRateDialog2.this.lowerRateField.setPreferredSize(new Dimension(
		38, 21));

	HeartRateDialog2.this.rangePanel.add(HeartRateDialog2.this.lowerRateField);

	HeartRateDialog2.this.andLabel.setBackground(new Color(143, 186,
		228));

	HeartRateDialog2.this.andLabel.setFont(new Font("Lucida Grande",
		0, 11));

	HeartRateDialog2.this.andLabel.setText("<html><b> and </b></html>");

	HeartRateDialog2.this.rangePanel.add(HeartRateDialog2.this.andLabel);

	HeartRateDialog2.this.upperRateField.setColumns(3);

	HeartRateDialog2.this.upperRateField.setEditable(false);

	HeartRateDialog2.this.upperRateField.setFont(new Font(
		"Lucida Grande", 0, 11));

	HeartRateDialog2.this.upperRateField.setInputVerifier(new IntegerRangeVerifier(0, 220, 3, false));

	HeartRateDialog2.this.upperRateField.setMaximumSize(new Dimension(
		55, 21));

	HeartRateDialog2.this.upperRateField.setMinimumSize(new Dimension(
		55, 21));

	HeartRateDialog2.this.upperRateField.setPreferredSize(new Dimension(
		38, 21));

	HeartRateDialog2.this.rangePanel.add(HeartRateDialog2.this.upperRateField);

	HeartRateDialog2.this.beatsLabel.setBackground(new Color(143, 186,
		228));

	HeartRateDialog2.this.beatsLabel.setFont(new Font("Lucida Grande",
		0, 11));

	HeartRateDialog2.this.beatsLabel.setText("<html><b> beats every </b></html>");

	HeartRateDialog2.this.rangePanel.add(HeartRateDialog2.this.beatsLabel);

	HeartRateDialog2.this.intervalCombo.setFont(new Font(
		"Lucida Grande", 0, 11));

	
	// The entries are seconds; calculate divides 60 by the chosen value, giving multipliers 1, 2
	// and 4. The first entry, 60, is selected at start.
	HeartRateDialog2.this.intervalCombo.setModel(new DefaultComboBoxModel(new String[]{"60", "30", "15"}));

	HeartRateDialog2.this.intervalCombo.setMaximumSize(new Dimension(
		65, 22));

	HeartRateDialog2.this.intervalCombo.setMinimumSize(new Dimension(
		65, 22));

	HeartRateDialog2.this.intervalCombo.setPreferredSize(new Dimension(
		65, 22));

	// Added after the model is set, so the model setup in this constructor cannot run a
	// calculation; from here on each interval change recalculates.
	HeartRateDialog2.this.intervalCombo.addActionListener(new IntervalChangeListener(HeartRateDialog2.this));

	HeartRateDialog2.this.rangePanel.add(HeartRateDialog2.this.intervalCombo);

	HeartRateDialog2.this.secondsLabel.setBackground(new Color(143,
		186, 228));

	HeartRateDialog2.this.secondsLabel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.secondsLabel.setText("<html><b> seconds.</b></html>");

	HeartRateDialog2.this.rangePanel.add(HeartRateDialog2.this.secondsLabel);

	HeartRateDialog2.this.mainPanel.add(HeartRateDialog2.this.rangePanel);

	HeartRateDialog2.this.maxPanel.setBackground(new Color(143, 186,
		228));

	HeartRateDialog2.this.maxPanel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.maxPanel.setMaximumSize(new Dimension(32767, 30));

	HeartRateDialog2.this.maxPanel.setMinimumSize(new Dimension(100, 30));

	HeartRateDialog2.this.maxPanel.setPreferredSize(new Dimension(500, 30));

	HeartRateDialog2.this.maxPanel.setLayout(new FlowLayout(0));

	HeartRateDialog2.this.maxLabel.setBackground(new Color(143, 186, 228));

	HeartRateDialog2.this.maxLabel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.maxLabel.setText("<html><b>It should not exceed</b></html>");

	HeartRateDialog2.this.maxPanel.add(HeartRateDialog2.this.maxLabel);

	HeartRateDialog2.this.maxRateField.setColumns(3);

	HeartRateDialog2.this.maxRateField.setEditable(false);

	HeartRateDialog2.this.maxRateField.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.maxRateField.setInputVerifier(new IntegerRangeVerifier(0, 220, 3, false));

	HeartRateDialog2.this.maxRateField.setMaximumSize(new Dimension(55, 21));

	HeartRateDialog2.this.maxRateField.setMinimumSize(new Dimension(55, 21));

	HeartRateDialog2.this.maxRateField.setPreferredSize(new Dimension(38, 21));

	HeartRateDialog2.this.maxPanel.add(HeartRateDialog2.this.maxRateField);

	HeartRateDialog2.this.periodLabel.setBackground(new Color(143, 186, 228));

	HeartRateDialog2.this.periodLabel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.periodLabel.setText("<html><b>.</b></html>");

	HeartRateDialog2.this.maxPanel.add(HeartRateDialog2.this.periodLabel);

	HeartRateDialog2.this.mainPanel.add(HeartRateDialog2.this.maxPanel);

	HeartRateDialog2.this.buttonRowPanel.setBackground(new Color(143, 186, 228));

	HeartRateDialog2.this.buttonRowPanel.setFont(new Font("Lucida Grande", 0, 11));

	// 2 is FlowLayout.RIGHT, which keeps the button group at the right of its row.
	HeartRateDialog2.this.buttonRowPanel.setLayout(new FlowLayout(2));

	HeartRateDialog2.this.buttonPanel.setBackground(new Color(143, 186, 228));

	// Lays Calculate, the spacer and Clear side by side.
	HeartRateDialog2.this.buttonPanel.setLayout(new BoxLayout(
		HeartRateDialog2.this.buttonPanel, BoxLayout.LINE_AXIS));

	HeartRateDialog2.this.calculateButton.setBackground(new Color(143, 186, 228));

	HeartRateDialog2.this.calculateButton.setText("Calculate");

	HeartRateDialog2.this.calculateButton.setHorizontalTextPosition(0);

	HeartRateDialog2.this.calculateButton.setMaximumSize(new Dimension(105, 29));

	HeartRateDialog2.this.calculateButton.setMinimumSize(new Dimension(105, 29));

	HeartRateDialog2.this.calculateButton.setPreferredSize(new Dimension(105, 29));

	HeartRateDialog2.this.calculateButton.addActionListener(new CalculateButtonListener(HeartRateDialog2.this));

	HeartRateDialog2.this.buttonPanel.add(HeartRateDialog2.this.calculateButton);

	HeartRateDialog2.this.spacerPanel.setBackground(new Color(143, 186, 228));

	// The spacer's 10 by 10 maximum size makes a small gap between the two buttons.
	HeartRateDialog2.this.spacerPanel.setMaximumSize(new Dimension(10, 10));

	HeartRateDialog2.this.buttonPanel.add(HeartRateDialog2.this.spacerPanel);

	HeartRateDialog2.this.clearButton.setBackground(new Color(143, 186, 228));

	HeartRateDialog2.this.clearButton.setText("Clear");

	HeartRateDialog2.this.clearButton.setHorizontalTextPosition(0);

	HeartRateDialog2.this.clearButton.setMaximumSize(new Dimension(80, 29));

	HeartRateDialog2.this.clearButton.setMinimumSize(new Dimension(80, 29));

	HeartRateDialog2.this.clearButton.setPreferredSize(new Dimension(80, 29));

	HeartRateDialog2.this.clearButton.addActionListener(new ClearButtonListener(HeartRateDialog2.this));

	HeartRateDialog2.this.buttonPanel.add(HeartRateDialog2.this.clearButton);

	HeartRateDialog2.this.buttonRowPanel.add(HeartRateDialog2.this.buttonPanel);

	HeartRateDialog2.this.mainPanel.add(HeartRateDialog2.this.buttonRowPanel);

	HeartRateDialog2.this.sourcePanel.setBackground(new Color(143,
		186, 228));

	HeartRateDialog2.this.sourcePanel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.sourcePanel.setMaximumSize(new Dimension(32767, 30));

	HeartRateDialog2.this.sourcePanel.setMinimumSize(new Dimension(100, 30));

	HeartRateDialog2.this.sourcePanel.setPreferredSize(new Dimension(500, 30));

	HeartRateDialog2.this.sourcePanel.setLayout(new FlowLayout(0));

	HeartRateDialog2.this.sourceLabel.setFont(new Font("Lucida Grande", 0, 11));

	HeartRateDialog2.this.sourceLabel.setText("Source:  Amercian Heart Association.");

	HeartRateDialog2.this.sourcePanel.add(HeartRateDialog2.this.sourceLabel);

	HeartRateDialog2.this.mainPanel.add(HeartRateDialog2.this.sourcePanel);

	HeartRateDialog2.this.contentPanel.add(HeartRateDialog2.this.mainPanel);

	// JDialog's content pane uses BorderLayout, so "Center" gives the content panel all of the
	// available space.
	HeartRateDialog2.this.getContentPane().add(HeartRateDialog2.this.contentPanel,
		"Center");

	// pack sizes the dialog from its preferred sizes; the setBounds call below replaces that size
	// with 360 by 258.
	HeartRateDialog2.this.pack();

	HeartRateDialog2 dialog = _this;

	// panelColor goes to the panels and labels, and fieldColor goes to the fields and the combo
	// box. The two buttons and the source label keep their earlier settings.
	ColorTheme theme = dialog.owner.colorTheme;

	Color panelColor, recessColor;

	panelColor = theme.panelColor;

	recessColor = theme.fieldColor;

	dialog.setBackground(panelColor);

	dialog.contentPanel.setBackground(panelColor);

	dialog.mainPanel.setBackground(panelColor);

	dialog.sourcePanel.setBackground(panelColor);

	dialog.agePanel.setBackground(panelColor);

	dialog.ageLabel.setBackground(panelColor);

	dialog.ageField.setBackground(recessColor);

	dialog.exercisePanel.setBackground(panelColor);

	dialog.rangePanel.setBackground(panelColor);

	dialog.lowerRateField.setBackground(recessColor);

	dialog.andLabel.setBackground(panelColor);

	dialog.upperRateField.setBackground(recessColor);

	dialog.beatsLabel.setBackground(panelColor);

	dialog.intervalCombo.setBackground(recessColor);

	dialog.secondsLabel.setBackground(panelColor);

	dialog.maxPanel.setBackground(panelColor);

	dialog.maxLabel.setBackground(panelColor);

	dialog.maxRateField.setBackground(recessColor);

	dialog.periodLabel.setBackground(panelColor);

	dialog.buttonRowPanel.setBackground(panelColor);

	dialog.buttonPanel.setBackground(panelColor);

	dialog.spacerPanel.setBackground(panelColor);

	Rectangle ownerBounds = owner.getBounds();

	int width = 360;

	int height = 258;

	// Centres the dialog on the owner. For an owner at x 100 with width 800: 100 + 400 - 180 =
	// 320. For y 50 with height 600: 50 + 300 - 129 = 221.
	int xpos = ownerBounds.x + ownerBounds.width / 2 - width / 2;

	int ypos = ownerBounds.y + ownerBounds.height / 2 - height / 2;

	HeartRateDialog2.this.setBounds(xpos, ypos, width, height);

	// Runs last, once every field exists, so the dialog opens with the age already filled in.
	updateAgeField();

}

/**
 * Update age field.
 */
// ****************************************************
// Update Age Field
// ****************************************************
final void updateAgeField() {
	// Also called by ClearButtonListener after it blanks the fields.
	HeartRateDialog2 _thisDialog = HeartRateDialog2.this;

	DateTimeUtil dtCalc = new DateTimeUtil();
	
	// The birth month is looked up by name, and the day and year are parsed through
	// calculator.parseIntOrZero. yearsSince then turns that date into the whole number of years
	// that have passed.
	int age = dtCalc.yearsSince(dtCalc.of(dtCalc.monthFromName(profile.birthMonth), 
	                         calculator.parseIntOrZero(profile.birthDay), 
	                         calculator.parseIntOrZero(profile.birthYear)));

	// Only the age text is set here; the rate fields stay as they are until calculate runs.
	_thisDialog.ageField.setText(String.valueOf(age));

}

/**
 * Calculate.
 */
// ****************************************************
// Calculate
// ****************************************************
final void calculate() {

	// Only empty age text opens the message dialog below. Text that cannot be parsed leaves age at
	// 0, fails the range check, and changes nothing without any message.
	String ageStr;

	HeartRateDialog2 _thisDialog = HeartRateDialog2.this;

	if ((ageStr = _thisDialog.ageField.getText()).compareTo("") != 0) {

		int age = 0;

		try {

			// On a NumberFormatException, age keeps its starting value of 0, which the range check
			// below rejects.
			age = Integer.parseInt(ageStr);

		} catch (NumberFormatException e) {

			/* pass */

		}

		// Accepts ages from 1 to 120, the same range that ageField's verifier enforces.
		if (age > 0 && age < 121) {

			// The combo box model holds only Strings, so the cast cannot fail for these entries.
			String v = (String) _thisDialog.intervalCombo.getSelectedItem();

			int multiplier = 1;

			try {

				// Integer division: 60 gives 1, 30 gives 2 and 15 gives 4. If parsing fails,
				// multiplier stays 1 and the rates are per minute.
				multiplier = 60 / Integer.parseInt(v);

			} catch (NumberFormatException e) {

			}

			// Example: age 40 with 15 seconds gives max = 180 / 4 = 45, lower = (int) 22.5 = 22
			// and upper = 315 / 10 = 31. With 60 seconds the results are 180, 90 and 126.
			int max = (220 - age) / multiplier;

			// The product is truncated toward zero, so an odd max such as 45 loses the half beat.
			int lower = (int) (0.5 * max);

			// In whole numbers, as 0.7 * 180 is 125.99999999999999 in doubles.
			int upper = max * 7 / 10;

			// All three results pass through calculator.zeroPad with width 3 before they are
			// shown.
			_thisDialog.lowerRateField.setText(calculator.zeroPad(lower, 3));

			_thisDialog.upperRateField.setText(calculator.zeroPad(upper, 3));

			_thisDialog.maxRateField.setText(calculator.zeroPad(max, 3));

		}

	}
    else {
            // The message belongs to the main window rather than to this dialog, and it shows only
            // when the age field is empty.
            ConfirmationDialog msgDlg = new ConfirmationDialog(_thisDialog.owner, "Message", false,
            "<html><b>Cannot perform calculation.  Must enter a value for age.</b></html>");

        msgDlg.show();
    }

}

}
