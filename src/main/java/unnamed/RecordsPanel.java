package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * One-Rep. Max. Weight Calculator.
 * Estimates the heaviest weight that can be lifted once from a weight lifted for several
 * repetitions, by the Epley formula (weight x (1 + reps / 30)) and the Brzycki formula
 * (weight x 36 / (37 - reps)), and lists each calculation in a table.
 */
public final class RecordsPanel extends JDialog {
  JTextField weightField;
  JTextField repsField;
  JTextField maxField;
  JTable table;
  RecordTableModel model;

  private JPanel mainPanel;
  private JPanel descriptionPanel;
  private JLabel descriptionLabel;
  private JPanel inputPanel;
  private JLabel weightLabel;
  private JLabel repsLabel;
  private JLabel maxLabel;
  private JScrollPane tableScrollPane;
  private JPanel buttonPanel;
  private JButton calculateButton;
  private JButton clearButton;
  private JButton closeButton;
  private JPopupMenu tablePopup;
  private JMenuItem deleteRowItem;
  private DeleteRowListener deleteRowListener;

  /**
   * Repetitions above this give no useful estimate (the Brzycki divisor nears zero).
   */
  private final int maxReps = 20;

  MainWindow2 parentFrame = null;

  /**
   * Builds the calculator dialog. The parent must be non-null, because its frameRef, colorTheme
   * and bounds are all read here.
   */
  public RecordsPanel(MainWindow2 parent) {
    // Non-modal, so the parent window stays usable while the calculator is open.
    super(parent.frameRef, false);
    this.parentFrame = parent;

    mainPanel = new JPanel();
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel();
    inputPanel = new JPanel();
    weightLabel = new JLabel();
    weightField = new JTextField();
    repsLabel = new JLabel();
    repsField = new JTextField();
    maxLabel = new JLabel();
    maxField = new JTextField();
    buttonPanel = new JPanel();
    calculateButton = new JButton();
    clearButton = new JButton();
    closeButton = new JButton();

    // Closing only hides the dialog, so the same instance keeps its table rows and can be shown
    // again.
    this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    this.setTitle("One-Rep. Max. Weight Calculator");
    // These fixed colors are replaced by the parent's theme colors after pack().
    this.setBackground(new Color(143, 186, 228));

    mainPanel.setBackground(new Color(143, 186, 228));
    mainPanel.setFont(new Font("Lucida Grande", 0, 11));
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    descriptionPanel.setBackground(new Color(143, 186, 228));
    // Equal preferred, minimum and maximum sizes pin this panel at 400x45. A vertical BoxLayout
    // would otherwise stretch it up to its maximum size.
    descriptionPanel.setPreferredSize(new Dimension(400, 45));
    descriptionPanel.setMinimumSize(new Dimension(400, 45));
    descriptionPanel.setMaximumSize(new Dimension(400, 45));
    descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
    descriptionLabel.setText("<html><body>This tool estimates the most weight you can lift for one repetition.<br>Enter a weight and the repetitions lifted, then select <b>Calculate</b>.</body></html>");
    descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
    descriptionPanel.add(descriptionLabel);
    mainPanel.add(descriptionPanel);

    inputPanel.setBackground(new Color(143, 186, 228));
    inputPanel.setBorder(BorderFactory.createTitledBorder(null, "Enter Weight and Repetitions:", TitledBorder.DEFAULT_JUSTIFICATION, 0, new Font("Lucida Grande", Font.BOLD, 11)));
    inputPanel.setPreferredSize(new Dimension(400, 55));
    inputPanel.setMinimumSize(new Dimension(400, 55));
    inputPanel.setMaximumSize(new Dimension(400, 55));
    inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

    weightLabel.setFont(new Font("Lucida Grande", 0, 11));
    weightLabel.setText("Weight:");
    inputPanel.add(weightLabel);

    weightField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    weightField.setFont(new Font("Lucida Grande", 0, 11));
    weightField.setPreferredSize(new Dimension(60, 21));
    // 0 to 9999.99, at most 4 whole digits and 2 decimals
    weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.99, 4, 2));
    weightField.addFocusListener(new RecordsFocusListenerA(this));
    weightField.addActionListener(new RecordsPanelListenerC(this));
    inputPanel.add(weightField);

    repsLabel.setFont(new Font("Lucida Grande", 0, 11));
    repsLabel.setText("Reps:");
    inputPanel.add(repsLabel);

    repsField.setDocument(new NumericInputDocument("NUMBER", false, true, 2));
    repsField.setFont(new Font("Lucida Grande", 0, 11));
    repsField.setPreferredSize(new Dimension(35, 21));
    // Accepts 1 to maxReps. actionB checks the same range again, because a field that never gains
    // focus is never verified.
    repsField.setInputVerifier(new IntegerRangeVerifier(1, maxReps, 2, false));
    repsField.addFocusListener(new RecordsFocusListenerB(this));
    repsField.addActionListener(new RecordsPanelListenerD(this));
    inputPanel.add(repsField);

    maxLabel.setFont(new Font("Lucida Grande", 0, 11));
    maxLabel.setText("One-Rep. Max.:");
    inputPanel.add(maxLabel);

    // The estimate is output only.
    maxField.setEditable(false);
    maxField.setFont(new Font("Lucida Grande", 0, 11));
    maxField.setPreferredSize(new Dimension(65, 21));
    inputPanel.add(maxField);

    mainPanel.add(inputPanel);

    // The column order must match the order of the values actionB appends.
    model = new RecordTableModel(new String[] {"Weight", "Reps", "Epley", "Brzycki", "Average"});
    table = new JTable(model);
    table.setFont(new Font("Lucida Grande", 0, 11));
    table.getTableHeader().setFont(new Font("Lucida Grande", Font.BOLD, 11));
    table.getTableHeader().setReorderingAllowed(false);
    // Only one row can be selected, so the pop-up and the Delete key act on at most one row.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setToolTipText("Right-click a row to delete it.");
    table.addMouseListener(new RecordsMouseListener(this));
    table.addKeyListener(new RecordsKeyListener(this));
    tableScrollPane = new JScrollPane(table);
    tableScrollPane.setPreferredSize(new Dimension(400, 150));
    tableScrollPane.setMinimumSize(new Dimension(400, 150));
    tableScrollPane.setMaximumSize(new Dimension(400, 150));
    mainPanel.add(tableScrollPane);

    deleteRowListener = new DeleteRowListener(this);
    tablePopup = new JPopupMenu();
    deleteRowItem = new JMenuItem("Delete Row");
    deleteRowItem.setFont(new Font("Lucida Grande", 0, 11));
    deleteRowItem.addActionListener(deleteRowListener);
    tablePopup.add(deleteRowItem);

    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setPreferredSize(new Dimension(400, 40));
    buttonPanel.setMinimumSize(new Dimension(400, 40));
    buttonPanel.setMaximumSize(new Dimension(400, 40));
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

    calculateButton.setText("Calculate");
    calculateButton.setPreferredSize(new Dimension(105, 29));
    calculateButton.addActionListener(new RecordsPanelListenerA(this));
    buttonPanel.add(calculateButton);

    clearButton.setText("Clear");
    clearButton.setPreferredSize(new Dimension(80, 29));
    clearButton.addActionListener(new RecordsPanelListenerB(this));
    buttonPanel.add(clearButton);

    closeButton.setText("Close");
    closeButton.setPreferredSize(new Dimension(80, 29));
    closeButton.addActionListener(new RecordsPanelListenerE(this));
    buttonPanel.add(closeButton);

    mainPanel.add(buttonPanel);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    this.pack();

    // Apply the colors from the parent's color theme
    Color background = this.parentFrame.colorTheme.background;
    Color buttonColor = this.parentFrame.colorTheme.buttonColor;
    this.setBackground(background);
    mainPanel.setBackground(background);
    descriptionPanel.setBackground(background);
    descriptionLabel.setBackground(background);
    inputPanel.setBackground(background);
    maxField.setBackground(background);
    tableScrollPane.getViewport().setBackground(background);
    buttonPanel.setBackground(background);
    calculateButton.setBackground(buttonColor);
    clearButton.setBackground(buttonColor);
    closeButton.setBackground(buttonColor);

    // Center in the parent frame
    Rectangle parentRect = this.parentFrame.getBounds();
    // The fixed size replaces the packed size. The dialog is centred on the parent: a 1000x800
    // parent at (100, 50) puts it at x = 100 + 500 - 215 = 385 and y = 50 + 400 - 170 = 280.
    int newWidth = 430;
    int newHeight = 340;
    this.setBounds(parentRect.x + parentRect.width / 2 - newWidth / 2,
        parentRect.y + parentRect.height / 2 - newHeight / 2, newWidth, newHeight);
  }

  /**
   * Calculate: estimates the one-rep max of the entered weight and repetitions, shows it and adds
   * the lift to the table. For example 200 x 5 gives Epley 233.33, Brzycki 225.00, average 229.17.
   */
  final void actionB() {
    // Whatever makes either value zero, the check below rejects it.
    double weight = NumberUtil.parseDoubleOrZero(weightField.getText());
    int reps = NumberUtil.parseIntOrZero(repsField.getText());
    // Capping reps at maxReps (20) keeps the Brzycki divisor 37 - reps at 17 or more, far from
    // zero.
    if (weight <= 0.0 || reps < 1 || reps > maxReps) {
      new ConfirmationDialog(this.parentFrame, "Message", false,
          "<html><b>Cannot perform calculation -- must enter a non-zero Weight and from 1 to " + maxReps
              + " Repetitions.</b></html>").setVisible(true);
      return;
    }
    double epley = weight;
    double brzycki = weight;
    // A single repetition already is the one-rep max.
    if (reps > 1) {
      // The 30.0 makes this a double division, so reps / 30 is not truncated to 0. For 200 x 5:
      // 200 x (1 + 5 / 30.0) = 233.33.
      epley = weight * (1.0 + reps / 30.0);
      // For 200 x 5: 200 x 36 / 32 = 225.00.
      brzycki = weight * 36.0 / (37.0 - reps);
    }
    // For 200 x 5: (233.33 + 225.00) / 2 = 229.17.
    double average = (epley + brzycki) / 2.0;
    maxField.setText(NumberUtil.formatDecimals(average, 2));
    model.appendRow(new String[] {NumberUtil.formatDecimals(weight, 2), String.valueOf(reps),
        NumberUtil.formatDecimals(epley, 2), NumberUtil.formatDecimals(brzycki, 2),
        NumberUtil.formatDecimals(average, 2)});
  }

  /**
   * Clear: empties the fields and the table.
   */
  final void actionC() {
    weightField.setText("");
    repsField.setText("");
    maxField.setText("");
    model.clearData();
    // Tells the table its rows changed, so it repaints with no rows.
    model.fireTableDataChanged();
  }

  /**
   * Enter in the weight or repetitions field: calculates once both hold a value, else moves to
   * the empty one.
   */
  final void actionD() {
    // Trimmed, so a field holding only spaces counts as empty. The weight field is checked first,
    // so focus goes there when both are empty.
    if (weightField.getText().trim().compareTo("") == 0) {
      weightField.requestFocus();
    } else if (repsField.getText().trim().compareTo("") == 0) {
      repsField.requestFocus();
    } else {
      // Both fields hold text, but actionB still rejects values that are zero or out of range.
      actionB();
    }
  }

  /**
   * Close: hides the dialog; the main window shows it again with its table.
   */
  final void actionE() {
    setVisible(false);
  }

  /**
   * Shows the table's pop-up menu on the row under the mouse.
   */
  final void handleMouse(MouseEvent e) {
    // The pop-up trigger comes on mouse press on some platforms and on release on others, so this
    // must be called for both events.
    if (e.isPopupTrigger()) {
      int row = table.rowAtPoint(e.getPoint());
      // rowAtPoint returns -1 below the last row, so clicks on empty table space show no menu.
      if (row >= 0 && row < model.rowCount) {
        // The row is selected first, so Delete Row acts on the row that was clicked.
        table.setRowSelectionInterval(row, row);
        tablePopup.show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }

  /**
   * The Delete and Backspace keys delete the table's selected row.
   */
  static void handleKeyPress(RecordsPanel panel, KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
      // Passes a null event, so the delete listener must not read its event argument.
      panel.deleteRowListener.actionPerformed(null);
    }
  }

  /**
   * Selects the whole text so that typing replaces it. The event source must be a JTextField,
   * otherwise the cast throws.
   */
  static void selectAllOnFocus(FocusEvent e) {
    ((JTextField) e.getComponent()).selectAll();
  }

  /**
   * Clears any selection and leaves the caret at the start of the text. The source must be a
   * JTextField.
   */
  static void clearSelectionOnFocus(FocusEvent e) {
    ((JTextField) e.getComponent()).select(0, 0);
  }
}
