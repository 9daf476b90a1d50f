/*
 * Builds a modal dialog for entering seven skinfold caliper readings. Each reading sits beside a
 * label that shows how it differs from the most recent earlier stored reading for the same site.
 * The constructor lays out two columns of label, field and difference-label rows and applies the
 * main window's colour theme. It then calls setEntries, which fills the fields from the passed
 * readings and walks back through the database for earlier values. Callers read the typed text
 * through getMeasurements, while static helpers take the dialog as an argument to select field
 * text, run a restartable daemon update timer, clear the fields after confirmation, and hide the
 * dialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * "More..." dialog for entering caliper measurements.
 */
public final class CaliperDialog extends JDialog {

    /**
     * Each site has a plain label, an entry field and a bold difference label, all placed in one
     * row panel.
     */
    private JLabel abdominalValue;
    private JLabel abdominalLabel;
    /**
     * Entry fields are package-private, unlike the labels and panels, so other code in the package
     * and the static helpers below can reach them through a dialog reference.
     */
    JTextField abdominalField;
    private JPanel buttonPanel;
    private JLabel chestValue;
    private JLabel chestLabel;
    JTextField chestField;
    private JButton clearButton;
    private JPanel abdominalRow;
    private JPanel suprailiacRow;
    private JPanel midaxillaryRow;
    private JPanel chestRow;
    private JPanel thighRow;
    private JPanel blankRow;
    private JPanel subscapularRow;
    private JPanel rightColumn;
    private JPanel leftColumn;
    private JLabel midaxillaryValue;
    private JLabel midaxillaryLabel;
    JTextField midaxillaryField;
    private JPanel tricepRow;
    private JButton okButton;
    private JPanel contentPanel;
    private JPanel formPanel;
    private JPanel caliperGroup;
    private JLabel subscapularValue;
    private JLabel subscapularLabel;
    JTextField subscapularField;
    private JLabel suprailiacValue;
    private JLabel suprailiacLabel;
    JTextField suprailiacField;
    private JLabel thighValue;
    private JLabel thighLabel;
    JTextField thighField;
    private JLabel tricepValue;
    private JLabel tricepLabel;
    JTextField tricepField;
    private final int maxWidth = 750;
    /**
     * Owner window; it supplies the frame the dialog is modal to, the colour theme, the journal
     * tabs that decide the reference date, and the bounds used for centring.
     */
    MainWindow2 mainFrame = null;
    /**
     * Source of earlier days' records; setEntries asks it for the first key, and findValue reads
     * records from it one day at a time.
     */
    private WorkoutDatabase dataStore = null;
    private NumberUtil numberFormatter = null;
    private DateTimeUtil dateUtil = null;
    private TaggedText textUtil = null;
    /**
     * Set to false after setEntries in the constructor, and set to true only when confirmClear has
     * emptied every field.
     */
    boolean ready = false;
    /**
     * Readings found by looking back before the reference date, one per site; null when the store
     * has no first key, which makes showDifferences do nothing.
     */
    CaliperReadings previousValues = null;
    /**
     * Difference labels in the fixed site order tricep, abdominal, chest, thigh, suprailiac,
     * midaxillary, subscapular; showDifferences indexes its own arrays by the same position, so
     * the orders must change together.
     */
    JLabel[] diffLabels = null;
    /**
     * Current update timer thread; restartUpdateTimer starts a new one only when this is null or
     * no longer alive.
     */
    Thread timerThread = null;
    /**
     * Task run by each timer thread; it is created once in the constructor and handed to every new
     * thread.
     */
    Runnable timerTask = null;
    /**
     * Set to the current time in milliseconds whenever restartUpdateTimer finds a timer thread
     * still alive.
     */
    long lastUpdateTime;

    // Constructor for modal dialog
    public CaliperDialog(MainWindow2 aFrame, String title,
            WorkoutDatabase dataStore, CaliperReadings values) {
        // Passing true makes the dialog modal to the main window's frame, so showing it blocks
        // input to that frame until it is hidden.
        super(aFrame.frameRef, true);
        mainFrame = aFrame;
        this.dataStore = dataStore;
        numberFormatter = new NumberUtil();
        dateUtil = new DateTimeUtil();
        textUtil = new TaggedText();

        // Every component is created before any is configured or nested, so the layout code below
        // can refer to any of them in any order.
        contentPanel = new JPanel();
        formPanel = new JPanel();
        caliperGroup = new JPanel();
        leftColumn = new JPanel();
        chestRow = new JPanel();
        chestLabel = new JLabel();
        chestField = new JTextField();
        chestValue = new JLabel();
        abdominalRow = new JPanel();
        abdominalLabel = new JLabel();
        abdominalField = new JTextField();
        abdominalValue = new JLabel();
        thighRow = new JPanel();
        thighLabel = new JLabel();
        thighField = new JTextField();
        thighValue = new JLabel();
        tricepRow = new JPanel();
        tricepLabel = new JLabel();
        tricepField = new JTextField();
        tricepValue = new JLabel();
        rightColumn = new JPanel();
        subscapularRow = new JPanel();
        subscapularLabel = new JLabel();
        subscapularField = new JTextField();
        subscapularValue = new JLabel();
        suprailiacRow = new JPanel();
        suprailiacLabel = new JLabel();
        suprailiacField = new JTextField();
        suprailiacValue = new JLabel();
        midaxillaryRow = new JPanel();
        midaxillaryLabel = new JLabel();
        midaxillaryField = new JTextField();
        midaxillaryValue = new JLabel();
        blankRow = new JPanel();
        buttonPanel = new JPanel();
        clearButton = new JButton();
        okButton = new JButton();

        // This title is replaced by the title argument at the end of the constructor, and the
        // fixed colours set below are overwritten later by setColours.
        setTitle("More...");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", 0, 11));
        contentPanel.setBackground(new Color(143, 186, 228));
        // The form is fixed at 415 by 190: the 160-high measurement group stacked over the 30-high
        // button row.
        formPanel.setMaximumSize(new Dimension(415, 190));
        formPanel.setMinimumSize(new Dimension(415, 190));
        formPanel.setPreferredSize(new Dimension(415, 190));
        formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));

        caliperGroup.setBackground(new Color(143, 186, 228));
        caliperGroup.setBorder(BorderFactory.createTitledBorder(null,
                "Caliper Measurements (3-7 Sites):", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Lucida Grande", 1, 11)));
        caliperGroup.setFont(new Font("Dialog", 0, 11));
        caliperGroup.setMaximumSize(new Dimension(415, 160));
        caliperGroup.setMinimumSize(new Dimension(415, 160));
        caliperGroup.setPreferredSize(new Dimension(415, 160));
        // With the row count fixed at one, GridLayout derives the column count from the number of
        // children, so the two columns added below each get half the width.
        caliperGroup.setLayout(new GridLayout(1, 3));

        leftColumn.setBackground(new Color(143, 186, 228));
        // Width may stretch up to Short.MAX_VALUE, but height stays at 130 to hold four rows.
        leftColumn.setMaximumSize(new Dimension(32767, 130));
        leftColumn.setMinimumSize(new Dimension(125, 130));
        leftColumn.setPreferredSize(new Dimension(160, 130));
        // Four equal slots, filled by the chest, abdominal, thigh and tricep rows in that order.
        leftColumn.setLayout(new GridLayout(4, 1));

        chestRow.setBackground(new Color(143, 186, 228));
        chestRow.setFont(new Font("Dialog", 0, 11));
        // FlowLayout alignment 1 centres the label, field and difference label with no gaps
        // between them.
        chestRow.setLayout(new FlowLayout(1, 0, 0));

        chestLabel.setBackground(new Color(143, 186, 228));
        chestLabel.setFont(new Font("Lucida Grande", 0, 11));
        chestLabel.setText("Chest:\n");
        chestLabel.setMaximumSize(new Dimension(80, 16));
        chestLabel.setMinimumSize(new Dimension(80, 16));
        chestLabel.setPreferredSize(new Dimension(80, 16));
        chestRow.add(chestLabel);

        // Each field gets its own input document and verifier instance, so all seven sites use the
        // same limits without sharing state.
        chestField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        chestField.setFont(new Font("Lucida Grande", 0, 11));
        chestField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        chestField.setMaximumSize(new Dimension(55, 21));
        chestField.setMinimumSize(new Dimension(55, 21));
        chestField.setPreferredSize(new Dimension(55, 21));
        // Each site has its own focus and key handler classes, and each handler is given this
        // dialog.
        chestField.addFocusListener(new LoginFocusHandler1(this));
        chestField.addKeyListener(new LoginKeyHandler1(this));
        chestRow.add(chestField);

        chestValue.setBackground(new Color(143, 186, 228));
        chestValue.setFont(new Font("Lucida Grande", 1, 11));
        // Alignment 4 is SwingConstants.RIGHT, so difference strings of different lengths line up
        // on their last digit.
        chestValue.setHorizontalAlignment(4);
        // Placeholder that stays until showDifferences has a non-zero previous and current value
        // for this site.
        chestValue.setText(" 000.00");
        chestValue.setMaximumSize(new Dimension(47, 21));
        chestValue.setMinimumSize(new Dimension(47, 21));
        chestValue.setPreferredSize(new Dimension(47, 21));
        chestRow.add(chestValue);

        leftColumn.add(chestRow);

        abdominalRow.setBackground(new Color(143, 186, 228));
        abdominalRow.setFont(new Font("Dialog", 0, 11));
        abdominalRow.setLayout(new FlowLayout(1, 0, 0));

        abdominalLabel.setBackground(new Color(143, 186, 228));
        abdominalLabel.setFont(new Font("Lucida Grande", 0, 11));
        abdominalLabel.setText("Abdominal:");
        abdominalLabel.setMaximumSize(new Dimension(80, 16));
        abdominalLabel.setMinimumSize(new Dimension(80, 16));
        abdominalLabel.setPreferredSize(new Dimension(80, 16));
        abdominalRow.add(abdominalLabel);

        abdominalField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        abdominalField.setFont(new Font("Lucida Grande", 0, 11));
        abdominalField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        abdominalField.setMaximumSize(new Dimension(55, 21));
        abdominalField.setMinimumSize(new Dimension(55, 21));
        abdominalField.setPreferredSize(new Dimension(55, 21));
        abdominalField.addFocusListener(new LoginFocusHandler2(this));
        abdominalField.addKeyListener(new LoginKeyHandler2(this));
        abdominalRow.add(abdominalField);

        abdominalValue.setBackground(new Color(143, 186, 228));
        abdominalValue.setFont(new Font("Lucida Grande", 1, 11));
        abdominalValue.setHorizontalAlignment(4);
        abdominalValue.setText(" 000.00");
        abdominalValue.setMaximumSize(new Dimension(47, 21));
        abdominalValue.setMinimumSize(new Dimension(47, 21));
        abdominalValue.setPreferredSize(new Dimension(47, 21));
        abdominalRow.add(abdominalValue);

        leftColumn.add(abdominalRow);

        thighRow.setBackground(new Color(143, 186, 228));
        thighRow.setFont(new Font("Dialog", 0, 11));
        thighRow.setLayout(new FlowLayout(1, 0, 0));

        thighLabel.setBackground(new Color(143, 186, 228));
        thighLabel.setFont(new Font("Lucida Grande", 0, 11));
        thighLabel.setText("Thigh:");
        thighLabel.setMaximumSize(new Dimension(80, 16));
        thighLabel.setMinimumSize(new Dimension(80, 16));
        thighLabel.setPreferredSize(new Dimension(80, 16));
        thighRow.add(thighLabel);

        thighField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        thighField.setFont(new Font("Lucida Grande", 0, 11));
        thighField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        thighField.setMaximumSize(new Dimension(55, 21));
        thighField.setMinimumSize(new Dimension(55, 21));
        thighField.setPreferredSize(new Dimension(55, 21));
        thighField.addFocusListener(new LoginFocusHandler3(this));
        thighField.addKeyListener(new LoginKeyHandler3(this));
        thighRow.add(thighField);

        thighValue.setBackground(new Color(143, 186, 228));
        thighValue.setFont(new Font("Lucida Grande", 1, 11));
        thighValue.setHorizontalAlignment(4);
        thighValue.setText(" 000.00");
        thighValue.setMaximumSize(new Dimension(47, 21));
        thighValue.setMinimumSize(new Dimension(47, 21));
        thighValue.setPreferredSize(new Dimension(47, 21));
        thighRow.add(thighValue);

        leftColumn.add(thighRow);

        tricepRow.setBackground(new Color(143, 186, 228));
        tricepRow.setFont(new Font("Dialog", 0, 11));
        tricepRow.setLayout(new FlowLayout(1, 0, 0));

        tricepLabel.setBackground(new Color(143, 186, 228));
        tricepLabel.setFont(new Font("Lucida Grande", 0, 11));
        tricepLabel.setText("Tricep:");
        tricepLabel.setMaximumSize(new Dimension(80, 16));
        tricepLabel.setMinimumSize(new Dimension(80, 16));
        tricepLabel.setPreferredSize(new Dimension(80, 16));
        tricepRow.add(tricepLabel);

        tricepField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        tricepField.setFont(new Font("Lucida Grande", 0, 11));
        tricepField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        tricepField.setMaximumSize(new Dimension(55, 21));
        tricepField.setMinimumSize(new Dimension(55, 21));
        tricepField.setPreferredSize(new Dimension(55, 21));
        tricepField.addFocusListener(new LoginFocusHandler4(this));
        tricepField.addKeyListener(new LoginKeyHandler4(this));
        tricepRow.add(tricepField);

        tricepValue.setBackground(new Color(143, 186, 228));
        tricepValue.setFont(new Font("Lucida Grande", 1, 11));
        tricepValue.setHorizontalAlignment(4);
        tricepValue.setText(" 000.00");
        tricepValue.setMaximumSize(new Dimension(47, 21));
        tricepValue.setMinimumSize(new Dimension(47, 21));
        tricepValue.setPreferredSize(new Dimension(47, 21));
        tricepRow.add(tricepValue);

        leftColumn.add(tricepRow);

        caliperGroup.add(leftColumn);

        rightColumn.setBackground(new Color(143, 186, 228));
        rightColumn.setMaximumSize(new Dimension(32767, 130));
        rightColumn.setMinimumSize(new Dimension(125, 130));
        rightColumn.setPreferredSize(new Dimension(160, 130));
        rightColumn.setLayout(new GridLayout(4, 1));

        subscapularRow.setBackground(new Color(143, 186, 228));
        subscapularRow.setFont(new Font("Dialog", 0, 11));
        subscapularRow.setLayout(new FlowLayout(1, 0, 0));

        subscapularLabel.setBackground(new Color(143, 186, 228));
        subscapularLabel.setFont(new Font("Lucida Grande", 0, 11));
        subscapularLabel.setText("Subscapular:");
        subscapularLabel.setMaximumSize(new Dimension(80, 16));
        subscapularLabel.setMinimumSize(new Dimension(80, 16));
        subscapularLabel.setPreferredSize(new Dimension(80, 16));
        subscapularRow.add(subscapularLabel);

        subscapularField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        subscapularField.setFont(new Font("Lucida Grande", 0, 11));
        subscapularField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        subscapularField.setMaximumSize(new Dimension(55, 21));
        subscapularField.setMinimumSize(new Dimension(55, 21));
        subscapularField.setPreferredSize(new Dimension(55, 21));
        subscapularField.addFocusListener(new LoginFocusHandler5(this));
        subscapularField.addKeyListener(new LoginKeyHandler5(this));
        subscapularRow.add(subscapularField);

        subscapularValue.setBackground(new Color(143, 186, 228));
        subscapularValue.setFont(new Font("Lucida Grande", 1, 11));
        subscapularValue.setHorizontalAlignment(4);
        subscapularValue.setText(" 000.00");
        subscapularValue.setMaximumSize(new Dimension(47, 21));
        subscapularValue.setMinimumSize(new Dimension(47, 21));
        subscapularValue.setPreferredSize(new Dimension(47, 21));
        subscapularRow.add(subscapularValue);

        rightColumn.add(subscapularRow);

        suprailiacRow.setBackground(new Color(143, 186, 228));
        suprailiacRow.setFont(new Font("Dialog", 0, 11));
        suprailiacRow.setLayout(new FlowLayout(1, 0, 0));

        suprailiacLabel.setBackground(new Color(143, 186, 228));
        suprailiacLabel.setFont(new Font("Lucida Grande", 0, 11));
        suprailiacLabel.setText("Suprailiac:");
        suprailiacLabel.setMaximumSize(new Dimension(80, 16));
        suprailiacLabel.setMinimumSize(new Dimension(80, 16));
        suprailiacLabel.setPreferredSize(new Dimension(80, 16));
        suprailiacRow.add(suprailiacLabel);

        suprailiacField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        suprailiacField.setFont(new Font("Lucida Grande", 0, 11));
        suprailiacField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        suprailiacField.setMaximumSize(new Dimension(55, 21));
        suprailiacField.setMinimumSize(new Dimension(55, 21));
        suprailiacField.setPreferredSize(new Dimension(55, 21));
        suprailiacField.addFocusListener(new EditFieldFocusListener(this));
        suprailiacField.addKeyListener(new EditFieldKeyListener(this));
        suprailiacRow.add(suprailiacField);

        suprailiacValue.setBackground(new Color(143, 186, 228));
        suprailiacValue.setFont(new Font("Lucida Grande", 1, 11));
        suprailiacValue.setHorizontalAlignment(4);
        suprailiacValue.setText(" 000.00");
        suprailiacValue.setMaximumSize(new Dimension(47, 21));
        suprailiacValue.setMinimumSize(new Dimension(47, 21));
        suprailiacValue.setPreferredSize(new Dimension(47, 21));
        suprailiacRow.add(suprailiacValue);

        rightColumn.add(suprailiacRow);

        midaxillaryRow.setBackground(new Color(143, 186, 228));
        midaxillaryRow.setFont(new Font("Dialog", 0, 11));
        midaxillaryRow.setLayout(new FlowLayout(1, 0, 0));

        midaxillaryLabel.setBackground(new Color(143, 186, 228));
        midaxillaryLabel.setFont(new Font("Lucida Grande", 0, 11));
        midaxillaryLabel.setText("Midaxillary:");
        midaxillaryLabel.setMaximumSize(new Dimension(80, 16));
        midaxillaryLabel.setMinimumSize(new Dimension(80, 16));
        midaxillaryLabel.setPreferredSize(new Dimension(80, 16));
        midaxillaryRow.add(midaxillaryLabel);

        midaxillaryField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        midaxillaryField.setFont(new Font("Lucida Grande", 0, 11));
        midaxillaryField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        midaxillaryField.setMaximumSize(new Dimension(55, 21));
        midaxillaryField.setMinimumSize(new Dimension(55, 21));
        midaxillaryField.setPreferredSize(new Dimension(55, 21));
        midaxillaryField.addFocusListener(new EditFieldFocusListener2(this));
        midaxillaryField.addKeyListener(new EditFieldKeyListener2(this));
        midaxillaryRow.add(midaxillaryField);

        midaxillaryValue.setBackground(new Color(143, 186, 228));
        midaxillaryValue.setFont(new Font("Lucida Grande", 1, 11));
        midaxillaryValue.setHorizontalAlignment(4);
        midaxillaryValue.setText(" 000.00");
        midaxillaryValue.setMaximumSize(new Dimension(47, 21));
        midaxillaryValue.setMinimumSize(new Dimension(47, 21));
        midaxillaryValue.setPreferredSize(new Dimension(47, 21));
        midaxillaryRow.add(midaxillaryValue);

        rightColumn.add(midaxillaryRow);

        // The right column has only three sites, so an empty row fills its fourth grid slot and
        // keeps its rows level with the left column.
        blankRow.setBackground(new Color(143, 186, 228));
        blankRow.setFont(new Font("Dialog", 0, 11));
        blankRow.setLayout(new FlowLayout(1, 0, 0));
        rightColumn.add(blankRow);

        caliperGroup.add(rightColumn);

        formPanel.add(caliperGroup);

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Dialog", 0, 11));
        buttonPanel.setMaximumSize(new Dimension(415, 30));
        buttonPanel.setMinimumSize(new Dimension(415, 30));
        buttonPanel.setPreferredSize(new Dimension(415, 30));
        // FlowLayout alignment 2 pushes Clear and OK to the right edge, 10 pixels apart.
        buttonPanel.setLayout(new FlowLayout(2, 10, 0));

        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(80, 29));
        clearButton.setMinimumSize(new Dimension(80, 29));
        clearButton.setPreferredSize(new Dimension(80, 29));
        // Clear and OK are wired to their own listener classes, each given this dialog.
        clearButton.addActionListener(new LoginActionHandler1(this));
        buttonPanel.add(clearButton);

        okButton.setText("OK");
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        okButton.addActionListener(new LoginActionHandler2(this));
        buttonPanel.add(okButton);

        formPanel.add(buttonPanel);

        contentPanel.add(formPanel);

        getContentPane().add(contentPanel, "Center");

        // Runs only after every component exists, because it sets the background of each panel and
        // label.
        setColours();
        // Built after the labels exist; this order is the site order that showDifferences and
        // confirmClear rely on.
        diffLabels = new JLabel[] {
            tricepValue, abdominalValue, chestValue, thighValue, suprailiacValue, midaxillaryValue, subscapularValue
        };
        // A single task object is kept and reused by every timer thread that restartUpdateTimer
        // starts.
        timerTask = new LoginDelayThread(this);
        // Fills the fields and difference labels from the given readings before the dialog is
        // shown.
        setEntries(values);
        // ready is false when construction ends, whatever setEntries did.
        ready = false;
        Rectangle mainBounds = mainFrame.getBounds();
        // Centres a 452 by 259 dialog on the main window, since 226 and 129 are half those sizes.
        // For a main window at x 100 with width 800, x becomes 100 + 400 - 226 = 274.
        setBounds(mainBounds.x + mainBounds.width / 2 - 226, mainBounds.y + mainBounds.height / 2 - 129, 452, 259);
        setTitle(title);
    }

    /**
     * Builds a new readings object from the raw text of the seven fields without parsing it, so an
     * empty field comes back as an empty string.
     */
    public final CaliperReadings getMeasurements() {
        CaliperReadings m = new CaliperReadings();
        m.tricep = tricepField.getText();
        m.abdominal = abdominalField.getText();
        m.chest = chestField.getText();
        m.thigh = thighField.getText();
        m.suprailiac = suprailiacField.getText();
        m.midaxillary = midaxillaryField.getText();
        m.subscapular = subscapularField.getText();
        return m;
    }

    /**
     * Gives every panel and label the theme background, and both buttons the theme button
     * background. Any panel or label added to the layout must also be listed here, or it keeps the
     * fixed colour set during construction.
     */
    private void setColours() {
        ColorTheme theme = mainFrame.colorTheme;
        this.setBackground(theme.background);
        contentPanel.setBackground(theme.background);

        caliperGroup.setBackground(theme.background);
        leftColumn.setBackground(theme.background);
        tricepRow.setBackground(theme.background);
        tricepLabel.setBackground(theme.background);
        tricepValue.setBackground(theme.background);
        abdominalRow.setBackground(theme.background);
        abdominalLabel.setBackground(theme.background);
        abdominalValue.setBackground(theme.background);
        chestRow.setBackground(theme.background);
        chestLabel.setBackground(theme.background);
        chestValue.setBackground(theme.background);
        thighRow.setBackground(theme.background);
        thighLabel.setBackground(theme.background);
        thighValue.setBackground(theme.background);
        rightColumn.setBackground(theme.background);
        suprailiacRow.setBackground(theme.background);
        suprailiacLabel.setBackground(theme.background);
        suprailiacValue.setBackground(theme.background);
        midaxillaryRow.setBackground(theme.background);
        midaxillaryLabel.setBackground(theme.background);
        midaxillaryValue.setBackground(theme.background);
        subscapularRow.setBackground(theme.background);
        subscapularLabel.setBackground(theme.background);
        subscapularValue.setBackground(theme.background);
        blankRow.setBackground(theme.background);
        buttonPanel.setBackground(theme.background);
        clearButton.setBackground(theme.buttonBackground);
        okButton.setBackground(theme.buttonBackground);
    }

    // Walks back day by day from the day before 'today' until a stored entry
    // with a non-empty value for the given tag is found, or the first key is passed.
    private String findValue(String firstKey, CalendarDate today, String flag) {
        String value = "";
        String valueString;
        // The search starts one day before the reference date, so a reading stored on the
        // reference date itself is never taken as the previous value.
        CalendarDate yesterday = DateTimeUtil.subtractDays(today, 1);
        String todayString = yesterday.toTagString();
        // The loop stops once the day's tag string sorts below the first key, so it depends on tag
        // strings comparing in date order. If no earlier day holds the tag, the walk ends there
        // and returns the empty string.
        while (todayString.compareTo(firstKey) >= 0) {
            if (dataStore.hasRecord(yesterday)) {
                // The day's body measurements are serialised to tagged text, and the text between
                // the site's opening tag and the closing marker is taken; an empty value there
                // does not end the search.
                valueString = dataStore.getRecord(yesterday).bodyMeasurements.toXml();
                value = TaggedText.extractBetween(valueString, flag, "</>");
                if (!value.equals("")) {
                    break;
                }
            }
            // Steps back one day per pass whether or not that day had a record, so a gap of many
            // days costs one pass per day.
            yesterday = DateTimeUtil.subtractDays(yesterday, 1);
            todayString = yesterday.toTagString();
        }
        return value;
    }

    /**
     * Replaces all seven field texts, then recomputes the previous values and the difference
     * labels. The journal's current date is the reference when journal tabs exist; otherwise
     * today's date is used.
     */
    final void setEntries(CaliperReadings today) {
        tricepField.setText(today.tricep);
        abdominalField.setText(today.abdominal);
        chestField.setText(today.chest);
        thighField.setText(today.thigh);
        suprailiacField.setText(today.suprailiac);
        midaxillaryField.setText(today.midaxillary);
        subscapularField.setText(today.subscapular);
        CalendarDate date;
        if (mainFrame.journalTabs != null) {
            date = mainFrame.journalTabs.currentDate;
        } else {
            date = DateTimeUtil.today();
        }
        String firstKey;
        // A null first key means the store holds nothing to compare with. previousValues then
        // becomes null, and showDifferences leaves the difference labels unchanged.
        if ((firstKey = dataStore.firstKey()) != null) {
            previousValues = new CaliperReadings();
            // Each site runs its own backward walk, so two sites may take their previous values
            // from different days.
            previousValues.tricep = findValue(firstKey, date, "<trs>");
            previousValues.abdominal = findValue(firstKey, date, "<abs>");
            previousValues.chest = findValue(firstKey, date, "<chs>");
            previousValues.thigh = findValue(firstKey, date, "<ths>");
            previousValues.suprailiac = findValue(firstKey, date, "<sps>");
            previousValues.midaxillary = findValue(firstKey, date, "<mas>");
            previousValues.subscapular = findValue(firstKey, date, "<sss>");
        } else {
            previousValues = null;
        }
        // Differences are computed from the readings passed in, not from the field text, which
        // matches here because the fields were just set from them.
        showDifferences(previousValues, today);
    }

    final void showDifferences(CaliperReadings previous, CaliperReadings today) {
        // A null previous or current reading leaves every label as it was, including any text from
        // an earlier call.
        if (previous == null) {
            return;
        }
        if (today == null) {
            return;
        }
        // Both arrays follow the diffLabels order, so the index row picks the same site in all
        // three arrays.
        String[] previousValues = {
            previous.tricep, previous.abdominal, previous.chest, previous.thigh, previous.suprailiac, previous.midaxillary, previous.subscapular
        };
        String[] todayValues = {
            today.tricep, today.abdominal, today.chest, today.thigh, today.suprailiac, today.midaxillary, today.subscapular
        };
        for (int row = 0; row < diffLabels.length; row++) {
            double previousValue = NumberUtil.parseDoubleOrZero(previousValues[row]);
            double todayValue = NumberUtil.parseDoubleOrZero(todayValues[row]);
            // A zero on either side shows the placeholder instead of a difference; this covers
            // blank text whenever parseDoubleOrZero yields 0 for it.
            if ((previousValue == 0.0) || (todayValue == 0.0)) {
                String diffString = " 000.00";
                diffLabels[row].setText(diffString);
            } else {
                // Example: previous 12.5 and today 14.0 give 1.5, which gets a plus sign. A
                // negative difference gets no prefix here, and an equal pair gets a leading space
                // like the placeholder's.
                double diff = todayValue - previousValue;
                String diffString = NumberUtil.formatPadded(diff, 3);
                if (diff == 0.0) {
                    diffString = " " + diffString;
                } else if (diff > 0.0) {
                    diffString = "+" + diffString;
                }
                diffLabels[row].setText(diffString);
            }
        }
    }

    /**
     * Casts the event's component to JTextField, so the component must be a text field or a
     * ClassCastException is thrown.
     */
    static void selectAllText(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    /**
     * select(0, 0) collapses the selection to the start of the text, with the same JTextField cast
     * requirement as selectAllText.
     */
    static void clearSelection(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }

    // Postpones a running update timer, or starts a new one.
    static void restartUpdateTimer(CaliperDialog dialog) {
        // While a timer thread is alive, only the timestamp moves forward, so repeated calls from
        // one thread do not start a second timer while the first still runs.
        if (dialog.timerThread != null && dialog.timerThread.isAlive()) {
            dialog.lastUpdateTime = System.currentTimeMillis();
            return;
        }
        dialog.timerThread = new Thread(dialog.timerTask, "WMUpdateTimer2");
        // A daemon thread, so a pending timer does not keep the JVM running once other threads
        // end.
        dialog.timerThread.setDaemon(true);
        dialog.timerThread.start();
    }

    static void confirmClear(CaliperDialog dialog) {
        ConfirmDialog confirm = new ConfirmDialog(dialog.mainFrame, "Clear Fields",
                "<html><b>Are you sure you want to erase caliper measurements for this day?</b></html>");
        confirm.setVisible(true);
        // Only a confirm result of 1 clears anything; any other result leaves the fields and
        // labels unchanged.
        if (confirm.result == 1) {
            dialog.ready = false;
            if (!dialog.ready) {
                // All seven fields are emptied and every difference label goes back to the
                // placeholder, and ready ends true.
                dialog.tricepField.setText("");
                dialog.abdominalField.setText("");
                dialog.chestField.setText("");
                dialog.thighField.setText("");
                dialog.suprailiacField.setText("");
                dialog.midaxillaryField.setText("");
                dialog.subscapularField.setText("");
                for (int row = 0; row < dialog.diffLabels.length; row++) {
                    dialog.diffLabels[row].setText(" 000.00");
                }
                dialog.ready = true;
            }
        }
    }

    /**
     * Only hides the dialog without disposing it, so its fields can still be read through
     * getMeasurements afterwards.
     */
    static void closeDialog(CaliperDialog dialog) {
        dialog.setVisible(false);
    }
} // CaliperDialog.java
