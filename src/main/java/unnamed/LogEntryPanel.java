/*
 * Builds a themed form for one journal day, stacked top to bottom: a five-way weather choice, a
 * planned-activity line with a reminder checkbox, and a notes area. The constructor creates every
 * component and lays it out with literal colors. It then resets those backgrounds from the main
 * window's color theme and hands the panel to a JournalEditListener. collectEntry reads the
 * widgets into a new WeatherRecord using short weather codes, and populate writes a record back
 * using the same codes. The cleared flag links clearForm and populate, so a clear runs once and is
 * re-armed only by populate.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * A visual component used to collect weather data and activity notes.
 * This component employs a radio button group for the logged weather type.
 * Free text for the planned activities and notes is also included.
 */
public final class LogEntryPanel extends JPanel {

	/**
	 * Makes the five weather radio buttons mutually exclusive; once one is selected, the group
	 * never returns to having none selected.
	 */
	private ButtonGroup weatherGroup;

	private JLabel bellLabel;
	private JLabel cloudsLabel;
	private JLabel rainLabel;
	private JLabel snowLabel;
	private JLabel partlySunnyLabel;
	private JLabel sunnyLabel;
	private JCheckBox remindCheck;
	private JRadioButton cloudsButton;
	private JRadioButton partlySunnyButton;
	private JRadioButton rainButton;
	private JRadioButton snowButton;
	private JRadioButton sunnyButton;
	private JPanel sunnySpacer;
	private JPanel partlySunnySpacer;
	private JPanel cloudsSpacer;
	private JPanel rainSpacer;
	private JPanel notesPanel;
	private JPanel weatherPanel;
	private JPanel weatherOuterPanel;
	private JPanel weatherCenterPanel;
	private JPanel plannedPanel;
	private JScrollPane notesScroll;
	private JTextArea notesArea;
	private JTextField activityField;

	/**
	 * Read in the constructor for its colorTheme and passed to the JournalEditListener, so it must
	 * not be null when the panel is built.
	 */
	private MainWindow2 context = null;
	private WorkoutDatabase data = null;
	/**
	 * True after clearForm has emptied the form; only populate sets it back to false.
	 */
	private boolean cleared = false;

	/**
	 * Constructs the Log Entry Panel.
	 * 
	 * @param context the main frame supplying the color theme
	 * @param data the workout database
	 */
	public LogEntryPanel(MainWindow2 context, WorkoutDatabase data) {

		this.context = context;
		this.data = data;

		// Alias for this, so the building code addresses every child through one name; icon is
		// reused for each image loaded.
		LogEntryPanel panel = this;
		ImageIcon icon = null;

		panel.weatherGroup = new ButtonGroup();
		panel.weatherOuterPanel = new JPanel();
		panel.weatherCenterPanel = new JPanel();
		panel.weatherPanel = new JPanel();
		panel.sunnyButton = new JRadioButton();
		panel.sunnyLabel = new JLabel();
		panel.sunnySpacer = new JPanel();
		panel.partlySunnyButton = new JRadioButton();
		panel.partlySunnyLabel = new JLabel();
		panel.partlySunnySpacer = new JPanel();
		panel.cloudsButton = new JRadioButton();
		panel.cloudsLabel = new JLabel();
		panel.cloudsSpacer = new JPanel();
		panel.rainButton = new JRadioButton();
		panel.rainLabel = new JLabel();
		panel.rainSpacer = new JPanel();
		panel.snowButton = new JRadioButton();
		panel.snowLabel = new JLabel();
		panel.plannedPanel = new JPanel();
		panel.activityField = new JTextField();
		panel.remindCheck = new JCheckBox();
		panel.bellLabel = new JLabel();
		panel.notesPanel = new JPanel();
		panel.notesScroll = new JScrollPane();
		panel.notesArea = new JTextArea();

		// The theme block at the end of the constructor sets each of these literal backgrounds
		// again, so changing a literal color here has no visible effect.
		panel.setBackground(new Color(143, 186, 228));
		// Y_AXIS stacks children in the order they are added: weather strip, planned activities,
		// then notes.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		panel.weatherOuterPanel.setBackground(new Color(153, 204, 255));
		// The 49-pixel maximum height stops BoxLayout from stretching the weather strip
		// vertically, while 32767 lets it grow to any width.
		panel.weatherOuterPanel.setMaximumSize(new java.awt.Dimension(32767, 49));
		// With the row count fixed at one, GridLayout derives the columns from the child count, so
		// the single center panel added below fills the full width.
		panel.weatherOuterPanel.setLayout(new GridLayout(1, 2));

		panel.weatherCenterPanel.setLayout(new BorderLayout());

		panel.weatherPanel.setBackground(new Color(143, 186, 228));
		panel.weatherPanel.setBorder(BorderFactory.createTitledBorder(null, "Weather:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
		panel.weatherPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.weatherPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
		panel.weatherPanel.setMinimumSize(new java.awt.Dimension(100, 50));
		panel.weatherPanel.setPreferredSize(new java.awt.Dimension(800, 50));
		// Left-aligned flow with zero gaps, so the only space between weather options comes from
		// the spacer panels.
		panel.weatherPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		panel.sunnyButton.setBackground(new Color(143, 186, 228));
		// Registering each weather button in weatherGroup makes it exclusive with the other four.
		panel.weatherGroup.add(panel.sunnyButton);
		panel.sunnyButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.sunnyButton.setMargin(new Insets(0, 0, 0, 0));
		// FlowLayout uses the preferred size, so the 21x20 preferred size sets the button's
		// footprint; the minimum and maximum sizes match it.
		panel.sunnyButton.setMaximumSize(new java.awt.Dimension(21, 20));
		panel.sunnyButton.setMinimumSize(new java.awt.Dimension(21, 20));
		panel.sunnyButton.setPreferredSize(new java.awt.Dimension(21, 20));
		panel.weatherPanel.add(panel.sunnyButton);

		panel.sunnyLabel.setBackground(new Color(143, 186, 228));
		panel.sunnyLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		// getResource returns null when the image is not on the classpath under /images/logbook,
		// and building the icon then fails, so every icon file must be packaged.
		icon = new ImageIcon(this.getClass().getResource("/images/logbook/sunnyWeatherIcon.png"));
		panel.sunnyLabel.setIcon(icon);
		// The radio button has no text, so this icon and its tooltip are the only cue to which
		// weather the button beside it stands for.
		panel.sunnyLabel.setToolTipText("Sunny");
		panel.weatherPanel.add(panel.sunnyLabel);

		panel.sunnySpacer.setBackground(new Color(143, 186, 228));
		panel.sunnySpacer.setFont(new Font("Dialog", Font.PLAIN, 11));
		// FlowLayout sizes children by their preferred size, so this maximum size does not set the
		// width of the gap.
		panel.sunnySpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		panel.weatherPanel.add(panel.sunnySpacer);

		panel.partlySunnyButton.setBackground(new Color(143, 186, 228));
		panel.weatherGroup.add(panel.partlySunnyButton);
		panel.partlySunnyButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.partlySunnyButton.setMargin(new Insets(0, 0, 0, 0));
		panel.partlySunnyButton.setMaximumSize(new java.awt.Dimension(21, 20));
		panel.partlySunnyButton.setMinimumSize(new java.awt.Dimension(21, 20));
		panel.partlySunnyButton.setPreferredSize(new java.awt.Dimension(21, 20));
		panel.weatherPanel.add(panel.partlySunnyButton);

		panel.partlySunnyLabel.setBackground(new Color(143, 186, 228));
		panel.partlySunnyLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		icon = new ImageIcon(this.getClass().getResource("/images/logbook/partlySunnyWeatherIcon.png"));
		panel.partlySunnyLabel.setIcon(icon);
		panel.partlySunnyLabel.setToolTipText("Partly sunny");
		panel.weatherPanel.add(panel.partlySunnyLabel);

		panel.partlySunnySpacer.setBackground(new Color(143, 186, 228));
		panel.partlySunnySpacer.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.partlySunnySpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		panel.weatherPanel.add(panel.partlySunnySpacer);

		panel.cloudsButton.setBackground(new Color(143, 186, 228));
		panel.weatherGroup.add(panel.cloudsButton);
		panel.cloudsButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.cloudsButton.setMargin(new Insets(0, 0, 0, 0));
		panel.cloudsButton.setMaximumSize(new java.awt.Dimension(21, 20));
		panel.cloudsButton.setMinimumSize(new java.awt.Dimension(21, 20));
		panel.cloudsButton.setPreferredSize(new java.awt.Dimension(21, 20));
		panel.weatherPanel.add(panel.cloudsButton);

		panel.cloudsLabel.setBackground(new Color(143, 186, 228));
		panel.cloudsLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		icon = new ImageIcon(this.getClass().getResource("/images/logbook/cloudsWeatherIcon.png"));
		panel.cloudsLabel.setIcon(icon);
		panel.cloudsLabel.setToolTipText("Cloudy");
		panel.weatherPanel.add(panel.cloudsLabel);

		panel.cloudsSpacer.setBackground(new Color(143, 186, 228));
		panel.cloudsSpacer.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.cloudsSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		panel.weatherPanel.add(panel.cloudsSpacer);

		panel.rainButton.setBackground(new Color(143, 186, 228));
		panel.weatherGroup.add(panel.rainButton);
		panel.rainButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.rainButton.setMargin(new Insets(0, 0, 0, 0));
		panel.rainButton.setMaximumSize(new java.awt.Dimension(21, 20));
		panel.rainButton.setMinimumSize(new java.awt.Dimension(21, 20));
		panel.rainButton.setPreferredSize(new java.awt.Dimension(21, 20));
		panel.weatherPanel.add(panel.rainButton);

		panel.rainLabel.setBackground(new Color(143, 186, 228));
		panel.rainLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		icon = new ImageIcon(this.getClass().getResource("/images/logbook/rainWeatherIcon.png"));
		panel.rainLabel.setIcon(icon);
		panel.rainLabel.setToolTipText("Rain");
		panel.weatherPanel.add(panel.rainLabel);

		panel.rainSpacer.setBackground(new Color(143, 186, 228));
		panel.rainSpacer.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.rainSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		panel.weatherPanel.add(panel.rainSpacer);

		panel.snowButton.setBackground(new Color(143, 186, 228));
		panel.weatherGroup.add(panel.snowButton);
		panel.snowButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel.snowButton.setMargin(new Insets(0, 0, 0, 0));
		panel.snowButton.setMaximumSize(new java.awt.Dimension(21, 20));
		panel.snowButton.setMinimumSize(new java.awt.Dimension(21, 20));
		panel.snowButton.setPreferredSize(new java.awt.Dimension(21, 20));
		panel.weatherPanel.add(panel.snowButton);

		// Snow is the last option, so no spacer follows it.
		panel.snowLabel.setBackground(new Color(143, 186, 228));
		panel.snowLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		icon = new ImageIcon(this.getClass().getResource("/images/logbook/snowWeatherIcon.png"));
		panel.snowLabel.setIcon(icon);
		panel.snowLabel.setToolTipText("Snow");
		panel.weatherPanel.add(panel.snowLabel);

		panel.weatherCenterPanel.add(panel.weatherPanel, BorderLayout.CENTER);

		panel.weatherOuterPanel.add(panel.weatherCenterPanel);

		panel.add(panel.weatherOuterPanel);

		panel.plannedPanel.setBackground(new Color(143, 186, 228));
		panel.plannedPanel.setBorder(BorderFactory.createTitledBorder(null, "Planned Activities:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
		panel.plannedPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// These height limits match weatherPanel, so this row stays near 50 pixels and the extra
		// height goes to the notes panel.
		panel.plannedPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
		panel.plannedPanel.setMinimumSize(new java.awt.Dimension(100, 50));
		panel.plannedPanel.setPreferredSize(new java.awt.Dimension(800, 50));
		// Lays out the activity field, reminder checkbox and bell icon from left to right.
		panel.plannedPanel.setLayout(new BoxLayout(panel.plannedPanel, BoxLayout.LINE_AXIS));

		// Installs a NumericInputDocument, so every insert into the activity field goes through
		// that document, whether typed or set by populate.
		panel.activityField.setDocument(new NumericInputDocument("TEXT", true, false, 100));
		panel.activityField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.activityField.setMaximumSize(new java.awt.Dimension(500, 21));
		panel.activityField.setMinimumSize(new java.awt.Dimension(100, 21));
		panel.activityField.setPreferredSize(new java.awt.Dimension(500, 21));
		// Selects all of the field's text on focus gain and clears the selection on focus loss,
		// through the static helpers at the end of this class.
		panel.activityField.addFocusListener(new ActivityFieldFocusListener(panel));
		panel.plannedPanel.add(panel.activityField);

		panel.remindCheck.setBackground(new Color(143, 186, 228));
		panel.remindCheck.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.remindCheck.setText("Remind on startup");
		panel.remindCheck.setToolTipText("Reminds you on the day of this activity, when app is started.");
		panel.remindCheck.setMargin(new Insets(0, 0, 0, 0));
		panel.remindCheck.setMaximumSize(new java.awt.Dimension(130, 16));
		panel.remindCheck.setMinimumSize(new java.awt.Dimension(130, 16));
		panel.remindCheck.setPreferredSize(new java.awt.Dimension(130, 16));
		panel.plannedPanel.add(panel.remindCheck);

		panel.bellLabel.setBackground(new Color(143, 186, 228));
		panel.bellLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		icon = new ImageIcon(this.getClass().getResource("/images/logbook/bellIcon.png"));
		panel.bellLabel.setIcon(icon);
		panel.plannedPanel.add(panel.bellLabel);

		panel.add(panel.plannedPanel);

		panel.notesPanel.setBackground(new Color(143, 186, 228));
		panel.notesPanel.setBorder(BorderFactory.createTitledBorder(null, "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD,
				11)));
		panel.notesPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		panel.notesPanel.setMinimumSize(new java.awt.Dimension(100, 100));
		// The very large preferred size lets the notes panel claim the height the vertical
		// BoxLayout has left, since the two rows above are capped near 50 pixels.
		panel.notesPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
		panel.notesPanel.setLayout(new BorderLayout());

		panel.notesScroll.setBackground(new Color(143, 186, 228));

		panel.notesArea.setDocument(new NumericInputDocument("TEXT", true, false, 2000));
		panel.notesArea.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Wrapping at word boundaries keeps long notes within the viewport width, so the scroll
		// pane only needs to scroll vertically.
		panel.notesArea.setLineWrap(true);
		panel.notesArea.setWrapStyleWord(true);
		panel.notesArea.setMaximumSize(new java.awt.Dimension(32767, 210));
		panel.notesArea.setMinimumSize(new java.awt.Dimension(100, 210));
		panel.notesScroll.setViewportView(panel.notesArea);

		panel.notesPanel.add(panel.notesScroll, java.awt.BorderLayout.CENTER);

		panel.add(panel.notesPanel);

		/** Set theme */

		ColorTheme aTheme = this.context.colorTheme;
		Color back = aTheme.backgroundColor;
		Color textBack = aTheme.textBackgroundColor;

		// Every background set above is set again from the theme; notesArea alone takes
		// textBackgroundColor.
		this.setBackground(back);
		this.weatherOuterPanel.setBackground(back);
		this.weatherPanel.setBackground(back);
		this.sunnyButton.setBackground(back);
		this.sunnyLabel.setBackground(back);
		this.sunnySpacer.setBackground(back);
		this.partlySunnyButton.setBackground(back);
		this.partlySunnyLabel.setBackground(back);
		this.partlySunnySpacer.setBackground(back);
		this.cloudsButton.setBackground(back);
		this.cloudsLabel.setBackground(back);
		this.cloudsSpacer.setBackground(back);
		this.rainButton.setBackground(back);
		this.rainLabel.setBackground(back);
		this.rainSpacer.setBackground(back);
		this.snowButton.setBackground(back);
		this.snowLabel.setBackground(back);
		this.plannedPanel.setBackground(back);
		this.notesPanel.setBackground(back);
		this.notesScroll.setBackground(back);
		this.notesArea.setBackground(textBack);
		this.remindCheck.setBackground(back);
		this.bellLabel.setBackground(back);

		// the user's edits mark the journal day for saving
		new JournalEditListener(this.context).watch(this);
	}

	/**
	 * Collects and returns data in this form for a new user record to be stored.
	 * 
	 * @return a new user record, with the properly formatted data.
	 */
	public final WeatherRecord collectEntry() {

		// Builds a new record from the current widget state on each call and leaves the form
		// unchanged.
		WeatherRecord record = new WeatherRecord();

		record.parameter = this.activityField.getText();
		record.comment = this.notesArea.getText();

		// Maps the selected button to a code: sunny S, cloudy C, rain R, snow SN, partly sunny PS.
		// With no button selected, the code is the empty string.
		if (this.sunnyButton.isSelected()) {
			record.weatherType = "S";
		}

		else if (this.cloudsButton.isSelected()) {
			record.weatherType = "C";
		}

		else if (this.rainButton.isSelected()) {
			record.weatherType = "R";
		}

		else if (this.snowButton.isSelected()) {
			record.weatherType = "SN";
		}

		else if (this.partlySunnyButton.isSelected()) {
			record.weatherType = "PS";
		}

		else {
			record.weatherType = "";
		}

		// result is written only when the reminder is checked; otherwise it keeps whatever value a
		// new WeatherRecord starts with.
		if (this.remindCheck.isSelected()) {
			record.result = "Y";
		}

		return record;
	}

	/**
	 * Populates the form with this encapsulated user record.
	 * 
	 * @param record the record to display
	 */
	public final void populate(WeatherRecord record) {

		this.activityField.setText(record.parameter);
		this.notesArea.setText(record.comment);

		// Uses the same codes as collectEntry, compared exactly, and weatherType must not be null.
		// Any other value selects sunny, including the empty string that collectEntry returns when
		// no button is selected. A record with no weather therefore comes back as "S" on the next
		// collectEntry.
		if (record.weatherType.compareTo("S") == 0) {
			this.sunnyButton.setSelected(true);
		}

		else if (record.weatherType.compareTo("C") == 0) {
			this.cloudsButton.setSelected(true);
		}

		else if (record.weatherType.compareTo("R") == 0) {
			this.rainButton.setSelected(true);
		}

		else if (record.weatherType.compareTo("SN") == 0) {
			this.snowButton.setSelected(true);
		}

		else if (record.weatherType.compareTo("PS") == 0) {
			this.partlySunnyButton.setSelected(true);
		}

		else {
			this.sunnyButton.setSelected(true);
		}

		// result must not be null; only exactly "Y" checks the reminder, and any other value
		// clears it.
		if (record.result.compareTo("Y") == 0) {
			this.remindCheck.setSelected(true);
		}

		else {
			this.remindCheck.setSelected(false);
		}

		this.cleared = false;
	}

	/**
	 * Clears the text fields and selects sunny weather, unless the form is already cleared.
	 */
	public final void clearForm() {

		// Because only populate resets cleared, a second clearForm with no populate in between
		// leaves the fields unchanged, even if text was typed after the first clear.
		if (!this.cleared) {
			this.activityField.setText("");
			this.notesArea.setText("");
			// A grouped radio button cannot simply be unselected, so sunny is selected instead;
			// after a clear, collectEntry reports "S", not the empty code.
			this.sunnyButton.setSelected(true);
			this.remindCheck.setSelected(false);
			this.cleared = true;
		}
	}

	/**
	 * Casts the event source to JTextField, so this may only be attached to text fields; any other
	 * component type throws ClassCastException.
	 */
	static void selectFieldText(FocusEvent event) {

		((JTextField) event.getComponent()).selectAll();
	}

	/**
	 * select(0, 0) collapses the selection to the start of the field, leaving no text highlighted.
	 */
	static void deselectFieldText(FocusEvent event) {

		((JTextField) event.getComponent()).select(0, 0);
	}
}
