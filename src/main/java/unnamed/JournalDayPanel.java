/*
 * Shows and edits one day's journal entry as a tabbed Swing panel with exercise workout forms,
 * nutrition, measurements, medical, general and photo views. reloadEntry fetches the ReportBundle
 * for currentDate from the journal, or builds a default one. It fills the selected tab through
 * loadTabData and the other tabs through loadAllTabs, then records the entry's XML as the baseline
 * for change detection. Changes go through markDirty, and saveEntry later reads every view back
 * into currentEntry; it either stores the entry or removes the day when the XML ends with the
 * empty-entry template. Workout forms sit in workoutTabPane in the same order as the parallel
 * vectors workoutForms and workoutTypes, with one add-workout tab placed after them. updateMenus
 * recomputes the main window's menu labels and paste availability from the selected tab and the
 * clipboard's name.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class JournalDayPanel extends JPanel {
	
	private JPanel closeButtonPanel;
	private JButton closeButton;
	private JMenu menu;
	private JMenuBar menuBar;
	private JLabel dateLabel;
	private JPanel generalPanel;
	private JPanel nutritionPanel;
	private JPanel measurementsPanel;
	private JPanel medicalPanel;
	private JPanel photosPanel;
	private JLabel infoLabel;
	private JPanel toolbarPanel;
	
	/**
	 * Outer tab strip; its selected index is compared with the *_TAB_INDEX constants throughout,
	 * and selectedTabChanged saves it to userPrefs.jumpTolerance.
	 */
	public JTabbedPane tabbedPane;
	/**
	 * Added as a second "Exercise" tab during construction, then removed and set to null, so it is
	 * null once the constructor returns.
	 */
	private JTabbedPane exerciseTabs;
	
	/**
	 * These positions hold only after the constructor removes the tab at index 1: Exercise 0,
	 * Nutrition 1, Measurements 2, Medical 3, General 4, Photos 5.
	 */
	private final int EXERCISE_TAB_INDEX = 0;
	private final int NUTRITION_TAB_INDEX = 1;
	private final int MEASUREMENTS_TAB_INDEX = 2;
	private final int MEDICAL_TAB_INDEX = 3;
	private final int GENERAL_TAB_INDEX = 4;
	private final int PHOTOS_TAB_INDEX = 5;
	
	/**
	 * Compared with workoutForms.size() before a form is added; the message text repeats the
	 * number 10 literally, so the two must change together.
	 */
	private final int MAX_WORKOUTS_PER_DAY = 10;
	/**
	 * Title of the placeholder tab that restoreWorkouts and both add methods place after the
	 * workout forms in workoutTabPane.
	 */
	private final String ADD_WORKOUT_TITLE = "<Add New Workout>";
	
	/**
	 * Set by markDirty and cleared at the start of saveEntry; saveEntry does nothing while it is
	 * false, so a change made without markDirty is not written.
	 */
	private boolean dataChanged = false;
	/**
	 * False from the start of reloadEntry until loadAllTabs runs; while it is true loadAllTabs
	 * returns at once, which makes the call inside markDirty do nothing after a reload.
	 */
	private boolean tabsInitialized = false;
	/**
	 * Passed by value to each WeightTrainingForm when it is built, so changing it later does not
	 * reach forms that already exist.
	 */
	public boolean metricUnits = true;
	
	public MainWindow2 parentFrame = null;
	public ResultTabPane workoutTabPane = null;
	public Database appData = null;
	public PersonRecord2 userProfile = null;
	
	DateTimeUtil dateHelper;
	public CalendarDate currentDate = null;
	/**
	 * Last date handed to setDate; currentDate is the day actually loaded and shown.
	 */
	CalendarDate selectedDate = null;
	
	/**
	 * Parallel to workoutForms: element i is "A" for a CardioWorkoutForm or "W" for a
	 * WeightTrainingForm shown at tab i of workoutTabPane. Both are null after reloadEntry until
	 * restoreWorkouts finds saved sections or a form is added.
	 */
	public Vector workoutTypes = null;
	public Vector workoutForms = null;
	
	
	public MealTab nutritionTabView = null;
	public BodyMeasurementPanel measurementsTabView = null;
	public MedicalFormPanel medicalTabView = null;
	public LogEntryPanel generalTabView = null;
	public ImageEditPanel photosTabView = null;
	
	/**
	 * Entry for currentDate; reloadEntry replaces it with the stored record or a default entry, so
	 * it is non-null once the constructor has finished.
	 */
	private ReportBundle currentEntry = null;
	/**
	 * XML of currentEntry taken at the end of loadAllTabs; saveEntry compares the freshly read
	 * data against it.
	 */
	private String lastSavedSummary = null;
	
	public Runnable nextDayTask = null;
	public Runnable previousDayTask = null;
	
	/**
	 * Queued on the event thread by setDate when a different day is requested.
	 */
	private Runnable dateUpdateTask = null;
	
	/**
	 * The Find dialog of the journal, created once by MainWindow2.showFindDialog.
	 */
	public FindDialog findDialog = null;
	
	/**
	 * XML of an entry built in the constructor while currentDate is still null, so it has no date
	 * header; saveEntry treats any entry whose XML ends with this text as empty.
	 */
	private String emptySummary = null;
	
	/**
	 * Builds the Swing layout, creates the five tab views, restores the last selected tab and
	 * loads today's entry. The views must exist before selectSavedTab and reloadEntry run, because
	 * reloadEntry fills whichever tab is selected and calls into every view.
	 */
	public JournalDayPanel(MainWindow2 plnr, Database app, PersonRecord2 profile) {
		
		super();
		
		parentFrame = plnr;
		appData = app;
		userProfile = profile;
		
		// Captured before currentDate is assigned, so createDefaultEntry leaves the template
		// without a header.
		emptySummary = createDefaultEntry().toXml();
		
		workoutTabPane = new ResultTabPane(parentFrame);
		workoutTabPane.setToolTipText("");
		workoutTabPane.setFont(new java.awt.Font("Dialog", 0, 11));
		workoutTabPane.addChangeListener(new PlannerStateListener(this));
		workoutTabPane.addPropertyChangeListener(new PlannerPropertyListener(this));
		menuBar = new javax.swing.JMenuBar();
		menu = new javax.swing.JMenu();
		toolbarPanel = new javax.swing.JPanel();
		dateLabel = new javax.swing.JLabel();
		infoLabel = new javax.swing.JLabel();
		closeButtonPanel = new javax.swing.JPanel();
		closeButton = new javax.swing.JButton();
		tabbedPane = new javax.swing.JTabbedPane();
		exerciseTabs = new javax.swing.JTabbedPane();
		nutritionPanel = new javax.swing.JPanel();
		measurementsPanel = new javax.swing.JPanel();
		medicalPanel = new javax.swing.JPanel();
		generalPanel = new javax.swing.JPanel();
		photosPanel = new javax.swing.JPanel();

		menu.setText("Menu");
		menuBar.add(menu);

		// The theme colours applied further down replace this and the other fixed backgrounds.
		setBackground(new java.awt.Color(143, 186, 228));
		setToolTipText("");
		setMinimumSize(new java.awt.Dimension(626, 50));
		setPreferredSize(new java.awt.Dimension(636, 485));
		addComponentListener(new PlannerVisibilityListener(this));
		// Axis 1 is BoxLayout.Y_AXIS, so the toolbar sits above the tab pane.
		setLayout(new javax.swing.BoxLayout(this, 1));

		toolbarPanel.setBackground(new java.awt.Color(143, 186, 228));
		toolbarPanel.setBorder(javax.swing.BorderFactory
				.createBevelBorder(1));
		toolbarPanel.setToolTipText("");
		toolbarPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		toolbarPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
		toolbarPanel.setMinimumSize(new java.awt.Dimension(10, 21));
		toolbarPanel.setPreferredSize(new java.awt.Dimension(600, 21));
		toolbarPanel.setLayout(new javax.swing.BoxLayout(toolbarPanel, 2));

		dateLabel.setBackground(java.awt.Color.orange);
		dateLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		dateLabel.setHorizontalAlignment(0);
		// Overwritten by updateDateLabel near the end of the constructor.
		dateLabel.setText("<html><bgcolor=\"#ffcc00\"><b>&nbsp;MON, NOV 18, 2002</b></html>");
		dateLabel.setToolTipText("Date currently shown in journal.");
		dateLabel.setBorder(javax.swing.BorderFactory
				.createLineBorder(java.awt.Color.lightGray));
		dateLabel.setMaximumSize(new java.awt.Dimension(130, 21));
		dateLabel.setMinimumSize(new java.awt.Dimension(130, 21));
		dateLabel.setOpaque(true);
		dateLabel.setPreferredSize(new java.awt.Dimension(130, 21));
		toolbarPanel.add(dateLabel);

		infoLabel.setBackground(new java.awt.Color(143, 186, 228));
		infoLabel.setHorizontalAlignment(0);
		infoLabel.setMaximumSize(new java.awt.Dimension(32767, 21));
		infoLabel.setMinimumSize(new java.awt.Dimension(100, 21));
		infoLabel.setOpaque(true);
		infoLabel.setPreferredSize(new java.awt.Dimension(32767, 21));
		toolbarPanel.add(infoLabel);

		closeButtonPanel.setBackground(new java.awt.Color(143, 186, 228));
		closeButtonPanel.setMaximumSize(new java.awt.Dimension(20, 21));
		closeButtonPanel.setMinimumSize(new java.awt.Dimension(20, 21));
		closeButtonPanel.setPreferredSize(new java.awt.Dimension(20, 21));
		// Alignment 2 is FlowLayout.RIGHT, with 1-pixel gaps.
		closeButtonPanel.setLayout(new java.awt.FlowLayout(2, 1, 1));

		closeButton.setBackground(new java.awt.Color(143, 186, 228));
		closeButton.setFont(new java.awt.Font("Dialog", 0, 11));
		closeButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/images/tabPanelCloseIcon.png")));
		closeButton.setBorderPainted(false);
		closeButton.setContentAreaFilled(false);
		closeButton.setFocusPainted(false);
		closeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		closeButton.setMaximumSize(new java.awt.Dimension(15, 15));
		closeButton.setMinimumSize(new java.awt.Dimension(15, 15));
		closeButton.setPreferredSize(new java.awt.Dimension(15, 15));
		closeButton
				.setPressedIcon(new javax.swing.ImageIcon(
						getClass().getResource(
								"/images/tabPanelCloseRolloverIcon.png")));
		closeButton.setRequestFocusEnabled(false);
		closeButton
				.setRolloverIcon(new javax.swing.ImageIcon(
						getClass().getResource(
								"/images/tabPanelCloseRolloverIcon.png")));
		closeButton.addActionListener(new PlannerActionListener(this));

		closeButtonPanel.add(closeButton);

		toolbarPanel.add(closeButtonPanel);

		add(toolbarPanel);

		tabbedPane.setBackground(new java.awt.Color(143, 186, 228));
		tabbedPane.setToolTipText("");
		tabbedPane.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		tabbedPane.setMinimumSize(new java.awt.Dimension(0, 0));
		tabbedPane.setPreferredSize(new java.awt.Dimension(0, 0));
		tabbedPane.addTab("Exercise", workoutTabPane);
		tabbedPane.addChangeListener(new PlannerChangeListener(this));
		tabbedPane.addMouseListener(new GridMouseEnterListener(this));
		exerciseTabs.setBackground(new java.awt.Color(143, 186, 228));
		exerciseTabs.setToolTipText("");
		exerciseTabs.setFont(new java.awt.Font("Dialog", 0, 11));
		exerciseTabs.setMinimumSize(new java.awt.Dimension(635, 5));
		exerciseTabs.setPreferredSize(new java.awt.Dimension(635, 5));
		exerciseTabs.addChangeListener(new GridChangeListener(this));
		exerciseTabs.addPropertyChangeListener(new GridPropertyListener(this));

		// Two tabs titled "Exercise" now exist; the second one is removed below, after the views
		// are created.
		tabbedPane.addTab("Exercise", exerciseTabs);

		nutritionPanel.setBackground(new java.awt.Color(143, 186, 228));
		nutritionPanel.setToolTipText("");
		nutritionPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		nutritionPanel.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("Nutrition", nutritionPanel);

		measurementsPanel.setBackground(new java.awt.Color(143, 186, 228));
		measurementsPanel.setToolTipText("");
		measurementsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		measurementsPanel.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("Measurements", null, measurementsPanel, "null");

		medicalPanel.setBackground(new java.awt.Color(143, 186, 228));
		medicalPanel.setToolTipText("");
		medicalPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		medicalPanel.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("Medical", null, medicalPanel, "null");

		generalPanel.setBackground(new java.awt.Color(143, 186, 228));
		generalPanel.setToolTipText("");
		generalPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		generalPanel.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("General", null, generalPanel, "null");

		photosPanel.setBackground(new java.awt.Color(143, 186, 228));
		photosPanel.setToolTipText("");
		photosPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		photosPanel.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("Photos", null, photosPanel, "null");

		add(tabbedPane);
		
		
		// The theme's background colour goes on the outer containers and its accent on each tab's
		// content panel.
		ColorTheme colorTheme = parentFrame.colorTheme;
		Color theme1 = colorTheme.background;
		Color theme2 = colorTheme.accent;
		
		setBackground(theme1);
		toolbarPanel.setBackground(theme1);
		infoLabel.setBackground(theme1);
		closeButtonPanel.setBackground(theme1);
		closeButton.setBackground(theme1);
		tabbedPane.setBackground(theme1);
		workoutTabPane.setBackground(theme2);
		nutritionPanel.setBackground(theme2);
		measurementsPanel.setBackground(theme2);
		medicalPanel.setBackground(theme2);
		generalPanel.setBackground(theme2);
		photosPanel.setBackground(theme2);

		// The nutrition view receives this panel; the other four views receive the main window and
		// the journal.
		nutritionTabView = new MealTab(this,appData,userProfile);
		measurementsTabView = new BodyMeasurementPanel(this.parentFrame,appData.journal,userProfile);
		medicalTabView = new MedicalFormPanel(this.parentFrame, appData.journal);
		generalTabView = new LogEntryPanel(this.parentFrame, appData.journal);
		photosTabView = new ImageEditPanel(this.parentFrame, appData.journal);
		
		// Removing index 1 drops exerciseTabs and shifts Nutrition through Photos down to indexes
		// 1 to 5, where the constants expect them.
		tabbedPane.remove(1);
		exerciseTabs = null;
		nutritionPanel.add(nutritionTabView);
		measurementsPanel.add(measurementsTabView);
		medicalPanel.add(medicalTabView);
		generalPanel.add(generalTabView);
		photosPanel.add(photosTabView);
		
		// Must run before reloadEntry, because loadTabData loads the selected tab first and
		// loadAllTabs loads the rest around it.
		selectSavedTab();
		
		// disable Swing tooltips
		
		toolbarPanel.setToolTipText(null);
		infoLabel.setToolTipText(null);
		closeButtonPanel.setToolTipText(null);
		closeButton.setToolTipText(null);
		// Passing null also unregisters the tab pane from ToolTipManager, so the tip strings given
		// to addTab are not shown either.
		tabbedPane.setToolTipText(null);
		workoutTabPane.setToolTipText(null);
		nutritionPanel.setToolTipText(null);
		measurementsPanel.setToolTipText(null);
		medicalPanel.setToolTipText(null);
		generalPanel.setToolTipText(null);
		photosPanel.setToolTipText(null);
		
		// start with today's date
		
		dateHelper = new DateTimeUtil();
		currentDate = DateTimeUtil.today();
		selectedDate = new CalendarDate(currentDate);
		
		// create the next-day and previous-day tasks
		
		nextDayTask = new RefreshTask2(this);
		previousDayTask = new RecomputeTask(this);
		dateUpdateTask = new ResetTask(this);
		
		// activate the selected day
		
		updateDateLabel();
		// Loads the selected tab first, then the others through loadAllTabs, which records
		// lastSavedSummary.
		reloadEntry();
		// reloadEntry has just run loadAllTabs, so the loadAllTabs call inside markDirty returns
		// at once; the only effect is that dataChanged is true for the first saveEntry.
		markDirty();
		
		// check for a reminder
		
		if (currentEntry.extraSection.result.compareTo("Y") == 0) {
			
			// A reminder is shown only when result is "Y" and parameter is not empty.
			if (currentEntry.extraSection.parameter.compareTo("") != 0) {
				
				String info = currentEntry.extraSection.parameter;
				
				// Text longer than 100 characters is cut to its first 100 and followed by " ...",
				// so a 150-character note becomes 104 characters.
				if (info.length() > 100) {
					
					info = info.substring(0, 100) + " ...";
				}
				
				// display the reminder
				
				javax.swing.SwingUtilities.invokeLater(new ReminderTask(this, info));
			}
		}
	}
	
	/**
	 * Restores the outer tab whose index selectedTabChanged stored as text in
	 * userPrefs.jumpTolerance. setSelectedIndex throws IndexOutOfBoundsException for any value
	 * outside -1 to 5.
	 */
	public void selectSavedTab() {
		
		NumberUtil util = new NumberUtil();
		int selected = util.parseIntOrZero(userProfile.userPrefs.jumpTolerance);
		tabbedPane.setSelectedIndex(selected);
	}
	
	/**
	 * Flags the entry so that the next saveEntry reads the views back. loadAllTabs only does work
	 * here while tabsInitialized is false.
	 */
	public void markDirty() {
		
		dataChanged = true;
		loadAllTabs();
	}
	
	/**
	 * After the user confirms, adds a cardiovascular form. The placeholder tab is removed, the
	 * form is added, and the placeholder is added back after it. The form and "A" are appended to
	 * the parallel vectors, so vector index still equals tab index, and saveEntry then writes the
	 * day.
	 */
	public void addCardioWorkout() {
		
		if (workoutForms != null) {
			
			// workoutForms is null on a day without saved or added workouts, so the limit check is
			// skipped then; with 10 forms the message appears and nothing changes.
			if (workoutForms.size() >= MAX_WORKOUTS_PER_DAY) {
				
				ConfirmationDialog dialog = new ConfirmationDialog(
					parentFrame,
					"Message",
					false,
					"<html><b>Cannot record more than 10 workouts per day.</b></html>"
				);
				dialog.setVisible(true);
				return;
			}
		}
		
		// confirm the selection
		
		ConfirmDialog dialog = new ConfirmDialog(
			parentFrame, 
			"Insert Workout Form", 
			"<html><b>Do you want to add a cardiovascular workout form?</b></html>"
		);
		dialog.setVisible(true);
		
		// Only a result of 1 goes on; any other value leaves the panel unchanged.
		if (dialog.result == 1) {
			
			// remove the "Add Workout" tab
			
			int tabIndex = workoutTabPane.getTabCount() - 1;
			workoutTabPane.removeTabAt(tabIndex);
			// Called before the form is built, so the saveEntry at the end of this branch sees
			// dataChanged set and writes the new form.
			markDirty();
			tabbedPane.setSelectedIndex(EXERCISE_TAB_INDEX);
			
			// populate a new workout form
			
			CardioWorkoutForm form = new CardioWorkoutForm(
				parentFrame,
				appData,
				userProfile,
				workoutTabPane
			);
			form.initForm();
			
			Vector names = appData.exercises.getCardioGroups();
			
			// The title is the first element of getCardioGroups(), so elementAt(0) needs at least
			// one group.
			workoutTabPane.addTab(names.elementAt(0).toString(), form);
			form.tabReady = true;
			
			// add a new "Add Workout" tab
			
			workoutTabPane.addTab(
				ADD_WORKOUT_TITLE, // title
				null, // icon
				new WorkoutTypePanel(parentFrame),
				"Add Workout" // tip
			);
			
			// The form is selected instead of the placeholder, so updateMenus below treats a form
			// as the selected workout tab.
			workoutTabPane.setSelectedComponent(form);
			
			// store a reference to the form
			
			if (workoutForms == null) {
				
				workoutForms = new Vector();
				workoutTypes = new Vector();
			}
			
			workoutForms.addElement(form);
			workoutTypes.addElement("A"); // Aerobic/Cardiovascular Workout
			updateMenus();
			saveEntry();
		}
	}
	
	/**
	 * Follows the same steps as addCardioWorkout, but builds a WeightTrainingForm with this panel
	 * and metricUnits, takes its title from the journal's "weightTrainingSummaryList" custom list,
	 * records "W", and then offers the predefined-program dialog.
	 */
	public void addWeightTrainingWorkout() {
		
		if (workoutForms != null) {
			
			if (workoutForms.size() >= MAX_WORKOUTS_PER_DAY) {
				
				ConfirmationDialog dialog = new ConfirmationDialog(
					parentFrame,
					"Message",
					false,
					"<html><b>Cannot record more than 10 workouts per day.</b></html>"
				);
				dialog.setVisible(true);
				return;
			}
		}
		
		// confirm the selection
		
		ConfirmDialog dialog = new ConfirmDialog(
			parentFrame, 
			"Insert Workout Form", 
			"<html><b>Do you want to add a weight training workout form?</b></html>"
		);
		dialog.setVisible(true);
		
		if (dialog.result == 1) {
			
			// remove the "Add Workout" tab
			
			int tabIndex = workoutTabPane.getTabCount() - 1;
			workoutTabPane.removeTabAt(tabIndex);
			markDirty();
			tabbedPane.setSelectedIndex(EXERCISE_TAB_INDEX);
			
			// populate a new workout form
			
			WeightTrainingForm form = new WeightTrainingForm(
				this,
				appData,
				userProfile,
				workoutTabPane,
				metricUnits
			);
			
			Vector names = appData.journal.getCustomList("weightTrainingSummaryList");
			
			workoutTabPane.addTab((String)names.elementAt(0), form);
			form.tabReady = true;
			
			// add a new "Add Workout" tab
			
			workoutTabPane.addTab(
				ADD_WORKOUT_TITLE, // title
				null, // icon
				new WorkoutTypePanel(parentFrame),
				"Add Workout" // tip
			);
			
			workoutTabPane.setSelectedComponent(form);
			
			// store a reference to the form
			
			if (workoutForms == null) {
				
				workoutTypes = new Vector();
				workoutForms = new Vector();
			}
			
			workoutForms.addElement(form);
			workoutTypes.addElement("W"); // Weight Training Workout
			updateMenus();
			saveEntry();
			
			// With false, nothing is shown when no programs exist. Otherwise the dialog opens
			// while the new weight form is still selected, which is the state insertWorkoutProgram
			// checks for.
			insertPredefinedWorkout(false);
		}
	}
	
	/**
	 * Removes the selected workout tab and its entries in workoutTypes and workoutForms, then sets
	 * each remaining form's tabIndex to its new position and saves. Deleting tab 1 of forms at 0,
	 * 1 and 2 leaves the old form 2 with tabIndex 1.
	 */
	public void deleteSelectedWorkout() {
		
		// getComponentCount also counts the placeholder tab, so this holds whenever any tab
		// exists.
		if (workoutTabPane.getComponentCount() > 0) {
			
			markDirty();
			int index = workoutTabPane.getSelectedIndex();
			workoutTabPane.remove(index);
			workoutTypes.removeElementAt(index);
			workoutForms.removeElementAt(index);
			
			int count = 0;
			Enumeration list = workoutTypes.elements();
			
			while (list.hasMoreElements()) {
				
				String type = (String)list.nextElement();
				
				if (type.compareTo("A") == 0) {
					
					// Aerobic/Cardiovascular Workout Form
					
					CardioWorkoutForm form = (CardioWorkoutForm)workoutForms.elementAt(count);
					form.tabIndex = count;
					
				} else {
					
					// Weight Training Workout Form
					
					WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(count);
					form.tabIndex = count;
				}
				
				++count;
			}
			
			saveEntry();
		}
	}
	
	/**
	 * Runs only after markDirty. Every view is read back into currentEntry, the workout sections
	 * are rebuilt in tab order, and the XML is compared with lastSavedSummary. A changed entry is
	 * put into the journal. An entry that matches the empty template is deleted instead, even when
	 * it is unchanged, and open panels are refreshed in both cases.
	 */
	public void saveEntry() {
		
		if (dataChanged) {
			
			// Cleared before the views are read; later calls do nothing until markDirty runs
			// again.
			dataChanged = false;
			
			currentEntry.nutrition = nutritionTabView.getData();
			currentEntry.bodyMeasurements = measurementsTabView.readMeasurements();
			currentEntry.healthHistory = medicalTabView.getFormData();
			currentEntry.extraSection = generalTabView.collectEntry();
			currentEntry.itemList = photosTabView.toStorage();
			
			// get the workout forms
			
			if (workoutTypes != null) {
				
				// Rebuilt from scratch in workoutTypes order, so sections[i] matches tab i; when
				// workoutTypes is null the sections stay as they were loaded.
				currentEntry.sections = new Vector(workoutTypes.size());
				currentEntry.sectionTypes = new Vector(workoutTypes.size());
				
				int count = 0;
				Enumeration list = workoutTypes.elements();
				
				while (list.hasMoreElements()) {
					
					String type = (String)list.nextElement();
					
					if (type.compareTo("A") == 0) { // Aerobic/Cardiovascular Workout
						
						CardioWorkoutForm form = (CardioWorkoutForm)workoutForms.elementAt(count);
						currentEntry.sections.addElement(form.getFormData());
						currentEntry.sectionTypes.addElement("A");
						
					} else { // Weight Training Workout
						
						WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(count);
						currentEntry.sections.addElement(form.getFormData());
						currentEntry.sectionTypes.addElement("W");
					}
					
					++count;
				}
			}
			
			String currentSummary = currentEntry.toXml();
			
			// The empty-template test stands on its own, so a stored day whose data has been
			// returned to the defaults is deleted even if lastSavedSummary already matched it.
			if (
				(lastSavedSummary.compareTo(currentSummary) != 0)
			||
				(currentSummary.endsWith(emptySummary))
			) {
				
				// Matching is by suffix, not equality, so any XML before the template's text is
				// ignored.
				if (currentSummary.endsWith(emptySummary)) {
					
					// deleteEntry reloads as well, so currentEntry becomes a fresh default and the
					// workout tabs are rebuilt.
					deleteEntry();
					
				} else {
					
					appData.journal.putRecord(currentEntry);
				}
				
				parentFrame.refreshOpenPanels();
			}
		}
	}
	
	/**
	 * Clears and refills only the selected outer tab from currentEntry. Exercise is handled by the
	 * final else of the second chain. Selecting Nutrition also rebuilds the workout forms, after
	 * their old tabs are removed in the first chain. updateMenus runs last so the menus match what
	 * is now shown.
	 */
	private void loadTabData() {
		
		int selectedIndex = tabbedPane.getSelectedIndex();
		
		if (selectedIndex == EXERCISE_TAB_INDEX) {
			
			workoutTabPane.removeAll();
			
		} else if (selectedIndex == NUTRITION_TAB_INDEX) {
			
			nutritionTabView.clear();
			workoutTabPane.removeAll();
			
		} else if (selectedIndex == MEASUREMENTS_TAB_INDEX) {
			
			measurementsTabView.clearFields();
			
		} else if (selectedIndex == MEDICAL_TAB_INDEX) {
			
			medicalTabView.clearForm();
			
		} else if (selectedIndex == PHOTOS_TAB_INDEX) {
			
			photosTabView.clear();
			
		} else {
			
			generalTabView.clearForm();
		}
		
		if (currentEntry != null) {
			
			if (selectedIndex == NUTRITION_TAB_INDEX) {
				
				restoreWorkouts(); 
				nutritionTabView.setData(currentEntry.nutrition);
				
			} else if (selectedIndex == MEASUREMENTS_TAB_INDEX) {
				 
				measurementsTabView.writeMeasurements(currentEntry.bodyMeasurements);
				
			} else if (selectedIndex == MEDICAL_TAB_INDEX) {
				
				medicalTabView.setFormData(currentEntry.healthHistory);
				
			} else if (selectedIndex == GENERAL_TAB_INDEX) {
				
				generalTabView.populate(currentEntry.extraSection);
				
			} else if (selectedIndex == PHOTOS_TAB_INDEX) {
				
				photosTabView.restore(currentEntry.itemList);
				
			} else {
				
				restoreWorkouts();
			}
		}
		
		updateMenus();
	}
	
	/**
	 * Builds one form per saved section, in order, and appends each to workoutTabPane and to new
	 * workoutForms and workoutTypes vectors, then appends the placeholder. Old tabs are not
	 * removed here, so callers empty workoutTabPane first. When sectionTypes is null the vectors
	 * keep their previous values and only the placeholder is added.
	 */
	private void restoreWorkouts() {
		
		if (currentEntry.sectionTypes != null) {
			
			int count = 0;
			workoutForms = new Vector(currentEntry.sectionTypes.size());
			workoutTypes = new Vector(currentEntry.sectionTypes.size());
			Enumeration list = currentEntry.sectionTypes.elements();
			
			while (list.hasMoreElements()) {
				
				String type = (String)list.nextElement();
				
				if (type.compareTo("A") == 0) { // Aerobic/Cardiovascular Workout
					
					CardioWorkoutForm form = new CardioWorkoutForm(
						parentFrame,
						appData,
						userProfile,
						workoutTabPane
					);
					
					// Cardio sections are TableStyle objects titled by their caption; sections and
					// sectionTypes must have the same length and order, which is how saveEntry
					// writes them.
					TableStyle data = (TableStyle)currentEntry.sections.elementAt(count);
					form.setFormData(data);
					
					workoutTabPane.addTab(data.caption, form);
					form.tabReady = true;
					
					workoutForms.addElement(form);
					workoutTypes.addElement("A");
					
				} else { // Weight Training Workout
					
					WeightTrainingForm form = new WeightTrainingForm(
						this,
						appData,
						userProfile,
						workoutTabPane,
						metricUnits
					);
					
					// Weight sections are WorkoutRecord objects, and their workoutType becomes the
					// tab title.
					WorkoutRecord data = (WorkoutRecord)currentEntry.sections.elementAt(count);
					form.setFormData(data);
					
					workoutTabPane.addTab(data.workoutType, form);
					form.tabReady = true;
					
					workoutForms.addElement(form);
					workoutTypes.addElement("W");
				}
				
				++count;
			}
		}
		
		workoutTabPane.addTab(
			ADD_WORKOUT_TITLE, // title
			null, // icon
			new WorkoutTypePanel(parentFrame),
			"Add Workout" // tip
		);
	}
	
	/**
	 * Fills every outer tab except the selected one from currentEntry, once per reloadEntry, and
	 * then stores currentEntry's XML in lastSavedSummary. Together with loadTabData, which handles
	 * the selected tab, this loads all six tabs.
	 */
	private void loadAllTabs() {
		
		if (!tabsInitialized) {
			
			tabsInitialized = true;
			// Each view is cleared and refilled only if it is not the selected one. The workout
			// tabs are rebuilt whenever Exercise is not selected, so with Nutrition selected they
			// are rebuilt a second time here.
			int selectedIndex = tabbedPane.getSelectedIndex();
			
			if (selectedIndex != EXERCISE_TAB_INDEX) {
				
				workoutTabPane.removeAll();
			}
			
			if (selectedIndex != NUTRITION_TAB_INDEX) {
				
				nutritionTabView.clear();
			}
			
			if (selectedIndex != MEASUREMENTS_TAB_INDEX) {
				
				measurementsTabView.clearFields();
			}
			
			if (selectedIndex != MEDICAL_TAB_INDEX) {
				
				medicalTabView.clearForm();
			}
			
			if (selectedIndex != GENERAL_TAB_INDEX) {
				
				generalTabView.clearForm();
			}
			
			if (selectedIndex != PHOTOS_TAB_INDEX) {
				
				photosTabView.clear();
			}
			
			if (currentEntry != null) {
				
				if (selectedIndex != NUTRITION_TAB_INDEX) {
					
					nutritionTabView.setData(currentEntry.nutrition);
				}
				
				if (selectedIndex != MEASUREMENTS_TAB_INDEX) {
					
					measurementsTabView.writeMeasurements(currentEntry.bodyMeasurements);
				}
				
				if (selectedIndex != MEDICAL_TAB_INDEX) {
					
					medicalTabView.setFormData(currentEntry.healthHistory);
				}
				
				if (selectedIndex != GENERAL_TAB_INDEX) {
					
					generalTabView.populate(currentEntry.extraSection);
				}
				
				if (selectedIndex != PHOTOS_TAB_INDEX) {
					
					photosTabView.restore(currentEntry.itemList);
				}
				
				if (selectedIndex != EXERCISE_TAB_INDEX) {
					
					restoreWorkouts();
				}
			}
			
			// Taken from currentEntry itself right after loading, so the first saveEntry writes
			// only if the views then give different XML or the entry is empty.
			lastSavedSummary = currentEntry.toXml();
		}
	}
	
	/**
	 * Loads currentDate's record, or a default entry when the journal has none, and refills all
	 * tabs. The workout vectors are dropped first, so restoreWorkouts starts from the saved
	 * sections; with no sections they stay null.
	 */
	void reloadEntry() {
		
		tabsInitialized = false;
		currentEntry = appData.journal.getRecord(currentDate);
		
		if (currentEntry == null) {
			
			currentEntry = createDefaultEntry();
		}
		
		workoutForms = null;
		workoutTypes = null;
		loadTabData();
		// The other tabs are filled now too: another tab can be selected before the next edit, and
		// would otherwise show, and save, the previous day's values.
		loadAllTabs();
	}
	
	/**
	 * Removes currentDate's record from the journal and reloads, so the views then show a default
	 * entry; the photos view is also cleared before the reload.
	 */
	public void deleteEntry() {
		
		appData.journal.removeRecord(currentDate);
		photosTabView.clear();
		reloadEntry();
	}
	
	/**
	 * Stores the requested date. When its tag string differs from currentDate's, dateUpdateTask is
	 * queued on the event thread; the same day or null queues nothing, and currentDate is not
	 * changed here.
	 */
	public void setDate(CalendarDate date) {
		
		selectedDate = date;
		
		if (
			(selectedDate != null)
		&&
			(selectedDate.toTagString().compareTo(currentDate.toTagString()) != 0)
		) {
			
			javax.swing.SwingUtilities.invokeLater(dateUpdateTask);
		}
	}
	
	/**
	 * Opens the predefined workout dialog when the journal holds programs. With none, allowEmpty
	 * decides whether a message appears; addWeightTrainingWorkout passes false so that adding a
	 * form shows no extra message.
	 */
	public void insertPredefinedWorkout(boolean allowEmpty) {
		
		if (appData.workoutPrograms.records.isEmpty()) {
			
			if (allowEmpty) {
				
				ConfirmationDialog dialog = new ConfirmationDialog(
					parentFrame,
					"Message",
					false,
					"<html><b>No predefined workouts (programs) are currently available.&nbsp; To create them, select this option under the Edit menu.</b></html>"
				);
				dialog.setVisible(true);
			}
		
		} else {
			
			WorkoutProgramDialog2 dialog = new WorkoutProgramDialog2(
				parentFrame,
				this,
				"Insert Predefined Workout (Program)",
				appData.workoutPrograms
			);
			dialog.setVisible(true);
		}
	}
	
	/**
	 * After confirmation, inserts or replaces a program in the selected weight training form; a
	 * null program does nothing. isWeightTrainingSelected requires the selected workout tab to be
	 * a "W" entry inside workoutTypes, and the cast of getComponentAt relies on that.
	 */
	public void insertWorkoutProgram(ReportTable program, boolean replace) {
		
		if (program != null) {
			
			if (!isWeightTrainingSelected()) {
				
				ConfirmationDialog dialog = new ConfirmationDialog(
					parentFrame,
					"Message",
					false,
					"<html><b>You must select a weight training workout form to use this option.</b></html>"
				);
				dialog.setVisible(true);
				
			} else {
				
				ConfirmDialog dialog;
				
				if (replace) {
					
					dialog = new ConfirmDialog(
						parentFrame, 
						"Warning", 
						"<html><b>This action will replace any data currently entered in this table.&nbsp; Do you want to continue?</b></html>"
					);
					
				} else {
					
					dialog = new ConfirmDialog(
						parentFrame, 
						"Warning", 
						"<html><b>Do you want to insert the selected program into this table?</b></html>"
					);
				}
				
				dialog.setVisible(true);
				
				if (dialog.result == 1) {
					
					markDirty();
					int tabIndex = workoutTabPane.getSelectedIndex();
					
					WeightTrainingForm form = (WeightTrainingForm)workoutTabPane.getComponentAt(tabIndex);
					form.insertProgram(program, replace);
				}
			}
		}
	}
	
	/**
	 * Unlike insertPredefinedWorkout, it always shows a message when no meal programs exist.
	 */
	public void insertPredefinedMeal() {
		
		if (appData.mealPrograms.records.isEmpty()) {
			
			ConfirmationDialog dialog = new ConfirmationDialog(
				parentFrame,
				"Message",
				false,
				"<html><b>No predefined meals (programs) are currently available.&nbsp; To create them, select this option under the Edit menu.</b></html>"
			);
			dialog.setVisible(true);
		
		} else {
			
			MealProgramDialog2 dialog = new MealProgramDialog2(
				parentFrame,
				this,
				"Insert Predefined Meal (Program)",
				appData.mealPrograms
			);
			dialog.setVisible(true);
		}
	}
	
	/**
	 * Meal programs go only into the Nutrition tab; with any other tab selected the user gets a
	 * message and nothing changes. replace chooses the warning text and is passed on to
	 * insertMeal.
	 */
	public void insertMealProgram(NamedMatrix program, boolean replace) {
		
		if (program != null) {
			
			if (tabbedPane.getSelectedIndex() != NUTRITION_TAB_INDEX) {
				
				ConfirmationDialog dialog = new ConfirmationDialog(
					parentFrame,
					"Message",
					false,
					"<html><b>The meal tab must be selected to use this option.</b></html>"
				);
				dialog.setVisible(true);
				
			} else {
				
				ConfirmDialog dialog;
				
				if (replace) {
					
					dialog = new ConfirmDialog(
						parentFrame, 
						"Warning", 
						"<html><b>This action will replace any data currently entered in this table.&nbsp; Do you want to continue?</b></html>"
					);
					
				} else {
					
					dialog = new ConfirmDialog(
						parentFrame, 
						"Warning", 
						"<html><b>Do you want to insert the selected program into this table?</b></html>"
					);
				}
				
				dialog.setVisible(true);
				
				if (dialog.result == 1) {
					
					markDirty();
					
					nutritionTabView.insertMeal(program, replace);
				}
			}
		}
	}
	
	/**
	 * Shows currentDate in the toolbar and passes it to the main window.
	 */
	void updateDateLabel() {
		
		String label = DateTimeUtil.toHtml(currentDate);
		dateLabel.setText(label);
		parentFrame.applyJournalSelection(currentDate);
	}
	
	/**
	 * Copies the selected outer tab's data into a new PlannerData on the main window and enables
	 * Paste with its name. Each tab uses its own clipboard field, and updateMenus later matches
	 * the name string to decide where pasting is allowed.
	 */
	public void copyToClipboard() {
		
		int itemIndex = tabbedPane.getSelectedIndex();
		
		if (itemIndex >= 0) {
			
			parentFrame.clipboard = new PlannerData();
			
			if (itemIndex == NUTRITION_TAB_INDEX) {
				
				parentFrame.clipboard.profile = nutritionTabView.getData();
				parentFrame.clipboard.name = "Nutrition Tab Data";
				
			} else if (itemIndex == MEASUREMENTS_TAB_INDEX) {
				
				parentFrame.clipboard.schedule = measurementsTabView.readMeasurements();
				parentFrame.clipboard.name = "Measurements Tab Data";
				
			} else if (itemIndex == MEDICAL_TAB_INDEX) {
				
				parentFrame.clipboard.diary = medicalTabView.getFormData();
				parentFrame.clipboard.name = "Medical Tab Data";
				
			} else if (itemIndex == GENERAL_TAB_INDEX) {
				
				parentFrame.clipboard.goals = generalTabView.collectEntry();
				parentFrame.clipboard.name = "General Tab Data";
				
			} else if (itemIndex == PHOTOS_TAB_INDEX) {
				
				parentFrame.clipboard.nutrition = photosTabView.toStorage();
				parentFrame.clipboard.name = "Photos Tab Data";
				
			} else if (itemIndex == EXERCISE_TAB_INDEX) {
				
				// Only the selected workout form is copied, as one-element vectors of data and
				// type. Its index is looked up in workoutTypes, so it must be a form tab and not
				// the placeholder.
				if (workoutTabPane.getComponentCount() > 0) {
					
					parentFrame.clipboard.mealItems = new Vector();
					parentFrame.clipboard.workoutItems = new Vector();
					
					int tabIndex = workoutTabPane.getSelectedIndex();
					String type = (String)workoutTypes.elementAt(tabIndex);
					String caption = workoutTabPane.getTitleAt(tabIndex);
					
					// A tab titled Run gives the name "Run" in quotes followed by Workout Form;
					// updateMenus recognises workout data by the words Workout Form.
					parentFrame.clipboard.name = "\"" + caption + "\" Workout Form";
					
					if (type.compareTo("A") == 0) { // Aerobic/Cardiovascular Workout
						
						CardioWorkoutForm form = (CardioWorkoutForm)workoutForms.elementAt(tabIndex);
						parentFrame.clipboard.mealItems.addElement(form.getFormData());
						parentFrame.clipboard.workoutItems.addElement("A");
						
					} else { // Weight Training Workout
						
						WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(tabIndex);
						parentFrame.clipboard.mealItems.addElement(form.getFormData());
						parentFrame.clipboard.workoutItems.addElement("W");
					}
				}
			}
			
			// update the edit menu
			
			String text = "Paste " + parentFrame.clipboard.name;
			parentFrame.setPasteState(text, true, true);
		}
	}
	
	/**
	 * True only when Exercise is selected and the selected workout tab is within workoutTypes with
	 * type "W". The placeholder sits at index workoutTypes.size(), so it fails the range check,
	 * and so does no selection (-1).
	 */
	public boolean isWeightTrainingSelected() {
		
		boolean result = false;
		
		if (tabbedPane.getSelectedIndex() == EXERCISE_TAB_INDEX) {
			
			int tabIndex = workoutTabPane.getSelectedIndex();
			
			if (tabIndex >= 0) {
				
				if (
					(workoutTypes != null)
				&&
					(tabIndex < workoutTypes.size())
				) {
					
					String type = (String)workoutTypes.elementAt(tabIndex);
					
					if (type.compareTo("W") == 0) {
						
						result = true;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Sets the main window's Paste, Cut, Copy, Print Card, Edit and Insert states from the
	 * selected outer tab and, inside Exercise, from the selected workout tab.
	 */
	public void updateMenus() {
		
		int selectedIndex = tabbedPane.getSelectedIndex();
		
		// enable/disable the paste menu command
		
		if (parentFrame.clipboard != null) {
			
			String name = parentFrame.clipboard.name;
			
			// Paste is turned off when the clipboard's name belongs to a tab other than the
			// selected one, such as "Medical Tab Data" while Nutrition is selected. "Splits Table
			// Rows" is always turned off here, and "Weight Training Table Rows" is off unless a
			// weight form is selected. Any other name turns Paste on.
			if (
				(
					(name.compareTo("Nutrition Tab Data") == 0)
				&&
					(selectedIndex != NUTRITION_TAB_INDEX)
				)
			||
				(
					(name.compareTo("Meal Table Rows") == 0)
				&&
					(selectedIndex != NUTRITION_TAB_INDEX)
				)
			||
				(
					(name.compareTo("Measurements Tab Data") == 0)
				&&
					(selectedIndex != MEASUREMENTS_TAB_INDEX)
				)
			||
				(
					(name.compareTo("Medical Tab Data") == 0)
				&&
					(selectedIndex != MEDICAL_TAB_INDEX)
				)
			||
				(
					(name.compareTo("General Tab Data") == 0)
				&&
					(selectedIndex != GENERAL_TAB_INDEX)
				)
			||
				(
					(name.compareTo("Photos Tab Data") == 0)
				&&
					(selectedIndex != PHOTOS_TAB_INDEX)
				)
			||
				(
					(name.indexOf("Workout Form") >= 0)
				&&
					(selectedIndex != EXERCISE_TAB_INDEX)
				)
			||
				(
					(name.compareTo("Splits Table Rows") == 0)
				||
					(
						(name.compareTo("Weight Training Table Rows") == 0)
					&&
						(!isWeightTrainingSelected())
					)
				)
			) {
				
				parentFrame.setPasteState(null, false, false);
				
			} else {
				
				parentFrame.setPasteState(null, false, true);
			}
		}
		
		// set the print card command
		
		if (selectedIndex != EXERCISE_TAB_INDEX) {
			
			parentFrame.setPrintCardLabel(null);
		}
		
		if (selectedIndex == EXERCISE_TAB_INDEX) {
			
			int tabCount = workoutTabPane.getTabCount();
			int tabIndex = workoutTabPane.getSelectedIndex();
			
			if (tabIndex < tabCount) {
				
				// A negative index or the last tab means nothing or the placeholder is selected,
				// so the form commands are cleared and Insert offers any workout form.
				if (
					tabIndex < 0
				||
					tabIndex == (tabCount - 1)
				) {
					
					parentFrame.setPrintCardLabel(null);
					parentFrame.setCutLabel(null);
					parentFrame.setCopyLabel(null);
					parentFrame.setEditMenuState("", null);
					parentFrame.setInsertMenuState("Any Workout Form");
					
				} else if (isWeightTrainingSelected()) {
					
					String caption = workoutTabPane.getTitleAt(tabIndex);
					String name = "\"" + caption + "\" Workout Form";
					parentFrame.setPrintCardLabel("Print Workout Card...");
					parentFrame.setCutLabel("Cut " + name);
					parentFrame.setCopyLabel("Copy " + name);
					parentFrame.setEditMenuState("Weight Training Workout Form", name);
					parentFrame.setInsertMenuState("Weight Training Workout Form");
					
				} else {
					
					// Any other workout tab holds a cardio form, which gets Cut and Copy but no
					// print card.
					String caption = workoutTabPane.getTitleAt(tabIndex);
					String name = "\"" + caption + "\" Workout Form";
					parentFrame.setPrintCardLabel(null);
					parentFrame.setCutLabel("Cut " + name);
					parentFrame.setCopyLabel("Copy " + name);
					parentFrame.setEditMenuState("Cardiovascular Workout Form", name);
					parentFrame.setInsertMenuState("Any Workout Form");
				}
			}
			
		} else if (selectedIndex == NUTRITION_TAB_INDEX) {
			
			parentFrame.setPrintCardLabel("Print Meal Card...");
			parentFrame.setCutLabel("Cut Nutrition Tab Data");
			parentFrame.setCopyLabel("Copy Nutrition Tab Data");
			parentFrame.setEditMenuState("Nutrition Tab", null);
			parentFrame.setInsertMenuState("Nutrition Tab");
			
		} else if (selectedIndex == MEASUREMENTS_TAB_INDEX) {
			
			parentFrame.setCutLabel("Cut Measurements Tab Data");
			parentFrame.setCopyLabel("Copy Measurements Tab Data");
			parentFrame.setEditMenuState("Measurements Tab", null);
			parentFrame.setInsertMenuState("Disable All");
			
		} else if (selectedIndex == MEDICAL_TAB_INDEX) {
			
			parentFrame.setCutLabel("Cut Medical Tab Data");
			parentFrame.setCopyLabel("Copy Medical Tab Data");
			parentFrame.setEditMenuState("Medical Tab", null);
			parentFrame.setInsertMenuState("Disable All");
			
		} else if (selectedIndex == GENERAL_TAB_INDEX) {
			
			parentFrame.setCutLabel("Cut General Tab Data");
			parentFrame.setCopyLabel("Copy General Tab Data");
			parentFrame.setEditMenuState("General Tab", null);
			parentFrame.setInsertMenuState("Disable All");
			
		} else if (selectedIndex == PHOTOS_TAB_INDEX) {
			
			parentFrame.setCutLabel("Cut Photos Tab Data");
			parentFrame.setCopyLabel("Copy Photos Tab Data");
			parentFrame.setEditMenuState("Photos Tab", null);
			parentFrame.setInsertMenuState("Disable All");
		}
	}
	
	/**
	 * Turns off every journal command in the main window.
	 */
	void disableMenus() {
		
		parentFrame.setPrintCardLabel(null);
		parentFrame.setCutLabel(null);
		parentFrame.setCopyLabel(null);
		parentFrame.setPasteState(null, false, false);
		parentFrame.setEditMenuState("Disable All", null);
		parentFrame.setInsertMenuState("Disable All");
	}
	
	/**
	 * Builds an entry with a new, empty object for each tab's data and no workout sections. The
	 * header is a new CalendarDate made from currentDate's fields, not currentDate itself; with
	 * currentDate null no header is set.
	 */
	private ReportBundle createDefaultEntry() {
		
		ReportBundle entry = new ReportBundle();
		
		if (currentDate != null) {
			
			entry.header = new CalendarDate(
				currentDate.month,
				currentDate.day,
				currentDate.weekday,
				currentDate.year
			);
		}
		
		entry.nutrition = new NutritionSummary();
		entry.bodyMeasurements = new BodyMeasurements();
		entry.healthHistory = new HealthHistory();
		entry.extraSection = new WeatherRecord();
		entry.itemList = new ItemList();
		
		return entry;
	}
	
	/**
	 * Returns the component inside the selected tab that should count as active: the meal table
	 * for Nutrition, the selected form (a weight form's formPanel) for Exercise, the selected
	 * preview for Photos, and the outer tab pane otherwise.
	 */
	public Component getActiveComponent() {
		
		Component active = null;
		int selectedIndex = tabbedPane.getSelectedIndex();
		active = tabbedPane;
		
		if (selectedIndex == NUTRITION_TAB_INDEX) {
			
			active = nutritionTabView.mealTable;
			
		} else if (selectedIndex == EXERCISE_TAB_INDEX) {
			
			int tabCount = workoutTabPane.getTabCount();
			
			// More than one tab means at least one form besides the placeholder; with the
			// placeholder selected the result stays tabbedPane.
			if (tabCount > 1) {
				
				int tabIndex = workoutTabPane.getSelectedIndex();
				
				if (tabIndex < (tabCount - 1)) {
					
					String type = (String)workoutTypes.elementAt(tabIndex);
					
					if (type.compareTo("A") == 0) {
						
						active = (CardioWorkoutForm)workoutForms.elementAt(tabIndex);
						
					} else {
						
						WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(tabIndex);
						active = form.formPanel;
					}
				}
			}
			
		} else if (selectedIndex == PHOTOS_TAB_INDEX) {
			
			active = photosTabView.getSelectedPreview();
		}
		
		return active;
	}
	
	/**
	 * Adds up the numbers in each workout form's totalField; text that Double.parseDouble rejects,
	 * such as an empty field, counts as zero. Totals "30", "12.5" and "" give 42.5.
	 */
	public double totalAmount() {
		
		double total = 0.0;
		
		if (workoutTypes != null) {
			
			int count = 0;
			Enumeration list = workoutTypes.elements();
			
			while (list.hasMoreElements()) {
				
				String type = (String)list.nextElement();
				
				if (type.equals("A")) {
					
					CardioWorkoutForm form = (CardioWorkoutForm)workoutForms.elementAt(count);
					
					try {
						
						total += Double.parseDouble(form.totalField.getText());
						
					} catch (NumberFormatException error) {
						// ignore
					}
					
				} else {
					
					WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(count);
					
					try {
						
						total += Double.parseDouble(form.totalField.getText());
						
					} catch (NumberFormatException error) {
						// ignore
					}
				}
				
				++count;
			}
		}
		
		return total;
	}
	
	/**
	 * Calls resetForm on each weight training form except the selected workout tab; with saveFirst
	 * true the selected one is reset too. Positions in workoutTypes are compared with the tab
	 * index, so the two must stay aligned.
	 */
	public void refreshWeightForms(boolean saveFirst) {
		
		if (workoutTypes != null) {
			
			int count = 0;
			int tabIndex = workoutTabPane.getSelectedIndex();
			Enumeration list = workoutTypes.elements();
			
			while (list.hasMoreElements()) {
				
				String type = (String)list.nextElement();
				
				if (
					(type.equals("W"))
				&&
					(
						(count != tabIndex)
					||
						(saveFirst)
					)
				) {
					
					WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(count);
					form.resetForm();
				}
				
				++count;
			}
		}
	}
	
	/**
	 * Has each workout form commit its values, and weight forms also call persist.
	 * currentEntry.sections and sectionTypes are replaced with empty vectors here, and only
	 * saveEntry fills them again, when dataChanged is set.
	 */
	public void saveWorkoutForms() {
		
		if (workoutTypes != null) {
			
			currentEntry.sections = new Vector(workoutTypes.size());
			currentEntry.sectionTypes = new Vector(workoutTypes.size());
			
			int count = 0;
			Enumeration list = workoutTypes.elements();
			
			while (list.hasMoreElements()) {
				
				String type = (String)list.nextElement();
				
				if (type.compareTo("A") == 0) { // Aerobic/Cardiovascular Workout
					
					CardioWorkoutForm form = (CardioWorkoutForm)workoutForms.elementAt(count);
					form.commitValues();
					
				} else { // Weight Training Workout
					
					WeightTrainingForm form = (WeightTrainingForm)workoutForms.elementAt(count);
					form.commitValues();
					form.persist();
				}
				
				++count;
			}
		}
	}
	
	// refreshes the menus and marks the journal as active
	
	static void activatePanel(JournalDayPanel panel) {
		
		panel.updateMenus();
		panel.parentFrame.setFindEnabled(true);
	}
	
	// turns off the journal's tools and menu commands, and refreshes the other open views
	
	static void deactivatePanel(JournalDayPanel panel) {
		
		panel.parentFrame.setViewMenuState("Nutrition Tab Tools", false);
		panel.parentFrame.setFindEnabled(false);
		panel.parentFrame.refreshOpenPanels();
		panel.disableMenus();
	}
	
	// the close button closes the journal's tab in the main window
	
	static void handleAction(JournalDayPanel panel) {
		
		panel.parentFrame.closeCurrentTab();
	}
	
	// remembers the selected tab in the user preferences
	
	static void selectedTabChanged(JournalDayPanel panel) {
		
		panel.updateMenus();
		int selectedIndex = panel.tabbedPane.getSelectedIndex();
		// Stored as a decimal string, so Measurements gives "2"; selectSavedTab parses it back
		// when a panel is built.
		panel.userProfile.userPrefs.jumpTolerance = String.valueOf(selectedIndex);
		
		if (selectedIndex == panel.NUTRITION_TAB_INDEX) {
			
			panel.nutritionTabView.getData();
		}
	}
	
}
