package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

/**
 * Print Meal Card: a modal dialog with a preview of the meal plan's card (MealTablePanel) and its
 * options. The card shows the rows "From" to "To" (1-based, a page holds ROWS_PER_PAGE rows); the
 * slots (title, from, to) are read by Update, Previous/Next move the rows a page at a time, the
 * two boxes shade alternate rows and round the border, and Print sends the card to a printer,
 * scaled to a landscape page.
 */
public final class MealCardPrinter extends JDialog {
	/** Rows the card draws on one page (MealTablePanel.rowsPerPage). */
	static final int ROWS_PER_PAGE = 30;
	/**
	 * Card size in pixels. The preview's preferred size equals it, so the scroll pane shows the
	 * card at full size.
	 */
	static final int CARD_WIDTH = 1672;
	static final int CARD_HEIGHT = 1292;

	MainWindow2 owner = null;
	private Database database = null;
	private PersonRecord2 profile = null;
	private NamedMatrix program = null;
	MealTablePanel card = null;
	/**
	 * Stays 0 when the plan has no table. Next then never moves, since any From plus a page
	 * exceeds 0.
	 */
	private int rowCount = 0;

	private JPanel optionsPanel;
	private JTextField titleField;
	private JTextField fromField;
	private JTextField toField;
	private JButton previousButton;
	private JButton nextButton;
	private JButton updateButton;
	private JButton printButton;
	JCheckBox stripedBox;
	JCheckBox roundedBox;
	private JScrollPane previewPane;
	private Border slotBorder = null;
	private Border focusBorder = null;

	public MealCardPrinter(MainWindow2 owner, String title, Database database, PersonRecord2 profile, NamedMatrix program) {
		// The dialog is modal on the owner's frame, so setVisible blocks the caller until the
		// dialog closes.
		super(owner.frameRef, true);
		this.owner = owner;
		this.database = database;
		this.profile = profile;
		this.program = program;
		if (program.table != null) {
			rowCount = program.table.length;
		}
		setTitle(title);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		Color background = owner.colorTheme.background;
		Font font = new Font("Lucida Grande", Font.PLAIN, 11);

		optionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
		optionsPanel.setBackground(background);
		titleField = new JTextField(program.name, 16);
		fromField = new JTextField("1", 3);
		// To starts at the end of the first page, at least 1. For example, 45 rows give 30, 12
		// rows give 12 and no rows give 1.
		toField = new JTextField(Integer.toString(Math.max(1, Math.min(rowCount, ROWS_PER_PAGE))), 3);
		// The title field's default border is kept here and restored on all three slots when they
		// lose focus.
		slotBorder = titleField.getBorder();
		focusBorder = BorderFactory.createLineBorder(owner.colorTheme.accentColor, 2);
		JTextField[] slots = { titleField, fromField, toField };
		for (int i = 0; i < slots.length; i++) {
			slots[i].setFont(font);
			slots[i].addFocusListener(new SlotFocusHandlerA(this));
			slots[i].addKeyListener(new SlotKeyHandler(this));
		}
		previousButton = new JButton("< Previous");
		previousButton.addActionListener(new SlotActionHandlerA(this));
		nextButton = new JButton("Next >");
		nextButton.addActionListener(new SlotActionHandlerB(this));
		updateButton = new JButton("Update");
		updateButton.addActionListener(new SlotActionHandlerC(this));
		stripedBox = new JCheckBox("Shade Alternate Rows");
		stripedBox.addActionListener(new SlotActionHandlerD(this));
		roundedBox = new JCheckBox("Rounded Border");
		roundedBox.addActionListener(new SlotActionHandlerE(this));
		printButton = new JButton("Print...");
		printButton.addActionListener(new SlotActionHandlerF(this));
		JComponent[] controls = { new JLabel("Title:"), titleField, new JLabel("Rows:"), fromField, new JLabel("to"), toField,
				previousButton, nextButton, updateButton, stripedBox, roundedBox, printButton };
		for (int i = 0; i < controls.length; i++) {
			controls[i].setFont(font);
			controls[i].setBackground(background);
			optionsPanel.add(controls[i]);
		}

		card = new MealTablePanel(owner, database, program, program.name, true, CARD_WIDTH, CARD_HEIGHT, owner.colorTheme.stripeColor);
		card.setPreferredSize(new Dimension(CARD_WIDTH, CARD_HEIGHT));
		previewPane = new JScrollPane(card);
		previewPane.getVerticalScrollBar().setUnitIncrement(16);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(background);
		getContentPane().add(optionsPanel, BorderLayout.NORTH);
		getContentPane().add(previewPane, BorderLayout.CENTER);

		Rectangle bounds = owner.getBounds();
		setBounds(bounds.x + 20, bounds.y + 20, Math.max(bounds.width - 40, 600), Math.max(bounds.height - 40, 400));
		// Draws the first page once, so the preview is filled before the dialog is shown.
		insertRecord();
	}

	/**
	 * Blank or non-numeric text, or any value that reads as 0 or less, yields the fallback.
	 */
	private int readRow(JTextField field, int fallback) {
		int row = NumberUtil.parseIntOrZero(field.getText().trim());
		return row > 0 ? row : fallback;
	}

	/**
	 * Previous (false) or next (true) page of rows: the From/To range moves by one page and the
	 * card is drawn again. The range stays within the meal plan's rows.
	 */
	final void moveRecord(boolean forward) {
		int from = readRow(fromField, 1);
		if (forward) {
			// There is no page after the last one. With 45 rows, From 1 moves to 31, and From 31
			// stays because 61 > 45.
			if (from + ROWS_PER_PAGE > rowCount) {
				return;
			}
			from += ROWS_PER_PAGE;
		} else {
			if (from <= 1) {
				return;
			}
			// Clamped, so a From of 10 goes back to 1 rather than to -20.
			from = Math.max(1, from - ROWS_PER_PAGE);
		}
		fromField.setText(Integer.toString(from));
		// To is the page end capped at the row count, and never below From. From 31 with 45 rows
		// gives To 45.
		toField.setText(Integer.toString(Math.max(from, Math.min(rowCount, from + ROWS_PER_PAGE - 1))));
		insertRecord();
	}

	/**
	 * Update: puts the slots (title, from row, to row) and the two boxes into the card and draws it
	 * again.
	 */
	final void insertRecord() {
		int from = readRow(fromField, 1);
		// A blank To means one page from From, and a To before From is raised to From.
		int to = readRow(toField, from + ROWS_PER_PAGE - 1);
		if (to < from) {
			to = from;
		}
		card.caption = titleField.getText().trim().toUpperCase();
		// The slots are 1-based, and the card takes 0-based rows.
		card.firstRow = from - 1;
		card.lastRow = to - 1;
		card.striped = stripedBox.isSelected();
		card.roundedBorder = roundedBox.isSelected();
		card.render();
	}

	/** Shade Alternate Rows box. */
	final void insertMark() {
		insertRecord();
	}

	/** Rounded Border box. */
	final void mealParts() {
		insertRecord();
	}

	/**
	 * Print: the card as drawn now, on one landscape page, after the printer dialog.
	 */
	final void parts() {
		// The slots are applied first, so the print matches the options even when Update was not
		// pressed.
		insertRecord();
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		PrintJobRunner.printComponent(card, true, true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	final void setSlotBorder(FocusEvent event) {
		JTextField field = (JTextField) event.getComponent();
		field.setBorder(focusBorder);
		// Selecting all lets typing replace the whole value.
		field.selectAll();
	}

	final void removeSlotBorder(FocusEvent event) {
		JTextField field = (JTextField) event.getComponent();
		field.setBorder(slotBorder);
		// Drops the selection so that only the focused slot shows highlighted text.
		field.select(0, 0);
	}

	/**
	 * Enter in a slot updates the card, Escape closes the dialog; the row slots take digits only.
	 */
	final void checkHotKeys(KeyEvent event) {
		char c = event.getKeyChar();
		// Enter arrives as '\n' in the key char, and Escape arrives as the VK_ESCAPE character.
		if (c == '\n') {
			insertRecord();
		} else if (c == KeyEvent.VK_ESCAPE) {
			dispose();
		} else if (event.getComponent() != titleField && !Character.isDigit(c) && c != '\b') {
			event.consume();
		}
	}
}
