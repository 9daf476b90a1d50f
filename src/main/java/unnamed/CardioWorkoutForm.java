package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * One cardiovascular workout of a journal day, shown as a tab of the journal's Exercise tab
 * (workout type "A"). Its values travel as a TableStyle section of the day's ReportBundle, one
 * field per value as setFormData and getFormData pair them. Pace and average speed are computed
 * from the total time and the distance whenever either changes.
 */
public final class CardioWorkoutForm extends JPanel implements ResultCallback, CalorieEntry {

	MainWindow2 mainWindow = null;
	private Database database = null;
	private PersonRecord2 profile = null;
	private ResultTabPane workoutTabs = null;

	/**
	 * False while the form is being built and filled; JournalDayPanel sets it once the form's tab
	 * is added. Until then no change is reported to the journal.
	 */
	public boolean tabReady = false;
	/** Position of this form among the day's workout forms. */
	public int tabIndex = 0;

	// Rating, difficulty, competition and weather codes as ReportPanel prints them.
	private static final String[] RATING_CODES = { "", "P", "G", "V" };
	/**
	 * Each names array runs parallel to its codes array: a box's selected index is stored as the
	 * code at that index, so both must keep the same order and length.
	 */
	private static final String[] RATING_NAMES = { "", "Poor", "Good", "Excellent" };
	private static final String[] DIFFICULTY_CODES = { "", "E", "M", "H" };
	private static final String[] DIFFICULTY_NAMES = { "", "Easy", "Moderate", "Hard" };
	/**
	 * Weather has no blank entry, so an empty or unknown stored code loads as Sunny and is saved
	 * back as "S".
	 */
	private static final String[] WEATHER_CODES = { "S", "PS", "C", "R", "SN" };
	private static final String[] WEATHER_NAMES = { "Sunny", "Partly Sunny", "Cloudy", "Rain", "Snow" };

	JComboBox activityBox;
	JComboBox subTypeBox;
	JComboBox routeCombo;
	JTextField startHourField, startMinuteField, startSecondField;
	JTextField timeHoursField, timeMinutesField, timeSecondsField;
	JTextField distanceField;
	/** Laps or steps; the input wizard writes the distance in steps (2000 a mile) here. */
	JTextField scaledDistanceField;
	JTextField paceHoursField, paceMinutesField, paceSecondsField;
	JTextField speedField;
	JTextField maximumSpeedField;
	JTextField averageHeartRateField;
	JTextField maximumHeartRateField;
	JTextField inclineField;
	JTextField cadenceField;
	/** Total calories of the workout; JournalDayPanel.totalAmount sums it over the day. */
	public JTextField totalField;
	JTextField waterField;
	JTextField temperatureField;
	JComboBox weatherBox;
	JComboBox ratingBox;
	JComboBox difficultyBox;
	JCheckBox competitionBox;
	JTextArea notesArea;
	private JButton wizardButton;
	private JButton calculateButton;
	private JButton detailsButton;
	private JButton routesButton;
	private JButton equipmentButton;
	private JButton heartRateButton;
	private JButton clearButton;
	private JButton caloriesButton;
	private JLabel detailsLabel;

	/** Location, equipment ("~"-separated ids) and wind code, edited in CardioDetailsDialog. */
	private StringTriple details = new StringTriple();
	/** Splits table rows, kept as loaded. */
	private String[][] splits = null;

	/**
	 * Builds the rows top to bottom; the values come later from initForm or setFormData.
	 */
	public CardioWorkoutForm(MainWindow2 window, Database db, PersonRecord2 person, ResultTabPane tabs) {

		super();
		mainWindow = window;
		database = db;
		profile = person;
		workoutTabs = tabs;

		ColorTheme theme = mainWindow.colorTheme;
		setBackground(theme.background);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		activityBox = new JComboBox(new DefaultComboBoxModel(database.exercises.getCardioGroups()));
		subTypeBox = new JComboBox(new DefaultComboBoxModel(database.journal.getCustomList("cardioSubTypeList")));
		// The leading empty entry means no route; setFormData falls back to it when the stored id
		// names no route.
		Vector routes = new Vector(database.routes.listActiveNames());
		routes.insertElementAt("", 0);
		routeCombo = new JComboBox(new DefaultComboBoxModel(routes));
		JPanel row = addRow("Activity:", activityBox);
		row.add(label("Sub-Type:"));
		row.add(subTypeBox);
		row = addRow("Course/Route:", routeCombo);

		startHourField = field(2);
		startMinuteField = field(2);
		startSecondField = field(2);
		row = addRow("Start Time:", startHourField);
		row.add(startMinuteField);
		row.add(startSecondField);
		timeHoursField = field(2);
		timeMinutesField = field(2);
		timeSecondsField = field(2);
		row.add(label("Total Time:"));
		row.add(timeHoursField);
		row.add(timeMinutesField);
		row.add(timeSecondsField);

		distanceField = field(6);
		scaledDistanceField = field(6);
		row = addRow("Distance:", distanceField);
		row.add(label("Laps/Steps:"));
		row.add(scaledDistanceField);

		paceHoursField = field(2);
		paceMinutesField = field(2);
		paceSecondsField = field(2);
		speedField = field(6);
		// Pace is only ever written by commitValues, so these fields are read-only and are left
		// out of the change listeners below.
		paceHoursField.setEditable(false);
		paceMinutesField.setEditable(false);
		paceSecondsField.setEditable(false);
		row = addRow("Pace:", paceHoursField);
		row.add(paceMinutesField);
		row.add(paceSecondsField);
		row.add(label("Avg. Speed:"));
		row.add(speedField);
		maximumSpeedField = field(6);
		row.add(label("Max. Speed:"));
		row.add(maximumSpeedField);

		averageHeartRateField = field(4);
		maximumHeartRateField = field(4);
		inclineField = field(4);
		cadenceField = field(4);
		row = addRow("Avg. HR:", averageHeartRateField);
		row.add(label("Max. HR:"));
		row.add(maximumHeartRateField);
		row.add(label("Incline:"));
		row.add(inclineField);
		row.add(label("Cadence:"));
		row.add(cadenceField);

		totalField = field(6);
		waterField = field(6);
		temperatureField = field(4);
		row = addRow("Calories:", totalField);
		row.add(label("Water:"));
		row.add(waterField);
		row.add(label("Temperature:"));
		row.add(temperatureField);

		weatherBox = new JComboBox(WEATHER_NAMES);
		ratingBox = new JComboBox(RATING_NAMES);
		difficultyBox = new JComboBox(DIFFICULTY_NAMES);
		competitionBox = new JCheckBox("Competition");
		competitionBox.setBackground(theme.background);
		row = addRow("Weather:", weatherBox);
		row.add(label("Rating:"));
		row.add(ratingBox);
		row.add(label("Difficulty:"));
		row.add(difficultyBox);
		row.add(competitionBox);

		wizardButton = button("Input Wizard...", "Enter distance, time, pace, speed and route step by step.");
		calculateButton = button("Calculate", "Compute pace and speed from the total time and the distance.");
		detailsButton = button("Location, Equipment, Wind...", "Location, equipment used and wind speed.");
		routesButton = button("Routes...", "Open the Course/Route Manager.");
		equipmentButton = button("Equipment...", "Open the Training Equipment Manager.");
		heartRateButton = button("Heart Rate...", "Count your heart rate; Apply puts it into Avg. HR.");
		clearButton = button("Clear", "Clear this workout form.");
		caloriesButton = button("Calories...", "Compute the calories burned; Apply puts them into Calories.");
		row = addRow("", wizardButton);
		row.add(calculateButton);
		row.add(detailsButton);
		row.add(routesButton);
		row = addRow("", equipmentButton);
		row.add(heartRateButton);
		row.add(caloriesButton);
		row.add(clearButton);
		detailsLabel = label("");
		row.add(detailsLabel);

		notesArea = new JTextArea(4, 40);
		notesArea.setLineWrap(true);
		notesArea.setWrapStyleWord(true);
		JScrollPane notesScroll = new JScrollPane(notesArea);
		// The zeros are TitledBorder's default justification and position; style 1 is Font.BOLD.
		notesScroll.setBorder(BorderFactory.createTitledBorder(null, "Notes:", 0, 0, new Font("Lucida Grande", 1, 11)));
		notesScroll.setBackground(theme.background);
		add(notesScroll);

		// every edit is reported to the journal; time and distance also recompute pace and speed
		FocusAdapter changeListener = new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// Runs on focus loss only, so an edit is reported once the user leaves the field,
				// not per keystroke.
				commitValues();
			}
		};
		JTextField[] fields = { startHourField, startMinuteField, startSecondField, timeHoursField, timeMinutesField,
				timeSecondsField, distanceField, scaledDistanceField, speedField, maximumSpeedField, averageHeartRateField,
				maximumHeartRateField, inclineField, cadenceField, totalField, waterField, temperatureField };
		for (int i = 0; i < fields.length; i++) {
			fields[i].addFocusListener(changeListener);
		}
		notesArea.addFocusListener(changeListener);
		// a field's text is selected while it has the focus
		startHourField.addFocusListener(new ToolbarFocusHandlerA(this));
		startMinuteField.addFocusListener(new ToolbarFocusHandlerB(this));
		startSecondField.addFocusListener(new ToolbarFocusHandlerC(this));
		timeHoursField.addFocusListener(new ToolbarFocusHandlerD(this));
		timeMinutesField.addFocusListener(new ToolbarFocusHandlerE(this));
		timeSecondsField.addFocusListener(new ToolbarFocusHandlerF(this));
		distanceField.addFocusListener(new ToolbarFocusHandlerG(this));
		scaledDistanceField.addFocusListener(new ToolbarFocusHandlerJ(this));
		speedField.addFocusListener(new ToolbarFocusHandlerK(this));
		maximumSpeedField.addFocusListener(new ToolbarFocusHandlerP(this));
		averageHeartRateField.addFocusListener(new ToolbarFocusHandlerQ(this));
		maximumHeartRateField.addFocusListener(new ToolbarFocusHandlerR(this));
		inclineField.addFocusListener(new ToolbarFocusHandlerS(this));
		cadenceField.addFocusListener(new ToolbarFocusHandlerU(this));
		totalField.addFocusListener(new ToolbarFocusHandlerV(this));
		waterField.addFocusListener(new ResultFormFocusAdapter(this));
		temperatureField.addFocusListener(new ResultFormFocusAdapterTwo(this));
		JComboBox[] boxes = { activityBox, subTypeBox, routeCombo, weatherBox, ratingBox, difficultyBox };
		for (int i = 0; i < boxes.length; i++) {
			// Combo boxes also fire on setSelectedItem and setSelectedIndex, so loading a form
			// runs commitValues several times; tabReady keeps those calls from reporting a change.
			boxes[i].addActionListener(new ResultFormActionListener(this));
		}
		competitionBox.addActionListener(new ResultFormActionListener(this));
		wizardButton.addActionListener(new ToolbarActionHandlerH(this));
		calculateButton.addActionListener(new ToolbarActionHandlerI(this));
		detailsButton.addActionListener(new ToolbarActionHandlerL(this));
		routesButton.addActionListener(new ToolbarActionHandlerM(this));
		equipmentButton.addActionListener(new ToolbarActionHandlerN(this));
		heartRateButton.addActionListener(new ToolbarActionHandlerO(this));
		clearButton.addActionListener(new ToolbarActionHandlerT(this));
		caloriesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openCaloriesCalculator();
			}
		});
	}

	private JButton button(String text, String tip) {
		JButton button = new JButton(text);
		button.setBackground(mainWindow.colorTheme.buttonColor);
		button.setFont(new Font("Lucida Grande", 0, 11));
		button.setToolTipText(tip);
		return button;
	}

	private JLabel label(String text) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Lucida Grande", 0, 11));
		return label;
	}

	private JTextField field(int columns) {
		JTextField field = new JTextField(columns);
		field.setFont(new Font("Dialog", 0, 11));
		field.setDocument(new NumericInputDocument("NUMBER", true, true, columns + 2));
		return field;
	}

	private JPanel addRow(String caption, java.awt.Component first) {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		row.setBackground(mainWindow.colorTheme.background);
		// BoxLayout stretches a child up to its maximum size: the 30-pixel cap keeps rows from
		// growing taller, while the 32767 width lets them fill the panel.
		row.setMaximumSize(new Dimension(32767, 30));
		// An empty caption adds no label, so button rows start at the left edge.
		if (caption.length() > 0) {
			row.add(label(caption));
		}
		row.add(first);
		add(row);
		return row;
	}

	/**
	 * A new form: the first activity, sunny weather and no details.
	 */
	public void initForm() {
		TableStyle data = new TableStyle();
		if (activityBox.getItemCount() > 0) {
			data.caption = activityBox.getItemAt(0).toString();
		}
		setFormData(data);
	}

	public void setFormData(TableStyle data) {
		// a stored activity that the exercise list no longer names is kept, not replaced
		if (((DefaultComboBoxModel) activityBox.getModel()).getIndexOf(data.caption) < 0) {
			activityBox.addItem(data.caption);
		}
		activityBox.setSelectedItem(data.caption);
		subTypeBox.setSelectedItem(data.wrapText);
		// the section keeps the route's id; the box shows its name
		RouteRecord routeRecord = (RouteRecord) database.routes.get(data.credits);
		routeCombo.setSelectedItem(routeRecord == null ? "" : routeRecord.name);
		startHourField.setText(data.sectionHeader);
		startMinuteField.setText(data.sectionMarker);
		startSecondField.setText(data.sectionSuffix);
		timeHoursField.setText(data.titleHeader);
		timeMinutesField.setText(data.titleMarker);
		timeSecondsField.setText(data.titleSuffix);
		distanceField.setText(data.divider);
		scaledDistanceField.setText(data.listStyle);
		paceHoursField.setText(data.paragraphHeader);
		paceMinutesField.setText(data.paragraphMarker);
		paceSecondsField.setText(data.paragraphSuffix);
		speedField.setText(data.spacing);
		maximumSpeedField.setText(data.margins);
		averageHeartRateField.setText(data.alignHeader);
		maximumHeartRateField.setText(data.alignMarker);
		inclineField.setText(data.indentation);
		cadenceField.setText(data.cellCaption);
		totalField.setText(data.tableCount);
		waterField.setText(data.wrapUnit);
		// indexOf gives -1 for an unknown or missing code; Math.max turns that into the first
		// entry, which is blank for rating and difficulty.
		weatherBox.setSelectedIndex(Math.max(0, indexOf(WEATHER_CODES, data.unitSuffix)));
		temperatureField.setText(data.tableEntry);
		ratingBox.setSelectedIndex(Math.max(0, indexOf(RATING_CODES, data.wrapRule)));
		difficultyBox.setSelectedIndex(Math.max(0, indexOf(DIFFICULTY_CODES, data.defaultFormat)));
		// Only "Y" checks the box; getFormData writes "Y" or "N" back.
		competitionBox.setSelected(data.colorValue.equals("Y"));
		notesArea.setText(data.comment);
		details = new StringTriple();
		details.first = data.layout;
		details.second = data.euroUnit;
		details.third = data.wrapSetting;
		// The same array is kept and handed back by getFormData; this form never copies or edits
		// it.
		splits = data.cells;
		showDetails();
	}

	public TableStyle getFormData() {
		TableStyle data = new TableStyle();
		Object activity = activityBox.getSelectedItem();
		data.caption = activity == null ? "" : activity.toString();
		Object subType = subTypeBox.getSelectedItem();
		data.wrapText = subType == null ? "" : subType.toString();
		Object route = routeCombo.getSelectedItem();
		data.credits = route == null ? "" : route.toString();
		// Turns the route name back into the id that setFormData looked up; a name with no route
		// record is stored as the name itself.
		RouteRecord routeRecord = database.routes.findByName(data.credits);
		if (routeRecord != null) {
			data.credits = routeRecord.label;
		}
		data.sectionHeader = startHourField.getText();
		data.sectionMarker = startMinuteField.getText();
		data.sectionSuffix = startSecondField.getText();
		data.titleHeader = timeHoursField.getText();
		data.titleMarker = timeMinutesField.getText();
		data.titleSuffix = timeSecondsField.getText();
		data.divider = distanceField.getText();
		data.listStyle = scaledDistanceField.getText();
		data.paragraphHeader = paceHoursField.getText();
		data.paragraphMarker = paceMinutesField.getText();
		data.paragraphSuffix = paceSecondsField.getText();
		data.spacing = speedField.getText();
		data.margins = maximumSpeedField.getText();
		data.alignHeader = averageHeartRateField.getText();
		data.alignMarker = maximumHeartRateField.getText();
		data.indentation = inclineField.getText();
		data.cellCaption = cadenceField.getText();
		data.tableCount = totalField.getText();
		data.wrapUnit = waterField.getText();
		// Math.max guards against -1 when no item is selected.
		data.unitSuffix = WEATHER_CODES[Math.max(0, weatherBox.getSelectedIndex())];
		data.tableEntry = temperatureField.getText();
		data.wrapRule = RATING_CODES[Math.max(0, ratingBox.getSelectedIndex())];
		data.defaultFormat = DIFFICULTY_CODES[Math.max(0, difficultyBox.getSelectedIndex())];
		data.colorValue = competitionBox.isSelected() ? "Y" : "N";
		data.layout = details.first;
		data.euroUnit = details.second;
		data.wrapSetting = details.third;
		data.comment = notesArea.getText();
		data.cells = splits;
		return data;
	}

	/**
	 * Recomputes pace (total time per unit of distance) and average speed (distance per hour) when
	 * both are known, and keeps the tab title on the activity. Once the tab is shown, the change is reported to the
	 * journal so that it is saved.
	 */
	public void commitValues() {
		// Example: 0:45:30 over 10 units is 2730 s, so pace is 273 s a unit (00:04:33) and speed
		// is 10 / (2730 / 3600) = 13.19 an hour.
		double seconds = NumberUtil.parseDoubleOrZero(timeHoursField.getText()) * 3600.0
				+ NumberUtil.parseDoubleOrZero(timeMinutesField.getText()) * 60.0
				+ NumberUtil.parseDoubleOrZero(timeSecondsField.getText());
		double distance = NumberUtil.parseDoubleOrZero(distanceField.getText());
		// Unless both total time and distance are positive, pace and speed keep their old text;
		// this also avoids dividing by zero.
		if (seconds > 0.0 && distance > 0.0) {
			// Pace is rounded to whole seconds before it is split into hours, minutes and seconds.
			int pace = (int) Math.round(seconds / distance);
			paceHoursField.setText(NumberUtil.zeroPad(pace / 3600, 2));
			paceMinutesField.setText(NumberUtil.zeroPad((pace % 3600) / 60, 2));
			paceSecondsField.setText(NumberUtil.zeroPad(pace % 60, 2));
			// A speed typed into Avg. Speed is overwritten here whenever both time and distance
			// are set.
			speedField.setText(NumberUtil.formatDecimals(distance / (seconds / 3600.0), 2));
		}
		if (tabReady) {
			// -1 when this form is not a tab of workoutTabs; the title is then left alone.
			int index = workoutTabs.indexOfComponent(this);
			Object activity = activityBox.getSelectedItem();
			if (index >= 0 && activity != null) {
				workoutTabs.setTitleAt(index, activity.toString());
			}
			// journalTabs can be null, and then the change is not marked.
			if (mainWindow.journalTabs != null) {
				mainWindow.journalTabs.markDirty();
			}
		}
	}

	/**
	 * Opens the location, equipment and wind dialog on the form's values; they are taken back when
	 * it closes.
	 */
	void editDetails() {
		CardioDetailsDialog dialog = new CardioDetailsDialog(mainWindow, database, details, "Cardiovascular Workout Details");
		// The dialog is modal, so setVisible returns only after OK hides it and getValues sees the
		// final values.
		dialog.setVisible(true);
		details = dialog.getValues();
		dialog.dispose();
		showDetails();
		commitValues();
	}

	private void showDetails() {
		String text = details.first;
		// details.second holds the "~"-separated equipment ids, shown here by their names.
		String equipment = database.equipment.getEquipmentNames(details.second);
		if (equipment.length() > 0) {
			// Example: location "Park" and equipment "Shoes" show as "Park; Shoes"; either part
			// alone is shown without the separator.
			text = text.length() > 0 ? text + "; " + equipment : equipment;
		}
		detailsLabel.setText(text);
	}

	/** Combo and check box changes: recompute and report the change. */
	void performAction() {
		commitValues();
	}

	/** The distance, time, pace and speed wizard; it writes its result back into this form. */
	void openInputWizard() {
		InputRecord record = new InputRecord();
		record.distance = distanceField.getText();
		record.scaledDistance = scaledDistanceField.getText();
		record.timeHours = timeHoursField.getText();
		record.timeMinutes = timeMinutesField.getText();
		record.timeSeconds = timeSecondsField.getText();
		record.paceHours = paceHoursField.getText();
		record.paceMinutes = paceMinutesField.getText();
		record.paceSeconds = paceSecondsField.getText();
		record.speed = speedField.getText();
		Object route = routeCombo.getSelectedItem();
		record.route = route == null ? "" : route.toString();
		// The wizard writes into this form; commitValues then recomputes pace and speed from the
		// new time and distance when both are positive.
		new PaceInputWizard(mainWindow, database, this, record).setVisible(true);
		commitValues();
	}

	/** Opens the Course/Route Manager, then reloads the route names, keeping the selection. */
	void openRouteManager() {
		Object selected = routeCombo.getSelectedItem();
		mainWindow.openCourseRouteManager();
		Vector routes = new Vector(database.routes.listActiveNames());
		routes.insertElementAt("", 0);
		// A new model selects its first entry, "". If the saved route is no longer listed,
		// setSelectedItem leaves that empty entry selected.
		routeCombo.setModel(new DefaultComboBoxModel(routes));
		routeCombo.setSelectedItem(selected);
	}

	/** Opens the Training Equipment Manager, then shows the equipment names again. */
	void openEquipmentManager() {
		mainWindow.openTrainingEquipmentManager();
		// Equipment names may have changed in the manager, so the details label is rebuilt.
		showDetails();
	}

	/** The heart rate timer; its Apply writes the rate into Avg. HR (setRestingHeartRate). */
	void openHeartRateTimer() {
		new HeartRateDialog(mainWindow, true, this).setVisible(true);
	}

	/** Empties the form after confirmation, keeping the activity. */
	void clearForm() {
		ConfirmDialog dialog = new ConfirmDialog(mainWindow, "Warning",
				"<html><b>Do you want to clear this workout form?</b></html>");
		dialog.setVisible(true);
		if (dialog.result == 1) {
			// Everything but the activity is reset, details and splits included, to what an empty
			// section holds.
			TableStyle data = new TableStyle();
			Object activity = activityBox.getSelectedItem();
			data.caption = activity == null ? "" : activity.toString();
			setFormData(data);
			// Reports the cleared form to the journal once the tab is ready.
			commitValues();
		}
	}

	/** The Calories Burned calculator on this workout's total time; Apply writes the calories. */
	void openCaloriesCalculator() {
		new CaloriesBurnedDialog(mainWindow, true, this, profile).setVisible(true);
	}

	// CalorieEntry: the calculator reads the total time and writes the calories
	public String getHours() {
		return timeHoursField.getText();
	}

	public String getMinutes() {
		return timeMinutesField.getText();
	}

	public String getSeconds() {
		return timeSecondsField.getText();
	}

	public void setCalories(String calories) {
		totalField.setText(calories);
		// Recomputes and reports, so the new calories are saved with the day.
		commitValues();
	}

	// ResultCallback: only the heart rate timer is opened from this form
	public void setRestingHeartRate(String rate) {
		// The heart rate timer's Apply lands here and fills Avg. HR, not a resting rate field.
		averageHeartRateField.setText(rate);
		commitValues();
	}

	public void setBmi(String score) {
	}

	public void setBodyFat(String percent) {
	}

	public void setWeight(String weight) {
	}

	public void setChest(String chest) {
	}

	public void setWaist(String waist) {
	}

	public void applyResult(String bmr) {
	}

	public void applyTargetCalories(String calories) {
	}

	/** Selects a field's text when it gains focus, so typing replaces it. */
	static void selectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).selectAll();
	}

	/** Drops the selection when the field loses focus. */
	static void deselectFieldText(FocusEvent event) {
		((JTextField) event.getComponent()).select(0, 0);
	}

	/**
	 * Exact, case-sensitive match; a null or unknown code gives -1.
	 */
	private static int indexOf(String[] codes, String code) {
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].equals(code)) {
				return i;
			}
		}
		return -1;
	}
}
