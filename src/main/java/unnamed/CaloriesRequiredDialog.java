/*
 * Builds a modeless Swing dialog that estimates daily calorie needs from age, weight, height, sex
 * and activity level. The constructor lays out the components, applies the owner's color theme,
 * centers the dialog over the owner window and then fills the inputs from a profile record with
 * populateFromProfile. Two flags carry the unit and sex choices: updateUnitFields sets
 * isEnglishUnits and updateGender sets isMale, each from its combo box. calculate reads those
 * flags to decide which fields to parse and which BMR coefficients to use, then scales the BMR by
 * an activity multiplier and writes the rounded result. clearFields blanks the inputs and reloads
 * the profile defaults.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class CaloriesRequiredDialog
extends JDialog
{
  /**
   * The combo boxes and text fields that hold user input are package-private, while the
   * layout-only panels and labels are private; the static methods below reach the inputs through a
   * dialog reference.
   */
  JComboBox activityCombo;
  private JPanel activityPanel;
  private JLabel ageLabel;
  JTextField ageField;
  private JButton calculateButton;
  private JPanel mainPanel;
  private JPanel contentPanel;
  JTextField resultField;
  private JButton clearButton;
  private JPanel descriptionPanel;
  JComboBox genderCombo;
  JTextField heightCmField;
  private JLabel cmLabel;
  JComboBox feetCombo;
  private JLabel feetLabel;
  JComboBox inchesCombo;
  private JLabel inchesLabel;
  private JLabel heightLabel;
  private JPanel buttonSpacer;
  private JLabel descriptionLabel;

  private JPanel buttonRowPanel;
  private JPanel buttonPanel;
  private JPanel heightPanel;
  private JPanel weightPanel;
  private JPanel agePanel;
  private JPanel measurementsPanel;
  private JPanel selectPanel;
  private JComboBox unitCombo;
  private JPanel resultPanel;
  private JLabel weightKgLabel;
  JTextField weightKgField;
  private JLabel weightLabel;
  private JLabel poundsLabel;
  JTextField weightLbField;

  private final double CM_PER_INCH = 2.54001D;
  private final double INCHES_PER_FOOT = 12.0D;

  private final double SEDENTARY_FACTOR = 1.2D;
  private final double LIGHT_FACTOR = 1.375D;
  private final double MODERATE_FACTOR = 1.55D;
  private final double HEAVY_FACTOR = 1.725D;
  private final double EXTREME_FACTOR = 1.9D;

  /**
   * Supplies the parent frame for super, the colorTheme read in the constructor and in
   * updateUnitFields, the bounds used for centering, and the parent of the validation message
   * dialog.
   */
  MainWindow2 owner = null;
  /**
   * Source of the default height, unit choice, gender and birth date. It is read again on every
   * clearFields, so it must stay non-null for the dialog's lifetime.
   */
  private PersonRecord2 profile = null;
  private NumberUtil numbers = null;
  /**
   * Written only by updateGender and read by calculate to choose between the male and female
   * formulas. It starts true to match "Male", the first genderCombo entry.
   */
  boolean isMale = true;
  /**
   * Written only by updateUnitFields and read by calculate to pick the pound/inch or
   * kilogram/centimetre inputs and coefficients. calculate trusts this flag rather than unitCombo,
   * so the two must be kept in step. It starts true to match "English", the first unitCombo entry.
   */
  boolean isEnglishUnits = true;

  /**
   * Requires main to have a non-null frameRef and colorTheme, because both are dereferenced during
   * construction.
   */
  public CaloriesRequiredDialog(MainWindow2 main, PersonRecord2 prefs)
  {
    // The false argument makes the dialog non-modal, so the owner window stays usable while it is
    // open.
    super(main.frameRef, false);
    owner = main;
    profile = prefs;
    numbers = new NumberUtil();

    mainPanel = new JPanel();
    contentPanel = new JPanel();
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel();
    selectPanel = new JPanel();
    unitCombo = new JComboBox();
    genderCombo = new JComboBox();
    measurementsPanel = new JPanel();
    agePanel = new JPanel();
    ageLabel = new JLabel();
    ageField = new JTextField();
    weightPanel = new JPanel();
    weightLabel = new JLabel();
    weightLbField = new JTextField();
    poundsLabel = new JLabel();
    weightKgField = new JTextField();
    weightKgLabel = new JLabel();
    heightPanel = new JPanel();
    heightLabel = new JLabel();
    feetCombo = new JComboBox();
    feetLabel = new JLabel();
    inchesCombo = new JComboBox();
    inchesLabel = new JLabel();
    heightCmField = new JTextField();
    cmLabel = new JLabel();
    activityPanel = new JPanel();
    activityCombo = new JComboBox();
    resultPanel = new JPanel();
    resultField = new JTextField();
    buttonRowPanel = new JPanel();
    buttonPanel = new JPanel();
    calculateButton = new JButton();
    buttonSpacer = new JPanel();
    clearButton = new JButton();

    setDefaultCloseOperation(2);
    setTitle("Calories Required Calculator");
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Lucida Grande", 0, 10));

    mainPanel.setBackground(new Color(143, 186, 228));
    mainPanel.setFont(new Font("Lucida Grande", 0, 11));
    mainPanel.setMaximumSize(new Dimension(340, 400));
    mainPanel.setMinimumSize(new Dimension(340, 400));
    mainPanel.setPreferredSize(new Dimension(340, 400));

    contentPanel.setBackground(new Color(143, 186, 228));
    contentPanel.setFont(new Font("Lucida Grande", 0, 11));
    contentPanel.setMaximumSize(new Dimension(400, 550));
    contentPanel.setMinimumSize(new Dimension(400, 550));
    contentPanel.setPreferredSize(new Dimension(400, 550));
    // contentPanel shows its sections in the order they are added: description, select,
    // measurements, activity level, result, then the button row.
    contentPanel.setLayout(new BoxLayout(contentPanel, 1));

    descriptionPanel.setBackground(new Color(143, 186, 228));
    descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", 0, 0, new Font("Lucida Grande", 1, 11)));
    descriptionPanel.setFont(new Font("Lucida Grande", 0, 11));
    descriptionPanel.setMaximumSize(new Dimension(500, 135));
    descriptionPanel.setMinimumSize(new Dimension(500, 135));
    descriptionPanel.setPreferredSize(new Dimension(500, 135));
    descriptionPanel.setLayout(new BorderLayout());

    descriptionLabel.setBackground(new Color(143, 186, 228));
    descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
    descriptionLabel.setHorizontalAlignment(2);
    descriptionLabel.setText("<html><body>This tool estimates the calories you need each day, based on your age, weight, height and activity level.&nbsp; To improve accuracy, this estimate is based on your basal metabolic rate (BMR).&nbsp; BMR is the number of calories your body burns at rest for an entire day.&nbsp; Activity levels include sedentary (no exercise), light (light exercise 2-3 days/week), moderate (moderate exercise 3-5 days/week), heavy (heavy exercise daily) and extremely heavy (extremely heavy exercise daily).</body></html>");
    descriptionLabel.setVerticalAlignment(1);
    descriptionLabel.setMaximumSize(new Dimension(500, 140));
    descriptionLabel.setMinimumSize(new Dimension(500, 140));
    descriptionLabel.setPreferredSize(new Dimension(500, 140));
    descriptionPanel.add(descriptionLabel, "Center");

    contentPanel.add(descriptionPanel);

    selectPanel.setBackground(new Color(143, 186, 228));
    selectPanel.setBorder(BorderFactory.createTitledBorder(null, "Select:", 0, 0, new Font("Lucida Grande", 1, 11)));
    selectPanel.setFont(new Font("Lucida Grande", 0, 11));
    selectPanel.setMaximumSize(new Dimension(500, 50));
    selectPanel.setMinimumSize(new Dimension(500, 50));
    selectPanel.setPreferredSize(new Dimension(500, 50));
    selectPanel.setLayout(new FlowLayout(0, 5, 0));

    unitCombo.setFont(new Font("Lucida Grande", 0, 11));
    // These two strings must match the literals tested in updateUnitFields and set in
    // populateFromProfile. Any other text would be treated as metric by updateUnitFields.
    unitCombo.setModel(new DefaultComboBoxModel(new String[] { "English", "Metric" }));
    unitCombo.setMaximumSize(new Dimension(90, 22));
    unitCombo.setMinimumSize(new Dimension(90, 22));
    unitCombo.setPreferredSize(new Dimension(90, 22));
    unitCombo.addActionListener(new BqActionHandler1(this));

    selectPanel.add(unitCombo);

    genderCombo.setFont(new Font("Lucida Grande", 0, 11));
    // "Male" must match the literal in updateGender. Every other selection is treated as female.
    genderCombo.setModel(new DefaultComboBoxModel(new String[] { "Male", "Female" }));
    genderCombo.setMaximumSize(new Dimension(90, 22));
    genderCombo.setMinimumSize(new Dimension(90, 22));
    genderCombo.setPreferredSize(new Dimension(90, 22));
    genderCombo.addActionListener(new BqActionHandler2(this));

    selectPanel.add(genderCombo);

    contentPanel.add(selectPanel);

    measurementsPanel.setBackground(new Color(143, 186, 228));
    measurementsPanel.setBorder(BorderFactory.createTitledBorder(null, "Measurements:", 0, 0, new Font("Lucida Grande", 1, 11)));
    measurementsPanel.setFont(new Font("Lucida Grande", 0, 11));
    measurementsPanel.setMaximumSize(new Dimension(500, 125));
    measurementsPanel.setMinimumSize(new Dimension(500, 125));
    measurementsPanel.setPreferredSize(new Dimension(500, 125));
    measurementsPanel.setLayout(new BoxLayout(measurementsPanel, 1));

    agePanel.setBackground(new Color(143, 186, 228));
    agePanel.setFont(new Font("Lucida Grande", 0, 11));
    agePanel.setMaximumSize(new Dimension(500, 30));
    agePanel.setMinimumSize(new Dimension(500, 30));
    agePanel.setPreferredSize(new Dimension(500, 30));
    agePanel.setLayout(new FlowLayout(0));

    ageLabel.setBackground(new Color(143, 186, 228));
    ageLabel.setFont(new Font("Lucida Grande", 0, 11));
    ageLabel.setText("Age:");
    ageLabel.setMaximumSize(new Dimension(75, 16));
    ageLabel.setMinimumSize(new Dimension(75, 16));
    ageLabel.setPreferredSize(new Dimension(75, 16));

    agePanel.add(ageLabel);

    // Each numeric field gets a NumericInputDocument and a DecimalRangeVerifier. Age is limited to
    // 0..130, while the weight and height fields allow up to 999.
    ageField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
    ageField.setFont(new Font("Lucida Grande", 0, 11));
    ageField.setInputVerifier(new DecimalRangeVerifier(0.0D, 130.0D, 3, 2));
    ageField.setMaximumSize(new Dimension(55, 21));
    ageField.setMinimumSize(new Dimension(55, 21));
    ageField.setPreferredSize(new Dimension(55, 21));
    ageField.addFocusListener(new BqFocusHandler1(this));

    agePanel.add(ageField);

    measurementsPanel.add(agePanel);

    weightPanel.setBackground(new Color(143, 186, 228));
    weightPanel.setFont(new Font("Lucida Grande", 0, 11));
    weightPanel.setMaximumSize(new Dimension(500, 30));
    weightPanel.setMinimumSize(new Dimension(500, 30));
    weightPanel.setPreferredSize(new Dimension(500, 30));
    weightPanel.setLayout(new FlowLayout(0));

    weightLabel.setBackground(new Color(143, 186, 228));
    weightLabel.setFont(new Font("Lucida Grande", 0, 11));
    weightLabel.setText("Weight:");
    weightLabel.setMaximumSize(new Dimension(75, 16));
    weightLabel.setMinimumSize(new Dimension(75, 16));
    weightLabel.setPreferredSize(new Dimension(75, 16));

    weightPanel.add(weightLabel);

    weightLbField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
    weightLbField.setFont(new Font("Lucida Grande", 0, 11));
    weightLbField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
    weightLbField.setMaximumSize(new Dimension(55, 21));
    weightLbField.setMinimumSize(new Dimension(55, 21));
    weightLbField.setPreferredSize(new Dimension(55, 21));
    weightLbField.addFocusListener(new BqFocusHandler2(this));

    weightPanel.add(weightLbField);

    poundsLabel.setBackground(new Color(143, 186, 228));
    poundsLabel.setFont(new Font("Lucida Grande", 0, 11));
    poundsLabel.setForeground(Color.darkGray);
    poundsLabel.setText("pounds");

    weightPanel.add(poundsLabel);

    weightKgField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
    weightKgField.setFont(new Font("Lucida Grande", 0, 11));
    weightKgField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
    weightKgField.setMaximumSize(new Dimension(55, 21));
    weightKgField.setMinimumSize(new Dimension(55, 21));
    weightKgField.setPreferredSize(new Dimension(55, 21));
    weightKgField.addFocusListener(new BqFocusHandler3(this));

    weightPanel.add(weightKgField);

    weightKgLabel.setBackground(new Color(143, 186, 228));
    weightKgLabel.setFont(new Font("Lucida Grande", 0, 11));
    weightKgLabel.setForeground(Color.darkGray);
    weightKgLabel.setText("kg");

    weightPanel.add(weightKgLabel);

    measurementsPanel.add(weightPanel);

    heightPanel.setBackground(new Color(143, 186, 228));
    heightPanel.setFont(new Font("Lucida Grande", 0, 11));
    heightPanel.setMaximumSize(new Dimension(500, 30));
    heightPanel.setMinimumSize(new Dimension(500, 30));
    heightPanel.setPreferredSize(new Dimension(500, 30));
    heightPanel.setLayout(new FlowLayout(0));

    heightLabel.setBackground(new Color(143, 186, 228));
    heightLabel.setFont(new Font("Lucida Grande", 0, 11));
    heightLabel.setText("Height:");
    heightLabel.setMaximumSize(new Dimension(75, 16));
    heightLabel.setMinimumSize(new Dimension(75, 16));
    heightLabel.setPreferredSize(new Dimension(75, 16));

    heightPanel.add(heightLabel);

    feetCombo.setFont(new Font("Lucida Grande", 0, 11));
    // Index 1 selects "5" as the starting feet value. calculate parses the selected string and
    // multiplies it by 12, so "5" contributes 60 inches.
    feetCombo.setModel(new DefaultComboBoxModel(new String[] { "4", "5", "6", "7" }));
    feetCombo.setSelectedIndex(1);
    feetCombo.setMaximumSize(new Dimension(60, 22));
    feetCombo.setMinimumSize(new Dimension(60, 22));
    feetCombo.setPreferredSize(new Dimension(60, 22));

    heightPanel.add(feetCombo);

    feetLabel.setBackground(new Color(143, 186, 228));
    feetLabel.setFont(new Font("Lucida Grande", 0, 11));
    feetLabel.setForeground(Color.darkGray);
    feetLabel.setText("feet");

    heightPanel.add(feetLabel);

    inchesCombo.setFont(new Font("Lucida Grande", 0, 11));
    // Half-inch steps are parsed as doubles by calculate, so 5 feet with "6.5" selected gives 60 +
    // 6.5 = 66.5 inches.
    inchesCombo.setModel(new DefaultComboBoxModel(new String[] { "0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5" }));
    inchesCombo.setMaximumSize(new Dimension(75, 22));
    inchesCombo.setMinimumSize(new Dimension(75, 22));
    inchesCombo.setPreferredSize(new Dimension(75, 22));

    heightPanel.add(inchesCombo);

    inchesLabel.setBackground(new Color(143, 186, 228));
    inchesLabel.setFont(new Font("Lucida Grande", 0, 11));
    inchesLabel.setForeground(Color.darkGray);
    inchesLabel.setText("inches");

    heightPanel.add(inchesLabel);

    heightCmField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
    heightCmField.setFont(new Font("Lucida Grande", 0, 11));
    heightCmField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
    heightCmField.setMaximumSize(new Dimension(55, 21));
    heightCmField.setMinimumSize(new Dimension(55, 21));
    heightCmField.setPreferredSize(new Dimension(55, 21));
    heightCmField.addFocusListener(new BqFocusHandler4(this));

    heightPanel.add(heightCmField);

    cmLabel.setBackground(new Color(143, 186, 228));
    cmLabel.setFont(new Font("Lucida Grande", 0, 11));
    cmLabel.setForeground(Color.darkGray);
    cmLabel.setText("cm");

    heightPanel.add(cmLabel);

    measurementsPanel.add(heightPanel);

    contentPanel.add(measurementsPanel);

    activityPanel.setBackground(new Color(143, 186, 228));
    activityPanel.setBorder(BorderFactory.createTitledBorder(null, "Activity Level:", 0, 0, new Font("Lucida Grande", 1, 11)));
    activityPanel.setFont(new Font("Lucida Grande", 0, 11));
    activityPanel.setMaximumSize(new Dimension(500, 50));
    activityPanel.setMinimumSize(new Dimension(500, 50));
    activityPanel.setPreferredSize(new Dimension(500, 50));
    activityPanel.setLayout(new FlowLayout(0, 5, 0));

    activityCombo.setFont(new Font("Lucida Grande", 0, 11));
    // calculate compares these strings exactly. "Sedentary", and any text that matches none of the
    // others, falls through to the 1.2 multiplier.
    activityCombo.setModel(new DefaultComboBoxModel(new String[] { "Sedentary", "Light", "Moderate", "Heavy", "Extremely Heavy" }));
    activityCombo.setMaximumSize(new Dimension(175, 22));
    activityCombo.setMinimumSize(new Dimension(175, 22));
    activityCombo.setPreferredSize(new Dimension(175, 22));

    activityPanel.add(activityCombo);

    contentPanel.add(activityPanel);

    resultPanel.setBackground(new Color(143, 186, 228));
    resultPanel.setBorder(BorderFactory.createTitledBorder(null, "Calories Required:", 0, 0, new Font("Lucida Grande", 1, 11)));
    resultPanel.setFont(new Font("Lucida Grande", 0, 11));
    resultPanel.setMaximumSize(new Dimension(500, 50));
    resultPanel.setMinimumSize(new Dimension(500, 50));
    resultPanel.setPreferredSize(new Dimension(500, 50));
    resultPanel.setLayout(new FlowLayout(0, 5, 0));

    // The result field is read-only. Only calculate and clearFields write to it.
    resultField.setEditable(false);
    resultField.setFont(new Font("Lucida Grande", 0, 11));
    resultField.setMaximumSize(new Dimension(75, 21));
    resultField.setMinimumSize(new Dimension(75, 21));
    resultField.setPreferredSize(new Dimension(75, 21));
    resultField.addFocusListener(new BqFocusHandler5(this));

    resultPanel.add(resultField);

    contentPanel.add(resultPanel);

    buttonRowPanel.setBackground(new Color(143, 186, 228));
    buttonRowPanel.setFont(new Font("Lucida Grande", 0, 11));
    buttonRowPanel.setMinimumSize(new Dimension(500, 30));
    buttonRowPanel.setPreferredSize(new Dimension(500, 30));
    // The right-aligned flow layout pushes the Calculate and Clear pair to the right edge of the
    // row.
    buttonRowPanel.setLayout(new FlowLayout(2));

    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setFont(new Font("Lucida Grande", 0, 11));
    buttonPanel.setLayout(new BoxLayout(buttonPanel, 2));

    calculateButton.setBackground(new Color(143, 186, 228));
    calculateButton.setText("Calculate");
    calculateButton.setHorizontalTextPosition(0);
    calculateButton.setMaximumSize(new Dimension(105, 29));
    calculateButton.setMinimumSize(new Dimension(105, 29));
    calculateButton.setPreferredSize(new Dimension(105, 29));
    calculateButton.addActionListener(new BqActionHandler3(this));

    buttonPanel.add(calculateButton);

    buttonSpacer.setBackground(new Color(143, 186, 228));
    buttonSpacer.setFont(new Font("Lucida Grande", 0, 11));
    buttonSpacer.setMaximumSize(new Dimension(10, 10));

    buttonPanel.add(buttonSpacer);

    clearButton.setBackground(new Color(143, 186, 228));
    clearButton.setText("Clear");
    clearButton.setHorizontalTextPosition(0);
    clearButton.setMaximumSize(new Dimension(80, 29));
    clearButton.setMinimumSize(new Dimension(80, 29));
    clearButton.setPreferredSize(new Dimension(80, 29));
    clearButton.addActionListener(new BqActionHandler4(this));

    buttonPanel.add(clearButton);

    buttonRowPanel.add(buttonPanel);

    contentPanel.add(buttonRowPanel);

    mainPanel.add(contentPanel);

    getContentPane().add(mainPanel, "Center");

    // pack sizes the components first, but the setBounds call below then replaces the packed size
    // with a fixed 438 by 514.
    pack();

    // The owner's theme background replaces the hard-coded blue on every panel and label listed
    // here. The input fields are left out because updateUnitFields sets their backgrounds from the
    // same theme.
    ColorTheme theme = owner.colorTheme;
    Color background = theme.background;

    setBackground(background);
    mainPanel.setBackground(background);
    contentPanel.setBackground(background);
    descriptionPanel.setBackground(background);
    descriptionLabel.setBackground(background);
    selectPanel.setBackground(background);
    measurementsPanel.setBackground(background);
    agePanel.setBackground(background);
    ageLabel.setBackground(background);
    weightPanel.setBackground(background);
    weightLabel.setBackground(background);
    poundsLabel.setBackground(background);
    weightKgLabel.setBackground(background);
    heightPanel.setBackground(background);
    heightLabel.setBackground(background);
    feetLabel.setBackground(background);
    inchesLabel.setBackground(background);
    cmLabel.setBackground(background);
    activityPanel.setBackground(background);
    resultPanel.setBackground(background);
    buttonRowPanel.setBackground(background);
    buttonPanel.setBackground(background);
    buttonSpacer.setBackground(background);

    Rectangle mainRect = main.getBounds();
    int mainX = mainRect.x;
    int mainY = mainRect.y;
    int mainWidth = mainRect.width;
    int mainHeight = mainRect.height;

    int width = 438;
    int height = 514;
    // The dialog is centered on the owner and the result is not clamped to the screen. Example: an
    // owner at (100, 50) sized 800 by 600 gives x = 100 + 400 - 219 = 281 and y = 50 + 300 - 257 =
    // 93. An owner smaller than the dialog can produce negative coordinates.
    int x = mainX + mainWidth / 2 - width / 2;
    int y = mainY + mainHeight / 2 - height / 2;

    setBounds(x, y, width, height);

    // This runs last because it calls updateUnitFields, which needs the combo boxes to be built
    // and reads owner.colorTheme.
    populateFromProfile();
  }

  /**
   * Loads the profile into the inputs. It is used both at construction and by clearFields, and it
   * never touches the weight fields or resultField. The combo boxes are never made editable, so a
   * profile value that matches no entry leaves that combo's current selection unchanged.
   */
  final void populateFromProfile()
  {
    feetCombo.setSelectedItem(profile.heightFeet);
    inchesCombo.setSelectedItem(profile.heightInches);
    heightCmField.setText(profile.heightCentimeters);

    // "Y" in this preference selects metric units. Any other value, including an empty string,
    // selects English.
    if (profile.userPrefs.unknownMarks.equals("Y")) {
      unitCombo.setSelectedItem("Metric");
    }
    else {
      unitCombo.setSelectedItem("English");
    }
    genderCombo.setSelectedItem(profile.gender);

    // Called directly so the enabled fields and the isEnglishUnits flag match the unit just
    // selected, without depending on how the combo's listener responds.
    updateUnitFields();


    // Age is whole years since the profile birth date. Day and year text that does not parse
    // becomes 0 through parseIntOrZero before the date is built.
    int age = DateTimeUtil.yearsSince(DateTimeUtil.of(DateTimeUtil.monthFromName(profile.birthMonth), NumberUtil.parseIntOrZero(profile.birthDay), NumberUtil.parseIntOrZero(profile.birthYear)));

    ageField.setText(String.valueOf(age));
  }

  /**
   * Enables the inputs for the selected unit system and disables the others, painting enabled
   * fields with the theme's enabled color and disabled ones with its disabled color. It also
   * records the choice in isEnglishUnits. The cast to String holds because unitCombo's model
   * contains only strings.
   */
  final void updateUnitFields()
  {
    ColorTheme theme = owner.colorTheme;

    Color white = theme.enabledFieldBackground;
    Color grey = theme.disabledFieldBackground;

    // compareTo returning 0 means exact equality with "English". "Metric", and any other text,
    // takes the else branch.
    if (((String)unitCombo.getSelectedItem()).compareTo("English") == 0)
    {
      isEnglishUnits = true;

      weightLbField.setEnabled(true);
      weightKgField.setEnabled(false);
      feetCombo.setEnabled(true);
      inchesCombo.setEnabled(true);
      // Only the fields for the active system stay editable. Stale text in the disabled fields is
      // ignored, because calculate reads only the fields that match isEnglishUnits.
      heightCmField.setEnabled(false);
      heightCmField.setBackground(grey);
      weightLbField.setBackground(white);
      weightKgField.setBackground(grey);
    }
    else
    {
      isEnglishUnits = false;

      weightLbField.setEnabled(false);
      weightKgField.setEnabled(true);
      feetCombo.setEnabled(false);
      inchesCombo.setEnabled(false);
      heightCmField.setEnabled(true);
      heightCmField.setBackground(white);
      weightLbField.setBackground(grey);
      weightKgField.setBackground(white);
    }
  }

  /**
   * Sets isMale to true only when the selection is exactly "Male"; every other value sets it to
   * false.
   */
  static void updateGender(CaloriesRequiredDialog dialog)
  {
    if (((String)dialog.genderCombo.getSelectedItem()).compareTo("Male") == 0)
    {
      dialog.isMale = true;
      return;
    }
    dialog.isMale = false;
  }

  /**
   * Selects the whole text of the field that gained focus. The cast throws ClassCastException if
   * the event source is not a JTextField.
   */
  static void selectAllText(FocusEvent event)
  {
    ((JTextField)event.getComponent()).selectAll();
  }

  /**
   * Collapses the selection to the start of the text, so the field shows no highlight after it
   * loses focus.
   */
  static void clearSelection(FocusEvent event)
  {
    ((JTextField)event.getComponent()).select(0, 0);
  }

  /**
   * Computes daily calories from the fields and writes them to resultField with two decimals. Age,
   * weight and height that parse to exactly 0 stop the calculation with a message, checked in that
   * order, so only the first missing value is reported. Non-numeric text depends on
   * NumberUtil.parseDoubleOrZero, which yields 0 for it, so the zero checks catch it.
   */
  static void calculate(CaloriesRequiredDialog dialog)
  {
    double age = NumberUtil.parseDoubleOrZero(dialog.ageField.getText());
    double weight;
    double height;
    if (dialog.isEnglishUnits)
    {
      weight = NumberUtil.parseDoubleOrZero(dialog.weightLbField.getText());
      // English height is converted to total inches. Example: "5" feet and "6" inches give 5 * 12
      // + 6 = 66.
      height = NumberUtil.parseDoubleOrZero((String)dialog.feetCombo.getSelectedItem()) * 12.0D + NumberUtil.parseDoubleOrZero((String)dialog.inchesCombo.getSelectedItem());
    }
    else
    {
      weight = NumberUtil.parseDoubleOrZero(dialog.weightKgField.getText());
      // Metric height is taken directly as centimetres from heightCmField.
      height = NumberUtil.parseDoubleOrZero(dialog.heightCmField.getText());
    }

    String message = null;
    if (age == 0.0D) {
      message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for age.</b></html>";
    }
    else if (weight == 0.0D) {
      message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for weight.</b></html>";
    }
    else if (height == 0.0D) {
      message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for height.</b></html>";
    }
    if (message != null)
    {
      // An early return leaves resultField showing whatever it held before. The message dialog is
      // non-modal, so this method does not wait for it to close.
      new ConfirmationDialog(dialog.owner, "Message", false, message).show();
      return;
    }

    // Basal metabolic rate from weight, height and age
    double bmr;
    // The English coefficients take pounds and inches, and the metric ones take kilograms and
    // centimetres. Example, male English: 180 lb, 70 in, age 30 gives 66 + 1121.4 + 889 - 204 =
    // 1872.4.
    if (dialog.isMale)
    {
      if (dialog.isEnglishUnits) {
        bmr = 66.0D + weight * 6.23D + height * 12.7D - age * 6.8D;
      }
      else {
        bmr = 66.0D + weight * 13.7D + height * 5.0D - age * 6.8D;
      }
    }
    else if (dialog.isEnglishUnits) {
      bmr = 655.0D + weight * 4.35D + height * 4.7D - age * 4.7D;
    }
    else {
      bmr = 655.0D + weight * 9.6D + height * 1.8D - age * 4.7D;
    }
    // A BMR at or below 0, such as one from a very high age, or one above 5000, is replaced with
    // 0. The result then becomes 0 for every activity level.
    if (bmr <= 0.0D || bmr > 5000.0D) {
      bmr = 0.0D;
    }

    // Scale the BMR by the selected activity level
    String activity = (String)dialog.activityCombo.getSelectedItem();
    double calories;
    // Continuing the example, "Light" gives 1872.4 * 1.375 = 2574.55, while "Sedentary" gives
    // 1872.4 * 1.2 = 2246.88.
    if (activity.equals("Light")) {
      calories = bmr * 1.375D;
    }
    else if (activity.equals("Moderate")) {
      calories = bmr * 1.55D;
    }
    else if (activity.equals("Heavy")) {
      calories = bmr * 1.725D;
    }
    else if (activity.equals("Extremely Heavy")) {
      calories = bmr * 1.9D;
    }
    else {
      calories = bmr * 1.2D;
    }
    // Rounds half-up to cents before formatting, so 2574.549 becomes 257454.9, then 257455, then
    // 2574.55.
    double rounded = Math.round(calories * 100.0D) / 100.0D;
    dialog.resultField.setText(NumberUtil.formatDecimals(rounded, 2));
  }

  /**
   * Blanks every input and the result, then populateFromProfile restores the height, unit, gender
   * and age from the profile. Both weight fields stay empty, and resultField stays empty until the
   * next calculate.
   */
  static void clearFields(CaloriesRequiredDialog dialog)
  {
    dialog.ageField.setText("");
    dialog.weightLbField.setText("");
    dialog.weightKgField.setText("");
    dialog.heightCmField.setText("");
    dialog.resultField.setText("");
    dialog.populateFromProfile();
  }
}
