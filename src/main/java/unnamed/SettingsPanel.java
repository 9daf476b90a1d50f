package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Splits Calculator.
 * From a distance and the time to cover it, lists the time of every whole unit of distance (mile
 * or kilometre, whichever the distance is in) at an even pace, and the elapsed time at each.
 */
public final class SettingsPanel extends JDialog {
  JTextField distanceField;
  JTextField timeField;
  JTextField paceField;
  JTable table;
  SplitTableModel model;

  private JPanel mainPanel;
  private JPanel descriptionPanel;
  private JLabel descriptionLabel;
  private JPanel inputPanel;
  private JLabel distanceLabel;
  private JLabel timeLabel;
  private JLabel paceLabel;
  private JScrollPane tableScrollPane;
  private JPanel buttonPanel;
  private JButton calculateButton;

  MainWindow2 parentFrame = null;

  /**
   * Builds the calculator dialog. The parent must be non-null, because its frameRef, colorTheme
   * and bounds are read here.
   */
  public SettingsPanel(MainWindow2 parent) {
    // Non-modal, so the parent window stays usable while the calculator is open.
    super(parent.frameRef, false);
    this.parentFrame = parent;

    mainPanel = new JPanel();
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel();
    inputPanel = new JPanel();
    distanceLabel = new JLabel();
    distanceField = new JTextField();
    timeLabel = new JLabel();
    timeField = new JTextField();
    paceLabel = new JLabel();
    paceField = new JTextField();
    buttonPanel = new JPanel();
    calculateButton = new JButton();

    // Closing disposes the dialog, so the inputs and splits do not survive; each opening needs a
    // new instance.
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.setTitle("Splits Calculator");
    this.setBackground(new Color(143, 186, 228));

    mainPanel.setBackground(new Color(143, 186, 228));
    mainPanel.setFont(new Font("Lucida Grande", 0, 11));
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    descriptionPanel.setBackground(new Color(143, 186, 228));
    // Equal preferred, minimum and maximum sizes stop the vertical BoxLayout from stretching this
    // panel.
    descriptionPanel.setPreferredSize(new Dimension(400, 45));
    descriptionPanel.setMinimumSize(new Dimension(400, 45));
    descriptionPanel.setMaximumSize(new Dimension(400, 45));
    descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
    descriptionLabel.setText("<html><body>This tool lists the split times for an even pace.&nbsp; Enter a distance and<br>the time (H:M:S) to cover it, and select <b>Calculate</b>.</body></html>");
    descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
    descriptionPanel.add(descriptionLabel);
    mainPanel.add(descriptionPanel);

    inputPanel.setBackground(new Color(143, 186, 228));
    inputPanel.setBorder(BorderFactory.createTitledBorder(null, "Enter Distance and Time:", TitledBorder.DEFAULT_JUSTIFICATION, 0, new Font("Lucida Grande", Font.BOLD, 11)));
    inputPanel.setPreferredSize(new Dimension(400, 55));
    inputPanel.setMinimumSize(new Dimension(400, 55));
    inputPanel.setMaximumSize(new Dimension(400, 55));
    inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

    distanceLabel.setFont(new Font("Lucida Grande", 0, 11));
    distanceLabel.setText("Distance:");
    inputPanel.add(distanceLabel);

    distanceField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    distanceField.setFont(new Font("Lucida Grande", 0, 11));
    distanceField.setPreferredSize(new Dimension(55, 21));
    // 0 to 9999.99, at most 4 whole digits and 2 decimals
    distanceField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.99, 4, 2));
    distanceField.addFocusListener(new SettingsFocusHandler1(this));
    distanceField.addActionListener(new SettingsActionHandler1(this));
    inputPanel.add(distanceField);

    timeLabel.setFont(new Font("Lucida Grande", 0, 11));
    timeLabel.setText("Time (H:M:S):");
    timeLabel.setToolTipText("Time in format hours:minutes:seconds");
    inputPanel.add(timeLabel);

    // This field has no numeric document or verifier, so any text reaches normalizeTime in
    // applySettings.
    timeField.setFont(new Font("Lucida Grande", 0, 11));
    timeField.setPreferredSize(new Dimension(65, 21));
    timeField.addFocusListener(new SettingsFocusHandler2(this));
    timeField.addActionListener(new SettingsActionHandler2(this));
    inputPanel.add(timeField);

    paceLabel.setFont(new Font("Lucida Grande", 0, 11));
    paceLabel.setText("Pace:");
    inputPanel.add(paceLabel);

    // The pace per unit is output only.
    paceField.setEditable(false);
    paceField.setFont(new Font("Lucida Grande", 0, 11));
    paceField.setPreferredSize(new Dimension(65, 21));
    inputPanel.add(paceField);

    mainPanel.add(inputPanel);

    model = new SplitTableModel();
    table = new JTable(model);
    table.setFont(new Font("Lucida Grande", 0, 11));
    table.getTableHeader().setFont(new Font("Lucida Grande", Font.BOLD, 11));
    table.getTableHeader().setReorderingAllowed(false);
    tableScrollPane = new JScrollPane(table);
    tableScrollPane.setPreferredSize(new Dimension(400, 170));
    tableScrollPane.setMinimumSize(new Dimension(400, 170));
    tableScrollPane.setMaximumSize(new Dimension(400, 170));
    mainPanel.add(tableScrollPane);

    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setPreferredSize(new Dimension(400, 40));
    buttonPanel.setMinimumSize(new Dimension(400, 40));
    buttonPanel.setMaximumSize(new Dimension(400, 40));
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

    calculateButton.setText("Calculate");
    calculateButton.setPreferredSize(new Dimension(105, 29));
    calculateButton.addActionListener(new SettingsActionHandler3(this));
    buttonPanel.add(calculateButton);

    mainPanel.add(buttonPanel);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    this.pack();

    // Apply the colors from the parent's color theme
    Color background = this.parentFrame.colorTheme.background;
    this.setBackground(background);
    mainPanel.setBackground(background);
    descriptionPanel.setBackground(background);
    descriptionLabel.setBackground(background);
    inputPanel.setBackground(background);
    paceField.setBackground(background);
    tableScrollPane.getViewport().setBackground(background);
    buttonPanel.setBackground(background);
    calculateButton.setBackground(this.parentFrame.colorTheme.buttonColor);

    // Center in the parent frame
    Rectangle parentRect = this.parentFrame.getBounds();
    int newWidth = 430;
    int newHeight = 360;
    this.setBounds(parentRect.x + parentRect.width / 2 - newWidth / 2,
        parentRect.y + parentRect.height / 2 - newHeight / 2, newWidth, newHeight);
  }

  /**
   * Fills the table with one row per whole unit of the distance and a last row for any part
   * unit, each with the distance and the time at that split. For example 3.5 in 00:28:00 gives a
   * pace of 00:08:00 and splits 1 at 00:08:00, 2 at 00:16:00, 3 at 00:24:00 and 3.5 at 00:28:00.
   */
  final void applySettings() {
    double distance = NumberUtil.parseDoubleOrZero(distanceField.getText());
    // The normalized time is written back to the field only after the check below passes.
    String time = DateTimeUtil.normalizeTime(timeField.getText().trim(), false);
    double seconds = DateTimeUtil.parseTimeSeconds(time, "Time");
    // A zero or negative distance or time shows the message and leaves the table unchanged.
    if (distance <= 0.0 || seconds <= 0.0) {
      new ConfirmationDialog(this.parentFrame, "Message", false,
          "<html><b>Cannot perform calculation -- must enter a non-zero Distance and Time (H:M:S).</b></html>")
          .setVisible(true);
      return;
    }
    timeField.setText(time);
    // Seconds per unit of distance. For example, 1680 s / 3.5 = 480 s, which is 00:08:00.
    double pace = seconds / distance;
    // Only the displayed pace is rounded to whole seconds; the splits use the unrounded pace.
    paceField.setText(DateTimeUtil.formatSeconds((int) Math.round(pace), false));
    Vector splits = new Vector();
    double covered = 0.0;
    while (covered < distance) {
      // Each step covers at most one unit, and the last step takes the remainder. For example, 3.5
      // gives 1, 1, 1 and 0.5.
      double length = Math.min(1.0, distance - covered);
      // Parts below a hundredth of a unit are rounding left-overs, not a split.
      if (length < 0.005) {
        break;
      }
      covered += length;
      // Each split time is computed from the total distance covered, not by summing rounded paces,
      // so rounding errors do not accumulate.
      splits.add(new String[] {NumberUtil.formatDecimals(covered, 2),
          DateTimeUtil.formatSeconds((int) Math.round(pace * covered), false)});
    }
    model.setData((String[][]) splits.toArray(new String[splits.size()][]), 2);
  }

  /**
   * Selects the whole text so that typing replaces it. The source must be a JTextField.
   */
  static void selectFieldText(FocusEvent e) {
    ((JTextField) e.getComponent()).selectAll();
  }

  /**
   * Clears the selection and puts the caret at the start. The source must be a JTextField.
   */
  static void deselectFieldText(FocusEvent e) {
    ((JTextField) e.getComponent()).select(0, 0);
  }
}
