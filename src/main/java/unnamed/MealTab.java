package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The journal's meal tab: a 50-row meal table of the day (MealTableModel), its tool buttons and the
 * Summary / Goals panel. JournalDayPanel reads and writes the day's table through getData/setData;
 * the Meal-Tab Tools window (search, favorites, chart) and the dialogs it opens put foods into the
 * table through the PhotoSlots methods.
 */
public final class MealTab extends JPanel implements PhotoSlots {
	/**
	 * The saved layout is used only when both of its lists hold at least this many entries.
	 */
	private final int tableColumnCount = 18;

	public JournalDayPanel journalPanel = null;	// the day panel holding this tab
	MainWindow2 mainWindow = null;				// main window
	public Database foodDatabase = null;		// tables
	PersonRecord2 profile = null;				// the user's profile (goals, table layout)

	public MealTable mealTable = null;			// the day's meal table
	MealTableModel tableModel = null;
	private JScrollPane tableScroll = null;
	public JComponent printArea = null;			// what Print Table prints
	public Vector mealTypes = null;				// choices of the Type column
	public Vector foodCategories = null;		// choices of the Category column
	public JComboBox mealTypeCombo = null;
	public JComboBox foodCategoryCombo = null;
	NutritionSummaryPanel2 summaryPanel = null;	// totals and goals by meal type

	public RowSelectionDialog rowSelectionDialog = null;	// Edit Row dialog
	public FoodEditDialog editDialog = null;				// portion dialog of a found food
	FoodInputDialog inputWizard = null;						// Input Wizard
	private JDialog toolsWindow = null;						// Meal-Tab Tools window
	NutritionTabPanel toolsPanel = null;

	public boolean hoverActive = false;			// true while the mouse is over the table header
	private boolean loading = false;			// true while setData/clear fill the table

	private JPanel buttonPanel;
	private JButton addFoodButton;
	private JButton addMealButton;
	private JButton editRowButton;
	private JButton inputWizardButton;
	private JButton removeRowButton;
	private JButton clearTableButton;
	private JButton predefinedMealButton;
	private JButton settingsButton;
	private JButton printButton;

	public MealTab(JournalDayPanel journalPanel, Database foodDatabase, PersonRecord2 profile) {
		this.journalPanel = journalPanel;
		this.mainWindow = journalPanel.parentFrame;
		this.foodDatabase = foodDatabase;
		this.profile = profile;
		mealTypes = foodDatabase.journal.getCustomList("mealTypeList");
		foodCategories = foodDatabase.journal.getCustomList("foodCategoryList");

		setLayout(new BorderLayout());
		setFont(new Font("Dialog", Font.PLAIN, 11));

		// tool buttons
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		addFoodButton = newButton("Add Food...", "Search foods and add them to the table.");
		addFoodButton.addActionListener(new MainActionListener1(this));
		addMealButton = newButton("Add Meal", "Starts a new meal below the last filled row.");
		addMealButton.addActionListener(new MainActionListener2(this));
		editRowButton = newButton("Edit Row...", "Edit the selected table row.");
		editRowButton.addActionListener(new MainActionListener5(this));
		inputWizardButton = newButton("Input Wizard...", "Sum ingredients, add custom foods and edit table rows.");
		inputWizardButton.addActionListener(new MealTabWizardListener(this));
		removeRowButton = newButton("Remove Row", "Remove the selected table rows.");
		removeRowButton.addActionListener(new MainActionListener3(this));
		clearTableButton = newButton("Clear Table", "Remove every row of the table.");
		clearTableButton.addActionListener(new MainActionListener4(this));
		predefinedMealButton = newButton("Predefined Meal...", "Insert a predefined meal (program).");
		predefinedMealButton.addActionListener(new MainActionListener6(this));
		settingsButton = newButton("Goals...", "Edit the goals shown in the summary.");
		settingsButton.addActionListener(new MainActionListener7(this));
		printButton = newButton("Print Table...", "Print the meal table.");
		printButton.addActionListener(new InputWizardListener(this));
		add(buttonPanel, BorderLayout.NORTH);

		// meal table
		mealTable = new MealTable(this);
		// The model, renderers and column layout are set before the table goes into its scroll
		// pane.
		initTable();
		tableScroll = new JScrollPane(mealTable);
		tableScroll.setPreferredSize(new Dimension(600, 300));
		printArea = mealTable;

		// summary by meal type
		summaryPanel = new NutritionSummaryPanel2(journalPanel, mealTypes, profile);
		summaryPanel.setPreferredSize(new Dimension(600, 200));

		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
		centerPanel.add(tableScroll);
		centerPanel.add(summaryPanel);
		add(centerPanel, BorderLayout.CENTER);

		// applyColors uses buttonPanel and tableScroll, so it must run after both exist.
		applyColors(mainWindow.colorTheme);
		refreshTables();
		// Updates the View menu item each time the tab is shown or hidden.
		addHierarchyListener(new MealTabShownListener(this));
	}

	// View offers the tools window while this tab shows and the window is closed.
	final void updateToolsMenu() {
		mainWindow.setViewMenuState("Nutrition Tab Tools",
				isShowing() && (toolsWindow == null || !toolsWindow.isVisible()));
	}

	private JButton newButton(String text, String toolTip) {
		JButton button = new JButton(text);
		button.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		button.setToolTipText(toolTip);
		buttonPanel.add(button);
		return button;
	}

	private void applyColors(ColorTheme theme) {
		Color background = theme.backgroundColor;
		setBackground(background);
		buttonPanel.setBackground(background);
		tableScroll.getViewport().setBackground(theme.inputColor);
		for (int i = 0; i < buttonPanel.getComponentCount(); i++) {
			buttonPanel.getComponent(i).setBackground(theme.buttonBackground);
		}
	}

	private void initTable() {
		mealTable.getTableHeader().setFont(new Font("Dialog", Font.PLAIN, 11));
		tableModel = new MealTableModel();
		mealTable.setModel(tableModel);
		TableColumnModel model = mealTable.getColumnModel();
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			model.getColumn(i).setCellRenderer(new StripedCellRenderer());
		}
		// meal type and category cells choose from their lists
		mealTypeCombo = new JComboBox(new DefaultComboBoxModel(mealTypes));
		mealTypeCombo.setFont(mealTable.getFont());
		mealTypeCombo.setRenderer(new SeparatorHighlightRenderer());
		// Columns are still in model order here, so view indexes 1 and 7 are the Type and Category
		// model columns. This must stay before restoreColumnLayout.
		model.getColumn(1).setCellEditor(new DefaultCellEditor(mealTypeCombo));
		foodCategoryCombo = new JComboBox(new DefaultComboBoxModel(foodCategories));
		foodCategoryCombo.setFont(mealTable.getFont());
		foodCategoryCombo.setRenderer(new SeparatorHighlightRenderer());
		model.getColumn(7).setCellEditor(new DefaultCellEditor(foodCategoryCombo));
		restoreColumnLayout();
		JTableHeader header = mealTable.getTableHeader();
		header.addMouseListener(new HeaderSortListener(tableModel, mealTable));
		header.addMouseListener(new MainHoverListener(this));
		model.addColumnModelListener(new ColumnModelListener(this));
		tableModel.addTableModelListener(new MealTableChangeListener(this));
	}

	// Column order and widths come from the profile; the first time the default layout is used.
	private void restoreColumnLayout() {
		TableColumnModel model = mealTable.getColumnModel();
		int[] order = new int[tableColumnCount];
		// Default widths are indexed by model column. Saved widths are indexed by view position,
		// as saveColumnLayout writes them; in both cases they match order[i].
		int[] widths = {22, 70, 70, 295, 55, 100, 60, 200, 55, 70, 80, 80, 70, 70, 70, 70, 85, 70};
		// mealTotalCalories holds the model index and mealTotalWidths the width of each view
		// position. A shorter list in either means the defaults are used.
		boolean saved = profile.userPrefs.mealTotalCalories.size() >= tableColumnCount
				&& profile.userPrefs.mealTotalWidths.size() >= tableColumnCount;
		for (int i = 0; i < tableColumnCount; i++) {
			order[i] = i;
			if (saved) {
				order[i] = NumberUtil.parseIntOrZero((String)profile.userPrefs.mealTotalCalories.get(i));
				widths[i] = NumberUtil.parseIntOrZero((String)profile.userPrefs.mealTotalWidths.get(i));
			}
		}
		// Puts the column with model index order[i] at view position i. Earlier positions are
		// already placed, so the search starts at i. If that index is not found, position i keeps
		// its column and only gets the width.
		for (int i = 0; i < tableColumnCount; i++) {
			for (int j = i; j < tableColumnCount; j++) {
				if (model.getColumn(j).getModelIndex() == order[i]) {
					mealTable.moveColumn(j, i);
					break;
				}
			}
			model.getColumn(i).setPreferredWidth(widths[i]);
		}
		if (!saved) {
			// Done after the widths are set, so each default width stays with its own column.
			mealTable.moveColumn(3, 1);	// food name into second position
		}
	}

	// The layout is kept in the profile, in view order: model index and width of each column.
	private void saveColumnLayout() {
		TableColumnModel model = mealTable.getColumnModel();
		// Both lists are rebuilt in view order on every column move or resize.
		profile.userPrefs.mealTotalCalories.clear();
		profile.userPrefs.mealTotalWidths.clear();
		for (int i = 0; i < model.getColumnCount(); i++) {
			TableColumn column = model.getColumn(i);
			profile.userPrefs.mealTotalCalories.add(Integer.toString(column.getModelIndex()));
			profile.userPrefs.mealTotalWidths.add(Integer.toString(column.getPreferredWidth()));
		}
	}

	/**
	 * Runs while the mouse is over the header and a column is moved or resized: keeps the new
	 * layout and names the column under the mouse in the header's tool tip.
	 */
	public final void updateFoodHeaderToolTip() {
		// The layout is saved on every column event, so the profile holds it whenever it is
		// written.
		saveColumnLayout();
		JTableHeader header = mealTable.getTableHeader();
		String text = null;
		// Null once the mouse has left the header, and the tip is then cleared.
		Point p = header.getMousePosition();
		if (p != null) {
			int column = header.columnAtPoint(p);
			if (column >= 0) {
				// Converted to the model index because the columns may have been moved.
				text = tableModel.getColumnName(mealTable.convertColumnIndexToModel(column))
						+ "  (double-click to sort, drag to move or size)";
			}
		}
		header.setToolTipText(text);
	}

	// ---------------------------------------------------------------- the day's data

	/** The table as stored in the journal, with its totals. */
	public final NutritionSummary getData() {
		// Ends an open cell edit so the value being typed is included in the exported rows.
		if (mealTable.isEditing()) {
			mealTable.getCellEditor().stopCellEditing();
		}
		NutritionSummary data = new NutritionSummary();
		data.table = tableModel.exportRows(data.columnCount, false);
		summaryPanel.populateTable(data);
		return data;
	}

	public final void setData(NutritionSummary data) {
		// loading makes tableChanged do nothing, so filling the table does not mark the day
		// changed; the totals are refreshed once afterwards.
		loading = true;
		tableModel.loadRows(data.table, data.columnCount);
		loading = false;
		refreshTables();
	}

	public final void clear() {
		loading = true;
		tableModel.reload();
		loading = false;
		refreshTables();
	}

	// Totals and goals follow the table.
	final void refreshTables() {
		NutritionSummary data = new NutritionSummary();
		data.table = tableModel.exportRows(data.columnCount, false);
		summaryPanel.populateTable(data);
		// the tools window's chart takes the day's totals too
		if (toolsPanel != null) {
			FoodEntry totals = new FoodEntry();
			totals.protein = data.protein;
			totals.carbohydrates = data.carbs;
			totals.fat = data.fat;
			toolsPanel.summaryTab.setTotals(totals);
		}
	}

	// Every edit of the table marks the day changed and updates the totals.
	final void tableChanged() {
		if (!loading) {
			journalPanel.markDirty();
			refreshTables();
		}
	}

	/** Puts a predefined meal into the table: in place of its rows, or in at the selected row. */
	public final void insertMeal(NamedMatrix program, boolean replace) {
		if (replace) {
			tableModel.loadRows(program.table, program.columnCount);
		} else {
			insertRows(program.table, program.columnCount);
		}
		refreshTables();
	}

	// Inserts rows before the selected row (or after the filled rows), like pasting.
	private void insertRows(String[][] rows, int columnCount) {
		if (rows == null || rows.length == 0) {
			return;
		}
		String[][] current = tableModel.exportRows(columnCount, true);
		int currentRows = current == null ? 0 : current.length;
		int selectedRow = mealTable.getSelectedRow();
		// With no selection, or one past the filled rows, the new rows go after the filled rows.
		// For example, 5 filled rows, row 2 selected and 3 new rows give old rows 0 and 1, then
		// the 3 new rows, then old rows 2 to 4.
		if (selectedRow < 0 || selectedRow > currentRows) {
			selectedRow = currentRows;
		}
		String[][] combined = new String[currentRows + rows.length][];
		int row = 0;
		for (int i = 0; i < selectedRow; i++) {
			combined[row++] = current[i];
		}
		for (int i = 0; i < rows.length; i++) {
			combined[row++] = rows[i];
		}
		for (int i = selectedRow; i < currentRows; i++) {
			combined[row++] = current[i];
		}
		tableModel.loadRows(combined, columnCount);
	}

	// ---------------------------------------------------------------- tool buttons and menus

	// Add Food opens the tools window on its search tab.
	final void addFood() {
		showToolsWindow();
	}

	// Add Meal starts a new meal: a blank line under the last filled row, then the row after it
	// is selected for the meal's first food.
	final void addMeal() {
		// For example, with 4 filled rows, row 4 becomes blank and row 5 is selected. The check
		// makes sure both rows fit within maxRows; otherwise nothing happens.
		int row = tableModel.countFilledRows();
		if (row < tableModel.maxRows - 1) {
			tableModel.insertBlankRow(row);
			setSelected(row + 1, true);
		}
	}

	final void removeSelectedRow() {
		deleteSelectedRows();
	}

	final void clearTable() {
		ConfirmDialog dialog = new ConfirmDialog(mainWindow, "Warning",
				"<html><b>Remove every row of the meal table?</b></html>");
		dialog.setVisible(true);
		// Only a result of 1 clears the table; any other result leaves it as it was.
		if (dialog.result == 1) {
			tableModel.reload();
		}
	}

	// Edit Row opens the row dialog for the selected row, the first row when none is selected.
	final void openRowSelector() {
		if (rowSelectionDialog != null && rowSelectionDialog.isVisible()) {
			rowSelectionDialog.toFront();
			return;
		}
		int row = mealTable.getSelectedRow();
		if (row < 0) {
			row = 0;
		}
		// the row's entry with its meal type and time, as the dialog shows them
		setSelected(row, true);
		// getPhoto() is evaluated now, while the row is selected; the task runs after the pending
		// events.
		SwingUtilities.invokeLater(new DeferredTableTask(this, row, getPhoto(), this));
	}

	// The Input Wizard works on the selected row, the first row when none is selected; only one
	// wizard is open at a time.
	final void openInputWizard() {
		if (inputWizard != null && inputWizard.isVisible()) {
			inputWizard.toFront();
			return;
		}
		if (mealTable.getSelectedRow() < 0) {
			setSelected(0, true);
		}
		inputWizard = new FoodInputDialog(mainWindow, foodDatabase, getPhoto(), this);
		inputWizard.setVisible(true);
		inputWizard.syncRowSpinner();
	}

	// Goals opens the User Profiles dialog on the open profile, whose goals the summary compares
	// against; the totals are refreshed when it closes.
	final void openSettings() {
		new EditorPanel(mainWindow, "Setup User Profiles", foodDatabase, mainWindow.profileName, mainWindow.readOnly)
				.setVisible(true);
		refreshTables();
	}

	public final void showToolsWindow() {
		// Created on the first call and then reused, so later calls only show it again.
		if (toolsWindow == null) {
			toolsWindow = new JDialog(mainWindow.frameRef, "Meal-Tab Tools", false);
			toolsPanel = new NutritionTabPanel(mainWindow, this, foodDatabase, profile);
			toolsWindow.getContentPane().add(toolsPanel, BorderLayout.CENTER);
			toolsWindow.setSize(380, 560);
			Rectangle bounds = mainWindow.getBounds();
			// Sets the window's x to 400 px left of the main window's right edge and its y to 80
			// px below the top. A window at x 100 and 1200 px wide puts it at x 900.
			toolsWindow.setLocation(bounds.x + bounds.width - 400, bounds.y + 80);
			// View > Meal-Tab Tools Window is off while the window shows and on when it is closed
			toolsWindow.addComponentListener(new TabVisibilityListener(toolsPanel));
			// toolsPanel now exists, so this passes the current totals to its chart.
			refreshTables();
		}
		toolsWindow.setVisible(true);
		toolsWindow.toFront();
	}

	public final void printMealCard() {
		// The card dialog is modal, so the wait cursor stays until it is closed.
		mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		NamedMatrix card = new NamedMatrix();
		card.name = DateTimeUtil.toDisplayString(journalPanel.currentDate);
		card.table = tableModel.exportRows(card.columnCount, true);
		MealCardPrinter report = new MealCardPrinter(mainWindow, "Print Meal Card", foodDatabase, profile, card);
		report.setVisible(true);
		mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// Insert > Table Row puts a blank row at the selected row.
	public final void insertRow() {
		int row = mealTable.getSelectedRow();
		if (row >= 0) {
			tableModel.insertBlankRow(row);
			setSelected(row, true);
		}
	}

	public final void deleteSelectedRows() {
		int[] selectedRows = mealTable.getSelectedRows();
		// Rows are removed from the last selected one backwards, so each removal leaves the
		// indexes still to be removed unchanged.
		for (int i = selectedRows.length - 1; i >= 0; i--) {
			tableModel.removeRow(selectedRows[i]);
		}
	}

	// Edit > Cut of the tab: MainWindow2 has copied the tab's data, so every row is removed.
	public final void cutRows() {
		tableModel.reload();
	}

	public final void pasteRows() {
		if (mainWindow.clipboard != null && mainWindow.clipboard.profile != null
				&& mainWindow.clipboard.profile.table != null) {
			insertRows(mainWindow.clipboard.profile.table, mainWindow.clipboard.profile.columnCount);
		}
	}

	// A favorite dropped on the table goes in at the drop row (after the filled rows below them).
	final void insertAt(FoodEntry entry, int row) {
		int filled = tableModel.countFilledRows();
		// A drop row outside 0 to the filled count goes after the last filled row.
		if (row < 0 || row > filled) {
			row = filled;
		}
		// Nothing is inserted once the row reaches maxRows.
		if (row < tableModel.maxRows) {
			tableModel.insertBlankRow(row);
			addPhoto(entry, row);
		}
	}

	// ---------------------------------------------------------------- PhotoSlots

	// the selected row, -1 for none
	@Override
	public final int getCount() {
		return mealTable.getSelectedRow();
	}

	@Override
	public final void setSelected(int row, boolean ensureVisibility) {
		// A negative row leaves the current selection as it is.
		if (row >= 0) {
			mealTable.setRowSelectionInterval(row, row);
			if (ensureVisibility) {
				mealTable.scrollRectToVisible(mealTable.getCellRect(row, 0, true));
			}
		}
	}

	final void setRowSelected(int row, boolean ensureVisibility) {
		setSelected(row, ensureVisibility);
	}

	@Override
	public final boolean addPhoto(FoodEntry item, int row) {
		boolean result = true;
		setSelected(row, true);
		// The selection is read back because a negative row does not change it. The entry then
		// goes into whichever row is already selected, and the result is false only when no row is
		// selected.
		int currentRow = mealTable.getSelectedRow();
		if (currentRow < 0) {
			result = false;
		} else if (!item.foodName.equals("")) {
			// setCell addresses model columns, so moved columns still get the right values.
			setCell(item.foodName, currentRow, 3);
			setCell(item.mealType, currentRow, 1);
			setCell(item.title, currentRow, 2);
			setCell(NumberUtil.parsePositiveDouble(item.servingSize), currentRow, 4);
			setCell(item.servingDescription, currentRow, 5);
			setCell(NumberUtil.parsePositiveDouble(item.portionType), currentRow, 6);
			setCell(item.foodCategory, currentRow, 7);
			setCell(NumberUtil.parsePositiveDouble(item.calories), currentRow, 8);
			setCell(NumberUtil.parsePositiveDouble(item.fat), currentRow, 9);
			setCell(NumberUtil.parsePositiveDouble(item.cholesterol), currentRow, 10);
			setCell(NumberUtil.parsePositiveDouble(item.sodium), currentRow, 11);
			setCell(NumberUtil.parsePositiveDouble(item.carbohydrates), currentRow, 12);
			setCell(NumberUtil.parsePositiveDouble(item.fiber), currentRow, 13);
			// When sugar is "n/a", the row's sugar cell keeps its previous value.
			if (item.sugar.compareTo("n/a") != 0) {
				setCell(NumberUtil.parsePositiveDouble(item.sugar), currentRow, 14);
			}
			setCell(NumberUtil.parsePositiveDouble(item.protein), currentRow, 15);
			setCell(NumberUtil.parsePositiveDouble(item.waterAmount), currentRow, 16);
			setCell(NumberUtil.parsePositiveDouble(item.weight), currentRow, 17);
		}
		return result;
	}

	private void setCell(Object value, int row, int modelColumn) {
		mealTable.setValueAt(value, row, mealTable.convertColumnIndexToView(modelColumn));
	}

	@Override
	public final FoodEntry getPhoto() {
		int row = mealTable.getSelectedRow();
		// With no selection, the entry from getItemAt(-1) is returned without the type and title
		// being set.
		FoodEntry entry = mealTable.getItemAt(row);
		if (row >= 0) {
			// Type and title are read from model columns 1 and 2 through their current view
			// positions.
			entry.mealType = (String)mealTable.getValueAt(row, mealTable.convertColumnIndexToView(1));
			entry.title = (String)mealTable.getValueAt(row, mealTable.convertColumnIndexToView(2));
		}
		return entry;
	}
}
