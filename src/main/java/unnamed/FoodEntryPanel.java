/*
 * Builds one tab's form for viewing and editing a single food journal entry, and moves entry data
 * between a FoodEntry and the Swing controls. The constructor creates and lays out every control,
 * recolors them with the main window's theme, and fills the meal-type and category boxes from the
 * journal's custom lists. loadEntry copies an entry into the controls and records the serving
 * count it showed in baseWeight; buildEntry reads the controls back into a new FoodEntry.
 * rescaleServings chains the two: it builds an entry, scales its amounts by the new count over
 * baseWeight, and loads the result, so loadEntry must have run first. Typing in the servings field
 * can start a daemon thread that runs the shared updateTask, and the close button path removes the
 * host dialog's selected tab.
 */
package unnamed;

import java.awt.Color;
import javax.swing.JPanel;
import java.awt.event.FocusEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * A single tab page inside FoodInputDialog; most controls and state are package-visible so the
 * static methods below, which take the panel as an argument rather than using this, can read and
 * write them.
 */
public final class FoodEntryPanel extends JPanel {
   
   // Main window reference.
   private MainWindow2 mainWindow = null;
   
   // Tabbed dialog hosting this panel.
   FoodInputDialog tabHost = null;
   
   // Reference to the food journal database.
   private Database dataStore = null;
   
   // A general-purpose number formatting object.
   private NumberUtil numberUtil = null;
   
   // A date/time manipulation object.
   private DateTimeUtil timeFormatUtil = null;
   
   // A vector of strings specifying the different
   // food categories.
   private Vector categories = null;
   
   // A vector of strings specifying the different
   // meal types.
   private Vector mealTypes = null;
   
   // The title of the tab which this panel represents.
   String tabTitle = null;
  
   // The amount of time to wait to idle in the text field before
   // running an update.
   private final int updateDelayMs = 1500;
   
   // This thread runs the delayed update.
   Thread updateThread = null;
   
   // This object is run by the above thread.
   Runnable updateTask = null;
   
   // The time stamp of the most recent edit; refreshed
   // while the update thread is still running.
   long lastEditTime;

  
   // The number of servings according to the most recently
   // loaded entry.  This is used to scale the nutritional
   // values up and down based on servings changed by
   // the user.
   double baseWeight;
   
   
   
   
   //--------------------------------------------------------------
   // Constructor.
   //--------------------------------------------------------------
   
   public FoodEntryPanel(MainWindow2 mainWindow, 
                          FoodInputDialog tabHost, 
                          Database dataStore,
                          String tabTitle) {
      
      // mainWindow and dataStore are dereferenced later in this constructor (theme color and
      // custom lists), so both must be non-null when the panel is built.
      this.mainWindow = mainWindow;
      
      this.tabHost = tabHost;
      
      this.dataStore = dataStore;
      
      // tabTitle is the key onCloseClicked removes from the host's tabsByName map, so it should
      // match the name the tab was registered under.
      this.tabTitle = tabTitle;
      
      numberUtil = new NumberUtil();
      
      timeFormatUtil = new DateTimeUtil();
      
      //----------------------------------------
      // Initialize panels.
      //----------------------------------------
      
      FoodEntryPanel panel = this;
      // Every component is created before any is configured, because later steps add children to
      // parents and populateLists replaces combo box models; the panel alias only qualifies the
      // field names.
      headerPanel = new javax.swing.JPanel();
      panel.closePanel = new javax.swing.JPanel();
      panel.closeButton = new javax.swing.JButton();
      panel.formPanel = new javax.swing.JPanel();
      panel.nameRow = new javax.swing.JPanel();
      panel.foodName = new JTextField();
      panel.mealTypeBox = new javax.swing.JComboBox<>();
      panel.hourBox = new javax.swing.JComboBox<>();
      panel.minuteBox = new javax.swing.JComboBox<>();
      panel.ampmBox = new javax.swing.JComboBox<>();
      panel.timeStampCheck = new javax.swing.JCheckBox();
      panel.servingsRow = new javax.swing.JPanel();
      panel.servingsLabel = new javax.swing.JLabel();
      panel.servings = new JTextField();
      panel.servingSizeLabel = new javax.swing.JLabel();
      panel.servingSize = new JTextField();
      panel.pointsLabel = new javax.swing.JLabel();
      panel.points = new JTextField();
      panel.categoryRow = new javax.swing.JPanel();
      panel.categoryLabel = new javax.swing.JLabel();
      panel.categoryBox = new javax.swing.JComboBox<>();
      panel.weightLabel = new javax.swing.JLabel();
      panel.weight = new JTextField();
      panel.nutrientLabelRow = new javax.swing.JPanel();
      panel.caloriesLabel = new javax.swing.JLabel();
      panel.fatLabel = new javax.swing.JLabel();
      panel.cholesterolLabel = new javax.swing.JLabel();
      panel.sodiumLabel = new javax.swing.JLabel();
      panel.carbLabel = new javax.swing.JLabel();
      panel.fiberLabel = new javax.swing.JLabel();
      panel.sugarLabel = new javax.swing.JLabel();
      panel.proteinLabel = new javax.swing.JLabel();
      panel.nutrientFieldRow = new javax.swing.JPanel();
      panel.calories = new JTextField();
      panel.fat = new JTextField();
      panel.cholesterol = new JTextField();
      panel.sodium = new JTextField();
      panel.carbs = new JTextField();
      panel.fiber = new JTextField();
      panel.sugar = new JTextField();
      panel.protein = new JTextField();
      panel.waterRow = new javax.swing.JPanel();
      panel.waterLabel = new javax.swing.JLabel();
      panel.water = new JTextField();
      panel.cupsLabel = new javax.swing.JLabel();
      
   
      
      // Width 32767 (Short.MAX_VALUE) with the same minimum, preferred and maximum height of 170
      // lets a stretching parent layout widen the panel while holding its height fixed; the
      // 20-pixel header plus the 135-pixel form fit inside it.
      setBackground(new java.awt.Color(143, 186, 228));
      // Font style 0 is Font.PLAIN; every font set in this panel is plain at size 11, only the
      // family differs between labels and inputs.
      setFont(new java.awt.Font("Dialog", 0, 11));
      setMaximumSize(new java.awt.Dimension(32767, 170));
      setMinimumSize(new java.awt.Dimension(32767, 170));
      setPreferredSize(new java.awt.Dimension(32767, 170));
      // The vertical BoxLayout stacks children in add order, so the header added first stays above
      // the form added after it.
      setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
      
      // The fixed blue set here and on each child is only a starting value; the theme color
      // replaces it on most of these components near the end of the constructor.
      headerPanel.setBackground(new java.awt.Color(143, 186, 228));
      panel.headerPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
      panel.headerPanel.setMinimumSize(new java.awt.Dimension(32767, 20));
      panel.headerPanel.setPreferredSize(new java.awt.Dimension(32767, 20));
      // Right-aligned FlowLayout with zero gaps pins the small close panel to the top-right corner
      // of the header strip.
      panel.headerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));
      
      panel.closePanel.setBackground(new java.awt.Color(143, 186, 228));
      panel.closePanel.setMaximumSize(new java.awt.Dimension(20, 18));
      panel.closePanel.setMinimumSize(new java.awt.Dimension(20, 18));
      panel.closePanel.setPreferredSize(new java.awt.Dimension(20, 18));
      panel.closePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 1, 1));
      
      panel.closeButton.setBackground(new java.awt.Color(143, 186, 228));
      panel.closeButton.setFont(new java.awt.Font("Dialog", 0, 11));
      // getResource returns null when an image is missing, and ImageIcon with a null URL throws,
      // so the three icon lookups require these PNGs under /images on the classpath.
      panel.closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseIcon.png")));
      // With no border, no content fill, no focus ring and zero margin, only the 15-pixel icon is
      // drawn; pressed and rollover states share one image.
      panel.closeButton.setBorderPainted(false);
      panel.closeButton.setContentAreaFilled(false);
      panel.closeButton.setFocusPainted(false);
      panel.closeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
      panel.closeButton.setMaximumSize(new java.awt.Dimension(15, 15));
      panel.closeButton.setMinimumSize(new java.awt.Dimension(15, 15));
      panel.closeButton.setPreferredSize(new java.awt.Dimension(15, 15));
      panel.closeButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
      // Turning off request-focus means a mouse click on the button does not pull keyboard focus
      // away from the form field being edited.
      panel.closeButton.setRequestFocusEnabled(false);
      panel.closeButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
      panel.closeButton.addActionListener(new SearchActionHandler(panel));
      panel.closePanel.add(panel.closeButton);
      
      panel.headerPanel.add(panel.closePanel);
      
      add(panel.headerPanel);
      
      panel.formPanel.setBackground(new java.awt.Color(143, 186, 228));
      panel.formPanel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.formPanel.setMaximumSize(new java.awt.Dimension(515, 135));
      panel.formPanel.setMinimumSize(new java.awt.Dimension(515, 135));
      panel.formPanel.setPreferredSize(new java.awt.Dimension(515, 135));
      // The form and each of its six rows are 515 pixels wide, so the centered zero-gap FlowLayout
      // wraps every row onto its own line; six 22-pixel rows total 132, which fits in the
      // 135-pixel height.
      panel.formPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
      
      panel.nameRow.setBackground(new java.awt.Color(143, 186, 228));
      panel.nameRow.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.nameRow.setMaximumSize(new java.awt.Dimension(515, 22));
      panel.nameRow.setMinimumSize(new java.awt.Dimension(515, 22));
      panel.nameRow.setPreferredSize(new java.awt.Dimension(515, 22));
      // Every row uses a left-aligned FlowLayout with no gaps, so the fixed widths of its children
      // decide where each control sits.
      panel.nameRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
      
      panel.foodName.setDocument(new NumericInputDocument("TEXT", true, false, 70));
      panel.foodName.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.foodName.setMaximumSize(new java.awt.Dimension(165, 21));
      panel.foodName.setMinimumSize(new java.awt.Dimension(165, 21));
      panel.foodName.setPreferredSize(new java.awt.Dimension(165, 21));
      panel.foodName.addFocusListener(new SearchFocusHandler9(panel));
      panel.nameRow.add(panel.foodName);
      
      panel.mealTypeBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.mealTypeBox.setMaximumSize(new java.awt.Dimension(95, 22));
      panel.mealTypeBox.setMinimumSize(new java.awt.Dimension(95, 22));
      panel.mealTypeBox.setPreferredSize(new java.awt.Dimension(95, 22));
      panel.nameRow.add(panel.mealTypeBox);
      
      panel.hourBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // Hours are two-digit strings starting at "12" because loadEntry selects them by exact
      // string match against substrings of a time; "12" covers the hour that Calendar.HOUR reports
      // as 0.
      panel.hourBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11" }));
      panel.hourBox.setMaximumSize(new java.awt.Dimension(65, 22));
      panel.hourBox.setMinimumSize(new java.awt.Dimension(65, 22));
      panel.hourBox.setPreferredSize(new java.awt.Dimension(65, 22));
      panel.nameRow.add(panel.hourBox);
      
      panel.minuteBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // Minutes run in 5-minute steps to match the rounding in currentTimeStamp; for an uneditable
      // JComboBox, setSelectedItem with a value absent from this list leaves the current selection
      // unchanged.
      panel.minuteBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55" }));
      panel.minuteBox.setMaximumSize(new java.awt.Dimension(65, 22));
      panel.minuteBox.setMinimumSize(new java.awt.Dimension(65, 22));
      panel.minuteBox.setPreferredSize(new java.awt.Dimension(65, 22));
      panel.nameRow.add(panel.minuteBox);
      
      panel.ampmBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // Index 0 is "AM", the fallback loadEntry selects when a stored time has no AM/PM suffix.
      panel.ampmBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "AM", "PM" }));
      panel.ampmBox.setMaximumSize(new java.awt.Dimension(70, 22));
      panel.ampmBox.setMinimumSize(new java.awt.Dimension(70, 22));
      panel.ampmBox.setPreferredSize(new java.awt.Dimension(70, 22));
      panel.nameRow.add(panel.ampmBox);
      
      panel.timeStampCheck.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // The check box decides whether buildEntry writes the selected hour, minute and AM/PM into
      // entry.title at all; unticked, the time boxes are ignored on save.
      panel.timeStampCheck.setText("T.S.");
      panel.timeStampCheck.setToolTipText("Record time stamp (time food was entered).");
      panel.nameRow.add(panel.timeStampCheck);
      
      panel.formPanel.add(panel.nameRow);
      
      panel.servingsRow.setBackground(new java.awt.Color(143, 186, 228));
      panel.servingsRow.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.servingsRow.setMaximumSize(new java.awt.Dimension(515, 22));
      panel.servingsRow.setMinimumSize(new java.awt.Dimension(515, 22));
      panel.servingsRow.setPreferredSize(new java.awt.Dimension(515, 22));
      panel.servingsRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
      
      panel.servingsLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.servingsLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      // The HTML wrapper is what renders this label in italics; plain text would show upright.
      panel.servingsLabel.setText("<html><body><i># Servings:</i></body></html>");
      panel.servingsLabel.setMaximumSize(new java.awt.Dimension(60, 15));
      panel.servingsLabel.setMinimumSize(new java.awt.Dimension(60, 15));
      panel.servingsLabel.setPreferredSize(new java.awt.Dimension(60, 15));
      panel.servingsRow.add(panel.servingsLabel);
      
      panel.servings.setDocument(new NumericInputDocument("NUMBER", true, true, 5));
      panel.servings.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.servings.setInputVerifier(new DecimalInputVerifier(99.0, 2, 2));
      panel.servings.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.servings.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.servings.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.servings.addFocusListener(new SearchFocusHandler10(panel));
      // servings is the only control given a key listener here; its text is the count that
      // rescaleServings divides by baseWeight.
      panel.servings.addKeyListener(new SearchKeyHandler(panel));
      panel.servingsRow.add(panel.servings);
      
      panel.servingSizeLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.servingSizeLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.servingSizeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      panel.servingSizeLabel.setText("Srv. Size:");
      panel.servingSizeLabel.setMaximumSize(new java.awt.Dimension(60, 15));
      panel.servingSizeLabel.setMinimumSize(new java.awt.Dimension(60, 15));
      panel.servingSizeLabel.setPreferredSize(new java.awt.Dimension(60, 15));
      panel.servingsRow.add(panel.servingSizeLabel);
      
      // The serving size field holds free text that ends up in entry.servingDescription and is
      // never scaled.
      panel.servingSize.setDocument(new NumericInputDocument("TEXT", true, false, 25));
      panel.servingSize.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.servingSize.setMaximumSize(new java.awt.Dimension(145, 21));
      panel.servingSize.setMinimumSize(new java.awt.Dimension(145, 21));
      panel.servingSize.setPreferredSize(new java.awt.Dimension(145, 21));
      panel.servingSize.addFocusListener(new SearchFocusHandler11(panel));
      panel.servingsRow.add(panel.servingSize);
      
      panel.pointsLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.pointsLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.pointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      panel.pointsLabel.setText("Points/GI:");
      panel.pointsLabel.setMaximumSize(new java.awt.Dimension(66, 15));
      panel.pointsLabel.setMinimumSize(new java.awt.Dimension(66, 15));
      panel.pointsLabel.setPreferredSize(new java.awt.Dimension(66, 15));
      panel.servingsRow.add(panel.pointsLabel);
      
      // The points field maps to entry.portionType, which rescaleServings scales along with the
      // nutrient amounts.
      panel.points.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.points.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.points.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.points.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.points.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.points.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.points.addFocusListener(new SearchFocusHandler12(panel));
      panel.servingsRow.add(panel.points);
      
      panel.formPanel.add(panel.servingsRow);
      
      panel.categoryRow.setBackground(new java.awt.Color(143, 186, 228));
      panel.categoryRow.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.categoryRow.setMaximumSize(new java.awt.Dimension(515, 22));
      panel.categoryRow.setMinimumSize(new java.awt.Dimension(515, 22));
      panel.categoryRow.setPreferredSize(new java.awt.Dimension(515, 22));
      panel.categoryRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
      
      panel.categoryLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.categoryLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.categoryLabel.setText("Category:");
      panel.categoryLabel.setMaximumSize(new java.awt.Dimension(60, 15));
      panel.categoryLabel.setMinimumSize(new java.awt.Dimension(60, 15));
      panel.categoryLabel.setPreferredSize(new java.awt.Dimension(60, 15));
      panel.categoryRow.add(panel.categoryLabel);
      
      panel.categoryBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.categoryBox.setMaximumSize(new java.awt.Dimension(265, 22));
      panel.categoryBox.setMinimumSize(new java.awt.Dimension(265, 22));
      panel.categoryBox.setPreferredSize(new java.awt.Dimension(265, 22));
      panel.categoryRow.add(panel.categoryBox);
      
      panel.weightLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.weightLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.weightLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      panel.weightLabel.setText("Weight (g):");
      panel.weightLabel.setMaximumSize(new java.awt.Dimension(66, 15));
      panel.weightLabel.setMinimumSize(new java.awt.Dimension(66, 15));
      panel.weightLabel.setPreferredSize(new java.awt.Dimension(66, 15));
      panel.categoryRow.add(panel.weightLabel);
      
      // Weight and water are the two fields using DecimalRangeVerifier instead of
      // DecimalInputVerifier.
      panel.weight.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
      panel.weight.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.weight.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      panel.weight.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.weight.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.weight.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.weight.addFocusListener(new SearchFocusHandler13(panel));
      panel.categoryRow.add(panel.weight);
      
      panel.formPanel.add(panel.categoryRow);
      
      // The label row and the field row below are each eight 60-pixel cells added in the same
      // order, so every label sits above its field; reordering one row without the other breaks
      // the pairing.
      panel.nutrientLabelRow.setBackground(new java.awt.Color(143, 186, 228));
      panel.nutrientLabelRow.setMaximumSize(new java.awt.Dimension(515, 22));
      panel.nutrientLabelRow.setMinimumSize(new java.awt.Dimension(515, 22));
      panel.nutrientLabelRow.setPreferredSize(new java.awt.Dimension(515, 22));
      panel.nutrientLabelRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
      
      panel.caloriesLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.caloriesLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.caloriesLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.caloriesLabel.setText("Calories:");
      panel.caloriesLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.caloriesLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      // setOpaque(true) is what makes a JLabel paint its background, so without it the theme color
      // set on these labels would not show.
      panel.caloriesLabel.setOpaque(true);
      panel.caloriesLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.caloriesLabel);
      
      panel.fatLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.fatLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.fatLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.fatLabel.setText("Fat (g):");
      panel.fatLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.fatLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.fatLabel.setOpaque(true);
      panel.fatLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.fatLabel);
      
      panel.cholesterolLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.cholesterolLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.cholesterolLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.cholesterolLabel.setText("Chol. (mg):");
      panel.cholesterolLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.cholesterolLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.cholesterolLabel.setOpaque(true);
      panel.cholesterolLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.cholesterolLabel);
      
      panel.sodiumLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.sodiumLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.sodiumLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.sodiumLabel.setText("Sod. (mg):");
      panel.sodiumLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.sodiumLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.sodiumLabel.setOpaque(true);
      panel.sodiumLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.sodiumLabel);
      
      panel.carbLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.carbLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.carbLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.carbLabel.setText("Carb. (g):");
      panel.carbLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.carbLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.carbLabel.setOpaque(true);
      panel.carbLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.carbLabel);
      
      panel.fiberLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.fiberLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.fiberLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      panel.fiberLabel.setText("Fiber (g):");
      panel.fiberLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.fiberLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.fiberLabel.setOpaque(true);
      panel.fiberLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.fiberLabel);
      
      panel.sugarLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.sugarLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.sugarLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.sugarLabel.setText("Sugar (g):");
      panel.sugarLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.sugarLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.sugarLabel.setOpaque(true);
      panel.sugarLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.sugarLabel);
      
      panel.proteinLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.proteinLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.proteinLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      panel.proteinLabel.setText("Prot. (g):");
      panel.proteinLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.proteinLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.proteinLabel.setOpaque(true);
      panel.proteinLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.nutrientLabelRow.add(panel.proteinLabel);
      
      panel.formPanel.add(panel.nutrientLabelRow);
      
      // Fields follow the label order above: calories, fat, cholesterol, sodium, carbs, fiber,
      // sugar, protein.
      panel.nutrientFieldRow.setBackground(new java.awt.Color(143, 186, 228));
      panel.nutrientFieldRow.setMaximumSize(new java.awt.Dimension(515, 22));
      panel.nutrientFieldRow.setMinimumSize(new java.awt.Dimension(515, 22));
      panel.nutrientFieldRow.setPreferredSize(new java.awt.Dimension(515, 22));
      panel.nutrientFieldRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
      
      panel.calories.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.calories.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.calories.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.calories.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.calories.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.calories.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.calories.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.calories.addFocusListener(new SearchFocusHandler14(panel));
      panel.nutrientFieldRow.add(panel.calories);
      
      panel.fat.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.fat.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.fat.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.fat.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.fat.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.fat.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.fat.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.fat.addFocusListener(new SearchFocusHandler1(panel));
      panel.nutrientFieldRow.add(panel.fat);
      
      panel.cholesterol.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.cholesterol.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.cholesterol.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.cholesterol.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.cholesterol.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.cholesterol.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.cholesterol.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.cholesterol.addFocusListener(new SearchFocusHandler2(panel));
      panel.nutrientFieldRow.add(panel.cholesterol);
      
      panel.sodium.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.sodium.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.sodium.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.sodium.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.sodium.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.sodium.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.sodium.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.sodium.addFocusListener(new SearchFocusHandler3(panel));
      panel.nutrientFieldRow.add(panel.sodium);
      
      panel.carbs.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.carbs.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.carbs.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.carbs.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.carbs.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.carbs.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.carbs.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.carbs.addFocusListener(new SearchFocusHandler4(panel));
      panel.nutrientFieldRow.add(panel.carbs);
      
      panel.fiber.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.fiber.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.fiber.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.fiber.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.fiber.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.fiber.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.fiber.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.fiber.addFocusListener(new SearchFocusHandler5(panel));
      panel.nutrientFieldRow.add(panel.fiber);
      
      panel.sugar.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.sugar.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.sugar.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.sugar.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.sugar.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.sugar.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.sugar.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.sugar.addFocusListener(new SearchFocusHandler6(panel));
      panel.nutrientFieldRow.add(panel.sugar);
      
      panel.protein.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
      panel.protein.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.protein.setInputVerifier(new DecimalInputVerifier(9999.0, 4, 3));
      panel.protein.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.protein.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.protein.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.protein.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.protein.addFocusListener(new SearchFocusHandler7(panel));
      panel.nutrientFieldRow.add(panel.protein);
      
      panel.formPanel.add(panel.nutrientFieldRow);
      
      panel.waterRow.setBackground(new java.awt.Color(143, 186, 228));
      panel.waterRow.setMaximumSize(new java.awt.Dimension(515, 22));
      panel.waterRow.setMinimumSize(new java.awt.Dimension(515, 22));
      panel.waterRow.setPreferredSize(new java.awt.Dimension(515, 22));
      panel.waterRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
      
      panel.waterLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.waterLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.waterLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      panel.waterLabel.setText("Water:");
      panel.waterLabel.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.waterLabel.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.waterLabel.setOpaque(true);
      panel.waterLabel.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.waterRow.add(panel.waterLabel);
      
      panel.water.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
      panel.water.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      panel.water.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      panel.water.setMargin(new java.awt.Insets(1, 1, 1, 1));
      panel.water.setMaximumSize(new java.awt.Dimension(60, 21));
      panel.water.setMinimumSize(new java.awt.Dimension(60, 21));
      panel.water.setPreferredSize(new java.awt.Dimension(60, 21));
      panel.water.addFocusListener(new SearchFocusHandler8(panel));
      panel.waterRow.add(panel.water);
      
      panel.cupsLabel.setBackground(new java.awt.Color(143, 186, 228));
      panel.cupsLabel.setFont(new java.awt.Font("Dialog", 0, 11));
      panel.cupsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      // Leading spaces push the unit text away from the water field because the row has no
      // horizontal gaps.
      panel.cupsLabel.setText("  (cups)");
      panel.cupsLabel.setMaximumSize(new java.awt.Dimension(90, 21));
      panel.cupsLabel.setMinimumSize(new java.awt.Dimension(90, 21));
      panel.cupsLabel.setOpaque(true);
      panel.cupsLabel.setPreferredSize(new java.awt.Dimension(90, 21));
      panel.waterRow.add(panel.cupsLabel);
      
      panel.formPanel.add(panel.waterRow);
      
      add(panel.formPanel);
      
      // Get the background color setting.
      Color themeColor = mainWindow.colorTheme.backgroundColor;
      
      // Set the background colors.
      setBackground(themeColor);
      // Only panels, labels, the close button and the check box take the theme color; the text
      // fields and combo boxes keep their own default backgrounds.
      headerPanel.setBackground(themeColor);
      closePanel.setBackground(themeColor);
      closeButton.setBackground(themeColor);
      formPanel.setBackground(themeColor);
      nameRow.setBackground(themeColor);
      servingsRow.setBackground(themeColor);
      servingsLabel.setBackground(themeColor);
      servingSizeLabel.setBackground(themeColor);
      pointsLabel.setBackground(themeColor);
      categoryRow.setBackground(themeColor);
      categoryLabel.setBackground(themeColor);
      weightLabel.setBackground(themeColor);
      nutrientLabelRow.setBackground(themeColor);
      caloriesLabel.setBackground(themeColor);
      proteinLabel.setBackground(themeColor);
      carbLabel.setBackground(themeColor);
      fatLabel.setBackground(themeColor);
      sugarLabel.setBackground(themeColor);
      sodiumLabel.setBackground(themeColor);
      cholesterolLabel.setBackground(themeColor);
      fiberLabel.setBackground(themeColor);
      nutrientFieldRow.setBackground(themeColor);
      waterRow.setBackground(themeColor);
      waterLabel.setBackground(themeColor);
      cupsLabel.setBackground(themeColor);
      timeStampCheck.setBackground(themeColor);
   
      // populateLists must run after mealTypeBox and categoryBox exist, since it replaces their
      // models with the journal's custom lists.
      populateLists();
      
      // Create the update task; its thread is only started
      // once an edit occurs.
      updateTask = new SearchDelayThread(this);
   }
   
   
   
   //--------------------------------------------------------------
   // Fill the form fields from a food entry.
   //--------------------------------------------------------------
   
   public final void loadEntry(FoodEntry entry) {
      
      // Copies an entry into the controls and leaves the shown serving count in baseWeight for
      // later rescaling; a null entry changes nothing. The method also writes a normalized or
      // freshly generated time back into entry.title, so the caller's object is changed.
      if (entry == null) return;
      
      // Populate the interface fields.
      foodName.setText(entry.foodName);
      foodName.setCaretPosition(0);
      mealTypeBox.setSelectedItem(entry.mealType);
      
      // An empty title takes the current time. For example, at 7:23 PM currentTimeStamp returns
      // "0725PM", which the three substrings below split into "07", "25" and "PM"; this format has
      // no separator, unlike the other branch.
      if (entry.title.equals("")) {
         
         // Set to the current time (rounded to the nearest
         // 5 minute increment).
         entry.title = currentTimeStamp();

         hourBox.setSelectedItem(entry.title.substring(0, 2));
         minuteBox.setSelectedItem(entry.title.substring(2, 4));
         ampmBox.setSelectedItem(entry.title.substring(4));
         
      } else {

         try {
            // The normalized time is read with the hour at positions 0 to 2 and the minutes at 3
            // to 5, skipping a separator at position 2, which is the layout buildEntry writes,
            // e.g. "07:25PM".
            entry.title = DateTimeUtil.normalizeTime(entry.title, false);
            
            // An empty normalized result leaves all three time boxes as they were.
            if (!entry.title.equals("")) {
               hourBox.setSelectedItem(entry.title.substring(0, 2));
               minuteBox.setSelectedItem(entry.title.substring(3, 5));
               // A time ending in "M" has its last two characters, "AM" or "PM", selected; any
               // other ending falls back to AM at index 0.
               if (entry.title.endsWith("M"))
                  ampmBox.setSelectedItem(entry.title.substring(entry.title.length() - 2));
               else
                  ampmBox.setSelectedIndex(0);
            }
         } catch (Exception e) {
            // Ignore.
         }
      }

      // An empty count shows "1.0", so baseWeight below becomes 1.0 rather than zero.
      if (entry.servingSize.equals("")) {
         
         servings.setText("1.0");
         
      } else
         
         servings.setText(entry.servingSize);
         
      // The count's caret goes to the end, while name and size carets go to 0 after setText so a
      // long value shows its beginning.
      servings.setCaretPosition(servings.getText().length());
      servingSize.setText(entry.servingDescription);
      servingSize.setCaretPosition(0);
      points.setText(entry.portionType);
      
      // compareTo("") != 0 is a non-empty test; a category missing from the list leaves the
      // selection unchanged, and an empty one picks the first item when the list has any.
      if (entry.foodCategory.compareTo("") != 0) {
         
         categoryBox.setSelectedItem(entry.foodCategory);
         
      } else {
         
         if (categoryBox.getItemCount() > 0)
            categoryBox.setSelectedIndex(0);
      }
      
      weight.setText(entry.weight);
      calories.setText(entry.calories);
      protein.setText(entry.protein);
      carbs.setText(entry.carbohydrates);
      fat.setText(entry.fat);
      sugar.setText(entry.sugar);
      sodium.setText(entry.sodium);
      cholesterol.setText(entry.cholesterol);
      fiber.setText(entry.fiber);
      water.setText(entry.waterAmount);
      
      // baseWeight is taken from the servings text actually displayed, including the "1.0"
      // default, and is the divisor rescaleServings uses on the next count change.
      baseWeight = NumberUtil.parseDoubleOrZero(servings.getText());
   }
   
   
   
   //--------------------------------------------------------------
   // Create a food entry object from the data fields.
   //--------------------------------------------------------------
   
   public final FoodEntry buildEntry() {
      
      // Builds a new entry from the controls' current text exactly as typed, with no parsing or
      // validation; combo box values are cast to String and are null when nothing is selected.
      FoodEntry entry = new FoodEntry();
      
      entry.foodName = foodName.getText();
      entry.mealType = (String) mealTypeBox.getSelectedItem();

      // Only a ticked T.S. box writes a time, as hour, colon, minute and AM/PM with no space, e.g.
      // "07:25PM"; unticked, title keeps whatever a new FoodEntry holds.
      if (timeStampCheck.isSelected()) {
               
         entry.title =  (String) hourBox.getSelectedItem() 
                           + ":" 
                           + minuteBox.getSelectedItem()
                           + ampmBox.getSelectedItem();
      }
      
      entry.servingSize = servings.getText();
      entry.servingDescription = servingSize.getText();
      entry.portionType = points.getText();
      
      entry.foodCategory = (String) categoryBox.getSelectedItem();
      
      entry.weight = weight.getText();
      entry.calories = calories.getText();
      entry.protein = protein.getText();
      entry.carbohydrates = carbs.getText();
      entry.fat = fat.getText();
      entry.sugar = sugar.getText();
      entry.sodium = sodium.getText();
      entry.cholesterol = cholesterol.getText();
      entry.fiber = fiber.getText();
      entry.waterAmount = water.getText();
      
      return entry;
   }
   
   
   
   
   //--------------------------------------------------------------
   // Get the current time, rounded to the nearest 5 minutes.
   //--------------------------------------------------------------
   
   static String currentTimeStamp () {
      
      // Get the current time, cast to the nearest 5 minute
      // interval.
      Calendar cal = Calendar.getInstance();

      // Rounds to the nearest 5 minutes: minute 23 gives 23 / 5.0 = 4.6, rint 5, so 25; minute 22
      // gives 4.4, rint 4, so 20. Integer minutes divided by 5 never end in .5, so rint's
      // ties-to-even rule never applies.
      int min = (int) Math.rint(cal.get(Calendar.MINUTE) / 5.0) * 5;
      // Calendar.HOUR is the 12-hour value 0 to 11, so 12 o'clock (noon or midnight) arrives as 0.
      int hour = cal.get(Calendar.HOUR);
      // Maps hour 0 to 12 to match the hour list; at 12:03 AM the result is "12", then minute 03
      // rounds to "05", giving "1205AM".
      if (hour == 0) hour = 12;
      
      String hourString = NumberUtil.zeroPad(hour, 2);
      // The result is two hour digits, two minute digits and a suffix with no separator, which is
      // why loadEntry slices this form with substring(2, 4) for minutes.
      String timeString = hourString + NumberUtil.zeroPad(min, 2);
      
      if (cal.get(Calendar.AM_PM) == Calendar.AM) 
         timeString += "AM";
      else 
         timeString += "PM";
      
      return timeString;
      
   }
   
   
   
   //---------------------------------------------------------------
   // Scale a string value by a certain factor.
   //---------------------------------------------------------------
   
   static String scaleValue(String valueStr, double factor) {
      
      // Scales one numeric string: an empty value stays empty so a blank field is not turned into
      // a number, and anything else is parsed with NumberUtil.parseDoubleOrZero, multiplied, and
      // formatted through NumberUtil.formatDecimals with 3. For example "150" with factor 1.5
      // becomes 225.0 before formatting.
      String resultValue = "";
      
      if (!valueStr.equals("")) {
         
         double value = NumberUtil.parseDoubleOrZero(valueStr);
         
         value *= factor;
         
         resultValue = NumberUtil.formatDecimals(value, 3);
      }
      
      return resultValue;
   }
   
   
   
    //---------------------------------------------------------------
    // Load the list boxes with values from the database.
    //---------------------------------------------------------------
   
   private void populateLists() {
      
      // Both lists come from the journal's custom lists under the keys "mealTypeList" and
      // "foodCategoryList" and are kept in fields. A DefaultComboBoxModel built on a non-empty
      // vector selects its first element.
      mealTypes = dataStore.journal.getCustomList("mealTypeList");
      
      categories = dataStore.journal.getCustomList("foodCategoryList");
      
      // Populate the list box controls.
      mealTypeBox.setModel(new DefaultComboBoxModel<>(mealTypes));
      // Each combo box gets its own SeparatorHighlightRenderer instance.
      mealTypeBox.setRenderer(new SeparatorHighlightRenderer());
      
      categoryBox.setModel(new DefaultComboBoxModel<>(categories));
      categoryBox.setRenderer(new SeparatorHighlightRenderer());
   }
   
   
   
   //---------------------------------------------------------------
   // Rescale the nutritional values to the entered number of
   // servings.  A non-positive count falls back to one serving.
   //---------------------------------------------------------------
   
   static void rescaleServings(FoodEntryPanel panel) {
      
      // Rescales the amounts from the last loaded count to the count now typed. The loop runs a
      // second time only after a non-positive count is reset to "1.0". Example: baseWeight 2.0,
      // user types 3, factor 1.5, weight "100" becomes 150 and calories "200" become 300;
      // loadEntry then sets baseWeight to 3.0, so the next change scales from 3.
      while (true) {
         
         FoodEntry entry = panel.buildEntry();
         // The count comes from the entry just built from the servings text, so a blank or
         // non-numeric value is handled by parseDoubleOrZero.
         double servingCount = NumberUtil.parseDoubleOrZero(entry.servingSize);
         
         if (servingCount > 0.0) {
            
            // The factor is relative to the count shown at the last loadEntry, not to one serving,
            // so repeated edits compound correctly: 2 to 3 is ×1.5, then 3 to 1 is ×1/3.
            double factor = servingCount / panel.baseWeight;
            
            // Name, typed count, description and category are carried over unscaled from the
            // controls.
            entry.foodName = panel.foodName.getText();
            entry.servingSize = panel.servings.getText();
            entry.servingDescription = panel.servingSize.getText();
            entry.foodCategory = (String) panel.categoryBox.getSelectedItem();
            
            // Points, weight, every nutrient and water all scale by the same factor through
            // scaleValue, so blank fields stay blank.
            entry.portionType = scaleValue(entry.portionType, factor);
            entry.weight = scaleValue(entry.weight, factor);
            entry.calories = scaleValue(entry.calories, factor);
            entry.protein = scaleValue(entry.protein, factor);
            entry.carbohydrates = scaleValue(entry.carbohydrates, factor);
            entry.fat = scaleValue(entry.fat, factor);
            entry.sugar = scaleValue(entry.sugar, factor);
            entry.sodium = scaleValue(entry.sodium, factor);
            entry.cholesterol = scaleValue(entry.cholesterol, factor);
            entry.fiber = scaleValue(entry.fiber, factor);
            entry.waterAmount = scaleValue(entry.waterAmount, factor);
            
            // Loading the scaled entry writes the new strings into the fields and resets
            // baseWeight to the new count.
            panel.loadEntry(entry);
            return;
         }
         
         // A non-positive count is replaced by one serving and the loop runs again with the new
         // text.
         panel.servings.setText("1.0");
      }
   }
   
   
   
   //---------------------------------------------------------------
   // Close the currently selected tab of the host dialog.
   //---------------------------------------------------------------
   
   static void onCloseClicked(FoodEntryPanel panel) {
      
      // Removes the host dialog's currently selected tab, found by index in host.foodTabs, rather
      // than the panel passed in.
      FoodInputDialog host = panel.tabHost;
      
      // With no tabs there is nothing to remove, and getComponentAt would fail on an empty tab
      // pane.
      if (host.foodTabs.getComponentCount() > 0) {
         
         int selectedIndex = host.foodTabs.getSelectedIndex();
         // The cast requires every tab in foodTabs to be a FoodEntryPanel.
         FoodEntryPanel selectedPanel = (FoodEntryPanel) host.foodTabs.getComponentAt(selectedIndex);
         
         // The name map entry is removed using the selected panel's own tabTitle, before the tab
         // itself goes, so the map and the tab pane stay in step.
         host.tabsByName.remove(selectedPanel.tabTitle);
         // The tab count read on the next line is taken after this removal, e.g. going from 2 tabs
         // to 1 disables the sum button.
         host.foodTabs.remove(selectedIndex);
         // Summing needs two tabs, so the sum button follows the tab count.
         host.sumTabsButton.setEnabled(host.foodTabs.getTabCount() > 1);
      }
   }
   
   
   
   //---------------------------------------------------------------
   // Select all text of the focused field.
   //---------------------------------------------------------------
   
   static void onFieldFocusGained(FocusEvent event) {
      
      ((JTextField) event.getComponent()).selectAll();
   }
   
   
   
   //---------------------------------------------------------------
   // Clear the text selection of the field losing focus.
   //---------------------------------------------------------------
   
   static void onFieldFocusLost(FocusEvent event) {
      
      ((JTextField) event.getComponent()).select(0, 0);
   }
   
   
   
   //---------------------------------------------------------------
   // Start the delayed update thread, or push back its start
   // time if it is already running.
   //---------------------------------------------------------------
   
   static void onFieldKeyTyped(FoodEntryPanel panel) {
      
      // While an earlier update thread is alive, typing only refreshes lastEditTime and no second
      // thread starts, so at most one thread runs updateTask at a time.
      if (panel.updateThread != null && panel.updateThread.isAlive()) {
         
         panel.lastEditTime = System.currentTimeMillis();
         return;
      }
      
      // Once the previous thread has ended, a fresh thread is started on the same updateTask
      // object created in the constructor; this start path does not set lastEditTime.
      panel.updateThread = new Thread(panel.updateTask, "WMUpdateTimer");
      // A daemon thread does not keep the JVM running, so a pending delayed update never blocks
      // the application from exiting.
      panel.updateThread.setDaemon(true);
      panel.updateThread.start();
   }
   
   
    // Generated elements.
   
   private javax.swing.JPanel headerPanel;
   private javax.swing.JPanel closePanel;
   /**
    * The close button is drawn as a bare 15-pixel icon inside closePanel.
    */
   private javax.swing.JButton closeButton;

   private javax.swing.JPanel formPanel;
   private javax.swing.JPanel nameRow;
   /**
    * Food name text, copied to and from entry.foodName and never scaled.
    */
   JTextField foodName;
   /**
    * Raw combo box whose model populateLists replaces with the journal's meal-type list.
    */
   JComboBox mealTypeBox;
   /**
    * The hour, minute and AM/PM boxes feed entry.title only when timeStampCheck is ticked, and are
    * set by loadEntry from a stored or current time.
    */
   JComboBox hourBox;
   JComboBox minuteBox;
   JComboBox ampmBox;
   /**
    * Decides whether buildEntry records a time in entry.title.
    */
   private javax.swing.JCheckBox timeStampCheck;

   private javax.swing.JPanel servingsRow;
   private javax.swing.JLabel servingsLabel;
   /**
    * Serving count text; after loadEntry its parsed value is baseWeight, and rescaleServings
    * compares new input against it.
    */
   JTextField servings;
   private javax.swing.JLabel servingSizeLabel;
   /**
    * Free-text serving description mapped to entry.servingDescription.
    */
   JTextField servingSize;

   private javax.swing.JLabel pointsLabel;
   /**
    * Points text mapped to entry.portionType and scaled with the servings.
    */
   JTextField points;

   private javax.swing.JPanel categoryRow;
   private javax.swing.JLabel categoryLabel;
   /**
    * Raw combo box whose model populateLists replaces with the journal's category list; its
    * selection becomes entry.foodCategory.
    */
   JComboBox categoryBox;
   
   private javax.swing.JLabel weightLabel;
   /**
    * Weight text mapped to entry.weight and scaled with the servings.
    */
   JTextField weight;

   private javax.swing.JPanel nutrientLabelRow;
   private javax.swing.JLabel caloriesLabel;
   private javax.swing.JLabel fatLabel;
   private javax.swing.JLabel cholesterolLabel;
   private javax.swing.JLabel sodiumLabel;
   private javax.swing.JLabel carbLabel;
   private javax.swing.JLabel fiberLabel;
   private javax.swing.JLabel sugarLabel;
   private javax.swing.JLabel proteinLabel;

   private javax.swing.JPanel nutrientFieldRow;
   /**
    * The eight nutrient fields hold plain strings; they are saved as typed and change only when
    * rescaleServings passes them through scaleValue.
    */
   JTextField calories;
   JTextField fat;
   JTextField cholesterol;
   JTextField sodium;
   JTextField carbs;
   JTextField fiber;
   JTextField sugar;
   JTextField protein;

   private javax.swing.JPanel waterRow;
   private javax.swing.JLabel waterLabel;
   /**
    * Water amount text mapped to entry.waterAmount, with the label beside it giving cups as the
    * unit; scaled like the nutrients.
    */
   JTextField water;
   private javax.swing.JLabel cupsLabel;


   
}
