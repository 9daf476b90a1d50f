package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Modal "Setup User Profiles" dialog (Edit > User Profiles... and the setup button). The table on the
 * left lists the profiles of the chosen group; the form on the right shows the selected profile and
 * its group memberships. Apply stores the form on the server (a changed name renames the record),
 * New starts a blank profile that Apply inserts, Remove deletes the selected profile.
 */
public final class EditorPanel extends JDialog {
	private MainWindow2 mainWindow = null;		// main window, reaches the server
	private Database database = null;			// tables; profiles is the profiles table
	private boolean readOnly = false;			// the main window's readOnly flag, passed on
	private PersonRecord2 record = null;		// profile shown in the form
	private String recordName = null;			// its stored name, null for a new profile
	private boolean loading = false;			// true while the form is being filled
	private String shownGroup = null;			// group whose profiles the table lists

	Vector entries = new Vector();				// group memberships of the record (ListItem)
	Vector selectableItems = new Vector();		// groups a profile can belong to
	JList itemList;								// shows entries as check boxes

	private JComboBox groupBox;
	private JTable profileTable;
	private DefaultTableModel profileModel;
	private JScrollPane profileScroll;
	private JPopupMenu tablePopup;
	private JPopupMenu listPopup;
	private JLabel statusLabel;
	private JButton newButton;
	private JButton removeButton;
	private JButton resetButton;
	private JButton applyButton;
	private JButton okButton;
	private JButton closeButton;
	private JButton groupsButton;

	private JTextField firstNameField;
	private JTextField middleInitialField;
	private JTextField lastNameField;
	private JComboBox genderBox;
	private JComboBox unitsBox;
	private JComboBox feetBox;
	private JComboBox inchesBox;
	private JTextField centimetersField;
	private JComboBox birthMonthBox;
	private JComboBox birthDayBox;
	private JTextField birthYearField;
	private JComboBox startMonthBox;
	private JComboBox startDayBox;
	private JTextField startYearField;
	private JTextField userNameField;
	private JTextField passwordField;
	private JCheckBox adminCheckBox;
	private JTextField notesField;
	// measurements and goals, in the order of FIELD_LABELS
	private JTextField[] valueFields = new JTextField[19];

	private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
			"Nov", "Dec"};
	private static final String[] FIELD_LABELS = {"Weight:", "Body fat %:", "BMI:", "Systolic BP:", "Diastolic BP:",
			"Goal weight:", "Goal body fat %:", "Goal BMI:", "Goal systolic BP:", "Goal diastolic BP:", "Calories:",
			"Protein (g):", "Carbs (g):", "Fat (g):", "Sugar (g):", "Sodium (mg):", "Cholesterol (mg):", "Fiber (g):",
			"Water (cups):"};

	public EditorPanel(MainWindow2 mainWindow, String title, Database database, String profileName, boolean readOnly) {
		super(mainWindow.frameRef, true);
		this.mainWindow = mainWindow;
		this.database = database;
		this.readOnly = readOnly;
		// The close box must not dispose the dialog by itself; the window listener added next
		// decides, so unsaved changes can be offered first.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle(title);
		setModal(true);
		addWindowListener(new EditorWindowCloseRelay(this));
		// Order matters: colours need the built components, and the profile table needs the group
		// box that loadGroups fills.
		initComponents();
		applyColors(mainWindow.colorTheme);
		loadGroups();
		loadProfileNames(profileName);
		pack();
		// Centres the packed dialog over the main window: a window at x 100 that is 1000 wide and
		// a dialog 600 wide give x 300.
		Rectangle mainBounds = mainWindow.getBounds();
		Dimension size = getSize();
		setLocation(mainBounds.x + (mainBounds.width - size.width) / 2,
				mainBounds.y + (mainBounds.height - size.height) / 2);
	}

	private void initComponents() {
		JPanel contentPanel = new JPanel(new BorderLayout(8, 8));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		// left: group filter and profile table
		JPanel leftPanel = new JPanel(new BorderLayout(4, 4));
		groupBox = new JComboBox();
		groupBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		groupBox.addActionListener(new ProfileGroupFilterListener(this));
		leftPanel.add(groupBox, BorderLayout.NORTH);
		// Names are read-only in the table; renaming goes through the form and Apply.
		profileModel = new DefaultTableModel(new Object[] {"Profiles"}, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		profileTable = new JTable(profileModel);
		profileTable.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Single selection: the form shows exactly one profile, taken from getSelectedRow.
		profileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		profileTable.getSelectionModel().addListSelectionListener(new SelectionListenerOne(this));
		profileTable.addMouseListener(new EditorTableMouseRelay(this));
		profileTable.addKeyListener(new KeyPressAdapter(this));
		profileScroll = new JScrollPane(profileTable);
		profileScroll.setPreferredSize(new Dimension(180, 380));
		// the empty area below the rows offers the same menu
		profileScroll.getViewport().addMouseListener(new MouseAdapterOne(this));
		leftPanel.add(profileScroll, BorderLayout.CENTER);
		contentPanel.add(leftPanel, BorderLayout.WEST);

		tablePopup = new JPopupMenu();
		tablePopup.add(newMenuItem("New Profile")).addActionListener(new NewProfileMenuListener(this));
		tablePopup.add(newMenuItem("Remove Profile")).addActionListener(new EditorRemoveRelay(this));
		tablePopup.add(newMenuItem("Reset")).addActionListener(new EditorResetRelay(this));
		tablePopup.add(newMenuItem("Apply")).addActionListener(new EditorApplyRelay(this));

		// right: the form
		JPanel formPanel = new JPanel();
		formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));

		JPanel namePanel = newSection("Name", 3);
		firstNameField = newTextField(namePanel, "First name:");
		firstNameField.addFocusListener(new EditorFocusRelay(this));
		firstNameField.addActionListener(new EditorFieldActionRelay(this));
		middleInitialField = newTextField(namePanel, "Middle initial:");
		middleInitialField.addFocusListener(new EditorMiddleInitialFocusRelay(this));
		middleInitialField.addActionListener(new EditorFieldActionRelay(this));
		lastNameField = newTextField(namePanel, "Last name:");
		lastNameField.addFocusListener(new EditorLastNameFocusRelay(this));
		lastNameField.addActionListener(new EditorFieldActionRelay(this));
		formPanel.add(namePanel);

		JPanel personPanel = newSection("Person", 4);
		genderBox = newComboBox(personPanel, "Gender:", new String[] {"Male", "Female"});
		genderBox.addActionListener(new ProfileGenderListener(this));
		unitsBox = newComboBox(personPanel, "Units:", new String[] {"English", "Metric"});
		unitsBox.addActionListener(new ProfileUnitsListener(this));
		feetBox = newComboBox(personPanel, "Height (ft):", new String[] {"4", "5", "6", "7"});
		feetBox.addActionListener(new ProfileHeightListener(this));
		inchesBox = newComboBox(personPanel, "Height (in):", new String[] {"0", "0.5", "1", "1.5", "2", "2.5", "3",
				"3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11",
				"11.5"});
		inchesBox.addActionListener(new ProfileHeightListener(this));
		centimetersField = newTextField(personPanel, "Height (cm):");
		centimetersField.setDocument(new NumericInputDocument("NUMBER", true, false, 6));
		centimetersField.addFocusListener(new FocusAdapterOne(this));
		birthMonthBox = newComboBox(personPanel, "Birth month:", MONTHS);
		birthMonthBox.addActionListener(new ProfileBirthMonthListener(this));
		birthDayBox = newComboBox(personPanel, "Birth day:", days(31));
		birthDayBox.addActionListener(new ActionDelegateThirteenth(this));
		birthYearField = newTextField(personPanel, "Birth year:");
		birthYearField.setDocument(new NumericInputDocument("NUMBER", false, false, 4));
		birthYearField.addFocusListener(new FocusAdapterTwo(this));
		birthYearField.addActionListener(new ProfileBirthYearListener(this));
		startMonthBox = newComboBox(personPanel, "Start month:", MONTHS);
		startMonthBox.addActionListener(new ProfileStartMonthListener(this));
		startDayBox = newComboBox(personPanel, "Start day:", days(31));
		startDayBox.addActionListener(new ActionDelegateThirteenth(this));
		startYearField = newTextField(personPanel, "Start year:");
		startYearField.setDocument(new NumericInputDocument("NUMBER", false, false, 4));
		startYearField.addFocusListener(new FocusAdapterThree(this));
		startYearField.addActionListener(new ProfileStartYearListener(this));
		formPanel.add(personPanel);

		JPanel accountPanel = newSection("Sign-in", 3);
		userNameField = newTextField(accountPanel, "User name:");
		userNameField.addFocusListener(new FocusAdapterFour(this));
		passwordField = newTextField(accountPanel, "Password:");
		passwordField.addFocusListener(new FocusAdapterFive(this));
		passwordField.addActionListener(new ActionListenerSix(this));
		adminCheckBox = new JCheckBox("Administrator");
		adminCheckBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		adminCheckBox.addActionListener(new ActionDelegateThirteenth(this));
		accountPanel.add(adminCheckBox);
		accountPanel.add(new JLabel(""));
		notesField = newTextField(accountPanel, "Notes:");
		notesField.addFocusListener(new ProfileNotesFocusListener(this));
		formPanel.add(accountPanel);

		JPanel valuesPanel = newSection("Measurements and goals", 4);
		// Nineteen fields, one per FIELD_LABELS entry; fillForm and readForm rely on the same
		// index order.
		for (int i = 0; i < valueFields.length; i++) {
			valueFields[i] = newTextField(valuesPanel, FIELD_LABELS[i]);
			valueFields[i].setDocument(new NumericInputDocument("NUMBER", true, false, 8));
		}
		valueFields[0].addFocusListener(new FocusAdapterSix(this));
		valueFields[1].addFocusListener(new FocusAdapterSeven(this));
		valueFields[2].addFocusListener(new FocusAdapterEight(this));
		valueFields[3].addFocusListener(new FocusAdapterNine(this));
		valueFields[4].addFocusListener(new FocusAdapterTen(this));
		valueFields[5].addFocusListener(new FocusAdapterEleven(this));
		valueFields[6].addFocusListener(new FocusAdapterTwelve(this));
		valueFields[7].addFocusListener(new FocusAdapterThirteen(this));
		valueFields[8].addFocusListener(new FocusAdapterFourteen(this));
		valueFields[9].addFocusListener(new FocusAdapterFifteen(this));
		valueFields[10].addFocusListener(new FocusAdapterSixteen(this));
		valueFields[11].addFocusListener(new FocusAdapterSeventeen(this));
		valueFields[12].addFocusListener(new GoalCarbsFocusListener(this));
		valueFields[13].addFocusListener(new GoalFatFocusListener(this));
		valueFields[14].addFocusListener(new GoalSugarFocusListener(this));
		valueFields[15].addFocusListener(new GoalSodiumFocusListener(this));
		valueFields[16].addFocusListener(new GoalCholesterolFocusListener(this));
		valueFields[17].addFocusListener(new GoalFiberFocusListener(this));
		valueFields[18].addFocusListener(new GoalWaterFocusListener(this));
		formPanel.add(valuesPanel);

		// groups of the profile: click an entry to tick or untick it
		JPanel groupPanel = new JPanel(new BorderLayout());
		groupPanel.setBorder(BorderFactory.createTitledBorder("Groups"));
		itemList = new JList(new OwnerListModel(this));
		itemList.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		itemList.setCellRenderer(new CheckBoxListCellRenderer());
		itemList.addMouseListener(new ListItemClickAdapter(this));
		itemList.addMouseListener(new EditorListMouseRelay(this));
		itemList.setVisibleRowCount(4);
		groupPanel.add(new JScrollPane(itemList), BorderLayout.CENTER);
		formPanel.add(groupPanel);

		listPopup = new JPopupMenu();
		listPopup.add(newMenuItem("Select All")).addActionListener(new SelectAllGroupsListener(this));
		listPopup.add(newMenuItem("Select None")).addActionListener(new SelectNoGroupsListener(this));
		listPopup.add(newMenuItem("Edit Groups...")).addActionListener(new EditGroupsMenuListener(this));
		listPopup.add(newMenuItem("Apply")).addActionListener(new EditorGroupsApplyRelay(this));

		contentPanel.add(formPanel, BorderLayout.CENTER);

		// buttons and status
		JPanel southPanel = new JPanel(new BorderLayout());
		statusLabel = new JLabel(" ");
		statusLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		southPanel.add(statusLabel, BorderLayout.NORTH);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 8));
		newButton = newButton(buttonPanel, "New");
		newButton.addActionListener(new ActionListenerFour(this));
		removeButton = newButton(buttonPanel, "Remove");
		removeButton.addActionListener(new ActionListenerFive(this));
		groupsButton = newButton(buttonPanel, "Groups...");
		groupsButton.addActionListener(new ActionListenerSeven(this));
		resetButton = newButton(buttonPanel, "Reset");
		resetButton.addActionListener(new ActionListenerOne(this));
		applyButton = newButton(buttonPanel, "Apply");
		applyButton.addActionListener(new ActionListenerTwo(this));
		okButton = newButton(buttonPanel, "OK");
		okButton.addActionListener(new ActionListenerThree(this));
		closeButton = newButton(buttonPanel, "Close");
		closeButton.addActionListener(new EditorCloseRelay(this));
		southPanel.add(buttonPanel, BorderLayout.CENTER);
		contentPanel.add(southPanel, BorderLayout.SOUTH);
		getRootPane().registerKeyboardAction(new EditorEscapeCloseRelay(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		getContentPane().add(contentPanel, BorderLayout.CENTER);
	}

	/**
	 * Day names "1" to count: days(3) gives {"1", "2", "3"}, and a count of 0 gives an empty
	 * array.
	 */
	private static String[] days(int count) {
		String[] days = new String[count];
		for (int i = 0; i < count; i++) {
			days[i] = String.valueOf(i + 1);
		}
		return days;
	}

	private static JPanel newSection(String title, int columns) {
		// Each column holds a label and its field, so a 3-column section is 6 cells wide; rows are
		// added as needed.
		JPanel panel = new JPanel(new GridLayout(0, columns * 2, 4, 3));
		panel.setBorder(BorderFactory.createTitledBorder(title));
		return panel;
	}

	private static JLabel newLabel(JPanel panel, String text) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.add(label);
		return label;
	}

	private static JTextField newTextField(JPanel panel, String label) {
		newLabel(panel, label);
		JTextField field = new JTextField(8);
		field.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.add(field);
		return field;
	}

	private static JComboBox newComboBox(JPanel panel, String label, String[] items) {
		newLabel(panel, label);
		JComboBox box = new JComboBox(new DefaultComboBoxModel(items));
		box.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.add(box);
		return box;
	}

	private static JButton newButton(JPanel panel, String text) {
		JButton button = new JButton(text);
		button.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.add(button);
		return button;
	}

	private static JMenuItem newMenuItem(String text) {
		JMenuItem item = new JMenuItem(text);
		item.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		return item;
	}

	/**
	 * Panels and check boxes take the background colour; the table and the group list take the
	 * input colour.
	 */
	private void applyColors(ColorTheme theme) {
		setBackground(theme.backgroundColor);
		colorPanels(getContentPane(), theme);
		profileTable.setBackground(theme.inputColor);
		itemList.setBackground(theme.inputColor);
	}

	/**
	 * Walks the whole component tree; labels, fields and buttons keep their own colours.
	 */
	private static void colorPanels(Component component, ColorTheme theme) {
		if (component instanceof JPanel || component instanceof JCheckBox) {
			component.setBackground(theme.backgroundColor);
		}
		if (component instanceof java.awt.Container) {
			Component[] children = ((java.awt.Container)component).getComponents();
			for (int i = 0; i < children.length; i++) {
				colorPanels(children[i], theme);
			}
		}
	}

	// ---------------------------------------------------------------- lists

	// The group list of the profiles table, without the two built-in entries.
	private void loadGroups() {
		Vector groups = database.profiles.getGroupList();
		boolean wasLoading = loading;
		loading = true;
		// Setting a model fires the box's action listener. The flag keeps onGroupFilterChanged
		// from reacting, and its earlier value is restored rather than cleared.
		groupBox.setModel(new DefaultComboBoxModel(groups));
		loading = wasLoading;
		// No profile can be ticked into "All Groups" or "My Group"; those two only filter the
		// table.
		selectableItems = new Vector(groups);
		selectableItems.remove("All Groups");
		selectableItems.remove("My Group");
	}

	// Fills the table with the profiles of the chosen group and selects the named one.
	private void loadProfileNames(String selectName) {
		String group = (String)groupBox.getSelectedItem();
		shownGroup = group;
		// "My Group" is the group of the profile open in the main window
		String member = mainWindow.profileName == null ? "" : mainWindow.profileName;
		// With nothing chosen in the box, every profile is listed.
		Vector names = database.profiles.searchFoods(group == null ? "All Groups" : group, member, false);
		loading = true;
		profileModel.setRowCount(0);
		// Without a matching name the first row is shown; an empty table starts a blank new
		// profile instead.
		int selectRow = names.isEmpty() ? -1 : 0;
		for (int i = 0; i < names.size(); i++) {
			profileModel.addRow(new Object[] {names.elementAt(i)});
			if (names.elementAt(i).equals(selectName)) {
				selectRow = i;
			}
		}
		// The selection is made while loading is true, so onProfileSelected ignores it; the record
		// is then loaded here directly.
		if (selectRow >= 0) {
			profileTable.setRowSelectionInterval(selectRow, selectRow);
			loading = false;
			loadRecord((String)profileModel.getValueAt(selectRow, 0));
		} else {
			loading = false;
			startNewRecord();
		}
	}

	// The profile open in the main window is edited in place, any other is read from the server.
	private void loadRecord(String name) {
		if (name.equals(mainWindow.profileName) && mainWindow.profile != null) {
			// Sharing the object means an applied change reaches the main window without a reload.
			record = mainWindow.profile;
		} else {
			String text = mainWindow.loadDatabaseText(name, "profile", "privateDataTable", true);
			record = (PersonRecord2)database.profiles.parseRecord(text);
		}
		recordName = name;
		fillForm(record);
	}

	// Selects the table row of the shown record again, or none for a new profile.
	private void selectShownRow() {
		loading = true;
		profileTable.clearSelection();
		for (int i = 0; i < profileModel.getRowCount(); i++) {
			// A null recordName matches no row, so a new profile leaves the table unselected.
			if (profileModel.getValueAt(i, 0).equals(recordName)) {
				profileTable.setRowSelectionInterval(i, i);
			}
		}
		loading = false;
	}

	private void startNewRecord() {
		record = new PersonRecord2();
		CalendarDate today = DateTimeUtil.today();
		// today.month counts from 1: month 3 picks MONTHS[2], "Mar".
		record.startMonth = MONTHS[today.month - 1];
		record.startDay = String.valueOf(today.day);
		record.startYear = String.valueOf(today.year);
		recordName = null;
		loading = true;
		profileTable.clearSelection();
		loading = false;
		fillForm(record);
		// the boxes' first choices (month, day, units...) are the blank profile, so an untouched
		// form counts as unchanged
		readForm(record);
		statusLabel.setText("New profile: fill in the form and press Apply.");
		firstNameField.requestFocus();
	}

	// ---------------------------------------------------------------- form

	private void fillForm(PersonRecord2 p) {
		loading = true;
		firstNameField.setText(p.firstName);
		middleInitialField.setText(p.middleInitial);
		lastNameField.setText(p.lastName);
		genderBox.setSelectedItem(p.gender);
		feetBox.setSelectedItem(p.heightFeet);
		inchesBox.setSelectedItem(p.heightInches);
		centimetersField.setText(p.heightCentimeters);
		// unknownMarks "Y" shows as Metric; readForm writes it back the same way.
		unitsBox.setSelectedItem(p.userPrefs.unknownMarks.equals("Y") ? "Metric" : "English");
		birthMonthBox.setSelectedItem(p.birthMonth);
		birthYearField.setText(p.birthYear);
		// Month and year are set before the day list is rebuilt, so the list fits them. A stored
		// day the month lacks leaves updateDays' choice in place.
		updateDays(birthMonthBox, birthDayBox, birthYearField);
		birthDayBox.setSelectedItem(p.birthDay);
		startMonthBox.setSelectedItem(p.startMonth);
		startYearField.setText(p.startYear);
		updateDays(startMonthBox, startDayBox, startYearField);
		startDayBox.setSelectedItem(p.startDay);
		userNameField.setText(p.userPrefs.unitName);
		passwordField.setText(p.userPrefs.prewarm);
		// <bp> "Y" marks a limited profile; MainWindow2 gives full rights (readOnly true) to the others
		adminCheckBox.setSelected(!p.userPrefs.bodyPresent.equals("Y"));
		notesField.setText(p.notes);
		String[] values = {p.fitnessWeight, p.fatBodyFat, p.fatBmi, p.fatSystolic, p.fatDiastolic, p.goalWeight,
				p.goalBodyFat, p.goalBmi, p.goalSystolic, p.goalDiastolic, p.goalCalories, p.goalProtein, p.goalCarbs,
				p.goalFat, p.goalSugar, p.goalSodium, p.goalCholesterol, p.goalFiber, p.goalWater};
		for (int i = 0; i < values.length; i++) {
			valueFields[i].setText(values[i]);
		}
		// Entries follow selectableItems: a membership in a group not listed there is not shown,
		// and readForm will not write it back.
		entries.clear();
		Enumeration groups = selectableItems.elements();
		while (groups.hasMoreElements()) {
			String group = (String)groups.nextElement();
			entries.addElement(new ListItem(group, group, p.planItems.contains(group)));
		}
		itemList.setModel(new OwnerListModel(this));
		updateUnitFields();
		// Only a stored profile can be removed; a new one has no recordName yet.
		removeButton.setEnabled(recordName != null);
		loading = false;
		statusLabel.setText(" ");
	}

	private void readForm(PersonRecord2 p) {
		p.firstName = firstNameField.getText().trim();
		p.middleInitial = middleInitialField.getText().trim();
		p.lastName = lastNameField.getText().trim();
		p.gender = (String)genderBox.getSelectedItem();
		boolean metric = "Metric".equals(unitsBox.getSelectedItem());
		p.heightFeet = (String)feetBox.getSelectedItem();
		p.heightInches = (String)inchesBox.getSelectedItem();
		p.heightCentimeters = centimetersField.getText().trim();
		p.userPrefs.unknownMarks = metric ? "Y" : "N";
		p.birthMonth = (String)birthMonthBox.getSelectedItem();
		p.birthDay = (String)birthDayBox.getSelectedItem();
		p.birthYear = birthYearField.getText().trim();
		p.startMonth = (String)startMonthBox.getSelectedItem();
		p.startDay = (String)startDayBox.getSelectedItem();
		p.startYear = startYearField.getText().trim();
		p.userPrefs.unitName = userNameField.getText().trim();
		p.userPrefs.prewarm = passwordField.getText().trim();
		// The inverse of the check box: ticked stores "N" and unticked stores "Y", matching
		// fillForm.
		p.userPrefs.bodyPresent = adminCheckBox.isSelected() ? "N" : "Y";
		p.notes = notesField.getText().trim();
		p.fitnessWeight = valueFields[0].getText().trim();
		p.fatBodyFat = valueFields[1].getText().trim();
		p.fatBmi = valueFields[2].getText().trim();
		p.fatSystolic = valueFields[3].getText().trim();
		p.fatDiastolic = valueFields[4].getText().trim();
		p.goalWeight = valueFields[5].getText().trim();
		p.goalBodyFat = valueFields[6].getText().trim();
		p.goalBmi = valueFields[7].getText().trim();
		p.goalSystolic = valueFields[8].getText().trim();
		p.goalDiastolic = valueFields[9].getText().trim();
		p.goalCalories = valueFields[10].getText().trim();
		p.goalProtein = valueFields[11].getText().trim();
		p.goalCarbs = valueFields[12].getText().trim();
		p.goalFat = valueFields[13].getText().trim();
		p.goalSugar = valueFields[14].getText().trim();
		p.goalSodium = valueFields[15].getText().trim();
		p.goalCholesterol = valueFields[16].getText().trim();
		p.goalFiber = valueFields[17].getText().trim();
		p.goalWater = valueFields[18].getText().trim();
		// Memberships are rebuilt from the ticked entries, in selectableItems order.
		p.planItems.clear();
		Enumeration items = entries.elements();
		while (items.hasMoreElements()) {
			ListItem item = (ListItem)items.nextElement();
			if (item.selected) {
				p.planItems.addElement(item.value);
			}
		}
	}

	// True when the form holds something other than the shown record.
	private boolean formChanged() {
		if (record == null) {
			return false;
		}
		// Works on a parsed copy so the shown record is untouched. Both XML strings come from the
		// copy, so the parse round trip alone never counts as a change.
		PersonRecord2 copy = (PersonRecord2)database.profiles.parseRecord("<record>" + record.toXml() + "</record>");
		String before = copy.toXml();
		readForm(copy);
		return !copy.toXml().equals(before);
	}

	private void updateUnitFields() {
		boolean metric = "Metric".equals(unitsBox.getSelectedItem());
		feetBox.setEnabled(!metric);
		inchesBox.setEnabled(!metric);
		centimetersField.setEnabled(metric);
	}

	// The day box offers the days of the chosen month (and year, for February).
	private static void updateDays(JComboBox monthBox, JComboBox dayBox, JTextField yearField) {
		Object day = dayBox.getSelectedItem();
		int month = DateTimeUtil.monthFromName((String)monthBox.getSelectedItem());
		int year = NumberUtil.parseIntOrZero(yearField.getText());
		// A year that isn't positive falls back to 2000, a leap year, so February offers 29 days.
		if (year <= 0) {
			year = 2000;
		}
		int count = DateTimeUtil.daysInMonth(DateTimeUtil.of(month, 1, year));
		dayBox.setModel(new DefaultComboBoxModel(days(count)));
		dayBox.setSelectedItem(day);
		// A day the month lacks becomes its last day: 31 with April selects 30.
		if (dayBox.getSelectedIndex() < 0) {
			dayBox.setSelectedIndex(count - 1);
		}
	}

	private void showMessage(String message) {
		new ConfirmationDialog(mainWindow, "Message", false, "<html><b>" + message + "</b></html>").setVisible(true);
	}

	// ---------------------------------------------------------------- actions

	/**
	 * Stores the form. The first name is required and the full name must not belong to another
	 * profile; a new profile is inserted, a renamed one is renamed on the server first. Returns
	 * false when nothing was stored.
	 */
	final boolean applyEdits() {
		if (firstNameField.getText().trim().equals("")) {
			showMessage("Please enter a first name.");
			firstNameField.requestFocus();
			return false;
		}
		// A new profile is read into a fresh record and a stored one into a parsed copy, so a
		// rejected name leaves record as it was.
		PersonRecord2 edited = record;
		if (recordName == null) {
			edited = new PersonRecord2();
			edited.startMonth = record.startMonth;
			edited.startDay = record.startDay;
			edited.startYear = record.startYear;
		} else {
			edited = (PersonRecord2)database.profiles.parseRecord("<record>" + record.toXml() + "</record>");
		}
		readForm(edited);
		String name = CustomFoodStore.getFullName(edited);
		// Keeping its own name is no clash; matching any other existing full name is.
		if (!name.equals(recordName) && database.profiles.getAllFoods(false).contains(name)) {
			showMessage("A profile named " + name + " already exists.");
			return false;
		}
		// The key is inserted or renamed before saving, so the save below writes under the new
		// name.
		if (recordName == null) {
			mainWindow.insertRecord(name, "privateDataTable");
		} else if (!name.equals(recordName)) {
			mainWindow.renameRecordKey(recordName, name);
			if (recordName.equals(mainWindow.profileName)) {
				mainWindow.profileName = name;
			}
		}
		// the open profile is edited in place so the main window keeps working with it
		if (record == mainWindow.profile) {
			readForm(record);
			edited = record;
		}
		mainWindow.saveCompressedData(name, "profile", "privateDataTable", "<record>" + edited.toXml() + "</record>");
		// Reloads the table and then the record under its new name, so the form shows what was
		// stored.
		loadProfileNames(name);
		statusLabel.setText("Profile " + name + " saved.");
		return true;
	}

	// Offers to apply the shown profile's changes: false when the user cancels or they can't be applied.
	final boolean confirmApplyChanges() {
		if (formChanged()) {
			ConfirmDialog dialog = new ConfirmDialog(mainWindow, "Warning",
					"<html><b>The profile has been modified.&nbsp; Apply changes?</b></html>");
			dialog.setVisible(true);
			// A result below 0 cancels. A result of 1 applies, and a failed Apply also cancels.
			// Any other result goes on without applying.
			if (dialog.result < 0 || (dialog.result == 1 && !applyEdits())) {
				return false;
			}
		}
		return true;
	}

	final void closeEditor() {
		if (!confirmApplyChanges()) {
			return;
		}
		setVisible(false);
		dispose();
	}

	/**
	 * Goes back to the last applied state: record changes only on load or on a successful Apply.
	 */
	final void reset() {
		if (recordName == null) {
			startNewRecord();
		} else {
			fillForm(record);
		}
	}

	static void onFieldAction(EditorPanel panel) {
		panel.applyEdits();
	}

	static void onOk(EditorPanel panel) {
		// An unchanged form closes at once; a failed Apply keeps the dialog open.
		if (!panel.formChanged() || panel.applyEdits()) {
			panel.setVisible(false);
			panel.dispose();
		}
	}

	static void onNewProfile(EditorPanel panel) {
		panel.startNewRecord();
	}

	// The open profile can't be removed; any other is removed after a confirmation.
	static void onRemoveAction(EditorPanel panel) {
		String name = panel.recordName;
		if (name == null) {
			return;
		}
		if (name.equals(panel.mainWindow.profileName)) {
			panel.showMessage("The profile in use can't be removed.");
			return;
		}
		ConfirmDialog dialog = new ConfirmDialog(panel.mainWindow, "Warning",
				"<html><b>Remove the profile " + name + "?</b></html>");
		dialog.setVisible(true);
		if (dialog.result == 1) {
			panel.mainWindow.deleteRecord(name, "privateDataTable");
			// The table then selects the open profile, or its first row when that profile isn't
			// listed.
			panel.loadProfileNames(panel.mainWindow.profileName);
			panel.statusLabel.setText("Profile " + name + " removed.");
		}
	}

	// The groups are a list of the profiles table; it is saved when changed.
	static void onEditGroups(EditorPanel panel) {
		Vector groups = (Vector)panel.database.profiles.customInfo.get("groupList");
		Vector before = new Vector(groups);
		new EditListDialog(panel.mainWindow, "Edit Groups", groups).setVisible(true);
		// The stored Vector itself is handed to the dialog; the profiles table is saved only when
		// the Vector then differs from the copy.
		if (!groups.equals(before)) {
			panel.database.profiles.save();
		}
		// Ticks are kept by group name, so a renamed group comes back unticked and a removed one
		// disappears.
		Vector ticked = new Vector();
		for (int i = 0; i < panel.entries.size(); i++) {
			ListItem item = (ListItem)panel.entries.elementAt(i);
			if (item.selected) {
				ticked.addElement(item.value);
			}
		}
		panel.loadGroups();
		panel.entries.clear();
		for (int i = 0; i < panel.selectableItems.size(); i++) {
			String group = (String)panel.selectableItems.elementAt(i);
			panel.entries.addElement(new ListItem(group, group, ticked.contains(group)));
		}
		panel.itemList.setModel(new OwnerListModel(panel));
	}

	static void onGroupFilterChanged(EditorPanel panel) {
		if (!panel.loading) {
			if (!panel.confirmApplyChanges()) {
				// Puts the previous group back; the loading flag stops this from firing the
				// handler again.
				panel.loading = true;
				panel.groupBox.setSelectedItem(panel.shownGroup);
				panel.loading = false;
				return;
			}
			// The shown profile stays selected if the new group lists it.
			panel.loadProfileNames(panel.recordName);
		}
	}

	/**
	 * updateUnitFields runs even while loading; only the status check is skipped then.
	 */
	static void onUnitsChanged(EditorPanel panel) {
		panel.updateUnitFields();
		onFieldChanged(panel);
	}

	static void onBirthDateChanged(EditorPanel panel) {
		// Skipped while loading, because fillForm rebuilds the day lists itself.
		if (!panel.loading) {
			updateDays(panel.birthMonthBox, panel.birthDayBox, panel.birthYearField);
			onFieldChanged(panel);
		}
	}

	static void onStartDateChanged(EditorPanel panel) {
		if (!panel.loading) {
			updateDays(panel.startMonthBox, panel.startDayBox, panel.startYearField);
			onFieldChanged(panel);
		}
	}

	static void onFieldChanged(EditorPanel panel) {
		if (!panel.loading) {
			panel.statusLabel.setText(panel.formChanged() ? "Changes not applied yet." : " ");
		}
	}

	static void onSelectAllGroups(EditorPanel panel) {
		setAllGroups(panel, true);
	}

	static void onSelectNoGroups(EditorPanel panel) {
		setAllGroups(panel, false);
	}

	private static void setAllGroups(EditorPanel panel, boolean selected) {
		for (int i = 0; i < panel.entries.size(); i++) {
			((ListItem)panel.entries.elementAt(i)).selected = selected;
		}
		// Entries are changed directly, without model events, so the list has to be repainted by
		// hand.
		panel.itemList.repaint();
		onFieldChanged(panel);
	}

	// Selecting another profile first offers to apply the changes of the shown one.
	static void onProfileSelected(EditorPanel panel, ListSelectionEvent e) {
		// Ignores selections made by the code and the in-between events of a drag.
		if (panel.loading || e.getValueIsAdjusting()) {
			return;
		}
		int row = panel.profileTable.getSelectedRow();
		if (row < 0) {
			return;
		}
		String name = (String)panel.profileModel.getValueAt(row, 0);
		if (name.equals(panel.recordName)) {
			return;
		}
		// On cancel, the shown profile's row is selected again.
		if (!panel.confirmApplyChanges()) {
			panel.selectShownRow();
			return;
		}
		panel.loadRecord(name);
	}

	// Delete removes the selected profile.
	static void onTableKeyPressed(EditorPanel panel, KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			onRemoveAction(panel);
		}
	}

	// Pointing at the table gives it the focus, so Delete works without a click first.
	static void onTableMouseEntered(EditorPanel panel) {
		// Focus moves only while this dialog is the active window.
		if (panel.isActive()) {
			panel.profileTable.requestFocusInWindow();
		}
	}

	static void onTableMousePressed(EditorPanel panel, MouseEvent e) {
		showPopup(panel, panel.tablePopup, e);
	}

	static void onTableMouseReleased(EditorPanel panel, MouseEvent e) {
		showPopup(panel, panel.tablePopup, e);
	}

	static void onListMousePressed(EditorPanel panel, MouseEvent e) {
		showPopup(panel, panel.listPopup, e);
	}

	static void onListMouseReleased(EditorPanel panel, MouseEvent e) {
		showPopup(panel, panel.listPopup, e);
	}

	/**
	 * Both press and release call this because platforms differ in which one is the popup trigger.
	 */
	private static void showPopup(EditorPanel panel, JPopupMenu popup, MouseEvent e) {
		if (e.isPopupTrigger()) {
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	static void onWindowClosing(EditorPanel panel) {
		panel.closeEditor();
	}

	/**
	 * Attach only to text fields; any other source fails the cast.
	 */
	static void onFieldFocusGained(FocusEvent e) {
		((JTextField)e.getComponent()).selectAll();
	}

	static void onFieldFocusLost(FocusEvent e) {
		((JTextField)e.getComponent()).select(0, 0);
		// These static handlers get no owner, so the panel is found from the field; a field
		// outside an EditorPanel gets no status update.
		EditorPanel panel = (EditorPanel)SwingUtilities.getAncestorOfClass(EditorPanel.class, e.getComponent());
		if (panel != null) {
			onFieldChanged(panel);
		}
	}
}
