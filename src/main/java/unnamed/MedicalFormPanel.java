/*
 * Builds a Swing form for one day's health readings and converts it to and from a HealthHistory
 * record. The form holds sleep hours, blood pressure and pulse, four cholesterol values, an
 * eight-cell blood sugar grid with a medication row beneath it, an injury yes/no choice with a
 * description, and free notes. The constructor runs initComponents to create and nest the
 * components, then calls toggleDetails once so that only the sleep, blood pressure and More button
 * rows show. After that it recolors the components from the context's color theme and hands the
 * panel to a JournalEditListener. getFormData and setFormData pair the same components with the
 * same HealthHistory fields, while clearForm and setFormData share the formCleared flag.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * All component fields below stay null until initComponents runs, so the constructor must call it
 * before toggleDetails, the recoloring or any data method touches them.
 */
public final class MedicalFormPanel extends JPanel {

    /**
     * The eight glucose fields (the six meal fields below plus these two) fill glucoseRowPanel in
     * the order breakfast, lunch, dinner, additional, each with its before cell followed by its
     * after cell.
     */
    private JTextField additionalBeforeField;
    private JTextField additionalAfterField;
    private JTextField medicationDosageField;
    private JTextField breakfastAfterField;
    private JTextField dinnerAfterField;
    private JTextField lunchAfterField;
    private JTextField breakfastBeforeField;
    private JTextField dinnerBeforeField;
    private JTextField lunchBeforeField;
    /**
     * Sits beside the 145-pixel sleep box inside vitalsPanel and takes the remaining width of that
     * row.
     */
    private JPanel bloodPressurePanel;
    private JPanel bloodSugarPanel;
    /**
     * Holds the sleep and blood pressure boxes side by side; toggleDetails never hides it or the
     * More button row.
     */
    private JPanel vitalsPanel;
    private JTextField medicationTypeField;
    private JLabel additionalLabel;
    private JLabel typeHeaderLabel;
    private JLabel breakfastLabel;
    private JLabel dinnerLabel;
    private JLabel lunchLabel;
    private JLabel blankHeaderLabel;
    private JLabel measurementHeaderLabel;
    private JLabel medicationHeaderLabel;
    private JLabel breakfastBeforeLabel;
    private JLabel breakfastAfterLabel;
    private JLabel lunchBeforeLabel;
    private JLabel lunchAfterLabel;
    private JLabel dinnerBeforeLabel;
    private JLabel dinnerAfterLabel;
    private JLabel firstRowLabel;
    private JLabel secondRowLabel;
    /**
     * One of the four detail panels that toggleDetails shows and hides together.
     */
    private JPanel cholesterolPanel;
    private JTextField dbpField;
    private JTextField medicationNameField;
    private JLabel slashLabel;
    private JTextField hdlField;
    private JLabel hoursLabel;
    private JPanel hoursPanel;
    private JTextField hoursField;
    private JPanel injuriesPanel;
    private JTextField injuryDescriptionField;
    private JRadioButton injuryNoButton;
    private JRadioButton injuryYesButton;
    private JLabel hdlLabel;
    private JLabel ldlLabel;
    private JLabel triglycLabel;
    private JLabel totalLabel;
    /**
     * Second row of the blood sugar grid: Before/After labels plus the "1" and "2" labels over the
     * additional cells.
     */
    private JPanel beforeAfterPanel;
    /**
     * Third row of the blood sugar grid, holding the eight glucose text fields.
     */
    private JPanel glucoseRowPanel;
    /**
     * Fourth row of the blood sugar grid, holding the four medication text fields.
     */
    private JPanel medicationRowPanel;
    /**
     * First row of the blood sugar grid, holding the meal name labels.
     */
    private JPanel mealHeaderPanel;
    private JPanel sbpPanel;
    private JPanel hdlPanel;
    private JPanel ldlPanel;
    private JPanel sugarHeaderPanel;
    private JPanel pulsePanel;
    private JPanel totalPanel;
    private JPanel triglycPanel;
    private JTextField ldlField;
    private JTextField medicationMeasurementField;
    /**
     * Makes the Yes and No injury buttons mutually exclusive; neither is selected until
     * setFormData or clearForm picks one.
     */
    private ButtonGroup injuryButtonGroup;
    private JPanel notesPanel;
    /**
     * The only multi-line text component; it is a JTextArea, so the JTextField casts in
     * selectAllText and clearTextSelection do not apply to it.
     */
    private JTextArea notesArea;
    private JLabel pulseLabel;
    private JTextField pulseField;
    /**
     * Its text switches between "More >>" and "Hide <<" in toggleDetails.
     */
    private JButton toggleDetailsButton;
    private JPanel moreButtonPanel;
    private JPanel sugarBodyPanel;
    private JTextField sbpField;
    private JLabel sbpLabel;
    private JTextField totalCholesterolField;
    private JTextField triglycField;
    /**
     * Supplies colorTheme in the constructor and is passed to JournalEditListener; it must be
     * non-null, because the constructor dereferences it.
     */
    private MainWindow2 context = null;
    private WorkoutDatabase callbacks = null;
    /**
     * True once clearForm has emptied the components; while it is true clearForm does nothing, and
     * only setFormData sets it back to false.
     */
    private boolean formCleared = false;
    /**
     * Starts false, so the constructor's single toggleDetails call hides the detail panels and
     * leaves this flag true; each later call flips it.
     */
    private boolean detailsHidden = false;

    /** Creates the medical form panel. */
    public MedicalFormPanel(MainWindow2 context, WorkoutDatabase callbacks) {
        this.context = context;
        this.callbacks = callbacks;

        // Must run before toggleDetails and the recoloring below, since both dereference the
        // components it creates.
        initComponents();

        // Hide the additional panels
        toggleDetails();

        // panel2 refers to this same panel; every recolor below goes through it.
        MedicalFormPanel panel2 = this;
        // Throws NullPointerException here if context is null, before any recoloring happens; the
        // theme is read once, so all components get colors from the same theme object.
        final ColorTheme theme = this.context.colorTheme;
        // Four local colors: three are read from the theme, and labelBackground is derived from
        // the panel color.
        Color panelBackground, labelBackground, buttonBackground, fieldBackground;
        // Assigns panelBackground and applies it to the panel itself in one expression; the next
        // line copies it into labelBackground.
        panel2.setBackground((panelBackground = theme.panelBackground));
        labelBackground = panelBackground;
        buttonBackground = theme.buttonBackground;
        fieldBackground = theme.fieldBackground;
        // Replaces the fixed color (143, 186, 228) that initComponents gave these components:
        // containers, labels and radio buttons take panelBackground, and text fields take
        // fieldBackground.
        panel2.bloodPressurePanel.setBackground(panelBackground);
        panel2.sbpPanel.setBackground(panelBackground);
        panel2.sbpLabel.setBackground(panelBackground);
        panel2.sbpField.setBackground(fieldBackground);
        panel2.slashLabel.setBackground(panelBackground);
        panel2.dbpField.setBackground(fieldBackground);
        panel2.pulsePanel.setBackground(panelBackground);
        panel2.pulseLabel.setBackground(panelBackground);
        panel2.pulseField.setBackground(fieldBackground);
        panel2.cholesterolPanel.setBackground(panelBackground);
        panel2.totalPanel.setBackground(panelBackground);
        panel2.totalLabel.setBackground(panelBackground);
        panel2.totalCholesterolField.setBackground(fieldBackground);
        panel2.hdlPanel.setBackground(panelBackground);
        panel2.hdlLabel.setBackground(panelBackground);
        panel2.hdlField.setBackground(fieldBackground);
        panel2.ldlPanel.setBackground(panelBackground);
        panel2.ldlLabel.setBackground(panelBackground);
        panel2.ldlField.setBackground(fieldBackground);
        panel2.triglycPanel.setBackground(panelBackground);
        panel2.triglycLabel.setBackground(panelBackground);
        panel2.triglycField.setBackground(fieldBackground);
        panel2.bloodSugarPanel.setBackground(panelBackground);
        // These header labels are opaque and fill their GridLayout cells, so this color is what
        // shows behind the Type, Measurement and Medication text.
        panel2.blankHeaderLabel.setBackground(panelBackground);
        panel2.measurementHeaderLabel.setBackground(panelBackground);
        panel2.medicationHeaderLabel.setBackground(panelBackground);
        panel2.sugarBodyPanel.setBackground(panelBackground);
        panel2.mealHeaderPanel.setBackground(panelBackground);
        // Because labelBackground equals panelBackground, these opaque meal labels lose the gray
        // (204, 204, 204) set in initComponents and blend into the panel.
        panel2.typeHeaderLabel.setBackground((labelBackground));
        panel2.breakfastLabel.setBackground((labelBackground));
        panel2.lunchLabel.setBackground((labelBackground));
        panel2.dinnerLabel.setBackground((labelBackground));
        panel2.additionalLabel.setBackground((labelBackground));
        panel2.beforeAfterPanel.setBackground(panelBackground);
        // The Before/After and row-number labels are also opaque, so they take the panel color
        // instead of gray.
        panel2.breakfastBeforeLabel.setBackground(panelBackground);
        panel2.breakfastAfterLabel.setBackground(panelBackground);
        panel2.lunchBeforeLabel.setBackground(panelBackground);
        panel2.lunchAfterLabel.setBackground(panelBackground);
        panel2.dinnerBeforeLabel.setBackground(panelBackground);
        panel2.dinnerAfterLabel.setBackground(panelBackground);
        panel2.firstRowLabel.setBackground(panelBackground);
        panel2.secondRowLabel.setBackground(panelBackground);
        panel2.glucoseRowPanel.setBackground(panelBackground);
        panel2.breakfastBeforeField.setBackground(fieldBackground);
        panel2.breakfastAfterField.setBackground(fieldBackground);
        panel2.lunchBeforeField.setBackground(fieldBackground);
        panel2.lunchAfterField.setBackground(fieldBackground);
        panel2.dinnerBeforeField.setBackground(fieldBackground);
        panel2.dinnerAfterField.setBackground(fieldBackground);
        panel2.additionalBeforeField.setBackground(fieldBackground);
        panel2.additionalAfterField.setBackground(fieldBackground);
        panel2.medicationRowPanel.setBackground(panelBackground);
        panel2.medicationTypeField.setBackground(fieldBackground);
        panel2.medicationMeasurementField.setBackground(fieldBackground);
        panel2.medicationNameField.setBackground(fieldBackground);
        panel2.medicationDosageField.setBackground(fieldBackground);
        panel2.injuriesPanel.setBackground(panelBackground);
        // The radio buttons are colored like containers, not like text fields.
        panel2.injuryYesButton.setBackground(panelBackground);
        panel2.injuryNoButton.setBackground(panelBackground);
        panel2.injuryDescriptionField.setBackground(fieldBackground);
        panel2.notesPanel.setBackground(panelBackground);
        panel2.hoursPanel.setBackground(panelBackground);
        panel2.hoursLabel.setBackground(panelBackground);
        panel2.hoursField.setBackground(fieldBackground);
        panel2.moreButtonPanel.setBackground(panelBackground);
        // This is the only component given buttonBackground.
        panel2.toggleDetailsButton.setBackground((buttonBackground));

        // the user's edits mark the journal day for saving
        new JournalEditListener(this.context).watch(this);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Every component is created before any is configured, so the configuration below can nest
        // them in any order; the ButtonGroup must exist before the radio buttons are added to it.
        injuryButtonGroup = new ButtonGroup();
        vitalsPanel = new JPanel();
        hoursPanel = new JPanel();
        hoursLabel = new JLabel();
        hoursField = new JTextField();
        bloodPressurePanel = new JPanel();
        sbpPanel = new JPanel();
        sbpLabel = new JLabel();
        sbpField = new JTextField();
        slashLabel = new JLabel();
        dbpField = new JTextField();
        pulsePanel = new JPanel();
        pulseLabel = new JLabel();
        pulseField = new JTextField();
        moreButtonPanel = new JPanel();
        toggleDetailsButton = new JButton();
        cholesterolPanel = new JPanel();
        totalPanel = new JPanel();
        totalLabel = new JLabel();
        totalCholesterolField = new JTextField();
        hdlPanel = new JPanel();
        hdlLabel = new JLabel();
        hdlField = new JTextField();
        ldlPanel = new JPanel();
        ldlLabel = new JLabel();
        ldlField = new JTextField();
        triglycPanel = new JPanel();
        triglycLabel = new JLabel();
        triglycField = new JTextField();
        bloodSugarPanel = new JPanel();
        sugarHeaderPanel = new JPanel();
        typeHeaderLabel = new JLabel();
        blankHeaderLabel = new JLabel();
        measurementHeaderLabel = new JLabel();
        medicationHeaderLabel = new JLabel();
        sugarBodyPanel = new JPanel();
        mealHeaderPanel = new JPanel();
        breakfastLabel = new JLabel();
        lunchLabel = new JLabel();
        dinnerLabel = new JLabel();
        additionalLabel = new JLabel();
        beforeAfterPanel = new JPanel();
        breakfastBeforeLabel = new JLabel();
        breakfastAfterLabel = new JLabel();
        lunchBeforeLabel = new JLabel();
        lunchAfterLabel = new JLabel();
        dinnerBeforeLabel = new JLabel();
        dinnerAfterLabel = new JLabel();
        firstRowLabel = new JLabel();
        secondRowLabel = new JLabel();
        glucoseRowPanel = new JPanel();
        breakfastBeforeField = new JTextField();
        breakfastAfterField = new JTextField();
        lunchBeforeField = new JTextField();
        lunchAfterField = new JTextField();
        dinnerBeforeField = new JTextField();
        dinnerAfterField = new JTextField();
        additionalBeforeField = new JTextField();
        additionalAfterField = new JTextField();
        medicationRowPanel = new JPanel();
        medicationTypeField = new JTextField();
        medicationMeasurementField = new JTextField();
        medicationNameField = new JTextField();
        medicationDosageField = new JTextField();
        injuriesPanel = new JPanel();
        injuryYesButton = new JRadioButton();
        injuryNoButton = new JRadioButton();
        injuryDescriptionField = new JTextField();
        notesPanel = new JPanel();
        notesArea = new JTextArea();
        // This fixed color and the matching ones below are overwritten by the constructor with
        // theme colors for the components it recolors.
        setBackground(new Color(143, 186, 228));
        // A minimum height of 100 is the smallest size a parent layout is asked to squeeze this
        // panel to.
        setMinimumSize(new Dimension(10, 100));
        setPreferredSize(new Dimension(600, 400));
        // Vertical BoxLayout, so the order of the add calls sets the rows from top to bottom:
        // vitals, More button, cholesterol, blood sugar, injuries, notes.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // A preferred width of 32767 makes the vitals row ask for all available width, and its
        // horizontal BoxLayout places its two boxes left to right.
        vitalsPanel.setPreferredSize(new Dimension(32767, 50));
        vitalsPanel.setLayout(new BoxLayout(vitalsPanel, BoxLayout.LINE_AXIS));
        hoursPanel.setBackground(new Color(143, 186, 228));
        // Font style 1 is bold and 0 is plain, so each section title is bold 11-point text and the
        // contents are plain.
        hoursPanel.setBorder(BorderFactory.createTitledBorder(null, "Sleep:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        hoursPanel.setFont(new Font("Lucida Grande", 0, 11));
        // Minimum, maximum and preferred are all 145 by 50, so the row never stretches or shrinks
        // the sleep box; the 70-pixel label plus the 55-pixel field use 125 of those pixels before
        // the border insets.
        hoursPanel.setMaximumSize(new Dimension(145, 50));
        hoursPanel.setMinimumSize(new Dimension(145, 50));
        hoursPanel.setPreferredSize(new Dimension(145, 50));
        hoursPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        hoursLabel.setBackground(new Color(143, 186, 228));
        hoursLabel.setFont(new Font("Lucida Grande", 0, 11));
        hoursLabel.setHorizontalAlignment(SwingConstants.LEFT);
        hoursLabel.setText("Hours:");
        hoursLabel.setMaximumSize(new Dimension(70, 16));
        hoursLabel.setMinimumSize(new Dimension(70, 16));
        hoursLabel.setPreferredSize(new Dimension(70, 16));
        hoursPanel.add(hoursLabel);
        // The field's text lives in this NumericInputDocument, so typed edits and setText calls
        // from setFormData and clearForm all pass through it.
        hoursField.setDocument(new NumericInputDocument("NUMBER", true, true, 5));
        hoursField.setFont(new Font("Lucida Grande", 0, 11));
        // Swing consults this verifier when focus tries to leave the field, and if it rejects the
        // text, focus stays in the field.
        hoursField.setInputVerifier(new DecimalRangeVerifier(0.0, 24.0, 2, 2));
        hoursField.setMaximumSize(new Dimension(55, 21));
        hoursField.setMinimumSize(new Dimension(55, 21));
        hoursField.setPreferredSize(new Dimension(55, 21));
        // The numeric fields each get a numbered relay constructed with this panel, from relay 1
        // on the sleep field up to relay 8 on triglycerides.
        hoursField.addFocusListener(new MedicalFormFocusRelay1(this));
        hoursPanel.add(hoursField);
        vitalsPanel.add(hoursPanel);
        bloodPressurePanel.setBackground(new Color(143, 186, 228));
        // Unlike the fixed sleep box, this box may stretch to 32767 wide and shrink to 100, so it
        // absorbs the width changes of the vitals row.
        bloodPressurePanel.setBorder(BorderFactory.createTitledBorder(null, "Blood Pressure:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        bloodPressurePanel.setFont(new Font("Lucida Grande", 0, 11));
        bloodPressurePanel.setMaximumSize(new Dimension(32767, 50));
        bloodPressurePanel.setMinimumSize(new Dimension(100, 50));
        bloodPressurePanel.setPreferredSize(new Dimension(400, 50));
        // A zero-gap, left-aligned FlowLayout places the SBP/DBP group and the pulse group on one
        // line and wraps the pulse group only when the box is narrower than both groups together.
        bloodPressurePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        sbpPanel.setBackground(new Color(143, 186, 228));
        sbpPanel.setFont(new Font("Dialog", 0, 11));
        // 165 pixels hold label 70 + SBP 35 + slash 8 + DBP 35 = 148, leaving 17 pixels spare on
        // the right.
        sbpPanel.setMaximumSize(new Dimension(165, 21));
        sbpPanel.setMinimumSize(new Dimension(165, 21));
        sbpPanel.setPreferredSize(new Dimension(165, 21));
        // Alignment 0 is the value of FlowLayout.LEFT, so this matches the named constant used
        // elsewhere.
        sbpPanel.setLayout(new FlowLayout(0, 0, 0));
        sbpLabel.setBackground(new Color(143, 186, 228));
        sbpLabel.setFont(new Font("Lucida Grande", 0, 11));
        sbpLabel.setHorizontalAlignment(SwingConstants.LEFT);
        sbpLabel.setText("SBP / DBP:");
        sbpLabel.setMaximumSize(new Dimension(70, 16));
        sbpLabel.setMinimumSize(new Dimension(70, 16));
        sbpLabel.setPreferredSize(new Dimension(70, 16));
        sbpPanel.add(sbpLabel);
        sbpField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        sbpField.setFont(new Font("Lucida Grande", 0, 11));
        // The same verifier arguments recur on DBP, pulse and the four cholesterol fields, so
        // changing one leaves the others as they were.
        sbpField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        sbpField.setMaximumSize(new Dimension(35, 21));
        sbpField.setMinimumSize(new Dimension(35, 21));
        sbpField.setPreferredSize(new Dimension(35, 21));
        sbpField.addFocusListener(new MedicalFormFocusRelay2(this));
        sbpPanel.add(sbpField);
        slashLabel.setBackground(new Color(143, 186, 228));
        slashLabel.setHorizontalAlignment(SwingConstants.CENTER);
        slashLabel.setText("/");
        slashLabel.setMaximumSize(new Dimension(8, 16));
        slashLabel.setMinimumSize(new Dimension(8, 16));
        slashLabel.setPreferredSize(new Dimension(8, 16));
        sbpPanel.add(slashLabel);
        dbpField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        dbpField.setFont(new Font("Lucida Grande", 0, 11));
        dbpField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        dbpField.setMaximumSize(new Dimension(35, 21));
        dbpField.setMinimumSize(new Dimension(35, 21));
        dbpField.setPreferredSize(new Dimension(35, 21));
        dbpField.addFocusListener(new MedicalFormFocusRelay3(this));
        sbpPanel.add(dbpField);
        bloodPressurePanel.add(sbpPanel);
        pulsePanel.setBackground(new Color(143, 186, 228));
        pulsePanel.setFont(new Font("Dialog", 0, 11));
        // pulsePanel has no size set, so FlowLayout uses its children's preferred sizes: 70 + 55 =
        // 125 wide and 21 high.
        pulsePanel.setLayout(new FlowLayout(0, 0, 0));
        pulseLabel.setBackground(new Color(143, 186, 228));
        pulseLabel.setFont(new Font("Lucida Grande", 0, 11));
        pulseLabel.setHorizontalAlignment(SwingConstants.LEFT);
        pulseLabel.setText("Pulse Rate:");
        pulseLabel.setMaximumSize(new Dimension(70, 16));
        pulseLabel.setMinimumSize(new Dimension(70, 16));
        pulseLabel.setPreferredSize(new Dimension(70, 16));
        pulsePanel.add(pulseLabel);
        pulseField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        pulseField.setFont(new Font("Lucida Grande", 0, 11));
        pulseField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        pulseField.setMaximumSize(new Dimension(55, 21));
        pulseField.setMinimumSize(new Dimension(55, 21));
        pulseField.setPreferredSize(new Dimension(55, 21));
        pulseField.addFocusListener(new MedicalFormFocusRelay4(this));
        pulsePanel.add(pulseField);
        bloodPressurePanel.add(pulsePanel);
        vitalsPanel.add(bloodPressurePanel);
        add(vitalsPanel);
        // Fixed height of 35: FlowLayout places the 29-pixel button 5 pixels down, so it ends at
        // 34, inside the panel.
        moreButtonPanel.setMaximumSize(new Dimension(32767, 35));
        moreButtonPanel.setMinimumSize(new Dimension(32767, 35));
        moreButtonPanel.setPreferredSize(new Dimension(32767, 35));
        moreButtonPanel.setLayout(new FlowLayout(0, 0, 5));
        toggleDetailsButton.setBackground(new Color(143, 186, 228));
        toggleDetailsButton.setFont(new Font("Lucida Grande", 0, 11));
        // The constructor's toggleDetails call rewrites this text, and on that first call it
        // writes the same "More >>".
        toggleDetailsButton.setText("More >>");
        toggleDetailsButton.setToolTipText("Show more medical fields. ");
        toggleDetailsButton.setHorizontalTextPosition(SwingConstants.CENTER);
        // Zero margins leave the full fixed 80 by 29 area for the button's label.
        toggleDetailsButton.setMargin(new Insets(0, 0, 0, 0));
        toggleDetailsButton.setMaximumSize(new Dimension(80, 29));
        toggleDetailsButton.setMinimumSize(new Dimension(80, 29));
        toggleDetailsButton.setPreferredSize(new Dimension(80, 29));
        // MedicalFormActionRelay is built with this panel and is notified on each click of the
        // button.
        toggleDetailsButton.addActionListener(new MedicalFormActionRelay(this));
        moreButtonPanel.add(toggleDetailsButton);
        add(moreButtonPanel);
        // Four 140-pixel label/field groups (70 + 55 = 125 used in each) need 560 pixels on one
        // line; on a narrower panel the left FlowLayout wraps the later groups below the first
        // line.
        cholesterolPanel.setBackground(new Color(143, 186, 228));
        cholesterolPanel.setBorder(BorderFactory.createTitledBorder(null, "Cholesterol:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        cholesterolPanel.setFont(new Font("Lucida Grande", 0, 11));
        cholesterolPanel.setMaximumSize(new Dimension(32767, 50));
        cholesterolPanel.setMinimumSize(new Dimension(100, 50));
        cholesterolPanel.setPreferredSize(new Dimension(32767, 50));
        cholesterolPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        totalPanel.setBackground(new Color(143, 186, 228));
        totalPanel.setFont(new Font("Dialog", 0, 11));
        totalPanel.setMaximumSize(new Dimension(140, 21));
        totalPanel.setMinimumSize(new Dimension(140, 21));
        // Non-opaque, so the cholesterol panel's background shows behind the Total group whatever
        // color is set on totalPanel.
        totalPanel.setOpaque(false);
        totalPanel.setPreferredSize(new Dimension(140, 21));
        totalPanel.setLayout(new FlowLayout(0, 0, 0));
        totalLabel.setBackground(new Color(143, 186, 228));
        totalLabel.setFont(new Font("Lucida Grande", 0, 11));
        totalLabel.setHorizontalAlignment(SwingConstants.LEFT);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new Dimension(70, 16));
        totalLabel.setMinimumSize(new Dimension(70, 16));
        totalLabel.setPreferredSize(new Dimension(70, 16));
        totalPanel.add(totalLabel);
        totalCholesterolField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        totalCholesterolField.setFont(new Font("Lucida Grande", 0, 11));
        totalCholesterolField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        totalCholesterolField.setMaximumSize(new Dimension(55, 21));
        totalCholesterolField.setMinimumSize(new Dimension(55, 21));
        totalCholesterolField.setPreferredSize(new Dimension(55, 21));
        totalCholesterolField.addFocusListener(new MedicalFormFocusRelay5(this));
        totalPanel.add(totalCholesterolField);
        cholesterolPanel.add(totalPanel);
        hdlPanel.setBackground(new Color(143, 186, 228));
        hdlPanel.setFont(new Font("Dialog", 0, 11));
        hdlPanel.setMaximumSize(new Dimension(140, 21));
        hdlPanel.setMinimumSize(new Dimension(140, 21));
        hdlPanel.setPreferredSize(new Dimension(140, 21));
        hdlPanel.setLayout(new FlowLayout(0, 0, 0));
        hdlLabel.setBackground(new Color(143, 186, 228));
        hdlLabel.setFont(new Font("Lucida Grande", 0, 11));
        hdlLabel.setHorizontalAlignment(SwingConstants.LEFT);
        hdlLabel.setText("HDL (Good):");
        hdlLabel.setMaximumSize(new Dimension(70, 16));
        hdlLabel.setMinimumSize(new Dimension(70, 16));
        hdlLabel.setPreferredSize(new Dimension(70, 16));
        hdlPanel.add(hdlLabel);
        hdlField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        hdlField.setFont(new Font("Lucida Grande", 0, 11));
        hdlField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        hdlField.setMaximumSize(new Dimension(55, 21));
        hdlField.setMinimumSize(new Dimension(55, 21));
        hdlField.setPreferredSize(new Dimension(55, 21));
        hdlField.addFocusListener(new MedicalFormFocusRelay6(this));
        hdlPanel.add(hdlField);
        cholesterolPanel.add(hdlPanel);
        ldlPanel.setBackground(new Color(143, 186, 228));
        ldlPanel.setFont(new Font("Dialog", 0, 11));
        ldlPanel.setMaximumSize(new Dimension(140, 21));
        ldlPanel.setMinimumSize(new Dimension(140, 21));
        ldlPanel.setPreferredSize(new Dimension(140, 21));
        ldlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        ldlLabel.setBackground(new Color(143, 186, 228));
        ldlLabel.setFont(new Font("Lucida Grande", 0, 11));
        ldlLabel.setHorizontalAlignment(SwingConstants.LEFT);
        ldlLabel.setText("LDL (Bad):");
        ldlLabel.setMaximumSize(new Dimension(70, 16));
        ldlLabel.setMinimumSize(new Dimension(70, 16));
        ldlLabel.setPreferredSize(new Dimension(70, 16));
        ldlPanel.add(ldlLabel);
        ldlField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        ldlField.setFont(new Font("Lucida Grande", 0, 11));
        ldlField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        ldlField.setMaximumSize(new Dimension(55, 21));
        ldlField.setMinimumSize(new Dimension(55, 21));
        ldlField.setPreferredSize(new Dimension(55, 21));
        ldlField.addFocusListener(new MedicalFormFocusRelay7(this));
        ldlPanel.add(ldlField);
        cholesterolPanel.add(ldlPanel);
        triglycPanel.setBackground(new Color(143, 186, 228));
        triglycPanel.setFont(new Font("Dialog", 0, 11));
        triglycPanel.setMaximumSize(new Dimension(140, 21));
        triglycPanel.setMinimumSize(new Dimension(140, 21));
        triglycPanel.setPreferredSize(new Dimension(140, 21));
        triglycPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        triglycLabel.setBackground(new Color(143, 186, 228));
        triglycLabel.setFont(new Font("Lucida Grande", 0, 11));
        // Centered within its 70 pixels, while the other three cholesterol labels are
        // left-aligned.
        triglycLabel.setHorizontalAlignment(SwingConstants.CENTER);
        triglycLabel.setText("Triglyc.:");
        triglycLabel.setMaximumSize(new Dimension(70, 16));
        triglycLabel.setMinimumSize(new Dimension(70, 16));
        triglycLabel.setPreferredSize(new Dimension(70, 16));
        triglycPanel.add(triglycLabel);
        triglycField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        triglycField.setFont(new Font("Lucida Grande", 0, 11));
        triglycField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        triglycField.setMaximumSize(new Dimension(55, 21));
        triglycField.setMinimumSize(new Dimension(55, 21));
        triglycField.setPreferredSize(new Dimension(55, 21));
        triglycField.addFocusListener(new MedicalFormFocusRelay8(this));
        triglycPanel.add(triglycField);
        cholesterolPanel.add(triglycPanel);
        add(cholesterolPanel);
        // The 100-pixel header column plus the 450-pixel body sit side by side only when the
        // panel's inner width is at least 550; the fixed 115-pixel height holds the 85-pixel block
        // plus the titled border.
        bloodSugarPanel.setBackground(new Color(143, 186, 228));
        bloodSugarPanel.setBorder(BorderFactory.createTitledBorder(null, "Blood Sugar:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        bloodSugarPanel.setFont(new Font("Lucida Grande", 0, 11));
        bloodSugarPanel.setMaximumSize(new Dimension(32767, 115));
        bloodSugarPanel.setMinimumSize(new Dimension(340, 115));
        bloodSugarPanel.setPreferredSize(new Dimension(340, 115));
        bloodSugarPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        sugarHeaderPanel.setFont(new Font("Dialog", 0, 11));
        sugarHeaderPanel.setMaximumSize(new Dimension(100, 85));
        sugarHeaderPanel.setMinimumSize(new Dimension(100, 85));
        sugarHeaderPanel.setPreferredSize(new Dimension(100, 85));
        // GridLayout splits the fixed 85-pixel height into four rows of 21 with one pixel to
        // spare, lining up Type with the meal names, the blank cell with Before/After, Measurement
        // with the glucose fields, and Medication with the medication row.
        sugarHeaderPanel.setLayout(new GridLayout(4, 1));
        // Opaque, so the fill color shows; the constructor later replaces this gray with the
        // theme's panel color.
        typeHeaderLabel.setBackground(new Color(204, 204, 204));
        typeHeaderLabel.setFont(new Font("Lucida Grande", 0, 11));
        typeHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        typeHeaderLabel.setText("Type");
        typeHeaderLabel.setMaximumSize(new Dimension(55, 21));
        typeHeaderLabel.setMinimumSize(new Dimension(55, 21));
        typeHeaderLabel.setOpaque(true);
        typeHeaderLabel.setPreferredSize(new Dimension(55, 21));
        sugarHeaderPanel.add(typeHeaderLabel);
        blankHeaderLabel.setBackground(new Color(204, 204, 204));
        blankHeaderLabel.setFont(new Font("Lucida Grande", 0, 11));
        blankHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Has no text; its etched border marks the empty cell beside the Before/After row. Type is
        // the only header cell in this column without a border.
        blankHeaderLabel.setBorder(BorderFactory.createEtchedBorder());
        blankHeaderLabel.setMaximumSize(new Dimension(55, 21));
        blankHeaderLabel.setMinimumSize(new Dimension(55, 21));
        blankHeaderLabel.setOpaque(true);
        blankHeaderLabel.setPreferredSize(new Dimension(55, 21));
        sugarHeaderPanel.add(blankHeaderLabel);
        measurementHeaderLabel.setBackground(new Color(204, 204, 204));
        measurementHeaderLabel.setFont(new Font("Lucida Grande", 0, 11));
        measurementHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        measurementHeaderLabel.setText("Measurement");
        measurementHeaderLabel.setBorder(BorderFactory.createEtchedBorder());
        measurementHeaderLabel.setMaximumSize(new Dimension(55, 21));
        measurementHeaderLabel.setMinimumSize(new Dimension(55, 21));
        measurementHeaderLabel.setOpaque(true);
        measurementHeaderLabel.setPreferredSize(new Dimension(55, 21));
        sugarHeaderPanel.add(measurementHeaderLabel);
        medicationHeaderLabel.setBackground(new Color(204, 204, 204));
        medicationHeaderLabel.setFont(new Font("Lucida Grande", 0, 11));
        medicationHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        medicationHeaderLabel.setText("Medication");
        medicationHeaderLabel.setBorder(BorderFactory.createEtchedBorder());
        medicationHeaderLabel.setMaximumSize(new Dimension(55, 21));
        medicationHeaderLabel.setMinimumSize(new Dimension(55, 21));
        medicationHeaderLabel.setOpaque(true);
        medicationHeaderLabel.setPreferredSize(new Dimension(55, 21));
        sugarHeaderPanel.add(medicationHeaderLabel);
        bloodSugarPanel.add(sugarHeaderPanel);
        sugarBodyPanel.setBackground(new Color(143, 186, 228));
        sugarBodyPanel.setFont(new Font("Dialog", 0, 11));
        sugarBodyPanel.setMaximumSize(new Dimension(450, 85));
        sugarBodyPanel.setMinimumSize(new Dimension(450, 85));
        sugarBodyPanel.setPreferredSize(new Dimension(450, 85));
        // Each of the four rows prefers 440 pixels, so two never fit in this 450-wide FlowLayout;
        // every row wraps onto its own line, and four 21-pixel lines fill 84 of the 85 pixels.
        sugarBodyPanel.setLayout(new FlowLayout(0, 0, 0));
        mealHeaderPanel.setBackground(new Color(143, 186, 228));
        mealHeaderPanel.setFont(new Font("Dialog", 0, 11));
        mealHeaderPanel.setMaximumSize(new Dimension(495, 21));
        // A 1x5 GridLayout holding four labels still makes four columns, because a nonzero row
        // count makes GridLayout derive the column count from the components. Breakfast prefers
        // 110 while the others prefer 55, so each cell becomes 110 and the row prefers 4 × 110 =
        // 440.
        mealHeaderPanel.setLayout(new GridLayout(1, 5));
        breakfastLabel.setBackground(new Color(204, 204, 204));
        breakfastLabel.setFont(new Font("Lucida Grande", 0, 11));
        breakfastLabel.setHorizontalAlignment(SwingConstants.CENTER);
        breakfastLabel.setText("Breakfast");
        breakfastLabel.setMaximumSize(new Dimension(110, 21));
        breakfastLabel.setMinimumSize(new Dimension(110, 21));
        breakfastLabel.setOpaque(true);
        breakfastLabel.setPreferredSize(new Dimension(110, 21));
        mealHeaderPanel.add(breakfastLabel);
        lunchLabel.setBackground(new Color(204, 204, 204));
        lunchLabel.setFont(new Font("Lucida Grande", 0, 11));
        lunchLabel.setHorizontalAlignment(SwingConstants.CENTER);
        lunchLabel.setText("Lunch");
        lunchLabel.setMaximumSize(new Dimension(55, 21));
        lunchLabel.setMinimumSize(new Dimension(55, 21));
        lunchLabel.setOpaque(true);
        lunchLabel.setPreferredSize(new Dimension(55, 21));
        mealHeaderPanel.add(lunchLabel);
        dinnerLabel.setBackground(new Color(204, 204, 204));
        dinnerLabel.setFont(new Font("Lucida Grande", 0, 11));
        dinnerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dinnerLabel.setText("Dinner");
        dinnerLabel.setMaximumSize(new Dimension(55, 21));
        dinnerLabel.setMinimumSize(new Dimension(55, 21));
        dinnerLabel.setOpaque(true);
        dinnerLabel.setPreferredSize(new Dimension(55, 21));
        mealHeaderPanel.add(dinnerLabel);
        additionalLabel.setBackground(new Color(204, 204, 204));
        additionalLabel.setFont(new Font("Lucida Grande", 0, 11));
        additionalLabel.setHorizontalAlignment(SwingConstants.CENTER);
        additionalLabel.setText("Additional");
        additionalLabel.setMaximumSize(new Dimension(55, 21));
        additionalLabel.setMinimumSize(new Dimension(55, 21));
        additionalLabel.setOpaque(true);
        additionalLabel.setPreferredSize(new Dimension(55, 21));
        mealHeaderPanel.add(additionalLabel);
        sugarBodyPanel.add(mealHeaderPanel);
        beforeAfterPanel.setBackground(new Color(143, 186, 228));
        beforeAfterPanel.setFont(new Font("Dialog", 0, 11));
        beforeAfterPanel.setMaximumSize(new Dimension(495, 21));
        // Eight labels in a 1x9 grid give eight 55-pixel columns (8 × 55 = 440), so each
        // Before/After pair sits under one 110-pixel meal header and "1" and "2" sit under
        // Additional.
        beforeAfterPanel.setLayout(new GridLayout(1, 9));
        breakfastBeforeLabel.setBackground(new Color(204, 204, 204));
        breakfastBeforeLabel.setFont(new Font("Lucida Grande", 0, 11));
        breakfastBeforeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        breakfastBeforeLabel.setText("Before");
        breakfastBeforeLabel.setBorder(BorderFactory.createEtchedBorder());
        breakfastBeforeLabel.setMaximumSize(new Dimension(55, 21));
        breakfastBeforeLabel.setMinimumSize(new Dimension(55, 21));
        breakfastBeforeLabel.setOpaque(true);
        breakfastBeforeLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(breakfastBeforeLabel);
        breakfastAfterLabel.setBackground(new Color(204, 204, 204));
        breakfastAfterLabel.setFont(new Font("Lucida Grande", 0, 11));
        breakfastAfterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        breakfastAfterLabel.setText("After");
        breakfastAfterLabel.setBorder(BorderFactory.createEtchedBorder());
        breakfastAfterLabel.setMaximumSize(new Dimension(55, 21));
        breakfastAfterLabel.setMinimumSize(new Dimension(55, 21));
        breakfastAfterLabel.setOpaque(true);
        breakfastAfterLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(breakfastAfterLabel);
        lunchBeforeLabel.setBackground(new Color(204, 204, 204));
        lunchBeforeLabel.setFont(new Font("Lucida Grande", 0, 11));
        lunchBeforeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        lunchBeforeLabel.setText("Before");
        lunchBeforeLabel.setBorder(BorderFactory.createEtchedBorder());
        lunchBeforeLabel.setMaximumSize(new Dimension(55, 21));
        lunchBeforeLabel.setMinimumSize(new Dimension(55, 21));
        lunchBeforeLabel.setOpaque(true);
        lunchBeforeLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(lunchBeforeLabel);
        lunchAfterLabel.setBackground(new Color(204, 204, 204));
        lunchAfterLabel.setFont(new Font("Lucida Grande", 0, 11));
        lunchAfterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        lunchAfterLabel.setText("After");
        lunchAfterLabel.setBorder(BorderFactory.createEtchedBorder());
        lunchAfterLabel.setMaximumSize(new Dimension(55, 21));
        lunchAfterLabel.setMinimumSize(new Dimension(55, 21));
        lunchAfterLabel.setOpaque(true);
        lunchAfterLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(lunchAfterLabel);
        dinnerBeforeLabel.setBackground(new Color(204, 204, 204));
        dinnerBeforeLabel.setFont(new Font("Lucida Grande", 0, 11));
        dinnerBeforeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dinnerBeforeLabel.setText("Before");
        dinnerBeforeLabel.setBorder(BorderFactory.createEtchedBorder());
        dinnerBeforeLabel.setMaximumSize(new Dimension(55, 21));
        dinnerBeforeLabel.setMinimumSize(new Dimension(55, 21));
        dinnerBeforeLabel.setOpaque(true);
        dinnerBeforeLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(dinnerBeforeLabel);
        dinnerAfterLabel.setBackground(new Color(204, 204, 204));
        dinnerAfterLabel.setFont(new Font("Lucida Grande", 0, 11));
        dinnerAfterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dinnerAfterLabel.setText("After");
        dinnerAfterLabel.setBorder(BorderFactory.createEtchedBorder());
        dinnerAfterLabel.setMaximumSize(new Dimension(55, 21));
        dinnerAfterLabel.setMinimumSize(new Dimension(55, 21));
        dinnerAfterLabel.setOpaque(true);
        dinnerAfterLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(dinnerAfterLabel);
        firstRowLabel.setBackground(new Color(204, 204, 204));
        firstRowLabel.setFont(new Font("Lucida Grande", 0, 11));
        firstRowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        firstRowLabel.setText("1");
        firstRowLabel.setBorder(BorderFactory.createEtchedBorder());
        firstRowLabel.setMaximumSize(new Dimension(55, 21));
        firstRowLabel.setMinimumSize(new Dimension(55, 21));
        firstRowLabel.setOpaque(true);
        firstRowLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(firstRowLabel);
        secondRowLabel.setBackground(new Color(204, 204, 204));
        secondRowLabel.setFont(new Font("Lucida Grande", 0, 11));
        secondRowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        secondRowLabel.setText("2");
        secondRowLabel.setBorder(BorderFactory.createEtchedBorder());
        secondRowLabel.setMaximumSize(new Dimension(55, 21));
        secondRowLabel.setMinimumSize(new Dimension(55, 21));
        secondRowLabel.setOpaque(true);
        secondRowLabel.setPreferredSize(new Dimension(55, 21));
        beforeAfterPanel.add(secondRowLabel);
        sugarBodyPanel.add(beforeAfterPanel);
        glucoseRowPanel.setBackground(new Color(143, 186, 228));
        glucoseRowPanel.setFont(new Font("Dialog", 0, 11));
        glucoseRowPanel.setMaximumSize(new Dimension(495, 21));
        // Same eight-column grid as the Before/After row, so each field lines up under its label.
        glucoseRowPanel.setLayout(new GridLayout(1, 9));
        // The eight glucose fields share this document and verifier setup; the sleep field uses
        // the same two classes with different arguments.
        breakfastBeforeField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        breakfastBeforeField.setFont(new Font("Lucida Grande", 0, 11));
        // A light gray line border replaces the default text field border, giving the grid cells
        // thin separators.
        breakfastBeforeField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        breakfastBeforeField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        breakfastBeforeField.setMaximumSize(new Dimension(55, 21));
        breakfastBeforeField.setMinimumSize(new Dimension(55, 21));
        breakfastBeforeField.setPreferredSize(new Dimension(55, 21));
        breakfastBeforeField.addFocusListener(new MedicalFormFocusRelay9(this));
        glucoseRowPanel.add(breakfastBeforeField);
        breakfastAfterField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        breakfastAfterField.setFont(new Font("Lucida Grande", 0, 11));
        breakfastAfterField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        breakfastAfterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        breakfastAfterField.setMaximumSize(new Dimension(55, 21));
        breakfastAfterField.setMinimumSize(new Dimension(55, 21));
        breakfastAfterField.setPreferredSize(new Dimension(55, 21));
        breakfastAfterField.addFocusListener(new MedicalFormFocusRelay10(this));
        glucoseRowPanel.add(breakfastAfterField);
        lunchBeforeField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        lunchBeforeField.setFont(new Font("Lucida Grande", 0, 11));
        lunchBeforeField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        lunchBeforeField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        lunchBeforeField.setMaximumSize(new Dimension(55, 21));
        lunchBeforeField.setMinimumSize(new Dimension(55, 21));
        lunchBeforeField.setPreferredSize(new Dimension(55, 21));
        lunchBeforeField.addFocusListener(new MedicalFormFocusRelay11(this));
        glucoseRowPanel.add(lunchBeforeField);
        lunchAfterField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        lunchAfterField.setFont(new Font("Lucida Grande", 0, 11));
        lunchAfterField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        lunchAfterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        lunchAfterField.setMaximumSize(new Dimension(55, 21));
        lunchAfterField.setMinimumSize(new Dimension(55, 21));
        lunchAfterField.setPreferredSize(new Dimension(55, 21));
        lunchAfterField.addFocusListener(new MedicalFormFocusRelay12(this));
        glucoseRowPanel.add(lunchAfterField);
        dinnerBeforeField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        dinnerBeforeField.setFont(new Font("Lucida Grande", 0, 11));
        dinnerBeforeField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        dinnerBeforeField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        dinnerBeforeField.setMaximumSize(new Dimension(55, 21));
        dinnerBeforeField.setMinimumSize(new Dimension(55, 21));
        dinnerBeforeField.setPreferredSize(new Dimension(55, 21));
        // The dinner and additional fields reuse relay classes 9 to 12 from the breakfast and
        // lunch fields, each with its own new instance.
        dinnerBeforeField.addFocusListener(new MedicalFormFocusRelay9(this));
        glucoseRowPanel.add(dinnerBeforeField);
        dinnerAfterField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        dinnerAfterField.setFont(new Font("Lucida Grande", 0, 11));
        dinnerAfterField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        dinnerAfterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        dinnerAfterField.setMaximumSize(new Dimension(55, 21));
        dinnerAfterField.setMinimumSize(new Dimension(55, 21));
        dinnerAfterField.setPreferredSize(new Dimension(55, 21));
        dinnerAfterField.addFocusListener(new MedicalFormFocusRelay10(this));
        glucoseRowPanel.add(dinnerAfterField);
        additionalBeforeField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        additionalBeforeField.setFont(new Font("Lucida Grande", 0, 11));
        additionalBeforeField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        additionalBeforeField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        additionalBeforeField.setMaximumSize(new Dimension(55, 21));
        additionalBeforeField.setMinimumSize(new Dimension(55, 21));
        additionalBeforeField.setPreferredSize(new Dimension(55, 21));
        additionalBeforeField.addFocusListener(new MedicalFormFocusRelay11(this));
        glucoseRowPanel.add(additionalBeforeField);
        additionalAfterField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        additionalAfterField.setFont(new Font("Lucida Grande", 0, 11));
        additionalAfterField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        additionalAfterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        additionalAfterField.setMaximumSize(new Dimension(55, 21));
        additionalAfterField.setMinimumSize(new Dimension(55, 21));
        additionalAfterField.setPreferredSize(new Dimension(55, 21));
        additionalAfterField.addFocusListener(new MedicalFormFocusRelay12(this));
        glucoseRowPanel.add(additionalAfterField);
        sugarBodyPanel.add(glucoseRowPanel);
        medicationRowPanel.setBackground(new Color(143, 186, 228));
        medicationRowPanel.setFont(new Font("Dialog", 0, 11));
        medicationRowPanel.setMaximumSize(new Dimension(495, 21));
        // Four columns; the type field's 110-pixel preference makes every cell 110 (4 × 110 =
        // 440), so each medication field sits under one meal header.
        medicationRowPanel.setLayout(new GridLayout(1, 4));
        // The medication fields and the injury description get TEXT documents and no
        // InputVerifier, so no verifier holds focus in them.
        medicationTypeField.setDocument(new NumericInputDocument("TEXT", true, false, 50));
        medicationTypeField.setFont(new Font("Lucida Grande", 0, 11));
        medicationTypeField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationTypeField.setMaximumSize(new Dimension(110, 21));
        medicationTypeField.setMinimumSize(new Dimension(110, 21));
        medicationTypeField.setPreferredSize(new Dimension(110, 21));
        // NoteFocusHandlerA is also attached to the injury description field; B, C and D appear
        // only on this row.
        medicationTypeField.addFocusListener(new NoteFocusHandlerA(this));
        medicationRowPanel.add(medicationTypeField);
        medicationMeasurementField.setDocument(new NumericInputDocument("TEXT", true, false, 50));
        medicationMeasurementField.setFont(new Font("Lucida Grande", 0, 11));
        medicationMeasurementField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationMeasurementField.setMaximumSize(new Dimension(55, 21));
        medicationMeasurementField.setMinimumSize(new Dimension(55, 21));
        medicationMeasurementField.setPreferredSize(new Dimension(55, 21));
        medicationMeasurementField.addFocusListener(new NoteFocusHandlerB(this));
        medicationRowPanel.add(medicationMeasurementField);
        medicationNameField.setDocument(new NumericInputDocument("TEXT", true, false, 50));
        medicationNameField.setFont(new Font("Lucida Grande", 0, 11));
        medicationNameField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationNameField.setMaximumSize(new Dimension(55, 21));
        medicationNameField.setMinimumSize(new Dimension(55, 21));
        medicationNameField.setPreferredSize(new Dimension(55, 21));
        medicationNameField.addFocusListener(new NoteFocusHandlerC(this));
        medicationRowPanel.add(medicationNameField);
        medicationDosageField.setDocument(new NumericInputDocument("TEXT", true, false, 50));
        medicationDosageField.setFont(new Font("Lucida Grande", 0, 11));
        medicationDosageField.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationDosageField.setMaximumSize(new Dimension(55, 21));
        medicationDosageField.setMinimumSize(new Dimension(55, 21));
        medicationDosageField.setPreferredSize(new Dimension(55, 21));
        medicationDosageField.addFocusListener(new NoteFocusHandlerD(this));
        medicationRowPanel.add(medicationDosageField);
        sugarBodyPanel.add(medicationRowPanel);
        bloodSugarPanel.add(sugarBodyPanel);
        add(bloodSugarPanel);
        injuriesPanel.setBackground(new Color(143, 186, 228));
        injuriesPanel.setBorder(BorderFactory.createTitledBorder(null, "Injuries:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        injuriesPanel.setFont(new Font("Lucida Grande", 0, 11));
        injuriesPanel.setMaximumSize(new Dimension(32767, 50));
        injuriesPanel.setMinimumSize(new Dimension(100, 50));
        injuriesPanel.setPreferredSize(new Dimension(32767, 50));
        // Horizontal BoxLayout: the radio buttons keep narrow sizes while the description field
        // can stretch up to its 800-pixel maximum.
        injuriesPanel.setLayout(new BoxLayout(injuriesPanel, BoxLayout.LINE_AXIS));
        injuryYesButton.setBackground(new Color(143, 186, 228));
        // Joining one ButtonGroup makes selecting Yes deselect No and the reverse.
        injuryButtonGroup.add(injuryYesButton);
        injuryYesButton.setFont(new Font("Lucida Grande", 0, 11));
        injuryYesButton.setText("Yes");
        injuryYesButton.setMaximumSize(new Dimension(55, 20));
        injuryYesButton.setMinimumSize(new Dimension(55, 20));
        injuryYesButton.setPreferredSize(new Dimension(55, 20));
        injuriesPanel.add(injuryYesButton);
        injuryNoButton.setBackground(new Color(143, 186, 228));
        injuryButtonGroup.add(injuryNoButton);
        injuryNoButton.setFont(new Font("Lucida Grande", 0, 11));
        injuryNoButton.setText("No");
        injuryNoButton.setMinimumSize(new Dimension(48, 20));
        injuryNoButton.setPreferredSize(new Dimension(48, 20));
        injuriesPanel.add(injuryNoButton);
        injuryDescriptionField.setDocument(new NumericInputDocument("TEXT", true, false, 100));
        injuryDescriptionField.setFont(new Font("Lucida Grande", 0, 11));
        // An 800-pixel maximum lets the description widen along the row, and the 55-pixel minimum
        // lets it shrink.
        injuryDescriptionField.setMaximumSize(new Dimension(800, 21));
        injuryDescriptionField.setMinimumSize(new Dimension(55, 21));
        injuryDescriptionField.setPreferredSize(new Dimension(55, 21));
        injuryDescriptionField.addFocusListener(new NoteFocusHandlerA(this));
        injuriesPanel.add(injuryDescriptionField);
        add(injuriesPanel);
        notesPanel.setBackground(new Color(143, 186, 228));
        notesPanel.setBorder(BorderFactory.createTitledBorder(null, "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        notesPanel.setFont(new Font("Lucida Grande", 0, 11));
        notesPanel.setMinimumSize(new Dimension(100, 30));
        // The very large preferred height makes the notes box claim the leftover vertical space in
        // the panel's vertical BoxLayout, and its 30-pixel minimum bounds how far it can shrink.
        notesPanel.setPreferredSize(new Dimension(32767, 32767));
        notesPanel.setLayout(new BoxLayout(notesPanel, BoxLayout.LINE_AXIS));
        // 80 columns by 3 rows set the area's own preferred size, and line and word wrapping keep
        // long notes within its width.
        notesArea.setColumns(80);
        // Notes get the largest TEXT document setting, and the area has no focus listener or
        // verifier.
        notesArea.setDocument(new NumericInputDocument("TEXT", true, false, 1000));
        notesArea.setFont(new Font("Lucida Grande", 0, 11));
        notesArea.setLineWrap(true);
        notesArea.setRows(3);
        notesArea.setWrapStyleWord(true);
        notesArea.setMaximumSize(new Dimension(32767, 32767));
        notesArea.setMinimumSize(new Dimension(100, 21));
        notesPanel.add(notesArea);
        add(notesPanel);
    }

    /**
     * Builds a new HealthHistory on each call, so the caller gets a snapshot that later edits do
     * not change. The component-to-field pairing here must stay identical to setFormData's, or a
     * saved value comes back into a different component.
     */
    public final HealthHistory getFormData() {
        HealthHistory healthForm = null;
        healthForm = new HealthHistory();
        // getText returns the current text even when its verifier would reject it, since the
        // verifier runs only on focus changes.
        healthForm.healthStatus = hoursField.getText();
        healthForm.sex = sbpField.getText();
        healthForm.birthDate = dbpField.getText();
        healthForm.pregnancy = pulseField.getText();
        healthForm.medication = totalCholesterolField.getText();
        healthForm.heartCondition = hdlField.getText();
        healthForm.lungCondition = ldlField.getText();
        healthForm.trainerRef = triglycField.getText();
        // The glucose cells map in grid order: breakfast, lunch, dinner, additional, before then
        // after.
        healthForm.benchMax = breakfastBeforeField.getText();
        healthForm.benchAge = breakfastAfterField.getText();
        healthForm.legMax = lunchBeforeField.getText();
        healthForm.legAge = lunchAfterField.getText();
        healthForm.deadliftMax = dinnerBeforeField.getText();
        healthForm.deadliftAge = dinnerAfterField.getText();
        healthForm.armMax = additionalBeforeField.getText();
        healthForm.armAge = additionalAfterField.getText();
        healthForm.mentalBalance = medicationTypeField.getText();
        healthForm.mentalLoad = medicationMeasurementField.getText();
        healthForm.mentalDuration = medicationNameField.getText();
        healthForm.mentalAge = medicationDosageField.getText();
        healthForm.insuranceId = injuryDescriptionField.getText();
        healthForm.comments = notesArea.getText();

        // Three possible results: "Y", "N", or "" when neither button is selected, which happens
        // before the first setFormData or clearForm.
        if (injuryYesButton.isSelected() == true) {
            healthForm.insured = "Y";
        } else if (injuryNoButton.isSelected() == true) {
            healthForm.insured = "N";
        } else {
            healthForm.insured = "";
        }
        return healthForm;
    }

    /**
     * Writes each HealthHistory field into the component that getFormData reads it from; data must
     * be non-null. Each setText goes through that component's NumericInputDocument.
     */
    public final void setFormData(HealthHistory data) {
        hoursField.setText(data.healthStatus);
        sbpField.setText(data.sex);
        dbpField.setText(data.birthDate);
        pulseField.setText(data.pregnancy);
        totalCholesterolField.setText(data.medication);
        hdlField.setText(data.heartCondition);
        ldlField.setText(data.lungCondition);
        triglycField.setText(data.trainerRef);
        breakfastBeforeField.setText(data.benchMax);
        breakfastAfterField.setText(data.benchAge);
        lunchBeforeField.setText(data.legMax);
        lunchAfterField.setText(data.legAge);
        dinnerBeforeField.setText(data.deadliftMax);
        dinnerAfterField.setText(data.deadliftAge);
        additionalBeforeField.setText(data.armMax);
        additionalAfterField.setText(data.armAge);
        medicationTypeField.setText(data.mentalBalance);
        medicationMeasurementField.setText(data.mentalLoad);
        medicationNameField.setText(data.mentalDuration);
        medicationDosageField.setText(data.mentalAge);
        injuryDescriptionField.setText(data.insuranceId);
        notesArea.setText(data.comments);

        // compareTo throws NullPointerException when insured is null. Example: an insured of ""
        // from a form with nothing selected comes back with No selected, so the next getFormData
        // returns "N".
        if (data.insured.compareTo("Y") == 0) {
            injuryYesButton.setSelected(true);
        } else {
            // "N" and any other value select "No"
            injuryNoButton.setSelected(true);
        }

        // Marks the form as holding data, so the next clearForm really empties it.
        formCleared = false;
    }

    /**
     * Empties every text component and selects No, but only when the form is not already marked
     * cleared, so repeated calls do nothing until setFormData runs again.
     */
    public final void clearForm() {
        if (formCleared == false) {
            hoursField.setText("");
            sbpField.setText("");
            dbpField.setText("");
            pulseField.setText("");
            totalCholesterolField.setText("");
            hdlField.setText("");
            ldlField.setText("");
            triglycField.setText("");
            breakfastBeforeField.setText("");
            breakfastAfterField.setText("");
            lunchBeforeField.setText("");
            lunchAfterField.setText("");
            dinnerBeforeField.setText("");
            dinnerAfterField.setText("");
            additionalBeforeField.setText("");
            additionalAfterField.setText("");
            medicationTypeField.setText("");
            medicationMeasurementField.setText("");
            medicationNameField.setText("");
            medicationDosageField.setText("");
            injuryDescriptionField.setText("");
            notesArea.setText("");

            // After clearing, getFormData reports insured "N", not "", because No is selected
            // here.
            injuryNoButton.setSelected(true);

            // Set last, after all components are emptied.
            formCleared = true;
        }
    }

    /**
     * Visibility is taken from the old flag before it flips. Trace from construction: the flag is
     * false, so the four panels get setVisible(false), the flag becomes true and the button reads
     * "More >>"; the next call shows the panels, the flag becomes false and the button reads "Hide
     * <<".
     */
    final void toggleDetails() {
        // Show the additional panels if they are hidden, hide them otherwise
        cholesterolPanel.setVisible(detailsHidden);
        // BoxLayout gives hidden components zero size, so the space of the hidden panels
        // collapses.
        bloodSugarPanel.setVisible(detailsHidden);
        injuriesPanel.setVisible(detailsHidden);
        notesPanel.setVisible(detailsHidden);

        // Invert state of details being hidden or shown
        detailsHidden = !detailsHidden;


        // true means the panels are now hidden, so the button offers to show more.
        if (detailsHidden) {
            this.toggleDetailsButton.setText("More >>");
        } else {
            this.toggleDetailsButton.setText("Hide <<");
        }
    }

    /**
     * Selects the whole text of the component the focus event came from; that component must be a
     * JTextField, or the cast throws ClassCastException.
     */
    static void selectAllText(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    /**
     * select(0, 0) empties the selection and puts the caret at the start of the text; it has the
     * same JTextField requirement as selectAllText.
     */
    static void clearTextSelection(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }
}
