/*
 * Builds a Swing dialog that computes body mass index from either English inputs (feet, inches,
 * pounds) or metric inputs (meters, kilograms) and can pass the displayed result back to a
 * callback object. The constructor builds the widgets, recolors them from the parent window's
 * color theme, centers the dialog on the parent and then fills the inputs from the user's profile
 * record. The unit combo box decides which input group is enabled. The static handlers read that
 * group, compute the index and hand it to showResult, which writes the number and a status phrase
 * into read-only fields. Apply & Close forwards the BMI text to the callback and disposes the
 * dialog.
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

public final class BmiDialog extends JDialog {

    private JPanel mainPanel;
    private JPanel layoutPanel;
    private JPanel descriptionPanel;
    private JLabel descriptionLabel;
    private JPanel unitPanel;
    /**
     * Holds exactly "English" and "Metric"; its selection is the one switch read by
     * updateUnitFields, loadFromProfile's caller chain and calculate, so any new unit name would
     * fall into the metric branches.
     */
    JComboBox unitBox;
    private JPanel measurementsPanel;
    private JPanel englishHeightPanel;
    private JLabel englishHeightLabel;
    /**
     * Items are the strings "4" to "7", parsed as a double by calculate; a non-editable combo
     * always has a selection, so feet is never empty.
     */
    JComboBox feetBox;
    private JLabel feetLabel;
    /**
     * Items run from "0" to "11.5" in half-inch steps (24 entries), so fractional inches reach the
     * formula.
     */
    JComboBox inchesBox;
    private JLabel inchesLabel;
    private JPanel englishSpacer;
    private JLabel englishWeightLabel;
    /**
     * The only English weight input; an empty value stops calculate with a message before any
     * parsing.
     */
    JTextField poundsField;
    private JLabel poundsLabel;
    private JPanel metricHeightPanel;
    private JLabel metricHeightLabel;
    /**
     * Filled by loadFromProfile from the profile's centimeters divided by 100, so it can hold a
     * value the user never typed.
     */
    JTextField metersField;
    private JLabel metersLabel;
    private JPanel metricSpacer;
    private JLabel metricWeightLabel;
    JTextField kilogramsField;
    private JLabel kilogramsLabel;
    private JPanel resultsPanel;
    private JLabel bmiLabel;
    /**
     * Read-only output; applyAndClose forwards its text as is, not a number, so the value sent is
     * whatever showResult last formatted.
     */
    JTextField bmiField;
    private JPanel statusSpacer;
    private JLabel statusLabel;
    JTextField statusField;
    private JPanel gapPanel;
    private JPanel buttonPanel;
    private JPanel buttonRow;
    private JButton calculateButton;
    private JPanel calculateSpacer;
    private JButton clearButton;
    private JPanel clearSpacer;
    private JButton applyButton;

    /**
     * Supplies the owner frame, the bounds used for centering and the colorTheme that is read both
     * in the constructor and on every unit switch; it must not be null.
     */
    MainWindow2 parentFrame = null;
    /**
     * May be null, in which case loadFromProfile disables Apply & Close, the only path that
     * dereferences it.
     */
    ResultCallback recorder = null;
    /**
     * Read again on every loadFromProfile call, so Clear restores the profile's current values; it
     * must not be null.
     */
    private PersonRecord2 userProfile = null;
    private NumberUtil numberFormatter = null;

    public BmiDialog(MainWindow2 parent, boolean modal, ResultCallback recorder,
            PersonRecord2 update) {
        // The parent is dereferenced here before anything else, so a null parent fails at once.
        // The dialog's owner is the parent's frameRef, not the parent object itself.
        super(parent.frameRef, modal);
        /*---------------------------------------------------------------
        Describe: GUI to calculate Body Mass Index (BMI).
        Receive: parent - reference to the main window
                 modal - YES to make the dialog behave as modal
                 recorder - reference to call back when applying results
                 update - reference to the user's profile record
        Return: <nothing>
        --------------------------------------------------------------*/
        /* save references */
        this.parentFrame = parent;
        this.recorder = recorder;
        this.userProfile = update;
        /* create numerical format utility object */
        this.numberFormatter = new NumberUtil();
        /* init generated code */
        initComponents();
        /* apply color theme */
        Color winBackColor = this.parentFrame.colorTheme.background;
        // Theme colors can only be applied after initComponents, because every widget field is
        // null until then. They replace the fixed blue background that initComponents sets. Later,
        // updateUnitFields repaints the input backgrounds again according to the selected unit.
        Color winInputColor = this.parentFrame.colorTheme.inputBackground;
        Color winButtonColor = this.parentFrame.colorTheme.buttonBackground;
        this.setBackground(winBackColor);
        this.mainPanel.setBackground(winBackColor);
        this.layoutPanel.setBackground(winBackColor);
        this.descriptionPanel.setBackground(winBackColor);
        this.descriptionLabel.setBackground(winBackColor);
        this.unitPanel.setBackground(winBackColor);
        this.unitBox.setBackground(winInputColor);
        this.measurementsPanel.setBackground(winBackColor);
        this.englishHeightPanel.setBackground(winBackColor);
        this.englishHeightLabel.setBackground(winBackColor);
        this.feetBox.setBackground(winInputColor);
        this.feetLabel.setBackground(winBackColor);
        this.inchesBox.setBackground(winInputColor);
        this.inchesLabel.setBackground(winBackColor);
        this.englishSpacer.setBackground(winBackColor);
        this.englishWeightLabel.setBackground(winBackColor);
        this.poundsField.setBackground(winInputColor);
        this.poundsLabel.setBackground(winBackColor);
        this.metricHeightPanel.setBackground(winBackColor);
        this.metricHeightLabel.setBackground(winBackColor);
        this.metersField.setBackground(winInputColor);
        this.metersLabel.setBackground(winBackColor);
        this.metricSpacer.setBackground(winBackColor);
        this.metricWeightLabel.setBackground(winBackColor);
        this.kilogramsField.setBackground(winInputColor);
        this.kilogramsLabel.setBackground(winBackColor);
        this.resultsPanel.setBackground(winBackColor);
        this.bmiLabel.setBackground(winBackColor);
        this.bmiField.setBackground(winInputColor);
        this.statusSpacer.setBackground(winBackColor);
        this.statusLabel.setBackground(winBackColor);
        this.statusField.setBackground(winInputColor);
        this.gapPanel.setBackground(winBackColor);
        this.buttonPanel.setBackground(winBackColor);
        this.buttonRow.setBackground(winBackColor);
        this.calculateButton.setBackground(winButtonColor);
        this.calculateSpacer.setBackground(winBackColor);
        this.clearButton.setBackground(winButtonColor);
        this.clearSpacer.setBackground(winBackColor);
        this.applyButton.setBackground(winButtonColor);
        /* set window position center of parent */
        Rectangle parentBounds = parent.getBounds();
        // The size is fixed and set after pack() has run in initComponents, so these numbers
        // override the packed size.
        int winWidth = 438;
        int winHeight = 444;
        // Integer division centers the dialog on the parent. For example, a parent at x 100 with
        // width 1000 gives 100 + 500 - 219 = 381. The result can be negative if the parent is
        // smaller than the dialog and near the screen edge.
        int winX = parentBounds.x + parentBounds.width / 2 - winWidth / 2;
        int winY = parentBounds.y + parentBounds.height / 2 - winHeight / 2;
        this.setBounds(winX, winY, winWidth, winHeight);
        /* set values in the fields */
        this.loadFromProfile();
    }

    /**
     * Resets the inputs from the profile and syncs the enabled state. It is called once at
     * construction and again by Clear, so it must not assume the fields are empty or full.
     */
    final void loadFromProfile() {
        /* disable "apply&close" if no reference to the recorder window */
        this.applyButton.setEnabled(this.recorder != null);
        /* copy values from the user's profile */
        this.feetBox.setSelectedItem(this.userProfile.heightFeet);
        // setSelectedItem on a non-editable combo ignores a value that is not among the items, so
        // an unexpected feet or inches value leaves the previous selection, initially "5" and "0".
        this.inchesBox.setSelectedItem(this.userProfile.heightInches);
        /* convert centimeters to meters for the display */
        double cm = NumberUtil.parseDoubleOrZero(this.userProfile.heightCentimeters);
        // Only a positive centimeter value is shown. For example, 175 becomes 1.75 with two
        // decimals. Zero or less leaves the meters field untouched, which after Clear means it
        // stays empty.
        if (cm > 0) {
            this.metersField.setText(NumberUtil.formatDecimals(cm / 100.0, 2));
        }
        /* set unit box based on user's settings */
        if (this.userProfile.userPrefs.unknownMarks.equals("Y")) {
            // The profile preference "Y" selects Metric, and any other value selects English.
            // Because selecting an item on a combo fires its action listeners, updateUnitFields is
            // still called explicitly below so the field states never depend on that listener.
            this.unitBox.setSelectedItem("Metric");
        } else {
            this.unitBox.setSelectedItem("English");
        }
        /* enable/disable appropriate fields */
        this.updateUnitFields();
    }

    /**
     * Enables exactly one input group and disables the other, recoloring each with the theme's
     * input or disabled background so the state is visible. The weight and height text of the
     * disabled group is kept, not cleared.
     */
    final void updateUnitFields() {
        /* handle color themes */
        Color winInputColor = this.parentFrame.colorTheme.inputBackground;
        Color winDisabledColor = this.parentFrame.colorTheme.disabledBackground;
        /* enable/disable based on the drop-down selection in the 'unit' box */
        int found = ((String) this.unitBox.getSelectedItem()).compareTo("English");
        // compareTo returns zero only for an exact match with "English", so everything else,
        // including "Metric", takes the metric branch. The cast relies on the unit model holding
        // strings.
        if (found == 0) {
            /* use English input units */
            this.feetBox.setEnabled(true);
            this.inchesBox.setEnabled(true);
            this.poundsField.setEnabled(true);
            this.metersField.setEnabled(false);
            this.kilogramsField.setEnabled(false);
            this.feetBox.setBackground(winInputColor);
            this.inchesBox.setBackground(winInputColor);
            this.poundsField.setBackground(winInputColor);
            this.metersField.setBackground(winDisabledColor);
            this.kilogramsField.setBackground(winDisabledColor);
        } else {
            /* use metric input units */
            this.feetBox.setEnabled(false);
            this.inchesBox.setEnabled(false);
            this.poundsField.setEnabled(false);
            this.metersField.setEnabled(true);
            this.kilogramsField.setEnabled(true);
            this.feetBox.setBackground(winDisabledColor);
            this.inchesBox.setBackground(winDisabledColor);
            this.poundsField.setBackground(winDisabledColor);
            this.metersField.setBackground(winInputColor);
            this.kilogramsField.setBackground(winInputColor);
        }
    }

    /**
     * Maps the index to a status phrase: below 18.5 is underweight, 25 up to but not including 30
     * is overweight, and 30 or more is obese. The remaining range, 18.5 up to but not including
     * 25, is normal. For example, 24.99 reads as healthy, while 25.0 reads as overweight.
     */
    final void showResult(double result) {
        /* determine general status based on BMI number */
        String status;
        if (result < 18.5) {
            status = "May be underweight.";
        } else if ((result >= 25.0) && (result < 30.0)) {
            status = "May be overweight.";
        } else if (result >= 30.0) {
            status = "May be obese.";
        } else {
            status = "Healthy, normal range.";
        }
        /* display the results */
        this.bmiField.setText(NumberUtil.formatDecimals(result, 2));
        // The BMI text is written with two decimals just before the status, so both fields always
        // describe the same calculation.
        this.statusField.setText(status);
    }

    /* select the whole text of a field that gained focus */
    static void selectAllText(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    /* remove the text selection of a field that lost focus */
    static void clearTextSelection(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }

    /* user clicked 'Calculate' button */
    static void calculate(BmiDialog dialog) {
        // The unit box, not which fields hold text, selects the formula, so values typed in the
        // disabled group are ignored.
        if (((String) dialog.unitBox.getSelectedItem()).compareTo("English") == 0) {
            String feetText = (String) dialog.feetBox.getSelectedItem();
            String inchesText = (String) dialog.inchesBox.getSelectedItem();
            String poundsText;
            // Only pounds is checked for emptiness, because both height combos always have a
            // selection. The early return skips the formula entirely.
            if ((poundsText = dialog.poundsField.getText()).compareTo("") == 0) {
                new ConfirmationDialog(dialog.parentFrame, "Message", false,
                        "<html><b>Cannot perform calculation.  Must enter a value for weight.</b></html>").show();
                return;
            }
            double feet = 0.0;
            double inches = 0.0;
            double pounds = 0.0;
            try {
                // The three values are parsed in order inside one try block, so the catch leaves
                // every value that had not yet been parsed at its zero default.
                feet = Double.parseDouble(feetText);
                inches = Double.parseDouble(inchesText);
                pounds = Double.parseDouble(poundsText);
            } catch (NumberFormatException e) {
                /* unparsable values stay zero */
            }
            /* formula: pounds / (inches x inches) x 703 */
            double totalInches = inches + feet * 12.0;
            // Height is converted to total inches before squaring. For example, 5 feet 10 inches
            // and 160 pounds give 70 inches, so 160 / 4900 * 703 is about 22.96, which is a
            // healthy status.
            dialog.showResult(pounds / (totalInches * totalInches) * 703.0);
            return;
        }
        String metersText = dialog.metersField.getText();
        String kilogramsText = dialog.kilogramsField.getText();
        // Both metric fields must hold text before any parsing. If either is empty, control falls
        // through to the message below instead.
        if (metersText.compareTo("") != 0 && kilogramsText.compareTo("") != 0) {
            double meters = 0.0;
            double kilograms = 0.0;
            try {
                meters = Double.parseDouble(metersText);
                // For example, 1.75 meters and 70 kilograms give 70 / 3.0625, about 22.86.
                kilograms = Double.parseDouble(kilogramsText);
            } catch (NumberFormatException e) {
                /* unparsable values stay zero */
            }
            /* formula: kilograms / (meters x meters) */
            dialog.showResult(kilograms / (meters * meters));
            return;
        }
        // Reached only in metric mode, when the meters field, the kilograms field or both are
        // empty.
        new ConfirmationDialog(dialog.parentFrame, "Message", false,
                "<html><b>Cannot perform calculation.  Must enter a value for height and weight.</b></html>").show();
    }

    /* user clicked 'Clear' button -- clear the inputs/results */
    static void clear(BmiDialog dialog) {
        // The typed weights and both results are emptied first, so that loadFromProfile can refill
        // only what the profile provides: height and unit choice.
        dialog.poundsField.setText("");
        dialog.metersField.setText("");
        dialog.kilogramsField.setText("");
        dialog.bmiField.setText("");
        dialog.statusField.setText("");
        // This also resets the unit box to the profile's preference, undoing any unit the user
        // picked by hand, and re-syncs the enabled fields.
        dialog.loadFromProfile();
    }

    /* apply results and close this dialog */
    static void applyAndClose(BmiDialog dialog) {
        // Requires a non-null recorder, which holds because the button is disabled otherwise. The
        // text sent is empty if nothing was calculated since opening or since Clear.
        dialog.recorder.setBmi(dialog.bmiField.getText());
        dialog.setVisible(false);
        // Hiding comes first so the window disappears at once, and dispose then releases its
        // native resources. Nothing is sent to the recorder when the dialog is closed any other
        // way.
        dialog.dispose();
    }

    /**
     * Creates every widget field and nests them. All field access in the constructor depends on
     * this running first.
     */
    private void initComponents() {
        //<editor-fold defaultstate="collapsed" desc="Generated Code">
        this.mainPanel = new JPanel();
        this.layoutPanel = new JPanel();
        this.descriptionPanel = new JPanel();
        this.descriptionLabel = new JLabel();
        this.unitPanel = new JPanel();
        this.unitBox = new JComboBox();
        this.measurementsPanel = new JPanel();
        this.englishHeightPanel = new JPanel();
        this.englishHeightLabel = new JLabel();
        this.feetBox = new JComboBox();
        this.feetLabel = new JLabel();
        this.inchesBox = new JComboBox();
        this.inchesLabel = new JLabel();
        this.englishSpacer = new JPanel();
        this.englishWeightLabel = new JLabel();
        this.poundsField = new JTextField();
        this.poundsLabel = new JLabel();
        this.metricHeightPanel = new JPanel();
        this.metricHeightLabel = new JLabel();
        this.metersField = new JTextField();
        this.metersLabel = new JLabel();
        this.metricSpacer = new JPanel();
        this.metricWeightLabel = new JLabel();
        this.kilogramsField = new JTextField();
        this.kilogramsLabel = new JLabel();
        this.resultsPanel = new JPanel();
        this.bmiLabel = new JLabel();
        this.bmiField = new JTextField();
        this.statusSpacer = new JPanel();
        this.statusLabel = new JLabel();
        this.statusField = new JTextField();
        this.gapPanel = new JPanel();
        this.buttonPanel = new JPanel();
        this.buttonRow = new JPanel();
        this.calculateButton = new JButton();
        this.calculateSpacer = new JPanel();
        this.clearButton = new JButton();
        this.clearSpacer = new JPanel();
        this.applyButton = new JButton();

        // Closing from the title bar disposes the dialog without calling the recorder.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Body Mass Index (BMI) Calculator");

        // These hard-coded colors only show until the constructor applies the parent's theme.
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Lucida Grande", Font.PLAIN, 10));

        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        mainPanel.setMaximumSize(new Dimension(340, 400));
        mainPanel.setMinimumSize(new Dimension(340, 400));
        mainPanel.setPreferredSize(new Dimension(340, 400));

        layoutPanel.setBackground(new Color(143, 186, 228));
        layoutPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        layoutPanel.setMaximumSize(new Dimension(410, 400));
        layoutPanel.setMinimumSize(new Dimension(410, 400));
        layoutPanel.setPreferredSize(new Dimension(410, 400));
        // The panels stack top to bottom in the order they are added: description, unit choice,
        // measurements, results, a gap, and buttons.
        layoutPanel.setLayout(new BoxLayout(layoutPanel, BoxLayout.Y_AXIS));

        descriptionPanel.setBackground(new Color(143, 186, 228));
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        descriptionPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        descriptionPanel.setMaximumSize(new Dimension(32767, 130));
        descriptionPanel.setMinimumSize(new Dimension(500, 130));
        descriptionPanel.setPreferredSize(new Dimension(500, 130));
        descriptionPanel.setLayout(new BorderLayout());

        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // The thresholds described here are the same boundaries that showResult uses for its
        // status phrases.
        descriptionLabel.setText("<html><body>Body Mass Index (BMI) helps determine the weight status of adults.&nbsp; \nIt measures the ratio of weight compared to height.&nbsp; For adults over age 20, a BMI less \nthan 18.5 specifies you are underweight, anything between 18.5 and 24.9 is healthy, values \nbetween 25 and 29.9 mean you are overweight, and values greater than or equal to 30.0 \nindicate obesity.&nbsp; <u>Note:</u>&nbsp; Athletes may have a higher than normal BMI due to muscle.&nbsp; Source:&nbsp; U.S. Center for Disease Control and Prevention.</body></html>");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new Dimension(32767, 200));
        descriptionLabel.setMinimumSize(new Dimension(100, 200));
        descriptionLabel.setPreferredSize(new Dimension(400, 200));
        descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);

        layoutPanel.add(descriptionPanel);

        unitPanel.setBackground(new Color(143, 186, 228));
        unitPanel.setBorder(BorderFactory.createTitledBorder(null, "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        unitPanel.setEnabled(false);
        unitPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        unitPanel.setMaximumSize(new Dimension(32767, 50));
        unitPanel.setMinimumSize(new Dimension(100, 50));
        unitPanel.setPreferredSize(new Dimension(500, 50));
        unitPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        unitBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        unitBox.setModel(new DefaultComboBoxModel<>(new String[]{"English", "Metric"}));
        unitBox.setMaximumSize(new Dimension(90, 22));
        unitBox.setMinimumSize(new Dimension(90, 22));
        unitBox.setPreferredSize(new Dimension(90, 22));
        // The unit combo gets its own listener object built around this dialog, so selection
        // changes can reach the dialog's methods.
        unitBox.addActionListener(new ButtonActionListener2(this));
        unitPanel.add(unitBox);

        layoutPanel.add(unitPanel);

        measurementsPanel.setBackground(new Color(143, 186, 228));
        measurementsPanel.setBorder(BorderFactory.createTitledBorder(null, "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        measurementsPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        measurementsPanel.setMaximumSize(new Dimension(32767, 100));
        measurementsPanel.setMinimumSize(new Dimension(100, 100));
        measurementsPanel.setPreferredSize(new Dimension(500, 100));
        // Two rows: the English inputs are added first and appear above the metric inputs.
        measurementsPanel.setLayout(new GridLayout(2, 1));

        englishHeightPanel.setBackground(new Color(143, 186, 228));
        englishHeightPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        englishHeightPanel.setMaximumSize(new Dimension(32767, 47));
        englishHeightPanel.setMinimumSize(new Dimension(100, 47));
        englishHeightPanel.setPreferredSize(new Dimension(500, 47));
        englishHeightPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        englishHeightLabel.setBackground(new Color(143, 186, 228));
        englishHeightLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        englishHeightLabel.setText("Height:");
        englishHeightPanel.add(englishHeightLabel);

        feetBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        feetBox.setModel(new DefaultComboBoxModel<>(new String[]{"4", "5", "6", "7"}));
        // Index 1 is "5", the starting feet value when the profile's value does not match an item.
        feetBox.setSelectedIndex(1);
        feetBox.setMaximumSize(new Dimension(60, 22));
        feetBox.setMinimumSize(new Dimension(60, 22));
        feetBox.setPreferredSize(new Dimension(60, 22));
        englishHeightPanel.add(feetBox);

        feetLabel.setBackground(new Color(143, 186, 228));
        feetLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        feetLabel.setForeground(java.awt.Color.darkGray);
        feetLabel.setText("feet");
        englishHeightPanel.add(feetLabel);

        inchesBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        inchesBox.setModel(new DefaultComboBoxModel<>(new String[]{"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
        inchesBox.setMaximumSize(new Dimension(75, 22));
        inchesBox.setMinimumSize(new Dimension(75, 22));
        inchesBox.setPreferredSize(new Dimension(75, 22));
        englishHeightPanel.add(inchesBox);

        inchesLabel.setBackground(new Color(143, 186, 228));
        inchesLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        inchesLabel.setForeground(java.awt.Color.darkGray);
        inchesLabel.setText("in");
        englishHeightPanel.add(inchesLabel);

        englishSpacer.setBackground(new Color(143, 186, 228));
        englishSpacer.setMaximumSize(new Dimension(5, 10));
        englishSpacer.setMinimumSize(new Dimension(5, 10));
        englishSpacer.setPreferredSize(new Dimension(5, 10));
        englishSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
        englishHeightPanel.add(englishSpacer);

        englishWeightLabel.setBackground(new Color(143, 186, 228));
        englishWeightLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        englishWeightLabel.setText("Weight:");
        englishHeightPanel.add(englishWeightLabel);

        // Each text input gets a custom document and an input verifier built from the shown
        // arguments. The pounds and kilograms fields share the same settings, while the meters
        // field uses different ones.
        poundsField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        poundsField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        poundsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        poundsField.setMaximumSize(new Dimension(55, 21));
        poundsField.setMinimumSize(new Dimension(55, 21));
        poundsField.setPreferredSize(new Dimension(55, 21));
        // Each text field gets its own focus-listener class built around this dialog.
        poundsField.addFocusListener(new FocusHandlerOne(this));
        englishHeightPanel.add(poundsField);

        poundsLabel.setBackground(new Color(143, 186, 228));
        poundsLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        poundsLabel.setForeground(java.awt.Color.darkGray);
        poundsLabel.setText("pounds");
        englishHeightPanel.add(poundsLabel);

        measurementsPanel.add(englishHeightPanel);

        metricHeightPanel.setBackground(new Color(143, 186, 228));
        metricHeightPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        metricHeightPanel.setMaximumSize(new Dimension(32767, 47));
        metricHeightPanel.setMinimumSize(new Dimension(100, 47));
        metricHeightPanel.setPreferredSize(new Dimension(500, 47));
        metricHeightPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        metricHeightLabel.setBackground(new Color(143, 186, 228));
        metricHeightLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        metricHeightLabel.setText("Height:");
        metricHeightPanel.add(metricHeightLabel);

        metersField.setDocument(new NumericInputDocument("NUMBER", true, true, 4));
        metersField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        // The meters field uses a shorter document length and different verifier arguments than
        // the two weight fields.
        metersField.setInputVerifier(new DecimalRangeVerifier(0.0, 2.0, 1, 2));
        metersField.setMaximumSize(new Dimension(55, 21));
        metersField.setMinimumSize(new Dimension(55, 21));
        metersField.setPreferredSize(new Dimension(55, 21));
        metersField.addFocusListener(new FocusHandlerTwo(this));
        metricHeightPanel.add(metersField);

        metersLabel.setBackground(new Color(143, 186, 228));
        metersLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        metersLabel.setForeground(java.awt.Color.darkGray);
        metersLabel.setText("meters");
        metricHeightPanel.add(metersLabel);

        metricSpacer.setBackground(new Color(143, 186, 228));
        metricSpacer.setMaximumSize(new Dimension(10, 10));
        metricSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
        metricHeightPanel.add(metricSpacer);

        metricWeightLabel.setBackground(new Color(143, 186, 228));
        metricWeightLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        metricWeightLabel.setText("Weight:");
        metricHeightPanel.add(metricWeightLabel);

        kilogramsField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        kilogramsField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        kilogramsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        kilogramsField.setMaximumSize(new Dimension(55, 21));
        kilogramsField.setMinimumSize(new Dimension(55, 21));
        kilogramsField.setPreferredSize(new Dimension(55, 21));
        kilogramsField.addFocusListener(new FocusHandlerThree(this));
        metricHeightPanel.add(kilogramsField);

        kilogramsLabel.setBackground(new Color(143, 186, 228));
        kilogramsLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        kilogramsLabel.setForeground(java.awt.Color.darkGray);
        kilogramsLabel.setText("kilograms");
        metricHeightPanel.add(kilogramsLabel);

        measurementsPanel.add(metricHeightPanel);

        layoutPanel.add(measurementsPanel);

        resultsPanel.setBackground(new Color(143, 186, 228));
        resultsPanel.setBorder(BorderFactory.createTitledBorder(null, "Results:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11)));
        resultsPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        resultsPanel.setMaximumSize(new Dimension(32767, 50));
        resultsPanel.setMinimumSize(new Dimension(100, 50));
        resultsPanel.setPreferredSize(new Dimension(500, 50));
        resultsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        bmiLabel.setBackground(new Color(143, 186, 228));
        bmiLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        bmiLabel.setText("BMI:");
        resultsPanel.add(bmiLabel);

        // The two result fields are set non-editable, so only showResult and clear change their
        // text.
        bmiField.setEditable(false);
        bmiField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        bmiField.setMaximumSize(new Dimension(55, 21));
        bmiField.setMinimumSize(new Dimension(55, 21));
        bmiField.setPreferredSize(new Dimension(55, 21));
        resultsPanel.add(bmiField);

        statusSpacer.setBackground(new Color(143, 186, 228));
        statusSpacer.setMaximumSize(new Dimension(10, 10));
        statusSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
        resultsPanel.add(statusSpacer);

        statusLabel.setBackground(new Color(143, 186, 228));
        statusLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        statusLabel.setText("Status:");
        resultsPanel.add(statusLabel);

        statusField.setEditable(false);
        statusField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        statusField.setMaximumSize(new Dimension(135, 21));
        statusField.setMinimumSize(new Dimension(135, 21));
        statusField.setPreferredSize(new Dimension(135, 21));
        resultsPanel.add(statusField);

        layoutPanel.add(resultsPanel);

        gapPanel.setBackground(new Color(143, 186, 228));
        gapPanel.setMaximumSize(new Dimension(10, 10));
        gapPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        layoutPanel.add(gapPanel);

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        buttonPanel.setMinimumSize(new Dimension(500, 30));
        buttonPanel.setPreferredSize(new Dimension(500, 30));
        // The row of buttons is aligned to the right edge of the dialog.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonRow.setBackground(new Color(143, 186, 228));
        buttonRow.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        buttonRow.setMaximumSize(new Dimension(340, 29));
        buttonRow.setMinimumSize(new Dimension(340, 29));
        buttonRow.setPreferredSize(new Dimension(340, 29));
        buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.LINE_AXIS));

        calculateButton.setBackground(new Color(143, 186, 228));
        calculateButton.setText("Calculate");
        calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
        calculateButton.setMaximumSize(new Dimension(105, 29));
        calculateButton.setMinimumSize(new Dimension(105, 29));
        calculateButton.setPreferredSize(new Dimension(105, 29));
        // Each button gets a separate listener class built around this dialog: Calculate, Clear
        // and Apply & Close in that order.
        calculateButton.addActionListener(new ActionHandlerOne(this));
        buttonRow.add(calculateButton);

        calculateSpacer.setBackground(new Color(143, 186, 228));
        calculateSpacer.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        calculateSpacer.setMaximumSize(new Dimension(10, 10));
        buttonRow.add(calculateSpacer);

        clearButton.setBackground(new Color(143, 186, 228));
        clearButton.setText("Clear");
        clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearButton.setMaximumSize(new Dimension(80, 29));
        clearButton.setMinimumSize(new Dimension(80, 29));
        clearButton.setPreferredSize(new Dimension(80, 29));
        clearButton.addActionListener(new ActionHandlerTwo(this));
        buttonRow.add(clearButton);

        clearSpacer.setBackground(new Color(143, 186, 228));
        clearSpacer.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        clearSpacer.setMaximumSize(new Dimension(10, 10));
        buttonRow.add(clearSpacer);

        applyButton.setBackground(new Color(143, 186, 228));
        applyButton.setText("Apply & Close");
        applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        applyButton.setMaximumSize(new Dimension(135, 29));
        applyButton.setMinimumSize(new Dimension(135, 29));
        applyButton.setPreferredSize(new Dimension(135, 29));
        applyButton.addActionListener(new ActionHandlerThree(this));
        buttonRow.add(applyButton);

        buttonPanel.add(buttonRow);

        layoutPanel.add(buttonPanel);

        mainPanel.add(layoutPanel);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // pack() sizes the window from the preferred sizes, but the constructor's later setBounds
        // call replaces that size with fixed values.
        pack();
        //</editor-fold>
    }

}
