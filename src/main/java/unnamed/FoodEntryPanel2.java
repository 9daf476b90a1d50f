/*
 * Builds a fixed-size Swing form for one food journal entry and moves data between it and
 * FoodEntry objects. The constructor lays out seven rows of labels, text fields and combo boxes,
 * applies the theme background from the MainWindow2 settings, and loads the meal type and category
 * lists from the database journal. fillForm copies an entry into the widgets, supplies defaults
 * for a blank time or serving count, and records the serving count as baseServings; readForm
 * copies the widgets back into a new FoodEntry. rescaleServings chains the two: it reads the form,
 * multiplies the numeric values by the ratio of the new serving count to baseServings, and refills
 * the form, which resets baseServings for the next change. startUpdateTimer reuses a live timer
 * thread that runs the stored update task and otherwise starts a new one.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor for one entry at a time; baseServings ties the nutrient values currently shown to the
 * serving count they were entered for.
 */
public final class FoodEntryPanel2 extends JPanel {
	private JComboBox ampmBox;
	private JTextField  caloriesField;
	private JTextField  carbsField;
	private JTextField  cholesterolField;
	private JTextField  fatField;
	private JTextField  fiberField;
	/**
	 * Package-visible, like nameField, servingsField and servingSizeField, unlike most fields;
	 * rescaleServings reads these through a panel reference.
	 */
	JComboBox categoryBox;
	private JLabel categoryLabel;
	private JPanel categoryPanel;
	JTextField  nameField;
	private JComboBox hourBox;

	private JLabel caloriesLabel;
	private JLabel proteinLabel;
	private JLabel carbsLabel;
	private JLabel fatLabel;
	private JLabel sugarLabel;
	private JLabel sodiumLabel;
	private JLabel fiberLabel;
	private JLabel cholesterolLabel;
	private JPanel nutrientPanel;
	private JPanel nutrientLabelPanel;
	private JPanel servingsPanel;
	private JPanel timePanel;
	private JPanel namePanel;
	private JComboBox mealTypeBox;
	private JLabel mealTypeLabel;
	private JComboBox minuteBox;
	private JLabel servingsLabel;
	JTextField  servingsField;
	private JLabel pointsLabel;
	private JLabel weightLabel;
	private JTextField  pointsField;
	private JTextField  proteinField;
	private JLabel servingSizeLabel;
	JTextField  servingSizeField;
	private JTextField  sodiumField;
	private JTextField  sugarField;
	private JPanel contentPanel;
	private JLabel timeLabel;
	private JCheckBox timeStampCheckBox;
	private JLabel waterLabel;
	private JPanel waterPanel;
	private JTextField  waterField;
	private JLabel cupsLabel;
	private JTextField  weightField;

	private final int maxValue = 1500;

	/**
	 * Read in the constructor for colorTheme.backgroundColor, which replaces the fixed blue
	 * backgrounds.
	 */
	private MainWindow2 settings = null;
	/**
	 * Its journal supplies the meal type and category lists in the constructor.
	 */
	private Database database = null;
	private NumberUtil numberUtils = null;
	private DateTimeUtil timeUtils = null;

	/**
	 * Lists returned by the journal, used as the data behind categoryBox and mealTypeBox.
	 */
	private Vector categories = null;
	private Vector mealTypes = null;
	
	// This is used to invoke a delay whenever the servings count is 
	// updated by typing into the field so that it isn't updated on 
	// every keystroke.
	Thread updateThread = null;
	/**
	 * Task passed to each timer thread that startUpdateTimer creates; it is assigned last in the
	 * constructor, so startUpdateTimer must not run before construction finishes.
	 */
	Runnable updateTask = null;
	/**
	 * Refreshed by startUpdateTimer only when it is called while a timer thread is still alive; a
	 * call that starts a new thread leaves it unchanged.
	 */
	long lastUpdateTime;
	/**
	 * Serving count the shown numeric values belong to; fillForm sets it from the servings field
	 * after filling, and rescaleServings divides the new count by it. It stays 0 until fillForm
	 * runs with a non-null entry.
	 */
	double baseServings;
	
	/**
	 * Creates all components first and then configures and adds them row by row, so each field
	 * exists before any layout or listener code refers to it. settings and database are
	 * dereferenced near the end, so both must be non-null.
	 */
	public FoodEntryPanel2(MainWindow2 settings, Database database) 
	{
		this.settings = settings;
		this.database = database;
		this.numberUtils = new NumberUtil();
		this.timeUtils = new DateTimeUtil();
		// thisObj, and later thisObj2 and thisObj3, are plain aliases of this.
		FoodEntryPanel2 thisObj = this;
		contentPanel = new JPanel();
		thisObj.namePanel = new JPanel();
		thisObj.nameField = new JTextField();
		thisObj.timePanel = new JPanel();
		thisObj.mealTypeLabel = new JLabel();
		thisObj.mealTypeBox = new JComboBox();
		thisObj.timeLabel = new JLabel();
		thisObj.hourBox = new JComboBox();
		thisObj.minuteBox = new JComboBox();
		thisObj.ampmBox = new JComboBox();
		thisObj.timeStampCheckBox = new JCheckBox();
		thisObj.servingsPanel = new JPanel();
		thisObj.servingsLabel = new JLabel();
		thisObj.servingsField = new JTextField();
		thisObj.servingSizeLabel = new JLabel();
		thisObj.servingSizeField = new JTextField();
		thisObj.pointsLabel = new JLabel();
		thisObj.pointsField = new JTextField();
		thisObj.categoryPanel = new JPanel();
		thisObj.categoryLabel = new JLabel();
		thisObj.categoryBox = new JComboBox();
		thisObj.weightLabel = new JLabel();
		thisObj.weightField = new JTextField();
		thisObj.nutrientLabelPanel = new JPanel();
		thisObj.caloriesLabel = new JLabel();
		thisObj.fatLabel = new JLabel();
		thisObj.cholesterolLabel = new JLabel();
		thisObj.sodiumLabel = new JLabel();
		thisObj.carbsLabel = new JLabel();
		thisObj.fiberLabel = new JLabel();
		thisObj.sugarLabel = new JLabel();
		thisObj.proteinLabel = new JLabel();
		thisObj.nutrientPanel = new JPanel();
		thisObj.caloriesField = new JTextField();
		thisObj.fatField = new JTextField();
		thisObj.cholesterolField = new JTextField();
		thisObj.sodiumField = new JTextField();
		thisObj.carbsField = new JTextField();
		thisObj.fiberField = new JTextField();
		thisObj.sugarField = new JTextField();
		thisObj.proteinField = new JTextField();
		thisObj.waterPanel = new JPanel();
		thisObj.waterLabel = new JLabel();
		thisObj.waterField = new JTextField();
		thisObj.cupsLabel = new JLabel();

		thisObj.setBackground(new Color(143, 186, 228));
		thisObj.setFont(new Font("Dialog", Font.PLAIN, 11));
		// Height is pinned at 170 pixels on all three size hints while width may grow to 32767, so
		// the panel can only stretch sideways; the X_AXIS BoxLayout holds the single content
		// panel.
		thisObj.setMaximumSize(new Dimension(32767, 170));
		thisObj.setMinimumSize(new Dimension(32767, 170));
		thisObj.setPreferredSize(new Dimension(32767, 170));
		thisObj.setLayout(new BoxLayout(thisObj, BoxLayout.X_AXIS));

		contentPanel.setBackground(new Color(143, 186, 228));
		contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		// The 515 x 160 content panel stacks rows: each row panel is also 515 wide, so FlowLayout
		// puts one row per line, and seven rows of 22 pixels use 154 of the 160 pixels.
		contentPanel.setMaximumSize(new Dimension(515, 160));
		contentPanel.setMinimumSize(new Dimension(515, 160));
		contentPanel.setPreferredSize(new Dimension(515, 160));
		contentPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		namePanel.setBackground(new Color(143, 186, 228));
		namePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		namePanel.setMaximumSize(new Dimension(515, 22));
		namePanel.setMinimumSize(new Dimension(515, 22));
		namePanel.setPreferredSize(new Dimension(515, 22));
		// Every row uses a left-aligned FlowLayout with zero gaps, so components sit edge to edge
		// at their preferred widths; this 488-pixel name field matches the 488-pixel totals of the
		// servings and category rows.
		namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		nameField.setDocument(new NumericInputDocument("TEXT", true, false, 70));
		nameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		nameField.setMaximumSize(new Dimension(488, 21));
		nameField.setMinimumSize(new Dimension(488, 21));
		nameField.setPreferredSize(new Dimension(488, 21));
		nameField.addFocusListener(new FieldFocusSelectTextListener(thisObj));

		namePanel.add(nameField);

		contentPanel.add(namePanel);

		timePanel.setBackground(new Color(143, 186, 228));
		timePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		timePanel.setMaximumSize(new Dimension(515, 22));
		timePanel.setMinimumSize(new Dimension(515, 22));
		timePanel.setPreferredSize(new Dimension(515, 22));
		timePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		mealTypeLabel.setBackground(new Color(143, 186, 228));
		mealTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		mealTypeLabel.setText("Meal Type:");
		mealTypeLabel.setMaximumSize(new Dimension(60, 15));
		mealTypeLabel.setMinimumSize(new Dimension(60, 15));
		mealTypeLabel.setPreferredSize(new Dimension(60, 15));

		timePanel.add(mealTypeLabel);

		mealTypeBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		mealTypeBox.setMaximumSize(new Dimension(95, 22));
		mealTypeBox.setMinimumSize(new Dimension(95, 22));
		mealTypeBox.setPreferredSize(new Dimension(95, 22));
		timePanel.add(mealTypeBox);

		timeLabel.setBackground(new Color(143, 186, 228));
		timeLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		timeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		timeLabel.setText("Time:");
		timeLabel.setMaximumSize(new Dimension(40, 15));
		timeLabel.setMinimumSize(new Dimension(40, 15));
		timeLabel.setPreferredSize(new Dimension(40, 15));
		timePanel.add(timeLabel);

		hourBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Hours run 12, 01 to 11 as on a 12-hour clock; fillForm shows Calendar.HOUR value 0 as 12
		// to match the first item.
		hourBox.setModel(new DefaultComboBoxModel(new String[] { "12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11" }));
		hourBox.setMaximumSize(new Dimension(65, 22));
		hourBox.setMinimumSize(new Dimension(65, 22));
		hourBox.setPreferredSize(new Dimension(65, 22));
		timePanel.add(hourBox);

		minuteBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Minutes come in 5-minute steps; fillForm rounds the current minute to a multiple of five
		// to pick among these items.
		minuteBox.setModel(new DefaultComboBoxModel(new String[] { "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55" }));
		minuteBox.setMaximumSize(new Dimension(65, 22));
		minuteBox.setMinimumSize(new Dimension(65, 22));
		minuteBox.setPreferredSize(new Dimension(65, 22));
		timePanel.add(minuteBox);

		ampmBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		ampmBox.setModel(new DefaultComboBoxModel(new String[] { "AM", "PM" }));
		ampmBox.setMaximumSize(new Dimension(70, 22));
		ampmBox.setMinimumSize(new Dimension(70, 22));
		ampmBox.setPreferredSize(new Dimension(70, 22));

		timePanel.add(ampmBox);

		timeStampCheckBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// readForm writes the selected time into the entry's title only when this box is checked.
		timeStampCheckBox.setText("Time Stamp");
		timeStampCheckBox.setToolTipText("Record time stamp (time food was entered).");

		timePanel.add(timeStampCheckBox);

		contentPanel.add(timePanel);

		servingsPanel.setBackground(new Color(143, 186, 228));
		servingsPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		servingsPanel.setMaximumSize(new Dimension(515, 22));
		servingsPanel.setMinimumSize(new Dimension(515, 22));
		servingsPanel.setPreferredSize(new Dimension(515, 22));
		// Row width: 60 + 60 + 97 + 145 + 66 + 60 = 488 pixels, inside the 515-pixel row.
		servingsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		servingsLabel.setBackground(new Color(143, 186, 228));
		servingsLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		servingsLabel.setText("<html><body><i># Servings:</i></body></html>");
		servingsLabel.setMaximumSize(new Dimension(60, 15));
		servingsLabel.setMinimumSize(new Dimension(60, 15));
		
		servingsLabel.setPreferredSize(new Dimension(60, 15));
		
		servingsPanel.add(servingsLabel);
		
		servingsField.setDocument(new NumericInputDocument("NUMBER",
				true, true, 5));
		servingsField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		servingsField.setInputVerifier(new DecimalInputVerifier(99.0d, 2, 2));
		servingsField.setMaximumSize(new Dimension(60, 21));
		servingsField.setMinimumSize(new Dimension(60, 21));
		servingsField.setPreferredSize(new Dimension(60, 21));
		servingsField.addFocusListener(new FieldFocusSelectFieldListener(
				thisObj));
		servingsField.addKeyListener(new FoodEntryKeyTypedListener(thisObj));
		
		servingsPanel.add(servingsField);

		servingSizeLabel.setBackground(new Color(143, 186, 228));
		servingSizeLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		servingSizeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		servingSizeLabel.setText("Srv. Size:");
		servingSizeLabel.setMaximumSize(new Dimension(97, 15));
		servingSizeLabel.setMinimumSize(new Dimension(97, 15));
		servingSizeLabel.setPreferredSize(new Dimension(97, 15));

		servingsPanel.add(servingSizeLabel);

		servingSizeField.setDocument(new NumericInputDocument("TEXT",
				true, false, 25));
		servingSizeField.setFont(new Font("Lucida Grande", Font.PLAIN,
				11));
		servingSizeField.setMaximumSize(new Dimension(145, 21));
		servingSizeField.setMinimumSize(new Dimension(145, 21));
		servingSizeField.setPreferredSize(new Dimension(145, 21));
		servingSizeField.addFocusListener(new FoodEntryFocusListener(thisObj));

		servingsPanel.add(servingSizeField);

		pointsLabel.setBackground(new Color(143, 186, 228));
		pointsLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		pointsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		pointsLabel.setText("Points/GI:");
		pointsLabel.setMaximumSize(new Dimension(66, 15));
		pointsLabel.setMinimumSize(new Dimension(66, 15));
		pointsLabel.setPreferredSize(new Dimension(66, 15));

		servingsPanel.add(pointsLabel);

		pointsField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		pointsField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		pointsField.setInputVerifier(new DecimalInputVerifier(9999.0d,
				4, 3));
		pointsField.setMaximumSize(new Dimension(60, 21));
		pointsField.setMinimumSize(new Dimension(60, 21));
		pointsField.setPreferredSize(new Dimension(60, 21));
		pointsField.addFocusListener(new FoodEntryFocusListenerCopy(thisObj));

		servingsPanel.add(pointsField);

		contentPanel.add(servingsPanel);

		categoryPanel.setBackground(new Color(143, 186, 228));
		categoryPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		categoryPanel.setMaximumSize(new Dimension(515, 22));
		categoryPanel.setMinimumSize(new Dimension(515, 22));
		categoryPanel.setPreferredSize(new Dimension(515, 22));
		// Row width: 60 + 265 + 103 + 60 = 488 pixels.
		categoryPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		categoryLabel.setBackground(new Color(143, 186, 228));
		categoryLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		categoryLabel.setText("Category:");
		categoryLabel.setMaximumSize(new Dimension(60, 15));
		categoryLabel.setMinimumSize(new Dimension(60, 15));
		categoryLabel.setPreferredSize(new Dimension(60, 15));

		categoryPanel.add(categoryLabel);

		categoryBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		categoryBox.setMaximumSize(new Dimension(265, 22));
		categoryBox.setMinimumSize(new Dimension(265, 22));
		categoryBox.setPreferredSize(new Dimension(265, 22));

		categoryPanel.add(categoryBox);

		weightLabel.setBackground(new Color(143, 186, 228));
		weightLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		weightLabel.setHorizontalAlignment(SwingConstants.CENTER);
		weightLabel.setText("Weight (g):");
		weightLabel.setMaximumSize(new Dimension(103, 15));
		weightLabel.setMinimumSize(new Dimension(103, 15));
		weightLabel.setPreferredSize(new Dimension(103, 15));

		categoryPanel.add(weightLabel);

		weightField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 6));
		weightField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		weightField.setInputVerifier(new DecimalRangeVerifier(0.0d,
				999.0d, 3, 2));
		weightField.setMaximumSize(new Dimension(60, 21));
		weightField.setMinimumSize(new Dimension(60, 21));
		weightField.setPreferredSize(new Dimension(60, 21));
		weightField.addFocusListener(new FoodEntryFocusListenerCopy2(thisObj));

		categoryPanel.add(weightField);

		contentPanel.add(categoryPanel);

		nutrientLabelPanel.setBackground(new Color(143, 186, 228));
		nutrientLabelPanel.setMaximumSize(new Dimension(515, 22));
		nutrientLabelPanel.setMinimumSize(new Dimension(515, 22));
		nutrientLabelPanel.setPreferredSize(new Dimension(515, 22));
		// Eight 60-pixel captions total 480 pixels and line up column by column with the eight
		// 60-pixel fields of nutrientPanel below, in the order calories, fat, cholesterol, sodium,
		// carbs, fiber, sugar, protein.
		nutrientLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		caloriesLabel.setBackground(new Color(143, 186, 228));
		caloriesLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		caloriesLabel.setHorizontalAlignment(SwingConstants.LEFT);
		caloriesLabel.setText("Calories:");
		caloriesLabel.setMaximumSize(new Dimension(60, 21));
		caloriesLabel.setMinimumSize(new Dimension(60, 21));
		// Opaque so the label paints its own background; a JLabel is transparent by default and
		// would show the panel colour instead.
		caloriesLabel.setOpaque(true);
		caloriesLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(caloriesLabel);

		fatLabel.setBackground(new Color(143, 186, 228));
		fatLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		fatLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fatLabel.setText("Fat (g):");
		fatLabel.setMaximumSize(new Dimension(60, 21));
		fatLabel.setMinimumSize(new Dimension(60, 21));
		fatLabel.setOpaque(true);
		fatLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(fatLabel);

		cholesterolLabel.setBackground(new Color(143, 186, 228));
		cholesterolLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		cholesterolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		cholesterolLabel.setText("Chol. (mg):");
		cholesterolLabel.setMaximumSize(new Dimension(60, 21));
		cholesterolLabel.setMinimumSize(new Dimension(60, 21));
		cholesterolLabel.setOpaque(true);
		cholesterolLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(cholesterolLabel);

		sodiumLabel.setBackground(new Color(143, 186, 228));
		sodiumLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		sodiumLabel.setHorizontalAlignment(SwingConstants.LEFT);
		sodiumLabel.setText("Sod. (mg):");
		sodiumLabel.setMaximumSize(new Dimension(60, 21));
		sodiumLabel.setMinimumSize(new Dimension(60, 21));
		sodiumLabel.setOpaque(true);
		sodiumLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(sodiumLabel);

		carbsLabel.setBackground(new Color(143, 186, 228));
		carbsLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		carbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
		carbsLabel.setText("Carb. (g):");
		carbsLabel.setMaximumSize(new Dimension(60, 21));
		carbsLabel.setMinimumSize(new Dimension(60, 21));
		carbsLabel.setOpaque(true);
		carbsLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(carbsLabel);

		fiberLabel.setBackground(new Color(143, 186, 228));
		fiberLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		fiberLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fiberLabel.setText("Fiber (g):");
		fiberLabel.setMaximumSize(new Dimension(60, 21));
		fiberLabel.setMinimumSize(new Dimension(60, 21));
		fiberLabel.setOpaque(true);
		fiberLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(fiberLabel);

		sugarLabel.setBackground(new Color(143, 186, 228));
		sugarLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		sugarLabel.setHorizontalAlignment(SwingConstants.LEFT);
		sugarLabel.setText("Sugar (g):");
		sugarLabel.setMaximumSize(new Dimension(60, 21));
		sugarLabel.setMinimumSize(new Dimension(60, 21));
		sugarLabel.setOpaque(true);
		sugarLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(sugarLabel);

		proteinLabel.setBackground(new Color(143, 186, 228));
		proteinLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		proteinLabel.setHorizontalAlignment(SwingConstants.LEFT);
		proteinLabel.setText("Prot. (g):");
		proteinLabel.setMaximumSize(new Dimension(60, 21));
		proteinLabel.setMinimumSize(new Dimension(60, 21));
		proteinLabel.setOpaque(true);
		proteinLabel.setPreferredSize(new Dimension(60, 21));

		nutrientLabelPanel.add(proteinLabel);

		contentPanel.add(nutrientLabelPanel);

		nutrientPanel.setBackground(new Color(143, 186, 228));
		nutrientPanel.setMaximumSize(new Dimension(515, 22));
		nutrientPanel.setMinimumSize(new Dimension(515, 22));
		nutrientPanel.setPreferredSize(new Dimension(515, 22));
		// Fields are added in the same order as the captions above so each value sits under its
		// caption; reordering one row means reordering the other.
		nutrientPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		caloriesField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		caloriesField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		caloriesField.setInputVerifier(new DecimalInputVerifier(9999.0d,
				4, 3));
		caloriesField.setMargin(new Insets(1, 1, 1, 1));
		caloriesField.setMaximumSize(new Dimension(60, 21));
		caloriesField.setMinimumSize(new Dimension(60, 21));
		caloriesField.setPreferredSize(new Dimension(60, 21));
		caloriesField.addFocusListener(new FoodEntryFocusListenerCopy3(thisObj));

		nutrientPanel.add(caloriesField);

		fatField.setDocument(new NumericInputDocument("NUMBER", true, true,
				8));
		fatField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		fatField.setInputVerifier(new DecimalInputVerifier(9999.0d, 4, 3));
		fatField.setMargin(new Insets(1, 1, 1, 1));
		fatField.setMaximumSize(new Dimension(60, 21));
		fatField.setMinimumSize(new Dimension(60, 21));
		fatField.setPreferredSize(new Dimension(60, 21));
		fatField.addFocusListener(new FoodEntryFocusListenerCopy4(thisObj));

		nutrientPanel.add(fatField);

		cholesterolField.setDocument(new NumericInputDocument("NUMBER",
				true, true, 8));
		cholesterolField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		cholesterolField.setInputVerifier(new DecimalInputVerifier(9999.0d,
				4, 3));
		cholesterolField.setMargin(new Insets(1, 1, 1, 1));
		cholesterolField.setMaximumSize(new Dimension(60, 21));
		cholesterolField.setMinimumSize(new Dimension(60, 21));
		cholesterolField.setPreferredSize(new Dimension(60, 21));
		cholesterolField.addFocusListener(new ProgressFocusHandler1(
				thisObj));

		nutrientPanel.add(cholesterolField);

		sodiumField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		sodiumField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		sodiumField.setInputVerifier(new DecimalInputVerifier(9999.0d, 4,
				3));
		sodiumField.setMargin(new Insets(1, 1, 1, 1));
		sodiumField.setMaximumSize(new Dimension(60, 21));
		sodiumField.setMinimumSize(new Dimension(60, 21));
		sodiumField.setPreferredSize(new Dimension(60, 21));
		sodiumField.addFocusListener(new ProgressFocusHandler2(thisObj));

		nutrientPanel.add(sodiumField);

		carbsField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		carbsField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		carbsField.setInputVerifier(new DecimalInputVerifier(9999.0d, 4, 3));
		carbsField.setMargin(new Insets(1, 1, 1, 1));
		carbsField.setMaximumSize(new Dimension(60, 21));
		carbsField.setMinimumSize(new Dimension(60, 21));
		carbsField.setPreferredSize(new Dimension(60, 21));
		carbsField.addFocusListener(new ProgressFocusHandler3(thisObj));

		nutrientPanel.add(carbsField);

		fiberField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		fiberField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		fiberField.setInputVerifier(new DecimalInputVerifier(9999.0d, 4,
				3));
		fiberField.setMargin(new Insets(1, 1, 1, 1));
		fiberField.setMaximumSize(new Dimension(60, 21));
		fiberField.setMinimumSize(new Dimension(60, 21));
		fiberField.setPreferredSize(new Dimension(60, 21));
		fiberField.addFocusListener(new ProgressFocusHandler4(thisObj));

		nutrientPanel.add(fiberField);

		sugarField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		sugarField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		sugarField.setInputVerifier(new DecimalInputVerifier(9999.0d, 4,
				3));
		sugarField.setMargin(new Insets(1, 1, 1, 1));
		sugarField.setMaximumSize(new Dimension(60, 21));
		sugarField.setMinimumSize(new Dimension(60, 21));
		sugarField.setPreferredSize(new Dimension(60, 21));
		sugarField.addFocusListener(new ProgressFocusHandler5(thisObj));

		nutrientPanel.add(sugarField);

		proteinField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 8));
		proteinField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		proteinField.setInputVerifier(new DecimalInputVerifier(9999.0d,
				4, 3));
		proteinField.setMargin(new Insets(1, 1, 1, 1));
		proteinField.setMaximumSize(new Dimension(60, 21));
		proteinField.setMinimumSize(new Dimension(60, 21));
		proteinField.setPreferredSize(new Dimension(60, 21));
		proteinField.addFocusListener(new ProgressFocusHandler6(thisObj));

		nutrientPanel.add(proteinField);

		contentPanel.add(nutrientPanel);

		waterPanel.setBackground(new Color(143, 186, 228));
		waterPanel.setMaximumSize(new Dimension(515, 22));
		waterPanel.setMinimumSize(new Dimension(515, 22));
		waterPanel.setPreferredSize(new Dimension(515, 22));
		// Row width: 60 + 60 + 90 = 210 pixels, leaving the rest of the 515-pixel row empty.
		waterPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		waterLabel.setBackground(new Color(143, 186, 228));
		waterLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		waterLabel.setHorizontalAlignment(SwingConstants.CENTER);
		waterLabel.setText("Water:");
		waterLabel.setMaximumSize(new Dimension(60, 21));
		waterLabel.setMinimumSize(new Dimension(60, 21));
		waterLabel.setOpaque(true);
		waterLabel.setPreferredSize(new Dimension(60, 21));

		waterPanel.add(waterLabel);

		waterField.setDocument(new NumericInputDocument("NUMBER", true,
				true, 6));
		waterField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		waterField.setInputVerifier(new DecimalRangeVerifier(0.0d, 999.0d,
				3, 2));
		waterField.setMargin(new Insets(1, 1, 1, 1));
		waterField.setMaximumSize(new Dimension(60, 21));
		waterField.setMinimumSize(new Dimension(60, 21));
		waterField.setPreferredSize(new Dimension(60, 21));
		waterField.addFocusListener(new FieldFocusSelectListener(thisObj));

		waterPanel.add(waterField);

		cupsLabel.setBackground(new Color(143, 186, 228));
		cupsLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		cupsLabel.setHorizontalAlignment(SwingConstants.LEFT);
		cupsLabel.setText("  (cups)");
		cupsLabel.setMaximumSize(new Dimension(90, 21));
		cupsLabel.setMinimumSize(new Dimension(90, 21));
		cupsLabel.setOpaque(true);
		cupsLabel.setPreferredSize(new Dimension(90, 21));

		waterPanel.add(cupsLabel);

		contentPanel.add(waterPanel);

		// contentPanel, holding all seven rows, is the outer panel's only child.
		thisObj.add(contentPanel);
		
		// Set component background colors to match the user's chosen 
		// color theme.
		FoodEntryPanel2 thisObj2 = this;
		// Replaces the fixed blue given above to panels, labels and the check box; text fields and
		// combo boxes are not in this list and keep their look-and-feel backgrounds.
		Color backColor = settings.colorTheme.backgroundColor;
		thisObj2.setBackground(backColor);
		thisObj2.contentPanel.setBackground(backColor);
		thisObj2.namePanel.setBackground(backColor);
		thisObj2.timePanel.setBackground(backColor);
		thisObj2.servingsPanel.setBackground(backColor);
		thisObj2.mealTypeLabel.setBackground(backColor);
		thisObj2.timeLabel.setBackground(backColor);
		thisObj2.timeStampCheckBox.setBackground(backColor);
		thisObj2.servingsLabel.setBackground(backColor);
		thisObj2.servingSizeLabel.setBackground(backColor);
		thisObj2.pointsLabel.setBackground(backColor);
		thisObj2.categoryPanel.setBackground(backColor);
		thisObj2.categoryLabel.setBackground(backColor);
		thisObj2.weightLabel.setBackground(backColor);
		thisObj2.nutrientLabelPanel.setBackground(backColor);
		thisObj2.caloriesLabel.setBackground(backColor);
		thisObj2.proteinLabel.setBackground(backColor);
		thisObj2.carbsLabel.setBackground(backColor);
		thisObj2.fatLabel.setBackground(backColor);
		thisObj2.sugarLabel.setBackground(backColor);
		thisObj2.sodiumLabel.setBackground(backColor);
		thisObj2.cholesterolLabel.setBackground(backColor);
		thisObj2.fiberLabel.setBackground(backColor);
		thisObj2.nutrientPanel.setBackground(backColor);
		thisObj2.waterPanel.setBackground(backColor);
		thisObj2.waterLabel.setBackground(backColor);
		thisObj2.cupsLabel.setBackground(backColor);

		// Fill meal type and category dropdown lists...
		FoodEntryPanel2 thisObj3 = this;
		// Both lists are fetched from the journal by key; a DefaultComboBoxModel built from a
		// non-empty list selects its first element, so each box starts with a selection.
		thisObj3.mealTypes = thisObj3.database.journal.getCustomList("mealTypeList");
		thisObj3.categories = thisObj3.database.journal.getCustomList("foodCategoryList");
		thisObj3.mealTypeBox.setModel(new DefaultComboBoxModel(thisObj3.mealTypes));
		thisObj3.mealTypeBox.setRenderer(new SeparatorHighlightRenderer());
		thisObj3.categoryBox.setModel(new DefaultComboBoxModel(thisObj3.categories));
		thisObj3.categoryBox.setRenderer(new SeparatorHighlightRenderer());
		
		// Used for delaying field update upon servings adjust.
		thisObj3.updateTask = new ProgressDelayThread(thisObj3);
	} // end constructor code.

	
	/**
	 * Fill form fields with the values in the entry parameter.
	 * 
	 * @param entry
	 *            FoodEntry object that is used to fill the displayed form.
	 */
	public final void fillForm(FoodEntry entry) {
		// A null entry leaves all fields and baseServings unchanged.
		if (entry != null) {
			nameField.setText(entry.foodName);
			nameField.setCaretPosition(0);
			// On a non-editable JComboBox, an item not in the list leaves the current selection as
			// it was; the same holds for the time boxes and categoryBox below.
			mealTypeBox.setSelectedItem(entry.mealType);
				// title holds the time of day; an empty title takes this branch, which supplies
				// the current time.
				if (entry.title.equals("")) {
					// No time yet: use the current time, rounded to 5 minutes.
					Calendar calendar = Calendar.getInstance();
					// Rounds the minute to the nearest multiple of five: minute 23 gives 23 / 5.0
					// = 4.6, rint gives 5, times 5 is 25.
					int minutes = (int) Math.rint(calendar
							.get(Calendar.MINUTE) / 5.0d);
					minutes *= 5;
					// Calendar.HOUR is 0 to 11; 0 becomes 12 to match the first hourBox item.
					int hours = calendar.get(Calendar.HOUR);
					if (hours == 0)
						hours = 12;
					// zeroPad to two digits so the pieces line up with the box items, for example
					// hour 9 becomes 09.
					String hh = NumberUtil.zeroPad(hours, 2);
					String mm = NumberUtil.zeroPad(minutes, 2);
					String RR = "";
					// Calendar.AM_PM is 0 for AM and 1 for PM.
					if (calendar.get(Calendar.AM_PM) == 0)
						RR = "AM";
					else
						RR = "PM";
					// Writes the default back into the caller's entry in a six-character form such
					// as 0925AM, which the three substrings split into 09, 25 and AM.
					entry.title = hh + mm + RR;
					hourBox.setSelectedItem(entry.title.substring(0, 2));
					minuteBox.setSelectedItem(entry.title.substring(2, 4));
					ampmBox.setSelectedItem(entry.title.substring(4, 6));
				} else {
					// Any failure, such as a normalized title too short for these substrings, is
					// swallowed and leaves the time boxes as they were.
					try {
						// The normalized title is read as hours at 0 to 2 and minutes at 3 to 5,
						// so one separator is expected at index 2, as in the 09:25AM form readForm
						// builds; an empty result selects nothing.
						entry.title = DateTimeUtil.normalizeTime(entry.title, false);
						if (!(entry.title.equals(""))) {
							hourBox.setSelectedItem(entry.title.substring(0, 2));
							minuteBox.setSelectedItem(entry.title.substring(3,
									5));
							// A title ending in M supplies AM or PM from its last two characters;
							// otherwise index 0, AM, is selected.
							if (entry.title.endsWith("M")) {
								ampmBox.setSelectedItem(entry.title
										.substring(entry.title.length() - 2));
							} else {
								ampmBox.setSelectedIndex(0);
							}
						}
					} catch (Exception time_ex) {
						// Ignore exceptions
					}
				}
			// An empty serving count is shown as 1.0, which then becomes baseServings.
			if (entry.servingSize.equals("")) {
				servingsField.setText("1.0");
			} else {
				servingsField.setText(entry.servingSize);
			}
			// Caret at the end so typing extends the count; the description field starts at 0 so
			// its beginning is visible.
			servingsField.setCaretPosition(servingsField.getText().length());
			servingSizeField.setText(entry.servingDescription);
			servingSizeField.setCaretPosition(0);
			pointsField.setText(entry.portionType);
			// An empty category selects the first item, if any, rather than keeping the choice
			// left by a previous entry.
			if (entry.foodCategory.compareTo("") != 0) {
				categoryBox.setSelectedItem(entry.foodCategory);
			} else if (categoryBox.getItemCount() > 0) {
				categoryBox.setSelectedIndex(0);
			}
			weightField.setText(entry.weight);
			caloriesField.setText(entry.calories);
			proteinField.setText(entry.protein);
			carbsField.setText(entry.carbohydrates);
			fatField.setText(entry.fat);
			sugarField.setText(entry.sugar);
			sodiumField.setText(entry.sodium);
			cholesterolField.setText(entry.cholesterol);
			this.fiberField.setText(entry.fiber);
			waterField.setText(entry.waterAmount);
			
			/*
			 * This is used so that if the servings count is adjusted the nutrient 
			 * values can be updated accordingly.
			 * */
			baseServings = NumberUtil.parseDoubleOrZero(
							servingsField.getText()
							);
		}
	}

	/**
	 * Read the form into a FoodEntry object and return it.
	 * 
	 * @return FoodEntry object populated using form values.
	 */
	public final FoodEntry readForm() {
		// Builds a new entry on each call; any field not set here keeps what FoodEntry's
		// constructor gives it.
		FoodEntry entry = new FoodEntry();
		entry.foodName = nameField.getText();
		// Cast to String; a box with no items returns null here.
		entry.mealType = (String) mealTypeBox.getSelectedItem();
		// With the time stamp box unchecked, title is not set, so the time shown in the boxes is
		// not saved; with it checked, title joins hour, colon, minute and AM/PM, for example
		// 09:25PM.
		if (timeStampCheckBox.isSelected()) {
			entry.title = hourBox.getSelectedItem() + ":"
					+ minuteBox.getSelectedItem()
					+ ampmBox.getSelectedItem(); 
		}
		// Numeric fields are copied as raw text; no parsing or validation happens here.
		entry.servingSize = servingsField.getText();
		entry.servingDescription = servingSizeField.getText();
		entry.portionType = pointsField.getText();
		entry.foodCategory = (String) categoryBox.getSelectedItem();
		entry.weight = weightField.getText();
		entry.calories = caloriesField.getText();
		entry.protein = proteinField.getText();
		entry.carbohydrates = carbsField.getText();
		entry.fat = fatField.getText();
		entry.sugar = sugarField.getText();
		entry.sodium = sodiumField.getText();
		entry.cholesterol = cholesterolField.getText();
		entry.fiber = fiberField.getText();
		entry.waterAmount = waterField.getText();
		return entry;
	}

	
	/**
	 * Scale a 'nutrient' value by the given factor and return the
	 * resulting value as a String.
	 * 
	 * @param value
	 *            (String) the 'nutrient' value.
	 * @param factor
	 *            the scale factor.
	 * @return (String) the scaled nutrient value, or "" if value is empty.
	 */
	static String scaleNutrient(String value, double factor) {
		// Empty text stays empty so blank fields remain blank after scaling; value must be
		// non-null because equals is called on it.
		String result = "";
		if (!(value.equals(""))) {
			// Example: value 120 with factor 1.5 gives 180.0, which formatDecimals then formats
			// with 3 as its second argument.
			double nutrientValue = NumberUtil.parseDoubleOrZero(value) * factor;
			result = NumberUtil.formatDecimals(nutrientValue, 3);
		}
		return result;
	}

	/**
	 * Scale the form's values to the servings count now in the servings
	 * field, relative to baseServings. A non-positive count is reset to 1.0.
	 */
	static void rescaleServings(FoodEntryPanel2 panel) {
		// Loops until the servings field holds a count that parses to more than zero; otherwise
		// the field is set to 1.0 and the form is read again.
		while (true) {
			FoodEntry entry = panel.readForm();
			double servings = NumberUtil.parseDoubleOrZero(entry.servingSize);
			if (servings > 0.0d) {
				// Ratio of the new count to the count the current values were entered for: base
				// 2.0 and new 3.0 give factor 1.5, so calories 200 become 300.
				double factor = servings / panel.baseServings;
				// Name, count, description and category are taken as they stand and are not
				// scaled.
				entry.foodName = panel.nameField.getText();
				entry.servingSize = panel.servingsField.getText();
				entry.servingDescription = panel.servingSizeField.getText();
				entry.foodCategory = (String) panel.categoryBox.getSelectedItem();
				// Each numeric field, points and water included, is scaled by the same factor.
				entry.portionType = scaleNutrient(entry.portionType, factor);
				entry.weight = scaleNutrient(entry.weight, factor);
				entry.calories = scaleNutrient(entry.calories, factor);
				entry.protein = scaleNutrient(entry.protein, factor);
				entry.carbohydrates = scaleNutrient(entry.carbohydrates, factor);
				entry.fat = scaleNutrient(entry.fat, factor);
				entry.sugar = scaleNutrient(entry.sugar, factor);
				entry.sodium = scaleNutrient(entry.sodium, factor);
				entry.cholesterol = scaleNutrient(entry.cholesterol, factor);
				entry.fiber = scaleNutrient(entry.fiber, factor);
				entry.waterAmount = scaleNutrient(entry.waterAmount, factor);
				// Refilling also resets baseServings to the new count, so the next change scales
				// from here: moving on from 3.0 to 6.0 then gives factor 2.0.
				panel.fillForm(entry);
				return;
			}
			// The next pass reads 1.0 and scales the values to one serving.
			panel.servingsField.setText("1.0");
		}
	}

	/**
	 * Selects the whole text of the field that gained focus; the event's component must be a
	 * JTextField or the cast throws ClassCastException.
	 */
	static void onFieldFocusGained(FocusEvent event) {
		((JTextField) event.getComponent()).selectAll();
	}

	/**
	 * Clears the selection on focus loss by collapsing it to position 0.
	 */
	static void onFieldFocusLost(FocusEvent event) {
		((JTextField) event.getComponent()).select(0, 0);
	}

	/**
	 * Start the delayed update thread, or if it is already running, record
	 * the time of the latest change.
	 */
	static void startUpdateTimer(FoodEntryPanel2 panel) {
		// A live thread is reused: only lastUpdateTime changes, so keystrokes made while it runs
		// do not start more threads.
		if (panel.updateThread != null && panel.updateThread.isAlive()) {
			panel.lastUpdateTime = System.currentTimeMillis();
			return;
		}
		// Otherwise a new thread runs the shared updateTask; as a daemon it does not keep the JVM
		// running at exit.
		panel.updateThread = new Thread(panel.updateTask, "WMUpdateTimer");
		panel.updateThread.setDaemon(true);
		panel.updateThread.start();
	}
}
