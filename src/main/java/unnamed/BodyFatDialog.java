/*
 * Estimates body fat percentage in a Swing dialog, using either tape measurements or caliper
 * skinfolds depending on which tab is showing. The constructor builds every component in
 * initComponents, recolors them from the parent window's colorTheme, centers the dialog over the
 * parent, and then fills inputs from the PersonRecord2 and CaliperReadings it was given. The
 * static methods receive the dialog as a parameter and work on its package-visible fields. Unit
 * and sex changes relabel, enable or grey out inputs. calculate parses the visible tab, rejects
 * missing values, runs the matching formula and passes the rounded figure to showCategory. clear
 * resets to the saved state, and applyAndClose hands the shown result to the ResultCallback before
 * disposing the window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Fields without the private modifier are package-visible so the static methods below, which take
 * the dialog as an argument instead of running on this, can read and change them; the same methods
 * also depend on the combo box items being the exact strings set in initComponents.
 */
final
public 
class BodyFatDialog extends JDialog
{ private javax.swing.ButtonGroup skinfoldGroup;
 private javax.swing.JLabel ageLabel;
 private javax.swing.JLabel caliperDescriptionLabel;
 private javax.swing.JLabel tapeDescriptionLabel;
 private javax.swing.JLabel heightLabel;
 private javax.swing.JLabel neckLabel;
 private javax.swing.JLabel heightFeetLabel;
 private javax.swing.JLabel heightInchesLabel;
 private javax.swing.JLabel heightCmLabel;
 /**
  * Package-visible unit labels on the tape tab; tapeUnitChanged rewrites all four of these to
  * either inches or cm together, so a new tape measurement row needs its label added there too.
  */
 javax.swing.JLabel neckUnitLabel;
 private javax.swing.JLabel abdomenLabel;
 private javax.swing.JLabel waistLabel;
 javax.swing.JLabel waistUnitLabel;
 private javax.swing.JLabel hipLabel;
 javax.swing.JLabel hipUnitLabel;
 javax.swing.JLabel abdomenUnitLabel;
 private javax.swing.JLabel statusLabel;
 private javax.swing.JLabel bodyFatLabel;
 private javax.swing.JLabel subscapularLabel;
 private javax.swing.JLabel chestLabel;
 private javax.swing.JLabel abdominalLabel;
 private javax.swing.JLabel thighLabel;
 private javax.swing.JLabel tricepLabel;
 private javax.swing.JLabel suprailiacLabel;
 private javax.swing.JLabel midaxillaryLabel;
 /**
  * Caliper unit labels, rewritten together by caliperUnitChanged to inches or mm; they start as mm
  * because the caliper unit box starts on Metric.
  */
 javax.swing.JLabel chestUnitLabel;
 javax.swing.JLabel abdominalUnitLabel;
 javax.swing.JLabel thighUnitLabel;
 javax.swing.JLabel tricepUnitLabel;
 javax.swing.JLabel subscapularUnitLabel;
 javax.swing.JLabel suprailiacUnitLabel;
 javax.swing.JLabel midaxillaryUnitLabel;

 private javax.swing.JButton applyButton;
 private javax.swing.JButton calculateButton;
 private javax.swing.JButton clearButton;

 private javax.swing.JPanel mainPanel;
 private javax.swing.JPanel contentPanel;
 private javax.swing.JPanel buttonsPanel;
 private javax.swing.JPanel buttonPanel;
 private javax.swing.JPanel buttonSpacerA;
 private javax.swing.JPanel buttonSpacerB;
 private javax.swing.JPanel resultsPanel;
 private javax.swing.JPanel resultsSpacerPanel;
 private javax.swing.JPanel spacerPanelB;
 private javax.swing.JPanel unitPanel;
 private javax.swing.JPanel heightPanel;
 private javax.swing.JPanel neckPanel;
 private javax.swing.JPanel waistPanel;
 private javax.swing.JPanel abdomenPanel;
 private javax.swing.JPanel hipPanel;
 private javax.swing.JPanel tapeDescriptionPanel;
 private javax.swing.JPanel tapeMeasurementsPanel;
 private javax.swing.JPanel tapeTab;
 private javax.swing.JPanel caliperTab;
 private javax.swing.JPanel caliperDescriptionPanel;
 private javax.swing.JPanel caliperSelectPanel;
 private javax.swing.JPanel caliperSelectRow;
 private javax.swing.JPanel agePanel;
 private javax.swing.JPanel caliperMeasurementsPanel;
 private javax.swing.JPanel caliperLeftColumn;
 private javax.swing.JPanel caliperRightColumn;
 private javax.swing.JPanel chestPanel;
 private javax.swing.JPanel abdominalPanel;
 private javax.swing.JPanel thighPanel;
 private javax.swing.JPanel subscapularPanel;
 private javax.swing.JPanel tricepPanel;
 private javax.swing.JPanel suprailiacPanel;
 private javax.swing.JPanel midaxillaryPanel;
 private javax.swing.JPanel caliperFillerPanel;

 /**
  * calculate reads the selected index of this pane to choose between the tape formula and the
  * caliper formula, so the order in which tabs are added in initComponents is part of the
  * contract.
  */
 javax.swing.JTabbedPane tabbedPane;

 /**
  * Read-only result field, filled by showCategory with a two-decimal value and emptied by clear;
  * applyAndClose forwards its current text, so an uncalculated dialog forwards whatever text is
  * left here.
  */
 javax.swing.JTextField bodyFatField;
 javax.swing.JTextField heightField;
 javax.swing.JTextField neckField;
 javax.swing.JTextField waistField;
 javax.swing.JTextField hipField;
 javax.swing.JTextField abdomenField;
 javax.swing.JTextField statusField;
 javax.swing.JTextField subscapularField;
 javax.swing.JTextField chestField;
 javax.swing.JTextField abdominalField;
 javax.swing.JTextField thighField;
 javax.swing.JTextField tricepField;
 javax.swing.JTextField suprailiacField;
 javax.swing.JTextField midaxillaryField;
 javax.swing.JTextField ageField;

 /**
  * Each selection is compared by string equality against "English", "Metric", "Male" or "Female"
  * elsewhere in the class, so the item strings given in initComponents cannot be renamed on their
  * own.
  */
 javax.swing.JComboBox unitBox;
 javax.swing.JComboBox sexBox;
 javax.swing.JComboBox heightFeetBox;
 javax.swing.JComboBox heightInchesBox;
 javax.swing.JComboBox caliperSexBox;
 javax.swing.JComboBox caliperUnitBox;

 /**
  * Package-visible because calculate reads it through the dialog parameter; the seven-site button
  * needs no outside access since being in the same ButtonGroup makes its state the complement of
  * this one.
  */
 javax.swing.JRadioButton threeSiteRadio;
 private javax.swing.JRadioButton sevenSiteRadio;

 /**
  * Converts tape inputs and English height to centimeters; mmPerInch below is exactly ten times
  * this value, so the tape and caliper conversions stay consistent with each other.
  */
 private final double cmPerInch = 2.54001;
 /**
  * Multiplies an English caliper skinfold sum into millimeters before the density formulas, which
  * are written for millimeter sums; for example a 1.8 inch sum becomes 45.72018 mm.
  */
 private final double mmPerInch = 25.4001;
 /**
  * Used only to turn the feet selection into inches before the centimeter conversion in calculate.
  */
 private final double inchesPerFoot = 12;

 /**
  * Owner window; supplies the frame for the JDialog super call, the colorTheme used by every
  * recoloring method, and the parent for error dialogs.
  */
 MainWindow2 parentWindow = null;
 /**
  * May be null; loadSavedState disables the Apply button in that case, since applyAndClose calls
  * setBodyFat on this reference without a null check.
  */
 ResultCallback resultListener = null;

 /**
  * Profile the dialog reads in loadSavedState for birth date, height, unit preference and gender;
  * clear reads it again, so it must remain set for the dialog's lifetime.
  */
 private PersonRecord2 savedState = null;
 /**
  * Optional caliper readings copied into the seven skinfold fields by loadSavedState; when null
  * those fields are left untouched.
  */
 private CaliperReadings savedReadings = null;
 private NumberUtil numberFormatter = null;

 /**
  * Order matters here: components must exist before they can be recolored, the bounds are set
  * after initComponents' pack so they replace the packed size, and loadSavedState runs last
  * because it writes into fields and calls updateFieldStates, which reads the theme colors.
  */
 public BodyFatDialog(MainWindow2 parent, boolean modal, ResultCallback resultPanel, PersonRecord2 profile, CaliperReadings calipers)
	{ super(parent.frameRef,modal);
		
		parentWindow = parent;
		resultListener = resultPanel;
		savedState = profile;
		savedReadings = calipers;
		numberFormatter = new NumberUtil();
		
		// Creates and lays out every component with hard-coded colors and sizes; the theme loop
		// that follows replaces those colors, so initComponents has to finish first or the fields
		// below are still null.
		initComponents();

		// Four theme colors split the roles: global for the dialog background and outer panels,
		// panels for everything inside the tabs, fields for editable inputs, and buttons for the
		// three action buttons.
		Color global = parentWindow.colorTheme.backgroundColor;
		Color panels = parentWindow.colorTheme.panelColor;
		Color fields = parentWindow.colorTheme.fieldColor;
		Color buttons = parentWindow.colorTheme.buttonColor;

		setBackground(global);
		mainPanel.setBackground(global);
		contentPanel.setBackground(global);
		tapeTab.setBackground(panels);
			tapeDescriptionPanel.setBackground(panels);
				tapeDescriptionLabel.setBackground(panels);
			unitPanel.setBackground(panels);
				unitBox.setBackground(fields);
				sexBox.setBackground(fields);
			tapeMeasurementsPanel.setBackground(panels);
				heightPanel.setBackground(panels);
					heightLabel.setBackground(panels);
					heightFeetBox.setBackground(fields);
					heightFeetLabel.setBackground(panels);
					heightInchesBox.setBackground(fields);
					heightInchesLabel.setBackground(panels);
					heightField.setBackground(fields);
					heightCmLabel.setBackground(panels);
				neckPanel.setBackground(panels);
					neckLabel.setBackground(panels);
					neckField.setBackground(fields);
					neckUnitLabel.setBackground(panels);
				waistPanel.setBackground(panels);
					waistLabel.setBackground(panels);
					waistField.setBackground(fields);
					waistUnitLabel.setBackground(panels);
				abdomenPanel.setBackground(panels);
					abdomenLabel.setBackground(panels);
					abdomenField.setBackground(fields);
					abdomenUnitLabel.setBackground(panels);
				hipPanel.setBackground(panels);
					hipLabel.setBackground(panels);
					hipField.setBackground(fields);
					hipUnitLabel.setBackground(panels);
		// The tabbed pane takes the panel color like the tab contents, while the results and
		// button areas below it take the global color.
		tabbedPane.setBackground(panels);
		caliperTab.setBackground(panels);
			caliperDescriptionPanel.setBackground(panels);
				caliperDescriptionLabel.setBackground(panels);
			caliperSelectPanel.setBackground(panels);
				caliperSelectRow.setBackground(panels);
					caliperUnitBox.setBackground(panels);
					caliperSexBox.setBackground(panels);
					agePanel.setBackground(panels);
						ageLabel.setBackground(panels);
						ageField.setBackground(fields);
			caliperMeasurementsPanel.setBackground(panels);
				caliperLeftColumn.setBackground(panels);
					chestPanel.setBackground(panels);
						chestLabel.setBackground(panels);
						chestField.setBackground(fields);
						chestUnitLabel.setBackground(panels);
					abdominalPanel.setBackground(panels);
						abdominalLabel.setBackground(panels);
						abdominalField.setBackground(fields);
						abdominalUnitLabel.setBackground(panels);
					thighPanel.setBackground(panels);
						thighLabel.setBackground(panels);
						thighField.setBackground(fields);
						thighUnitLabel.setBackground(panels);
					tricepPanel.setBackground(panels);
						tricepLabel.setBackground(panels);
						tricepField.setBackground(fields);
						tricepUnitLabel.setBackground(panels);
				caliperRightColumn.setBackground(panels);
					subscapularPanel.setBackground(panels);
						subscapularLabel.setBackground(panels);
						subscapularField.setBackground(fields);
						subscapularUnitLabel.setBackground(panels);
					suprailiacPanel.setBackground(panels);
						suprailiacLabel.setBackground(panels);
						suprailiacField.setBackground(fields);
						suprailiacUnitLabel.setBackground(panels);
					midaxillaryPanel.setBackground(panels);
						midaxillaryLabel.setBackground(panels);
						midaxillaryField.setBackground(fields);
						midaxillaryUnitLabel.setBackground(panels);
					caliperFillerPanel.setBackground(panels);
				// Radio buttons are opaque by default, so without this their background would stay
				// at the hard-coded color set in initComponents.
				threeSiteRadio.setBackground(panels);
				sevenSiteRadio.setBackground(panels);
		// Result and button areas sit outside the tabs and use the global background, while the
		// two output fields use the field color even though they are not editable.
		resultsPanel.setBackground(global);
			bodyFatLabel.setBackground(global);
			bodyFatField.setBackground(fields);
		resultsSpacerPanel.setBackground(global);
			statusLabel.setBackground(global);
			statusField.setBackground(fields);
		spacerPanelB.setBackground(global);

		buttonsPanel.setBackground(global);
			buttonPanel.setBackground(global);
				calculateButton.setBackground(buttons);
				buttonSpacerA.setBackground(global);
				clearButton.setBackground(buttons);
				buttonSpacerB.setBackground(global);
				applyButton.setBackground(buttons);

// Center dialog window
 Rectangle r = parent.getBounds();
	// Offsets of 249 and 327 are half of the fixed 498 by 654 size, which places the dialog's
	// center on the parent's center; for a parent at x 100 with width 1000 the dialog's x becomes
	// 100 + 500 - 249 = 351, spanning 351 to 849 around the center 600.
	setBounds(r.x + r.width / 2 - 249,r.y + r.height / 2 - 327,498,654);

	// Runs after the window is sized so that restored selections and enabled states are applied to
	// the final component tree; it also establishes the caliper field states, which depend on the
	// sex selection it sets.
	loadSavedState();
 }
 /**
  * Builds the full component tree with fixed sizes, fonts and placeholder colors, wires each input
  * to its listener object, adds the tape tab at index 0 and the caliper tab at index 1, then
  * stacks tabs, results and buttons vertically in contentPanel and packs the dialog. Combo box
  * defaults are set before their listeners are attached, so no listener fires during construction.
  */
 private
 void initComponents() {
  skinfoldGroup = new ButtonGroup();
  mainPanel = new JPanel();
  contentPanel = new JPanel();
  tabbedPane = new JTabbedPane();
  tapeTab = new JPanel();
  tapeDescriptionPanel = new JPanel();
  tapeDescriptionLabel = new JLabel();
  unitPanel = new JPanel();
  unitBox = new JComboBox();
  sexBox = new JComboBox();
  tapeMeasurementsPanel = new JPanel();
  heightPanel = new JPanel();
  heightLabel = new JLabel();
  heightFeetBox = new JComboBox();
  heightFeetLabel = new JLabel();
  heightInchesBox = new JComboBox();
  heightInchesLabel = new JLabel();
  heightField = new JTextField();
  heightCmLabel = new JLabel();
  neckPanel = new JPanel();
  neckLabel = new JLabel();
  neckField = new JTextField();
  neckUnitLabel = new JLabel();
  waistPanel = new JPanel();
  waistLabel = new JLabel();
  waistField = new JTextField();
  waistUnitLabel = new JLabel();
  abdomenPanel = new JPanel();
  abdomenLabel = new JLabel();
  abdomenField = new JTextField();
  abdomenUnitLabel = new JLabel();
  hipPanel = new JPanel();
  hipLabel = new JLabel();
  hipField = new JTextField();
  hipUnitLabel = new JLabel();
  caliperTab = new JPanel();
  caliperDescriptionPanel = new JPanel();
  caliperDescriptionLabel = new JLabel();
  caliperSelectPanel = new JPanel();
  caliperSelectRow = new JPanel();
  caliperUnitBox = new JComboBox();
  caliperSexBox = new JComboBox();
  threeSiteRadio = new JRadioButton();
  sevenSiteRadio = new JRadioButton();
  agePanel = new JPanel();
  ageLabel = new JLabel();
  ageField = new JTextField();
  caliperMeasurementsPanel = new JPanel();
  caliperLeftColumn = new JPanel();
  chestPanel = new JPanel();
  chestLabel = new JLabel();
  chestField = new JTextField();
  chestUnitLabel = new JLabel();
  abdominalPanel = new JPanel();
  abdominalLabel = new JLabel();
  abdominalField = new JTextField();
  abdominalUnitLabel = new JLabel();
  thighPanel = new JPanel();
  thighLabel = new JLabel();
  thighField = new JTextField();
  thighUnitLabel = new JLabel();
  tricepPanel = new JPanel();
  tricepLabel = new JLabel();
  tricepField = new JTextField();
  tricepUnitLabel = new JLabel();
  caliperRightColumn = new JPanel();
  subscapularPanel = new JPanel();
  subscapularLabel = new JLabel();
  subscapularField = new JTextField();
  subscapularUnitLabel = new JLabel();
  suprailiacPanel = new JPanel();
  suprailiacLabel = new JLabel();
  suprailiacField = new JTextField();
  suprailiacUnitLabel = new JLabel();
  midaxillaryPanel = new JPanel();
  midaxillaryLabel = new JLabel();
  midaxillaryField = new JTextField();
  midaxillaryUnitLabel = new JLabel();
  caliperFillerPanel = new JPanel();
  resultsPanel = new JPanel();
  bodyFatLabel = new JLabel();
  bodyFatField = new JTextField();
  resultsSpacerPanel = new JPanel();
  statusLabel = new JLabel();
  statusField = new JTextField();
  spacerPanelB = new JPanel();
  buttonsPanel = new JPanel();
  buttonPanel = new JPanel();
  calculateButton = new JButton();
  buttonSpacerA = new JPanel();
  clearButton = new JButton();
  buttonSpacerB = new JPanel();
  applyButton = new JButton();
  // Closing the window through its frame control disposes it just as applyAndClose does, but
  // without forwarding any result to the ResultCallback.
  setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
  setTitle("Body Fat Calculator");
  // This color and the matching ones throughout the method are placeholders; the constructor
  // overwrites every visible background with theme colors right after this method returns.
  setBackground(new Color(143, 186, 228));
  // Font style 0 is plain and style 1, used in the titled borders, is bold.
  setFont(new Font("Lucida Grande", 0, 10));
  mainPanel.setBackground(new Color(143, 186, 228));
  mainPanel.setFont(new Font("Lucida Grande", 0, 11));
  mainPanel.setMaximumSize(new Dimension(340, 400));
  mainPanel.setMinimumSize(new Dimension(340, 400));
  mainPanel.setPreferredSize(new Dimension(340, 400));
  contentPanel.setMaximumSize(new Dimension(480, 650));
  contentPanel.setMinimumSize(new Dimension(480, 650));
  contentPanel.setPreferredSize(new Dimension(480, 650));
  // Vertical BoxLayout places children top to bottom in the order added: tabbed pane, results
  // panel, spacer, then the button row.
  contentPanel.setLayout(new BoxLayout(contentPanel, javax.swing.BoxLayout.Y_AXIS));
  tabbedPane.setFont(new Font("Lucida Grande", 0, 11));
  tabbedPane.setMaximumSize(new Dimension(480, 490));
  tabbedPane.setMinimumSize(new Dimension(480, 490));
  tabbedPane.setPreferredSize(new Dimension(480, 490));
  tapeTab.setBackground(new Color(143, 186, 228));
  tapeTab.setFont(new Font("Lucida Grande", 0, 11));
  tapeTab.setMaximumSize(new Dimension(460, 550));
  tapeTab.setMinimumSize(new Dimension(460, 550));
  tapeTab.setPreferredSize(new Dimension(460, 550));
  tapeTab.setLayout(new BoxLayout(tapeTab, javax.swing.BoxLayout.Y_AXIS));
  tapeDescriptionPanel.setBackground(new Color(143, 186, 228));
  // Titled border with a bold 11 point title; the same pattern is used for every grouped section
  // in both tabs.
  tapeDescriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  tapeDescriptionPanel.setFont(new Font("Lucida Grande", 0, 11));
  tapeDescriptionPanel.setMaximumSize(new Dimension(500, 195));
  tapeDescriptionPanel.setMinimumSize(new Dimension(500, 195));
  tapeDescriptionPanel.setPreferredSize(new Dimension(500, 195));
  tapeDescriptionPanel.setLayout(new BorderLayout());
  tapeDescriptionLabel.setBackground(new Color(143, 186, 228));
  tapeDescriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
  tapeDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  // A JLabel whose text starts with an html tag is rendered as HTML, which lets this label show
  // wrapped prose and a reference table; the label's fixed 500 by 175 size keeps the table from
  // resizing the panel.
  tapeDescriptionLabel.setText("<html><body>This tool accurately estimates your percentage of body fat using simple tape measurements.&nbsp; The table below provides suggested guidelines.&nbsp; \nSource:&nbsp; U.S. Navy, U.S. Air Force and  the American Council on Exercise.\n"+
											"<br><br>\n"+
											"<font size = \"0\">\n"+
											"<table width=\"225\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\">\n"+
											"\t<tr> \n"+
											"          <td>&nbsp;</td>\n"+
											"          <td><b> Men (Fat %)<b></td>\n"+
											"          <td><b> Women (Fat %)</b></td>\n"+
											"        </tr>\n"+
											"\t<tr> \n"+
											"          <td><b>Essential</b></td>\n"+
											"          <td> 2-4 </td>\n"+
											"          <td> 10-12 </td>\n"+
											"        </tr>\n"+
											"\t<tr> \n"+
											"          <td><b> Athletes</b></td>\n"+
											"          <td> 6-13 </td>\n"+
											"          <td> 14-20 </td>\n"+
											"        </tr>\n"+
											"\t<tr> \n"+
											"          <td><b> Fitness</b></td>\n"+
											"          <td> 14-17 </td>\n"+
											"          <td> 21-24 </td>\n"+
											"        </tr>\n"+
											"\t<tr> \n"+
											"          <td><b> Acceptable</b></td>\n"+
											"          <td> 18-25 </td>\n"+
											"          <td> 25-31 </td>\n"+
											"        </tr>\n"+
											"\n"+
											"      </table>\n"+
											" </font>\n"+
											"</body></html>");
  // Top alignment keeps the text anchored at the top when the rendered HTML is shorter than the
  // fixed label height.
  tapeDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
  tapeDescriptionLabel.setMaximumSize(new Dimension(500, 175));
  tapeDescriptionLabel.setMinimumSize(new Dimension(500, 175));
  tapeDescriptionLabel.setPreferredSize(new Dimension(500, 175));
  tapeDescriptionPanel.add(tapeDescriptionLabel, BorderLayout.CENTER);
  tapeTab.add(tapeDescriptionPanel);
  unitPanel.setBackground(new Color(143, 186, 228));
  unitPanel.setBorder(BorderFactory.createTitledBorder(null, "Select:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  unitPanel.setFont(new Font("Lucida Grande", 0, 11));
  unitPanel.setMaximumSize(new Dimension(500, 50));
  unitPanel.setMinimumSize(new Dimension(500, 50));
  unitPanel.setPreferredSize(new Dimension(500, 50));
  // Left-aligned flow with a 5 pixel horizontal gap and no vertical gap so both boxes fit inside
  // the 50 pixel high titled panel.
  unitPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  unitBox.setFont(new Font("Lucida Grande", 0, 11));
  // Index 0, English, is the initial selection; loadSavedState then picks Metric or English from
  // the stored preference, and tapeUnitChanged and calculate both test for the literal "English".
  unitBox.setModel(new DefaultComboBoxModel(new String[] { "English", "Metric"}));
  unitBox.setMaximumSize(new Dimension(90, 22));
  unitBox.setMinimumSize(new Dimension(90, 22));
  unitBox.setPreferredSize(new Dimension(90, 22));
  // Listener object holding this dialog; selection changes on the tape unit box are routed through
  // it.
  unitBox.addActionListener(new BodyFatTapeUnitListener(this));
  unitPanel.add(unitBox);
  sexBox.setFont(new Font("Lucida Grande", 0, 11));
  // "Male" is tested literally by tapeSexChanged and calculate; any other item is handled as the
  // female case.
  sexBox.setModel(new DefaultComboBoxModel(new String[] { "Male", "Female"}));
  sexBox.setMaximumSize(new Dimension(90, 22));
  sexBox.setMinimumSize(new Dimension(90, 22));
  sexBox.setPreferredSize(new Dimension(90, 22));
  sexBox.addActionListener(new BodyFatTapeSexListener(this));
  unitPanel.add(sexBox);
  tapeTab.add(unitPanel);
  tapeMeasurementsPanel.setBackground(new Color(143, 186, 228));
  tapeMeasurementsPanel.setBorder(BorderFactory.createTitledBorder(null, "Measurements:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  tapeMeasurementsPanel.setFont(new Font("Lucida Grande", 0, 11));
  tapeMeasurementsPanel.setMaximumSize(new Dimension(500, 200));
  tapeMeasurementsPanel.setMinimumSize(new Dimension(500, 200));
  tapeMeasurementsPanel.setPreferredSize(new Dimension(500, 200));
  tapeMeasurementsPanel.setLayout(new BoxLayout(tapeMeasurementsPanel, javax.swing.BoxLayout.Y_AXIS));
  heightPanel.setBackground(new Color(143, 186, 228));
  heightPanel.setFont(new Font("Lucida Grande", 0, 11));
  heightPanel.setMaximumSize(new Dimension(500, 30));
  heightPanel.setMinimumSize(new Dimension(500, 30));
  heightPanel.setPreferredSize(new Dimension(500, 30));
  heightPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  heightLabel.setBackground(new Color(143, 186, 228));
  heightLabel.setFont(new Font("Lucida Grande", 0, 11));
  heightLabel.setText("Height:");
  heightLabel.setMaximumSize(new Dimension(160, 16));
  heightLabel.setMinimumSize(new Dimension(160, 16));
  heightLabel.setPreferredSize(new Dimension(160, 16));
  heightPanel.add(heightLabel);
  heightFeetBox.setFont(new Font("Lucida Grande", 0, 11));
  // Index 1 selects "5" as the default; calculate parses the selected string as a number of feet,
  // and loadSavedState can only select one of these four exact strings.
  heightFeetBox.setModel(new DefaultComboBoxModel(new String[] { "4", "5", "6", "7"}));
  heightFeetBox.setSelectedIndex(1);
  heightFeetBox.setMaximumSize(new Dimension(60, 22));
  heightFeetBox.setMinimumSize(new Dimension(60, 22));
  heightFeetBox.setPreferredSize(new Dimension(60, 22));
  heightPanel.add(heightFeetBox);
  heightFeetLabel.setBackground(new Color(143, 186, 228));
  heightFeetLabel.setFont(new Font("Lucida Grande", 0, 11));
  heightFeetLabel.setForeground(Color.darkGray);
  heightFeetLabel.setText("feet");
  heightPanel.add(heightFeetLabel);
  heightInchesBox.setFont(new Font("Lucida Grande", 0, 11));
  // Twenty-four half-inch steps from "0" to "11.5"; loadSavedState selects by exact string, so a
  // stored value such as "10.50" matches nothing and leaves the current selection in place.
  heightInchesBox.setModel(new DefaultComboBoxModel(new String[] { "0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
  heightInchesBox.setMaximumSize(new Dimension(75, 22));
  heightInchesBox.setMinimumSize(new Dimension(75, 22));
  heightInchesBox.setPreferredSize(new Dimension(75, 22));
  heightPanel.add(heightInchesBox);
  heightInchesLabel.setBackground(new Color(143, 186, 228));
  heightInchesLabel.setFont(new Font("Lucida Grande", 0, 11));
  heightInchesLabel.setForeground(Color.darkGray);
  heightInchesLabel.setText("in");
  heightPanel.add(heightInchesLabel);
  // Same document settings as the other decimal measurement fields; this field is the metric
  // height input and is only enabled while the unit box shows Metric.
  heightField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  heightField.setFont(new Font("Lucida Grande", 0, 11));
  // Height and the other decimal fields pass 999.00 and 3 here, while the neck field passes 99.00
  // and 2.
  heightField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  heightField.setMaximumSize(new Dimension(55, 21));
  heightField.setMinimumSize(new Dimension(55, 21));
  heightField.setPreferredSize(new Dimension(55, 21));
  // Each measurement field gets its own focus listener object constructed with this dialog.
  heightField.addFocusListener(new BodyFatHeightFocusListener(this));
  heightPanel.add(heightField);
  heightCmLabel.setBackground(new Color(143, 186, 228));
  heightCmLabel.setFont(new Font("Lucida Grande", 0, 11));
  heightCmLabel.setForeground(Color.darkGray);
  heightCmLabel.setText("cm");
  heightPanel.add(heightCmLabel);
  tapeMeasurementsPanel.add(heightPanel);
  neckPanel.setBackground(new Color(143, 186, 228));
  neckPanel.setFont(new Font("Lucida Grande", 0, 11));
  neckPanel.setMaximumSize(new Dimension(500, 30));
  neckPanel.setMinimumSize(new Dimension(500, 30));
  neckPanel.setPreferredSize(new Dimension(500, 30));
  neckPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  neckLabel.setBackground(new Color(143, 186, 228));
  neckLabel.setFont(new Font("Lucida Grande", 0, 11));
  neckLabel.setText("Neck size at narrowest point:");
  neckLabel.setMaximumSize(new Dimension(160, 16));
  neckLabel.setMinimumSize(new Dimension(160, 16));
  neckLabel.setPreferredSize(new Dimension(160, 16));
  neckPanel.add(neckLabel);
  neckField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  neckField.setFont(new Font("Lucida Grande", 0, 11));
  // Unlike height, waist, abdomen and hip, the neck verifier is built with 99.00 and 2 instead of
  // 999.00 and 3.
  neckField.setInputVerifier(new DecimalRangeVerifier(0.00,99.00,2,2));
  neckField.setMaximumSize(new Dimension(55, 21));
  neckField.setMinimumSize(new Dimension(55, 21));
  neckField.setPreferredSize(new Dimension(55, 21));
  neckField.addFocusListener(new BodyFatNeckFocusListener(this));
  neckPanel.add(neckField);
  neckUnitLabel.setBackground(new Color(143, 186, 228));
  neckUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  neckUnitLabel.setForeground(Color.darkGray);
  // Starts as inches to match the English default of the unit box; tapeUnitChanged switches it to
  // cm.
  neckUnitLabel.setText("inches");
  neckPanel.add(neckUnitLabel);
  tapeMeasurementsPanel.add(neckPanel);
  waistPanel.setBackground(new Color(143, 186, 228));
  waistPanel.setFont(new Font("Lucida Grande", 0, 11));
  waistPanel.setMaximumSize(new Dimension(500, 30));
  waistPanel.setMinimumSize(new Dimension(500, 30));
  waistPanel.setPreferredSize(new Dimension(500, 30));
  waistPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  waistLabel.setBackground(new Color(143, 186, 228));
  waistLabel.setFont(new Font("Lucida Grande", 0, 11));
  // Used only for men: tapeSexChanged enables this field for Male, and calculate's male formula
  // reads waist and neck.
  waistLabel.setText("Waist size at naval:");
  waistLabel.setMaximumSize(new Dimension(160, 16));
  waistLabel.setMinimumSize(new Dimension(160, 16));
  waistLabel.setPreferredSize(new Dimension(160, 16));
  waistPanel.add(waistLabel);
  waistField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  waistField.setFont(new Font("Lucida Grande", 0, 11));
  waistField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  waistField.setMaximumSize(new Dimension(55, 21));
  waistField.setMinimumSize(new Dimension(55, 21));
  waistField.setPreferredSize(new Dimension(55, 21));
  waistField.addFocusListener(new BodyFatWaistFocusListener(this));
  waistPanel.add(waistField);
  waistUnitLabel.setBackground(new Color(143, 186, 228));
  waistUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  waistUnitLabel.setForeground(Color.darkGray);
  waistUnitLabel.setText("inches");
  waistPanel.add(waistUnitLabel);
  tapeMeasurementsPanel.add(waistPanel);
  abdomenPanel.setBackground(new Color(143, 186, 228));
  abdomenPanel.setFont(new Font("Lucida Grande", 0, 11));
  abdomenPanel.setMaximumSize(new Dimension(500, 30));
  abdomenPanel.setMinimumSize(new Dimension(500, 30));
  abdomenPanel.setPreferredSize(new Dimension(500, 30));
  abdomenPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  abdomenLabel.setBackground(new Color(143, 186, 228));
  abdomenLabel.setFont(new Font("Lucida Grande", 0, 11));
  // Used only for women, together with hip: the female formula sums abdomen and hip before
  // subtracting the neck.
  abdomenLabel.setText("Abdomen at narrowest point:");
  abdomenLabel.setMaximumSize(new Dimension(160, 16));
  abdomenLabel.setMinimumSize(new Dimension(160, 16));
  abdomenLabel.setPreferredSize(new Dimension(160, 16));
  abdomenPanel.add(abdomenLabel);
  abdomenField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  abdomenField.setFont(new Font("Lucida Grande", 0, 11));
  abdomenField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  abdomenField.setMaximumSize(new Dimension(55, 21));
  abdomenField.setMinimumSize(new Dimension(55, 21));
  abdomenField.setPreferredSize(new Dimension(55, 21));
  abdomenField.addFocusListener(new BodyFatAbdomenFocusListener(this));
  abdomenPanel.add(abdomenField);
  abdomenUnitLabel.setBackground(new Color(143, 186, 228));
  abdomenUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  abdomenUnitLabel.setForeground(Color.darkGray);
  abdomenUnitLabel.setText("inches");
  abdomenPanel.add(abdomenUnitLabel);
  tapeMeasurementsPanel.add(abdomenPanel);
  hipPanel.setBackground(new Color(143, 186, 228));
  hipPanel.setFont(new Font("Lucida Grande", 0, 11));
  hipPanel.setMaximumSize(new Dimension(500, 30));
  hipPanel.setMinimumSize(new Dimension(500, 30));
  hipPanel.setPreferredSize(new Dimension(500, 30));
  hipPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  hipLabel.setBackground(new Color(143, 186, 228));
  hipLabel.setFont(new Font("Lucida Grande", 0, 11));
  hipLabel.setText("Hip size at widest point:");
  hipLabel.setMaximumSize(new Dimension(160, 16));
  hipLabel.setMinimumSize(new Dimension(160, 16));
  hipLabel.setPreferredSize(new Dimension(160, 16));
  hipPanel.add(hipLabel);
  hipField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  hipField.setFont(new Font("Lucida Grande", 0, 11));
  hipField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  hipField.setMaximumSize(new Dimension(55, 21));
  hipField.setMinimumSize(new Dimension(55, 21));
  hipField.setPreferredSize(new Dimension(55, 21));
  hipField.addFocusListener(new BodyFatHipFocusListener(this));
  hipPanel.add(hipField);
  hipUnitLabel.setBackground(new Color(143, 186, 228));
  hipUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  hipUnitLabel.setForeground(Color.darkGray);
  hipUnitLabel.setText("inches");
  hipPanel.add(hipUnitLabel);
  tapeMeasurementsPanel.add(hipPanel);
  tapeTab.add(tapeMeasurementsPanel);
  // Added first, so this tab has index 0, which calculate treats as the tape measure branch.
  tabbedPane.addTab("Tape Measure", tapeTab);
  caliperTab.setBackground(new Color(143, 186, 228));
  caliperTab.setFont(new Font("Lucida Grande", 0, 11));
  caliperTab.setMaximumSize(new Dimension(460, 490));
  caliperTab.setMinimumSize(new Dimension(460, 490));
  caliperTab.setPreferredSize(new Dimension(460, 490));
  caliperTab.setLayout(new BoxLayout(caliperTab, javax.swing.BoxLayout.Y_AXIS));
  caliperDescriptionPanel.setBackground(new Color(143, 186, 228));
  caliperDescriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  caliperDescriptionPanel.setFont(new Font("Lucida Grande", 0, 11));
  caliperDescriptionPanel.setMaximumSize(new Dimension(500, 195));
  caliperDescriptionPanel.setMinimumSize(new Dimension(500, 195));
  caliperDescriptionPanel.setPreferredSize(new Dimension(500, 195));
  caliperDescriptionPanel.setLayout(new BorderLayout());
  caliperDescriptionLabel.setBackground(new Color(143, 186, 228));
  caliperDescriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
  caliperDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  caliperDescriptionLabel.setText("<html><body>This tool calculates body fat percentage using calipers.&nbsp; It uses the widespread Jackson-Pollock formula to calculate body density, then the Siri equation to estimate body fat percentage.&nbsp; The table below provides suggested guidelines. "+
												"<br><br>"+
												" <font size = \"0\"> "+
												"<table width=\"225\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\"> "+
												"\t<tr>            <td>&nbsp;</td>           <td><b> Men (Fat %)<b></td>           <td><b> Women (Fat %)</b></td>         </tr> "+
												"\t<tr>            <td><b>Essential</b></td>           <td> 2-4 </td>           <td> 10-12 </td>         </tr> "+
												"\t<tr>            <td><b> Athletes</b></td>           <td> 6-13 </td>           <td> 14-20 </td>         </tr> "+
												"\t<tr>            <td><b> Fitness</b></td>           <td> 14-17 </td>           <td> 21-24 </td>         </tr> "+
												"\t<tr>            <td><b> Acceptable</b></td>           <td> 18-25 </td>           <td> 25-31 </td>         </tr>        </table>  "+
												"</font> "+
											"</body></html>");
  caliperDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
  caliperDescriptionLabel.setMaximumSize(new Dimension(500, 175));
  caliperDescriptionLabel.setMinimumSize(new Dimension(500, 175));
  caliperDescriptionLabel.setPreferredSize(new Dimension(500, 175));
  caliperDescriptionPanel.add(caliperDescriptionLabel, BorderLayout.CENTER);
  caliperTab.add(caliperDescriptionPanel);
  caliperSelectPanel.setBackground(new Color(143, 186, 228));
  caliperSelectPanel.setBorder(BorderFactory.createTitledBorder(null, "Select:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  caliperSelectPanel.setFont(new Font("Lucida Grande", 0, 11));
  caliperSelectPanel.setMaximumSize(new Dimension(500, 90));
  caliperSelectPanel.setMinimumSize(new Dimension(500, 90));
  caliperSelectPanel.setPreferredSize(new Dimension(500, 90));
  caliperSelectPanel.setLayout(new BoxLayout(caliperSelectPanel, javax.swing.BoxLayout.Y_AXIS));
  caliperSelectRow.setBackground(new Color(143, 186, 228));
  caliperSelectRow.setFont(new Font("Lucida Grande", 0, 11));
  caliperSelectRow.setMaximumSize(new Dimension(500, 30));
  caliperSelectRow.setMinimumSize(new Dimension(500, 30));
  caliperSelectRow.setPreferredSize(new Dimension(500, 30));
  caliperSelectRow.setLayout(new FlowLayout(FlowLayout.LEFT));
  caliperUnitBox.setFont(new Font("Lucida Grande", 0, 11));
  caliperUnitBox.setModel(new DefaultComboBoxModel(new String[] { "English", "Metric"}));
  // Index 1 selects Metric, unlike the tape unit box; this happens before the listener is
  // attached, so the caliper unit labels are set to mm directly below to match, and loadSavedState
  // does not change this box.
  caliperUnitBox.setSelectedIndex(1);
  caliperUnitBox.setMaximumSize(new Dimension(90, 22));
  caliperUnitBox.setMinimumSize(new Dimension(90, 22));
  caliperUnitBox.setPreferredSize(new Dimension(90, 22));
  caliperUnitBox.addActionListener(new BodyFatCaliperUnitListener(this));
  caliperSelectRow.add(caliperUnitBox);
  caliperSexBox.setFont(new Font("Lucida Grande", 0, 11));
  caliperSexBox.setModel(new DefaultComboBoxModel(new String[] { "Male", "Female"}));
  caliperSexBox.setMaximumSize(new Dimension(90, 22));
  caliperSexBox.setMinimumSize(new Dimension(90, 22));
  caliperSexBox.setPreferredSize(new Dimension(90, 22));
  // Sex changes on the caliper tab go through this listener; updateFieldStates reads this box, not
  // the tape sex box, to decide which skinfold fields are active.
  caliperSexBox.addActionListener(new QActionCloserOne(this));
  caliperSelectRow.add(caliperSexBox);
  // Both radio buttons share this group, so selecting one clears the other; since three-site
  // starts selected, one of the two stays selected.
  skinfoldGroup.add(threeSiteRadio);
  threeSiteRadio.setFont(new Font("Lucida Grande", 0, 11));
  // Three-site is the default, so updateFieldStates initially enables only the three fields its
  // formula needs for the current sex.
  threeSiteRadio.setSelected(true);
  threeSiteRadio.setText("3-Site Skinfold");
  threeSiteRadio.addActionListener(new QActionCloserTwo(this));
  caliperSelectRow.add(threeSiteRadio);
  skinfoldGroup.add(sevenSiteRadio);
  sevenSiteRadio.setFont(new Font("Lucida Grande", 0, 11));
  sevenSiteRadio.setText("7-Site Skinfold");
  sevenSiteRadio.addActionListener(new QActionCloserThree(this));
  caliperSelectRow.add(sevenSiteRadio);
  caliperSelectPanel.add(caliperSelectRow);
  agePanel.setBackground(new Color(143, 186, 228));
  agePanel.setFont(new Font("Lucida Grande", 0, 11));
  agePanel.setMaximumSize(new Dimension(500, 30));
  agePanel.setMinimumSize(new Dimension(500, 30));
  agePanel.setPreferredSize(new Dimension(500, 30));
  agePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  ageLabel.setBackground(new Color(143, 186, 228));
  ageLabel.setFont(new Font("Lucida Grande", 0, 11));
  ageLabel.setText("Age:");
  ageLabel.setMaximumSize(new Dimension(80, 16));
  ageLabel.setMinimumSize(new Dimension(80, 16));
  ageLabel.setPreferredSize(new Dimension(80, 16));
  agePanel.add(ageLabel);
  // Age uses a shorter document limit than the measurement fields; its text comes from
  // loadSavedState's computed age or user entry.
  ageField.setDocument(new NumericInputDocument("NUMBER",false,true,3));
  ageField.setFont(new Font("Lucida Grande", 0, 11));
  // The 1 and 120 passed here are the same bounds calculate applies before running the caliper
  // formula.
  ageField.setInputVerifier(new IntegerRangeVerifier(1,120,3,false));
  ageField.setMaximumSize(new Dimension(55, 21));
  ageField.setMinimumSize(new Dimension(55, 21));
  ageField.setPreferredSize(new Dimension(55, 21));
  ageField.addFocusListener(new BodyFatAgeFocusListener(this));
  agePanel.add(ageField);
  caliperSelectPanel.add(agePanel);
  caliperTab.add(caliperSelectPanel);
  caliperMeasurementsPanel.setBackground(new Color(143, 186, 228));
  // Border title mentions 3 to 7 sites because the same seven fields serve both the three-site and
  // seven-site formulas, with unused ones disabled by updateFieldStates.
  caliperMeasurementsPanel.setBorder(BorderFactory.createTitledBorder(null, "Caliper Measurements (3-7 Sites):", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  caliperMeasurementsPanel.setFont(new Font("Dialog", 0, 11));
  caliperMeasurementsPanel.setMaximumSize(new Dimension(500, 160));
  caliperMeasurementsPanel.setMinimumSize(new Dimension(500, 160));
  caliperMeasurementsPanel.setPreferredSize(new Dimension(500, 160));
  // With a nonzero row count GridLayout derives the columns from the component count, so the two
  // columns added below produce a two-column grid despite the 3 given here.
  caliperMeasurementsPanel.setLayout(new GridLayout(1, 3));
  caliperLeftColumn.setBackground(new Color(143, 186, 228));
  caliperLeftColumn.setMaximumSize(new Dimension(32767, 130));
  caliperLeftColumn.setMinimumSize(new Dimension(125, 130));
  caliperLeftColumn.setPreferredSize(new Dimension(160, 130));
  // Four rows hold chest, abdominal, thigh and tricep; the right column also uses four rows so
  // both columns share the same row height.
  caliperLeftColumn.setLayout(new GridLayout(4, 1));
  chestPanel.setBackground(new Color(143, 186, 228));
  chestPanel.setFont(new Font("Dialog", 0, 11));
  chestPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  chestLabel.setBackground(new Color(143, 186, 228));
  chestLabel.setFont(new Font("Lucida Grande", 0, 11));
  // Chest and abdominal are the male three-site pair alongside thigh.
  chestLabel.setText("Chest:\n");
  chestLabel.setMaximumSize(new Dimension(80, 16));
  chestLabel.setMinimumSize(new Dimension(80, 16));
  chestLabel.setPreferredSize(new Dimension(80, 16));
  chestPanel.add(chestLabel);
  chestField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  chestField.setFont(new Font("Lucida Grande", 0, 11));
  chestField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  chestField.setMaximumSize(new Dimension(55, 21));
  chestField.setMinimumSize(new Dimension(55, 21));
  chestField.setPreferredSize(new Dimension(55, 21));
  chestField.addFocusListener(new BodyFatChestFocusListener(this));
  chestPanel.add(chestField);
  chestUnitLabel.setBackground(new Color(143, 186, 228));
  chestUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  chestUnitLabel.setForeground(Color.darkGray);
  chestUnitLabel.setText("mm");
  chestPanel.add(chestUnitLabel);
  caliperLeftColumn.add(chestPanel);
  abdominalPanel.setBackground(new Color(143, 186, 228));
  abdominalPanel.setFont(new Font("Dialog", 0, 11));
  abdominalPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  abdominalLabel.setBackground(new Color(143, 186, 228));
  abdominalLabel.setFont(new Font("Lucida Grande", 0, 11));
  abdominalLabel.setText("Abdominal:");
  abdominalLabel.setMaximumSize(new Dimension(80, 16));
  abdominalLabel.setMinimumSize(new Dimension(80, 16));
  abdominalLabel.setPreferredSize(new Dimension(80, 16));
  abdominalPanel.add(abdominalLabel);
  abdominalField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  abdominalField.setFont(new Font("Lucida Grande", 0, 11));
  abdominalField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  abdominalField.setMaximumSize(new Dimension(55, 21));
  abdominalField.setMinimumSize(new Dimension(55, 21));
  abdominalField.setPreferredSize(new Dimension(55, 21));
  abdominalField.addFocusListener(new BodyFatAbdominalFocusListener(this));
  abdominalPanel.add(abdominalField);
  abdominalUnitLabel.setBackground(new Color(143, 186, 228));
  abdominalUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  abdominalUnitLabel.setForeground(Color.darkGray);
  abdominalUnitLabel.setText("mm");
  abdominalPanel.add(abdominalUnitLabel);
  caliperLeftColumn.add(abdominalPanel);
  thighPanel.setBackground(new Color(143, 186, 228));
  thighPanel.setFont(new Font("Dialog", 0, 11));
  thighPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  thighLabel.setBackground(new Color(143, 186, 228));
  thighLabel.setFont(new Font("Lucida Grande", 0, 11));
  thighLabel.setText("Thigh:");
  thighLabel.setMaximumSize(new Dimension(80, 16));
  thighLabel.setMinimumSize(new Dimension(80, 16));
  thighLabel.setPreferredSize(new Dimension(80, 16));
  thighPanel.add(thighLabel);
  thighField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  thighField.setFont(new Font("Lucida Grande", 0, 11));
  thighField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  thighField.setMaximumSize(new Dimension(55, 21));
  thighField.setMinimumSize(new Dimension(55, 21));
  thighField.setPreferredSize(new Dimension(55, 21));
  thighField.addFocusListener(new BodyFatThighFocusListener(this));
  thighPanel.add(thighField);
  thighUnitLabel.setBackground(new Color(143, 186, 228));
  thighUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  thighUnitLabel.setForeground(Color.darkGray);
  thighUnitLabel.setText("mm");
  thighPanel.add(thighUnitLabel);
  caliperLeftColumn.add(thighPanel);
  tricepPanel.setBackground(new Color(143, 186, 228));
  tricepPanel.setFont(new Font("Dialog", 0, 11));
  tricepPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  tricepLabel.setBackground(new Color(143, 186, 228));
  tricepLabel.setFont(new Font("Lucida Grande", 0, 11));
  tricepLabel.setText("Tricep:");
  tricepLabel.setMaximumSize(new Dimension(80, 16));
  tricepLabel.setMinimumSize(new Dimension(80, 16));
  tricepLabel.setPreferredSize(new Dimension(80, 16));
  tricepPanel.add(tricepLabel);
  tricepField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  tricepField.setFont(new Font("Lucida Grande", 0, 11));
  tricepField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  tricepField.setMaximumSize(new Dimension(55, 21));
  tricepField.setMinimumSize(new Dimension(55, 21));
  tricepField.setPreferredSize(new Dimension(55, 21));
  tricepField.addFocusListener(new BodyFatTricepFocusListener(this));
  tricepPanel.add(tricepField);
  tricepUnitLabel.setBackground(new Color(143, 186, 228));
  tricepUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  tricepUnitLabel.setForeground(Color.darkGray);
  tricepUnitLabel.setText("mm");
  tricepPanel.add(tricepUnitLabel);
  caliperLeftColumn.add(tricepPanel);
  caliperMeasurementsPanel.add(caliperLeftColumn);
  caliperRightColumn.setBackground(new Color(143, 186, 228));
  caliperRightColumn.setMaximumSize(new Dimension(32767, 130));
  caliperRightColumn.setMinimumSize(new Dimension(125, 130));
  caliperRightColumn.setPreferredSize(new Dimension(160, 130));
  // Only three sites go in this column, so a filler panel occupies the fourth row to keep its rows
  // aligned with the left column.
  caliperRightColumn.setLayout(new GridLayout(4, 1));
  subscapularPanel.setBackground(new Color(143, 186, 228));
  subscapularPanel.setFont(new Font("Dialog", 0, 11));
  // Right-column rows are centered while left-column rows are left-aligned.
  subscapularPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
  subscapularLabel.setBackground(new Color(143, 186, 228));
  subscapularLabel.setFont(new Font("Lucida Grande", 0, 11));
  subscapularLabel.setText("Subscapular:");
  subscapularLabel.setMaximumSize(new Dimension(80, 16));
  subscapularLabel.setMinimumSize(new Dimension(80, 16));
  subscapularLabel.setPreferredSize(new Dimension(80, 16));
  subscapularPanel.add(subscapularLabel);
  subscapularField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  subscapularField.setFont(new Font("Lucida Grande", 0, 11));
  subscapularField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  subscapularField.setMaximumSize(new Dimension(55, 21));
  subscapularField.setMinimumSize(new Dimension(55, 21));
  subscapularField.setPreferredSize(new Dimension(55, 21));
  subscapularField.addFocusListener(new BodyFatSubscapularFocusListener(this));
  subscapularPanel.add(subscapularField);
  subscapularUnitLabel.setBackground(new Color(143, 186, 228));
  subscapularUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  subscapularUnitLabel.setForeground(Color.darkGray);
  subscapularUnitLabel.setText("mm");
  subscapularPanel.add(subscapularUnitLabel);
  caliperRightColumn.add(subscapularPanel);
  suprailiacPanel.setBackground(new Color(143, 186, 228));
  suprailiacPanel.setFont(new Font("Dialog", 0, 11));
  suprailiacPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
  suprailiacLabel.setBackground(new Color(143, 186, 228));
  suprailiacLabel.setFont(new Font("Lucida Grande", 0, 11));
  suprailiacLabel.setText("Suprailiac:");
  suprailiacLabel.setMaximumSize(new Dimension(80, 16));
  suprailiacLabel.setMinimumSize(new Dimension(80, 16));
  suprailiacLabel.setPreferredSize(new Dimension(80, 16));
  suprailiacPanel.add(suprailiacLabel);
  suprailiacField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  suprailiacField.setFont(new Font("Lucida Grande", 0, 11));
  suprailiacField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  suprailiacField.setMaximumSize(new Dimension(55, 21));
  suprailiacField.setMinimumSize(new Dimension(55, 21));
  suprailiacField.setPreferredSize(new Dimension(55, 21));
  suprailiacField.addFocusListener(new BodyFatSuprailiacFocusListener(this));
  suprailiacPanel.add(suprailiacField);
  suprailiacUnitLabel.setBackground(new Color(143, 186, 228));
  suprailiacUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  suprailiacUnitLabel.setForeground(Color.darkGray);
  suprailiacUnitLabel.setText("mm");
  suprailiacPanel.add(suprailiacUnitLabel);
  caliperRightColumn.add(suprailiacPanel);
  midaxillaryPanel.setBackground(new Color(143, 186, 228));
  midaxillaryPanel.setFont(new Font("Dialog", 0, 11));
  midaxillaryPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
  midaxillaryLabel.setBackground(new Color(143, 186, 228));
  midaxillaryLabel.setFont(new Font("Lucida Grande", 0, 11));
  midaxillaryLabel.setText("Midaxillary:");
  midaxillaryLabel.setMaximumSize(new Dimension(80, 16));
  midaxillaryLabel.setMinimumSize(new Dimension(80, 16));
  midaxillaryLabel.setPreferredSize(new Dimension(80, 16));
  midaxillaryPanel.add(midaxillaryLabel);
  midaxillaryField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  midaxillaryField.setFont(new Font("Lucida Grande", 0, 11));
  midaxillaryField.setInputVerifier(new DecimalRangeVerifier(0.00,999.00,3,2));
  midaxillaryField.setMaximumSize(new Dimension(55, 21));
  midaxillaryField.setMinimumSize(new Dimension(55, 21));
  midaxillaryField.setPreferredSize(new Dimension(55, 21));
  midaxillaryField.addFocusListener(new BodyFatMidaxillaryFocusListener(this));
  midaxillaryPanel.add(midaxillaryField);
  midaxillaryUnitLabel.setBackground(new Color(143, 186, 228));
  midaxillaryUnitLabel.setFont(new Font("Lucida Grande", 0, 11));
  midaxillaryUnitLabel.setForeground(Color.darkGray);
  midaxillaryUnitLabel.setText("mm");
  midaxillaryPanel.add(midaxillaryUnitLabel);
  caliperRightColumn.add(midaxillaryPanel);
  caliperFillerPanel.setBackground(new Color(143, 186, 228));
  caliperFillerPanel.setFont(new Font("Dialog", 0, 11));
  caliperFillerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
  // Empty panel filling the fourth grid cell of the right column; it is recolored in the
  // constructor like the real rows.
  caliperRightColumn.add(caliperFillerPanel);
  caliperMeasurementsPanel.add(caliperRightColumn);
  caliperTab.add(caliperMeasurementsPanel);
  // Added second, giving index 1; any index other than 0 or -1 sends calculate down the caliper
  // branch.
  tabbedPane.addTab("Calipers", caliperTab);
  contentPanel.add(tabbedPane);
  resultsPanel.setBackground(new Color(143, 186, 228));
  resultsPanel.setBorder(BorderFactory.createTitledBorder(null, "Results:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
  resultsPanel.setFont(new Font("Lucida Grande", 0, 11));
  resultsPanel.setMaximumSize(new Dimension(460, 50));
  resultsPanel.setMinimumSize(new Dimension(460, 50));
  resultsPanel.setPreferredSize(new Dimension(460, 50));
  resultsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  bodyFatLabel.setBackground(new Color(143, 186, 228));
  bodyFatLabel.setFont(new Font("Lucida Grande", 0, 11));
  bodyFatLabel.setText("Body Fat %:");
  resultsPanel.add(bodyFatLabel);
  // Not editable; its text changes through showCategory and clear.
  bodyFatField.setEditable(false);
  bodyFatField.setFont(new Font("Lucida Grande", 0, 11));
  bodyFatField.setMaximumSize(new Dimension(55, 21));
  bodyFatField.setMinimumSize(new Dimension(55, 21));
  bodyFatField.setPreferredSize(new Dimension(55, 21));
  resultsPanel.add(bodyFatField);
  resultsSpacerPanel.setBackground(new Color(143, 186, 228));
  resultsSpacerPanel.setMaximumSize(new Dimension(10, 10));
  resultsSpacerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  resultsPanel.add(resultsSpacerPanel);
  statusLabel.setBackground(new Color(143, 186, 228));
  statusLabel.setFont(new Font("Lucida Grande", 0, 11));
  statusLabel.setText("Status:");
  resultsPanel.add(statusLabel);
  // Holds the category word chosen by showCategory, such as Athlete or Very high.
  statusField.setEditable(false);
  statusField.setFont(new Font("Lucida Grande", 0, 11));
  statusField.setMaximumSize(new Dimension(120, 21));
  statusField.setMinimumSize(new Dimension(120, 21));
  statusField.setPreferredSize(new Dimension(120, 21));
  resultsPanel.add(statusField);
  contentPanel.add(resultsPanel);
  spacerPanelB.setBackground(new Color(143, 186, 228));
  spacerPanelB.setMaximumSize(new Dimension(10, 10));
  spacerPanelB.setLayout(new FlowLayout(FlowLayout.LEFT));
  contentPanel.add(spacerPanelB);
  buttonsPanel.setBackground(new Color(143, 186, 228));
  buttonsPanel.setFont(new Font("Lucida Grande", 0, 11));
  buttonsPanel.setMaximumSize(new Dimension(460, 32767));
  buttonsPanel.setMinimumSize(new Dimension(460, 30));
  buttonsPanel.setPreferredSize(new Dimension(460, 30));
  // Right-aligned flow pushes the fixed 340 pixel button row to the right edge of the 460 pixel
  // panel.
  buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
  buttonPanel.setBackground(new Color(143, 186, 228));
  buttonPanel.setFont(new Font("Lucida Grande", 0, 11));
  buttonPanel.setMaximumSize(new Dimension(340, 29));
  buttonPanel.setMinimumSize(new Dimension(340, 29));
  buttonPanel.setPreferredSize(new Dimension(340, 29));
  // Line-axis BoxLayout lays the buttons and 10 pixel spacer panels left to right at their fixed
  // sizes.
  buttonPanel.setLayout(new BoxLayout(buttonPanel, javax.swing.BoxLayout.LINE_AXIS));
  calculateButton.setBackground(new Color(143, 186, 228));
  calculateButton.setText("Calculate");
  calculateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
  calculateButton.setMaximumSize(new Dimension(105, 29));
  calculateButton.setMinimumSize(new Dimension(105, 29));
  calculateButton.setPreferredSize(new Dimension(105, 29));
  // Calculate, Clear and Apply each get a listener object that holds this dialog.
  calculateButton.addActionListener(new BodyFatCalculateListener(this));
  buttonPanel.add(calculateButton);
  buttonSpacerA.setBackground(new Color(143, 186, 228));
  buttonSpacerA.setFont(new Font("Lucida Grande", 0, 11));
  buttonSpacerA.setMaximumSize(new Dimension(10, 10));
  buttonPanel.add(buttonSpacerA);
  clearButton.setBackground(new Color(143, 186, 228));
  clearButton.setText("Clear");
  clearButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
  clearButton.setMaximumSize(new Dimension(80, 29));
  clearButton.setMinimumSize(new Dimension(80, 29));
  clearButton.setPreferredSize(new Dimension(80, 29));
  clearButton.addActionListener(new BodyFatClearListener(this));
  buttonPanel.add(clearButton);
  buttonSpacerB.setBackground(new Color(143, 186, 228));
  buttonSpacerB.setFont(new Font("Dialog", 0, 11));
  buttonSpacerB.setMaximumSize(new Dimension(10, 10));
  buttonPanel.add(buttonSpacerB);
  applyButton.setBackground(new Color(143, 186, 228));
  applyButton.setText("Apply & Close");
  applyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
  applyButton.setMaximumSize(new Dimension(135, 29));
  applyButton.setMinimumSize(new Dimension(135, 29));
  applyButton.setPreferredSize(new Dimension(135, 29));
  // Apply & Close stays disabled when no ResultCallback was supplied, which loadSavedState
  // decides.
  applyButton.addActionListener(new BodyFatApplyListener(this));
  buttonPanel.add(applyButton);
  buttonsPanel.add(buttonPanel);
  contentPanel.add(buttonsPanel);
  mainPanel.add(contentPanel);
  getContentPane().add(mainPanel, BorderLayout.CENTER);
  // pack sizes the dialog from preferred sizes, but the constructor's setBounds replaces that size
  // with 498 by 654 afterward.
  pack();
 }
 
 /**
  * Fills inputs from the saved profile and optional caliper readings and then refreshes the
  * caliper field states. It runs once at construction and again from clear, so it must work on a
  * dialog whose fields were just emptied. Values that match no combo box item leave that box's
  * selection unchanged.
  */
 final void loadSavedState()
	{ applyButton.setEnabled(resultListener != null);

 // Age
 // The age is derived from the stored birth date. Day and year strings that do not parse become 0
 // through parseIntOrZero before the date is built.
 int age = DateTimeUtil.yearsSince(DateTimeUtil.of(DateTimeUtil.monthFromName(savedState.birthMonth),NumberUtil.parseIntOrZero(savedState.birthDay),NumberUtil.parseIntOrZero(savedState.birthYear)));
	// The computed year count is shown as text, so calculate later parses it back as a double; a
	// result outside 1 to 120 makes calculate reject the caliper input.
	ageField.setText(String.valueOf(age));

 // Height
		heightFeetBox.setSelectedItem(savedState.heightFeet);
		// Selection is by exact string against the half-inch items, so the stored inches must be
		// formatted like "10.5" to take effect.
		heightInchesBox.setSelectedItem(savedState.heightInches);
		// The centimeter height is written whatever the unit choice; calculate only reads it when
		// the unit box shows Metric.
		heightField.setText(savedState.heightCentimeters);

 // Units and sex
		if (savedState.userPrefs.unknownMarks.equals("Y"))
			unitBox.setSelectedItem("Metric");
		else
			unitBox.setSelectedItem("English");

		// Both sex boxes take the same stored gender, just after unitBox was set to Metric for an
		// unknownMarks value of "Y" and to English otherwise; setSelectedItem notifies the action
		// listeners registered in initComponents for each of these boxes.
		sexBox.setSelectedItem(savedState.gender);
		caliperSexBox.setSelectedItem(savedState.gender);

		// With no readings the seven skinfold fields keep their current text, which after clear
		// means they stay blank.
		if (savedReadings != null)
			{ tricepField.setText(savedReadings.tricep);
				abdominalField.setText(savedReadings.abdominal);
				chestField.setText(savedReadings.chest);
				thighField.setText(savedReadings.thigh);
				suprailiacField.setText(savedReadings.suprailiac);
				midaxillaryField.setText(savedReadings.midaxillary);
				subscapularField.setText(savedReadings.subscapular);
			}

		// Must follow the caliper sex selection above, because the enabled set of skinfold fields
		// depends on it.
		updateFieldStates();
	}

 /**
  * Enables exactly the skinfold fields the current caliper formula reads and greys out the rest.
  * Three-site male uses chest, abdominal and thigh; three-site female uses tricep, suprailiac and
  * thigh; seven-site uses all seven. These sets mirror the required-field checks in calculate.
  */
 final void updateFieldStates()
	{ String sex = (String)caliperSexBox.getSelectedItem();

 // disabledFieldColor marks fields that the chosen formula ignores; fieldColor restores normal
 // inputs.
 Color fieldColor = parentWindow.colorTheme.fieldColor;
 Color labelColor = parentWindow.colorTheme.disabledFieldColor;

		// Enable/disable text fields
		if 	(threeSiteRadio.isSelected())
			{ tricepField.setBackground(labelColor);
				abdominalField.setBackground(labelColor);
				chestField.setBackground(labelColor);
				thighField.setBackground(labelColor);
				suprailiacField.setBackground(labelColor);
				midaxillaryField.setBackground(labelColor);
				subscapularField.setBackground(labelColor);

				tricepField.setEnabled(false);
				abdominalField.setEnabled(false);
				chestField.setEnabled(false);
				thighField.setEnabled(false);
				suprailiacField.setEnabled(false);
				midaxillaryField.setEnabled(false);
				subscapularField.setEnabled(false);

				// Any selection other than "Male" takes the female branch.
				if (sex.equals("Male"))
				{ chestField.setBackground(fieldColor);
					abdominalField.setBackground(fieldColor);

					chestField.setEnabled(true);
					abdominalField.setEnabled(true);
				}
				else
					{ tricepField.setBackground(fieldColor);
						suprailiacField.setBackground(fieldColor);

						tricepField.setEnabled(true);
						suprailiacField.setEnabled(true);
					}
					
				// Thigh is part of both the male and the female three-site sums, so it is enabled
				// after either branch.
				thighField.setBackground(fieldColor);
				thighField.setEnabled(true);
			}
		else
			{ tricepField.setBackground(fieldColor);
				abdominalField.setBackground(fieldColor);
				chestField.setBackground(fieldColor);
				thighField.setBackground(fieldColor);
				suprailiacField.setBackground(fieldColor);
				midaxillaryField.setBackground(fieldColor);
				subscapularField.setBackground(fieldColor);

				tricepField.setEnabled(true);
				abdominalField.setEnabled(true);
				chestField.setEnabled(true);
				thighField.setEnabled(true);
				suprailiacField.setEnabled(true);
				midaxillaryField.setEnabled(true);
				subscapularField.setEnabled(true);
			}
	}
 
 /**
  * Base-10 logarithm computed as the ratio of natural logarithms; for example log10(100) is
  * 4.60517 / 2.30259 = 2. Math.log returns negative infinity for 0, which feeds into the tape
  * formula's clamp in calculate.
  */
 static
	double log10(double x)
	{ return(Math.log(x) / Math.log(10));
	}

 /**
  * Writes the value rounded to two decimals and a category word into the result fields. Men: 0
  * shows Error, below 6 Very low, 6 to under 14 Athlete, 14 to under 18 Fitness, 18 through 25
  * Acceptable, above 25 Very high. Women: below 14 Very low, 14 to under 21 Athlete, 21 to under
  * 25 Fitness, 25 through 31 Acceptable, above 31 Very high. For example 17.43 for a man shows
  * Fitness, and 25.01 shows Very high.
  */
 final void showCategory(double bodyFatPercent, boolean sexIsMale)
	{ String classification = "";

		// The male bands compare against exact boundaries, so 14.0 falls in Fitness and 13.99 in
		// Athlete.
		if (sexIsMale)
			{ if (bodyFatPercent == 0) classification = "Error";
				else if (bodyFatPercent < 6) classification = "Very low";
				else if (bodyFatPercent >= 6 && bodyFatPercent < 14) classification = "Athlete";
				else if (bodyFatPercent >= 14 && bodyFatPercent < 18) classification = "Fitness";
				else if (bodyFatPercent >= 18 && bodyFatPercent <= 25) classification = "Acceptable";
				else classification = "Very high";
			}
		else
			{ if (bodyFatPercent < 14) classification = "Very low";
				else if (bodyFatPercent >= 14 && bodyFatPercent < 21) classification = "Athlete";
				else if (bodyFatPercent >= 21 && bodyFatPercent < 25) classification = "Fitness";
				else if (bodyFatPercent >= 25 && bodyFatPercent <= 31) classification = "Acceptable";
				else classification = "Very high";
			}

 // Show text on dialog
		bodyFatField.setText(NumberUtil.formatDecimals(bodyFatPercent,2));
		// Status text is the category word; calculate clamps out-of-range results to 0, which the
		// male bands show as Error.
		statusField.setText(classification);
	}

 // Switches the tape measure tab between English and metric units
 static void tapeUnitChanged(BodyFatDialog dialog)
	{ Color fieldColor = dialog.parentWindow.colorTheme.fieldColor;
		Color labelColor = dialog.parentWindow.colorTheme.disabledFieldColor;
		String units;

		// Any selection other than the literal "English" is handled as metric.
		if (((String)dialog.unitBox.getSelectedItem()).equals("English"))
			{ units = "inches";
				dialog.heightFeetBox.setEnabled(true);
				dialog.heightInchesBox.setEnabled(true);
				// Disabling the centimeter field in English mode matches calculate, which takes
				// English height from the two combo boxes and ignores this field.
				dialog.heightField.setEnabled(false);
				dialog.heightField.setBackground(labelColor);
			}
		else
			{ units = "cm";
				dialog.heightFeetBox.setEnabled(false);
				dialog.heightInchesBox.setEnabled(false);
				dialog.heightField.setEnabled(true);
				dialog.heightField.setBackground(fieldColor);
			}

		// Only the labels change; values already typed are not converted, so switching units
		// reinterprets existing numbers in the new unit.
		dialog.neckUnitLabel.setText(units);
		dialog.abdomenUnitLabel.setText(units);
		dialog.waistUnitLabel.setText(units);
		dialog.hipUnitLabel.setText(units);
	}

 // Men use the waist, women the abdomen and hip
 static void tapeSexChanged(BodyFatDialog dialog)
	{ Color fieldColor = dialog.parentWindow.colorTheme.fieldColor;
		Color labelColor = dialog.parentWindow.colorTheme.disabledFieldColor;

		if (((String)dialog.sexBox.getSelectedItem()).equals("Male"))
			{ dialog.waistField.setEnabled(true);
				dialog.abdomenField.setEnabled(false);
				dialog.hipField.setEnabled(false);
				dialog.waistField.setBackground(fieldColor);
				dialog.abdomenField.setBackground(labelColor);
				dialog.hipField.setBackground(labelColor);
				// Early return keeps the female settings below from overriding the male ones.
				return;
			}

		// Reached for any selection other than "Male"; disabled fields keep their text, but
		// calculate ignores waist in the female formula.
		dialog.waistField.setEnabled(false);
		dialog.abdomenField.setEnabled(true);
		dialog.hipField.setEnabled(true);
		dialog.waistField.setBackground(labelColor);
		dialog.abdomenField.setBackground(fieldColor);
		dialog.hipField.setBackground(fieldColor);
	}

 /**
  * Selects all text of the focused component, so typing replaces the old value; the cast fails
  * with a ClassCastException if the event source is not a JTextField.
  */
 static void selectAllOnFocus(FocusEvent event)
	{ ((JTextField)event.getComponent()).selectAll();
	}

 /**
  * select(0, 0) collapses the selection to an empty caret at the start, undoing a previous
  * select-all when focus changes.
  */
 static void clearSelectionOnFocus(FocusEvent event)
	{ ((JTextField)event.getComponent()).select(0, 0);
	}

 /**
  * Relabels all seven skinfold units as inches or mm. Values are not converted here; calculate
  * multiplies the skinfold sum by mmPerInch when the box shows English.
  */
 static void caliperUnitChanged(BodyFatDialog dialog)
	{ String units;

		if (((String)dialog.caliperUnitBox.getSelectedItem()).equals("English"))
			units = "inches";
		else
			units = "mm";

		// All seven labels are updated, including fields that updateFieldStates has disabled, so
		// they show the right unit when re-enabled.
		dialog.chestUnitLabel.setText(units);
		dialog.abdominalUnitLabel.setText(units);
		dialog.thighUnitLabel.setText(units);
		dialog.tricepUnitLabel.setText(units);
		dialog.subscapularUnitLabel.setText(units);
		dialog.suprailiacUnitLabel.setText(units);
		dialog.midaxillaryUnitLabel.setText(units);
	}

 /**
  * Runs the formula for whichever tab is showing. Index 0, or -1 when no tab is selected, means
  * tape measure; any other index means calipers. Inputs are read through
  * NumberUtil.parseDoubleOrZero, and every required-field check compares against zero, so a blank
  * or unparsable field, which that parser reads as 0, is treated as missing.
  */
 static void calculate(BodyFatDialog dialog)
	{ if (dialog.tabbedPane.getSelectedIndex() <= 0)
			{ // Tape measure
				// The tape branch reads the tape tab's own sex and unit boxes, which can differ
				// from the caliper tab's boxes.
				boolean isMale = ((String)dialog.sexBox.getSelectedItem()).equals("Male");
				boolean isEnglish = ((String)dialog.unitBox.getSelectedItem()).equals("English");
				double neck = NumberUtil.parseDoubleOrZero(dialog.neckField.getText());
				double waist = NumberUtil.parseDoubleOrZero(dialog.waistField.getText());
				double abdomen = NumberUtil.parseDoubleOrZero(dialog.abdomenField.getText());
				double hip = NumberUtil.parseDoubleOrZero(dialog.hipField.getText());
				double height;

				// All measurements in centimeters
				if (isEnglish)
					{ height = (NumberUtil.parseDoubleOrZero((String)dialog.heightFeetBox.getSelectedItem()) * dialog.inchesPerFoot + NumberUtil.parseDoubleOrZero((String)dialog.heightInchesBox.getSelectedItem())) * dialog.cmPerInch;
						neck *= dialog.cmPerInch;
						waist *= dialog.cmPerInch;
						abdomen *= dialog.cmPerInch;
						hip *= dialog.cmPerInch;
					}
				else
					height = NumberUtil.parseDoubleOrZero(dialog.heightField.getText());

				// Holds the first failed check; null means every required value was present.
				String message = null;
				// Checks run in order, so only the first missing value is reported: height, then
				// neck, then waist for men or abdomen and then hip for women; fields the selected
				// sex does not use are not checked.
				if (height == 0) message = "<html><b>Must enter a non-zero value for height.</b></html>";
				else if (neck == 0) message = "<html><b>Must enter a non-zero value for neck size.</b></html>";
				else if (isMale && waist == 0) message = "<html><b>Must enter a non-zero value for waist size at navel.</b></html>";
				else if (!isMale && abdomen == 0) message = "<html><b>Must enter a non-zero value for abdomen at narrowest point.</b></html>";
				else if (!isMale && hip == 0) message = "<html><b>Must enter a non-zero value for hip size at widest point.</b></html>";

				// The error dialog is shown and the method returns before touching the result
				// fields, so any earlier result stays on screen.
				if (message != null)
					{ new ConfirmationDialog(dialog.parentWindow, "Error", false, message).setVisible(true);
						return;
					}

				double bodyFat;
				// For a man 177.8007 cm tall with 38.1 cm neck and 86.36 cm waist, log10(48.26) is
				// 1.6836 and log10(177.8007) is 2.2499, giving 1.0324 - 0.3212 + 0.3478 = 1.0590;
				// then 495 / 1.0590 - 450 is about 17.43.
				if (isMale)
					bodyFat = 495.0 / (1.0324 - 0.19077 * log10(waist - neck) + 0.15456 * log10(height)) - 450.0;
				else
					bodyFat = 495.0 / (1.29579 - 0.35004 * log10(abdomen + hip - neck) + 0.221 * log10(height)) - 450.0;

				// Results at or below 0 or above 200 become 0, which the male bands show as Error;
				// for example a waist equal to the neck gives log10(0) of negative infinity, an
				// infinite denominator, and 0 - 450, which is clamped.
				if (bodyFat <= 0 || bodyFat > 200) bodyFat = 0;

				// Rounds to hundredths before display: 17.4349 times 100 is 1743.49, rounded to
				// 1743 and divided back to 17.43.
				dialog.showCategory(Math.round(bodyFat * 100.0) / 100.0, isMale);
				return;
			}

		// Calipers
		double age = NumberUtil.parseDoubleOrZero(dialog.ageField.getText());
		// The caliper branch reads the caliper tab's own sex and unit boxes, which are independent
		// of the tape tab's.
		boolean isMale = ((String)dialog.caliperSexBox.getSelectedItem()).equals("Male");
		boolean isEnglish = ((String)dialog.caliperUnitBox.getSelectedItem()).equals("English");
		// Three-site versus seven-site decides both which fields are required and which density
		// equation is used.
		boolean threeSite = dialog.threeSiteRadio.isSelected();
		double tricep = NumberUtil.parseDoubleOrZero(dialog.tricepField.getText());
		double abdominal = NumberUtil.parseDoubleOrZero(dialog.abdominalField.getText());
		double chest = NumberUtil.parseDoubleOrZero(dialog.chestField.getText());
		double thigh = NumberUtil.parseDoubleOrZero(dialog.thighField.getText());
		double suprailiac = NumberUtil.parseDoubleOrZero(dialog.suprailiacField.getText());
		double midaxillary = NumberUtil.parseDoubleOrZero(dialog.midaxillaryField.getText());
		double subscapular = NumberUtil.parseDoubleOrZero(dialog.subscapularField.getText());

		String message = null;
		// Age must lie in 1 to 120 inclusive; a blank age parses as 0 and fails this check first,
		// before any skinfold is examined.
		if (!(age < 1) && !(age > 120))
			{ if (threeSite && isMale)
					{ if (abdominal == 0 || chest == 0 || thigh == 0)
							message = "<html><b>Must enter non-zero value for chest, abdominal and thigh.</b></html>";
					}
				else if (threeSite && !isMale)
					{ if (tricep == 0 || thigh == 0 || suprailiac == 0)
							message = "<html><b>Must enter non-zero value for thigh, tricep and suprailiac.</b></html>";
					}
				else if (!threeSite
						&& (tricep == 0 || abdominal == 0 || chest == 0 || thigh == 0 || suprailiac == 0 || midaxillary == 0 || subscapular == 0))
					message = "<html><b>Must enter a non-zero value for all seven caliper fields.</b></html>";
			}
		else
			message = "<html><b>Must enter a valid age.</b></html>";

		// On any failed check an error dialog is shown and the previous result is left unchanged.
		if (message != null)
			{ new ConfirmationDialog(dialog.parentWindow, "Error", false, message).setVisible(true);
				return;
			}

		double skinfoldSum;
		// Only the sites the selected formula needs are summed, matching the fields
		// updateFieldStates enables; values left in disabled fields do not affect three-site
		// results.
		if (threeSite)
			{ if (isMale)
					skinfoldSum = abdominal + chest + thigh;
				else
					skinfoldSum = tricep + thigh + suprailiac;
			}
		else
			skinfoldSum = tricep + abdominal + chest + thigh + suprailiac + midaxillary + subscapular;

		// Skinfolds in millimeters
		if (isEnglish)
			skinfoldSum *= dialog.mmPerInch;

		// Jackson-Pollock body density
		double density;
		// Worked male three-site case, age 30, chest 10, abdominal 20, thigh 15 mm: the sum is 45,
		// and density is 1.10938 - 0.0372015 + 0.00324 - 0.007722 = 1.0676965.
		if (isMale)
			{ if (threeSite)
					density = 1.10938 - skinfoldSum * 0.0008267 + 1.6e-06 * (skinfoldSum * skinfoldSum) - age * 0.0002574;
				else
					density = 1.112 - skinfoldSum * 0.00043499 + 5.5e-07 * (skinfoldSum * skinfoldSum) - age * 0.00028826;
			}
		else if (threeSite)
			density = 1.0994921 - skinfoldSum * 0.0009929 + 2.3e-06 * (skinfoldSum * skinfoldSum) - age * 0.0001392;
		else
			density = 1.097 - skinfoldSum * 0.00046971 + 5.6e-07 * (skinfoldSum * skinfoldSum) - age * 0.00012828;

		// Siri equation
		double bodyFat = (4.95 / density - 4.5) * 100.0;
		// Continuing the example, 4.95 / 1.0676965 is 4.63615, minus 4.5 is 0.13615, times 100
		// gives about 13.61, which is Athlete for a man; results at or below 0 or above 200 are
		// clamped to 0.
		if (bodyFat <= 0 || bodyFat > 200) bodyFat = 0;

		// Same hundredths rounding as the tape branch, so showCategory compares the displayed
		// value against its band boundaries.
		dialog.showCategory(Math.round(bodyFat * 100.0) / 100.0, isMale);
	}

 /**
  * Empties every input and both result fields, then calls loadSavedState, so age, height, units,
  * sex and any saved caliper readings come back from the saved profile while the results stay
  * blank until the next calculation.
  */
 static void clear(BodyFatDialog dialog)
	{ dialog.heightField.setText("");
		dialog.neckField.setText("");
		dialog.abdomenField.setText("");
		dialog.waistField.setText("");
		dialog.hipField.setText("");
		dialog.bodyFatField.setText("");
		dialog.statusField.setText("");
		dialog.ageField.setText("");
		dialog.tricepField.setText("");
		dialog.abdominalField.setText("");
		dialog.chestField.setText("");
		dialog.thighField.setText("");
		dialog.suprailiacField.setText("");
		dialog.midaxillaryField.setText("");
		dialog.subscapularField.setText("");
		// Reloading also re-runs updateFieldStates, so the enabled skinfold fields again match the
		// current radio and sex selection.
		dialog.loadSavedState();
	}

 /**
  * Forwards the result field's text, not a number, to the callback; this dereferences
  * resultListener, which loadSavedState guards by disabling the Apply button when no callback
  * exists.
  */
 static void applyAndClose(BodyFatDialog dialog)
	{ dialog.resultListener.setBodyFat(dialog.bodyFatField.getText());
		dialog.setVisible(false);
		// Hiding first and then disposing releases the window's native resources; the dialog is
		// not meant to be shown again afterwards.
		dialog.dispose();
	}
}
