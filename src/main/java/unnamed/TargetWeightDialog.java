/*
 * Builds a dialog that estimates the daily calories needed to go from a current weight to a target
 * weight by a chosen date. The constructor creates and lays out the Swing components, recolors
 * them from the main window's color theme, centers the dialog over that window and then fills it
 * from the person's profile. The static event methods take the dialog as an argument and work on
 * its fields. suggestDate and calculate read the weights in whichever unit system updateUnitFields
 * last selected, validate them, and report problems in a separate message dialog. A successful
 * calculate stores a calorie figure in suggestedCalories, which applyAndClose passes to the result
 * callback before closing.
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

public final class TargetWeightDialog extends JDialog {

    //Components
    JComboBox activityCombo;
    private JPanel activityPanel;
    private JLabel ageLabel;
    /**
     * Age in years. populateFromProfile prefills it from the profile's birth date, and calculate
     * reads it, rejecting any value that parses to zero.
     */
    JTextField ageField;
    private JButton applyButton;
    private JButton calculateButton;
    private JButton clearButton;
    private JPanel buttonRowPanel;
    /**
     * For each pound/kilogram field pair, updateUnitFields enables one field and disables the
     * other. suggestDate and calculate read only the fields of the unit system named by
     * isEnglishUnits.
     */
    JTextField metricCurrentWeightField;
    private JPanel currentWeightPanel;
    JTextField englishCurrentWeightField;
    private JPanel descriptionPanel;
    JComboBox genderCombo;
    /**
     * Height in centimeters, used instead of feetCombo and inchesCombo when the metric system is
     * selected.
     */
    JTextField heightCmField;
    private JLabel cmLabel;
    JComboBox feetCombo;
    private JLabel feetLabel;
    JComboBox inchesCombo;
    private JLabel inchesLabel;
    private JLabel heightLabel;
    private JPanel spacerPanelOne;
    private JPanel spacerPanelTwo;
    private JLabel descriptionLabel;
    private JPanel buttonPanel;
    private JPanel heightPanel;
    private JPanel agePanel;
    private JPanel measurementsPanel;
    private JPanel unitPanel;
    /**
     * Its two entries, "English" and "Metric", are what updateUnitFields compares against to set
     * isEnglishUnits.
     */
    private JComboBox unitSystemCombo;
    /**
     * Shows the HTML summary written by a successful calculate. clearFields empties it.
     */
    JLabel resultLabel;
    private JPanel resultsPanel;
    private JButton suggestDateButton;
    /**
     * Has no items until refreshDayOptions gives it one entry per day of the selected month and
     * year.
     */
    private JComboBox dayCombo;
    private JComboBox monthCombo;
    /**
     * Its model is replaced in populateFromProfile with ten year strings starting at the current
     * year.
     */
    private JComboBox yearCombo;
    private JPanel targetDatePanel;
    private JPanel contentPanel;
    private JPanel mainPanel;
    JTextField metricTargetWeightField;
    private JPanel targetWeightPanel;
    JTextField englishTargetWeightField;
    private JLabel kgLabel;
    private JLabel targetKgLabel;
    private JLabel currentWeightLabel;
    private JLabel targetWeightLabel;
    private JLabel englishCurrentPoundsLabel;
    private JLabel targetPoundsLabel;

    //Constants
    private final int DAYS_PER_WEEK = 7;
    /**
     * 7 * 8 = 56 days, the default distance to the target date that populateFromProfile passes to
     * setTargetDateFromDays.
     */
    private final int DEFAULT_TARGET_DAYS = DAYS_PER_WEEK * 8;

    private final int DEFAULT_GAP = 10;
    //One pound equals this many calories.
    private final double CALORIES_PER_POUND = 3500.0;

    //Height conversion.
    private final double INCHES_PER_FOOT = 12.0;
    //Activity factors.
    private final double SEDENTARY_FACTOR = 1.2;
    private final double LIGHT_FACTOR = 1.375;
    private final double MODERATE_FACTOR = 1.55;
    private final double HEAVY_FACTOR = 1.725;
    private final double EXTREMELY_HEAVY_FACTOR = 1.9;
    //Non-components
    MainWindow2 mainFrame = null;
    /**
     * Receives the suggested calories when applyAndClose runs. It may be null, in which case
     * populateFromProfile disables the Apply & Close button.
     */
    ResultCallback targetListener = null;
    /**
     * Read every time populateFromProfile runs, so clearFields restores values from the same
     * profile object.
     */
    private PersonRecord2 profile = null;
    private DateTimeUtil dateUtil = null;
    private NumberUtil numberUtil = null;
    /**
     * Chooses between the male and female BMR formulas in calculate. Within this class, only
     * updateGender changes it.
     */
    boolean isMale = true;
    /**
     * Set by updateUnitFields from unitSystemCombo. It decides which fields suggestDate and
     * calculate read, and in calculate which BMR formula and calories-per-unit factor apply.
     */
    boolean isEnglishUnits = true;
    /**
     * Holds the daily calorie figure from the last successful calculate. Failed calculations and
     * clearFields leave it unchanged, and applyAndClose passes it on as it stands.
     */
    String suggestedCalories = "";

    /**
     * Needs a non-null mainFrame, because its frameRef becomes the dialog's owner and its
     * colorTheme and bounds are read later. Also needs a non-null profile, which
     * populateFromProfile reads at the end. The steps run in this order: component creation,
     * layout, theming, placement, then data filling. That order guarantees every component exists
     * before profile values are written into it.
     */
    public TargetWeightDialog(MainWindow2 mainFrame, boolean modal, ResultCallback targetListener, PersonRecord2 profile) {
        super(mainFrame.frameRef, modal);
        this.mainFrame = mainFrame;
        this.targetListener = targetListener;
        this.profile = profile;

        dateUtil = new DateTimeUtil();
        numberUtil = new NumberUtil();

        TargetWeightDialog dialog = this;

        contentPanel = new JPanel();
        mainPanel = new JPanel();
        descriptionPanel = new JPanel();
        descriptionLabel = new JLabel();
        unitPanel = new JPanel();
        unitSystemCombo = new JComboBox<String>();
        genderCombo = new JComboBox<String>();
        measurementsPanel = new JPanel();
        agePanel = new JPanel();
        ageLabel = new JLabel();
        ageField = new JTextField();
        heightPanel = new JPanel();
        heightLabel = new JLabel();
        feetCombo = new JComboBox<String>();
        feetLabel = new JLabel();
        inchesCombo = new JComboBox<String>();
        inchesLabel = new JLabel();
        heightCmField = new JTextField();
        cmLabel = new JLabel();
        currentWeightPanel = new JPanel();
        currentWeightLabel = new JLabel();
        englishCurrentWeightField = new JTextField();
        englishCurrentPoundsLabel = new JLabel();
        metricCurrentWeightField = new JTextField();
        kgLabel = new JLabel();
        targetWeightPanel = new JPanel();
        targetWeightLabel = new JLabel();
        englishTargetWeightField = new JTextField();
        targetPoundsLabel = new JLabel();
        metricTargetWeightField = new JTextField();
        targetKgLabel = new JLabel();
        activityPanel = new JPanel();
        activityCombo = new JComboBox<String>();
        targetDatePanel = new JPanel();
        monthCombo = new JComboBox<String>();
        dayCombo = new JComboBox<String>();
        yearCombo = new JComboBox<String>();
        suggestDateButton = new JButton();
        resultsPanel = new JPanel();
        resultLabel = new JLabel();
        buttonRowPanel = new JPanel();
        buttonPanel = new JPanel();
        calculateButton = new JButton();
        spacerPanelOne = new JPanel();
        clearButton = new JButton();
        spacerPanelTwo = new JPanel();
        applyButton = new JButton();

        // Closing the window disposes the dialog rather than only hiding it, the same end state
        // applyAndClose reaches.
        dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        dialog.setTitle("Target Weight Calculator");
        // These hard-coded colors are only initial values. The theme block after pack replaces the
        // background of the dialog and of each panel, label and button.
        dialog.setBackground(new Color(143, 186, 228));
        // In these Font constructors, style 0 is Font.PLAIN. Style 1, used in the titled borders,
        // is Font.BOLD.
        dialog.setFont(new Font("Dialog", 0, 10));
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setFont(new Font("Dialog", 0, 11));
        contentPanel.setMaximumSize(new Dimension(340, 400));
        contentPanel.setMinimumSize(new Dimension(340, 400));
        contentPanel.setPreferredSize(new Dimension(340, 400));
        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setFont(new Font("Dialog", 0, 11));
        mainPanel.setMaximumSize(new Dimension(400, 550));
        mainPanel.setMinimumSize(new Dimension(400, 550));
        mainPanel.setPreferredSize(new Dimension(400, 550));
        // BoxLayout axis 1 is Y_AXIS, so the titled sections stack top to bottom in the order they
        // are added below.
        mainPanel.setLayout(new BoxLayout(mainPanel, 1));
        descriptionPanel.setBackground(new Color(143, 186, 228));
        // The two zeros are TitledBorder's default justification and default title position.
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", 0, 0, new Font("Lucida Grande", 1, 11)));
        descriptionPanel.setFont(new Font("Dialog", 0, 11));
        descriptionPanel.setMaximumSize(new Dimension(500, 125));
        descriptionPanel.setMinimumSize(new Dimension(500, 125));
        descriptionPanel.setPreferredSize(new Dimension(500, 125));
        descriptionPanel.setLayout(new BorderLayout());
        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
        // Horizontal alignment 2 is SwingConstants.LEFT, and the vertical alignment 1 set below is
        // SwingConstants.TOP. Together they start the wrapped HTML text at the top left of its
        // fixed 500 by 125 area.
        descriptionLabel.setHorizontalAlignment(2);
        descriptionLabel.setText("<html><body>This tool estimates the calories you need to consume daily to reach a weight by a specific date.&nbsp; It is based on the guideline one pound (.45 kilograms) equals 3500 calories.&nbsp; Activity levels include sedentary (no exercise), \nlight (light exercise 2-3 days/week), moderate (moderate exercise 3-5 days/week), heavy (heavy exercise daily) and extremely heavy.&nbsp; For most people, it is generally considered safe to lose 1-2 pounds (1/2 to 1 kilogram) a week.</body></html>");
        descriptionLabel.setVerticalAlignment(1);
        descriptionLabel.setMaximumSize(new Dimension(500, 125));
        descriptionLabel.setMinimumSize(new Dimension(500, 125));
        descriptionLabel.setPreferredSize(new Dimension(500, 125));
        descriptionPanel.add(descriptionLabel, "Center");
        mainPanel.add(descriptionPanel);
        unitPanel.setBackground(new Color(143, 186, 228));
        unitPanel.setBorder(BorderFactory.createTitledBorder(null, "Select:", 0, 0, new Font("Lucida Grande", 1, 11)));
        unitPanel.setFont(new Font("Dialog", 0, 11));
        unitPanel.setMaximumSize(new Dimension(500, 50));
        unitPanel.setMinimumSize(new Dimension(500, 50));
        unitPanel.setPreferredSize(new Dimension(500, 50));
        // FlowLayout alignment 0 is LEFT, with a 5-pixel horizontal gap and no vertical gap, so
        // the unit and gender combos sit side by side from the left edge.
        unitPanel.setLayout(new FlowLayout(0, 5, 0));
        unitSystemCombo.setFont(new Font("Lucida Grande", 0, 11));
        unitSystemCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"English", "Metric"}));
        unitSystemCombo.setMaximumSize(new Dimension(90, 22));
        unitSystemCombo.setMinimumSize(new Dimension(90, 22));
        unitSystemCombo.setPreferredSize(new Dimension(90, 22));
        // Each interactive component gets its own listener object, constructed with this dialog as
        // its argument.
        unitSystemCombo.addActionListener(new HistoryActionCListener(this));
        unitPanel.add(unitSystemCombo);
        genderCombo.setFont(new Font("Lucida Grande", 0, 11));
        genderCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Male", "Female"}));
        genderCombo.setMaximumSize(new Dimension(90, 22));
        genderCombo.setMinimumSize(new Dimension(90, 22));
        genderCombo.setPreferredSize(new Dimension(90, 22));
        genderCombo.addActionListener(new HistoryActionAListener(this));
        unitPanel.add(genderCombo);
        mainPanel.add(unitPanel);
        measurementsPanel.setBackground(new Color(143, 186, 228));
        measurementsPanel.setBorder(BorderFactory.createTitledBorder(null, "Measurements:", 0, 0, new Font("Lucida Grande", 1, 11)));
        measurementsPanel.setFont(new Font("Dialog", 0, 11));
        measurementsPanel.setMaximumSize(new Dimension(500, 150));
        measurementsPanel.setMinimumSize(new Dimension(500, 150));
        measurementsPanel.setPreferredSize(new Dimension(500, 150));
        measurementsPanel.setLayout(new BoxLayout(measurementsPanel, 1));
        agePanel.setBackground(new Color(143, 186, 228));
        agePanel.setFont(new Font("Dialog", 0, 11));
        agePanel.setMaximumSize(new Dimension(500, 30));
        agePanel.setMinimumSize(new Dimension(500, 30));
        agePanel.setPreferredSize(new Dimension(500, 30));
        agePanel.setLayout(new FlowLayout(0));
        ageLabel.setBackground(new Color(143, 186, 228));
        ageLabel.setFont(new Font("Lucida Grande", 0, 11));
        ageLabel.setText("Age:");
        ageLabel.setMaximumSize(new Dimension(90, 16));
        ageLabel.setMinimumSize(new Dimension(90, 16));
        ageLabel.setPreferredSize(new Dimension(90, 16));
        agePanel.add(ageLabel);
        // Every numeric text field gets the same NumericInputDocument settings. Swing consults the
        // input verifier set next before it lets focus leave the field.
        ageField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        ageField.setFont(new Font("Lucida Grande", 0, 11));
        ageField.setInputVerifier(new DecimalRangeVerifier(0.0, 130.0, 3, 2));
        ageField.setMaximumSize(new Dimension(55, 21));
        ageField.setMinimumSize(new Dimension(55, 21));
        ageField.setPreferredSize(new Dimension(55, 21));
        ageField.addFocusListener(new HistoryFocusListenerA(this));
        agePanel.add(ageField);
        measurementsPanel.add(agePanel);
        heightPanel.setBackground(new Color(143, 186, 228));
        heightPanel.setFont(new Font("Dialog", 0, 11));
        heightPanel.setMaximumSize(new Dimension(500, 30));
        heightPanel.setMinimumSize(new Dimension(500, 30));
        heightPanel.setPreferredSize(new Dimension(500, 30));
        heightPanel.setLayout(new FlowLayout(0));
        heightLabel.setBackground(new Color(143, 186, 228));
        heightLabel.setFont(new Font("Lucida Grande", 0, 11));
        heightLabel.setText("Height:");
        heightLabel.setMaximumSize(new Dimension(87, 16));
        heightLabel.setMinimumSize(new Dimension(87, 16));
        heightLabel.setPreferredSize(new Dimension(87, 16));
        heightPanel.add(heightLabel);
        feetCombo.setFont(new Font("Lucida Grande", 0, 11));
        feetCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"4", "5", "6", "7"}));
        // Index 1 preselects "5" feet. populateFromProfile later tries to select the profile's
        // value, but a non-editable JComboBox keeps this preset when that value matches none of
        // the listed items.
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
        inchesCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4",
                "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
        // Index 21 preselects "10.5" inches. The list runs in half-inch steps from "0" to "11.5",
        // so a profile value is selected only if it is written in exactly this string form.
        inchesCombo.setSelectedIndex(21);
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
        heightCmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        heightCmField.setMaximumSize(new Dimension(55, 21));
        heightCmField.setMinimumSize(new Dimension(55, 21));
        heightCmField.setPreferredSize(new Dimension(55, 21));
        heightCmField.addFocusListener(new HistoryFocusListenerB(this));
        heightPanel.add(heightCmField);
        cmLabel.setBackground(new Color(143, 186, 228));
        cmLabel.setFont(new Font("Lucida Grande", 0, 11));
        cmLabel.setForeground(Color.darkGray);
        cmLabel.setText("cm");
        heightPanel.add(cmLabel);
        measurementsPanel.add(heightPanel);
        currentWeightPanel.setBackground(new Color(143, 186, 228));
        currentWeightPanel.setFont(new Font("Dialog", 0, 11));
        currentWeightPanel.setMaximumSize(new Dimension(500, 30));
        currentWeightPanel.setMinimumSize(new Dimension(500, 30));
        currentWeightPanel.setPreferredSize(new Dimension(500, 30));
        currentWeightPanel.setLayout(new FlowLayout(0));
        currentWeightLabel.setBackground(new Color(143, 186, 228));
        currentWeightLabel.setFont(new Font("Lucida Grande", 0, 11));
        currentWeightLabel.setText("Current Weight:");
        currentWeightLabel.setMaximumSize(new Dimension(90, 16));
        currentWeightLabel.setMinimumSize(new Dimension(90, 16));
        currentWeightLabel.setPreferredSize(new Dimension(90, 16));
        currentWeightPanel.add(currentWeightLabel);
        englishCurrentWeightField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        englishCurrentWeightField.setFont(new Font("Lucida Grande", 0, 11));
        englishCurrentWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        englishCurrentWeightField.setMaximumSize(new Dimension(55, 21));
        englishCurrentWeightField.setMinimumSize(new Dimension(55, 21));
        englishCurrentWeightField.setPreferredSize(new Dimension(55, 21));
        englishCurrentWeightField.addFocusListener(new HistoryFocusListenerC(this));
        currentWeightPanel.add(englishCurrentWeightField);
        englishCurrentPoundsLabel.setBackground(new Color(143, 186, 228));
        englishCurrentPoundsLabel.setFont(new Font("Lucida Grande", 0, 11));
        englishCurrentPoundsLabel.setForeground(Color.darkGray);
        englishCurrentPoundsLabel.setText("pounds");
        currentWeightPanel.add(englishCurrentPoundsLabel);
        metricCurrentWeightField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        metricCurrentWeightField.setFont(new Font("Lucida Grande", 0, 11));
        metricCurrentWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        metricCurrentWeightField.setMaximumSize(new Dimension(55, 21));
        metricCurrentWeightField.setMinimumSize(new Dimension(55, 21));
        metricCurrentWeightField.setPreferredSize(new Dimension(55, 21));
        metricCurrentWeightField.addFocusListener(new HistoryFocusListenerD(this));
        currentWeightPanel.add(metricCurrentWeightField);
        kgLabel.setBackground(new Color(143, 186, 228));
        kgLabel.setFont(new Font("Lucida Grande", 0, 11));
        kgLabel.setForeground(Color.darkGray);
        kgLabel.setText("kg");
        currentWeightPanel.add(kgLabel);
        measurementsPanel.add(currentWeightPanel);
        targetWeightPanel.setBackground(new Color(143, 186, 228));
        targetWeightPanel.setFont(new Font("Dialog", 0, 11));
        targetWeightPanel.setMaximumSize(new Dimension(500, 30));
        targetWeightPanel.setMinimumSize(new Dimension(500, 30));
        targetWeightPanel.setPreferredSize(new Dimension(500, 30));
        targetWeightPanel.setLayout(new FlowLayout(0));
        targetWeightLabel.setBackground(new Color(143, 186, 228));
        targetWeightLabel.setFont(new Font("Lucida Grande", 0, 11));
        targetWeightLabel.setText("Target Weight:");
        targetWeightLabel.setMaximumSize(new Dimension(90, 16));
        targetWeightLabel.setMinimumSize(new Dimension(90, 16));
        targetWeightLabel.setPreferredSize(new Dimension(90, 16));
        targetWeightPanel.add(targetWeightLabel);
        englishTargetWeightField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        englishTargetWeightField.setFont(new Font("Lucida Grande", 0, 11));
        englishTargetWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        englishTargetWeightField.setMaximumSize(new Dimension(55, 21));
        englishTargetWeightField.setMinimumSize(new Dimension(55, 21));
        englishTargetWeightField.setPreferredSize(new Dimension(55, 21));
        englishTargetWeightField.addFocusListener(new HistoryFocusListenerE(this));
        targetWeightPanel.add(englishTargetWeightField);
        targetPoundsLabel.setBackground(new Color(143, 186, 228));
        targetPoundsLabel.setFont(new Font("Lucida Grande", 0, 11));
        targetPoundsLabel.setForeground(Color.darkGray);
        targetPoundsLabel.setText("pounds");
        targetWeightPanel.add(targetPoundsLabel);
        metricTargetWeightField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        metricTargetWeightField.setFont(new Font("Lucida Grande", 0, 11));
        metricTargetWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        metricTargetWeightField.setMaximumSize(new Dimension(55, 21));
        metricTargetWeightField.setMinimumSize(new Dimension(55, 21));
        metricTargetWeightField.setPreferredSize(new Dimension(55, 21));
        metricTargetWeightField.addFocusListener(new HistoryFocusListenerF(this));
        targetWeightPanel.add(metricTargetWeightField);
        targetKgLabel.setBackground(new Color(143, 186, 228));
        targetKgLabel.setFont(new Font("Lucida Grande", 0, 11));
        targetKgLabel.setForeground(Color.darkGray);
        targetKgLabel.setText("kg");
        targetWeightPanel.add(targetKgLabel);
        measurementsPanel.add(targetWeightPanel);
        mainPanel.add(measurementsPanel);
        activityPanel.setBackground(new Color(143, 186, 228));
        activityPanel.setBorder(BorderFactory.createTitledBorder(null, "Activity Level:", 0, 0, new Font("Lucida Grande", 1, 11)));
        activityPanel.setFont(new Font("Dialog", 0, 11));
        activityPanel.setMaximumSize(new Dimension(500, 50));
        activityPanel.setMinimumSize(new Dimension(500, 50));
        activityPanel.setPreferredSize(new Dimension(500, 50));
        activityPanel.setLayout(new FlowLayout(0, 5, 0));
        activityCombo.setFont(new Font("Lucida Grande", 0, 11));
        activityCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Sedentary", "Light", "Moderate", "Heavy", "Extremely Heavy"}));
        activityCombo.setMaximumSize(new Dimension(175, 22));
        activityCombo.setMinimumSize(new Dimension(175, 22));
        activityCombo.setPreferredSize(new Dimension(175, 22));
        activityPanel.add(activityCombo);
        mainPanel.add(activityPanel);
        targetDatePanel.setBackground(new Color(143, 186, 228));
        targetDatePanel.setBorder(BorderFactory.createTitledBorder(null, "Target Date:", 0, 0, new Font("Lucida Grande", 1, 11)));
        targetDatePanel.setFont(new Font("Dialog", 0, 11));
        targetDatePanel.setMaximumSize(new Dimension(500, 55));
        targetDatePanel.setMinimumSize(new Dimension(500, 55));
        targetDatePanel.setPreferredSize(new Dimension(500, 55));
        targetDatePanel.setLayout(new FlowLayout(0, 5, 0));
        monthCombo.setFont(new Font("Lucida Grande", 0, 11));
        // A month's position in this list is its number minus one. readTargetDate,
        // refreshDayOptions and setTargetDateFromDays all rely on that mapping.
        monthCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        monthCombo.setToolTipText("Specifies the current calendar month.");
        monthCombo.setMaximumSize(new Dimension(75, 22));
        monthCombo.setMinimumSize(new Dimension(75, 22));
        monthCombo.setPreferredSize(new Dimension(75, 22));
        // monthCombo and yearCombo each get a listener of the same type, while dayCombo gets a
        // different one. Month and year are the two inputs that determine how many days
        // refreshDayOptions lists.
        monthCombo.addActionListener(new HistoryActionDListener(this));
        targetDatePanel.add(monthCombo);
        dayCombo.setFont(new Font("Lucida Grande", 0, 11));
        dayCombo.setToolTipText("Specifies the current calendar year.");
        dayCombo.setMaximumSize(new Dimension(65, 22));
        dayCombo.setMinimumSize(new Dimension(65, 22));
        dayCombo.setPreferredSize(new Dimension(65, 22));
        dayCombo.addActionListener(new HistoryActionEListener(this));
        targetDatePanel.add(dayCombo);
        yearCombo.setFont(new Font("Lucida Grande", 0, 11));
        yearCombo.setToolTipText("Specifies the current calendar year.");
        yearCombo.setMaximumSize(new Dimension(80, 22));
        yearCombo.setMinimumSize(new Dimension(80, 22));
        yearCombo.setPreferredSize(new Dimension(80, 22));
        yearCombo.addActionListener(new HistoryActionDListener(this));
        targetDatePanel.add(yearCombo);
        suggestDateButton.setBackground(new Color(143, 186, 228));
        suggestDateButton.setFont(new Font("Lucida Grande", 0, 11));
        suggestDateButton.setText("Suggest Date");
        suggestDateButton.setHorizontalTextPosition(0);
        suggestDateButton.setMaximumSize(new Dimension(130, 29));
        suggestDateButton.setMinimumSize(new Dimension(130, 29));
        suggestDateButton.setPreferredSize(new Dimension(130, 29));
        suggestDateButton.addActionListener(new HistoryActionFListener(this));
        targetDatePanel.add(suggestDateButton);
        mainPanel.add(targetDatePanel);
        resultsPanel.setBackground(new Color(143, 186, 228));
        resultsPanel.setBorder(BorderFactory.createTitledBorder(null, "Results:", 0, 0, new Font("Lucida Grande", 1, 11)));
        resultsPanel.setFont(new Font("Dialog", 0, 11));
        resultsPanel.setMaximumSize(new Dimension(500, 70));
        resultsPanel.setMinimumSize(new Dimension(500, 70));
        resultsPanel.setPreferredSize(new Dimension(500, 70));
        resultsPanel.setRequestFocusEnabled(false);
        resultsPanel.setLayout(new BorderLayout());
        resultLabel.setBackground(new Color(143, 186, 228));
        resultLabel.setFont(new Font("Lucida Grande", 0, 11));
        resultLabel.setHorizontalAlignment(2);
        resultLabel.setVerticalAlignment(1);
        resultLabel.setMaximumSize(new Dimension(500, 50));
        resultLabel.setMinimumSize(new Dimension(500, 50));
        resultLabel.setPreferredSize(new Dimension(500, 50));
        resultsPanel.add(resultLabel, "Center");
        mainPanel.add(resultsPanel);
        buttonRowPanel.setBackground(new Color(143, 186, 228));
        buttonRowPanel.setFont(new Font("Dialog", 0, 11));
        buttonRowPanel.setMinimumSize(new Dimension(500, 30));
        buttonRowPanel.setPreferredSize(new Dimension(500, 30));
        // FlowLayout alignment 2 is RIGHT, so the button group sits at the right edge of its row.
        buttonRowPanel.setLayout(new FlowLayout(2));
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Dialog", 0, 11));
        buttonPanel.setMaximumSize(new Dimension(340, 29));
        buttonPanel.setMinimumSize(new Dimension(340, 29));
        buttonPanel.setPreferredSize(new Dimension(340, 29));
        // BoxLayout axis 2 is LINE_AXIS. It lays out Calculate, Clear and Apply & Close in a row,
        // with the 10-pixel-wide spacer panels between them.
        buttonPanel.setLayout(new BoxLayout(buttonPanel, 2));
        calculateButton.setBackground(new Color(143, 186, 228));
        calculateButton.setText("Calculate");
        // Horizontal text position 0 is SwingConstants.CENTER.
        calculateButton.setHorizontalTextPosition(0);
        calculateButton.setMaximumSize(new Dimension(105, 29));
        calculateButton.setMinimumSize(new Dimension(105, 29));
        calculateButton.setPreferredSize(new Dimension(105, 29));
        calculateButton.addActionListener(new HistoryActionGListener(this));
        buttonPanel.add(calculateButton);
        spacerPanelOne.setBackground(new Color(143, 186, 228));
        spacerPanelOne.setFont(new Font("Dialog", 0, 11));
        spacerPanelOne.setMaximumSize(new Dimension(10, 10));
        buttonPanel.add(spacerPanelOne);
        clearButton.setBackground(new Color(143, 186, 228));
        clearButton.setText("Clear");
        clearButton.setHorizontalTextPosition(0);
        clearButton.setMaximumSize(new Dimension(80, 29));
        clearButton.setMinimumSize(new Dimension(80, 29));
        clearButton.setPreferredSize(new Dimension(80, 29));
        clearButton.addActionListener(new HistoryActionHListener(this));
        buttonPanel.add(clearButton);
        spacerPanelTwo.setBackground(new Color(143, 186, 228));
        spacerPanelTwo.setFont(new Font("Dialog", 0, 11));
        spacerPanelTwo.setMaximumSize(new Dimension(10, 10));
        buttonPanel.add(spacerPanelTwo);
        applyButton.setBackground(new Color(143, 186, 228));
        applyButton.setText("Apply & Close");
        applyButton.setHorizontalTextPosition(0);
        applyButton.setMaximumSize(new Dimension(135, 29));
        applyButton.setMinimumSize(new Dimension(135, 29));
        applyButton.setPreferredSize(new Dimension(135, 29));
        applyButton.addActionListener(new HistoryActionIListener(this));
        buttonPanel.add(applyButton);
        buttonRowPanel.add(buttonPanel);
        mainPanel.add(buttonRowPanel);
        contentPanel.add(mainPanel);
        dialog.getContentPane().add(contentPanel, "Center");
        // pack sizes the dialog from the preferred sizes above, but the setBounds call at the end
        // replaces that size with a fixed width of 438 and a height of 604 or 576.
        dialog.pack();

        TargetWeightDialog dialog2 = this;
        ColorTheme theme;
        // Panels and labels take the theme background and the four buttons take the theme's button
        // color. The weight fields and the centimeter field are left out here because
        // updateUnitFields colors them by whether they are enabled.
        Color background = (theme = this.mainFrame.colorTheme).backgroundColor;
        Color buttonBackground = theme.buttonColor;
        dialog2.setBackground(background);
        dialog2.contentPanel.setBackground(background);
        dialog2.mainPanel.setBackground(background);
        dialog2.descriptionPanel.setBackground(background);
        dialog2.descriptionLabel.setBackground(background);
        dialog2.unitPanel.setBackground(background);
        dialog2.measurementsPanel.setBackground(background);
        dialog2.agePanel.setBackground(background);
        dialog2.ageLabel.setBackground(background);
        dialog2.heightPanel.setBackground(background);
        dialog2.heightLabel.setBackground(background);
        dialog2.cmLabel.setBackground(background);
        dialog2.inchesLabel.setBackground(background);
        dialog2.feetLabel.setBackground(background);
        dialog2.currentWeightPanel.setBackground(background);
        dialog2.currentWeightLabel.setBackground(background);
        dialog2.englishCurrentPoundsLabel.setBackground(background);
        dialog2.kgLabel.setBackground(background);
        dialog2.targetWeightPanel.setBackground(background);
        dialog2.targetWeightLabel.setBackground(background);
        dialog2.targetPoundsLabel.setBackground(background);
        dialog2.targetKgLabel.setBackground(background);
        dialog2.activityPanel.setBackground(background);
        dialog2.targetDatePanel.setBackground(background);
        dialog2.suggestDateButton.setBackground(buttonBackground);
        dialog2.resultsPanel.setBackground(background);
        dialog2.resultLabel.setBackground(background);
        dialog2.buttonRowPanel.setBackground(background);
        dialog2.buttonPanel.setBackground(background);
        dialog2.calculateButton.setBackground(buttonBackground);
        dialog2.spacerPanelOne.setBackground(background);
        dialog2.clearButton.setBackground(buttonBackground);
        dialog2.spacerPanelTwo.setBackground(background);
        dialog2.applyButton.setBackground(buttonBackground);
        Rectangle bounds = mainFrame.getBounds();
        int dialogHeight = 604;
        // The dialog is 604 pixels tall, or 576 pixels when the main window itself is shorter than
        // 604.
        if (bounds.height < 604) {
            dialogHeight = 576;
        }

        // Centers the dialog over the main window. x is the window's horizontal center minus 219,
        // half of the 438 width, and y is its vertical center minus half the dialog height. For a
        // window at (100, 50) sized 800 by 600, the height is 576 because 600 < 604. That gives x
        // = 100 + 400 - 219 = 281 and y = 50 + 300 - 288 = 62.
        setBounds(bounds.x + bounds.width / 2 - 219, bounds.y + bounds.height / 2 - dialogHeight / 2, 438, dialogHeight);
        // Comes last so that every component, model and theme color it touches already exists.
        populateFromProfile();
    }

    /**
     * Writes the profile's height, unit preference and gender into the form, applies the unit
     * system, derives the age, rebuilds the year list and sets the default target date. The
     * constructor calls it once, and clearFields calls it again to restore these values.
     */
    final void populateFromProfile() {
        // The button is enabled only when a callback exists, because applyAndClose calls
        // targetListener without checking it.
        applyButton.setEnabled(targetListener != null);
        // These selections take effect only if the profile strings match combo entries exactly.
        // Otherwise the presets of 5 feet and 10.5 inches remain.
        feetCombo.setSelectedItem(profile.heightFeet);
        inchesCombo.setSelectedItem(profile.heightInches);
        heightCmField.setText(profile.heightCentimeters);
        // An unknownMarks value of exactly "Y" selects metric units. Any other value selects
        // English.
        if (profile.userPrefs.unknownMarks.equals("Y")) {
            unitSystemCombo.setSelectedItem("Metric");
        } else {
            unitSystemCombo.setSelectedItem("English");
        }

        // Matches only the exact entries "Male" or "Female". isMale itself is changed only by
        // updateGender.
        genderCombo.setSelectedItem(profile.gender);
        // Runs after the unit combo is set, so that isEnglishUnits and the enabled fields follow
        // the profile's unit preference.
        updateUnitFields();
        // Builds a date from the profile's birth month name, day and year, and writes the value
        // yearsSince returns for it into the age field. Any age typed earlier is overwritten.
        int age = DateTimeUtil.yearsSince(DateTimeUtil.of(DateTimeUtil.monthFromName(profile.birthMonth), NumberUtil.parseIntOrZero(profile.birthDay), NumberUtil.parseIntOrZero(profile.birthYear)));
        ageField.setText(String.valueOf(age));
        CalendarDate today = DateTimeUtil.today();
        // The year list always holds ten entries, each the decimal string of a year, from the
        // current year through nine years later. setTargetDateFromDays can therefore only show
        // target years in that range.
        String[] yearNames = new String[10];
        for (int i = 0; i < 10; ++i) {
            yearNames[i] = new String((new Integer(today.year + i)).toString());
        }

        // The new model selects its first entry, the current year, before the default date is
        // applied.
        yearCombo.setModel(new DefaultComboBoxModel<String>(yearNames));
        // Sets the default target date. Because setTargetDateFromDays counts today as day one, 56
        // days means today plus 55.
        setTargetDateFromDays(DEFAULT_TARGET_DAYS);
    }

    /**
     * Switches the form between English and metric entry. isEnglishUnits follows the combo. The
     * chosen system's fields are enabled and given the theme's enabled color, and the other
     * system's fields are disabled and given its disabled color. The feet and inches combos are
     * only enabled or disabled, with no background change. Text in disabled fields is kept but is
     * not read by suggestDate or calculate.
     */
    final void updateUnitFields() {
        ColorTheme theme;
        // The colors are read from the theme on each call, so a later call picks up the theme as
        // it is at that time.
        Color enabledColor = (theme = mainFrame.colorTheme).enabledFieldColor;
        Color disabledColor = theme.disabledFieldColor;
        // compareTo returning zero is an exact, case-sensitive match against "English". The other
        // entry, "Metric", falls into the else branch.
        if (((String) unitSystemCombo.getSelectedItem()).compareTo("English") == 0) {
            isEnglishUnits = true;
            englishCurrentWeightField.setEnabled(true);
            metricCurrentWeightField.setEnabled(false);
            englishTargetWeightField.setEnabled(true);
            metricTargetWeightField.setEnabled(false);
            feetCombo.setEnabled(true);
            inchesCombo.setEnabled(true);
            heightCmField.setEnabled(false);
            heightCmField.setBackground(disabledColor);
            englishCurrentWeightField.setBackground(enabledColor);
            metricCurrentWeightField.setBackground(disabledColor);
            englishTargetWeightField.setBackground(enabledColor);
            metricTargetWeightField.setBackground(disabledColor);
        } else {
            isEnglishUnits = false;
            englishCurrentWeightField.setEnabled(false);
            metricCurrentWeightField.setEnabled(true);
            englishTargetWeightField.setEnabled(false);
            metricTargetWeightField.setEnabled(true);
            feetCombo.setEnabled(false);
            inchesCombo.setEnabled(false);
            heightCmField.setEnabled(true);
            heightCmField.setBackground(enabledColor);
            englishCurrentWeightField.setBackground(disabledColor);
            metricCurrentWeightField.setBackground(enabledColor);
            englishTargetWeightField.setBackground(disabledColor);
            metricTargetWeightField.setBackground(enabledColor);
        }

    }

    /**
     * Reads the target date from the three combos. Adding one to each zero-based index gives the
     * month number from 1 to 12 and the day of the month, since the day list starts at "1". A year
     * that cannot be parsed leaves the preset year in place. This includes having no year
     * selected, because Integer.parseInt throws NumberFormatException for null.
     */
    final CalendarDate readTargetDate() {
        int month = monthCombo.getSelectedIndex() + 1;
        int day = dayCombo.getSelectedIndex() + 1;
        int year = 2008;
        try {
            year = Integer.parseInt((String) yearCombo.getSelectedItem());
        } catch (NumberFormatException e) {
        }

        return DateTimeUtil.of(month, day, year);
    }

    /**
     * Sets the combos to the date days - 1 days after today, so days = 1 means today. Month and
     * year are set first because refreshDayOptions sizes the day list from them, and only then can
     * the day index be chosen. For example, day 29 of February in a leap year needs the 29-entry
     * list.
     */
    final void setTargetDateFromDays(int days) {
        CalendarDate today = DateTimeUtil.today();
        CalendarDate target = DateTimeUtil.addDays(today, days - 1);
        // Subtracting one converts the 1-based month to the combo's index.
        monthCombo.setSelectedIndex(target.month - 1);
        // The year is selected by its string form, which must equal one of the strings
        // populateFromProfile put into yearCombo.
        yearCombo.setSelectedItem((new Integer(target.year)).toString());
        refreshDayOptions();
        // Must run after refreshDayOptions, because replacing the day model resets the selection
        // to its first entry.
        dayCombo.setSelectedIndex(target.day - 1);
    }

    /**
     * Rebuilds the day list so it has exactly as many entries as the selected month has days, "1"
     * up to that count. For FEB in a non-leap year that is 28 entries. The new model selects "1",
     * so a caller that wants another day must set it afterwards, as setTargetDateFromDays does.
     */
    final void refreshDayOptions() {
        int month = monthCombo.getSelectedIndex() + 1;
        int year = 2008;
        try {
            year = Integer.parseInt((String) yearCombo.getSelectedItem());
        } catch (NumberFormatException e) {
        }
        int ceiling = 0;
        // daysInMonth is asked about the first of the month, since only the month and year affect
        // the count.
        String dayArray[] = new String[ceiling = DateTimeUtil.daysInMonth(DateTimeUtil.of(month, 1, year))];

        for (int d = 0; d < ceiling; d++) {
            dayArray[d] = new String((new Integer(d + 1)).toString());
        }
        dayCombo.setModel(new DefaultComboBoxModel<String>(dayArray));
    }

    //Events
    static void updateGender(TargetWeightDialog dialog) {
        // Any selection other than exactly "Male" counts as female, which makes calculate use the
        // female BMR formula.
        if (((String) dialog.genderCombo.getSelectedItem()).compareTo("Male") == 0) {
            dialog.isMale = true;
            return;
        }
        dialog.isMale = false;
    }

    /**
     * Selects all text in the field the focus event came from. The cast assumes the source is a
     * JTextField and throws ClassCastException for any other component.
     */
    static void selectAllText(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    /**
     * Collapses the selection to the start of the field, undoing selectAllText, with the same
     * JTextField cast.
     */
    static void clearTextSelection(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }

    static void ignoreAction() {
    }

    // Sets the target date to one week per pound (or kilogram) of weight change.
    static void suggestDate(TargetWeightDialog dialog) {
        // The two weights are read from the active unit system's fields. The checks below run in
        // order, and only the first failing one is reported.
        double currentWeight;
        double targetWeight;
        if (dialog.isEnglishUnits) {
            currentWeight = NumberUtil.parseDoubleOrZero(dialog.englishCurrentWeightField.getText());
            targetWeight = NumberUtil.parseDoubleOrZero(dialog.englishTargetWeightField.getText());
        } else {
            currentWeight = NumberUtil.parseDoubleOrZero(dialog.metricCurrentWeightField.getText());
            targetWeight = NumberUtil.parseDoubleOrZero(dialog.metricTargetWeightField.getText());
        }
        // Taking the absolute value treats gaining and losing alike, so 150 to 160 and 160 to 150
        // both give 10.
        double change = Math.abs(currentWeight - targetWeight);
        String message = null;
        if (currentWeight == 0.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for current weight.</b></html>";
        } else if (targetWeight == 0.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for target weight.</b></html>";
        } else if (targetWeight == currentWeight) {
            message = "<html><b>Cannot perform calculation.&nbsp; Target weight must be different from current weight.</b></html>";
        } else if (change > 500.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Weight change must be less than 500.</b></html>";
        }
        // On any failed check a non-modal message dialog opens and the target date stays as it
        // was.
        if (message != null) {
            new ConfirmationDialog(dialog.mainFrame, "Message", false, message).setVisible(true);
            return;
        }
        // The cast applies to change before the multiplication, so the change is cut to whole
        // units first. For example, 10.6 pounds gives 10 * 7 = 70 days, and setTargetDateFromDays
        // then picks today plus 69 days.
        dialog.setTargetDateFromDays((int) change * 7);
    }

    /**
     * Validates the inputs, estimates maintenance calories from a BMR formula and an activity
     * multiplier, then adds or subtracts the daily change needed to reach the target weight by the
     * target date. On success it writes an HTML summary into resultLabel and stores the suggested
     * intake in suggestedCalories. On any failure it opens a non-modal message dialog and changes
     * neither.
     */
    static void calculate(TargetWeightDialog dialog) {
        double age = NumberUtil.parseDoubleOrZero(dialog.ageField.getText());
        String unitName;
        double currentWeight;
        double targetWeight;
        double height;
        if (dialog.isEnglishUnits) {
            unitName = "pounds";
            currentWeight = NumberUtil.parseDoubleOrZero(dialog.englishCurrentWeightField.getText());
            targetWeight = NumberUtil.parseDoubleOrZero(dialog.englishTargetWeightField.getText());
            // English height is in inches: the feet item times 12 plus the inches item. For
            // example, "5" and "10.5" give 70.5.
            height = NumberUtil.parseDoubleOrZero((String) dialog.feetCombo.getSelectedItem()) * 12.0 + NumberUtil.parseDoubleOrZero((String) dialog.inchesCombo.getSelectedItem());
        } else {
            unitName = "kilograms";
            currentWeight = NumberUtil.parseDoubleOrZero(dialog.metricCurrentWeightField.getText());
            targetWeight = NumberUtil.parseDoubleOrZero(dialog.metricTargetWeightField.getText());
            // Metric height comes straight from the centimeter field, so the BMR terms below use
            // centimeters and kilograms.
            height = NumberUtil.parseDoubleOrZero(dialog.heightCmField.getText());
        }
        // The checks run in this order and only the first failure is reported. A zero age is
        // caught before any weight, height or date problem.
        String message = null;
        if (age == 0.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for age.</b></html>";
        } else if (currentWeight == 0.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for current weight.</b></html>";
        } else if (targetWeight == 0.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for target weight.</b></html>";
        } else if (targetWeight == currentWeight) {
            message = "<html><b>Cannot perform calculation.&nbsp; Target weight must be different from current weight.</b></html>";
        } else if (height == 0.0) {
            message = "<html><b>Cannot perform calculation.&nbsp; Must enter a non-zero value for height.</b></html>";
        } else if (DateTimeUtil.weeksBetween(DateTimeUtil.today(), dialog.readTargetDate()) <= 1) {
            message = "<html><b>Target date must be greater than current date.&nbsp; The default value is two months from today.</b></html>";
        }
        if (message != null) {
            new ConfirmationDialog(dialog.mainFrame, "Message", false, message).setVisible(true);
            return;
        }
        // Basal metabolic rate estimate.
        double bmr;
        // Each of the four formulas pairs a gender with a unit system. Example: a man entering 180
        // pounds, 70.5 inches and age 40 gets 66 + 1121.4 + 895.35 - 272 = 1810.75.
        if (dialog.isMale) {
            if (dialog.isEnglishUnits) {
                bmr = 66.0 + currentWeight * 6.23 + height * 12.7 - age * 6.8;
            } else {
                bmr = 66.0 + currentWeight * 13.7 + height * 5.0 - age * 6.8;
            }
        } else if (dialog.isEnglishUnits) {
            bmr = 655.0 + currentWeight * 4.35 + height * 4.7 - age * 4.7;
        } else {
            bmr = 655.0 + currentWeight * 9.6 + height * 1.8 - age * 4.7;
        }
        String activityLabel;
        double activeCalories;
        // Any activity label other than the four tested, including "Sedentary", falls through to
        // the 1.2 multiplier. Continuing the example, "Moderate" gives 1810.75 * 1.55 = 2806.6625.
        if ((activityLabel = (String) dialog.activityCombo.getSelectedItem()).equals("Light")) {
            activeCalories = bmr * 1.375;
        } else if (activityLabel.equals("Moderate")) {
            activeCalories = bmr * 1.55;
        } else if (activityLabel.equals("Heavy")) {
            activeCalories = bmr * 1.725;
        } else if (activityLabel.equals("Extremely Heavy")) {
            activeCalories = bmr * 1.9;
        } else {
            activeCalories = bmr * 1.2;
        }
        // Multiplying by 100, rounding and dividing by 100 keeps two decimals, so 2806.6625
        // becomes 2806.66.
        double maintenanceCalories = Math.round(activeCalories * 100.0) / 100.0;
        double totalDays;
        // The weeksBetween result is used as the day count totalDays. weeks, shown only in the
        // summary, is that count divided by 7, so 70 gives 10.
        double weeks = (totalDays = DateTimeUtil.weeksBetween(DateTimeUtil.today(), dialog.readTargetDate())) / 7.0;
        double change;
        // Spreads the total calorie change evenly over the days to the target date, at 3500
        // calories per pound, rounded to two decimals. For example, 10 pounds over 70 days
        // gives 10 * 3500 / 70 = 500.00 a day. A kilogram is 2.20462 pounds, so in metric units
        // the factor is 3500 * 2.20462. The earlier date check keeps totalDays at 2 or more, so
        // this never divides by zero.
        double caloriesPerUnit = dialog.isEnglishUnits ? 3500.0 : 3500.0 * 2.20462;
        double dailyChange = Math.round((change = Math.abs(currentWeight - targetWeight)) * caloriesPerUnit / totalDays * 100.0) / 100.0;
        // The figures are rejected when maintenance exceeds 8000 calories, or when maintenance
        // minus the daily change is negative. The subtraction test applies to gains as well as
        // losses. Continuing the example with a 10-pound loss over 70 days, 2806.66 - 500.00 =
        // 2306.66 passes.
        if (!(maintenanceCalories > 8000.0) && !(maintenanceCalories - dailyChange < 0.0)) {
            String result;
            // Equal weights were rejected earlier, so exactly one branch applies. A higher current
            // weight means a loss and subtracts dailyChange, while a higher target means a gain
            // and adds it.
            if (currentWeight > targetWeight) {
                // For the example, the stored figure is 2306.66 formatted to two decimals. It is
                // kept for applyAndClose as well as shown in the summary.
                dialog.suggestedCalories = NumberUtil.formatDecimals(maintenanceCalories - dailyChange, 2);
                // change is appended in its raw double form, so 10 pounds shows as 10.0. totalDays
                // is cast to int before it is shown.
                result = new StringBuilder("<html><body>To lose <b>").append(change).append("</b> ").append(unitName)
                        .append(" in <b>").append((int) totalDays).append("</b> days (").append(NumberUtil.formatDecimals(weeks, 2))
                        .append(" weeks), you must reduce daily calories by <b>").append(NumberUtil.formatDecimals(dailyChange, 2))
                        .append("</b>. Consume about <b>").append(dialog.suggestedCalories)
                        .append("</b> calories a day to reach your goal.</body></html>").toString();
            } else {
                dialog.suggestedCalories = NumberUtil.formatDecimals(maintenanceCalories + dailyChange, 2);
                result = new StringBuilder("<html><body>To gain <b>").append(change).append("</b> ").append(unitName)
                        .append(" in <b>").append((int) totalDays).append("</b> days (").append(NumberUtil.formatDecimals(weeks, 2))
                        .append(" weeks), you must increase daily calories by <b>").append(NumberUtil.formatDecimals(dailyChange, 2))
                        .append("</b>. Consume about <b>").append(dialog.suggestedCalories)
                        .append("</b> calories a day to reach your goal.</body></html>").toString();
            }
            dialog.resultLabel.setText(result);
            return;
        }
        // Reached only when the range test above fails. The earlier result text and
        // suggestedCalories stay as they were.
        new ConfirmationDialog(dialog.mainFrame, "Message", false,
                "<html><b>Cannot perform calculation.&nbsp; One or more measurements are out of range or set to an unsafe value.&nbsp; Also verify target date.&nbsp; Allow one week for every 1-2 pounds you want to lose.</b></html>")
                .setVisible(true);
    }

    /**
     * Empties the typed fields and the result text, then calls populateFromProfile. That refills
     * height, units, gender, age and the default target date from the profile, so only the weights
     * end up empty. suggestedCalories is not reset here.
     */
    static void clearFields(TargetWeightDialog dialog) {
        dialog.ageField.setText("");
        dialog.englishCurrentWeightField.setText("");
        dialog.metricCurrentWeightField.setText("");
        dialog.englishTargetWeightField.setText("");
        dialog.metricTargetWeightField.setText("");
        dialog.heightCmField.setText("");
        dialog.resultLabel.setText("");
        dialog.populateFromProfile();
    }

    /**
     * Passes suggestedCalories to the callback, then hides and disposes the dialog. targetListener
     * must be non-null here, which the Apply button's enabled state from populateFromProfile
     * reflects.
     */
    static void applyAndClose(TargetWeightDialog dialog) {
        dialog.targetListener.applyTargetCalories(dialog.suggestedCalories);
        dialog.setVisible(false);
        dialog.dispose();
    }

}
