/*
 * Keeps a list of named weight training programs, each a table of rows plus a summary type, and
 * stores them in database.workoutPrograms under their names. The constructor builds the Swing
 * layout and loads the exercise, group and summary lists. Editing is enabled only when the program
 * store reports it is loaded. Selecting a name loads that program into the table model and keeps a
 * snapshot in savedProgram; Add, Modify and Delete update both the store and the programNames
 * Vector, which refreshProgramList sorts and binds to the list. The static methods take the dialog
 * as an argument and do the work for closing, selection, key presses and button actions. The
 * WeightTableController methods read and write the selected row by model column index.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

// Dialog for creating and editing predefined weight training programs.
public final class	WorkoutProgramDialog
	extends JDialog implements WeightTableController
{
	private JButton addButton;
	private JPanel buttonPanel;
	private JButton deleteButton;
	private JPanel programPanel;
	private JPanel editPanel;
	private JButton addExercisesButton;
	private ButtonGroup buttonGroup1;
	private ButtonGroup buttonGroup2;
	private	JButton		inputWizardButton;
	private JLabel descriptionLabel;
	private JLabel noteLabel;
	private JPanel headerPanel;
	private JPanel notePanel;
	private JButton modifyButton;
	private JButton newButton;
	private JButton printButton;
	/**
	 * modifyProgram and deleteProgram use its selected index directly as an index into
	 * programNames, so the list model has to present programNames in the same order.
	 */
	JList		programList;
	private JPanel listPanel;
	private JScrollPane listScroll;
	private JLabel programNameLabel;
	private JLabel summaryLabel;
	JTextField	programNameField;
	private JPanel tablePanel;
	private JSplitPane splitPane;
	private JScrollPane tableScroll;
	JTable table;
	JComboBox summaryCombo;
	private JButton addSummaryButton;

	/**
	 * In selectRow, the table height divided by this value gives the scroll step in pixels.
	 */
	private final int ROW_HEIGHT_DIVISOR = 30;
	private final int TABLE_COLUMN_COUNT = 17;	// Including Notes column.
	/**
	 * Bounds every loop in restoreColumnLayout and sizes its arrays; the default width table there
	 * has exactly this many entries.
	 */
	private final int TABLE_COLUMN_COUNT_LAYOUT = 17;	// Including Notes column.
	private final int MAX_PANEL_HEIGHT = 500;

	MainWindow2		mainWindow = null;
	Database	database = null;
	PersonRecord2		userPrefs = null;
	private NumberUtil	numberParser = null;
	JComboBox	exerciseCombo = null;
	private JComboBox	groupCombo = null;
	/**
	 * Holds the keys of database.workoutPrograms and is sorted in place by refreshProgramList; it
	 * is assigned only when the store is loaded, so it stays null otherwise.
	 */
	Vector		programNames = null;
	/**
	 * This is the same Vector object that EditListDialog edits, so after that dialog returns only
	 * the combo model has to be rebuilt.
	 */
	Vector		summaryNames = null;
	Vector		exerciseNames = null;
	private Vector		groupNames = null;
	/**
	 * Created in initTableColumns; every method that clears, fills or reads the table goes through
	 * this model.
	 */
	WorkoutTableModel tableModel = null;
	/**
	 * Created on the first call to showInputWizard and reused after that, so the record it starts
	 * with comes from the row selected at that first call.
	 */
	WorkoutInputDialog inputWizard = null;
	/**
	 * Together with refreshTask and lastRefreshTime, this is used only by startRefreshThread,
	 * which starts a new thread when none is running and otherwise just updates the timestamp.
	 */
	Thread		refreshThread = null;
	Runnable	refreshTask = null;
	long		lastRefreshTime;

	/**
	 * A snapshot built by buildProgramRecord when a program is selected; confirmSaveChanges
	 * compares its XML with the current edits, and null means there is nothing to check.
	 */
	ReportTable savedProgram = null;

	public WorkoutProgramDialog(MainWindow2 owner, String title, Database database, PersonRecord2 userPrefs) {
		// The dialog is non-modal and owned by the main window's frame, so the main window stays
		// usable while it is open.
		super(owner.frameRef, false);

		this.mainWindow = owner;
		this.database = database;
		this.userPrefs = userPrefs;

		numberParser = new NumberUtil();

		buttonGroup2 = new ButtonGroup();
		buttonGroup1 = new ButtonGroup();
		headerPanel = new JPanel();
		descriptionLabel = new JLabel();
		splitPane = new JSplitPane();
		listPanel = new JPanel();
		listScroll = new JScrollPane();
		programList = new JList();
		editPanel = new JPanel();
		programPanel = new JPanel();
		programNameLabel = new JLabel();
		programNameField = new JTextField();
		summaryLabel = new JLabel();
		summaryCombo = new JComboBox();
		addSummaryButton = new JButton();
		tablePanel = new JPanel();
		tableScroll = new JScrollPane();
		table = new JTable();
		buttonPanel = new JPanel();
		newButton = new JButton();
		addButton = new JButton();
		modifyButton = new JButton();
		deleteButton = new JButton();
		addExercisesButton = new JButton();
		inputWizardButton = new JButton();
		printButton = new JButton();
		notePanel = new JPanel();
		noteLabel = new JLabel();

		// The close box does nothing by itself; closing is handled by the window listener added
		// below, which leaves room for the unsaved-changes prompt.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.setBackground(new Color(143, 186, 228));
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.addWindowListener(new PageTableWindowListener(this));
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		
		headerPanel.setBackground(new Color(143, 186, 228));
		headerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		headerPanel.setMaximumSize(new Dimension(32767, 40));
		headerPanel.setMinimumSize(new Dimension(300, 40));
		headerPanel.setPreferredSize(new Dimension(32767, 40));
		headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		descriptionLabel.setBackground(new Color(143, 186, 228));
		descriptionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		descriptionLabel.setText("<html><body>Use this tool to create and edit predefined weight training workouts (programs) or templates.&nbsp; Programs can be inserted into any weight training workout form.</body></html>");
		descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		descriptionLabel.setMaximumSize(new Dimension(32767, 40));
		descriptionLabel.setMinimumSize(new Dimension(720, 40));
		descriptionLabel.setPreferredSize(new Dimension(720, 40));
		headerPanel.add(descriptionLabel);
		getContentPane().add(headerPanel);
		
		splitPane.setBorder(null);
		splitPane.setDividerLocation(150);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// A resize weight of 1.0 gives all extra height to the top component, the program list,
		// while the edit panel keeps its size.
		splitPane.setResizeWeight(1.0);
		splitPane.setLastDividerLocation(150);
		splitPane.setMaximumSize(new Dimension(32767, 32767));
		splitPane.setMinimumSize(new Dimension(32767, 100));
		splitPane.setPreferredSize(new Dimension(32767, 32767));
		listPanel.setBackground(new Color(143, 186, 228));
		listPanel.setBorder(BorderFactory.createTitledBorder(null, "Saved Programs:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		listPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		listPanel.setMinimumSize(new Dimension(100, 25));
		listPanel.setPreferredSize(new Dimension(32767, 100));
		listPanel.setLayout(new BorderLayout());
		listScroll.setBackground(new Color(153, 204, 255));
		listScroll.setFont(new Font("Dialog", Font.PLAIN, 11));
		listScroll.setMaximumSize(new Dimension(32767, 100));
		listScroll.setMinimumSize(new Dimension(100, 100));
		listScroll.setPreferredSize(new Dimension(32767, 100));
		programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		programList.addListSelectionListener(new ProgramSelectionListener(this));
		programList.addMouseListener(new PageTableMouseHandler1(this));
		listScroll.setViewportView(programList);
		listPanel.add(listScroll, BorderLayout.CENTER);
		splitPane.setTopComponent(listPanel);

		editPanel.setBackground(new Color(143, 186, 228));
		editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Program:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		editPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editPanel.setMinimumSize(new Dimension(100, 245));
		editPanel.setPreferredSize(new Dimension(32767, 32767));
		editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
		programPanel.setBackground(new Color(143, 186, 228));
		programPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		programPanel.setMaximumSize(new Dimension(32767, 31));
		programPanel.setLayout(new FlowLayout(FlowLayout.LEFT) );
		programNameLabel.setBackground(new Color(143, 186, 228));
		programNameLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		programNameLabel.setText("Program Name:");
		programPanel.add(programNameLabel);
		programNameField.setDocument(new NumericInputDocument("TEXT", true, false, 70));
		programNameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		programNameField.setMaximumSize(new Dimension(300, 21));
		programNameField.setMinimumSize(new Dimension(300, 21));
		programNameField.setPreferredSize(new Dimension(300, 21));
		programNameField.addFocusListener(new PageTableFocusHandler(this));
		programNameField.addKeyListener(new PageTableKeyHandler1(this));
		programPanel.add(programNameField);
		summaryLabel.setBackground(new Color(143, 186, 228));
		summaryLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		summaryLabel.setText("Summary:");
		programPanel.add(summaryLabel);
		summaryCombo.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		summaryCombo.setMaximumSize(new Dimension(150, 22));
		summaryCombo.setMinimumSize(new Dimension(10, 22));
		summaryCombo.setPreferredSize(new Dimension(150, 22));
		programPanel.add(summaryCombo);
		addSummaryButton.setBackground(new Color(143, 186, 228));
		addSummaryButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		addSummaryButton.setText("Add...");
		addSummaryButton.setToolTipText("Add weight training workout types.");
		addSummaryButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		addSummaryButton.setMaximumSize(new Dimension(80, 29));
		addSummaryButton.setMinimumSize(new Dimension(80, 29));
		addSummaryButton.setPreferredSize(new Dimension(80, 29));
		addSummaryButton.addActionListener(new PageTableActionHandler6(this));
		programPanel.add(addSummaryButton);
		editPanel.add(programPanel);
		tablePanel.setBackground(new Color(143, 186, 228));
		tablePanel.setBorder(BorderFactory.createTitledBorder(null, "Weight Training:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		tablePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		tablePanel.setMinimumSize(new Dimension(32767, 150));
		tablePanel.setPreferredSize(new Dimension(32767, 32767));
		tablePanel.setLayout(new BorderLayout());
		tableScroll.setBackground(new Color(143, 186, 228));
		tableScroll.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		tableScroll.setMinimumSize(new Dimension(50, 50));
		tableScroll.setPreferredSize(new Dimension(32767, 150));
		table.setFont(new Font("Dialog", Font.PLAIN, 11));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setGridColor(Color.lightGray);
		table.setMaximumSize(new Dimension(32767, 32767));
		table.setMinimumSize(new Dimension(50, 50));
		table.addKeyListener(new PageTableKeyHandler2(this));
		table.addMouseListener(new PageTableMouseHandler2(this));
		tableScroll.setViewportView(table);
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		editPanel.add(tablePanel);
		buttonPanel.setBackground(new Color(143, 186, 228));
		buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		buttonPanel.setMaximumSize(new Dimension(32767, 30));
		buttonPanel.setMinimumSize(new Dimension(400, 30));
		buttonPanel.setPreferredSize(new Dimension(400, 30));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		newButton.setBackground(new Color(143, 186, 228));
		newButton.setText("New");
		newButton.setToolTipText("Create new workout program.");
		newButton.setHorizontalTextPosition(SwingConstants.CENTER);
		newButton.setMaximumSize(new Dimension(80, 29));
		newButton.setMinimumSize(new Dimension(80, 29));
		newButton.setPreferredSize(new Dimension(80, 29));
		newButton.addActionListener(new PageTableActionHandler7(this));
		buttonPanel.add(newButton);
		addButton.setBackground(new Color(143, 186, 228));
		addButton.setText("Add");
		addButton.setToolTipText("Add new workout program to the list above.");
		addButton.setHorizontalTextPosition(SwingConstants.CENTER);
		addButton.setMaximumSize(new Dimension(80, 29));
		addButton.setMinimumSize(new Dimension(80, 29));
		addButton.setPreferredSize(new Dimension(80, 29));
		addButton.addActionListener(new AddProgramListener(this));
		buttonPanel.add(addButton);
		modifyButton.setBackground(new Color(143, 186, 228));
		modifyButton.setText("Modify");
		modifyButton.setToolTipText("Modify workout program in the list above using the information just entered.");
		modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		modifyButton.setMaximumSize(new Dimension(88, 29));
		modifyButton.setMinimumSize(new Dimension(88, 29));
		modifyButton.setPreferredSize(new Dimension(88, 29));
		modifyButton.addActionListener(new ModifyProgramListener(this));
		buttonPanel.add(modifyButton);
		deleteButton.setBackground(new Color(143, 186, 228));
		deleteButton.setText("Delete");
		deleteButton.setToolTipText("Delete selected workout program.");
		deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
		deleteButton.setMaximumSize(new Dimension(85, 29));
		deleteButton.setMinimumSize(new Dimension(85, 29));
		deleteButton.setPreferredSize(new Dimension(85, 29));
		deleteButton.addActionListener(new DeleteProgramListener(this));
		buttonPanel.add(deleteButton);
		addExercisesButton.setBackground(new Color(143, 186, 228));
		addExercisesButton.setText("Add Exercises...");
		addExercisesButton.setToolTipText("Add exercises to table menu.");
		addExercisesButton.setHorizontalTextPosition(SwingConstants.CENTER);
		addExercisesButton.setMaximumSize(new Dimension(125, 29));
		addExercisesButton.setMinimumSize(new Dimension(125, 29));
		addExercisesButton.setPreferredSize(new Dimension(125, 29));
		addExercisesButton.addActionListener(new AddExercisesListener(this));
		buttonPanel.add(addExercisesButton);

		inputWizardButton.setBackground(new Color(143, 186, 228));
		inputWizardButton.setText("Input Wizard...");
		inputWizardButton.setToolTipText("Displays tool to input or modify one row in the weight training table.");
		inputWizardButton.setHorizontalTextPosition(SwingConstants.CENTER);
		inputWizardButton.setMaximumSize(new Dimension(125, 29));
		inputWizardButton.setMinimumSize(new Dimension(125, 29));
		inputWizardButton.setPreferredSize(new Dimension(125, 29));
		inputWizardButton.addActionListener(new PageTableActionHandler3(this));
		buttonPanel.add(inputWizardButton);

		printButton.setBackground(new Color(143, 186, 228));
		printButton.setText("Print Workout Card...");
		printButton.setToolTipText("Prints one-page workout plan for use in gym.");
		printButton.setHorizontalTextPosition(SwingConstants.CENTER);
		printButton.setMaximumSize(new Dimension(165, 29));
		printButton.setMinimumSize(new Dimension(165, 29));
		printButton.setPreferredSize(new Dimension(165, 29));
		printButton.addActionListener(new PageTableActionHandler4(this));
		buttonPanel.add(printButton);

		editPanel.add(buttonPanel);
		splitPane.setBottomComponent(editPanel);
		getContentPane().add(splitPane);
		notePanel.setBackground(new Color(143, 186, 228));
		notePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		notePanel.setMaximumSize(new Dimension(32767, 21));
		notePanel.setMinimumSize(new Dimension(100, 21));
		notePanel.setPreferredSize(new Dimension(32767, 21));
		notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		noteLabel.setBackground(new Color(143, 186, 228));
		noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing the table, select <b>Add</b> or <b>Modify</b> to \n"
			+ "add your changes to the list above.</body></html>\n\n\n\n\n");
		noteLabel.setVerticalAlignment(SwingConstants.TOP);
		noteLabel.setMaximumSize(new Dimension(510, 16));
		noteLabel.setMinimumSize(new Dimension(100, 16));
		noteLabel.setPreferredSize(new Dimension(510, 16));
		notePanel.add(noteLabel);
		getContentPane().add(notePanel);

		ColorTheme	theme = mainWindow.colorTheme;
		Color bg = theme.background;
		Color fg = theme.fieldBackground;
		Color fl = theme.buttonBackground;
		// These theme colors replace the fixed colors set while building the layout; the fixed
		// values only last until this point.
		this.setBackground(bg);
		splitPane.setBackground(bg);
		headerPanel.setBackground(bg); descriptionLabel.setBackground(bg);
		listPanel.setBackground(bg); listScroll.setBackground(bg);
		editPanel.setBackground(bg);  programPanel.setBackground(bg); programNameLabel.setBackground(bg); programNameField.setBackground(fg); 
		summaryLabel.setBackground(bg);
		tablePanel.setBackground(bg); tableScroll.setBackground(bg);
		buttonPanel.setBackground(bg);
		addButton.setBackground(fl); modifyButton.setBackground(fl); deleteButton.setBackground(fl); newButton.setBackground(fl);
		programList.setBackground(fg); programNameField.setBackground(fg); summaryCombo.setBackground(fg); table.setBackground(fg);
		addSummaryButton.setBackground(fl); addExercisesButton.setBackground(fl);
		notePanel.setBackground(bg); noteLabel.setBackground(bg);
		inputWizardButton.setBackground(fl);

		//	Load the group, exercise and summary name lists from the database.
		groupNames = database.exercises.getGroups(null, false);
		// The exercise combo in the table gets its items from getDefinedGroups, and
		// refreshGroupCombo later reads them back as Customer objects.
		exerciseNames = database.exercises.getDefinedGroups();
		// The summary combo shares this Vector with the journal list, so edits made in
		// EditListDialog are seen after the model is rebuilt.
		summaryNames= database.journal.getCustomList("weightTrainingSummaryList");
		summaryCombo.setModel(new DefaultComboBoxModel(summaryNames));

		//	Initialize table model and combo box.
		initTableColumns();

		// Defaults for an unloaded store: the list, name field, summary combo and table stay
		// disabled and are painted light gray.
		Color backgroundColor = Color.lightGray;
		boolean enabled = false;
		resetProgramFields();

		if (database.workoutPrograms.loaded == true)
		{
			enabled = true;
			// The keys are read only in this branch; refreshProgramList sorts them and sets the
			// list border title.
			programNames = database.workoutPrograms.keys();
			refreshProgramList();
			backgroundColor = mainWindow.colorTheme.fieldBackground;
		}
		// These run after resetProgramFields has put the placeholder into the name field, so Add,
		// Modify and Print start disabled; Delete starts disabled because nothing is selected yet.
		updateAddButtonState();
		updateEditButtonsState();
		updateDeleteButtonState();

		programList.setEnabled(enabled);
		programNameField.setEnabled(enabled);
		summaryCombo.setEnabled(enabled);
		table.setEnabled(enabled);
		programList.setBackground(backgroundColor);
		programNameField.setBackground(backgroundColor);
		summaryCombo.setBackground(backgroundColor);
		table.setBackground(backgroundColor);

		// The task is only created here; a thread to run it is started later by
		// startRefreshThread.
		refreshTask = new RefreshTask(this);

	//  Obtain current bounds of main GUI.
		Rectangle mainFrame = mainWindow.getBounds();

		// Center the dialog over the main window.
		setBounds(mainFrame.x + mainFrame.width/2 - 795/2,
			mainFrame.y + mainFrame.height/2 - 515/2, 
			795, 515);
		setTitle(title);
	}

// **************************************************
// Dialog actions.
//
// **************************************************

	final void	updateAddButtonState()
	{
		// Add is disabled when the trimmed name still contains the placeholder text or is empty.
		// For example, "   " trims to "" and disables it. The same test in updateEditButtonsState
		// controls Modify and Print.
		boolean enabled = true;
		String programName = programNameField.getText().trim();
		String placeHolder = "<enter program name>";

		if (programName.indexOf(placeHolder) >= 0)
			enabled = false;
		else if (programName.compareTo("") == 0)
			enabled = false;
		addButton.setEnabled(enabled);
	}

	/**
	 * Uses the same name test as updateAddButtonState, but applies it to Modify and Print, so a
	 * valid name is enough to print even if it has not been saved.
	 */
	final void	updateEditButtonsState()
	{
		boolean enabled = true;
		String programName = programNameField.getText().trim();
		String placeHolder = "<enter program name>";

		if (programName.indexOf(placeHolder) >= 0)
			enabled = false;
		else if (programName.compareTo("") == 0)
			enabled = false;
		modifyButton.setEnabled(enabled);
		printButton.setEnabled(enabled);
	}

	/**
	 * Delete depends only on whether a list entry is selected, not on the name field.
	 */
	final void	updateDeleteButtonState()
	{
		if (programList.getSelectedIndex() >= 0)
			deleteButton.setEnabled(true);
		else
			deleteButton.setEnabled(false);
	}

	/**
	 * Replaces the selected list entry with the current edits. It requires a list selection and a
	 * name that is neither empty nor the placeholder; otherwise it returns without doing anything.
	 */
	final	void	modifyProgram()
	{
		ReportTable	program = null;
		int				indexRef;
		String			name;
		if ( (indexRef = programList.getSelectedIndex()) >= 0)
		{
			name = programNameField.getText().trim();
			if (name.indexOf("<enter program name>") < 0)
				if (name.compareTo("") != 0)
				{
					// Read before the store is changed, because the selected index may be removed
					// from programNames below.
					String oldName = (String)programNames.elementAt(indexRef);
					program = buildProgramRecord();
					// If the name was changed, the entry under the old name is removed from the store.
					if (!oldName.equals(program.name))
						database.workoutPrograms.remove(oldName);
					// put runs after the possible remove, so a program that keeps its name is
					// overwritten under the same key.
					database.workoutPrograms.put(program.name, program);
					// If the new name already belongs to another entry, that entry now holds the
					// new data and the selected slot is dropped. For example, with [A, B],
					// selecting A and renaming it to B removes key A, stores B, finds B at index 1
					// (not 0), and removes index 0, leaving [B].
					int existingIndex = programNames.indexOf(program.name);
					if (existingIndex >= 0 && existingIndex != indexRef)
						programNames.removeElementAt(indexRef);
					else
						programNames.setElementAt(program.name, indexRef);
					refreshProgramList();
					resetProgramFields();
				}
		}
	}

	final	ReportTable	buildProgramRecord()
	{
		ReportTable program = new ReportTable();
		// The name is taken as typed, without the trim that the validity checks apply.
		program.name = programNameField.getText();
		// With no summary selected, the type falls back to "Weights".
		if (summaryCombo.getSelectedIndex() >= 0)
			program.wrapType = (String)summaryCombo.getSelectedItem();
		else
			program.wrapType = "Weights";
		program.cells = tableModel.getData(program.columnCount, true);
		return program;
	}

//  Reset the workout program fields.
	final	void	resetProgramFields()
	{
		// The placeholder text makes both button-state updates below disable Add, Modify and
		// Print.
		programNameField.setText("<enter program name>");
		// Clearing the snapshot means confirmSaveChanges will not ask about the fields that were
		// just reset.
		savedProgram = null;
		// Moves the summary back to the first item only if something was selected; an empty
		// summary list stays unselected.
		if (summaryCombo.getSelectedIndex() >= 0)
			summaryCombo.setSelectedIndex(0);
		tableModel.clear();
		updateAddButtonState();
		updateEditButtonsState();
	}

	final	void	refreshProgramList()
	{
		//	Update the list of workout program names.
		MainWindow2.sortVector(programNames);
		// The title shows the current count; for example, 3 names give "Workout Programs (3 Items
		// Listed):". It replaces the "Saved Programs:" title set in the constructor.
		listPanel.setBorder(new TitledBorder(null, "Workout Programs (" + programNames.size() + " Items Listed):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font ("Dialog", Font.BOLD, 11)));
		// A new model is set after sorting, so the list shows the new order; any list selection is
		// not kept by this method.
		programList.setModel(new ProgramListModel(this));
	}

	public final void	deleteSelectedRows()
	{
		int selectedRows[] = table.getSelectedRows();
		// Rows are removed from the highest index down, so each removal leaves the indices still
		// to be removed unchanged. For selected rows [1, 3], row 3 goes first; going upward would
		// turn the old row 3 into row 2 before it was removed.
		for (int index = selectedRows.length - 1; index >= 0; index --)
			tableModel.removeRow(selectedRows[index]);
	}

	public final void	cutSelectedRows()
	{
		// Copying has to happen first, because it reads the rows that the delete then removes.
		copySelectedRows();
		deleteSelectedRows();
	}


	/**
	 * Puts the selected rows in two places. One is mainWindow.clipboard, as a PlannerData that
	 * pasteRows reads. The other is the system clipboard, as an HTML table with the column names
	 * as header and a row number column first.
	 */
	public final void	copySelectedRows()
	{
		int selectedRows[] = table.getSelectedRows();
		int outputRows = selectedRows.length;

		if (outputRows > 0)
		{
			//	Initialize a workout log.
			WorkoutRecord	workoutLog = new WorkoutRecord();
			// The whole table is read, and then selected view row indices are used directly as
			// indices into this array; if getData returns null, nothing is copied.
			workoutLog.table = tableModel.getData(workoutLog.columnCount, false);

			if (workoutLog.table != null)
			{
				// Each copy replaces the main window's previous clipboard contents.
				mainWindow.clipboard = new PlannerData();
				mainWindow.clipboard.name = "Weight Training Table Rows";
				mainWindow.clipboard.workoutLog = new WorkoutRecord();
				mainWindow.clipboard.workoutLog.table = new String[outputRows][];

				// The extra column holds the row number, so the header loop asks tableModel for
				// columnCount + 1 names.
				String html = "<html><body><table COLS=" + (workoutLog.columnCount + 1) + ">";
				html += "<tr>";

				for (int col = 0; col < workoutLog.columnCount + 1; col ++)
					html += "<td>" + tableModel.getColumnName(col) + "</td>";
				html += "</tr>";

				for (int row = 0; row < outputRows; row ++)
				{
					mainWindow.clipboard.workoutLog.table[row] = new String[workoutLog.columnCount];
					// Numbers follow the copied order, not the table position. For example,
					// copying rows 4 and 7 produces HTML rows numbered 1 and 2.
					html += "<tr><td>" + (row + 1) + "</td>";

					for (int col = 0; col < workoutLog.columnCount; col ++)
					{
						mainWindow.clipboard.workoutLog.table[row][col] = workoutLog.table[selectedRows[row]][col];
						html += "<td>" + workoutLog.table[selectedRows[row]][col] + "</td>";
					}
					html += "</tr>";
				}
				html += "</table></body></html>";

				// Tells the main window that there are rows available to paste.
				mainWindow.setPasteState("Paste " + mainWindow.clipboard.name, true, true);
			
    			//	Get a reference to the system's clipboard.
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        		StringSelection data = new StringSelection(html);
		        try
				{
                	// Any failure while setting the system clipboard is ignored; the in-program
                	// clipboard has already been filled by then.
                	clipboard.setContents(data, null); 
		        }
				catch(Exception exception){ }
			}
		}
	}

	/**
	 * Inserts the clipboard rows above the selected row and replaces the model data with the
	 * merged result. It does nothing unless the clipboard holds at least one row, and the
	 * clipboard is not cleared, so the same rows can be pasted again.
	 */
	public final void	pasteRows()
	{
		int selectedRow;
		if (	(mainWindow.clipboard != null)
				&& (mainWindow.clipboard.workoutLog != null)
				&& (mainWindow.clipboard.workoutLog.table != null)
				&& (mainWindow.clipboard.workoutLog.table.length > 0) )
		{
			WorkoutRecord	workout = new WorkoutRecord();
			// Reads the current rows so they can be split around the insertion point; a null
			// result is treated as an empty table.
			workout.table = tableModel.getData(workout.columnCount, true);
			int		totalRows = 0;
			if (workout.table != null )
				totalRows = workout.table.length;
			// With no selection, or an empty table, rows are inserted at the top.
			if ( ((selectedRow = table.getSelectedRow()) >= 0) && (totalRows != 0))
			{
				//	Keep the insertion point within the table.
				if (selectedRow > totalRows)
					selectedRow = totalRows;
			}
			else
				selectedRow = 0;
			WorkoutRecord	mergedWorkout = new WorkoutRecord();
			// The merged array is sized for the existing rows plus the pasted rows. For example, 5
			// rows with row 2 selected and 3 pasted rows give 8 rows: old rows 0 and 1, the 3
			// pasted rows, then old rows 2 to 4.
			mergedWorkout.table = new String[totalRows + mainWindow.clipboard.workoutLog.table.length][];
			int		index = 0;
			
			//	Output any rows that come before the selected row.
			if (totalRows > 0)
				for (int row = 0; row < selectedRow; row++, index++)
				{
					mergedWorkout.table[index] = new String[workout.columnCount];
					for (int col = 0; col < workout.columnCount; col++)
						mergedWorkout.table[index][col] = workout.table[row][col];
				}
						
			//	Output the copied rows.
			for (int row = 0; row < mainWindow.clipboard.workoutLog.table.length; row ++, index++)
			{
				mergedWorkout.table[index] = new String[workout.columnCount];
				for (int col = 0; col < mergedWorkout.columnCount; col ++)
					mergedWorkout.table[index][col] = mainWindow.clipboard.workoutLog.table[row][col];
			}
			
			//	Output any rows that come after the selected row.
			if (totalRows > 0)
				for (int row = selectedRow; row < workout.table.length; row ++, index++)
				{
					mergedWorkout.table[index] = new String[workout.columnCount];
					for (int col = 0; col < workout.columnCount; col ++)
						mergedWorkout.table[index][col] = workout.table[row][col];
				}
			
			// The model is replaced as a whole rather than updated row by row.
			tableModel.setData(mergedWorkout.table, mergedWorkout.columnCount);
		}
	}


//	Display pop-up menu for table.
//		Permit user to cut, copy, paste, insert or delete rows and to print.
	final	void		showTablePopup(MouseEvent mouseEvent)
	{
		// A new menu is built on every call, and the item states reflect the table and clipboard
		// at that moment.
		JPopupMenu 	popup = new JPopupMenu();

		// Only a platform popup trigger shows the menu; any other mouse event returns without
		// effect.
		if ((popup.isPopupTrigger(mouseEvent)))
		{
			Point point = mouseEvent.getPoint();
			JMenuItem cutRows = new JMenuItem("Cut Selected Rows");
			cutRows.addActionListener(new CutRowsListener(this));
			JMenuItem copyRows = new JMenuItem("Copy Selected Rows");
			copyRows.addActionListener(new CopyTableRowsListener(this));
			JMenuItem pasteRows = new JMenuItem("Paste Rows");
			pasteRows.addActionListener(new PageTableActionHandler1(this));
			JMenuItem appendRow = new JMenuItem("Insert Empty Row");
			appendRow.addActionListener(new PageTableRowHandler(this));
			JMenuItem deleteRows = new JMenuItem("Delete Selected Rows");
			deleteRows.addActionListener(new PageTableActionHandler2(this));
			JMenuItem sortRows = new JMenuItem("Input Wizard...");
			sortRows.addActionListener(new PageTableActionHandler3(this));
			JMenuItem clearExercises = new JMenuItem("Restore Default Table Layout");
			clearExercises.addActionListener(new PageTableClearHandler(this));
			JMenuItem tableOptions = new JMenuItem("Print table...");
			tableOptions.addActionListener(new PageTableOptionsHandler(this));
			JMenuItem printWorkout = new JMenuItem("Print Workout Card...");
			printWorkout.addActionListener(new PageTableActionHandler4(this) );

			boolean rowSelected = false;
			if (this.table.getSelectedRows().length > 0)
				rowSelected = true;
			if (rowSelected)
			{
				cutRows.setEnabled(true);
				copyRows.setEnabled(true);
				deleteRows.setEnabled(true);
			}
			else
			{
				cutRows.setEnabled(false);
				copyRows.setEnabled(false);
				deleteRows.setEnabled(false);
			}

			// Paste also requires mainWindow.journalTabs to be non-null, which pasteRows itself
			// does not check.
			if (	(mainWindow.journalTabs != null)
					&& (mainWindow.clipboard != null)
					&& (mainWindow.clipboard.workoutLog != null)
					&& (mainWindow.clipboard.workoutLog.table != null)
					&& (mainWindow.clipboard.workoutLog.table.length > 0) )
				pasteRows.setEnabled(true);
			else
				pasteRows.setEnabled(false);

			// Insert Empty Row needs a selected row to insert at.
			if (table.getSelectedRow() >= 0)
				appendRow.setEnabled(true);
			else
				appendRow.setEnabled(false);

			popup.add(cutRows);
			popup.add(copyRows);
			popup.add(pasteRows);
			popup.add(appendRow);
			popup.add(deleteRows);
			popup.add(new JSeparator());
			popup.add(sortRows);
			popup.add(new JSeparator());
			popup.add(clearExercises);
			popup.add(new JSeparator());
			popup.add(tableOptions);
			popup.add(printWorkout);

			final Color bgColor = mainWindow.colorTheme.background;
			popup.setBackground(bgColor);
			cutRows.setBackground(bgColor);
			copyRows.setBackground(bgColor);
			pasteRows.setBackground(bgColor);
			appendRow.setBackground(bgColor);
			deleteRows.setBackground(bgColor);
			sortRows.setBackground(bgColor);
			clearExercises.setBackground(bgColor);
			tableOptions.setBackground(bgColor);
			printWorkout.setBackground(bgColor);

			popup.show(table, point.x, point.y);
		}
	}

	/**
	 * Creates the table model, sets a striped renderer on every column, and attaches combo editors
	 * to model columns 1 and 2. It then applies the saved or default column layout.
	 */
	private void	initTableColumns()
	{
		table.setRowHeight(17);
		table.getTableHeader().setFont(new Font("Dialog", Font.PLAIN, 11));
		tableModel = new WorkoutTableModel();
		table.setModel(tableModel);

		int columnCount = tableModel.getColumnCount();
		TableColumnModel	columnModel = table.getColumnModel();
		TableColumn			column = columnModel.getColumn(columnCount - 1);
		for (int col = 0; col < columnCount; col ++)
		{
			// Every column gets the striped renderer, which replaces the column read just before
			// the loop.
			column = columnModel.getColumn(col);
			column.setCellRenderer(new StripedCellRenderer());
		}

		//	Configure exercise combo box for table.
		column = columnModel.getColumn(1);
		// The editors are attached while view order still equals model order, and they stay with
		// their TableColumn objects when restoreColumnLayout moves the columns.
		exerciseCombo = new JComboBox();
		exerciseCombo.setFont(table.getFont().deriveFont(Font.PLAIN).deriveFont(11.0f));
		exerciseCombo.setModel(new DefaultComboBoxModel(exerciseNames));
		exerciseCombo.setRenderer(new SeparatorHighlightRenderer());
		exerciseCombo.addActionListener(new PageTableActionHandler5(this));
		DefaultCellEditor	editor = null;
		editor = new DefaultCellEditor(exerciseCombo);
		column.setCellEditor(editor);

		//	Configure group combo box for table.
		column = columnModel.getColumn(2);
		// Column 2's choices come from groupNames, which refreshGroupCombo reloads from the item
		// selected in exerciseCombo.
		groupCombo = new JComboBox();
		groupCombo.setFont(table.getFont().deriveFont(Font.PLAIN).deriveFont(11.0f));
		groupCombo.setModel(new DefaultComboBoxModel(groupNames));
		groupCombo.setRenderer(new SeparatorHighlightRenderer());
		editor = new DefaultCellEditor(groupCombo);
		column.setCellEditor(editor);

		restoreColumnLayout();

		// The listener is added after restoreColumnLayout, so the moves made while restoring
		// happen before it is registered.
		columnModel.addColumnModelListener(new PageTableColumnListener(this));
    }

	final	void	refreshGroupCombo()
	{
		// exerciseCombo must have a selected item that is a Customer; its label selects which
		// groups are loaded.
		Customer selection = (Customer) exerciseCombo.getSelectedItem();
		groupNames = database.exercises.getGroups(selection.label, false);
		groupCombo.setModel(new DefaultComboBoxModel(groupNames));
	}

    /**
     * Rearranges the columns into the order stored in the user preferences, or into model order
     * when none is stored, and sets each column's preferred width. Both branches use the same
     * search: for each target position, look from that position onward for the wanted model index
     * and move it there, because earlier positions are already final.
     */
    public final void	restoreColumnLayout()
    {
		TableColumnModel	columnModel = table.getColumnModel();
		TableColumn		column;

		// Without a saved layout, use the default column order and widths.
		if (userPrefs.userPrefs.weightTotalCalories.isEmpty())
		{
			// Default widths by model column: 22 for column 0, 155 for columns 1 and 2, 40 for
			// column 3, 45 for columns 4 to 15, and 150 for Notes in column 16.
			int tableColumnWidths[] =
				{ 22, 155, 155, 40, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 150 };
			for (int col = 0; col < TABLE_COLUMN_COUNT_LAYOUT; col ++)
			{
				// For example, a view order of model columns [2, 0, 1] becomes [0, 2, 1] after
				// position 0, then [0, 1, 2] after position 1.
				for (int move = col; move < TABLE_COLUMN_COUNT_LAYOUT ; move ++)
				{
					if ( columnModel.getColumn(move).getModelIndex() == col)
					{
						table.moveColumn(move, col);				
						break;
					}
				}
				column = columnModel.getColumn(col);
				column.setPreferredWidth(tableColumnWidths[col]);
			}
			return;
		}
		else
		{
			// Otherwise, sync the column order and widths with the user preferences.
			int postIndex[] = new int[TABLE_COLUMN_COUNT_LAYOUT];
			// weightTotalCalories holds a model index for each view position and weightTotalWidths
			// holds the matching width, as written by saveColumnLayout; both must have at least 17
			// entries.
			int tableColumnWidths[] = new int[TABLE_COLUMN_COUNT_LAYOUT];
			for (int col = 0; col < TABLE_COLUMN_COUNT_LAYOUT; col ++)
			{
				// A non-numeric entry leaves that slot at 0. If the index fails to parse, the
				// width is skipped as well. For example, "abc" in slot 3 gives model index 0 and
				// width 0 for position 3.
				try
				{
					postIndex[col] = Integer.parseInt((String) userPrefs.userPrefs.weightTotalCalories.get(col));
					tableColumnWidths[col] = Integer.parseInt((String) userPrefs.userPrefs.weightTotalWidths.get(col));
				}
				catch (NumberFormatException exception) { }
			}
			for (int col = 0; col < TABLE_COLUMN_COUNT_LAYOUT; col ++)
			{
				for (int move = col; move < TABLE_COLUMN_COUNT_LAYOUT ; move ++)
				{
					// If the wanted model index is not found at or after this position, for
					// example because of a duplicate, no column moves, but the width is still
					// applied to whatever column is there.
					if ( columnModel.getColumn(move).getModelIndex() == postIndex[col])
					{
						table.moveColumn(move, col);		
						break;
					}
				}

				column = columnModel.getColumn(col);
				column.setPreferredWidth(tableColumnWidths[col]);
			}
			return;
		}
	}


	final void showInputWizard()
	{
		// With no selection, row 0 is selected and scrolled to, so the wizard always starts on a
		// row.
		if (table.getSelectedRow() < 0)
			selectRow(0, true);
		if (inputWizard == null)
		{
			// Only the first call reads a record; later calls show the existing wizard without
			// rebuilding it.
			WeightRow record = readRecordFromRow();
			inputWizard = new WorkoutInputDialog(mainWindow, database, record, true, this);
		}
		inputWizard.setVisible(true);
		inputWizard.selectNextRow();
	}

// **************************************************
// WeightTableController interface.
//
// **************************************************

	@Override
	public final int	getSelectedRow()
	{
		// Returns a view row index, which the other interface methods pass straight to table
		// calls.
		return table.getSelectedRow();
	}

	@Override
	public final void	selectRow(int row, boolean scroll)
	{
		// Negative rows are ignored, so the current selection stays as it is.
		if (row >= 0)
		{
			table.setRowSelectionInterval(row, row);
			if (scroll == true)
			{
				// Estimate the scroll increment from the table height.
				int increment = table.getHeight()/ROW_HEIGHT_DIVISOR;
				// For example, a table 600 pixels high gives an increment of 20; a viewport 200
				// pixels high then gives lastViewableRow = 200/20 - 1 = 9.
				int lastViewableRow = (tableScroll.getViewport().getHeight()/increment) - 1;

				tableScroll.getVerticalScrollBar().getValue();
				// If selected row is hidden.
				int	position;
				// Continuing the example, row 15 scrolls to (15 - 9) * 20 = 120, while row 5 gives
				// a negative position and leaves the scroll bar where it is; this method never
				// scrolls upward.
				if ( (position = (row - lastViewableRow) * increment) >= 0)
					tableScroll.getVerticalScrollBar().setValue(position);
			}
		}
	}

	@Override
	public final boolean	applyRecordToRow(WeightRow record, int row)
	{
		// Writes every field of the record into one row, converting the numeric text to Double
		// values with parsePositiveDouble.
		boolean success = true;

		// A row outside the table is not selected, and the method returns false.
		if (row >= table.getRowCount())
			return false;
		// Select the row specified on record. The row is read back after selecting; with no
		// selection the method returns false.
		selectRow(row, true);
		// A negative row selects nothing new, so in that case the values go into whichever row is
		// already selected, if there is one.
		if ( (row = table.getSelectedRow()) < 0)
		{
			success = false;
		}
		else
		{
			// Values are written through view indices converted from model indices, so reordered
			// columns still get the right fields. Model 1 is the muscle group, 2 the exercise,
			// 16 Notes, 3 Sets, and 4 to 15 alternate weight and reps.
			table.setValueAt(record.group, row, table.convertColumnIndexToView(1));
			table.setValueAt(record.exercise, row, table.convertColumnIndexToView(2));
			table.setValueAt(record.notes, row, table.convertColumnIndexToView(16));

			// Sets and each weight or reps pair are stored in the cells as Double values from
			// parsePositiveDouble, not as the record's strings.
			Double inputField = numberParser.parsePositiveDouble(record.sets);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(3));

			inputField = numberParser.parsePositiveDouble(record.weight1);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(4));

			inputField = numberParser.parsePositiveDouble(record.reps1);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(5));

			inputField = numberParser.parsePositiveDouble(record.weight2);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(6));

			inputField = numberParser.parsePositiveDouble(record.reps2);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(7));

			inputField = numberParser.parsePositiveDouble(record.weight3);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(8));

			inputField = numberParser.parsePositiveDouble(record.reps3);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(9));

			inputField = numberParser.parsePositiveDouble(record.weight4);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(10));

			inputField = numberParser.parsePositiveDouble(record.reps4);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(11));

			inputField = numberParser.parsePositiveDouble(record.weight5);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(12));

			inputField = numberParser.parsePositiveDouble(record.reps5);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(13));

			inputField = numberParser.parsePositiveDouble(record.weight6);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(14));

			inputField = numberParser.parsePositiveDouble(record.reps6);
			table.setValueAt(inputField, row, table.convertColumnIndexToView(15));
		}
		return success;
	}

	
	@Override
	public final WeightRow	readRecordFromRow()
	{
		// With no selected row, a new, untouched WeightRow is returned.
		WeightRow record = new WeightRow();
		int row;

		if ( (row = table.getSelectedRow()) >= 0)
		{
			Double tableField = null;

			// A cell that does not hold a String leaves the matching field as the new WeightRow
			// set it, instead of failing.
			try
			{
				record.group = (String)table.getValueAt(row, table.convertColumnIndexToView(1));
			}
			catch (ClassCastException exception) { }
			try
			{
				record.exercise = (String)table.getValueAt(row, table.convertColumnIndexToView(2));
			}
			catch (ClassCastException exception) { }
			try
			{
				record.notes = (String)table.getValueAt(row, table.convertColumnIndexToView(16));
			}
			catch (ClassCastException exception) { }

			// Numeric cells are cast without a guard, so they must hold a Double or null. A Double
			// becomes text like "3.0" for 3 sets; a null cell leaves the field as it was.
			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(3));
			if (tableField != null)
				record.sets = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(4));
			if (tableField != null)
				record.weight1 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(5));
			if (tableField != null)
				record.reps1 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(6));
			if (tableField != null)
				record.weight2 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(7));
			if (tableField != null)
				record.reps2 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(8));
			if (tableField != null)
				record.weight3 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(9));
			if (tableField != null)
				record.reps3 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(10));
			if (tableField != null)
				record.weight4 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(11));
			if (tableField != null)
				record.reps4 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(12));
			if (tableField != null)
				record.weight5 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(13));
			if (tableField != null)
				record.reps5 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(14));
			if (tableField != null)
				record.weight6 = tableField.toString();

			tableField = (Double)table.getValueAt(row, table.convertColumnIndexToView(15));
			if (tableField != null)
				record.reps6 = tableField.toString();
		}
		return record;
	}


	/**
	 * Returns false only when the user cancels the save prompt; callers then stop closing or
	 * creating a program. Without a snapshot, or when nothing has changed, it returns true without
	 * asking.
	 */
	final	boolean	confirmSaveChanges()
	{
		boolean OK = true;
		ReportTable program = null;
		int choice;

		if (savedProgram != null)
		{
			//	Offer to save edits made since the program was loaded.
			program = buildProgramRecord();
			// Programs are compared by their XML text, so any difference in name, summary or cells
			// counts as a change.
			if ( (program.toXml()).equals(savedProgram.toXml()) == false)
				// User made changes.
			{
				ConfirmDialog startDialog = new ConfirmDialog(mainWindow, "Warning", "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
				startDialog.setVisible(true);
				// Result 1 saves through modifyProgram, which writes only if a list entry is
				// selected and the name is valid. The snapshot is cleared first so the prompt is
				// not shown again.
				if ( (choice = startDialog.result) == 1)
				{
					OK = true;
					savedProgram = null;
					modifyProgram();
				}
				else if (choice == 0)
				{
					OK = true;
					// Result 0 keeps the edits unsaved but makes them the new snapshot, so the
					// same edits do not prompt again.
					savedProgram = buildProgramRecord();
				}
				else
					OK = false;
			}
		}
		return OK;
	}

	final void	printWorkoutCard()
	{
		// The wait cursor is shown on the main window while the printer dialog is built from the
		// current, possibly unsaved, table contents.
		mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		WorkoutCardPrinter reportPicker = new WorkoutCardPrinter(mainWindow, "Print Workout Card", database, userPrefs, buildProgramRecord());
		reportPicker.setVisible(true);
		mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

// **************************************************
// Event handling.
//
// **************************************************

	static void	closeDialog(WorkoutProgramDialog dialog)
	{
		// If the user cancels the save prompt, the dialog stays open and the program store stays
		// locked; otherwise the store is saved and unlocked before the dialog is disposed.
		if (dialog.confirmSaveChanges())
		{
			dialog.database.workoutPrograms.save();
			dialog.database.workoutPrograms.unlock();
			dialog.setVisible(false);
			dialog.dispose();
		}
	}

	/**
	 * Loads the selected program into the name field, summary combo and table. It does nothing to
	 * the fields when the selection is empty or the name is missing from the store, but the button
	 * states are still updated.
	 */
	static void	programSelected(WorkoutProgramDialog dialog)
	{
		// Each selection restarts the main window's refresh timer.
		dialog.mainWindow.refreshTimer.restart();
		String selectedValue;
		ReportTable program;
		if (	((selectedValue = (String) dialog.programList.getSelectedValue()) != null)
				&& (selectedValue.compareTo("") != 0)
				&& ((program = (ReportTable) dialog.database.workoutPrograms.get(selectedValue)) != null) )
		{
			dialog.programNameField.setText(program.name);
			// For a non-editable JComboBox, a summary type that is not in the list leaves the
			// current selection unchanged.
			dialog.summaryCombo.setSelectedItem(program.wrapType);
			dialog.tableModel.setData(program.cells, program.columnCount);
			// The snapshot is rebuilt from the fields instead of taken from the stored program, so
			// both sides of the later toXml comparison come from buildProgramRecord.
			dialog.savedProgram = dialog.buildProgramRecord();
		}
		dialog.updateEditButtonsState();
		dialog.updateDeleteButtonState();
	}

	/**
	 * The result is ignored, so choosing Cancel here does not stop whatever triggered the check.
	 */
	static void	checkUnsavedChanges(WorkoutProgramDialog dialog)
	{
		dialog.confirmSaveChanges();
	}

	/**
	 * Selects all text when the field gains focus, so typing replaces the name or placeholder.
	 */
	static void	selectFieldText(FocusEvent event)
	{
		((JTextField) event.getComponent()).selectAll();
	}

	/**
	 * Clears the text selection when focus leaves, without changing the text.
	 */
	static void	clearFieldSelection(FocusEvent event)
	{
		((JTextField) event.getComponent()).select(0, 0);
	}

	/**
	 * EditListDialog edits summaryNames in place; the combo gets a new model afterward so the
	 * changes show up.
	 */
	static void	editSummaryList(WorkoutProgramDialog dialog)
	{
		new EditListDialog(dialog.mainWindow, "Edit Weight Training Summary List", dialog.summaryNames).setVisible(true);
		dialog.summaryCombo.setModel(new DefaultComboBoxModel(dialog.summaryNames));
	}

	static void	tableKeyPressed(WorkoutProgramDialog dialog, KeyEvent event)
	{
		int modifiers;
		// Modifiers are compared for equality, so only Ctrl alone or Meta alone counts as a
		// shortcut. Ctrl+Shift+C goes to the first branch, where only Delete and Backspace do
		// anything.
		if ( ((modifiers = event.getModifiers()) != InputEvent.CTRL_MASK) && (modifiers != InputEvent.META_MASK) )
		{
			// The key is consumed before the prompt, and rows are deleted only if the user chooses
			// result 1.
			if ( (event.getKeyCode() == KeyEvent.VK_DELETE) || (event.getKeyCode() == KeyEvent.VK_BACK_SPACE) )
			{
				event.consume();
				ConfirmDialog confirmDialog = new ConfirmDialog(dialog.mainWindow, "Warning", "<html><b>Do you want to delete the selected table rows?</b></html>");
				confirmDialog.setVisible(true);
				if (confirmDialog.result == 1)
					dialog.deleteSelectedRows();
			}
		}
		else
		{
			// C copies, X cuts and V pastes; each consumes the key so the table does not also
			// handle it.
			if (event.getKeyCode() == KeyEvent.VK_C)
			{
				dialog.copySelectedRows();
				event.consume();
				return;
			}
			if (event.getKeyCode() == KeyEvent.VK_X)
			{
				dialog.cutSelectedRows();
				event.consume();
				return;
			}
			if (event.getKeyCode() == KeyEvent.VK_V)
			{
				dialog.pasteRows();
				event.consume();
				return;
			}
		}
	}

	/**
	 * Does nothing until showInputWizard has created the wizard.
	 */
	static void	updateInputWizard(WorkoutProgramDialog dialog)
	{
		if (dialog.inputWizard != null)
			dialog.inputWizard.selectNextRow();
	}

	/**
	 * The cursor change applies to the main window, not to this dialog.
	 */
	static void	setTableCursor(WorkoutProgramDialog dialog)
	{
		dialog.mainWindow.setCursor(dialog.mainWindow.crosshairCursor);
	}

	/**
	 * Restores the main window's default cursor.
	 */
	static void	resetCursor(WorkoutProgramDialog dialog)
	{
		dialog.mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Two steps: first the unsaved-changes prompt, where Cancel aborts; then a confirmation, and
	 * only result 1 resets the fields. The list selection is left as it is.
	 */
	static void	newProgram(WorkoutProgramDialog dialog)
	{
		if (dialog.confirmSaveChanges())
		{
			ConfirmDialog confirmDialog = new ConfirmDialog(dialog.mainWindow, "Create New Program",
				"<html><b>Create new program?&nbsp; Start by adding a program name.&nbsp; When you finish editing this program, click \"Add\".</b></html>");
			confirmDialog.setVisible(true);
			if (confirmDialog.result == 1)
				dialog.resetProgramFields();
		}
	}

	/**
	 * Stores the edited program under its name if the name is valid. An existing name asks before
	 * replacing; declining stores nothing and keeps the fields.
	 */
	static void	addProgram(WorkoutProgramDialog dialog)
	{
		String name = dialog.programNameField.getText().trim();
		if ( (name.indexOf("<enter program name>") < 0) && (name.compareTo("") != 0) )
		{
			ReportTable program = dialog.buildProgramRecord();
			boolean add = true;
			boolean replace = false;
			// The check compares the untrimmed name from buildProgramRecord with the stored names.
			if (dialog.programNames.contains(program.name))
			{
				ConfirmDialog confirmDialog = new ConfirmDialog(dialog.mainWindow, "Warning",
					"<html><b>This workout program already exists in the database.&nbsp; Do you want to replace it?</b></html>");
				confirmDialog.setVisible(true);
				if (confirmDialog.result == 1)
					replace = true;
				else
					add = false;
			}
			if (add)
			{
				dialog.database.workoutPrograms.put(program.name, program);
				// A replaced program already has its name in the list, so only new names are
				// appended and the list re-sorted.
				if (!replace)
				{
					dialog.programNames.addElement(program.name);
					dialog.refreshProgramList();
				}
				dialog.resetProgramFields();
			}
		}
	}

	/**
	 * Clearing the snapshot means that if modifyProgram returns early, for example with no list
	 * selection, the edits will not be offered for saving on close.
	 */
	static void	modifySelectedProgram(WorkoutProgramDialog dialog)
	{
		dialog.savedProgram = null;
		dialog.modifyProgram();
	}

	static void	deleteProgram(WorkoutProgramDialog dialog)
	{
		// The snapshot is cleared even if the user declines the delete.
		dialog.savedProgram = null;
		int selectedIndex;
		if ( (selectedIndex = dialog.programList.getSelectedIndex()) >= 0)
		{
			ConfirmDialog confirmDialog = new ConfirmDialog(dialog.mainWindow, "Warning",
				"<html><b>Do you want to delete the selected program from the database?</b></html>");
			confirmDialog.setVisible(true);
			if (confirmDialog.result == 1)
			{
				// The name is looked up through the list index, so programNames must match the
				// list's order.
				String name = (String) dialog.programNames.elementAt(selectedIndex);
				dialog.database.workoutPrograms.remove(name);
				dialog.programNames.removeElementAt(selectedIndex);
				dialog.refreshProgramList();
				dialog.resetProgramFields();
			}
		}
	}

	static void	editExercises(WorkoutProgramDialog dialog)
	{
		new ExerciseEditor(dialog.mainWindow, "Edit Exercises and Muscle Groups", dialog.database, "Weight Training").setVisible(true);
		// The exercise list is reloaded after the editor returns, and the combo gets a new model
		// built from it.
		dialog.exerciseNames = dialog.database.exercises.getDefinedGroups();
		dialog.exerciseCombo.setModel(new DefaultComboBoxModel(dialog.exerciseNames));
		// A DefaultComboBoxModel built from a non-empty Vector selects its first item, which gives
		// refreshGroupCombo the selection it needs.
		dialog.refreshGroupCombo();
	}

	//	Store the current column order and widths in the user preferences.
	static void	saveColumnLayout(WorkoutProgramDialog dialog)
	{
		// Records, for each view position, the model index and preferred width of the column
		// there, in the format restoreColumnLayout reads. Moving model column 3 to the front, for
		// example, makes the index list start "3", "0", "1", "2", "4".
		TableColumnModel columnModel = dialog.table.getColumnModel();
		int columnCount = columnModel.getColumnCount();
		dialog.userPrefs.userPrefs.weightTotalCalories.clear();
		dialog.userPrefs.userPrefs.weightTotalWidths.clear();
		for (int col = 0; col < columnCount; col ++)
		{
			TableColumn column = columnModel.getColumn(col);
			dialog.userPrefs.userPrefs.weightTotalCalories.add(col, Integer.toString(column.getModelIndex()));
			dialog.userPrefs.userPrefs.weightTotalWidths.add(col, Integer.toString(column.getPreferredWidth()));
		}
		// Marking journalTabs dirty is the only step here that flags the preferences as changed,
		// and it happens only when journalTabs exists.
		if (dialog.mainWindow.journalTabs != null)
			dialog.mainWindow.journalTabs.markDirty();
	}

	static Component	getTableComponent(WorkoutProgramDialog dialog)
	{
		// Returns the table as a plain Component.
		return dialog.table;
	}

	//	Start the refresh thread, or extend its lifetime if it is already running.
	static void	startRefreshThread(WorkoutProgramDialog dialog)
	{
		// While a thread is alive, only lastRefreshTime changes and no second thread starts.
		if ( (dialog.refreshThread != null) && dialog.refreshThread.isAlive() )
		{
			dialog.lastRefreshTime = System.currentTimeMillis();
			return;
		}
		dialog.refreshThread = new Thread(dialog.refreshTask, "WMUpdateTimer");
		// A daemon thread does not keep the JVM running after the other threads end.
		dialog.refreshThread.setDaemon(true);
		dialog.refreshThread.start();
	}

}
