package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Modal "Create Basic Profile" dialog. MainWindow2 opens it when no profile exists yet, the sign-in
 * panel opens it as "Create New Profile". OK stores the new profile on the server under its full
 * name; Cancel closes without storing anything.
 */
public final class CreateProfileDialog extends JDialog {
	private MainWindow2 mainWindow = null;		// main window, reaches the server
	private Database database = null;			// tables, holds the profiles table
	/**
	 * Read by the caller after the modal dialog returns. profileName stays null unless created is
	 * true.
	 */
	public boolean created = false;				// true once a profile was stored
	public String profileName = null;			// name of the stored profile

	private JPanel contentPanel;
	private JPanel fieldsPanel;
	private JPanel buttonPanel;
	private JTextField firstNameField;
	private JTextField middleInitialField;
	private JTextField lastNameField;
	private JComboBox genderBox;
	private JComboBox unitsBox;
	private JComboBox feetBox;
	private JComboBox inchesBox;
	private JTextField centimetersField;
	private JComboBox monthBox;
	private JComboBox dayBox;
	private JTextField yearField;
	private JButton okButton;
	private JButton cancelButton;

	public CreateProfileDialog(MainWindow2 mainWindow, String title, Database database) {
		// Modal over the main frame, so setVisible(true) blocks the caller until OK, Cancel,
		// Escape or the close box ends the dialog.
		super(mainWindow.frameRef, true);
		this.mainWindow = mainWindow;
		this.database = database;

		// The close box disposes without storing anything, leaving created false just as Cancel
		// does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(title);
		setModal(true);
		setFont(new Font("Lucida Grande", Font.PLAIN, 11));

		contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		fieldsPanel = new JPanel();
		fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
		fieldsPanel.setBorder(BorderFactory.createEtchedBorder());

		// name
		firstNameField = newTextField(15, 140);
		firstNameField.addFocusListener(new ProfileFocusRelay(this));
		// Enter in the first name field confirms like the OK button.
		firstNameField.addActionListener(new ProfileSecondConfirmRelay(this));
		middleInitialField = newTextField(1, 30);
		middleInitialField.addFocusListener(new ProfileFocusRelay(this));
		lastNameField = newTextField(20, 160);
		lastNameField.addFocusListener(new ProfileFocusRelay(this));
		fieldsPanel.add(newRow("First name:", firstNameField));
		fieldsPanel.add(newRow("Middle initial:", middleInitialField));
		fieldsPanel.add(newRow("Last name:", lastNameField));

		// gender
		genderBox = newComboBox(new String[] {"Male", "Female"}, 90);
		fieldsPanel.add(newRow("Gender:", genderBox));

		// height, in the chosen units
		unitsBox = newComboBox(new String[] {"English", "Metric"}, 90);
		unitsBox.addActionListener(new ProfileOptionRelay(this));
		unitsBox.addFocusListener(new ProfileOptionFocusRelay(this));
		fieldsPanel.add(newRow("Units:", unitsBox));
		feetBox = newComboBox(new String[] {"4", "5", "6", "7"}, 60);
		// Index 1 starts the height at 5 feet.
		feetBox.setSelectedIndex(1);
		// Half-inch steps: 24 entries from 0 to 11.5.
		inchesBox = newComboBox(new String[] {"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5",
				"6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}, 75);
		centimetersField = newTextField(6, 60);
		centimetersField.setDocument(new NumericInputDocument("NUMBER", true, false, 6));
		centimetersField.addFocusListener(new ProfileSecondFocusRelay(this));
		JPanel heightRow = newRow("Height:", feetBox);
		heightRow.add(new JLabel("ft"));
		heightRow.add(inchesBox);
		heightRow.add(new JLabel("in   or"));
		heightRow.add(centimetersField);
		heightRow.add(new JLabel("cm"));
		fieldsPanel.add(heightRow);

		// birth date
		monthBox = newComboBox(new String[] {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
				"Dec"}, 70);
		// Every month offers days 1 to 31. The chosen day is stored as picked.
		String[] days = new String[31];
		for (int i = 0; i < 31; i++) {
			days[i] = String.valueOf(i + 1);
		}
		dayBox = newComboBox(days, 60);
		yearField = newTextField(4, 50);
		yearField.setDocument(new NumericInputDocument("NUMBER", false, false, 4));
		yearField.addFocusListener(new ProfileThirdFocusRelay(this));
		JPanel birthRow = newRow("Birth date:", monthBox);
		birthRow.add(dayBox);
		birthRow.add(yearField);
		fieldsPanel.add(birthRow);

		contentPanel.add(fieldsPanel);

		// buttons
		buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 10));
		okButton = new JButton("OK");
		okButton.setPreferredSize(new Dimension(80, 29));
		okButton.addActionListener(new ProfileConfirmRelay(this));
		cancelButton = new JButton("Cancel");
		cancelButton.setPreferredSize(new Dimension(80, 29));
		cancelButton.addActionListener(new ProfileCancelRelay(this));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		contentPanel.add(buttonPanel);
		// Escape cancels like the Cancel button.
		getRootPane().registerKeyboardAction(new ProfileSecondCancelRelay(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		getRootPane().setDefaultButton(okButton);

		getContentPane().add(contentPanel, BorderLayout.CENTER);
		pack();
		applyColors(mainWindow.colorTheme);
		// Sets the enabled fields for the initial English choice: feet and inches on, centimetres
		// off.
		updateUnitFields();

		// center in the main window
		Rectangle mainBounds = mainWindow.getBounds();
		Dimension size = getSize();
		setLocation(mainBounds.x + (mainBounds.width - size.width) / 2,
				mainBounds.y + (mainBounds.height - size.height) / 2);
	}

	private static JTextField newTextField(int columns, int width) {
		JTextField field = new JTextField(columns);
		field.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		field.setPreferredSize(new Dimension(width, 22));
		return field;
	}

	private static JComboBox newComboBox(String[] items, int width) {
		JComboBox box = new JComboBox(new DefaultComboBoxModel(items));
		box.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		box.setPreferredSize(new Dimension(width, 22));
		return box;
	}

	private static JPanel newRow(String label, JComponent field) {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		JLabel rowLabel = new JLabel(label);
		rowLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		rowLabel.setPreferredSize(new Dimension(90, 22));
		row.add(rowLabel);
		row.add(field);
		return row;
	}

	private void applyColors(ColorTheme theme) {
		Color background = theme.backgroundColor;
		setBackground(background);
		contentPanel.setBackground(background);
		buttonPanel.setBackground(background);
		fieldsPanel.setBackground(theme.panelColor);
		// Only the rows are recoloured. The text fields and boxes inside keep their own
		// backgrounds.
		for (int i = 0; i < fieldsPanel.getComponentCount(); i++) {
			fieldsPanel.getComponent(i).setBackground(theme.panelColor);
		}
	}

	// English uses the feet and inches boxes, Metric the centimetres field.
	private void updateUnitFields() {
		// The literal comes first, so a null selection counts as English.
		boolean metric = "Metric".equals(unitsBox.getSelectedItem());
		feetBox.setEnabled(!metric);
		inchesBox.setEnabled(!metric);
		centimetersField.setEnabled(metric);
	}

	private void showMessage(String message) {
		new ConfirmationDialog(mainWindow, "Message", false, message).setVisible(true);
	}

	/**
	 * Stores the new profile: the first name is required, and the full name must not name an
	 * existing profile. The new profile keeps <bp> "N", which MainWindow2 reads as full rights.
	 */
	final void confirm() {
		// A first name of only spaces counts as empty. The middle initial and last name may be
		// empty.
		String firstName = firstNameField.getText().trim();
		if (firstName.equals("")) {
			showMessage("<html><b>Please enter a first name.</b></html>");
			firstNameField.requestFocus();
			return;
		}

		PersonRecord2 profile = new PersonRecord2();
		profile.firstName = firstName;
		profile.middleInitial = middleInitialField.getText().trim();
		profile.lastName = lastNameField.getText().trim();
		profile.gender = (String)genderBox.getSelectedItem();
		// Both the feet and inches and the centimetres are stored, whichever units are selected.
		profile.heightFeet = (String)feetBox.getSelectedItem();
		profile.heightInches = (String)inchesBox.getSelectedItem();
		profile.heightCentimeters = centimetersField.getText().trim();
		// "Y" in the user preferences' metric flag (<um>) selects metric units everywhere.
		profile.userPrefs.unknownMarks = "Metric".equals(unitsBox.getSelectedItem()) ? "Y" : "N";
		profile.birthMonth = (String)monthBox.getSelectedItem();
		profile.birthDay = (String)dayBox.getSelectedItem();
		profile.birthYear = yearField.getText().trim();
		CalendarDate today = DateTimeUtil.today();
		// getItemAt is zero-based, so month 1 gives Jan. The start date is today, in the same
		// format as the birth date.
		profile.startMonth = (String)monthBox.getItemAt(today.month - 1);
		profile.startDay = String.valueOf(today.day);
		profile.startYear = String.valueOf(today.year);

		String name = CustomFoodStore.getFullName(profile);
		// Vector.contains compares with equals, so the check is exact and case-sensitive.
		Vector names = database.profiles.getAllFoods(false);
		if (names.contains(name)) {
			showMessage("<html><b>A profile named " + name + " already exists.</b></html>");
			return;
		}

		// Both calls key on the full name. The stored record is the profile's XML wrapped in a
		// record element.
		mainWindow.insertRecord(name, "privateDataTable");
		mainWindow.saveCompressedData(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
		// Set only after both server calls return. If either throws, the dialog stays open with
		// created false.
		created = true;
		profileName = name;
		setVisible(false);
		dispose();
	}

	/**
	 * Leaves created false and profileName null.
	 */
	final void cancel() {
		setVisible(false);
		dispose();
	}

	static void onOptionAction(CreateProfileDialog dialog) {
		dialog.updateUnitFields();
	}

	/**
	 * The cast requires that this handler be attached only to text fields.
	 */
	static void onFieldFocusGained(FocusEvent e) {
		((JTextField)e.getComponent()).selectAll();
	}

	/**
	 * Clears the selection so a field the focus has left shows none.
	 */
	static void onFieldFocusLost(FocusEvent e) {
		((JTextField)e.getComponent()).select(0, 0);
	}

	// The units box shows that it has the focus by the selection colour.
	static void onOptionFocusGained(FocusEvent e) {
		e.getComponent().setBackground(UIManager.getColor("TextField.selectionBackground"));
	}

	/**
	 * Restores the look and feel's combo box colour, not a theme colour.
	 */
	static void onOptionFocusLost(FocusEvent e) {
		e.getComponent().setBackground(UIManager.getColor("ComboBox.background"));
	}
}
