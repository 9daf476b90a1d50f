/*
 * Builds a Swing form for one logbook day's body measurements and shows, beside each of its 17
 * entry fields, the change from the newest earlier value in the logbook. writeMeasurements fills
 * the fields and the shared caliper readings from a BodyMeasurements record, then walks the
 * logbook backward day by day, once per tag, to rebuild the previousMeasurements baseline.
 * readMeasurements gathers the fields into a new record and recomputes the change labels against
 * that baseline. Calculator dialogs report through the ResultCallback setters, which also mark the
 * journal day as changed. Static helpers take the panel as an argument to open dialogs, run the
 * confirmed clear and copy actions, and start a background timer thread.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Holds three kinds of state beyond its widgets. previousMeasurements is the baseline for the
 * change labels. caliperData holds readings that have no field of their own but travel with each
 * read and write. fieldsCleared makes repeated clearFields calls do nothing until
 * writeMeasurements or confirmClearFields resets it. As a ResultCallback it receives strings from
 * the calculator dialogs; only the BMI, body fat and resting heart rate setters act on them.
 */
public final class BodyMeasurementPanel extends javax.swing.JPanel implements ResultCallback {

	/**
	 * Widget references, all null until allocateComponents assigns them. Each measurement row
	 * pairs a label, an entry field whose raw text is the stored value, and a value label that
	 * shows the change from the previous record. Seven buttons hang off those rows: three
	 * calculator icons plus caliper, more, copy and clear.
	 */
	private javax.swing.JButton bmiButton;
	private javax.swing.JLabel bmiValueLabel;
	private javax.swing.JLabel bmiLabel;
	private javax.swing.JPanel bmiPanel;
	private javax.swing.JTextField bmiField;
	private javax.swing.JButton bodyFatButton;
	private javax.swing.JLabel bodyFatValueLabel;
	private javax.swing.JTextField bodyFatField;
	private javax.swing.JLabel chestValueLabel;
	private javax.swing.JTextField chestField;
	private javax.swing.JButton clearButton;
	private javax.swing.JButton copyPreviousButton;
	private javax.swing.JPanel generalPanel;
	private javax.swing.JButton heartRateButton;
	private javax.swing.JLabel hipsValueLabel;
	private javax.swing.JTextField hipsField;
	private javax.swing.JPanel buttonSpacerPanel;
	private javax.swing.JLabel noteLabel;
	private javax.swing.JPanel notePanel;
	private javax.swing.JLabel waistLabel;
	private javax.swing.JLabel leftCalfLabel;
	private javax.swing.JLabel chestLabel;
	private javax.swing.JLabel upperLeftArmLabel;
	private javax.swing.JLabel bodyFatLabel;
	private javax.swing.JLabel midSectionLabel;
	private javax.swing.JLabel upperRightArmLabel;
	private javax.swing.JLabel hipsLabel;
	private javax.swing.JLabel weightLabel;
	private javax.swing.JLabel leftForearmLabel;
	private javax.swing.JLabel rightCalfLabel;
	private javax.swing.JPanel legsPanel;
	private javax.swing.JPanel thirdColumnPanel;
	private javax.swing.JPanel waistPanel;
	private javax.swing.JPanel leftCalfPanel;
	private javax.swing.JPanel chestPanel;
	private javax.swing.JPanel upperLeftArmPanel;
	private javax.swing.JPanel bodyFatPanel;
	private javax.swing.JPanel leftThighPanel;
	private javax.swing.JPanel upperRightArmPanel;
	private javax.swing.JPanel midSectionPanel;
	private javax.swing.JPanel hipsPanel;
	private javax.swing.JPanel weightPanel;
	private javax.swing.JPanel rightForearmPanel;
	private javax.swing.JPanel rightThighPanel;
	private javax.swing.JPanel leftForearmPanel;
	private javax.swing.JPanel rightCalfPanel;
	private javax.swing.JPanel upperArmsPanel;
	private javax.swing.JPanel secondColumnPanel;
	private javax.swing.JPanel firstColumnPanel;
	private javax.swing.JPanel bmiColumnPanel;
	private javax.swing.JLabel leftCalfValueLabel;
	private javax.swing.JTextField leftCalfField;
	private javax.swing.JLabel leftForearmValueLabel;
	private javax.swing.JTextField leftForearmField;
	private javax.swing.JLabel leftThighValueLabel;
	private javax.swing.JTextField leftThighField;
	private javax.swing.JLabel leftThighLabel;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JLabel midSectionValueLabel;
	private javax.swing.JTextField midSectionField;
	private javax.swing.JLabel neckValueLabel;
	private javax.swing.JLabel neckLabel;
	private javax.swing.JPanel neckPanel;
	private javax.swing.JTextField neckField;
	private javax.swing.JPanel primaryPanel;
	private javax.swing.JPanel restingHeartRatePanel;
	private javax.swing.JLabel restingHeartRateValueLabel;
	private javax.swing.JLabel restingHeartRateLabel;
	private javax.swing.JTextField restingHeartRateField;
	private javax.swing.JLabel rightCalfValueLabel;
	private javax.swing.JTextField rightCalfField;
	private javax.swing.JLabel rightForearmValueLabel;
	private javax.swing.JTextField rightForearmField;
	private javax.swing.JLabel rightForearmLabel;
	private javax.swing.JLabel rightThighValueLabel;
	private javax.swing.JTextField rightThighField;
	private javax.swing.JLabel rightThighLabel;
	private javax.swing.JLabel upperLeftArmValueLabel;
	private javax.swing.JTextField upperLeftArmField;
	private javax.swing.JLabel upperRightArmValueLabel;
	private javax.swing.JTextField upperRightArmField;
	private javax.swing.JLabel waistValueLabel;
	private javax.swing.JTextField waistField;
	private javax.swing.JLabel weightValueLabel;
	private javax.swing.JTextField weightField;
	private javax.swing.JPanel morePanel;
	private javax.swing.JPanel caliperPanel;
	private javax.swing.JPanel caliperSpacerPanel;
	private javax.swing.JButton moreButton;
	private javax.swing.JButton caliperButton;
	private final int refreshDelayMs = 750;
	/**
	 * These fields are package-private, and the static helpers below read them through their panel
	 * argument; the constructor sets all three. app supplies the color theme and journalTabs,
	 * logbook is searched for earlier days, and profile is handed to the BMI and body fat dialogs.
	 */
	MainWindow2 app = null;
	WorkoutDatabase logbook = null;
	PersonRecord2 profile = null;
	private NumberUtil numberFormat = null;
	private DateTimeUtil tagSearch = null;
	private TaggedText textTags = null;
	/**
	 * True once clearFields has emptied the fields, and while it is true further clearFields calls
	 * do nothing. writeMeasurements sets it back to false. confirmClearFields forces it false just
	 * before clearing, so a clear the user confirms always runs.
	 */
	boolean fieldsCleared = false;
	/**
	 * Baseline for the change labels: the newest earlier value of each tag, rebuilt by every
	 * writeMeasurements call. It is null before the first write and whenever the logbook's
	 * firstKey is null. In those cases readMeasurements leaves the change labels as they are, and
	 * copyPreviousMeasurements shows a message instead of copying.
	 */
	BodyMeasurements previousMeasurements = null;
	/**
	 * Value labels in the same order as indices 0 to 16 in updateChangeLabels; reordering one side
	 * pairs a label with the wrong measurement. The constructor fills the array only after
	 * initComponents, because the labels are null before that.
	 */
	private JLabel[] changeLabels = null;
	/**
	 * The background timer thread and its task. restartUpdateTimer starts a new daemon thread on
	 * updateTask only when no earlier thread is alive. While one is running, calls only refresh
	 * lastUpdateTime with the current time in milliseconds.
	 */
	Thread updateThread = null;
	Runnable updateTask = null;
	long lastUpdateTime;
	/**
	 * Skinfold readings with no field on this panel. writeMeasurements copies values into this
	 * object and readMeasurements copies them out. BodyFatDialog receives the object itself, and
	 * showCaliperDialog replaces the reference with the caliper dialog's result.
	 */
	CaliperReadings caliperData = null;
	/**
	 * Starts false. toggleDetails uses the value from before its flip as the general panel's
	 * visibility, so after any call the flag is true exactly when that panel is hidden. The
	 * constructor's first call hides the panel and leaves the flag true.
	 */
	private boolean detailsShown = false;

	// constructor...
	public BodyMeasurementPanel(MainWindow2 windowRef, WorkoutDatabase logbookFile, PersonRecord2 profileRecord) {

		// keep a reference to the application
		app = windowRef;

		// keep a reference to the logbook
		logbook = logbookFile;

		// keep a reference to profile info
		profile = profileRecord;

		// create a calculator for text
		numberFormat = new NumberUtil();

		// create tag searcher
		tagSearch = new DateTimeUtil();

		// create a tagged text utility
		textTags = new TaggedText();

		// create a caliper record to store measurements
		caliperData = new CaliperReadings();

		// initialize swing components
		initComponents();

		// hide the general measurements
		toggleDetails();

		// initialize labels display field array
		this.changeLabels = new JLabel[] { this.weightValueLabel, this.waistValueLabel, this.bodyFatValueLabel, this.bmiValueLabel, this.restingHeartRateValueLabel, this.neckValueLabel, this.chestValueLabel, this.midSectionValueLabel, this.hipsValueLabel, this.upperLeftArmValueLabel, this.upperRightArmValueLabel, this.leftForearmValueLabel, this.rightForearmValueLabel, this.leftThighValueLabel, this.rightThighValueLabel, this.leftCalfValueLabel, this.rightCalfValueLabel };
		// Built once here; every thread that restartUpdateTimer starts runs this same task
		// instance.
		this.updateTask = new UpdateTask(this);

		// apply the current color theme
		Color panelColor = this.app.colorTheme.panelColor;
		// Theme colors replace the fixed blue that initComponents set, so this pass must run after
		// initComponents, and app and its colorTheme must already be non-null. Panels and labels
		// take the panel color, text fields the field color and text buttons the button color. The
		// three calculator icon buttons are not recolored; they draw no content area.
		Color buttonColor = this.app.colorTheme.buttonColor;
		Color editColor = this.app.colorTheme.fieldColor;
		this.setBackground(panelColor);
		this.primaryPanel.setBackground(panelColor);
		this.bmiColumnPanel.setBackground(panelColor);
		this.weightPanel.setBackground(panelColor);
		this.weightLabel.setBackground(panelColor);
		this.weightField.setBackground(editColor);
		this.secondColumnPanel.setBackground(panelColor);
		this.bodyFatPanel.setBackground(panelColor);
		this.bodyFatLabel.setBackground(panelColor);
		this.bodyFatField.setBackground(editColor);
		this.thirdColumnPanel.setBackground(panelColor);
		this.restingHeartRatePanel.setBackground(panelColor);
		this.restingHeartRateLabel.setBackground(panelColor);
		this.restingHeartRateField.setBackground(editColor);
		this.generalPanel.setBackground(panelColor);
		this.firstColumnPanel.setBackground(panelColor);
		this.chestPanel.setBackground(panelColor);
		this.chestLabel.setBackground(panelColor);
		this.chestField.setBackground(editColor);
		this.chestValueLabel.setBackground(panelColor);
		this.midSectionPanel.setBackground(panelColor);
		this.midSectionLabel.setBackground(panelColor);
		this.midSectionField.setBackground(editColor);
		this.midSectionValueLabel.setBackground(panelColor);
		this.waistPanel.setBackground(panelColor);
		this.waistLabel.setBackground(panelColor);
		this.waistField.setBackground(editColor);
		this.waistValueLabel.setBackground(panelColor);
		this.hipsPanel.setBackground(panelColor);
		this.hipsLabel.setBackground(panelColor);
		this.hipsField.setBackground(editColor);
		this.hipsValueLabel.setBackground(panelColor);
		this.upperArmsPanel.setBackground(panelColor);
		this.upperLeftArmPanel.setBackground(panelColor);
		this.upperLeftArmLabel.setBackground(panelColor);
		this.upperLeftArmField.setBackground(editColor);
		this.upperLeftArmValueLabel.setBackground(panelColor);
		this.upperRightArmPanel.setBackground(panelColor);
		this.upperRightArmLabel.setBackground(panelColor);
		this.upperRightArmField.setBackground(editColor);
		this.upperRightArmValueLabel.setBackground(panelColor);
		this.leftForearmPanel.setBackground(panelColor);
		this.leftForearmLabel.setBackground(panelColor);
		this.leftForearmField.setBackground(editColor);
		this.leftForearmValueLabel.setBackground(panelColor);
		this.rightForearmPanel.setBackground(panelColor);
		this.rightForearmLabel.setBackground(panelColor);
		this.rightForearmField.setBackground(editColor);
		this.rightForearmValueLabel.setBackground(panelColor);
		this.legsPanel.setBackground(panelColor);
		this.leftThighPanel.setBackground(panelColor);
		this.leftThighLabel.setBackground(panelColor);
		this.leftThighField.setBackground(editColor);
		this.leftThighValueLabel.setBackground(panelColor);
		this.rightThighPanel.setBackground(panelColor);
		this.rightThighLabel.setBackground(panelColor);
		this.rightThighField.setBackground(editColor);
		this.rightThighValueLabel.setBackground(panelColor);
		this.leftCalfPanel.setBackground(panelColor);
		this.leftCalfLabel.setBackground(panelColor);
		this.leftCalfField.setBackground(editColor);
		this.leftCalfValueLabel.setBackground(panelColor);
		this.rightCalfPanel.setBackground(panelColor);
		this.rightCalfLabel.setBackground(panelColor);
		this.rightCalfField.setBackground(editColor);
		this.rightCalfValueLabel.setBackground(panelColor);
		this.notePanel.setBackground(panelColor);
		this.noteLabel.setBackground(panelColor);
		this.buttonPanel.setBackground(panelColor);
		this.copyPreviousButton.setBackground(buttonColor);
		this.buttonSpacerPanel.setBackground(panelColor);
		this.clearButton.setBackground(buttonColor);
		this.bmiValueLabel.setBackground(panelColor);
		this.bmiLabel.setBackground(panelColor);
		this.bmiPanel.setBackground(panelColor);
		this.bmiField.setBackground(editColor);
		this.neckPanel.setBackground(panelColor);
		this.neckLabel.setBackground(panelColor);
		this.neckField.setBackground(editColor);
		this.neckValueLabel.setBackground(panelColor);
		this.caliperPanel.setBackground(panelColor);
		this.caliperSpacerPanel.setBackground(panelColor);
		this.caliperButton.setBackground(buttonColor);
		this.morePanel.setBackground(panelColor);
		this.moreButton.setBackground(buttonColor);
	}

	/**
	 * Configures every widget and builds the nesting. From top to bottom the blocks are
	 * primaryPanel, morePanel, generalPanel, notePanel and buttonPanel, added in that order to
	 * this panel's vertical BoxLayout. The colors and fonts set here are fixed values; the
	 * constructor then repaints backgrounds from the theme.
	 */
	private void initComponents() {
		
		// Must come first. Every later statement dereferences a widget field that is null until
		// allocateComponents assigns it, and allocateComponents also installs the BoxLayout that
		// the add calls below fill.
		allocateComponents();

		// Primary block: a titled border, and a height pinned to 93 pixels through equal minimum,
		// preferred and maximum heights. Its one-row, three-column GridLayout gives each of the
		// three column panels an equal share of the width, placed left to right in add order.
		primaryPanel.setBackground(new Color(143, 186, 228));
		primaryPanel.setBorder(BorderFactory.createTitledBorder(null, "Primary:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
		primaryPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		primaryPanel.setMaximumSize(new Dimension(32767, 93));
		primaryPanel.setMinimumSize(new Dimension(100, 93));
		primaryPanel.setPreferredSize(new Dimension(32767, 93));
		primaryPanel.setLayout(new java.awt.GridLayout(1, 3));

		// Each primary column is a two-row GridLayout: the first panel added becomes the top row
		// and the second the bottom row, here weight above BMI.
		bmiColumnPanel.setBackground(new Color(143, 186, 228));
		bmiColumnPanel.setMaximumSize(new Dimension(32767, 130));
		bmiColumnPanel.setMinimumSize(new Dimension(160, 130));
		bmiColumnPanel.setPreferredSize(new Dimension(160, 130));
		bmiColumnPanel.setLayout(new java.awt.GridLayout(2, 1));

		weightPanel.setBackground(new Color(143, 186, 228));
		weightPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		weightPanel.setMaximumSize(new Dimension(177, 21));
		// Rows use a left-aligned FlowLayout with zero gaps, so the label, field, value label and,
		// on calculator rows, the button sit flush in add order. Their widths of 80, 55, 48 and 22
		// pixels come from their preferred sizes.
		weightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		weightLabel.setBackground(new Color(143, 186, 228));
		weightLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		weightLabel.setText("Weight:");
		weightLabel.setMaximumSize(new Dimension(80, 16));
		weightLabel.setMinimumSize(new Dimension(80, 16));
		weightLabel.setPreferredSize(new Dimension(80, 16));

		weightPanel.add(weightLabel);
		// Every measurement field is built with the same document arguments. The input verifier,
		// which Swing consults when focus tries to leave the field, varies only in its first two
		// arguments, on the resting heart rate and right calf rows.
		weightField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		weightField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		weightField.setMaximumSize(new Dimension(55, 21));
		weightField.setMinimumSize(new Dimension(55, 21));
		weightField.setPreferredSize(new Dimension(55, 21));
		// Each field gets its own focus and key listener objects, each constructed with this
		// panel. The handler classes differ from field to field, so a change in field behaviour
		// has to be checked listener by listener.
		weightField.addFocusListener(new OwnerFocusHandlerA(this));
		weightField.addKeyListener(new OwnerKeyHandlerB(this));
		weightPanel.add(weightField);

		// Value labels show the change since the previous record, not the value itself.
		// updateChangeLabels replaces this text, and clearFields and updateChangeLabels both put
		// back the placeholder " 000.00" with its leading space; this label alone starts without
		// that space.
		weightValueLabel.setBackground(new Color(204, 204, 204));
		weightValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		weightValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		weightValueLabel.setText("000.00");
		weightValueLabel.setMaximumSize(new Dimension(48, 21));
		weightValueLabel.setMinimumSize(new Dimension(48, 21));
		weightValueLabel.setPreferredSize(new Dimension(48, 21));
		weightPanel.add(weightValueLabel);

		bmiColumnPanel.add(weightPanel);

		bmiPanel.setBackground(new Color(143, 186, 228));
		bmiPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		bmiPanel.setMaximumSize(new Dimension(177, 21));
		bmiPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		bmiLabel.setBackground(new Color(143, 186, 228));
		bmiLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		bmiLabel.setText("BMI:");
		bmiLabel.setMaximumSize(new Dimension(80, 16));
		bmiLabel.setMinimumSize(new Dimension(80, 16));
		bmiLabel.setPreferredSize(new Dimension(80, 16));
		bmiPanel.add(bmiLabel);

		bmiField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		bmiField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		bmiField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		bmiField.setMaximumSize(new Dimension(55, 21));
		bmiField.setMinimumSize(new Dimension(55, 21));
		bmiField.setPreferredSize(new Dimension(55, 21));
		bmiField.addFocusListener(new MealFocusHandlerA(this));
		bmiField.addKeyListener(new MealKeyHandlerF(this));
		bmiPanel.add(bmiField);

		bmiValueLabel.setBackground(new Color(204, 204, 204));
		bmiValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		bmiValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		bmiValueLabel.setText(" 000.00");
		bmiValueLabel.setMaximumSize(new Dimension(48, 21));
		bmiValueLabel.setMinimumSize(new Dimension(48, 21));
		bmiValueLabel.setPreferredSize(new Dimension(48, 21));
		bmiPanel.add(bmiValueLabel);

		bmiButton.setBackground(new Color(143, 186, 228));
		bmiButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// The icon is looked up as a classpath resource from the root. The same image is loaded
		// again, separately, for the body fat and heart rate buttons.
		bmiButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/calculatorIcon.png")));
		bmiButton.setToolTipText("Displays body mass index calculator.");
		// With border, content area and focus ring turned off, the button shows only its icon. It
		// sits in a 22 by 21 pixel box with no margin, the same height as the 21 pixel field
		// beside it.
		bmiButton.setBorderPainted(false);
		bmiButton.setContentAreaFilled(false);
		bmiButton.setFocusPainted(false);
		bmiButton.setHorizontalTextPosition(SwingConstants.CENTER);
		bmiButton.setIconTextGap(0);
		bmiButton.setMargin(new Insets(0, 0, 0, 0));
		bmiButton.setMaximumSize(new Dimension(22, 21));
		bmiButton.setMinimumSize(new Dimension(22, 21));
		bmiButton.setPreferredSize(new Dimension(22, 21));
		// The button's listener is constructed with the panel. showBmiCalculator below passes this
		// panel to the BMI dialog, and setBmi is the ResultCallback method that writes bmiField.
		bmiButton.addActionListener(new BmiButtonListener(this));
		bmiPanel.add(bmiButton);

		bmiColumnPanel.add(bmiPanel);

		primaryPanel.add(bmiColumnPanel);

		// Second primary column: waist on top, body fat with its calculator button below.
		secondColumnPanel.setBackground(new Color(143, 186, 228));
		secondColumnPanel.setMaximumSize(new Dimension(32767, 130));
		secondColumnPanel.setMinimumSize(new Dimension(160, 130));
		secondColumnPanel.setPreferredSize(new Dimension(160, 130));
		secondColumnPanel.setLayout(new java.awt.GridLayout(2, 1));

		waistPanel.setBackground(new Color(143, 186, 228));
		waistPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		waistPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		waistLabel.setBackground(new Color(143, 186, 228));
		waistLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		waistLabel.setText("Waist:");
		waistLabel.setMaximumSize(new Dimension(80, 16));
		waistLabel.setMinimumSize(new Dimension(80, 16));
		waistLabel.setPreferredSize(new Dimension(80, 16));
		waistPanel.add(waistLabel);

		waistField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		waistField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		waistField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		waistField.setMaximumSize(new Dimension(55, 21));
		waistField.setMinimumSize(new Dimension(55, 21));
		waistField.setPreferredSize(new Dimension(55, 21));
		waistField.addFocusListener(new OwnerFocusHandlerC(this));
		waistField.addKeyListener(new OwnerKeyHandlerB(this));
		waistPanel.add(waistField);

		waistValueLabel.setBackground(new Color(204, 204, 204));
		waistValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		waistValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		waistValueLabel.setText(" 000.00");
		waistValueLabel.setMaximumSize(new Dimension(48, 21));
		waistValueLabel.setMinimumSize(new Dimension(48, 21));
		waistValueLabel.setPreferredSize(new Dimension(48, 21));
		waistPanel.add(waistValueLabel);

		secondColumnPanel.add(waistPanel);

		bodyFatPanel.setBackground(new Color(143, 186, 228));
		bodyFatPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		bodyFatPanel.setMaximumSize(new Dimension(177, 21));
		bodyFatPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		bodyFatLabel.setBackground(new Color(143, 186, 228));
		bodyFatLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		bodyFatLabel.setText("Body Fat %:");
		bodyFatLabel.setMaximumSize(new Dimension(80, 16));
		bodyFatLabel.setMinimumSize(new Dimension(80, 16));
		bodyFatLabel.setPreferredSize(new Dimension(80, 16));
		bodyFatPanel.add(bodyFatLabel);

		bodyFatField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		bodyFatField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		bodyFatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		bodyFatField.setMaximumSize(new Dimension(55, 21));
		bodyFatField.setMinimumSize(new Dimension(55, 21));
		bodyFatField.setPreferredSize(new Dimension(55, 21));
		bodyFatField.addFocusListener(new OwnerFocusHandlerC(this));
		bodyFatField.addKeyListener(new OwnerKeyHandlerB(this));
		bodyFatPanel.add(bodyFatField);

		bodyFatValueLabel.setBackground(new Color(204, 204, 204));
		bodyFatValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		bodyFatValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		bodyFatValueLabel.setText(" 000.00");
		bodyFatValueLabel.setMaximumSize(new Dimension(48, 21));
		bodyFatValueLabel.setMinimumSize(new Dimension(48, 21));
		bodyFatValueLabel.setPreferredSize(new Dimension(48, 21));
		bodyFatPanel.add(bodyFatValueLabel);

		bodyFatButton.setBackground(new Color(143, 186, 228));
		bodyFatButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		bodyFatButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/calculatorIcon.png")));
		bodyFatButton.setToolTipText("Displays body fat calculator.");
		bodyFatButton.setBorderPainted(false);
		bodyFatButton.setContentAreaFilled(false);
		bodyFatButton.setFocusPainted(false);
		bodyFatButton.setHorizontalTextPosition(SwingConstants.CENTER);
		bodyFatButton.setIconTextGap(0);
		bodyFatButton.setMargin(new Insets(0, 0, 0, 0));
		bodyFatButton.setMaximumSize(new Dimension(22, 21));
		bodyFatButton.setMinimumSize(new Dimension(22, 21));
		bodyFatButton.setPreferredSize(new Dimension(22, 21));
		bodyFatButton.addActionListener(new OwnerActionHandlerA(this));
		bodyFatPanel.add(bodyFatButton);

		secondColumnPanel.add(bodyFatPanel);

		primaryPanel.add(secondColumnPanel);

		// Third primary column: resting heart rate on top, the caliper row below. Its minimum
		// width is 125 pixels against 160 for the other two columns.
		thirdColumnPanel.setBackground(new Color(143, 186, 228));
		thirdColumnPanel.setMaximumSize(new Dimension(32767, 130));
		thirdColumnPanel.setMinimumSize(new Dimension(125, 130));
		thirdColumnPanel.setPreferredSize(new Dimension(160, 130));
		thirdColumnPanel.setLayout(new java.awt.GridLayout(2, 1));

		restingHeartRatePanel.setBackground(new Color(143, 186, 228));
		restingHeartRatePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		restingHeartRatePanel.setMaximumSize(new Dimension(177, 21));
		restingHeartRatePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		restingHeartRateLabel.setBackground(new Color(143, 186, 228));
		restingHeartRateLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		restingHeartRateLabel.setText("Rest. H. Rate:");
		restingHeartRateLabel.setMaximumSize(new Dimension(80, 16));
		restingHeartRateLabel.setMinimumSize(new Dimension(80, 16));
		restingHeartRateLabel.setPreferredSize(new Dimension(80, 16));
		restingHeartRatePanel.add(restingHeartRateLabel);

		restingHeartRateField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		restingHeartRateField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Resting heart rate passes 300.0 as the verifier's second argument, where most other
		// fields pass 999.0.
		restingHeartRateField.setInputVerifier(new DecimalRangeVerifier(0.0, 300.0, 3, 2));
		restingHeartRateField.setMaximumSize(new Dimension(55, 21));
		restingHeartRateField.setMinimumSize(new Dimension(55, 21));
		restingHeartRateField.setPreferredSize(new Dimension(55, 21));
		restingHeartRateField.addFocusListener(new OwnerFocusHandlerB(this));
		restingHeartRateField.addKeyListener(new OwnerKeyHandlerA(this));
		restingHeartRatePanel.add(restingHeartRateField);

		restingHeartRateValueLabel.setBackground(new Color(204, 204, 204));
		restingHeartRateValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		restingHeartRateValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		restingHeartRateValueLabel.setText(" 000.00");
		restingHeartRateValueLabel.setMaximumSize(new Dimension(48, 21));
		restingHeartRateValueLabel.setMinimumSize(new Dimension(48, 21));
		restingHeartRateValueLabel.setPreferredSize(new Dimension(48, 21));
		restingHeartRatePanel.add(restingHeartRateValueLabel);

		heartRateButton.setBackground(new Color(143, 186, 228));
		heartRateButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		heartRateButton.setIcon(new ImageIcon(getClass().getResource("/images/logbook/calculatorIcon.png")));
		heartRateButton.setToolTipText("Displays heart rate calculator.");
		heartRateButton.setBorderPainted(false);
		heartRateButton.setContentAreaFilled(false);
		heartRateButton.setFocusPainted(false);
		heartRateButton.setHorizontalTextPosition(SwingConstants.CENTER);
		heartRateButton.setIconTextGap(0);
		heartRateButton.setMargin(new Insets(0, 0, 0, 0));
		heartRateButton.setMaximumSize(new Dimension(22, 21));
		heartRateButton.setMinimumSize(new Dimension(22, 21));
		heartRateButton.setPreferredSize(new Dimension(22, 21));
		heartRateButton.addActionListener(new OwnerActionHandlerB(this));
		restingHeartRatePanel.add(heartRateButton);

		thirdColumnPanel.add(restingHeartRatePanel);

		// The caliper row has no entry field. It holds a 155 pixel text button followed by a 42 by
		// 10 spacer panel, and the readings it edits live in caliperData.
		caliperPanel.setBackground(new Color(143, 186, 228));
		caliperPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		caliperPanel.setMaximumSize(new Dimension(177, 21));
		caliperPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		caliperButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		caliperButton.setText("Caliper Measurements...");
		caliperButton.setToolTipText("Displays dialog to enter splits.");
		caliperButton.setHorizontalTextPosition(SwingConstants.CENTER);
		caliperButton.setIconTextGap(0);
		caliperButton.setMargin(new Insets(0, 0, 0, 0));
		caliperButton.setMaximumSize(new Dimension(155, 25));
		caliperButton.setMinimumSize(new Dimension(155, 25));
		caliperButton.setPreferredSize(new Dimension(155, 25));
		caliperButton.addActionListener(new OwnerActionHandlerC(this));
		caliperPanel.add(caliperButton);

		caliperSpacerPanel.setBackground(new Color(143, 186, 228));
		caliperSpacerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		caliperSpacerPanel.setMaximumSize(new Dimension(42, 10));
		caliperSpacerPanel.setMinimumSize(new Dimension(42, 10));
		caliperSpacerPanel.setPreferredSize(new Dimension(42, 10));
		caliperPanel.add(caliperSpacerPanel);

		thirdColumnPanel.add(caliperPanel);

		primaryPanel.add(thirdColumnPanel);

		// First of the five blocks stacked by the BoxLayout; the later add calls place morePanel,
		// generalPanel, notePanel and buttonPanel below it, in that order.
		add(primaryPanel);

		morePanel.setMaximumSize(new Dimension(32767, 35));
		morePanel.setMinimumSize(new Dimension(32767, 35));
		morePanel.setPreferredSize(new Dimension(32767, 35));
		morePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

		moreButton.setBackground(new Color(143, 186, 228));
		moreButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// toggleDetails rewrites this text on every call; after the constructor's call it still
		// reads "More >>", with the general panel hidden.
		moreButton.setText("More >>");
		moreButton.setToolTipText("Show more measurement fields. ");
		moreButton.setHorizontalTextPosition(SwingConstants.CENTER);
		moreButton.setMargin(new Insets(0, 0, 0, 0));
		moreButton.setMaximumSize(new Dimension(80, 29));
		moreButton.setMinimumSize(new Dimension(80, 29));
		moreButton.setPreferredSize(new Dimension(80, 29));
		moreButton.addActionListener(new OwnerRefreshHandler(this));
		morePanel.add(moreButton);

		add(morePanel);

		// General block holding twelve more girth fields in three four-row columns, with its
		// height pinned to 160 pixels. The constructor's toggleDetails call hides it, so only the
		// primary block shows until toggleDetails runs again.
		generalPanel.setBackground(new Color(143, 186, 228));
		generalPanel.setBorder(BorderFactory.createTitledBorder(null, "General:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
		generalPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		generalPanel.setMaximumSize(new Dimension(32767, 160));
		generalPanel.setMinimumSize(new Dimension(100, 160));
		generalPanel.setPreferredSize(new Dimension(32767, 160));
		generalPanel.setLayout(new java.awt.GridLayout(1, 3));

		// Four-row GridLayout holding, top to bottom in add order: neck, chest, mid-section and
		// hips.
		firstColumnPanel.setBackground(new Color(143, 186, 228));
		firstColumnPanel.setMaximumSize(new Dimension(32767, 130));
		firstColumnPanel.setMinimumSize(new Dimension(125, 130));
		firstColumnPanel.setPreferredSize(new Dimension(160, 130));
		firstColumnPanel.setLayout(new java.awt.GridLayout(4, 1));

		neckPanel.setBackground(new Color(143, 186, 228));
		neckPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		neckPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		neckLabel.setBackground(new Color(143, 186, 228));
		neckLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		neckLabel.setText("Neck:");
		neckLabel.setMaximumSize(new Dimension(80, 16));
		neckLabel.setMinimumSize(new Dimension(80, 16));
		neckLabel.setPreferredSize(new Dimension(80, 16));
		neckPanel.add(neckLabel);

		neckField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		neckField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		neckField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		neckField.setMaximumSize(new Dimension(55, 21));
		neckField.setMinimumSize(new Dimension(55, 21));
		neckField.setPreferredSize(new Dimension(55, 21));
		neckField.addFocusListener(new ItemFocusListener(this));
		neckField.addKeyListener(new ItemKeyListener(this));
		neckPanel.add(neckField);

		neckValueLabel.setBackground(new Color(204, 204, 204));
		neckValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		neckValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		neckValueLabel.setText(" 000.00");
		neckValueLabel.setMaximumSize(new Dimension(48, 21));
		neckValueLabel.setMinimumSize(new Dimension(48, 21));
		neckValueLabel.setPreferredSize(new Dimension(48, 21));
		neckPanel.add(neckValueLabel);

		firstColumnPanel.add(neckPanel);

		chestPanel.setBackground(new Color(143, 186, 228));
		chestPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		chestPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		chestLabel.setBackground(new Color(143, 186, 228));
		chestLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		chestLabel.setText("Chest:");
		chestLabel.setMaximumSize(new Dimension(80, 16));
		chestLabel.setMinimumSize(new Dimension(80, 16));
		chestLabel.setPreferredSize(new Dimension(80, 16));
		chestPanel.add(chestLabel);

		chestField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		chestField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		chestField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		chestField.setMaximumSize(new Dimension(55, 21));
		chestField.setMinimumSize(new Dimension(55, 21));
		chestField.setPreferredSize(new Dimension(55, 21));
		chestField.addFocusListener(new ItemFocusListener2(this));
		chestField.addKeyListener(new ItemKeyListener2(this));
		chestPanel.add(chestField);

		chestValueLabel.setBackground(new Color(204, 204, 204));
		chestValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		chestValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		chestValueLabel.setText(" 000.00");
		chestValueLabel.setMaximumSize(new Dimension(48, 21));
		chestValueLabel.setMinimumSize(new Dimension(48, 21));
		chestValueLabel.setPreferredSize(new Dimension(48, 21));
		chestPanel.add(chestValueLabel);

		firstColumnPanel.add(chestPanel);

		midSectionPanel.setBackground(new Color(143, 186, 228));
		midSectionPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		midSectionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		midSectionLabel.setBackground(new Color(143, 186, 228));
		midSectionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		midSectionLabel.setText("Mid-Section:");
		midSectionLabel.setMaximumSize(new Dimension(80, 16));
		midSectionLabel.setMinimumSize(new Dimension(80, 16));
		midSectionLabel.setPreferredSize(new Dimension(80, 16));
		midSectionPanel.add(midSectionLabel);

		midSectionField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		midSectionField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		midSectionField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		midSectionField.setMaximumSize(new Dimension(55, 21));
		midSectionField.setMinimumSize(new Dimension(55, 21));
		midSectionField.setPreferredSize(new Dimension(55, 21));
		midSectionField.addFocusListener(new ItemFocusListener3(this));
		midSectionField.addKeyListener(new ItemKeyListener3(this));
		midSectionPanel.add(midSectionField);

		midSectionValueLabel.setBackground(new Color(204, 204, 204));
		midSectionValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		midSectionValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		midSectionValueLabel.setText(" 000.00");
		midSectionValueLabel.setMaximumSize(new Dimension(48, 21));
		midSectionValueLabel.setMinimumSize(new Dimension(48, 21));
		midSectionValueLabel.setPreferredSize(new Dimension(48, 21));
		midSectionPanel.add(midSectionValueLabel);

		firstColumnPanel.add(midSectionPanel);

		hipsPanel.setBackground(new Color(143, 186, 228));
		hipsPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		hipsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		hipsLabel.setBackground(new Color(143, 186, 228));
		hipsLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		hipsLabel.setText("Hips/Buttocks:");
		hipsLabel.setMaximumSize(new Dimension(80, 16));
		hipsLabel.setMinimumSize(new Dimension(80, 16));
		hipsLabel.setPreferredSize(new Dimension(80, 16));
		hipsPanel.add(hipsLabel);

		hipsField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		hipsField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		hipsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		hipsField.setMaximumSize(new Dimension(55, 21));
		hipsField.setMinimumSize(new Dimension(55, 21));
		hipsField.setPreferredSize(new Dimension(55, 21));
		hipsField.addFocusListener(new ItemFocusListener4(this));
		hipsField.addKeyListener(new ItemKeyListener4(this));
		hipsPanel.add(hipsField);

		hipsValueLabel.setBackground(new Color(204, 204, 204));
		hipsValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		hipsValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		hipsValueLabel.setText(" 000.00");
		hipsValueLabel.setMaximumSize(new Dimension(48, 21));
		hipsValueLabel.setMinimumSize(new Dimension(48, 21));
		hipsValueLabel.setPreferredSize(new Dimension(48, 21));
		hipsPanel.add(hipsValueLabel);

		firstColumnPanel.add(hipsPanel);

		generalPanel.add(firstColumnPanel);

		// Arms column, with the same four-row layout: upper left arm, upper right arm, left
		// forearm and right forearm.
		upperArmsPanel.setBackground(new Color(143, 186, 228));
		upperArmsPanel.setMaximumSize(new Dimension(32767, 130));
		upperArmsPanel.setMinimumSize(new Dimension(125, 130));
		upperArmsPanel.setPreferredSize(new Dimension(160, 130));
		upperArmsPanel.setLayout(new java.awt.GridLayout(4, 1));

		upperLeftArmPanel.setBackground(new Color(143, 186, 228));
		upperLeftArmPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		upperLeftArmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		upperLeftArmLabel.setBackground(new Color(143, 186, 228));
		upperLeftArmLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		upperLeftArmLabel.setText("Upper L. Arm:");
		upperLeftArmLabel.setMaximumSize(new Dimension(80, 16));
		upperLeftArmLabel.setMinimumSize(new Dimension(80, 16));
		upperLeftArmLabel.setPreferredSize(new Dimension(80, 16));
		upperLeftArmPanel.add(upperLeftArmLabel);

		upperLeftArmField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		upperLeftArmField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		upperLeftArmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		upperLeftArmField.setMaximumSize(new Dimension(55, 21));
		upperLeftArmField.setMinimumSize(new Dimension(55, 21));
		upperLeftArmField.setPreferredSize(new Dimension(55, 21));
		upperLeftArmField.addFocusListener(new ItemFocusListener5(this));
		upperLeftArmField.addKeyListener(new ItemKeyListener5(this));
		upperLeftArmPanel.add(upperLeftArmField);

		upperLeftArmValueLabel.setBackground(new Color(204, 204, 204));
		upperLeftArmValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		upperLeftArmValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		upperLeftArmValueLabel.setText(" 000.00");
		upperLeftArmValueLabel.setMaximumSize(new Dimension(48, 21));
		upperLeftArmValueLabel.setMinimumSize(new Dimension(48, 21));
		upperLeftArmValueLabel.setPreferredSize(new Dimension(48, 21));
		upperLeftArmPanel.add(upperLeftArmValueLabel);

		upperArmsPanel.add(upperLeftArmPanel);

		upperRightArmPanel.setBackground(new Color(143, 186, 228));
		upperRightArmPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		upperRightArmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		upperRightArmLabel.setBackground(new Color(143, 186, 228));
		upperRightArmLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		upperRightArmLabel.setText("Upper R. Arm:");
		upperRightArmLabel.setMaximumSize(new Dimension(80, 16));
		upperRightArmLabel.setMinimumSize(new Dimension(80, 16));
		upperRightArmLabel.setPreferredSize(new Dimension(80, 16));
		upperRightArmPanel.add(upperRightArmLabel);

		upperRightArmField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		upperRightArmField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		upperRightArmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		upperRightArmField.setMaximumSize(new Dimension(55, 21));
		upperRightArmField.setMinimumSize(new Dimension(55, 21));
		upperRightArmField.setPreferredSize(new Dimension(55, 21));
		upperRightArmField.addFocusListener(new ItemFocusListener6(this));
		upperRightArmField.addKeyListener(new ItemKeyListener6(this));
		upperRightArmPanel.add(upperRightArmField);

		upperRightArmValueLabel.setBackground(new Color(204, 204, 204));
		upperRightArmValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		upperRightArmValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		upperRightArmValueLabel.setText(" 000.00");
		upperRightArmValueLabel.setMaximumSize(new Dimension(48, 21));
		upperRightArmValueLabel.setMinimumSize(new Dimension(48, 21));
		upperRightArmValueLabel.setPreferredSize(new Dimension(48, 21));
		upperRightArmPanel.add(upperRightArmValueLabel);

		upperArmsPanel.add(upperRightArmPanel);

		leftForearmPanel.setBackground(new Color(143, 186, 228));
		leftForearmPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		leftForearmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		leftForearmLabel.setBackground(new Color(143, 186, 228));
		leftForearmLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		leftForearmLabel.setText("Left Forearm:");
		leftForearmLabel.setMaximumSize(new Dimension(80, 16));
		leftForearmLabel.setMinimumSize(new Dimension(80, 16));
		leftForearmLabel.setPreferredSize(new Dimension(80, 16));
		leftForearmPanel.add(leftForearmLabel);

		leftForearmField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		leftForearmField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		leftForearmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		leftForearmField.setMaximumSize(new Dimension(55, 21));
		leftForearmField.setMinimumSize(new Dimension(55, 21));
		leftForearmField.setPreferredSize(new Dimension(55, 21));
		leftForearmField.addFocusListener(new MealFocusHandlerC(this));
		leftForearmField.addKeyListener(new ItemKeyListener7(this));
		leftForearmPanel.add(leftForearmField);

		leftForearmValueLabel.setBackground(new Color(204, 204, 204));
		leftForearmValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		leftForearmValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		leftForearmValueLabel.setText(" 000.00");
		leftForearmValueLabel.setMaximumSize(new Dimension(48, 21));
		leftForearmValueLabel.setMinimumSize(new Dimension(48, 21));
		leftForearmValueLabel.setPreferredSize(new Dimension(48, 21));
		leftForearmPanel.add(leftForearmValueLabel);

		upperArmsPanel.add(leftForearmPanel);

		rightForearmPanel.setBackground(new Color(143, 186, 228));
		rightForearmPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		rightForearmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		rightForearmLabel.setBackground(new Color(143, 186, 228));
		rightForearmLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rightForearmLabel.setText("Right Forearm:");
		rightForearmLabel.setMaximumSize(new Dimension(80, 16));
		rightForearmLabel.setMinimumSize(new Dimension(80, 16));
		rightForearmLabel.setPreferredSize(new Dimension(80, 16));
		rightForearmPanel.add(rightForearmLabel);

		rightForearmField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		rightForearmField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rightForearmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		rightForearmField.setMaximumSize(new Dimension(55, 21));
		rightForearmField.setMinimumSize(new Dimension(55, 21));
		rightForearmField.setPreferredSize(new Dimension(55, 21));
		rightForearmField.addFocusListener(new MealFocusHandlerC(this));
		rightForearmField.addKeyListener(new MealKeyHandlerA(this));
		rightForearmPanel.add(rightForearmField);

		rightForearmValueLabel.setBackground(new Color(204, 204, 204));
		rightForearmValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		rightForearmValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		rightForearmValueLabel.setText(" 000.00");
		rightForearmValueLabel.setMaximumSize(new Dimension(48, 21));
		rightForearmValueLabel.setMinimumSize(new Dimension(48, 21));
		rightForearmValueLabel.setPreferredSize(new Dimension(48, 21));
		rightForearmPanel.add(rightForearmValueLabel);

		upperArmsPanel.add(rightForearmPanel);

		generalPanel.add(upperArmsPanel);

		// Legs column: left thigh, right thigh, left calf and right calf, top to bottom.
		legsPanel.setBackground(new Color(143, 186, 228));
		legsPanel.setMaximumSize(new Dimension(32767, 130));
		legsPanel.setMinimumSize(new Dimension(125, 130));
		legsPanel.setPreferredSize(new Dimension(160, 130));
		legsPanel.setLayout(new java.awt.GridLayout(4, 1));

		leftThighPanel.setBackground(new Color(143, 186, 228));
		leftThighPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		leftThighPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		leftThighLabel.setBackground(new Color(143, 186, 228));
		leftThighLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		leftThighLabel.setText("Left Thigh:");
		leftThighLabel.setMaximumSize(new Dimension(80, 16));
		leftThighLabel.setMinimumSize(new Dimension(80, 16));
		leftThighLabel.setPreferredSize(new Dimension(80, 16));
		leftThighPanel.add(leftThighLabel);

		leftThighField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		leftThighField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		leftThighField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		leftThighField.setMaximumSize(new Dimension(55, 21));
		leftThighField.setMinimumSize(new Dimension(55, 21));
		leftThighField.setPreferredSize(new Dimension(55, 21));
		leftThighField.addFocusListener(new MealFocusHandlerB(this));
		leftThighField.addKeyListener(new MealKeyHandlerB(this));
		leftThighPanel.add(leftThighField);

		leftThighValueLabel.setBackground(new Color(204, 204, 204));
		leftThighValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		leftThighValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		leftThighValueLabel.setText(" 000.00");
		leftThighValueLabel.setMaximumSize(new Dimension(48, 21));
		leftThighValueLabel.setMinimumSize(new Dimension(48, 21));
		leftThighValueLabel.setPreferredSize(new Dimension(48, 21));
		leftThighPanel.add(leftThighValueLabel);

		legsPanel.add(leftThighPanel);

		rightThighPanel.setBackground(new Color(143, 186, 228));
		rightThighPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		rightThighPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		rightThighLabel.setBackground(new Color(143, 186, 228));
		rightThighLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rightThighLabel.setText("Right Thigh:");
		rightThighLabel.setMaximumSize(new Dimension(80, 16));
		rightThighLabel.setMinimumSize(new Dimension(80, 16));
		rightThighLabel.setPreferredSize(new Dimension(80, 16));
		rightThighPanel.add(rightThighLabel);

		rightThighField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		rightThighField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rightThighField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		rightThighField.setMaximumSize(new Dimension(55, 21));
		rightThighField.setMinimumSize(new Dimension(55, 21));
		rightThighField.setPreferredSize(new Dimension(55, 21));
		rightThighField.addFocusListener(new MealFocusHandlerD(this));
		rightThighField.addKeyListener(new MealKeyHandlerC(this));
		rightThighPanel.add(rightThighField);

		rightThighValueLabel.setBackground(new Color(204, 204, 204));
		rightThighValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		rightThighValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		rightThighValueLabel.setText(" 000.00");
		rightThighValueLabel.setMaximumSize(new Dimension(48, 21));
		rightThighValueLabel.setMinimumSize(new Dimension(48, 21));
		rightThighValueLabel.setPreferredSize(new Dimension(48, 21));
		rightThighPanel.add(rightThighValueLabel);

		legsPanel.add(rightThighPanel);

		leftCalfPanel.setBackground(new Color(143, 186, 228));
		leftCalfPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		leftCalfPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		leftCalfLabel.setBackground(new Color(143, 186, 228));
		leftCalfLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		leftCalfLabel.setText("Left Calf:");
		leftCalfLabel.setMaximumSize(new Dimension(80, 16));
		leftCalfLabel.setMinimumSize(new Dimension(80, 16));
		leftCalfLabel.setPreferredSize(new Dimension(80, 16));
		leftCalfPanel.add(leftCalfLabel);

		leftCalfField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		leftCalfField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		leftCalfField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		leftCalfField.setMaximumSize(new Dimension(55, 21));
		leftCalfField.setMinimumSize(new Dimension(55, 21));
		leftCalfField.setPreferredSize(new Dimension(55, 21));
		leftCalfField.addFocusListener(new MealFocusHandlerE(this));
		leftCalfField.addKeyListener(new MealKeyHandlerD(this));
		leftCalfPanel.add(leftCalfField);

		leftCalfValueLabel.setBackground(new Color(204, 204, 204));
		leftCalfValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		leftCalfValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		leftCalfValueLabel.setText(" 000.00");
		leftCalfValueLabel.setMaximumSize(new Dimension(48, 21));
		leftCalfValueLabel.setMinimumSize(new Dimension(48, 21));
		leftCalfValueLabel.setPreferredSize(new Dimension(48, 21));
		leftCalfPanel.add(leftCalfValueLabel);

		legsPanel.add(leftCalfPanel);

		rightCalfPanel.setBackground(new Color(143, 186, 228));
		rightCalfPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		rightCalfPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		rightCalfLabel.setBackground(new Color(143, 186, 228));
		rightCalfLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rightCalfLabel.setText("Right Calf:");
		rightCalfLabel.setMaximumSize(new Dimension(80, 16));
		rightCalfLabel.setMinimumSize(new Dimension(80, 16));
		rightCalfLabel.setPreferredSize(new Dimension(80, 16));
		rightCalfPanel.add(rightCalfLabel);

		rightCalfField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
		rightCalfField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rightCalfField.setInputVerifier(new DecimalRangeVerifier(-99.0, 999.0, 3, 2));
		rightCalfField.setMinimumSize(new Dimension(55, 21));
		rightCalfField.setPreferredSize(new Dimension(55, 21));
		rightCalfField.addFocusListener(new MealFocusHandlerF(this));
		rightCalfField.addKeyListener(new MealKeyHandlerE(this));
		rightCalfPanel.add(rightCalfField);

		rightCalfValueLabel.setBackground(new Color(204, 204, 204));
		rightCalfValueLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		rightCalfValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		rightCalfValueLabel.setText(" 000.00");
		rightCalfValueLabel.setMaximumSize(new Dimension(48, 21));
		rightCalfValueLabel.setMinimumSize(new Dimension(48, 21));
		rightCalfValueLabel.setPreferredSize(new Dimension(48, 21));
		rightCalfPanel.add(rightCalfValueLabel);

		legsPanel.add(rightCalfPanel);

		generalPanel.add(legsPanel);

		add(generalPanel);

		// Note row explaining the bold value labels; its FlowLayout gaps of 10 pixels across and 5
		// down inset the label from the row's edges.
		notePanel.setBackground(new Color(143, 186, 228));
		notePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		notePanel.setMaximumSize(new Dimension(32767, 30));
		notePanel.setMinimumSize(new Dimension(100, 30));
		notePanel.setPreferredSize(new Dimension(32767, 30));
		notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

		noteLabel.setBackground(new Color(143, 186, 228));
		noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// The text is HTML so the underline renders. In JLabel HTML, newline characters collapse
		// to spaces, so the fixed 450 by 16 size decides how much of the sentence is visible.
		noteLabel.setText("<html><body><u>Note</u>:  Bold numbers indicate change since measurements were \nlast recorded.</body></html>\n\n\n");
		noteLabel.setVerticalAlignment(SwingConstants.TOP);
		noteLabel.setMaximumSize(new Dimension(450, 16));
		noteLabel.setMinimumSize(new Dimension(450, 16));
		noteLabel.setPreferredSize(new Dimension(450, 16));
		notePanel.add(noteLabel);

		add(notePanel);

		// Action row: the copy button, a spacer panel and the clear button, separated by 2 pixel
		// gaps.
		buttonPanel.setBackground(new Color(143, 186, 228));
		buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		buttonPanel.setMinimumSize(new Dimension(220, 29));
		buttonPanel.setPreferredSize(new Dimension(220, 29));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

		copyPreviousButton.setBackground(new Color(143, 186, 228));
		copyPreviousButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		copyPreviousButton.setText("Copy Previous");
		copyPreviousButton.setToolTipText("Copies last measurements recorded before this logbook day.\n");
		copyPreviousButton.setHorizontalTextPosition(SwingConstants.CENTER);
		copyPreviousButton.setMargin(new Insets(0, 0, 0, 0));
		copyPreviousButton.setMaximumSize(new Dimension(125, 29));
		copyPreviousButton.setMinimumSize(new Dimension(125, 29));
		copyPreviousButton.setPreferredSize(new Dimension(125, 29));
		copyPreviousButton.addActionListener(new CopyPreviousButtonListener(this));
		buttonPanel.add(copyPreviousButton);

		buttonSpacerPanel.setBackground(new Color(143, 186, 228));
		buttonSpacerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		buttonSpacerPanel.setMaximumSize(new Dimension(10, 10));
		buttonPanel.add(buttonSpacerPanel);

		clearButton.setBackground(new Color(143, 186, 228));
		clearButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		clearButton.setText("Clear");
		clearButton.setToolTipText("Clears all measurement fields for the current day.\n");
		clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
		clearButton.setMargin(new Insets(0, 0, 0, 0));
		clearButton.setMaximumSize(new Dimension(80, 29));
		clearButton.setMinimumSize(new Dimension(80, 29));
		clearButton.setPreferredSize(new Dimension(80, 29));
		clearButton.addActionListener(new MealApplyActionListener(this));
		buttonPanel.add(clearButton);

		add(buttonPanel);
	}

	/**
	 * Creates every widget field and sets up this panel itself. It only assigns fields and adds
	 * nothing, so initComponents alone decides the nesting. The panel's own layout is a vertical
	 * BoxLayout, which stacks children in add order and respects their maximum sizes; that is why
	 * most blocks pin their heights.
	 */
	private void allocateComponents() {
		primaryPanel = new javax.swing.JPanel();
		bmiColumnPanel = new javax.swing.JPanel();
		weightPanel = new javax.swing.JPanel();
		weightLabel = new javax.swing.JLabel();
		weightField = new javax.swing.JTextField();
		weightValueLabel = new javax.swing.JLabel();
		bmiPanel = new javax.swing.JPanel();
		bmiLabel = new javax.swing.JLabel();
		bmiField = new javax.swing.JTextField();
		bmiValueLabel = new javax.swing.JLabel();
		bmiButton = new javax.swing.JButton();
		secondColumnPanel = new javax.swing.JPanel();
		waistPanel = new javax.swing.JPanel();
		waistLabel = new javax.swing.JLabel();
		waistField = new javax.swing.JTextField();
		waistValueLabel = new javax.swing.JLabel();
		bodyFatPanel = new javax.swing.JPanel();
		bodyFatLabel = new javax.swing.JLabel();
		bodyFatField = new javax.swing.JTextField();
		bodyFatValueLabel = new javax.swing.JLabel();
		bodyFatButton = new javax.swing.JButton();
		thirdColumnPanel = new javax.swing.JPanel();
		restingHeartRatePanel = new javax.swing.JPanel();
		restingHeartRateValueLabel = new javax.swing.JLabel();
		restingHeartRateField = new javax.swing.JTextField();
		restingHeartRateLabel = new javax.swing.JLabel();
		heartRateButton = new javax.swing.JButton();
		caliperPanel = new javax.swing.JPanel();
		caliperButton = new javax.swing.JButton();
		caliperSpacerPanel = new javax.swing.JPanel();
		morePanel = new javax.swing.JPanel();
		moreButton = new javax.swing.JButton();
		generalPanel = new javax.swing.JPanel();
		firstColumnPanel = new javax.swing.JPanel();
		neckValueLabel = new javax.swing.JLabel();
		neckField = new javax.swing.JTextField();
		neckLabel = new javax.swing.JLabel();
		neckPanel = new javax.swing.JPanel();
		chestPanel = new javax.swing.JPanel();
		chestLabel = new javax.swing.JLabel();
		chestField = new javax.swing.JTextField();
		chestValueLabel = new javax.swing.JLabel();
		midSectionPanel = new javax.swing.JPanel();
		midSectionLabel = new javax.swing.JLabel();
		midSectionField = new javax.swing.JTextField();
		midSectionValueLabel = new javax.swing.JLabel();
		hipsPanel = new javax.swing.JPanel();
		hipsLabel = new javax.swing.JLabel();
		hipsField = new javax.swing.JTextField();
		hipsValueLabel = new javax.swing.JLabel();
		upperArmsPanel = new javax.swing.JPanel();
		upperLeftArmPanel = new javax.swing.JPanel();
		upperLeftArmLabel = new javax.swing.JLabel();
		upperLeftArmField = new javax.swing.JTextField();
		upperLeftArmValueLabel = new javax.swing.JLabel();
		upperRightArmPanel = new javax.swing.JPanel();
		upperRightArmLabel = new javax.swing.JLabel();
		upperRightArmField = new javax.swing.JTextField();
		upperRightArmValueLabel = new javax.swing.JLabel();
		leftForearmPanel = new javax.swing.JPanel();
		leftForearmLabel = new javax.swing.JLabel();
		leftForearmField = new javax.swing.JTextField();
		leftForearmValueLabel = new javax.swing.JLabel();
		rightForearmPanel = new javax.swing.JPanel();
		rightForearmLabel = new javax.swing.JLabel();
		rightForearmField = new javax.swing.JTextField();
		rightForearmValueLabel = new javax.swing.JLabel();
		legsPanel = new javax.swing.JPanel();
		leftThighPanel = new javax.swing.JPanel();
		leftThighLabel = new javax.swing.JLabel();
		leftThighField = new javax.swing.JTextField();
		leftThighValueLabel = new javax.swing.JLabel();
		rightThighPanel = new javax.swing.JPanel();
		rightThighLabel = new javax.swing.JLabel();
		rightThighField = new javax.swing.JTextField();
		rightThighValueLabel = new javax.swing.JLabel();
		leftCalfPanel = new javax.swing.JPanel();
		leftCalfLabel = new javax.swing.JLabel();
		leftCalfField = new javax.swing.JTextField();
		leftCalfValueLabel = new javax.swing.JLabel();
		rightCalfPanel = new javax.swing.JPanel();
		rightCalfLabel = new javax.swing.JLabel();
		rightCalfField = new javax.swing.JTextField();
		rightCalfValueLabel = new javax.swing.JLabel();
		notePanel = new javax.swing.JPanel();
		noteLabel = new javax.swing.JLabel();
		buttonPanel = new javax.swing.JPanel();
		copyPreviousButton = new javax.swing.JButton();
		buttonSpacerPanel = new javax.swing.JPanel();
		clearButton = new javax.swing.JButton();

		// The constructor's theme pass later replaces this background with the theme's panel
		// color.
		setBackground(new java.awt.Color(143, 186, 228));
		setMinimumSize(new java.awt.Dimension(10, 100));
		setPreferredSize(new java.awt.Dimension(600, 400));
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
	}

	public final String getLabel() {
		return null;
	}

	public final String getDescription() {
		return null;
	}

	public final String getUnit() {
		return null;
	}

	// read measurements method
	public final BodyMeasurements readMeasurements() {

		// create object to hold body measurements
		BodyMeasurements bodyMeasures = new BodyMeasurements();

		// fill in all user fields
		bodyMeasures.bodyWeight = weightField.getText();
		// Copies each field's raw text, unparsed and possibly empty, into a member. That member is
		// the one writeMeasurements reads back from and the one updateChangeLabels compares at the
		// same index, for example bmiField into bicep and hipsField into height. The three methods
		// must change together, or values land in the wrong field after a save and reload.
		bodyMeasures.waist = waistField.getText();
		bodyMeasures.fatPercent = bodyFatField.getText();
		bodyMeasures.bicep = bmiField.getText();
		bodyMeasures.restingHeartRate = restingHeartRateField.getText();
		bodyMeasures.neck = neckField.getText();
		bodyMeasures.chest = chestField.getText();
		bodyMeasures.midriff = midSectionField.getText();
		bodyMeasures.height = hipsField.getText();
		bodyMeasures.leftArm = upperLeftArmField.getText();
		bodyMeasures.rightArm = upperRightArmField.getText();
		bodyMeasures.leftForearm = leftForearmField.getText();
		bodyMeasures.rightForearm = rightForearmField.getText();
		bodyMeasures.leftThigh = leftThighField.getText();
		bodyMeasures.rightThigh = rightThighField.getText();
		bodyMeasures.leftCalf = leftCalfField.getText();
		bodyMeasures.rightCalf = rightCalfField.getText();

		// set caliper data
		bodyMeasures.triceps = caliperData.tricep;
		// Caliper readings come from caliperData, not from widgets, so this record carries
		// whatever writeMeasurements or the last caliper dialog left there. The change labels are
		// then refreshed as a side effect against previousMeasurements. Before the first write
		// that baseline is null, and the labels are not touched.
		bodyMeasures.abs = caliperData.abdominal;
		bodyMeasures.chestGirth = caliperData.chest;
		bodyMeasures.thighGirth = caliperData.thigh;
		bodyMeasures.shoulders = caliperData.suprailiac;
		bodyMeasures.midArm = caliperData.midaxillary;
		bodyMeasures.subscapular = caliperData.subscapular;

		// update the measurement change labels
		updateChangeLabels(this.previousMeasurements, bodyMeasures);

		// return results
		return bodyMeasures;
	}

	// write measurements method
	public final void writeMeasurements(BodyMeasurements bodyMeasures) {

		// fill in all user fields
		weightField.setText(bodyMeasures.bodyWeight);
		// Puts each stored string into its field, using the same member-to-field mapping as
		// readMeasurements.
		waistField.setText(bodyMeasures.waist);
		bodyFatField.setText(bodyMeasures.fatPercent);
		bmiField.setText(bodyMeasures.bicep);
		restingHeartRateField.setText(bodyMeasures.restingHeartRate);
		neckField.setText(bodyMeasures.neck);
		chestField.setText(bodyMeasures.chest);
		midSectionField.setText(bodyMeasures.midriff);
		hipsField.setText(bodyMeasures.height);
		upperLeftArmField.setText(bodyMeasures.leftArm);
		upperRightArmField.setText(bodyMeasures.rightArm);
		leftForearmField.setText(bodyMeasures.leftForearm);
		rightForearmField.setText(bodyMeasures.rightForearm);
		leftThighField.setText(bodyMeasures.leftThigh);
		rightThighField.setText(bodyMeasures.rightThigh);
		leftCalfField.setText(bodyMeasures.leftCalf);
		rightCalfField.setText(bodyMeasures.rightCalf);

		// set caliper data
		caliperData.tricep = bodyMeasures.triceps;
		// Readings are copied into the existing caliperData object rather than replacing it, so
		// anything holding that object sees them. Next, the baseline is rebuilt by searching the
		// logbook back from the journal's current day, and the change labels compare it with the
		// values just written.
		caliperData.abdominal = bodyMeasures.abs;
		caliperData.chest = bodyMeasures.chestGirth;
		caliperData.thigh = bodyMeasures.thighGirth;
		caliperData.suprailiac = bodyMeasures.shoulders;
		caliperData.midaxillary = bodyMeasures.midArm;
		caliperData.subscapular = bodyMeasures.subscapular;

		// get the last measurements recorded before this day
		this.previousMeasurements = loadCurrentMeasurements();

		// update the measurement change labels
		updateChangeLabels(previousMeasurements, bodyMeasures);

		// reset clear fields flag
		this.fieldsCleared = false;
	}

	// bmi score update method
	@Override
	public final void setBmi(String score) {
		// The calculator's text goes into bmiField without passing the field's input verifier,
		// which Swing runs only on focus changes. markDayChanged then tells the journal the day
		// has changed.
		bmiField.setText(score);
		markDayChanged();
	}

	// fat percent update method
	@Override
	public final void setBodyFat(String percent) {
		// Same path as setBmi: the result lands in bodyFatField unverified, and the journal day is
		// marked changed.
		bodyFatField.setText(percent);
		markDayChanged();
	}

	// heart rate update method
	@Override
	public final void setRestingHeartRate(String newRate) {
		// Same path again, for the resting heart rate field.
		restingHeartRateField.setText(newRate);
		markDayChanged();
	}

	@Override
	public final void setWeight(String newWeight) {
	}

	@Override
	public final void setChest(String newChest) {
	}

	@Override
	public final void setWaist(String newWaist) {
	}

	@Override
	public final void applyResult(String bmr) {
	}

	@Override
	public final void applyTargetCalories(String calories) {
	}

	// clear all fields method
	public final void clearFields() {

		// if fields were not just cleared...
		if (this.fieldsCleared == false) {

			// clear all of the field values
			weightField.setText("");
			// Empties all 17 entry fields. caliperData and previousMeasurements are left alone, so
			// caliper readings survive a clear.
			waistField.setText("");
			bodyFatField.setText("");
			bmiField.setText("");
			restingHeartRateField.setText("");
			neckField.setText("");
			chestField.setText("");
			midSectionField.setText("");
			hipsField.setText("");
			upperLeftArmField.setText("");
			upperRightArmField.setText("");
			leftForearmField.setText("");
			rightForearmField.setText("");
			leftThighField.setText("");
			rightThighField.setText("");
			leftCalfField.setText("");
			rightCalfField.setText("");

			// reset labels
			for (int i = 0; i < this.changeLabels.length; i++) {
				// Every value label gets the placeholder that updateChangeLabels also uses for a
				// pair it cannot compare.
				this.changeLabels[i].setText(" 000.00");
			}

			// set clear fields flag
			this.fieldsCleared = true;
		}
	}

	// display details method
	final void toggleDetails() {

		// toggle display of details
		this.generalPanel.setVisible(this.detailsShown);
		// Trace from the constructor: the flag is false, so the panel is hidden, the flag becomes
		// true and the button reads "More >>". The next call shows the panel, sets the flag false
		// and the button reads "Hide <<".
		this.detailsShown = !this.detailsShown;
		if (this.detailsShown) {
			this.moreButton.setText("More >>");
		} else {
			this.moreButton.setText("Hide <<");
		}
	}

	// find tag value method
	private String findTagValue(String maxDateTag, CalendarDate startDate, String tagName) {

		// variable to store found value
		String tagValue = "";

		// variable for checking dates
		String logDateTag = null;

		// create a date to start search from
		CalendarDate searchDate = DateTimeUtil.subtractDays(startDate, 1);

		// search backwards until a record has the tag
		logDateTag = searchDate.toTagString();
		// The walk starts one day before startDate, so that day itself is never read. It continues
		// while the day's tag string sorts at or after maxDateTag under String.compareTo. The
		// caller passes the logbook's first key, so the search covers every earlier day down to
		// that key. Example: if the previous three days have no record, the loop checks those
		// three, then the fourth, and so on until a tag sorts below the first key.
		while (logDateTag.compareTo(maxDateTag) >= 0) {

			// if this date has a logging day...
			if (this.logbook.hasRecord(searchDate)) {
				// Days without a record are skipped without loading anything. A record's
				// measurements are serialized with toXml and searched as plain text.
				ReportBundle searchLog = this.logbook.getRecord(searchDate);
				// The value is whatever text sits between tagName and "</>" in that day's measurements.
				// An empty result means this day has no such tag, and the search keeps going back.
				tagValue = TaggedText.extractBetween(searchLog.bodyMeasurements.toXml(), tagName, "</>");

				// if a tag was found...
				if (!tagValue.equals("")) {
					// The first hit going backward is the newest value before startDate, so no
					// older day is read.
					return tagValue;
				}
			}

			// set current search day back one day
			searchDate = DateTimeUtil.subtractDays(searchDate, 1);

			// set date tag string to check for while loop
			logDateTag = searchDate.toTagString();
		}

		// return the tag value found
		return tagValue;
	}

	// load most recent measurements before today
	private BodyMeasurements loadCurrentMeasurements() {

		// create a measurement object to return
		BodyMeasurements currentValues = null;

		// get the selected date to search back from
		CalendarDate today;
		// The search is anchored on the day shown in the journal tabs when they exist (their
		// selectedDate is only the last date asked for, today until one is). Otherwise it is
		// anchored on the current date, for example while the window is still being built.
		if (this.app.journalTabs != null) {
			today = this.app.journalTabs.currentDate;
		} else {
			today = DateTimeUtil.today();
		}

		// get the earliest date to search back to
		String minDateTag = this.logbook.firstKey();

		// if a minimum date could be found...
		if (minDateTag != null) {

			// create measurements object
			currentValues = new BodyMeasurements();

			// find the most recent body weight
			currentValues.bodyWeight = this.findTagValue(minDateTag, today, "<bw>");

			// find the most recent body waist
			currentValues.waist = this.findTagValue(minDateTag, today, "<w>");

			// find the most recent fat percent
			currentValues.fatPercent = this.findTagValue(minDateTag, today, "<f>");

			// find the most recent body mass index
			currentValues.bicep = this.findTagValue(minDateTag, today, "<b>");

			// find the most recent resting heart rate
			currentValues.restingHeartRate = this.findTagValue(minDateTag, today, "<rh>");

			// find the most recent neck size
			currentValues.neck = this.findTagValue(minDateTag, today, "<n>");

			// find the most recent chest size
			currentValues.chest = this.findTagValue(minDateTag, today, "<c>");

			// find the most recent midriff size
			currentValues.midriff = this.findTagValue(minDateTag, today, "<m>");

			// find the most recent hips size
			currentValues.height = this.findTagValue(minDateTag, today, "<h>");

			// find the most recent left upper arm size
			currentValues.leftArm = this.findTagValue(minDateTag, today, "<la>");

			// find the most recent right upper arm size
			currentValues.rightArm = this.findTagValue(minDateTag, today, "<ra>");

			// find the most recent left forearm size
			currentValues.leftForearm = this.findTagValue(minDateTag, today, "<lf>");

			// find the most recent right forearm size
			currentValues.rightForearm = this.findTagValue(minDateTag, today, "<rf>");

			// find the most recent left thigh size
			currentValues.leftThigh = this.findTagValue(minDateTag, today, "<lt>");

			// find the most recent right thigh size
			currentValues.rightThigh = this.findTagValue(minDateTag, today, "<rt>");

			// find the most recent left calf size
			currentValues.leftCalf = this.findTagValue(minDateTag, today, "<lc>");

			// find the most recent right calf size
			currentValues.rightCalf = this.findTagValue(minDateTag, today, "<rc>");

			// set caliper values
			currentValues.triceps = this.findTagValue(minDateTag, today, "<trs>");
			// These seven caliper tags, like the seventeen field tags above, each run their own
			// backward walk. The record can therefore mix values from different days, such as
			// weight from yesterday and neck from last week. With no matches anywhere, the method
			// makes 24 complete walks down to the first key. When firstKey is null it returns null
			// without searching.
			currentValues.abs = this.findTagValue(minDateTag, today, "<abs>");
			currentValues.chestGirth = this.findTagValue(minDateTag, today, "<chs>");
			currentValues.thighGirth = this.findTagValue(minDateTag, today, "<ths>");
			currentValues.shoulders = this.findTagValue(minDateTag, today, "<sps>");
			currentValues.midArm = this.findTagValue(minDateTag, today, "<mas>");
			currentValues.subscapular = this.findTagValue(minDateTag, today, "<sss>");
		}

		// return the measurements object
		return currentValues;
	}

	// method to update measurement changes
	private void updateChangeLabels(BodyMeasurements lastMeasurements, BodyMeasurements newMeasurements) {

		// if measurements were found...
		if ((lastMeasurements != null) && (newMeasurements != null)) {

			// count number of measurement fields
			int numFields = 17;

			// create arrays to store last and current measurements
			String[] measurementsOne = new String[numFields];
			// Only the 17 field values are compared; caliper members have no value label.
			// numFields equals changeLabels.length, which the loop uses as its bound, so adding a
			// measurement requires growing the label array and both index lists together.
			String[] measurementsTwo = new String[numFields];

			// set values
			measurementsOne[0] = lastMeasurements.bodyWeight;
			// Index order matches changeLabels: 0 is weight, 3 is bicep (filled from the BMI
			// field), 8 is height (filled from the hips field), and 16 is right calf.
			measurementsOne[1] = lastMeasurements.waist;
			measurementsOne[2] = lastMeasurements.fatPercent;
			measurementsOne[3] = lastMeasurements.bicep;
			measurementsOne[4] = lastMeasurements.restingHeartRate;
			measurementsOne[5] = lastMeasurements.neck;
			measurementsOne[6] = lastMeasurements.chest;
			measurementsOne[7] = lastMeasurements.midriff;
			measurementsOne[8] = lastMeasurements.height;
			measurementsOne[9] = lastMeasurements.leftArm;
			measurementsOne[10] = lastMeasurements.rightArm;
			measurementsOne[11] = lastMeasurements.leftForearm;
			measurementsOne[12] = lastMeasurements.rightForearm;
			measurementsOne[13] = lastMeasurements.leftThigh;
			measurementsOne[14] = lastMeasurements.rightThigh;
			measurementsOne[15] = lastMeasurements.leftCalf;
			measurementsOne[16] = lastMeasurements.rightCalf;

			// set values
			measurementsTwo[0] = newMeasurements.bodyWeight;
			// The new values use the same index order.
			measurementsTwo[1] = newMeasurements.waist;
			measurementsTwo[2] = newMeasurements.fatPercent;
			measurementsTwo[3] = newMeasurements.bicep;
			measurementsTwo[4] = newMeasurements.restingHeartRate;
			measurementsTwo[5] = newMeasurements.neck;
			measurementsTwo[6] = newMeasurements.chest;
			measurementsTwo[7] = newMeasurements.midriff;
			measurementsTwo[8] = newMeasurements.height;
			measurementsTwo[9] = newMeasurements.leftArm;
			measurementsTwo[10] = newMeasurements.rightArm;
			measurementsTwo[11] = newMeasurements.leftForearm;
			measurementsTwo[12] = newMeasurements.rightForearm;
			measurementsTwo[13] = newMeasurements.leftThigh;
			measurementsTwo[14] = newMeasurements.rightThigh;
			measurementsTwo[15] = newMeasurements.leftCalf;
			measurementsTwo[16] = newMeasurements.rightCalf;

			// create a label for change
			String changeLabel = "";

			// display the difference between the two measurements
			for (int i = 0; i < this.changeLabels.length; i++) {

				// get change difference to display
				double before = NumberUtil.parseDoubleOrZero(measurementsOne[i]);
				// Both sides are parsed with NumberUtil.parseDoubleOrZero. A pair where either
				// parsed value is zero is not compared, and the label gets the placeholder
				// instead.
				double after = NumberUtil.parseDoubleOrZero(measurementsTwo[i]);

				// if both values are not zero...
				if ((before != 0) && (after != 0)) {
					// Example: before 80.5 and after 82.0 give 1.5, which NumberUtil.formatPadded
					// formats with 3 as its second argument before a "+" is prefixed. Before 82.0
					// and after 80.5 give -1.5, and the formatted text is used with no prefix.
					double changeValue = after - before;

					// set label to formatted number
					changeLabel = NumberUtil.formatPadded(changeValue, 3);

					// if values are same...
					if (changeValue == 0) {
						// An exact zero gets a leading space where a sign would go, matching the
						// width of the "+" prefixed values in the right-aligned label.
						changeLabel = " " + changeLabel;
					}
					else if (changeValue > 0) {
						changeLabel = "+" + changeLabel;
					}

					// display new label
					this.changeLabels[i].setText(changeLabel);
				}

				// set label to default
				else {
					this.changeLabels[i].setText(" 000.00");
				}
			}
		}
	}

	// select all text of a field that gains focus
	static void selectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).selectAll();
	}

	// remove the text selection of a field that loses focus
	static void clearFieldSelection(FocusEvent event) {
		((JTextField) event.getComponent()).select(0, 0);
	}

	// record the time of the latest change if the update thread runs, otherwise start it
	static void restartUpdateTimer(BodyMeasurementPanel panel) {
		// Two cases. If a thread is alive, it keeps running and only lastUpdateTime is refreshed,
		// so repeated calls during its run start nothing new. Otherwise a new thread is created,
		// which includes the first call, when updateThread is null; a Thread that has finished
		// cannot be started again.
		if (panel.updateThread != null && panel.updateThread.isAlive()) {
			panel.lastUpdateTime = System.currentTimeMillis();
			return;
		}
		panel.updateThread = new Thread(panel.updateTask, "WMUpdateTimer");
		// A daemon thread does not keep the JVM alive at exit. setDaemon must come before start,
		// since calling it on a started thread throws.
		panel.updateThread.setDaemon(true);
		panel.updateThread.start();
	}

	// show the body mass index calculator
	static void showBmiCalculator(BodyMeasurementPanel panel) {
		// Like the other static helpers, this one takes the panel explicitly and reads its
		// package-private app and profile fields.
		new BmiDialog(panel.app, true, panel, panel.profile).setVisible(true);
	}

	// show the body fat calculator
	static void showBodyFatCalculator(BodyMeasurementPanel panel) {
		// The body fat dialog receives the current caliperData object itself, so any changes it
		// makes to that object are what readMeasurements copies out later.
		new BodyFatDialog(panel.app, true, panel, panel.profile, panel.caliperData).setVisible(true);
	}

	// show the heart rate calculator
	static void showHeartRateCalculator(BodyMeasurementPanel panel) {
		new HeartRateDialog(panel.app, true, panel).setVisible(true);
	}

	// show the caliper measurement dialog and keep its results
	static void showCaliperDialog(BodyMeasurementPanel panel) {
		// Precondition: app.journalTabs must be non-null, because saveEntry is called on it
		// directly before the caliper dialog is built with the logbook.
		panel.app.journalTabs.saveEntry();
		CaliperDialog caliperDialog = new CaliperDialog(panel.app, "Edit Fat Caliper Measurements", panel.logbook, panel.caliperData);
		caliperDialog.setVisible(true);
		// getMeasurements is read as soon as setVisible returns, and its result replaces the
		// caliperData reference. From then on readMeasurements and any new body fat dialog use the
		// returned object, and the day is marked changed.
		panel.caliperData = caliperDialog.getMeasurements();
		panel.markDayChanged();
	}

	// an applied calculator result or caliper reading is kept with the day, as typing is
	private void markDayChanged() {
		// journalTabs can be null while the main window is still being built; the call then only
		// updates the field.
		if (this.app.journalTabs != null) {
			this.app.journalTabs.markDirty();
		}
	}

	// copy the last recorded measurements after confirmation
	static void copyPreviousMeasurements(BodyMeasurementPanel panel) {
		// Confirmation comes first: a result of 1 proceeds, and any other value leaves fields and
		// caliper readings unchanged.
		ConfirmDialog confirmDialog = new ConfirmDialog(panel.app, "Copy Previous Measurements",
				"<html><b>Are you sure you want to overwrite the current measurement data for this day?&nbsp; This will also overwrite fat caliper measurements.</b></html>");
		confirmDialog.setVisible(true);
		if (confirmDialog.result == 1) {
			// previousMeasurements comes from the last writeMeasurements call. It is null when no
			// write has happened yet or when the logbook's firstKey was null, and then a message
			// is shown instead.
			if (panel.previousMeasurements != null) {
				// If the fields were already cleared, clearFields does nothing here, which does
				// not matter because the write covers every field. writeMeasurements then
				// overwrites fields and caliper readings, rebuilds previousMeasurements from the
				// logbook and resets fieldsCleared, so the day can be cleared again.
				panel.clearFields();
				panel.writeMeasurements(panel.previousMeasurements);
				return;
			}
			new ConfirmationDialog(panel.app, "Message", false,
					"<html><b>Cannot copy previous measurements.&nbsp; No measurement data has been recorded yet.</b></html>")
					.setVisible(true);
		}
	}

	// clear all fields after confirmation
	static void confirmClearFields(BodyMeasurementPanel panel) {
		ConfirmDialog confirmDialog = new ConfirmDialog(panel.app, "Clear Fields",
				"<html><b>Are you sure you want to erase the measurement data for this day?</b></html>");
		confirmDialog.setVisible(true);
		// Only a result of 1 clears; any other result leaves the day's fields as they were.
		if (confirmDialog.result == 1) {
			// Forcing the flag false makes a confirmed clear run even right after an earlier
			// clear; clearFields sets it back to true.
			panel.fieldsCleared = false;
			panel.clearFields();
		}
	}
}
