package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

/**
 * One weight training workout of a journal day, shown as a tab of the journal's Exercise tab
 * (workout type "W"). Its values travel as a WorkoutRecord section of the day's ReportBundle: the
 * workout type, start time, total time, rating, difficulty, calories, water, temperature,
 * location, equipment, notes and the exercise table (muscle group, exercise, sets, six
 * weight/repetition pairs, notes). A stopwatch fills the total time while the workout runs; the
 * input wizard (WorkoutInputDialog) edits the table row by row through WeightTableController.
 */
public final class WeightTrainingForm extends JPanel implements WeightTableController {

	/**
	 * Model column order, 16 columns; getRows, applyRecordToRow and readRecordFromRow index cells
	 * by this position, and saved layouts by position + 1.
	 */
	static final String[] COLUMN_NAMES = { "Muscle Group", "Exercise", "Sets", "Weight 1", "Reps 1", "Weight 2",
			"Reps 2", "Weight 3", "Reps 3", "Weight 4", "Reps 4", "Weight 5", "Reps 5", "Weight 6", "Reps 6", "Notes" };
	private static final int DEFAULT_WIDTH = 60;
	/**
	 * Parallel arrays: the code is stored, the name at the same index is shown; index 0 is the
	 * blank choice.
	 */
	private static final String[] RATING_CODES = { "", "P", "G", "V" };
	private static final String[] RATING_NAMES = { "", "Poor", "Good", "Excellent" };
	/**
	 * Same scheme as the rating: an unknown or missing code falls back to index 0, the blank
	 * entry.
	 */
	private static final String[] DIFFICULTY_CODES = { "", "E", "M", "H" };
	private static final String[] DIFFICULTY_NAMES = { "", "Easy", "Moderate", "Hard" };

	JournalDayPanel journal = null;
	MainWindow2 mainWindow = null;
	private Database database = null;
	private PersonRecord2 profile = null;
	private ResultTabPane workoutTabs = null;
	boolean metricUnits = true;

	/** Set by JournalDayPanel once the form's tab is added; changes are reported only after. */
	public boolean tabReady = false;
	/** Position of this form among the day's workout forms. */
	public int tabIndex = 0;
	/** True while the mouse is over the table; column moves then count as the user's layout. */
	boolean hovering = false;
	/** Time the startup task waits from, in milliseconds. */
	long delayStartTime = 0;

	JComboBox workoutTypeBox;
	JTextField startHourField, startMinuteField, startSecondField;
	JTextField totalHourField, totalMinuteField, totalSecondField;
	/** Total calories of the workout; JournalDayPanel.totalAmount sums it over the day. */
	public JTextField totalField;
	JComboBox ratingBox;
	JComboBox difficultyBox;
	JTextArea notesArea;
	JTable table;
	DefaultTableModel tableModel;
	/** The table: the component Edit and Print act on. */
	public Component formPanel;
	/** What the Print table command prints. */
	Component printTarget;
	private JButton timerButton;
	private JButton detailsButton;
	private JButton wizardButton;
	private JLabel detailsLabel;
	private Timer stopwatch;
	private JPopupMenu popup;

	/** Water, temperature, location and equipment, edited in WorkoutDialog. */
	private Preference details = new Preference();
	/** The section as last loaded, for Reload. */
	private WorkoutRecord loadedData = null;
	/** Exercise-to-muscle-group lookups, cleared by Clear Caches. */
	final TableState tableState = new TableState();
	final RowSelector rowSelector = new RowSelector();
	private WorkoutInputDialog inputWizard = null;

	/** Cached exercise to muscle group lookups. */
	static final class TableState {
		/**
		 * Two parallel vectors: values at i is the muscle group of keys at i; lookupGroup is the
		 * only place that adds to them.
		 */
		final RowCache rowData = new RowCache();
	}

	static final class RowCache {
		final Vector keys = new Vector();
		final Vector values = new Vector();
	}

	/** Selects all rows (true) or none (false). */
	final class RowSelector {
		/**
		 * setRowSelectionInterval(0, -1) would throw on an empty table, hence the row count check.
		 */
		void update(boolean all) {
			if (all && table.getRowCount() > 0) {
				table.setRowSelectionInterval(0, table.getRowCount() - 1);
			} else {
				table.clearSelection();
			}
		}
	}

	public WeightTrainingForm(JournalDayPanel panel, Database db, PersonRecord2 person, ResultTabPane tabs,
			boolean metric) {

		super();
		journal = panel;
		mainWindow = panel.parentFrame;
		database = db;
		profile = person;
		workoutTabs = tabs;
		metricUnits = metric;

		ColorTheme theme = mainWindow.colorTheme;
		setBackground(theme.background);
		setLayout(new BorderLayout());
		JPanel header = new JPanel();
		header.setBackground(theme.background);
		header.setLayout(new BoxLayout(header, BoxLayout.Y_AXIS));
		add(header, BorderLayout.NORTH);

		workoutTypeBox = new JComboBox(new DefaultComboBoxModel(database.journal.getCustomList("weightTrainingSummaryList")));
		JPanel row = addRow(header, "Workout:", workoutTypeBox);
		startHourField = field(2);
		startMinuteField = field(2);
		startSecondField = field(2);
		row.add(label("Start Time:"));
		row.add(startHourField);
		row.add(startMinuteField);
		row.add(startSecondField);
		totalHourField = field(2);
		totalMinuteField = field(2);
		totalSecondField = field(2);
		row.add(label("Total Time:"));
		row.add(totalHourField);
		row.add(totalMinuteField);
		row.add(totalSecondField);
		timerButton = new JButton("Start");
		timerButton.setBackground(theme.buttonColor);
		timerButton.setToolTipText("Start or stop the stopwatch that fills the total time.");
		row.add(timerButton);

		totalField = field(6);
		ratingBox = new JComboBox(RATING_NAMES);
		difficultyBox = new JComboBox(DIFFICULTY_NAMES);
		row = addRow(header, "Calories:", totalField);
		row.add(label("Rating:"));
		row.add(ratingBox);
		row.add(label("Difficulty:"));
		row.add(difficultyBox);
		detailsButton = new JButton("Location, Equipment...");
		detailsButton.setBackground(theme.buttonColor);
		row.add(detailsButton);
		wizardButton = new JButton("Input Wizard...");
		wizardButton.setBackground(theme.buttonColor);
		row.add(wizardButton);
		detailsLabel = label("");
		row = addRow(header, "", detailsLabel);

		tableModel = new DefaultTableModel(COLUMN_NAMES, 0);
		table = new JTable(tableModel);
		table.setFont(new Font("Dialog", 0, 11));
		// Columns may be dragged, so a saved layout is restored by model index, not by position.
		table.getTableHeader().setReorderingAllowed(true);
		formPanel = table;
		printTarget = this;
		JScrollPane tableScroll = new JScrollPane(table);
		tableScroll.getViewport().setBackground(theme.fieldBackground);
		add(tableScroll, BorderLayout.CENTER);

		notesArea = new JTextArea(3, 40);
		notesArea.setLineWrap(true);
		notesArea.setWrapStyleWord(true);
		JScrollPane notesScroll = new JScrollPane(notesArea);
		notesScroll.setBorder(BorderFactory.createTitledBorder(null, "Notes:", 0, 0, new Font("Lucida Grande", 1, 11)));
		add(notesScroll, BorderLayout.SOUTH);

		// listeners

		stopwatch = new Timer(1000, new ButtonActionListener(this));
		// The Start/Stop button gets no action listener, only this mouse listener.
		timerButton.addMouseListener(new ButtonMouseListener2(this));
		detailsButton.addActionListener(new WeightTrainingDetailsActionListener(this));
		wizardButton.addActionListener(new WeightTrainingWizardActionListener(this));
		startHourField.addFocusListener(new WeightTrainingFocusRelay1(this));
		startMinuteField.addFocusListener(new WeightTrainingFocusRelay1(this));
		startSecondField.addFocusListener(new WeightTrainingFocusRelay1(this));
		totalHourField.addFocusListener(new WeightTrainingFocusRelay2(this));
		totalMinuteField.addFocusListener(new WeightTrainingFocusRelay2(this));
		totalSecondField.addFocusListener(new WeightTrainingFocusRelay2(this));
		totalField.addFocusListener(new WeightTrainingFocusRelay3(this));
		notesArea.addFocusListener(new WeightTrainingNotesFocusRelay(this));
		table.addKeyListener(new WeightTrainingKeyRelay(this));
		table.addMouseListener(new WeightTrainingHoverRelay(this));
		table.getTableHeader().addMouseListener(new WeightTrainingHoverRelay(this));
		table.getColumnModel().addColumnModelListener(new WeightTrainingColumnRelay(this));
		// a changed cell or choice is reported to the journal, so the day is saved with it
		tableModel.addTableModelListener(new javax.swing.event.TableModelListener() {
			public void tableChanged(javax.swing.event.TableModelEvent e) {
				// The constructor loads an empty record before the tab exists; tabReady keeps that
				// load from marking the day changed.
				if (tabReady) {
					journal.markDirty();
				}
			}
		});
		// setSelectedItem in setFormData fires these too; commitValues reports only once tabReady
		// is set.
		java.awt.event.ActionListener choiceListener = new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				commitValues();
			}
		};
		workoutTypeBox.addActionListener(choiceListener);
		ratingBox.addActionListener(choiceListener);
		difficultyBox.addActionListener(choiceListener);

		popup = new JPopupMenu();
		// A null listener makes popupItem wire Cut as a copy followed by deleting the selected
		// rows.
		popupItem("Cut Rows", null);
		popupItem("Copy Rows", new WeightTrainingCopyRelay(this));
		popupItem("Paste Rows", new WeightTrainingPasteRelay(this));
		popupItem("Select All Rows", new WeightTrainingSelectRelay(this));
		popupItem("Clear Table", new WeightTrainingClearRelay(this));
		popupItem("Reload Saved Rows", new WeightTrainingReloadRelay(this));
		popupItem("Copy Rows from Last Week", new WeightTrainingCopyDaysRelay(this));
		popup.addSeparator();
		popupItem("Save Column Layout as Default", new WeightTrainingSaveDefaultsRelay(this));
		popupItem("Clear Default Column Layout", new WeightTrainingClearDefaultsRelay(this));
		popupItem("Reset Column Layout", new WeightTrainingResetRelay(this));
		popupItem("Clear Muscle Group Cache", new WeightTrainingClearCachesRelay(this));
		popup.addSeparator();
		popupItem("Print Table...", new WeightTrainingPrintJobRelay(this));
		popupItem("Print Workout Card...", new WeightTrainingPrintRelay(this));
		popupItem("Save Workout", new WeightTrainingSaveRelay(this));
		popupItem("Delete Workout Form...", new WeightTrainingCloseRelay(this));
		table.setComponentPopupMenu(popup);
		// Also on the scroll pane, so a click in the empty area below the last row opens the menu.
		tableScroll.setComponentPopupMenu(popup);

		// Loads an empty record, which also sets loadedData, so Reload Saved Rows has something to
		// restore.
		setFormData(new WorkoutRecord());
		// A new form starts with the first listed workout type; an empty list leaves the choice
		// unset.
		if (workoutTypeBox.getItemCount() > 0) {
			workoutTypeBox.setSelectedIndex(0);
		}
		// The column layout is applied later, in startup2, once the table has been laid out.
		new Thread(new StartupDelayTask(this)).start();
	}

	private void popupItem(String text, java.awt.event.ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		if (listener == null) {
			// cut = copy, then delete
			item.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					onCopy();
					deleteSelectedRows();
				}
			});
		} else {
			item.addActionListener(listener);
		}
		popup.add(item);
	}

	private JLabel label(String text) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Lucida Grande", 0, 11));
		return label;
	}

	private JTextField field(int columns) {
		JTextField field = new JTextField(columns);
		field.setFont(new Font("Dialog", 0, 11));
		// The last argument is columns + 2: 4 for the time fields, 8 for calories.
		field.setDocument(new NumericInputDocument("NUMBER", true, true, columns + 2));
		return field;
	}

	private JPanel addRow(JPanel parent, String caption, Component first) {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		row.setBackground(mainWindow.colorTheme.background);
		// BoxLayout stretches rows up to their maximum size; capping the height at 30 keeps them
		// from growing tall while the width may grow.
		row.setMaximumSize(new Dimension(32767, 30));
		if (caption.length() > 0) {
			row.add(label(caption));
		}
		row.add(first);
		parent.add(row);
		return row;
	}

	// ---------------------------------------------------------------- data

	public void setFormData(WorkoutRecord data) {
		loadedData = data;
		workoutTypeBox.setSelectedItem(data.workoutType);
		startHourField.setText(data.startHour);
		startMinuteField.setText(data.startMinute);
		startSecondField.setText(data.startSecond);
		totalHourField.setText(data.targetHour);
		totalMinuteField.setText(data.targetMinute);
		totalSecondField.setText(data.targetSecond);
		// An unknown code gives -1, raised to 0, the blank entry; "V" selects index 3, Excellent.
		ratingBox.setSelectedIndex(Math.max(0, indexOf(RATING_CODES, data.workRate)));
		// Difficulty travels in the record's distance field.
		difficultyBox.setSelectedIndex(Math.max(0, indexOf(DIFFICULTY_CODES, data.distance)));
		totalField.setText(data.totalCount);
		// A fresh Preference keeps nothing from the previous record. label carries targetWeight
		// (shown as water), value targetEffort (temperature), unit the location and note the
		// equipment list; getFormData maps them back the same way.
		details = new Preference();
		details.label = data.targetWeight;
		details.value = data.targetEffort;
		details.unit = data.location;
		details.note = data.energyUnits;
		notesArea.setText(data.notes);
		setRows(data.table, true);
		showDetails();
	}

	public WorkoutRecord getFormData() {
		WorkoutRecord data = new WorkoutRecord();
		Object type = workoutTypeBox.getSelectedItem();
		data.workoutType = type == null ? "" : type.toString();
		data.startHour = startHourField.getText();
		data.startMinute = startMinuteField.getText();
		data.startSecond = startSecondField.getText();
		data.targetHour = totalHourField.getText();
		data.targetMinute = totalMinuteField.getText();
		data.targetSecond = totalSecondField.getText();
		// getSelectedIndex is -1 with nothing selected; clamping stores the blank code instead of
		// failing.
		data.workRate = RATING_CODES[Math.max(0, ratingBox.getSelectedIndex())];
		data.distance = DIFFICULTY_CODES[Math.max(0, difficultyBox.getSelectedIndex())];
		data.totalCount = totalField.getText();
		data.targetWeight = details.label;
		data.targetEffort = details.value;
		data.location = details.unit;
		data.energyUnits = details.note;
		data.notes = notesArea.getText();
		// This is null, not an empty array, when the table has no rows.
		data.table = getRows(false);
		return data;
	}

	/** The table's rows, or only the selected ones; null when there are none. */
	private String[][] getRows(boolean selectedOnly) {
		// Commits a cell still being typed in, else its text would be missed.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		int[] rows;
		if (selectedOnly) {
			rows = table.getSelectedRows();
		} else {
			rows = new int[tableModel.getRowCount()];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = i;
			}
		}
		if (rows.length == 0) {
			return null;
		}
		String[][] cells = new String[rows.length][COLUMN_NAMES.length];
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < COLUMN_NAMES.length; j++) {
				Object value = tableModel.getValueAt(rows[i], j);
				cells[i][j] = value == null ? "" : value.toString();
			}
		}
		return cells;
	}

	private void setRows(String[][] cells, boolean replace) {
		if (replace) {
			tableModel.setRowCount(0);
		}
		if (cells != null) {
			for (int i = 0; i < cells.length; i++) {
				tableModel.addRow(cells[i]);
			}
		}
		// Its fireTableDataChanged reaches the model listener, so once tabReady is set, setting
		// rows also marks the day changed.
		refreshTable();
	}

	/** Fills empty muscle groups from the exercise table (cached) and repaints. */
	final void refreshTable() {
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			Object group = tableModel.getValueAt(i, 0);
			Object exercise = tableModel.getValueAt(i, 1);
			// Only blank groups with a named exercise are filled; a group the user typed is kept.
			if ((group == null || group.toString().equals("")) && exercise != null && !exercise.toString().equals("")) {
				tableModel.setValueAt(lookupGroup(exercise.toString()), i, 0);
			}
		}
		tableModel.fireTableDataChanged();
	}

	private String lookupGroup(String exercise) {
		// Linear search on the exact exercise text; "Squat" and "squat" are separate entries.
		int index = tableState.rowData.keys.indexOf(exercise);
		if (index >= 0) {
			return (String) tableState.rowData.values.elementAt(index);
		}
		// An exercise with no match caches an empty group too, so it is not looked up again until
		// the cache is cleared.
		String group = "";
		// an exercise's muscle group is the folder it sits in (its parent id)
		Customer record = database.exercises.findExercise(exercise);
		if (record != null) {
			Customer folder = (Customer) database.exercises.records.get(record.suffix);
			if (folder != null) {
				group = folder.name;
			}
		}
		tableState.rowData.keys.addElement(exercise);
		tableState.rowData.values.addElement(group);
		return group;
	}

	/** Reports a change to the journal once the tab is shown, and keeps the tab title. */
	public void commitValues() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		if (tabReady) {
			// This is -1 when the form is not in the tab pane, and the title is then left alone.
			int index = workoutTabs.indexOfComponent(this);
			Object type = workoutTypeBox.getSelectedItem();
			if (index >= 0 && type != null) {
				workoutTabs.setTitleAt(index, type.toString());
			}
			journal.markDirty();
		}
	}

	/** Keeps the user's column layout with the profile. */
	public void persist() {
		saveDefaults();
	}

	// ---------------------------------------------------------------- table commands

	public void insertRow() {
		int row = table.getSelectedRow();
		String[] empty = new String[COLUMN_NAMES.length];
		for (int i = 0; i < empty.length; i++) {
			empty[i] = "";
		}
		// With no selection the row is appended; otherwise it goes above the selected row.
		if (row < 0) {
			tableModel.addRow(empty);
			row = tableModel.getRowCount() - 1;
		} else {
			tableModel.insertRow(row, empty);
		}
		selectRow(row, true);
		commitValues();
	}

	public void deleteSelectedRows() {
		int[] rows = table.getSelectedRows();
		// Last to first keeps earlier indices valid: with rows 1 and 3 selected, removing 1 first
		// would shift 3 to 2. View and model rows match because no sorter is set here.
		for (int i = rows.length - 1; i >= 0; i--) {
			tableModel.removeRow(rows[i]);
		}
		commitValues();
	}

	/** Copies the selected rows to the program's clipboard as "Weight Training Table Rows". */
	final void onCopy() {
		// This is null when nothing is selected, and the clipboard then keeps its earlier content.
		String[][] rows = getRows(true);
		if (rows != null) {
			mainWindow.clipboard = new PlannerData();
			// This name is the tag pasteRows checks; both must stay identical.
			mainWindow.clipboard.name = "Weight Training Table Rows";
			mainWindow.clipboard.mealItems = new Vector();
			WorkoutRecord data = new WorkoutRecord();
			data.table = rows;
			mainWindow.clipboard.mealItems.addElement(data);
			mainWindow.setPasteState("Paste " + mainWindow.clipboard.name, true, true);
		}
	}

	final void onPaste() {
		pasteRows();
	}

	/** Appends the rows copied with onCopy. */
	public void pasteRows() {
		PlannerData clip = mainWindow.clipboard;
		if (clip != null && clip.name.equals("Weight Training Table Rows") && clip.mealItems != null
				&& !clip.mealItems.isEmpty()) {
			// Only the first clipboard item is used; its rows are appended, never replacing the
			// table.
			setRows(((WorkoutRecord) clip.mealItems.elementAt(0)).table, false);
			commitValues();
		}
	}

	final void onClear() {
		ConfirmDialog dialog = new ConfirmDialog(mainWindow, "Warning",
				"<html><b>Do you want to remove every row of this table?</b></html>");
		dialog.setVisible(true);
		// Only result 1 clears the table; any other answer leaves it as it is.
		if (dialog.result == 1) {
			tableModel.setRowCount(0);
			commitValues();
		}
	}

	/** Puts back the rows as they were loaded. */
	final void reloadRows() {
		setRows(loadedData == null ? null : loadedData.table, true);
		commitValues();
	}

	/** Appends the rows of the same workout type recorded seven days before the journal's day. */
	final void copyDaysFromLastWeek() {
		// The journal's day minus seven, so a Monday copies the previous Monday.
		CalendarDate lastWeek = DateTimeUtil.subtractDays(journal.currentDate, 7);
		ReportBundle entry = database.journal.getRecord(lastWeek);
		Object type = workoutTypeBox.getSelectedItem();
		boolean found = false;
		if (entry != null && entry.sectionTypes != null) {
			for (int i = 0; i < entry.sectionTypes.size(); i++) {
				if (((String) entry.sectionTypes.elementAt(i)).equals("W")) {
					WorkoutRecord record = (WorkoutRecord) entry.sections.elementAt(i);
					// With no type chosen the first "W" section matches; the loop stops at the
					// first match.
					if (type == null || record.workoutType.equals(type.toString())) {
						setRows(record.table, false);
						found = true;
						break;
					}
				}
			}
		}
		if (found) {
			commitValues();
		} else {
			new ConfirmationDialog(mainWindow, "Message", false,
					"<html><b>No workout of this type was recorded one week ago.</b></html>").setVisible(true);
		}
	}

	final void onKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			deleteSelectedRows();
		} else if (e.getKeyCode() == KeyEvent.VK_INSERT) {
			insertRow();
		}
	}

	final void onSave() {
		// Commit first, so a cell being edited and the tab title are current when the day is
		// saved.
		commitValues();
		persist();
		journal.saveEntry();
	}

	final void onClose() {
		MainWindow2.confirmDeleteWorkoutForm(mainWindow);
	}

	final void onReset() {
		resetForm();
	}

	final void onPrint() {
		printCard();
	}

	/** Prints the workout card of this form's table. */
	public void printCard() {
		ReportTable card = new ReportTable();
		Object type = workoutTypeBox.getSelectedItem();
		card.name = type == null ? "" : type.toString();
		card.wrapType = card.name;
		card.cells = getRows(false);
		WorkoutCardPanel panel = new WorkoutCardPanel(mainWindow, database, card, card.name, false, 612, 792,
				mainWindow.colorTheme.headerColor);
		panel.setSize(612, 792);
		PrintJobRunner.printComponent(panel, true, true);
	}

	/**
	 * Inserts a predefined workout's exercise rows: they replace the table when replace is true,
	 * or are appended.
	 */
	public void insertProgram(ReportTable program, boolean replace) {
		setRows(program.cells, replace);
		commitValues();
	}

	// ---------------------------------------------------------------- column layout

	/**
	 * Keeps the column order and widths in the profile, as the default of every weight training
	 * form. They are stored as the Predefined Workouts table keeps its layout (WorkoutProgramDialog
	 * saveColumnLayout): one slot per view column, the model index in weightTotalCalories and the
	 * width in weightTotalWidths, 17 slots with model 0 that table's "#" column, which this table
	 * has not (its model column i is that table's i + 1).
	 */
	final void saveDefaults() {
		Vector order = profile.userPrefs.weightTotalCalories;
		Vector widths = profile.userPrefs.weightTotalWidths;
		order.clear();
		widths.clear();
		// Slot 0 stands for the other table's "#" column, model "0" and width 22; resetForm skips
		// it.
		order.addElement("0");
		widths.addElement("22");
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = table.getColumnModel().getColumn(i);
			// Read in view order, so the slots follow the screen; Sets (model 2) is stored as "3".
			order.addElement(Integer.toString(column.getModelIndex() + 1));
			widths.addElement(Integer.toString(column.getWidth()));
		}
	}

	final void clearDefaults() {
		profile.userPrefs.weightTotalCalories.clear();
		profile.userPrefs.weightTotalWidths.clear();
		resetForm();
	}

	/** Applies the profile's saved column order and widths, or the default widths. */
	public void resetForm() {
		Vector order = profile.userPrefs.weightTotalCalories;
		Vector widths = profile.userPrefs.weightTotalWidths;
		// All 17 slots are needed in both vectors; a shorter layout falls back to the default
		// widths.
		if (order.size() >= COLUMN_NAMES.length + 1 && widths.size() >= COLUMN_NAMES.length + 1) {
			int view = 0;
			for (int slot = 0; slot <= COLUMN_NAMES.length; slot++) {
				// Slot 0 gives -1 and is skipped, so view counts only this table's columns.
				int model = NumberUtil.parseIntOrZero((String) order.elementAt(slot)) - 1;
				if (model >= 0 && model < COLUMN_NAMES.length) {
					// With each model index saved once, the columns already placed sit left of
					// view and stay put.
					table.moveColumn(table.convertColumnIndexToView(model), view);
					table.getColumnModel().getColumn(view).setPreferredWidth(
							NumberUtil.parseIntOrZero((String) widths.elementAt(slot)));
					view++;
				}
			}
			return;
		}
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			int width = DEFAULT_WIDTH;
			// Muscle group, exercise and notes get 120; every other column gets 60.
			if (i <= 1 || i == COLUMN_NAMES.length - 1) {
				width = 2 * DEFAULT_WIDTH;
			}
			// Converted to a view index because the user may have moved columns.
			table.getColumnModel().getColumn(table.convertColumnIndexToView(i)).setPreferredWidth(width);
		}
	}

	/** A column moved or resized by the user: the other weight forms of the day follow. */
	final void updateWeekDays() {
		// Saved first, so the other forms, refreshed next, can follow it.
		saveDefaults();
		journal.refreshWeightForms(false);
	}

	/** Runs once, half a second after construction, when the table has its size. */
	final void startup2() {
		// Called from the startup thread, so the layout change is handed to the event thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				resetForm();
			}
		});
	}

	// ---------------------------------------------------------------- buttons

	/** One stopwatch tick: adds a second to the total time. */
	final void updateTimer() {
		// 0:59:59 becomes 3599 + 1 = 3600 seconds, shown as 1, 0, 0 without zero padding.
		int seconds = NumberUtil.parseIntOrZero(totalHourField.getText()) * 3600
				+ NumberUtil.parseIntOrZero(totalMinuteField.getText()) * 60
				+ NumberUtil.parseIntOrZero(totalSecondField.getText()) + 1;
		totalHourField.setText(String.valueOf(seconds / 3600));
		totalMinuteField.setText(String.valueOf((seconds % 3600) / 60));
		totalSecondField.setText(String.valueOf(seconds % 60));
	}

	/** Starts or stops the stopwatch. */
	final void buttonClick() {
		if (stopwatch.isRunning()) {
			stopwatch.stop();
			timerButton.setText("Start");
			// Only stopping reports the change; the ticks themselves do not commit.
			commitValues();
		} else {
			stopwatch.start();
			timerButton.setText("Stop");
		}
	}

	final void buttonMouseEntered() {
		timerButton.setBackground(mainWindow.colorTheme.hoverColor);
	}

	final void buttonMouseExited() {
		timerButton.setBackground(mainWindow.colorTheme.buttonColor);
	}

	final void buttonMousePressed(MouseEvent e) {
		timerButton.setBackground(mainWindow.colorTheme.accentColor);
	}

	final void buttonMouseReleased(MouseEvent e) {
		// A release outside the button restores the normal colour rather than the hover colour.
		timerButton.setBackground(timerButton.contains(e.getPoint()) ? mainWindow.colorTheme.hoverColor
				: mainWindow.colorTheme.buttonColor);
	}

	/** Location, equipment, water and temperature. */
	final void handleSecondaryAction() {
		WorkoutDialog dialog = new WorkoutDialog(mainWindow, database, profile, details,
				"Weight Training Workout Details");
		dialog.setVisible(true);
		// The dialog's values replace details outright.
		details = dialog.readValues();
		dialog.dispose();
		showDetails();
		commitValues();
	}

	/** The input wizard on the selected row (the first when none is selected). */
	final void handleTertiaryAction() {
		// The wizard works on a selected row: one is made when the table is empty, else the first
		// is selected.
		if (table.getRowCount() == 0) {
			insertRow();
		}
		if (table.getSelectedRow() < 0) {
			selectRow(0, true);
		}
		// Made once and reused; the row record is passed only on the first opening.
		if (inputWizard == null) {
			inputWizard = new WorkoutInputDialog(mainWindow, database, readRecordFromRow(), true, this);
		}
		inputWizard.setVisible(true);
		commitValues();
	}

	private void showDetails() {
		String text = details.unit;
		String equipment = database.equipment.getEquipmentNames(details.note);
		// Location and equipment are joined by "; ", and water and temperature follow after two
		// spaces.
		if (equipment.length() > 0) {
			text = text.length() > 0 ? text + "; " + equipment : equipment;
		}
		if (details.label.length() > 0) {
			text = text + "  Water: " + details.label;
		}
		if (details.value.length() > 0) {
			text = text + "  Temperature: " + details.value;
		}
		detailsLabel.setText(text);
	}

	// ---------------------------------------------------------------- focus

	/** Selects a field's text when it gains focus. */
	static void setDivert(FocusEvent e) {
		((JTextComponent) e.getComponent()).selectAll();
	}

	/** Drops the selection and reports the edit when the field loses focus. */
	static void enableDivert(FocusEvent e) {
		JTextComponent field = (JTextComponent) e.getComponent();
		field.select(0, 0);
		Component parent = field.getParent();
		// The handlers are static and get only the event, so the form is found by walking up from
		// the field; a field outside any form reports nothing.
		while (parent != null && !(parent instanceof WeightTrainingForm)) {
			parent = parent.getParent();
		}
		if (parent != null) {
			((WeightTrainingForm) parent).commitValues();
		}
	}

	/**
	 * Notes put the caret at the start on focus instead of selecting all, so typing does not
	 * replace them.
	 */
	static void setNotesP(FocusEvent e) {
		((JTextComponent) e.getComponent()).setCaretPosition(0);
	}

	static void setNotesV_(FocusEvent e) {
		enableDivert(e);
	}

	// ---------------------------------------------------------------- WeightTableController

	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	public void selectRow(int row, boolean scroll) {
		// A row out of range clears the selection instead of throwing.
		if (row >= 0 && row < table.getRowCount()) {
			table.setRowSelectionInterval(row, row);
			if (scroll) {
				table.scrollRectToVisible(table.getCellRect(row, 0, true));
			}
		} else {
			table.clearSelection();
		}
	}

	public boolean applyRecordToRow(WeightRow record, int row) {
		// A row equal to the count appends one empty row, so the wizard can step past the last
		// row.
		if (row == table.getRowCount()) {
			tableModel.setRowCount(row + 1);
		}
		selectRow(row, true);
		// The selection is read back; false when selectRow found the row out of range and cleared
		// it.
		if ((row = table.getSelectedRow()) < 0) {
			return false;
		}
		// Same order as COLUMN_NAMES and readRecordFromRow.
		String[] values = { record.group, record.exercise, record.sets, record.weight1, record.reps1, record.weight2,
				record.reps2, record.weight3, record.reps3, record.weight4, record.reps4, record.weight5, record.reps5,
				record.weight6, record.reps6, record.notes };
		for (int i = 0; i < values.length; i++) {
			tableModel.setValueAt(values[i], row, i);
		}
		commitValues();
		return true;
	}

	public WeightRow readRecordFromRow() {
		WeightRow record = new WeightRow();
		int row = table.getSelectedRow();
		// With no selected row the record stays all empty.
		if (row >= 0) {
			String[] v = new String[COLUMN_NAMES.length];
			for (int i = 0; i < v.length; i++) {
				Object value = tableModel.getValueAt(row, i);
				v[i] = value == null ? "" : value.toString();
			}
			record.group = v[0];
			record.exercise = v[1];
			record.sets = v[2];
			record.weight1 = v[3];
			record.reps1 = v[4];
			record.weight2 = v[5];
			record.reps2 = v[6];
			record.weight3 = v[7];
			record.reps3 = v[8];
			record.weight4 = v[9];
			record.reps4 = v[10];
			record.weight5 = v[11];
			record.reps5 = v[12];
			record.weight6 = v[13];
			record.reps6 = v[14];
			record.notes = v[15];
		}
		return record;
	}

	private static int indexOf(String[] codes, String code) {
		for (int i = 0; i < codes.length; i++) {
			// A null code never matches, so it yields -1 like an unknown one.
			if (codes[i].equals(code)) {
				return i;
			}
		}
		return -1;
	}
}
