package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Print Workout Card: a modal dialog with a preview of the workout program's card
 * (WorkoutCardPanel) and its layout. The default layout has a square border and plain rows, the
 * alternate one a rounded border and shaded rows; the box toggles the shading. The card shows the
 * exercises "From" to "To" (1-based). Save Defaults keeps the layout for the next cards of this
 * session, Clear Defaults goes back to the default layout, All Exercises shows every exercise
 * again, and Print applies the layout and sends the card to a printer, scaled to a portrait page.
 */
public final class WorkoutCardPrinter extends JDialog {
	/**
	 * Pixel size of the card. It is used both as its drawing size and its preferred size, so the
	 * preview scrolls instead of shrinking.
	 */
	static final int CARD_WIDTH = 982;
	static final int CARD_HEIGHT = 1271;

	/** The layout new cards start with; Save Defaults and Clear Defaults change it. */
	private static boolean defaultRounded = false;
	/**
	 * These are private and static, so every card printer of this run shares them, and nothing
	 * here keeps them past the run.
	 */
	private static boolean defaultShaded = false;

	MainWindow2 mainWindow = null;
	private Database database = null;
	private PersonRecord2 userPrefs = null;
	private ReportTable program = null;
	WorkoutCardPanel card = null;
	private int rowCount = 0;

	private JPanel optionsPanel;
	private JRadioButton defaultLayoutButton;
	private JRadioButton alternateLayoutButton;
	private ButtonGroup layoutGroup;
	JCheckBox shadeBox;
	private JTextField fromField;
	private JTextField toField;
	private JButton allExercisesButton;
	private JButton saveDefaultsButton;
	private JButton clearDefaultsButton;
	private JButton printButton;
	private JScrollPane previewPane;
	private boolean rounded = false;

	public WorkoutCardPrinter(MainWindow2 mainWindow, String title, Database database, PersonRecord2 userPrefs, ReportTable program) {
		// The dialog is modal: showing it blocks the caller until it is closed.
		super(mainWindow.frameRef, true);
		this.mainWindow = mainWindow;
		this.database = database;
		this.userPrefs = userPrefs;
		this.program = program;
		// A program with no cells gives rowCount 0, and To then starts at 1.
		if (program.cells != null) {
			rowCount = program.cells.length;
		}
		setTitle(title);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		Color background = mainWindow.colorTheme.background;
		Font font = new Font("Lucida Grande", Font.PLAIN, 11);

		optionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
		optionsPanel.setBackground(background);
		defaultLayoutButton = new JRadioButton("Default Layout");
		defaultLayoutButton.addActionListener(new WorkoutCardDefaultLayoutRelay(this));
		alternateLayoutButton = new JRadioButton("Alternate Layout");
		alternateLayoutButton.addActionListener(new WorkoutCardAlternateLayoutRelay(this));
		layoutGroup = new ButtonGroup();
		layoutGroup.add(defaultLayoutButton);
		layoutGroup.add(alternateLayoutButton);
		shadeBox = new JCheckBox("Shade Alternate Rows");
		shadeBox.addActionListener(new WorkoutCardToggleLayoutRelay(this));
		fromField = new JTextField("1", 3);
		toField = new JTextField(Integer.toString(Math.max(1, rowCount)), 3);
		allExercisesButton = new JButton("All Exercises");
		allExercisesButton.addActionListener(new WorkoutCardClearExercisesRelay(this));
		saveDefaultsButton = new JButton("Save Defaults");
		saveDefaultsButton.addActionListener(new WorkoutCardSaveDefaultsRelay(this));
		clearDefaultsButton = new JButton("Clear Defaults");
		clearDefaultsButton.addActionListener(new WorkoutCardClearDefaultsRelay(this));
		printButton = new JButton("Print...");
		printButton.addActionListener(new WorkoutCardApplyLayoutRelay(this));
		JComponent[] controls = { defaultLayoutButton, alternateLayoutButton, shadeBox, new JLabel("Exercises:"), fromField,
				new JLabel("to"), toField, allExercisesButton, saveDefaultsButton, clearDefaultsButton, printButton };
		for (int i = 0; i < controls.length; i++) {
			controls[i].setFont(font);
			controls[i].setBackground(background);
			optionsPanel.add(controls[i]);
		}

		card = new WorkoutCardPanel(mainWindow, database, program, program.name, true, CARD_WIDTH, CARD_HEIGHT,
				mainWindow.colorTheme.stripeColor);
		card.setPreferredSize(new Dimension(CARD_WIDTH, CARD_HEIGHT));
		previewPane = new JScrollPane(card);
		previewPane.getVerticalScrollBar().setUnitIncrement(16);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(background);
		getContentPane().add(optionsPanel, BorderLayout.NORTH);
		getContentPane().add(previewPane, BorderLayout.CENTER);

		Rectangle bounds = mainWindow.getBounds();
		// The dialog sits 20 pixels inside the main window and is 40 smaller, but never below 600
		// x 400; an 800 x 600 window gives 760 x 560.
		setBounds(bounds.x + 20, bounds.y + 20, Math.max(bounds.width - 40, 600), Math.max(bounds.height - 40, 400));

		// setSelected fires no action event, so the layout relays do not run here; showCard draws
		// the first preview.
		rounded = defaultRounded;
		shadeBox.setSelected(defaultShaded);
		if (rounded) {
			alternateLayoutButton.setSelected(true);
		} else {
			defaultLayoutButton.setSelected(true);
		}
		showCard();
	}

	/**
	 * Puts the layout and the exercise range into the card and draws it again.
	 */
	private void showCard() {
		// The range fields have no listeners, so a typed range takes effect only on the next
		// showCard. Print always calls showCard first.
		int from = NumberUtil.parseIntOrZero(fromField.getText().trim());
		int to = NumberUtil.parseIntOrZero(toField.getText().trim());
		if (from < 1) {
			from = 1;
		}
		// A To below From falls back to the last exercise, or to From when the program is shorter.
		// A To above rowCount is passed as typed.
		if (to < from) {
			to = Math.max(from, rowCount);
		}
		card.roundedBorder = rounded;
		card.shadeAlternateRows = shadeBox.isSelected();
		// The card counts from 0 and includes lastRow: From 1 To 5 gives rows 0 to 4.
		card.firstRow = from - 1;
		card.lastRow = to - 1;
		card.refresh();
	}

	final void selectDefaultLayout() {
		// Choosing a layout also sets the shading to match it; the box can then be changed on its
		// own.
		rounded = false;
		shadeBox.setSelected(false);
		showCard();
	}

	final void selectAlternateLayout() {
		rounded = true;
		shadeBox.setSelected(true);
		showCard();
	}

	final void toggleLayout() {
		showCard();
	}

	/**
	 * Only the layout and shading are kept, not the exercise range, and the card is not redrawn.
	 */
	final void saveDefaults() {
		defaultRounded = rounded;
		defaultShaded = shadeBox.isSelected();
	}

	final void clearDefaults() {
		defaultRounded = false;
		defaultShaded = false;
		// The button is set by hand because setSelected fires no action event; selectDefaultLayout
		// then resets the shading and redraws.
		defaultLayoutButton.setSelected(true);
		selectDefaultLayout();
	}

	final void clearExerciseDefaults() {
		fromField.setText("1");
		toField.setText(Integer.toString(Math.max(1, rowCount)));
		showCard();
	}

	/**
	 * Print: applies the layout and range, then prints the card on one portrait page after the
	 * printer dialog.
	 */
	final void applyLayout() {
		// This picks up any range typed since the last redraw, so the printout matches the fields.
		showCard();
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		PrintJobRunner.printComponent(card, false, true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
