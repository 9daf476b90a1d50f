/*
 * Builds a non-modal Swing dialog in which the user enters any two of distance, total time and
 * pace, and which then fills in the third value and the speed. The constructor creates nested
 * panels of fixed size, gives each editable field a numeric document, a range verifier and a focus
 * handler, and hands this dialog to the listeners of the Calculate and Clear buttons. calculate
 * reads every field, turns time and pace into seconds, solves for the missing value and writes all
 * four results back in formatted form. clearFields empties every field. Colors come from the
 * parent window's theme, and the dialog is centered on that window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Distance, Time, Pace, Speed Calculator.
 * Fills in the missing one of distance, time and pace from the other two
 * and derives the speed.
 */

public final class CalculatorDialog2 extends JDialog {
  /**
   * Package-private, so other classes in the package can read or set them directly. Time and pace
   * each take three fields (hours, minutes and seconds), which calculate adds up into one count of
   * seconds.
   */
  JTextField distanceField;
  JTextField paceHoursField;
  JTextField paceMinutesField;
  JTextField paceSecondsField;
  JTextField speedField;
  JTextField timeHoursField;
  JTextField timeMinutesField;
  JTextField timeSecondsField;
  
  /**
   * These are used only for layout: the constructor creates, sizes and colors each of them, and
   * neither calculate nor clearFields touches them afterwards.
   */
  private JButton calculateButton;
  private JButton clearButton;
  private JPanel mainPanel;
  private JPanel inputPanel;
  private JPanel buttonSpacer;
  private JLabel descriptionLabel;
  private JPanel descriptionPanel;
  private JLabel timeColon1Label;
  private JLabel timeColon2Label;
  private JLabel distanceLabel;
  private JLabel timeLabel;
  private JLabel paceLabel;
  private JLabel speedLabel;
  private JLabel paceColon1Label;
  private JLabel paceColon2Label;
  private JPanel timePanel;
  private JPanel distanceFieldPanel;
  private JPanel speedPanel;
  private JPanel pacePanel;
  private JPanel bottomPanel;
  private JPanel distanceLabelPanel;
  private JPanel timeLabelPanel;
  private JPanel paceLabelPanel;
  private JPanel speedLabelPanel;
  private JPanel buttonPanel;
  private JPanel timeFieldsPanel;
  private JPanel paceFieldsPanel;

  /**
   * The owner window supplies the frame this dialog belongs to, the theme colors, the bounds used
   * for centering, and the owner of the error message that calculate shows.
   */
  MainWindow2 parentFrame = null;
  private NumberUtil converter = null;
  
  // Constructor
  public CalculatorDialog2(MainWindow2 parent) {
    // The false argument makes the dialog non-modal, so the parent window stays usable while it is
    // open. parent.frameRef is read before anything else runs, so a null parent fails here with a
    // NullPointerException.
    super(parent.frameRef, false);
    this.parentFrame = parent;
    converter = new NumberUtil();
    
    // Build the GUI
    mainPanel = new JPanel();
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel();
    inputPanel = new JPanel();
    distanceFieldPanel = new JPanel();
    distanceLabelPanel = new JPanel();
    distanceLabel = new JLabel();
    distanceField = new JTextField();
    timePanel = new JPanel();
    timeLabelPanel = new JPanel();
    timeLabel = new JLabel();
    timeFieldsPanel = new JPanel();
    timeSecondsField = new JTextField();
    timeColon1Label = new JLabel();
    timeMinutesField = new JTextField();
    timeColon2Label = new JLabel();
    timeHoursField = new JTextField();
    pacePanel = new JPanel();
    paceLabelPanel = new JPanel();
    paceLabel = new JLabel();
    paceFieldsPanel = new JPanel();
    paceHoursField = new JTextField();
    paceColon1Label = new JLabel();
    paceMinutesField = new JTextField();
    paceColon2Label = new JLabel();
    paceSecondsField = new JTextField();
    speedPanel = new JPanel();
    speedLabelPanel = new JPanel();
    speedLabel = new JLabel();
    speedField = new JTextField();
    bottomPanel = new JPanel();
    buttonPanel = new JPanel();
    calculateButton = new JButton();
    buttonSpacer = new JPanel();
    clearButton = new JButton();

    // Closing the window disposes it, releasing its native resources, rather than only hiding it.
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.setTitle("Distance, Time, Pace, Speed Calculator");
    // This hard-coded color, and every matching one below, is only a starting value; after pack
    // the constructor replaces most of them with the parent theme's background.
    this.setBackground(new Color(143, 186, 228));

    mainPanel.setBackground(new Color(143, 186, 228));
    mainPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    // Preferred, minimum and maximum sizes are all set to the same value, so BoxLayout neither
    // stretches nor shrinks the panel. The panels and fields below repeat this pattern.
    mainPanel.setPreferredSize(new Dimension(350, 125));
    mainPanel.setMinimumSize(new Dimension(350, 125));
    mainPanel.setMaximumSize(new Dimension(350, 125));
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    descriptionPanel.setBackground(new Color(143, 186, 228));
    descriptionPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    descriptionPanel.setPreferredSize(new Dimension(350, 40));
    descriptionPanel.setMinimumSize(new Dimension(350, 40));
    descriptionPanel.setMaximumSize(new Dimension(350, 40));
    descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    descriptionLabel.setBackground(new Color(143, 186, 228));
    descriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    // The HTML markup gives the label a forced line break and a bold button name; plain JLabel
    // text would show the tags literally.
    descriptionLabel.setText("<html><body>This tool calculates distance, time, pace and speed.&nbsp; Enter two<br>  values and select <b>Calculate</b> to determine the other fields.</body></html> ");
    descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
    descriptionLabel.setPreferredSize(new Dimension(350, 40));
    descriptionLabel.setMinimumSize(new Dimension(350, 40));
    descriptionLabel.setMaximumSize(new Dimension(350, 40));

    descriptionPanel.add(descriptionLabel, null);
    mainPanel.add(descriptionPanel, null);

    inputPanel.setBackground(new Color(143, 186, 228));
    // The titled border carries the instruction for the input row. Its insets, together with the
    // caption, come out of the panel's fixed 70-pixel height.
    inputPanel.setBorder(BorderFactory.createTitledBorder(null, "Enter Distance, Time or Pace (Any Two):", TitledBorder.DEFAULT_JUSTIFICATION, 0, new Font("Lucida Grande", Font.BOLD, 11)));

    inputPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    inputPanel.setPreferredSize(new Dimension(350, 70));
    inputPanel.setMinimumSize(new Dimension(350, 70));
    inputPanel.setMaximumSize(new Dimension(350, 70));
    // The four columns (distance, time, pace, speed) are 60, 95, 95 and 60 pixels wide, 310 in
    // all, plus five 5-pixel gaps, which makes 335. If that sum grows past the fixed 350-pixel
    // width, FlowLayout wraps a column onto a second row, which the 70-pixel height would cut off.
    inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

    distanceFieldPanel.setBackground(new Color(143, 186, 228));
    distanceFieldPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    distanceFieldPanel.setPreferredSize(new Dimension(60, 40));
    distanceFieldPanel.setMinimumSize(new Dimension(60, 40));
    distanceFieldPanel.setMaximumSize(new Dimension(60, 40));
    distanceFieldPanel.setLayout(new BoxLayout(distanceFieldPanel, BoxLayout.Y_AXIS));

    distanceLabelPanel.setBackground(new Color(143, 186, 228));
    distanceLabelPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    distanceLabelPanel.setPreferredSize(new Dimension(53, 16));
    distanceLabelPanel.setMinimumSize(new Dimension(53, 16));
    distanceLabelPanel.setMaximumSize(new Dimension(53, 16));
    distanceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    distanceLabel.setBackground(new Color(143, 186, 228));
    distanceLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    distanceLabel.setText("Distance:");
    distanceLabel.setPreferredSize(new Dimension(75, 16));
    distanceLabel.setMinimumSize(new Dimension(75, 16));
    distanceLabel.setMaximumSize(new Dimension(75, 16));

    distanceLabelPanel.add(distanceLabel, null);
    distanceFieldPanel.add(distanceLabelPanel, null);

    distanceField.setColumns(6);

    // Distance is the only input that gets true as the second document argument and a length of 8;
    // all six time and pace parts get false and 2.
    NumericInputDocument distanceDocument = new NumericInputDocument("NUMBER", true, true, 
                                                                     8);
    distanceField.setDocument(distanceDocument);
    distanceField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    distanceField.setPreferredSize(new Dimension(68, 21));
    distanceField.setMinimumSize(new Dimension(55, 21));
    distanceField.setMaximumSize(new Dimension(55, 21));

    // Swing asks the InputVerifier before focus leaves the field, and keeps focus in the field
    // while the verifier returns false. A distance of 0, if the verifier lets it through, counts
    // as missing in calculate.
    DecimalRangeVerifier distanceVerifier = new DecimalRangeVerifier(0.00, 999999.00, 6, 2);
    distanceField.setInputVerifier(distanceVerifier);
    // Selecting the whole text on focus makes typing replace the old value; on focus loss the
    // selection is cleared with select(0, 0). Each editable field gets its own handler object.
    distanceField.addFocusListener(new DistanceFocusHandler(this));
    distanceFieldPanel.add(distanceField, null);
    inputPanel.add(distanceFieldPanel, null);

    timePanel.setBackground(new Color(143, 186, 228));
    timePanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timePanel.setPreferredSize(new Dimension(95, 40));
    timePanel.setMinimumSize(new Dimension(95, 40));
    timePanel.setMaximumSize(new Dimension(95, 40));
    timePanel.setLayout(new BoxLayout(timePanel, BoxLayout.Y_AXIS));

    timeLabelPanel.setBackground(new Color(143, 186, 228));
    timeLabelPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeLabelPanel.setPreferredSize(new Dimension(80, 16));
    timeLabelPanel.setMinimumSize(new Dimension(80, 16));
    timeLabelPanel.setMaximumSize(new Dimension(80, 16));
    timeLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    timeLabel.setBackground(new Color(143, 186, 228));
    timeLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeLabel.setText("Time (H:M:S):");
    timeLabel.setToolTipText("Time in format hours:minutes:seconds");
    timeLabel.setPreferredSize(new Dimension(75, 16));
    timeLabel.setMinimumSize(new Dimension(75, 16));
    timeLabel.setMaximumSize(new Dimension(75, 16));

    timeLabelPanel.add(timeLabel, null);
    timePanel.add(timeLabelPanel, null);

    timeFieldsPanel.setBackground(new Color(143, 186, 228));
    timeFieldsPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeFieldsPanel.setPreferredSize(new Dimension(95, 21));
    timeFieldsPanel.setMinimumSize(new Dimension(95, 21));
    timeFieldsPanel.setMaximumSize(new Dimension(95, 21));
    // With zero gaps, FlowLayout packs the parts edge to edge: three 29-pixel fields and two
    // 3-pixel colons take 93 of the row's 95 pixels.
    timeFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    NumericInputDocument timeHoursDocument = new NumericInputDocument("NUMBER", false, true, 2);
    timeHoursField.setDocument(timeHoursDocument);
    timeHoursField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeHoursField.setPreferredSize(new Dimension(29, 21));
    timeHoursField.setMinimumSize(new Dimension(29, 21));
    timeHoursField.setMaximumSize(new Dimension(29, 21));
    
    // Hours get the bounds 0 and 99, while minutes and seconds below get 0 and 59. calculate still
    // multiplies whatever each field parses to, so 1:02:05 becomes 3725 seconds.
    IntegerRangeVerifier hoursVerifier = new IntegerRangeVerifier(0, 99, 2, true);    
    timeHoursField.setInputVerifier(hoursVerifier);
    timeHoursField.addFocusListener(new TimeHoursFocusHandler(this));
    timeFieldsPanel.add(timeHoursField, null);

    timeColon1Label.setBackground(new Color(143, 186, 228));
    timeColon1Label.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeColon1Label.setHorizontalAlignment(SwingConstants.CENTER);
    timeColon1Label.setText(":");
    timeColon1Label.setPreferredSize(new Dimension(3, 21));
    timeColon1Label.setMinimumSize(new Dimension(3, 21));
    timeColon1Label.setMaximumSize(new Dimension(3, 21));

    timeFieldsPanel.add(timeColon1Label, null);

    NumericInputDocument timeMinutesDocument = new NumericInputDocument("NUMBER", false, true, 2);
    timeMinutesField.setDocument(timeMinutesDocument);
    timeMinutesField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeMinutesField.setPreferredSize(new Dimension(29, 21));
    timeMinutesField.setMinimumSize(new Dimension(29, 21));
    timeMinutesField.setMaximumSize(new Dimension(29, 21));
    
    // Minutes are bounded at 59 so that the three parts read as a clock value; a 75-minute entry
    // is typed as 01:15:00.
    IntegerRangeVerifier minutesVerifier = new IntegerRangeVerifier(0, 59, 2, true);
    timeMinutesField.setInputVerifier(minutesVerifier);
    timeMinutesField.addFocusListener(new TimeMinutesFocusHandler(this));
    timeFieldsPanel.add(timeMinutesField, null);

    timeColon2Label.setBackground(new Color(143, 186, 228));
    timeColon2Label.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeColon2Label.setHorizontalAlignment(SwingConstants.CENTER);
    timeColon2Label.setText(":");
    timeColon2Label.setPreferredSize(new Dimension(3, 21));
    timeColon2Label.setMinimumSize(new Dimension(3, 21));
    timeColon2Label.setMaximumSize(new Dimension(3, 21));

    timeFieldsPanel.add(timeColon2Label, null);

    NumericInputDocument timeSecondsDocument = new NumericInputDocument("NUMBER", false, true, 2);
    timeSecondsField.setDocument(timeSecondsDocument);
    timeSecondsField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    timeSecondsField.setPreferredSize(new Dimension(29, 21));
    timeSecondsField.setMinimumSize(new Dimension(29, 21));
    timeSecondsField.setMaximumSize(new Dimension(29, 21));
   
    IntegerRangeVerifier secondsVerifier = new IntegerRangeVerifier(0, 59, 2, true);
    timeSecondsField.setInputVerifier(secondsVerifier);
    timeSecondsField.addFocusListener(new TimeSecondsFocusHandler(this));
    timeFieldsPanel.add(timeSecondsField, null);

    timePanel.add(timeFieldsPanel, null);
    inputPanel.add(timePanel, null);

    pacePanel.setBackground(new Color(143, 186, 228));
    pacePanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    pacePanel.setPreferredSize(new Dimension(95, 40));
    pacePanel.setMinimumSize(new Dimension(95, 40));
    pacePanel.setMaximumSize(new Dimension(95, 40));
    pacePanel.setLayout(new BoxLayout(pacePanel, BoxLayout.Y_AXIS));

    paceLabelPanel.setBackground(new Color(143, 186, 228));
    paceLabelPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceLabelPanel.setPreferredSize(new Dimension(80, 16));
    paceLabelPanel.setMinimumSize(new Dimension(80, 16));
    paceLabelPanel.setMaximumSize(new Dimension(80, 16));
    paceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    paceLabel.setBackground(new Color(143, 186, 228));
    paceLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceLabel.setText("Pace (H:M:S):");
    paceLabel.setPreferredSize(new Dimension(75, 16));
    paceLabel.setMinimumSize(new Dimension(75, 16));
    paceLabel.setMaximumSize(new Dimension(75, 16));

    paceLabelPanel.add(paceLabel, null);
    pacePanel.add(paceLabelPanel, null);

    paceFieldsPanel.setBackground(new Color(143, 186, 228));
    paceFieldsPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceFieldsPanel.setPreferredSize(new Dimension(95, 21));
    paceFieldsPanel.setMinimumSize(new Dimension(95, 21));
    paceFieldsPanel.setMaximumSize(new Dimension(95, 21));
    // Uses the same 93-of-95-pixel edge-to-edge arrangement as the time row.
    paceFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    NumericInputDocument paceHoursDocument = new NumericInputDocument("NUMBER", false, true, 2);
    paceHoursField.setDocument(paceHoursDocument);
    paceHoursField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceHoursField.setPreferredSize(new Dimension(29, 21));
    paceHoursField.setMinimumSize(new Dimension(29, 21));
    paceHoursField.setMaximumSize(new Dimension(29, 21));
    
    // The pace parts use the same bounds as the time parts. calculate reads them as seconds per
    // unit of distance.
    IntegerRangeVerifier paceHoursVerifier = new IntegerRangeVerifier(0, 99, 2, true);
    paceHoursField.setInputVerifier(paceHoursVerifier);
    paceHoursField.addFocusListener(new PaceHoursFocusHandler(this));
    paceFieldsPanel.add(paceHoursField, null);

    paceColon1Label.setBackground(new Color(143, 186, 228));
    paceColon1Label.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceColon1Label.setHorizontalAlignment(SwingConstants.CENTER);
    paceColon1Label.setText(":");
    paceColon1Label.setPreferredSize(new Dimension(3, 21));
    paceColon1Label.setMinimumSize(new Dimension(3, 21));
    paceColon1Label.setMaximumSize(new Dimension(3, 21));

    paceFieldsPanel.add(paceColon1Label, null);

    NumericInputDocument paceMinutesDocument = new NumericInputDocument("NUMBER", false, true, 2);
    paceMinutesField.setDocument(paceMinutesDocument);
    paceMinutesField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceMinutesField.setPreferredSize(new Dimension(29, 21));
    paceMinutesField.setMinimumSize(new Dimension(29, 21));
    paceMinutesField.setMaximumSize(new Dimension(29, 21));
   
    IntegerRangeVerifier paceMinutesVerifier = new IntegerRangeVerifier(0, 59, 2, true);
    paceMinutesField.setInputVerifier(paceMinutesVerifier);
    paceMinutesField.addFocusListener(new PaceMinutesFocusHandler(this));
    paceFieldsPanel.add(paceMinutesField, null);

    paceColon2Label.setBackground(new Color(143, 186, 228));
    paceColon2Label.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceColon2Label.setHorizontalAlignment(SwingConstants.CENTER);
    paceColon2Label.setText(":");
    paceColon2Label.setPreferredSize(new Dimension(3, 21));
    paceColon2Label.setMinimumSize(new Dimension(3, 21));
    paceColon2Label.setMaximumSize(new Dimension(3, 21));

    paceFieldsPanel.add(paceColon2Label, null);

    NumericInputDocument paceSecondsDocument = new NumericInputDocument("NUMBER", false, true, 2);

    paceSecondsField.setDocument(paceSecondsDocument);
    paceSecondsField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    paceSecondsField.setPreferredSize(new Dimension(29, 21));
    paceSecondsField.setMinimumSize(new Dimension(29, 21));
    paceSecondsField.setMaximumSize(new Dimension(29, 21));

    IntegerRangeVerifier paceSecondsVerifier = new IntegerRangeVerifier(0, 59, 2, true);
    paceSecondsField.setInputVerifier(paceSecondsVerifier);
    paceSecondsField.addFocusListener(new PaceSecondsFocusHandler(this));
    paceFieldsPanel.add(paceSecondsField, null);

    pacePanel.add(paceFieldsPanel, null);
    inputPanel.add(pacePanel, null);

    speedPanel.setBackground(new Color(143, 186, 228));
    speedPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    speedPanel.setPreferredSize(new Dimension(60, 40));
    speedPanel.setMinimumSize(new Dimension(60, 40));
    speedPanel.setMaximumSize(new Dimension(60, 40));
    speedPanel.setLayout(new BoxLayout(speedPanel, BoxLayout.Y_AXIS));

    speedLabelPanel.setBackground(new Color(143, 186, 228));
    speedLabelPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    speedLabelPanel.setPreferredSize(new Dimension(53, 16));
    speedLabelPanel.setMinimumSize(new Dimension(53, 16));
    speedLabelPanel.setMaximumSize(new Dimension(53, 16));
    speedLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    speedLabel.setBackground(new Color(143, 186, 228));
    speedLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    speedLabel.setText("Speed:");
    speedLabel.setPreferredSize(new Dimension(75, 16));
    speedLabel.setMinimumSize(new Dimension(75, 16));
    speedLabel.setMaximumSize(new Dimension(75, 16));

    speedLabelPanel.add(speedLabel, null);
    speedPanel.add(speedLabelPanel, null);

    // Speed is output only: the field cannot be edited and takes the panel background. calculate
    // never reads it, so an old speed never feeds into the next calculation.
    speedField.setBackground(new Color(143, 186, 228));
    speedField.setEditable(false);
    speedField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    speedField.setPreferredSize(new Dimension(55, 21));
    speedField.setMinimumSize(new Dimension(55, 21));
    speedField.setMaximumSize(new Dimension(55, 21));

    speedPanel.add(speedField, null);
    inputPanel.add(speedPanel, null);

    mainPanel.add(inputPanel, null);

    bottomPanel.setBackground(new Color(143, 186, 228));
    bottomPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    bottomPanel.setPreferredSize(new Dimension(350, 40));
    bottomPanel.setMinimumSize(new Dimension(350, 40));

    buttonPanel.setBackground(new Color(143, 186, 228));
    // LINE_AXIS places Calculate, the spacer and Clear side by side. The spacer's maximum size of
    // 10 by 10 is what keeps the two buttons apart.
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));

    calculateButton.setBackground(new Color(143, 186, 228));
    calculateButton.setText("Calculate");
    calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
    calculateButton.setPreferredSize(new Dimension(105, 29));
    calculateButton.setMinimumSize(new Dimension(105, 29));
    calculateButton.setMaximumSize(new Dimension(105, 29));

    // Each button's listener is built with a reference to this dialog, which is how a click
    // reaches the dialog's fields and methods.
    ActionListener calculateBtnListener = (new OneMinuteActionListener(this));
    calculateButton.addActionListener(calculateBtnListener);
    buttonPanel.add(calculateButton, null);

    buttonSpacer.setBackground(new Color(143, 186, 228));
    buttonSpacer.setFont(new java.awt.Font("Lucida Grande", 0, 11));
    buttonSpacer.setMaximumSize(new Dimension(10, 10));

    buttonPanel.add(buttonSpacer, null);

    clearButton.setBackground(new Color(143, 186, 228));
    clearButton.setText("Clear");
    clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
    clearButton.setPreferredSize(new Dimension(80, 29));
    clearButton.setMinimumSize(new Dimension(80, 29));
    clearButton.setMaximumSize(new Dimension(80, 29));

    ActionListener clearBtnListener = (new TwoMinuteActionListener(this));
    clearButton.addActionListener(clearBtnListener);
    buttonPanel.add(clearButton, null);

    bottomPanel.add(buttonPanel, null);

    mainPanel.add(bottomPanel, null);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    // pack computes a size from the preferred sizes set above, but the setBounds call at the end
    // of the constructor replaces it with a fixed 387 by 209.
    this.pack();

    // Apply the colors from the parent's color theme
    this.setBackground(this.parentFrame.colorTheme.background);
    // Only backgrounds change here; fonts, sizes and foregrounds stay as set above. The two
    // buttons are not in this list and keep the color set on them earlier.
    mainPanel.setBackground(this.parentFrame.colorTheme.background);
    descriptionPanel.setBackground(this.parentFrame.colorTheme.background);
    descriptionLabel.setBackground(this.parentFrame.colorTheme.background);
    inputPanel.setBackground(this.parentFrame.colorTheme.background);
    distanceFieldPanel.setBackground(this.parentFrame.colorTheme.background);
    distanceLabelPanel.setBackground(this.parentFrame.colorTheme.background);
    distanceLabel.setBackground(this.parentFrame.colorTheme.background);
    timePanel.setBackground(this.parentFrame.colorTheme.background);
    timeLabelPanel.setBackground(this.parentFrame.colorTheme.background);
    timeLabel.setBackground(this.parentFrame.colorTheme.background);
    timeFieldsPanel.setBackground(this.parentFrame.colorTheme.background);
    timeColon1Label.setBackground(this.parentFrame.colorTheme.background);
    timeColon2Label.setBackground(this.parentFrame.colorTheme.background);
    pacePanel.setBackground(this.parentFrame.colorTheme.background);
    paceLabelPanel.setBackground(this.parentFrame.colorTheme.background);
    paceLabel.setBackground(this.parentFrame.colorTheme.background);
    paceFieldsPanel.setBackground(this.parentFrame.colorTheme.background);
    paceColon1Label.setBackground(this.parentFrame.colorTheme.background);
    paceColon2Label.setBackground(this.parentFrame.colorTheme.background);
    speedPanel.setBackground(this.parentFrame.colorTheme.background);
    speedLabelPanel.setBackground(this.parentFrame.colorTheme.background);
    speedLabel.setBackground(this.parentFrame.colorTheme.background);
    speedField.setBackground(this.parentFrame.colorTheme.background);
    bottomPanel.setBackground(this.parentFrame.colorTheme.background);
    buttonPanel.setBackground(this.parentFrame.colorTheme.background);
    buttonSpacer.setBackground(this.parentFrame.colorTheme.background);

    // Center in the parent frame
    Rectangle parentRect = this.parentFrame.getBounds();
    int newWidth = 387;
    int newHeight = 209;
    // Adds half the parent's size and subtracts half the dialog's. For a parent at x=100 with
    // width 800: newX = 100 + 400 - 193 = 307, because 387 / 2 truncates to 193.
    int newX = parentRect.x + (parentRect.width / 2) - (newWidth / 2);
    int newY = parentRect.y + (parentRect.height / 2) - (newHeight / 2);
    this.setBounds(newX, newY, newWidth, newHeight);
  }

  // Fills in whichever of distance, time and pace is missing and derives the speed
  void calculate() {
    // Counts how many of the three inputs are missing; a field that parses to zero counts the same
    // as one left blank.
    int zeroCount = 0;
    double distance = NumberUtil.parseDoubleOrZero(distanceField.getText());
    // Both values are totals in seconds: 1:02:05 gives 1*3600 + 2*60 + 5 = 3725. The hours product
    // is computed as an int; at 99 hours it is 356400, well within int range.
    double time = (double) (NumberUtil.parseIntOrZero(timeHoursField.getText()) * 3600)
        + NumberUtil.parseIntOrZero(timeMinutesField.getText()) * 60 + NumberUtil.parseIntOrZero(timeSecondsField.getText());
    double pace = (double) (NumberUtil.parseIntOrZero(paceHoursField.getText()) * 3600)
        + NumberUtil.parseIntOrZero(paceMinutesField.getText()) * 60 + NumberUtil.parseIntOrZero(paceSecondsField.getText());
    if (distance == 0.0) {
      zeroCount++;
    }
    if (time == 0.0) {
      zeroCount++;
    }
    if (pace == 0.0) {
      zeroCount++;
    }
    // Two or more missing values leave too little to solve, so a message is shown and every field
    // keeps what was typed. When zeroCount is 0, all three values were given, and the final else
    // branch recomputes pace from time and distance, overwriting the pace that was entered.
    if (zeroCount > 1) {
      new ConfirmationDialog(this.parentFrame, "Message", false,
          "<html><b>Cannot perform calculation -- must enter two non-zero values for Distance, Time, and Pace fields.</b></html>")
          .show();
      return;
    }
    // With at most one zero, every division below has a non-zero divisor, because each branch uses
    // only the two inputs that are non-zero. Example: time 3000 s with pace 300 s per unit gives
    // distance 3000 / 300 = 10.
    if (distance == 0.0) {
      distance = time / pace;
    } else if (time == 0.0) {
      // Example: pace 300 s per unit over distance 10 gives time 3000 s, or 00:50:00.
      time = pace * distance;
    } else {
      // Example: time 1000 s over distance 3 gives pace 333.33... s per unit.
      pace = time / distance;
    }
    // Time is in seconds, so this gives distance per hour
    double speed = 3600.0 / time * distance;
    // Speed is computed on the line above from a time that cannot be zero here. For time 1000 s
    // and distance 3 it is 3600 / 1000 * 3 = 10.8, shown as 10.80. Distance is rewritten even when
    // the user typed it, so the entry comes back reformatted to 2 decimals.
    distanceField.setText(NumberUtil.formatDecimals(distance, 2));

    // Splits the seconds into whole hours, minutes and seconds by truncating, not rounding. For
    // 3725 s: 1 h, remainder 125, 2 min, 5 s. Any fractional second is dropped.
    int timeHours = (int) (time / 3600.0);
    double timeRemainder = time - timeHours * 3600.0;
    int timeMinutes = (int) (timeRemainder / 60.0);
    int timeSeconds = (int) (timeRemainder - timeMinutes * 60.0);
    // The two-digit fields cannot show times of 100 hours or more in full, because zeroPad's 2
    // is a width here, not a limit.
    timeHoursField.setText(NumberUtil.zeroPad(timeHours, 2));
    timeMinutesField.setText(NumberUtil.zeroPad(timeMinutes, 2));
    timeSecondsField.setText(NumberUtil.zeroPad(timeSeconds, 2));

    // Uses the same truncating split as for time. Pace 333.33 s gives 0 h, remainder 333.33, 5
    // min, then (int) 33.33 = 33 s, shown as 00:05:33. Because of this, the displayed pace times
    // the distance (999 s) can fall short of the displayed time (1000 s).
    int paceHours = (int) (pace / 3600.0);
    double paceRemainder = pace - paceHours * 3600.0;
    int paceMinutes = (int) (paceRemainder / 60.0);
    int paceSeconds = (int) (paceRemainder - paceMinutes * 60.0);
    paceHoursField.setText(NumberUtil.zeroPad(paceHours, 2));
    paceMinutesField.setText(NumberUtil.zeroPad(paceMinutes, 2));
    paceSecondsField.setText(NumberUtil.zeroPad(paceSeconds, 2));

    // Speed is written on every successful calculation, after all the other fields.
    speedField.setText(NumberUtil.formatDecimals(speed, 2));
  }

  // Selects the whole text of the field that gained focus
  static void fieldFocusGained(FocusEvent e) {
    ((JTextField) e.getComponent()).selectAll();
  }

  // Clears the selection of the field that lost focus
  static void fieldFocusLost(FocusEvent e) {
    ((JTextField) e.getComponent()).select(0, 0);
  }

  // Empties every input and result field
  void clearFields() {
    // Resetting the text is all it takes to start over: calculate keeps no state between calls and
    // rereads every field each time.
    distanceField.setText("");
    timeHoursField.setText("");
    timeMinutesField.setText("");
    timeSecondsField.setText("");
    paceHoursField.setText("");
    paceMinutesField.setText("");
    paceSecondsField.setText("");
    speedField.setText("");
  }
}
