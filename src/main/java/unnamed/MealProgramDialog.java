/*
 * Provides a non-modal Swing dialog for building named meal programs (rows of foods with meal
 * type, serving and nutrient values) and storing them in mealDatabase.mealPrograms. The
 * constructor builds the layout, applies the color theme, reads the meal-type and food-category
 * lists, installs the table model, editors and column layout, and then fills the program list from
 * the store's keys. Picking a list entry copies that program into the name field and table and
 * keeps a snapshot in savedProgram. Add, Modify and Delete write to both the store and the
 * programNames vector, and confirmSaveChanges compares the snapshot with the editor before the
 * editor is cleared or the dialog closes. The PhotoSlots methods let the input wizard read and
 * write the selected table row.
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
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
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

// tool for entering default meals and snacks
public final class MealProgramDialog extends JDialog implements PhotoSlots {

	private JButton addButton;
	private JPanel buttonPanel;
	private JButton deleteButton;
	private JPanel programNamePanel;
	private JPanel editPanel;
	private JButton inputWizardButton;
	private JLabel descriptionLabel;
	private JLabel noteLabel;
	private JPanel headerPanel;
	private JPanel footerPanel;
	JTable mealTable;
	private JScrollPane mealTableScroll;
	private JButton addMealTypesButton;
	private JButton modifyButton;
	private JButton newButton;
	private JButton printMealCardButton;
	JList programList;
	private JPanel programListPanel;
	private JScrollPane programListScroll;
	private JLabel programNameLabel;
	JTextField programNameField;
	private JPanel mealsPanel;
	private JSplitPane splitPane;

	// class constants
	private final int rowHeightDivisor = 50;
	private final int defaultColumnCount = 17;
	private final int maxRowCount = 1000;
	/**
	 * The number of view positions that restoreColumnLayout reorders and sizes, in both the
	 * default branch and the saved branch.
	 */
	private final int tableColumnCount = 17;

	// object references and variables
	MainWindow2 mainWindow = null;	// reference to main window
	Database mealDatabase = null;
	PersonRecord2 userSettings = null;
	/**
	 * The names shown in the program list. The list's selected index is used directly as an index
	 * into this vector, so its order must match the order the list displays.
	 */
	Vector programNames = null;
	JComboBox mealTypeCombo = null;
	private JComboBox foodCategoryCombo = null;
	/**
	 * This vector is the model data for the meal-type combo editor and is also the list edited in
	 * place by editMealTypes.
	 */
	Vector mealTypes = null;
	private Vector foodCategories = null;
	MealTableModel tableModel = null;
	private NumberUtil numberFormatter = null;
	FoodInputDialog inputWizard = null;
	/**
	 * Together with updateTask and lastUpdateTime this is used by startUpdateTimer: one daemon
	 * thread runs updateTask, and calls made while it is alive only move lastUpdateTime forward.
	 */
	Thread updateThread = null;
	Runnable updateTask = null;
	long lastUpdateTime;
	/**
	 * A copy of the program as it was last loaded or accepted, rebuilt through
	 * readProgramFromFields. A null value means confirmSaveChanges has nothing to compare and
	 * returns true without asking.
	 */
	NamedMatrix savedProgram = null;
	
	// constructor
	public MealProgramDialog(MainWindow2 parentRef, String titleString, Database mealDb, PersonRecord2 settings) {
		// Passing false makes the dialog non-modal, so the main frame stays usable while it is
		// open.
		super(parentRef.frameRef, false);

		// initialize supporting objects
		mainWindow = parentRef;
		this.mealDatabase = mealDb;
		this.userSettings = settings;
		numberFormatter = new NumberUtil();

		// initialize dialog layout
		initComponents();
		
		// set color theme
		setColors(mainWindow.colorTheme);

		// Both lists must be read before initTable, because initTable builds the two combo-box
		// editors from mealTypes and foodCategories.
		mealTypes = mealDatabase.journal.getCustomList("mealTypeList");
		foodCategories = mealDatabase.journal.getCustomList("foodCategoryList");

		// initTable creates tableModel, and resetProgramFields calls tableModel.reload(), so these
		// two calls must run in this order.
		initTable();
		resetProgramFields();
		
		// load database, if exists
		if(mealDatabase.mealPrograms.loaded) {
			// load program names
			programNames = mealDatabase.mealPrograms.keys();
			refreshProgramList();
			// enable components
			programList.setEnabled(true);
			programNameField.setEnabled(true);
			mealTable.setEnabled(true);
			// set background to input color
			Color inputColor = mainWindow.colorTheme.inputColor;
			programList.setBackground(inputColor);
			programNameField.setBackground(inputColor);
			mealTable.setBackground(inputColor);
		}
		else {
			// disable components
			programList.setEnabled(false);
			programNameField.setEnabled(false);
			mealTable.setEnabled(false);
			// set background to gray
			programList.setBackground(Color.lightGray);
			programNameField.setBackground(Color.lightGray);
			mealTable.setBackground(Color.lightGray);
		}
		// These calls set the initial button states from the placeholder name that
		// resetProgramFields just wrote, so Add, Modify and Print Meal Card start out disabled.
		updateAddButton();
		updateModifyButtons();
		updateDeleteButton();

		updateTask = new SplashDelayTask(this);

		// center dialog over parent
		Rectangle parentBounds = parentRef.getBounds();
		// The dialog is 795 by 515 pixels, and the offsets of 397 and 257 are roughly half of
		// those sizes. For a parent at x=100 with width 1000, x is 100 + 500 - 397 = 203.
		setBounds(parentBounds.x + parentBounds.width/2 - 397, parentBounds.y + parentBounds.height/2 - 257, 795, 515);
		setTitle(titleString);
	}

	// build the dialog layout
	private void initComponents() {
		headerPanel = new JPanel();
		descriptionLabel = new JLabel();
		splitPane = new JSplitPane();
		programListPanel = new JPanel();
		programListScroll = new JScrollPane();
		programList = new JList();
		editPanel = new JPanel();
		programNamePanel = new JPanel();
		programNameLabel = new JLabel();
		programNameField = new JTextField();
		mealsPanel = new JPanel();
		mealTableScroll = new JScrollPane();
		mealTable = new JTable();
		buttonPanel = new JPanel();
		newButton = new JButton();
		addButton = new JButton();
		modifyButton = new JButton();
		deleteButton = new JButton();
		addMealTypesButton = new JButton();
		inputWizardButton = new JButton();
		printMealCardButton = new JButton();
		footerPanel = new JPanel();
		noteLabel = new JLabel();

		// The close box does nothing by itself; what happens on close is left to the WindowHandler
		// added just below.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Dialog", Font.PLAIN, 11));
		addWindowListener(new WindowHandler(this));
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		// header with description
		headerPanel.setBackground(new Color(143, 186, 228));
		headerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		headerPanel.setMaximumSize(new Dimension(32767, 40));
		headerPanel.setMinimumSize(new Dimension(300, 40));
		headerPanel.setPreferredSize(new Dimension(32767, 40));
		headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		descriptionLabel.setBackground(new Color(143, 186, 228));
		descriptionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		descriptionLabel.setText("<html><body>Use this tool to create and edit predefined meals (programs) or templates.&nbsp; Enter foods for one meal or a full day.&nbsp; Programs can be inserted into any meal table.</body></html>");
		descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		descriptionLabel.setMaximumSize(new Dimension(32767, 40));
		descriptionLabel.setMinimumSize(new Dimension(720, 40));
		descriptionLabel.setPreferredSize(new Dimension(720, 40));
		headerPanel.add(descriptionLabel);
		getContentPane().add(headerPanel);

		// split pane with program list on top and editor below
		splitPane.setBorder(null);
		splitPane.setDividerLocation(150);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// A resize weight of 1.0 gives all extra vertical space to the top component, the
		// saved-program list, when the split pane grows.
		splitPane.setResizeWeight(1.0);
		splitPane.setLastDividerLocation(150);
		splitPane.setMaximumSize(new Dimension(32767, 32767));
		splitPane.setMinimumSize(new Dimension(32767, 100));
		splitPane.setPreferredSize(new Dimension(32767, 32767));

		// saved program list
		programListPanel.setBackground(new Color(143, 186, 228));
		programListPanel.setBorder(BorderFactory.createTitledBorder(null, "Saved Programs:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		programListPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		programListPanel.setMinimumSize(new Dimension(100, 25));
		programListPanel.setPreferredSize(new Dimension(32767, 100));
		programListPanel.setLayout(new BorderLayout());
		programListScroll.setBackground(new Color(153, 204, 255));
		programListScroll.setFont(new Font("Dialog", Font.PLAIN, 11));
		programListScroll.setMaximumSize(new Dimension(32767, 100));
		programListScroll.setMinimumSize(new Dimension(100, 100));
		programListScroll.setPreferredSize(new Dimension(32767, 100));
		programList.setFont(new Font("Dialog", Font.PLAIN, 11));
		programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		programList.addListSelectionListener(new SelectionHandler(this));
		programList.addMouseListener(new ProgramListMouseListener(this));
		programListScroll.setViewportView(programList);
		programListPanel.add(programListScroll, BorderLayout.CENTER);
		splitPane.setTopComponent(programListPanel);

		// program editor
		editPanel.setBackground(new Color(143, 186, 228));
		editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Program:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		editPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editPanel.setMinimumSize(new Dimension(100, 245));
		editPanel.setPreferredSize(new Dimension(32767, 32767));
		editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
		programNamePanel.setBackground(new Color(143, 186, 228));
		programNamePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		programNamePanel.setMaximumSize(new Dimension(32767, 31));
		programNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		programNameLabel.setBackground(new Color(143, 186, 228));
		programNameLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		programNameLabel.setText("Program Name:");
		programNamePanel.add(programNameLabel);
		programNameField.setDocument(new NumericInputDocument("TEXT", true, false, 70));
		programNameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		programNameField.setMaximumSize(new Dimension(300, 21));
		programNameField.setMinimumSize(new Dimension(300, 21));
		programNameField.setPreferredSize(new Dimension(300, 21));
		programNameField.addFocusListener(new NameFieldFocusListener(this));
		programNameField.addKeyListener(new NameFieldKeyListener(this));
		programNamePanel.add(programNameField);
		editPanel.add(programNamePanel);

		// meal table
		mealsPanel.setBackground(new Color(143, 186, 228));
		mealsPanel.setBorder(BorderFactory.createTitledBorder(null, "Meals and Snacks:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		mealsPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		mealsPanel.setMinimumSize(new Dimension(32767, 100));
		mealsPanel.setPreferredSize(new Dimension(32767, 150));
		mealsPanel.setLayout(new BorderLayout());
		mealTableScroll.setBackground(new Color(143, 186, 228));
		mealTableScroll.setFont(new Font("Dialog", Font.PLAIN, 11));
		mealTableScroll.setMinimumSize(new Dimension(50, 50));
		mealTableScroll.setPreferredSize(new Dimension(32767, 150));
		// This four-column model is only a placeholder; initTable replaces it with a
		// MealTableModel.
		mealTable.setModel(new DefaultTableModel(new Object[][] {{null, null, null, null}, {null, null, null, null},
				{null, null, null, null}, {null, null, null, null}},
				new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
		// With auto-resize off, each column keeps the width restoreColumnLayout gives it, and the
		// table scrolls sideways instead of squeezing columns to fit.
		mealTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		mealTable.setGridColor(Color.lightGray);
		mealTable.setMaximumSize(new Dimension(32767, 32767));
		mealTable.setMinimumSize(new Dimension(50, 50));
		mealTable.addKeyListener(new MealTableKeyListener(this));
		mealTable.addMouseListener(new ToolbarMouseHandler(this));
		mealTableScroll.setViewportView(mealTable);
		mealsPanel.add(mealTableScroll, BorderLayout.CENTER);
		editPanel.add(mealsPanel);

		// buttons
		buttonPanel.setBackground(new Color(143, 186, 228));
		buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		buttonPanel.setMaximumSize(new Dimension(32767, 30));
		buttonPanel.setMinimumSize(new Dimension(400, 30));
		buttonPanel.setPreferredSize(new Dimension(400, 30));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		newButton.setBackground(new Color(143, 186, 228));
		newButton.setText("New");
		newButton.setToolTipText("Create new meal program.");
		newButton.setHorizontalTextPosition(SwingConstants.CENTER);
		newButton.setMaximumSize(new Dimension(80, 29));
		newButton.setMinimumSize(new Dimension(80, 29));
		newButton.setPreferredSize(new Dimension(80, 29));
		newButton.addActionListener(new RemoveAction(this));
		buttonPanel.add(newButton);
		addButton.setBackground(new Color(143, 186, 228));
		addButton.setText("Add");
		addButton.setToolTipText("Add new meal program to the list above.");
		addButton.setHorizontalTextPosition(SwingConstants.CENTER);
		addButton.setMaximumSize(new Dimension(80, 29));
		addButton.setMinimumSize(new Dimension(80, 29));
		addButton.setPreferredSize(new Dimension(80, 29));
		addButton.addActionListener(new AddAction2(this));
		buttonPanel.add(addButton);
		modifyButton.setBackground(new Color(143, 186, 228));
		modifyButton.setText("Modify");
		modifyButton.setToolTipText("Modify meal program in the list above using the information just entered.");
		modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		modifyButton.setMaximumSize(new Dimension(88, 29));
		modifyButton.setMinimumSize(new Dimension(88, 29));
		modifyButton.setPreferredSize(new Dimension(88, 29));
		modifyButton.addActionListener(new EditAction(this));
		buttonPanel.add(modifyButton);
		deleteButton.setBackground(new Color(143, 186, 228));
		deleteButton.setText("Delete");
		deleteButton.setToolTipText("Delete selected meal program.");
		deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
		deleteButton.setMaximumSize(new Dimension(85, 29));
		deleteButton.setMinimumSize(new Dimension(85, 29));
		deleteButton.setPreferredSize(new Dimension(85, 29));
		deleteButton.addActionListener(new DeleteProgramAction(this));
		buttonPanel.add(deleteButton);
		addMealTypesButton.setBackground(new Color(143, 186, 228));
		addMealTypesButton.setText("Add Meal Types...");
		addMealTypesButton.setToolTipText("Add or remove meal types.");
		addMealTypesButton.setHorizontalTextPosition(SwingConstants.CENTER);
		addMealTypesButton.setMaximumSize(new Dimension(140, 29));
		addMealTypesButton.setMinimumSize(new Dimension(140, 29));
		addMealTypesButton.setPreferredSize(new Dimension(140, 29));
		addMealTypesButton.addActionListener(new EditMealTypesAction(this));
		buttonPanel.add(addMealTypesButton);
		inputWizardButton.setBackground(new Color(143, 186, 228));
		inputWizardButton.setText("Input Wizard...");
		inputWizardButton.setToolTipText("Displays tool to input or modify row in meal table.");
		inputWizardButton.setHorizontalTextPosition(SwingConstants.CENTER);
		inputWizardButton.setMaximumSize(new Dimension(125, 29));
		inputWizardButton.setMinimumSize(new Dimension(125, 29));
		inputWizardButton.setPreferredSize(new Dimension(125, 29));
		inputWizardButton.addActionListener(new ToolbarActionHandler1(this));
		buttonPanel.add(inputWizardButton);
		printMealCardButton.setBackground(new Color(143, 186, 228));
		printMealCardButton.setText("Print Meal Card...");
		printMealCardButton.setToolTipText("Prints one-page meal plan.");
		printMealCardButton.setHorizontalTextPosition(SwingConstants.CENTER);
		printMealCardButton.setMaximumSize(new Dimension(140, 29));
		printMealCardButton.setMinimumSize(new Dimension(140, 29));
		printMealCardButton.setPreferredSize(new Dimension(140, 29));
		printMealCardButton.addActionListener(new ToolbarActionHandler2(this));
		buttonPanel.add(printMealCardButton);
		editPanel.add(buttonPanel);
		splitPane.setBottomComponent(editPanel);
		getContentPane().add(splitPane);

		// footer with note
		footerPanel.setBackground(new Color(143, 186, 228));
		footerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		footerPanel.setMaximumSize(new Dimension(32767, 21));
		footerPanel.setMinimumSize(new Dimension(100, 21));
		footerPanel.setPreferredSize(new Dimension(32767, 21));
		footerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		noteLabel.setBackground(new Color(143, 186, 228));
		noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing the table, select <b>Add</b> or <b>Modify</b> to \nadd your changes to the list above.</body></html>\n\n\n\n\n");
		noteLabel.setVerticalAlignment(SwingConstants.TOP);
		noteLabel.setMaximumSize(new Dimension(510, 16));
		noteLabel.setMinimumSize(new Dimension(100, 16));
		noteLabel.setPreferredSize(new Dimension(510, 16));
		footerPanel.add(noteLabel);
		getContentPane().add(footerPanel);
	}

	// apply the color theme to the components
	private void setColors(ColorTheme theme) {
		Color backColor = theme.backgroundColor;
		Color inputColor = theme.inputColor;
		Color buttonColor = theme.buttonColor;
		setBackground(backColor);
		splitPane.setBackground(backColor);
		headerPanel.setBackground(backColor);
		descriptionLabel.setBackground(backColor);
		programListPanel.setBackground(backColor);
		programListScroll.setBackground(backColor);
		editPanel.setBackground(backColor);
		programNamePanel.setBackground(backColor);
		programNameLabel.setBackground(backColor);
		programNameField.setBackground(inputColor);
		mealsPanel.setBackground(backColor);
		mealTableScroll.setBackground(backColor);
		buttonPanel.setBackground(backColor);
		addButton.setBackground(buttonColor);
		modifyButton.setBackground(buttonColor);
		deleteButton.setBackground(buttonColor);
		newButton.setBackground(buttonColor);
		programList.setBackground(inputColor);
		programNameField.setBackground(inputColor);
		mealTable.setBackground(inputColor);
		addMealTypesButton.setBackground(buttonColor);
		inputWizardButton.setBackground(buttonColor);
		footerPanel.setBackground(backColor);
		noteLabel.setBackground(backColor);
	}
	
	/**
	 * Add is enabled only when the trimmed name is non-empty and does not contain the placeholder
	 * text. For example, "   " trims to "" and disables the button, and any text that still
	 * contains "<enter program name>" also disables it.
	 */
	final void updateAddButton() {
		boolean enabled = true;
		String name = programNameField.getText().trim();
		if(name.indexOf("<enter program name>") >= 0 || name.compareTo("") == 0) {
			enabled = false;
		}
		addButton.setEnabled(enabled);
	}
	
	/**
	 * This uses the same name test as updateAddButton to drive both Modify and Print Meal Card. It
	 * does not check the list selection; modifySelectedProgram does nothing by itself when no
	 * entry is selected.
	 */
	final void updateModifyButtons() {
		boolean enabled = true;
		String name = programNameField.getText().trim();
		if(name.indexOf("<enter program name>") >= 0 || name.compareTo("") == 0) {
			enabled = false;
		}
		modifyButton.setEnabled(enabled);
		printMealCardButton.setEnabled(enabled);
	}
	
	final void updateDeleteButton() {
		if(programList.getSelectedIndex() >= 0) {
			deleteButton.setEnabled(true);
		}
		else {
			deleteButton.setEnabled(false);
		}
	}
	
	/**
	 * Replaces the selected list entry with the editor's contents. It runs only when an entry is
	 * selected and the trimmed name passes the same test as the Add button; the store key used is
	 * the untrimmed field text.
	 */
	final void modifySelectedProgram() {
		NamedMatrix program;
		int itemToReplace = programList.getSelectedIndex();
		if(itemToReplace >= 0) {
			String name = programNameField.getText().trim();
			if(name.indexOf("<enter program name>") < 0 && name.compareTo("") != 0) {
				String oldName = (String)programNames.elementAt(itemToReplace);
				program = readProgramFromFields();
				// If the name was changed, the entry under the old name is removed from the store.
				if(!oldName.equals(program.name)) {
					mealDatabase.mealPrograms.remove(oldName);
				}
				mealDatabase.mealPrograms.put(program.name, program);
				// If the new name already belongs to another entry, store.put has already
				// overwritten that entry, so the selected slot is dropped rather than listing the
				// name twice. Example: [A, B, C] with B renamed to C removes B from the store,
				// overwrites C, and leaves [A, C].
				int existingIndex = programNames.indexOf(program.name);
				if(existingIndex >= 0 && existingIndex != itemToReplace) {
					programNames.removeElementAt(itemToReplace);
				}
				else {
					programNames.setElementAt(program.name, itemToReplace);
				}
				// The list is rebuilt after the rename, and resetProgramFields then clears the
				// editor and savedProgram, so no later save prompt refers to the program just
				// written.
				refreshProgramList();
				resetProgramFields();
			}
		}
	}

	/**
	 * Builds a new NamedMatrix from the current field text (untrimmed) and the rows exported by
	 * the table model. Snapshots and saved programs both go through this method, so they can be
	 * compared in the same form.
	 */
	final NamedMatrix readProgramFromFields() {
		NamedMatrix program = new NamedMatrix();
		program.name = programNameField.getText();
		program.table = tableModel.exportRows(program.columnCount, true);
		return program;
	}
	
	/**
	 * Clearing savedProgram here means leaving the blank editor never triggers the save prompt in
	 * confirmSaveChanges.
	 */
	final void resetProgramFields() {
		programNameField.setText("<enter program name>");
		savedProgram = null;
		tableModel.reload();
		updateAddButton();
		updateModifyButtons();
	}
	
	/**
	 * Called after every change to programNames. It passes the vector to MainWindow2.sortVector,
	 * updates the border title with the count (three names give "Meal Programs (3 Items
	 * Listed):"), and installs a new ItemListModel.
	 */
	final void refreshProgramList() {
		MainWindow2.sortVector(programNames);
		programListPanel.setBorder(new TitledBorder(null, "Meal Programs (" + programNames.size() + " Items Listed):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		programList.setModel(new ItemListModel(this));
	}
	
	/**
	 * getSelectedRows returns indices in ascending order, so removing from the last one backwards
	 * keeps the indices still to be removed valid. With rows [1, 3] selected, row 3 is removed
	 * first and then row 1.
	 */
	public final void deleteSelectedRows() {
		int[] selectedRows = mealTable.getSelectedRows();
		for(int i=selectedRows.length-1; i >= 0; i--) {
			tableModel.removeRow(selectedRows[i]);
		}
	}
	
	/**
	 * The copy must come first, because copySelectedRows reads the selected indices, which stop
	 * matching the data once the rows are deleted.
	 */
	public final void cutSelectedRows() {
		copySelectedRows();
		deleteSelectedRows();
	}
	
	/**
	 * Exports every table row, then keeps only the selected indices. Those rows go into
	 * mainWindow.clipboard for pasteRows, and an HTML table of them goes onto the system clipboard
	 * as plain text. With no selection, or when the export returns null, neither clipboard is
	 * changed.
	 */
	public final void copySelectedRows() {
		int[] selectedRows = mealTable.getSelectedRows();
		if(selectedRows.length <= 0) {
			return;
		}
		NutritionSummary program = new NutritionSummary();
		program.table = tableModel.exportRows(program.columnCount, false);
		if(program.table == null) {
			return;
		}
	    mainWindow.clipboard = new PlannerData();
	    mainWindow.clipboard.name = "Meal Table Rows";
	    mainWindow.clipboard.profile = new NutritionSummary();
	    mainWindow.clipboard.profile.table = new String[selectedRows.length][];
		// copy selected rows
		// construct HTML report for the clipboard
		String contents = "<html><body>";
		// The HTML header has one more column than the exported data, starting at model column 0.
		// Each data row therefore begins with a 1-based sequence number to fill that extra cell.
		contents += "<table COLS=" + (program.columnCount + 1) + ">";
		contents += "<tr>";
		for(int i=0; i<(program.columnCount + 1); i++) {
			contents += "<td>" + tableModel.getColumnName(i) + "</td>";
		}
		contents += "</tr>";
		for(int i=0; i<selectedRows.length; i++) {
			mainWindow.clipboard.profile.table[i] = new String[program.columnCount];
			contents += "<tr><td>" + (i + 1) + "</td>";
			for(int j=0; j<program.columnCount; j++) {
				// Selected rows are packed into consecutive clipboard slots. For example, selected
				// rows [2, 5] become clipboard rows 0 and 1, numbered 1 and 2 in the HTML.
				mainWindow.clipboard.profile.table[i][j] = program.table[selectedRows[i]][j];
				contents += "<td>" + program.table[selectedRows[i]][j] + "</td>";
			}
			contents += "</tr>";
		}
		contents += "</table>";
		contents += "</body></html>";
		// The internal clipboard and paste state are set before the system clipboard is touched.
		// Pasting within the program therefore still works if setContents fails, and that failure
		// is swallowed by the empty catch.
		mainWindow.setPasteState("Paste " + mainWindow.clipboard.name, true, true);
	    // copy HTML text to system clipboard
	    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		StringSelection htmlData = new StringSelection(contents);
        try {
            clipboard.setContents(htmlData, null);
        }
        catch(Exception ex) {
        }
	}
	
	/**
	 * Rebuilds the table as three parts: the existing rows above the insertion point, every
	 * clipboard row, and the remaining existing rows. The result is then loaded back into the
	 * model; nothing happens when the internal clipboard holds no rows.
	 */
	public final void pasteRows() {
		if(mainWindow.clipboard == null || mainWindow.clipboard.profile == null || mainWindow.clipboard.profile.table == null || mainWindow.clipboard.profile.table.length <= 0) {
			return;
		}
		NutritionSummary program = new NutritionSummary();
		program.table = tableModel.exportRows(program.columnCount, true);
		int repositoryRows = 0;
		if(program.table != null) {
			repositoryRows = program.table.length;
		}
		int selectedRow = mealTable.getSelectedRow();
		// The insertion point is the selected row, capped at the exported row count so it can mean
		// appending. With no selection or no exported rows, it is the top. Example: 4 rows with
		// row 6 selected gives 4, so the clipboard rows go at the end.
		if(selectedRow >= 0 && repositoryRows != 0) {
			if(selectedRow > repositoryRows) {
				selectedRow = repositoryRows;
			}
		}
		else {
			selectedRow = 0;
		}
		NutritionSummary insertion = new NutritionSummary();
		insertion.table = new String[repositoryRows + mainWindow.clipboard.profile.table.length][];
		int row=0;
		// copy top half of plan table, if any
		if(repositoryRows > 0) {
			for(int i=0; i<selectedRow; i++) {
				insertion.table[row] = new String[program.columnCount];
				for(int j=0; j<program.columnCount; j++) {
					insertion.table[row][j] = program.table[i][j];
				}
				row++;
			}
		}
		// copy clipboard rows
		for(int i=0; i<mainWindow.clipboard.profile.table.length; i++) {
			insertion.table[row] = new String[program.columnCount];
			for(int j=0; j<insertion.columnCount; j++) {
				insertion.table[row][j] = mainWindow.clipboard.profile.table[i][j];
			}
			row++;
		}
		// copy bottom half of plan table, if any
		if(repositoryRows > 0) {
			for(int i=selectedRow; i<program.table.length; i++) {
				insertion.table[row] = new String[program.columnCount];
				for(int j=0; j<program.columnCount; j++) {
					insertion.table[row][j] = program.table[i][j];
				}
				row++;
			}
		}
		// reload the table with the combined rows
		tableModel.loadRows(insertion.table, insertion.columnCount);
	}

	/**
	 * A new menu is built on every popup, so each item's enabled state reflects the selection and
	 * clipboard at the moment of the click.
	 */
	final void showTableContextMenu(MouseEvent evt) {
		JPopupMenu contextMenu = new JPopupMenu();
		
		// get click point in case menu item is selected
		if(!contextMenu.isPopupTrigger(evt)) return;
		Point p = evt.getPoint();
		
		// Build the context menu and select it:
		JMenuItem menuItem;
		menuItem = new JMenuItem("Cut Selected Rows");
		menuItem.addActionListener(new AcceptAction(this));
		JMenuItem cutSelectedRowsMenuItem = menuItem;
		
		menuItem = new JMenuItem("Copy Selected Rows");
		menuItem.addActionListener(new DeclineAction(this));
		JMenuItem copySelectedRowsMenuItem = menuItem;
		
		menuItem = new JMenuItem("Paste Rows");
		menuItem.addActionListener(new SkipAction(this));
		JMenuItem pasteRowsMenuItem = menuItem;
		
		menuItem = new JMenuItem("Insert Empty Row");
		menuItem.addActionListener(new TableRowAction(this));
		JMenuItem insertEmptyRowMenuItem = menuItem;
		
		menuItem = new JMenuItem("Delete Selected Rows");
		menuItem.addActionListener(new RebuildAction(this));
		JMenuItem deleteSelectedRowsMenuItem = menuItem;
		
		menuItem = new JMenuItem("Input Wizard...");
		menuItem.addActionListener(new ReloadAction(this));
		JMenuItem inputWizardItem = menuItem;
		
		menuItem = new JMenuItem("Restore Default Table Layout");
		menuItem.addActionListener(new RestoreLayoutAction(this));
		JMenuItem restoreLayoutItem = menuItem;
		
		menuItem = new JMenuItem("Print Table...");
		menuItem.addActionListener(new PrintTableAction(this));
		JMenuItem printTableItem = menuItem;
		
		menuItem = new JMenuItem("Print Meal Card...");
		menuItem.addActionListener(new RefreshAction(this));
		JMenuItem printMealCardItem2 = menuItem;
		
		// get current row selection
		int[] selectedRows = mealTable.getSelectedRows();
		boolean isMultirow = false;
		// Despite its name, isMultirow is true whenever at least one row is selected, including a
		// single row.
		if(selectedRows.length > 0) {
			isMultirow = true;
		}
		// allow cut/copy/clear items if rows are selected
		if(isMultirow) {
			cutSelectedRowsMenuItem.setEnabled(true);
			copySelectedRowsMenuItem.setEnabled(true);
			deleteSelectedRowsMenuItem.setEnabled(true);
		}
		else {
			cutSelectedRowsMenuItem.setEnabled(false);
			copySelectedRowsMenuItem.setEnabled(false);
			deleteSelectedRowsMenuItem.setEnabled(false);
		}
		
		// allow paste item if there is data on the clipboard
		if(mainWindow.journalTabs != null && mainWindow.clipboard != null && mainWindow.clipboard.profile != null && mainWindow.clipboard.profile.table != null && mainWindow.clipboard.profile.table.length > 0) {
			pasteRowsMenuItem.setEnabled(true);
		}
		else {
			pasteRowsMenuItem.setEnabled(false);
		}
		int row = mealTable.getSelectedRow();
		// Insert Empty Row needs a selected row to insert at, so it is disabled when
		// getSelectedRow returns -1.
		if(row >= 0) {
			insertEmptyRowMenuItem.setEnabled(true);
		}
		else {
			insertEmptyRowMenuItem.setEnabled(false);
		}
		
		// Add the menu items:
		contextMenu.add(cutSelectedRowsMenuItem);
		contextMenu.add(copySelectedRowsMenuItem);
		contextMenu.add(pasteRowsMenuItem);
		contextMenu.add(insertEmptyRowMenuItem);
		contextMenu.add(deleteSelectedRowsMenuItem);
		contextMenu.add(new JSeparator());
		contextMenu.add(inputWizardItem);
		contextMenu.add(new JSeparator());
		contextMenu.add(restoreLayoutItem);
		contextMenu.add(new JSeparator());
		contextMenu.add(printTableItem);
		contextMenu.add(printMealCardItem2);
		
		// format the menu
		Color menuBackColor = mainWindow.colorTheme.backgroundColor;
		contextMenu.setBackground(menuBackColor);
		cutSelectedRowsMenuItem.setBackground(menuBackColor);
		copySelectedRowsMenuItem.setBackground(menuBackColor);
		pasteRowsMenuItem.setBackground(menuBackColor);
		insertEmptyRowMenuItem.setBackground(menuBackColor);
		deleteSelectedRowsMenuItem.setBackground(menuBackColor);
		inputWizardItem.setBackground(menuBackColor);
		restoreLayoutItem.setBackground(menuBackColor);
		printTableItem.setBackground(menuBackColor);
		printMealCardItem2.setBackground(menuBackColor);
		
		contextMenu.show(mealTable, p.x, p.y);
	}

	// initialize table components
	private void initTable() {
		// initialize table
		mealTable.setRowHeight(17);
		mealTable.getTableHeader().setFont(new Font("Dialog", Font.PLAIN, 11));
		tableModel = new MealTableModel();
		mealTable.setModel(tableModel);
		int columnCount = tableModel.getColumnCount();
		TableColumnModel model = mealTable.getColumnModel();
		TableColumn lastColumn = model.getColumn(columnCount - 1);
		for(int i=0; i<columnCount; i++) {
			TableColumn column = model.getColumn(i);
			column.setCellRenderer(new StripedCellRenderer());
		}
	
		// initialize meal type combo box
		TableColumn column = model.getColumn(1);
		mealTypeCombo = new JComboBox();
		mealTypeCombo.setFont(mealTable.getFont().deriveFont(Font.PLAIN).deriveFont(11.0f));
		mealTypeCombo.setModel(new DefaultComboBoxModel(mealTypes));
		mealTypeCombo.setRenderer(new SeparatorHighlightRenderer());
		column.setCellEditor(new DefaultCellEditor(mealTypeCombo));
		
		// initialize food category combo box
		column = model.getColumn(7);
		foodCategoryCombo = new JComboBox();
		foodCategoryCombo.setFont(mealTable.getFont().deriveFont(Font.PLAIN).deriveFont(11.0f));
		foodCategoryCombo.setModel(new DefaultComboBoxModel(foodCategories));
		foodCategoryCombo.setRenderer(new SeparatorHighlightRenderer());
		column.setCellEditor(new DefaultCellEditor(foodCategoryCombo));

		// restore saved table column layout
		restoreColumnLayout();

		// listen to changes in the table model layout
		mealTable.getColumnModel().addColumnModelListener(new ColumnLayoutListener(this));
	}
	
	// set up column sizes and order
	public final void restoreColumnLayout() {
		TableColumnModel model = mealTable.getColumnModel();
		// set up column sizes and order
		if(userSettings.userPrefs.mealTotalCalories.isEmpty()) {
			// input default values the first time this tool is installed.
			int[] defaultWidths = new int[18];
			defaultWidths[0] = 22;
			defaultWidths[1] = 70;
			defaultWidths[2] = 70;
			defaultWidths[3] = 295;
			defaultWidths[4] = 55;
			defaultWidths[5] = 100;
			defaultWidths[6] = 60;
			defaultWidths[7] = 200;
			defaultWidths[8] = 55;
			defaultWidths[9] = 70;
			defaultWidths[10] = 80;
			defaultWidths[11] = 80;
			defaultWidths[12] = 70;
			defaultWidths[13] = 70;
			defaultWidths[14] = 70;
			defaultWidths[15] = 70;
			defaultWidths[16] = 85;
			defaultWidths[17] = 70;
			// Each position i is filled by finding the column whose model index is wanted there
			// among positions i and later, and moving it to i. The width is then set on that
			// column. Here the wanted order is simply model order, so defaultWidths[i] sizes model
			// column i.
			for(int i=0; i<tableColumnCount; i++) {
				for(int j=i; j<tableColumnCount; j++) {
					if(model.getColumn(j).getModelIndex() == i) {
						mealTable.moveColumn(j, i);
						break;
					}
				}
				TableColumn column = model.getColumn(i);
				column.setPreferredWidth(defaultWidths[i]);
			}
			// After the columns are placed in model order, this move shifts model column 3 into
			// view position 1. The view becomes 0, 3, 1, 2, 4 and so on.
			mealTable.moveColumn(3, 1);	// food name into second position
		}
		else {
			// restore user saved table modifications
			int[] order = new int[tableColumnCount];
			int[] widths = new int[tableColumnCount];
			// A saved value that fails to parse leaves 0 in that slot. Position i then looks for
			// model column 0 and gets a preferred width of 0.
			for(int i=0; i<tableColumnCount; i++) {
				try {
					order[i] = Integer.parseInt((String)userSettings.userPrefs.mealTotalCalories.get(i));
					widths[i] = Integer.parseInt((String)userSettings.userPrefs.mealTotalWidths.get(i));
				}
				catch(NumberFormatException ex) {
				}
			}
			// This uses the same placement pass as the default branch, with the saved order.
			// Example: a saved order of [2, 0, 1] applied to [0, 1, 2] moves column 2 from
			// position 2 to position 0, giving [2, 0, 1]; the remaining positions already match.
			for(int i=0; i<tableColumnCount; i++) {
				for(int j=i; j<tableColumnCount; j++) {
					if(model.getColumn(j).getModelIndex() == order[i]) {
						mealTable.moveColumn(j, i);
						break;
					}
				}
				TableColumn column = model.getColumn(i);
				column.setPreferredWidth(widths[i]);
			}
		}
	}
	
	// open input wizard
	final void openInputWizard() {
		// do not open another instance if already open
		if(inputWizard != null && inputWizard.isVisible()) {
			inputWizard.toFront();
		}
		else {
			// select row in meal table
			if(mealTable.getSelectedRow() < 0) {
				setSelected(0, true);
			}
			// get row of data from meal table
			FoodEntry row = getPhoto();
			// open input wizard
			inputWizard = new FoodInputDialog(mainWindow, mealDatabase, row, this);
			// set initial spinner value, etc
			inputWizard.setVisible(true);
			inputWizard.syncRowSpinner();
		}
	}

	// implementation of PhotoSlots interface
	@Override
	public final int getCount() {
		// Returns the selected view row rather than a count, and -1 when no row is selected.
		return mealTable.getSelectedRow();
	}
	
	@Override
	public final void setSelected(int row, boolean ensureVisibility) {
		// update table selection
		if(row >= 0) {
			mealTable.setRowSelectionInterval(row, row);
			if(ensureVisibility) {
				// ensure that selected row is visible
				int rowHeight = mealTable.getHeight() / rowHeightDivisor;
				int visibleRows = mealTableScroll.getViewport().getHeight() / rowHeight;
				JScrollBar scrollBar = mealTableScroll.getVerticalScrollBar();
				int offset = scrollBar.getValue();
				visibleRows -= 1;
				offset = ((row - visibleRows) * rowHeight);
				if(offset >= 0) {
					scrollBar.setValue(offset);
				}
			}
		}
	}
	
	@Override
	public final boolean addPhoto(FoodEntry item, int row) {
		boolean result = true;
		setSelected(row, true);
		int currentRow = mealTable.getSelectedRow();
		if(currentRow < 0) {
			result = false;
		}
		else if(!item.foodName.equals("")) {
			// update current row
			mealTable.setValueAt(item.foodName, currentRow, mealTable.convertColumnIndexToView(3));
			mealTable.setValueAt(item.mealType, currentRow, mealTable.convertColumnIndexToView(1));
			mealTable.setValueAt(item.title, currentRow, mealTable.convertColumnIndexToView(2));
			Double val = NumberUtil.parsePositiveDouble(item.servingSize);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(4));
			mealTable.setValueAt(item.servingDescription, currentRow, mealTable.convertColumnIndexToView(5));
			val = NumberUtil.parsePositiveDouble(item.portionType);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(6));
			mealTable.setValueAt(item.foodCategory, currentRow, mealTable.convertColumnIndexToView(7));
			val = NumberUtil.parsePositiveDouble(item.calories);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(8));
			val = NumberUtil.parsePositiveDouble(item.fat);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(9));
			val = NumberUtil.parsePositiveDouble(item.cholesterol);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(10));
			val = NumberUtil.parsePositiveDouble(item.sodium);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(11));
			val = NumberUtil.parsePositiveDouble(item.carbohydrates);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(12));
			val = NumberUtil.parsePositiveDouble(item.fiber);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(13));
			// A sugar value of "n/a" leaves the sugar cell as it was instead of overwriting it.
			if(item.sugar.compareTo("n/a") != 0) {
				val = NumberUtil.parsePositiveDouble(item.sugar);
				mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(14));
			}
			val = NumberUtil.parsePositiveDouble(item.protein);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(15));
			val = NumberUtil.parsePositiveDouble(item.waterAmount);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(16));
			val = NumberUtil.parsePositiveDouble(item.weight);
			mealTable.setValueAt(val, currentRow, mealTable.convertColumnIndexToView(17));
			NamedMatrix program = readProgramFromFields();
		}
		return result;
	}
		
	@Override
	public final FoodEntry getPhoto() {
		FoodEntry row = new FoodEntry();
		// get the selected row from this pane
		int currentRow = mealTable.getSelectedRow();
		if(currentRow >= 0) {
			row.foodName = (String)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(3));
			Double val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(4));
			if(val != null) {
				row.servingSize = val.toString();
			}
			row.mealType = (String)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(1));
			row.title = (String)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(2));
			row.servingDescription = (String)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(5));
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(6));
			if(val != null) {
				row.portionType = val.toString();
			}
			row.foodCategory = (String)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(7));
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(8));
			if(val != null) {
				row.calories = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(9));
			if(val != null) {
				row.fat = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(10));
			if(val != null) {
				row.cholesterol = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(11));
			if(val != null) {
				row.sodium = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(12));
			if(val != null) {
				row.carbohydrates = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(13));
			if(val != null) {
				row.fiber = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(14));
			if(val != null) {
				row.sugar = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(15));
			if(val != null) {
				row.protein = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(16));
			if(val != null) {
				row.waterAmount = val.toString();
			}
			val = (Double)mealTable.getValueAt(currentRow, mealTable.convertColumnIndexToView(17));
			if(val != null) {
				row.weight = val.toString();
			}
		}
		return row;
	}
	
	/**
	 * Returns false only when the user picks neither of the two recognized answers; callers use
	 * that to abandon closing or creating a program. Changes are detected by comparing the XML of
	 * the current editor with the snapshot.
	 */
	final boolean confirmSaveChanges() {
		boolean status = true;
		if(savedProgram != null) {
			// compare saved to visible item to see if any changes were made
			String newProgramContents = readProgramFromFields().toXml(), oldProgramContents = savedProgram.toXml();
			if(!newProgramContents.equals(oldProgramContents)) {
				// save changes to list
				ConfirmDialog dlg = new ConfirmDialog(mainWindow, "Warning", "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
				dlg.setVisible(true);
				// Result 1 saves through modifySelectedProgram, which only writes when a list
				// entry is selected and the name passes its test. The snapshot is cleared first so
				// the reset that follows starts clean.
				if(dlg.result == 1) {
    	    		savedProgram = null;
					modifySelectedProgram();
				}
				else if(dlg.result == 0) {
					// Result 0 keeps the edits unsaved but makes them the new baseline, so the
					// same changes do not prompt again.
					savedProgram = readProgramFromFields();
				}
				else {
                	status = false;
				}
			}
		}
		return status;
	}
	
	// print meal card for current meal plan
	final void printMealCard() {
		// The wait cursor is shown while the printer dialog is built and shown. The printer
		// receives the editor's current contents, including changes not yet added or modified.
		mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		MealCardPrinter report = new MealCardPrinter(mainWindow, "Print Meal Card", mealDatabase, userSettings, readProgramFromFields()); 
		report.setVisible(true);
		mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// close the dialog after checking for unsaved changes
	static void closeDialog(MealProgramDialog dialog) {
		if(dialog.confirmSaveChanges()) {
			dialog.mealDatabase.mealPrograms.save();
			dialog.mealDatabase.mealPrograms.unlock();
			dialog.setVisible(false);
			dialog.dispose();
		}
	}

	// load the program selected in the list into the editor
	static void loadSelectedProgram(MealProgramDialog dialog) {
		// Loads the selected program into the editor and takes the snapshot used by
		// confirmSaveChanges. A null or empty selection skips the load, but the Modify and Delete
		// buttons are still updated.
		dialog.mainWindow.refreshTimer.restart();
		String selectedValue = (String)dialog.programList.getSelectedValue();
		if(selectedValue != null && selectedValue.compareTo("") != 0) {
			NamedMatrix program = (NamedMatrix)dialog.mealDatabase.mealPrograms.get(selectedValue);
			if(program != null) {
				dialog.programNameField.setText(program.name);
				dialog.tableModel.loadRows(program.table, program.columnCount);
				// The snapshot is rebuilt from the fields rather than taken from the stored
				// object. It therefore has the same shape as what confirmSaveChanges will later
				// read from the editor, so an untouched program compares equal.
				dialog.savedProgram = dialog.readProgramFromFields();
			}
		}
		dialog.updateModifyButtons();
		dialog.updateDeleteButton();
	}

	static void checkUnsavedChanges(MealProgramDialog dialog) {
		// The result is ignored here, so any answer, including a refusal, lets the caller
		// continue.
		dialog.confirmSaveChanges();
	}

	static void selectAllText(FocusEvent evt) {
		((JTextField)evt.getComponent()).selectAll();
	}

	static void clearTextSelection(FocusEvent evt) {
		((JTextField)evt.getComponent()).select(0, 0);
	}

	// keyboard shortcuts for the meal table
	static void handleTableKey(MealProgramDialog dialog, KeyEvent evt) {
		// The modifier mask must equal Ctrl alone or Meta alone to reach the shortcut branch. Any
		// other combination, such as Ctrl plus Shift or no modifier, goes to the first branch.
		int modifiers = evt.getModifiers();
		if(modifiers != KeyEvent.CTRL_MASK && modifiers != KeyEvent.META_MASK) {
			// Delete and Backspace are consumed so the table does not act on them; rows are
			// removed only after the user confirms.
			if(evt.getKeyCode() == KeyEvent.VK_DELETE || evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
				evt.consume();
				ConfirmDialog dlg = new ConfirmDialog(dialog.mainWindow, "Warning", "<html><b>Do you want to delete the selected table rows?</b></html>");
				dlg.setVisible(true);
				if(dlg.result == 1) {
					dialog.deleteSelectedRows();
				}
				return;
			}
			int selectedColumn = dialog.mealTable.getSelectedColumn();
			// Any other key pressed while the selection is in the columns for model indices 4 or 2
			// is consumed and opens the input wizard instead of editing the cell directly.
			if(selectedColumn == dialog.mealTable.convertColumnIndexToView(4) || selectedColumn == dialog.mealTable.convertColumnIndexToView(2)) {
				evt.consume();
				dialog.openInputWizard();
			}
		}
		else {
			// Ctrl on most platforms and Meta (Command on macOS) both lead here for copy, cut and
			// paste of whole rows.
			if(evt.getKeyCode() == KeyEvent.VK_C) {
				dialog.copySelectedRows();
				evt.consume();
				return;
			}
			if(evt.getKeyCode() == KeyEvent.VK_X) {
				dialog.cutSelectedRows();
				evt.consume();
				return;
			}
			if(evt.getKeyCode() == KeyEvent.VK_V) {
				dialog.pasteRows();
				evt.consume();
				return;
			}
		}
	}

	static void syncInputWizard(MealProgramDialog dialog) {
		// The wizard field stays null until openInputWizard first runs, so nothing is synced
		// before then.
		if(dialog.inputWizard != null) {
			dialog.inputWizard.syncRowSpinner();
		}
	}

	static void showHandCursor(MealProgramDialog dialog) {
		dialog.mainWindow.setCursor(dialog.mainWindow.crosshairCursor);
	}

	static void showDefaultCursor(MealProgramDialog dialog) {
		dialog.mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// start a new program after confirmation
	static void newProgram(MealProgramDialog dialog) {
		if(dialog.confirmSaveChanges()) {
			ConfirmDialog dlg = new ConfirmDialog(dialog.mainWindow, "Create New Program", "<html><b>Create new program?&nbsp; Start by adding a program name.&nbsp; When you finish editing this program, click \"Add\".</b></html>");
			dlg.setVisible(true);
			if(dlg.result == 1) {
				dialog.resetProgramFields();
			}
		}
	}

	// add the edited program to the list, replacing an existing one on request
	static void addProgram(MealProgramDialog dialog) {
		String name = dialog.programNameField.getText().trim();
		if(name.indexOf("<enter program name>") < 0 && name.compareTo("") != 0) {
			NamedMatrix program = dialog.readProgramFromFields();
			boolean doAdd = true;
			boolean replace = false;
			if(dialog.programNames.contains(program.name)) {
				ConfirmDialog dlg = new ConfirmDialog(dialog.mainWindow, "Warning", "<html><b>This meal program already exists in the database.&nbsp; Do you want to replace it?</b></html>");
				dlg.setVisible(true);
				if(dlg.result == 1) {
					replace = true;
				}
				else {
					doAdd = false;
				}
			}
			if(doAdd) {
				dialog.mealDatabase.mealPrograms.put(program.name, program);
				if(!replace) {
					dialog.programNames.addElement(program.name);
					dialog.refreshProgramList();
				}
				dialog.resetProgramFields();
			}
		}
	}

	static void modifyProgram(MealProgramDialog dialog) {
		// The snapshot is cleared before modifying. Even when modifySelectedProgram writes nothing
		// because no entry is selected, confirmSaveChanges will not prompt again until another
		// program is loaded.
		dialog.savedProgram = null;
		dialog.modifySelectedProgram();
	}

	// delete the selected program after confirmation
	static void deleteProgram(MealProgramDialog dialog) {
		// The snapshot is cleared before the confirmation, so it stays cleared even when the user
		// declines the delete.
		dialog.savedProgram = null;
		int selectedIndex = dialog.programList.getSelectedIndex();
		if(selectedIndex >= 0) {
			ConfirmDialog dlg = new ConfirmDialog(dialog.mainWindow, "Warning", "<html><b>Do you want to delete the selected program from the database?</b></html>");
			dlg.setVisible(true);
			if(dlg.result == 1) {
				String name = (String)dialog.programNames.elementAt(selectedIndex);
				dialog.mealDatabase.mealPrograms.remove(name);
				dialog.programNames.removeElementAt(selectedIndex);
				dialog.refreshProgramList();
				dialog.resetProgramFields();
			}
		}
	}

	static void editMealTypes(MealProgramDialog dialog) {
		new EditListDialog(dialog.mainWindow, "Edit Meal Types", dialog.mealTypes).setVisible(true);
		// A new combo model is built from mealTypes once the edit dialog's setVisible returns, so
		// the meal-type editor offers the updated list.
		dialog.mealTypeCombo.setModel(new DefaultComboBoxModel(dialog.mealTypes));
	}

	// store current column order and widths in the user preferences
	static void saveColumnLayout(MealProgramDialog dialog) {
		TableColumnModel model = dialog.mealTable.getColumnModel();
		int columnCount = model.getColumnCount();
		dialog.userSettings.userPrefs.mealTotalCalories.clear();
		dialog.userSettings.userPrefs.mealTotalWidths.clear();
		for(int i=0; i<columnCount; i++) {
			TableColumn column = model.getColumn(i);
			dialog.userSettings.userPrefs.mealTotalCalories.add(i, Integer.toString(column.getModelIndex()));
			dialog.userSettings.userPrefs.mealTotalWidths.add(i, Integer.toString(column.getPreferredWidth()));
		}
		if(dialog.mainWindow.journalTabs != null) {
			dialog.mainWindow.journalTabs.markDirty();
		}
	}

	static Component getMealTable(MealProgramDialog dialog) {
		return dialog.mealTable;
	}

	// start the update thread, or extend it if already running
	static void startUpdateTimer(MealProgramDialog dialog) {
		// While the update thread is still alive, a call only moves lastUpdateTime forward and
		// does not start a second thread. Once it has ended, a new daemon thread runs the same
		// updateTask, and a daemon thread does not keep the JVM running.
		if(dialog.updateThread != null && dialog.updateThread.isAlive()) {
			dialog.lastUpdateTime = System.currentTimeMillis();
			return;
		}
		dialog.updateThread = new Thread(dialog.updateTask, "WMUpdateTimer");
		dialog.updateThread.setDaemon(true);
		dialog.updateThread.start();
	}
}
