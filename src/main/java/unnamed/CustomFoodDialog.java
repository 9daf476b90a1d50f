/*
 * Modal Swing dialog for browsing and editing the custom food records in database.customFoods,
 * which are keyed by food name. The constructor builds the widgets and loads the shared category
 * list into the combo box. Only when the store reports loaded does it fill the sorted name list
 * and enable editing. Selecting a food copies its record into the form through loadSelectedFood,
 * and Add, Modify and Delete write to the store and to the customFoodNames vector, which must stay
 * in the same order as the visible list. Unsaved edits are found by comparing the form's XML with
 * the lastSavedFood baseline, and closeDialog saves and unlocks the store before disposing the
 * dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * The static helpers below take the dialog as an explicit argument. They and the listener objects
 * built with this share the package-private widget fields and the state fields declared here, so
 * all of them must run on the Swing event thread.
 */
public final class CustomFoodDialog extends JDialog
{           
  /**
   * Owner window: it supplies the parent frame, the theme colors, the bounds used for centering
   * and the refresh timer that is restarted on each list selection.
   */
  MainWindow2    mainWindow = null;
  /**
   * Holds the custom food store (customFoods) that every add, modify and delete writes to, and the
   * journal whose custom list gives the categories.
   */
  Database       database = null;
  private NumberUtil formatter = null;
  /**
   * Names of the stored foods, taken from the store's keys when it is loaded and re-sorted by
   * refreshFoodList. List selection indexes are used directly as indexes into this vector, so
   * every add, rename or delete updates it and then calls refreshFoodList to rebuild the list from
   * it. Stays null when the store was not loaded.
   */
  Vector         customFoodNames = null;
  /**
   * Category vector shared by reference between the combo model and the category editor, so
   * changes the editor makes to it appear once editCategories rebuilds the combo model.
   */
  Vector         categories = null;
  /**
   * Thread started by scheduleUpdate to run updateTask; a new one is created only when this is
   * null or no longer alive.
   */
  Thread         updateThread = null;    
  /**
   * Created once in the constructor and reused, wrapped in a fresh Thread each time one is needed.
   */
  Runnable       updateTask = null;
  /**
   * Set to the current time by scheduleUpdate whenever it is called while the update thread is
   * still alive.
   */
  long           lastUpdateTime;
  /**
   * Serving count that the quantities now shown in the form belong to. rescaleForServings divides
   * the new count by this to get its scale factor, and clearForm and loadSelectedFood reset it
   * whenever they reset the servings field.
   */
  double         baseServings;
  /**
   * Baseline record for detecting unsaved edits: loadSelectedFood sets it from the form, and
   * confirmSaveChanges compares the current form against it. Null means there is nothing to
   * compare, so no save prompt is shown.
   */
  FontSpec       lastSavedFood = null;
  private final int UPDATE_DELAY_MS = 1500;  
  
  /**
   * Builds the dialog, applies the theme, loads categories and, if the store is loaded, the food
   * names, then enables or greys out the inputs and centers the dialog over the main window.
   */
  public CustomFoodDialog(MainWindow2 mainWindow, String title, Database database)
  {
    // The true argument makes the dialog modal over the main window's frame.
    super(mainWindow.frameRef, true);
    
    this.mainWindow = mainWindow;
    this.database = database;
    this.formatter = new NumberUtil();
    
    // Widgets must exist before the theme colors and enable flags below are applied to them.
    initComponents();
    
    // Apply the theme colors
    ColorTheme colorTheme = this.mainWindow.colorTheme;
    Color bg = colorTheme.background;
    Color mg = colorTheme.inputBackground;
    Color fg = colorTheme.buttonBackground;
    // These theme colors override the fixed colors set in initComponents: panels and labels get
    // the background color, inputs the input color and buttons the button color.
    setBackground(bg);
    introPanel.setBackground(bg);
    instructionsLabel.setBackground(bg);
    customFoodsPanel.setBackground(bg);
    listScrollPane.setBackground(bg);
    editPanel.setBackground(bg);
    nameRowPanel.setBackground(bg);
    nameLabel.setBackground(bg);
    nameField.setBackground(mg);
    servingSizeLabel.setBackground(bg);
    servingSizeField.setBackground(mg);
    weightField.setBackground(mg);
    descriptionPanel.setBackground(bg);
    descriptionLabel.setBackground(bg);
    descriptionField.setBackground(mg);
    pointsRowPanel.setBackground(bg);
    pointsLabel.setBackground(bg);
    pointsField.setBackground(mg);
    categoryLabel.setBackground(bg);
    categoryCombo.setBackground(mg);
    nutrientPanel.setBackground(bg);
    nutrientRowPanel.setBackground(bg);
    nutrientLabelsPanel.setBackground(bg);
    caloriesLabel.setBackground(bg);
    proteinLabel.setBackground(bg);
    carbsLabel.setBackground(bg);
    fatLabel.setBackground(bg);
    sugarLabel.setBackground(bg);
    sodiumLabel.setBackground(bg);
    cholesterolLabel.setBackground(bg);
    fiberLabel.setBackground(bg);
    nutrientFieldsPanel.setBackground(bg);
    caloriesField.setBackground(mg);
    fiberField.setBackground(mg);
    carbsField.setBackground(mg);
    fatField.setBackground(mg);
    sugarField.setBackground(mg);
    sodiumField.setBackground(mg);
    cholesterolField.setBackground(mg);
    proteinField.setBackground(mg);  
    waterPanel.setBackground(bg); 
    waterLabel.setBackground(bg); 
    waterField.setBackground(mg);
    buttonPanel.setBackground(bg);
    newButton.setBackground(fg);
    addButton.setBackground(fg);
    modifyButton.setBackground(fg);
    deleteButton.setBackground(fg);
    addCategoriesButton.setBackground(fg);
    notePanel.setBackground(bg);
    noteLabel.setBackground(bg);
    
    // Request current categories
    this.categories = this.database.journal.getCustomList("foodCategoryList");
    // The model wraps the shared vector, and it must be in place before clearForm runs so that
    // clearForm can select the first category.
    this.categoryCombo.setModel(new DefaultComboBoxModel<>(this.categories));
    this.categoryCombo.setRenderer(new SeparatorHighlightRenderer()); 
    
    // Enable components if editable
    boolean isEditable = false;
    // Grey is used as the input background when the store is not loaded, so the locked fields look
    // different from editable ones.
    Color textFieldBackground = Color.lightGray;
    
    // clearForm puts the placeholder name in the name field and resets the servings field and
    // baseServings to 1.0.
    clearForm();
    
    // Editing is only possible when the store reports loaded. Otherwise customFoodNames stays
    // null, the list is never filled and every input set below stays disabled.
    if(this.database.customFoods.loaded)
    {
      isEditable = true;
      customFoodNames = this.database.customFoods.keys();
      refreshFoodList();
      textFieldBackground = this.mainWindow.colorTheme.inputBackground;
    }
    // Button states follow the cleared form: Add and Modify are off because the name holds the
    // placeholder, and Delete is on only if the list has a selection.
    updateAddButton();
    updateModifyButton();
    updateDeleteButton();
    this.newButton.setEnabled(isEditable);
    this.addCategoriesButton.setEnabled(isEditable);
    this.foodList.setEnabled(isEditable);
    this.nameField.setEnabled(isEditable);
    this.servingsField.setEnabled(isEditable);
    this.servingSizeField.setEnabled(isEditable);
    this.weightField.setEnabled(isEditable);
    this.descriptionField.setEnabled(isEditable);
    this.pointsField.setEnabled(isEditable);
    this.categoryCombo.setEnabled(isEditable);
    this.caloriesField.setEnabled(isEditable);
    this.proteinField.setEnabled(isEditable);
    this.carbsField.setEnabled(isEditable);
    this.fatField.setEnabled(isEditable);
    this.sugarField.setEnabled(isEditable);
    this.sodiumField.setEnabled(isEditable);
    this.cholesterolField.setEnabled(isEditable);
    this.fiberField.setEnabled(isEditable);
    this.waterField.setEnabled(isEditable);
    
    // Runs after the theme pass, so in editable mode it writes the theme input color again, and in
    // locked mode it replaces it with grey, including on the list and combo box.
    this.foodList.setBackground(textFieldBackground);
    this.nameField.setBackground(textFieldBackground);
    this.servingsField.setBackground(textFieldBackground);
    this.servingSizeField.setBackground(textFieldBackground);      
    this.weightField.setBackground(textFieldBackground);
    this.descriptionField.setBackground(textFieldBackground);
    this.pointsField.setBackground(textFieldBackground);
    this.categoryCombo.setBackground(textFieldBackground);
    this.caloriesField.setBackground(textFieldBackground);
    this.proteinField.setBackground(textFieldBackground);
    this.carbsField.setBackground(textFieldBackground);
    this.fatField.setBackground(textFieldBackground);
    this.sugarField.setBackground(textFieldBackground);
    this.sodiumField.setBackground(textFieldBackground);
    this.cholesterolField.setBackground(textFieldBackground);
    this.fiberField.setBackground(textFieldBackground);
    this.waterField.setBackground(textFieldBackground);

    // Position and size
    Rectangle bounds = mainWindow.getBounds();
    // The dialog is 642 by 525 and centered on the main window. For example, a window at x=100
    // with width 1000 gives originX = 100 + 500 - 321 = 279.
    int diameterX = 642;
    int diameterY = 525;
    int originX = bounds.x + bounds.width / 2 - diameterX/2;
    int originY = bounds.y + bounds.height / 2 - diameterY/2;
    setBounds(originX, originY, diameterX, diameterY);
    setTitle(title);
    
    // Task run by the delayed update thread
    this.updateTask = new SplashTimerTask(this);
    
  }
  
  /**
   * Creates every widget and adds it to a vertically stacked content pane in display order: intro
   * text, the food list, the edit panel with its rows, the button bar and the note. Each input
   * gets its own document, size and focus listener, numeric inputs also get an input verifier, and
   * the listeners and action handlers are built with this as their target.
   */
  private void initComponents() {
    secondButtonGroup = new ButtonGroup();
    buttonGroup = new ButtonGroup();
    introPanel = new JPanel();
    instructionsLabel = new JLabel();
    customFoodsPanel = new JPanel();
    listScrollPane = new JScrollPane();
    foodList = new JList<String>();
    editPanel = new JPanel();
    nameRowPanel = new JPanel();
    nameLabel = new JLabel();
    nameField = new JTextField();
    servingsLabel = new JLabel();
    servingsField = new JTextField();
    servingSizeLabel = new JLabel();
    servingSizeField = new JTextField();
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel();
    descriptionField = new JTextField();
    pointsRowPanel = new JPanel();
    pointsLabel = new JLabel();
    pointsField = new JTextField();
    categoryLabel = new JLabel();
    categoryCombo = new JComboBox<String>();
    weightLabel = new JLabel();
    weightField = new JTextField();
    nutrientPanel = new JPanel();
    nutrientRowPanel = new JPanel();
    nutrientLabelsPanel = new JPanel();
    caloriesLabel = new JLabel();
    fatLabel = new JLabel();
    cholesterolLabel = new JLabel();
    sodiumLabel = new JLabel();
    carbsLabel = new JLabel();
    fiberLabel = new JLabel();
    sugarLabel = new JLabel();
    proteinLabel = new JLabel();
    nutrientFieldsPanel = new JPanel();
    caloriesField = new JTextField();
    fatField = new JTextField();
    cholesterolField = new JTextField();
    sodiumField = new JTextField();
    carbsField = new JTextField();
    fiberField = new JTextField();
    sugarField = new JTextField();
    proteinField = new JTextField();
    waterPanel = new JPanel();
    waterLabel = new JLabel();
    waterField = new JTextField();
    buttonPanel = new JPanel();
    newButton = new JButton();
    addButton = new JButton();
    modifyButton = new JButton();
    deleteButton = new JButton();
    addCategoriesButton = new JButton();
    notePanel = new JPanel();
    noteLabel = new JLabel();

    // Closing goes through CustomFoodWindowCloseHandler so unsaved edits can be confirmed first.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Dialog", 0, 11));
    addWindowListener(new CustomFoodWindowCloseHandler(this));
    // BoxLayout axis 1 is Y_AXIS, so the panels are stacked top to bottom in the order they are
    // added.
    getContentPane().setLayout(new BoxLayout(getContentPane(), 1));

    introPanel.setBackground(new Color(143, 186, 228));
    introPanel.setFont(new Font("Dialog", 0, 11));
    introPanel.setMaximumSize(new Dimension(32767, 40));
    introPanel.setMinimumSize(new Dimension(300, 40));
    introPanel.setPreferredSize(new Dimension(32767, 40));
    // FlowLayout alignment 0 is LEFT; the row panels below use the same constant.
    introPanel.setLayout(new FlowLayout(0, 10, 5));

    instructionsLabel.setBackground(new Color(143, 186, 228));
    instructionsLabel.setFont(new Font("Lucida Grande", 0, 11));
    instructionsLabel.setText("<html><body>Use this tool to edit or add foods to your own custom food database.&nbsp; These items will appear on your favorites list and in food search results.</body></html>");
    instructionsLabel.setVerticalAlignment(SwingConstants.TOP);
    instructionsLabel.setMaximumSize(new Dimension(32767, 40));
    instructionsLabel.setMinimumSize(new Dimension(600, 40));
    instructionsLabel.setPreferredSize(new Dimension(600, 40));
    introPanel.add(instructionsLabel);

    getContentPane().add(introPanel);

    customFoodsPanel.setBackground(new Color(143, 186, 228));
    customFoodsPanel.setBorder(BorderFactory.createTitledBorder(null, "Custom Foods:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
    customFoodsPanel.setFont(new Font("Dialog", 0, 11));
    customFoodsPanel.setLayout(new BorderLayout());

    listScrollPane.setBackground(new Color(153, 204, 255));
    listScrollPane.setFont(new Font("Dialog", 0, 11));
    foodList.setFont(new Font("Lucida Grande", 0, 11));
    // Single selection keeps getSelectedIndex meaningful for Modify and Delete, which use it as an
    // index into customFoodNames.
    foodList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    foodList.addListSelectionListener(new SelectionHandler3(this));
    foodList.addMouseListener(new MouseEnterHandler(this));
    listScrollPane.setViewportView(foodList);

    customFoodsPanel.add(listScrollPane, BorderLayout.CENTER);

    getContentPane().add(customFoodsPanel);

    editPanel.setBackground(new Color(143, 186, 228));
    editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Food:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
    editPanel.setFont(new Font("Dialog", 0, 11));
    editPanel.setLayout(new BoxLayout(editPanel, 1));

    nameRowPanel.setBackground(new Color(143, 186, 228));
    nameRowPanel.setFont(new Font("Dialog", 0, 11));
    nameRowPanel.setMinimumSize(new Dimension(597, 31));
    nameRowPanel.setPreferredSize(new Dimension(597, 31));
    nameRowPanel.setLayout(new FlowLayout(0));

    nameLabel.setBackground(new Color(143, 186, 228));
    nameLabel.setFont(new Font("Lucida Grande", 0, 11));
    nameLabel.setText("Name:");
    nameLabel.setMaximumSize(new Dimension(60, 15));
    nameLabel.setMinimumSize(new Dimension(60, 15));
    nameLabel.setPreferredSize(new Dimension(60, 15));
    nameRowPanel.add(nameLabel);

    // Each text field gets its own NumericInputDocument configured for that field, and the numeric
    // fields also get an InputVerifier, which Swing consults before it lets focus leave the field.
    nameField.setDocument(new NumericInputDocument("TEXT", true, false, 70));
    nameField.setFont(new Font("Lucida Grande", 0, 11));
    nameField.setMaximumSize(new Dimension(200, 21));
    nameField.setMinimumSize(new Dimension(200, 21));
    nameField.setPreferredSize(new Dimension(200, 21));
    nameField.addFocusListener(new FocusHandlerOne2(this));
    nameField.addKeyListener(new KeyTypedHandler(this));
    nameRowPanel.add(nameField);

    servingsLabel.setBackground(new Color(143, 186, 228));
    servingsLabel.setFont(new Font("Lucida Grande", 0, 11));
    servingsLabel.setText("# Servings:");
    servingsLabel.setMaximumSize(new Dimension(60, 15));
    servingsLabel.setMinimumSize(new Dimension(60, 15));
    servingsLabel.setPreferredSize(new Dimension(60, 15));
    nameRowPanel.add(servingsLabel);

    // Its text is the serving count that rescaleForServings reads, and rescaling never changes
    // this field itself, except to reset an unusable value to 1.0.
    servingsField.setDocument(new NumericInputDocument("NUMBER", true, true, 5));
    servingsField.setFont(new Font("Lucida Grande", 0, 11));
    servingsField.setInputVerifier(new DecimalInputVerifier(99.0, 2, 2));
    servingsField.setMaximumSize(new Dimension(60, 21));
    servingsField.setMinimumSize(new Dimension(60, 21));
    servingsField.setPreferredSize(new Dimension(60, 21));
    servingsField.addFocusListener(new FocusHandlerTwo2(this));
    servingsField.addKeyListener(new KeyTypedHandlerTwo(this));
    nameRowPanel.add(servingsField);

    servingSizeLabel.setBackground(new Color(143, 186, 228));
    servingSizeLabel.setFont(new Font("Lucida Grande", 0, 11));
    servingSizeLabel.setText("Serving Size:");
    nameRowPanel.add(servingSizeLabel);

    servingSizeField.setDocument(new NumericInputDocument("TEXT", true, false, 25));
    servingSizeField.setFont(new Font("Lucida Grande", 0, 11));
    servingSizeField.setMaximumSize(new Dimension(130, 21));
    servingSizeField.setMinimumSize(new Dimension(130, 21));
    servingSizeField.setPreferredSize(new Dimension(130, 21));
    servingSizeField.addFocusListener(new FocusHandlerThree2(this));
    nameRowPanel.add(servingSizeField);

    editPanel.add(nameRowPanel);

    descriptionPanel.setBackground(new Color(143, 186, 228));
    descriptionPanel.setFont(new Font("Dialog", 0, 11));
    descriptionPanel.setMinimumSize(new Dimension(127, 31));
    descriptionPanel.setPreferredSize(new Dimension(127, 31));
    descriptionPanel.setLayout(new FlowLayout(0));

    descriptionLabel.setBackground(new Color(143, 186, 228));
    descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
    descriptionLabel.setText("Desc.:");
    descriptionLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    descriptionLabel.setMaximumSize(new Dimension(60, 15));
    descriptionLabel.setMinimumSize(new Dimension(60, 15));
    descriptionLabel.setPreferredSize(new Dimension(60, 15));
    descriptionPanel.add(descriptionLabel);

    descriptionField.setDocument(new NumericInputDocument("TEXT", true, false, 200));
    descriptionField.setFont(new Font("Lucida Grande", 0, 11));
    descriptionField.setMaximumSize(new Dimension(537, 21));
    descriptionField.setMinimumSize(new Dimension(537, 21));
    descriptionField.setPreferredSize(new Dimension(537, 21));
    descriptionField.addFocusListener(new CustomFoodFocusHandlerA(this));
    descriptionPanel.add(descriptionField);

    editPanel.add(descriptionPanel);

    pointsRowPanel.setBackground(new Color(143, 186, 228));
    pointsRowPanel.setFont(new Font("Dialog", 0, 11));
    pointsRowPanel.setMinimumSize(new Dimension(127, 31));
    pointsRowPanel.setPreferredSize(new Dimension(127, 31));
    pointsRowPanel.setLayout(new FlowLayout(0));

    pointsLabel.setBackground(new Color(143, 186, 228));
    pointsLabel.setFont(new Font("Lucida Grande", 0, 11));
    pointsLabel.setText("Points:");
    pointsLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    pointsLabel.setMaximumSize(new Dimension(60, 15));
    pointsLabel.setMinimumSize(new Dimension(60, 15));
    pointsLabel.setPreferredSize(new Dimension(60, 15));
    pointsRowPanel.add(pointsLabel);

    pointsField.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
    pointsField.setFont(new Font("Lucida Grande", 0, 11));
    pointsField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 3));
    pointsField.setMaximumSize(new Dimension(60, 21));
    pointsField.setMinimumSize(new Dimension(60, 21));
    pointsField.setPreferredSize(new Dimension(60, 21));
    pointsField.addFocusListener(new CustomFoodFocusHandlerB(this));
    pointsRowPanel.add(pointsField);

    categoryLabel.setBackground(new Color(143, 186, 228));
    categoryLabel.setFont(new Font("Lucida Grande", 0, 11));
    categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
    categoryLabel.setText("Category:");
    categoryLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    categoryLabel.setMaximumSize(new Dimension(60, 15));
    categoryLabel.setMinimumSize(new Dimension(60, 15));
    categoryLabel.setPreferredSize(new Dimension(60, 15));
    pointsRowPanel.add(categoryLabel);

    categoryCombo.setFont(new Font("Lucida Grande", 0, 11));
    categoryCombo.setMaximumSize(new Dimension(265, 22));
    categoryCombo.setMinimumSize(new Dimension(265, 22));
    categoryCombo.setPreferredSize(new Dimension(265, 22));
    pointsRowPanel.add(categoryCombo);

    weightLabel.setFont(new Font("Lucida Grande", 0, 11));
    weightLabel.setHorizontalAlignment(SwingConstants.CENTER);
    weightLabel.setText("Weight (g):");
    weightLabel.setMaximumSize(new Dimension(72, 15));
    weightLabel.setMinimumSize(new Dimension(72, 15));
    weightLabel.setPreferredSize(new Dimension(72, 15));
    pointsRowPanel.add(weightLabel);

    weightField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
    weightField.setFont(new Font("Lucida Grande", 0, 11));
    weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    weightField.setMaximumSize(new Dimension(60, 21));
    weightField.setMinimumSize(new Dimension(60, 21));
    weightField.setPreferredSize(new Dimension(60, 21));
    weightField.addFocusListener(new CustomFoodFocusHandlerC(this));
    pointsRowPanel.add(weightField);

    editPanel.add(pointsRowPanel);

    nutrientPanel.setBackground(new Color(143, 186, 228));
    nutrientPanel.setFont(new Font("Dialog", 0, 11));
    nutrientPanel.setMaximumSize(new Dimension(32767, 55));
    nutrientPanel.setMinimumSize(new Dimension(340, 55));
    nutrientPanel.setPreferredSize(new Dimension(340, 55));
    nutrientPanel.setLayout(new FlowLayout(0, 5, 0));

    nutrientRowPanel.setBackground(new Color(143, 186, 228));
    nutrientRowPanel.setFont(new Font("Dialog", 0, 11));
    nutrientRowPanel.setMaximumSize(new Dimension(495, 50));
    nutrientRowPanel.setMinimumSize(new Dimension(495, 50));
    nutrientRowPanel.setPreferredSize(new Dimension(495, 50));
    nutrientRowPanel.setLayout(new FlowLayout(0, 0, 0));

    nutrientLabelsPanel.setBackground(new Color(143, 186, 228));
    nutrientLabelsPanel.setMaximumSize(new Dimension(490, 21));
    nutrientLabelsPanel.setMinimumSize(new Dimension(490, 21));
    nutrientLabelsPanel.setPreferredSize(new Dimension(490, 21));
    // BoxLayout axis 2 is LINE_AXIS, which lays the labels out left to right. Every label is 60
    // pixels wide so that it sits above the field of the same width in nutrientFieldsPanel.
    nutrientLabelsPanel.setLayout(new BoxLayout(nutrientLabelsPanel, 2));

    caloriesLabel.setBackground(new Color(143, 186, 228));
    caloriesLabel.setFont(new Font("Lucida Grande", 0, 11));
    caloriesLabel.setHorizontalAlignment(SwingConstants.CENTER);
    caloriesLabel.setText("Calories:");
    caloriesLabel.setMaximumSize(new Dimension(60, 21));
    caloriesLabel.setMinimumSize(new Dimension(60, 21));
    caloriesLabel.setOpaque(true);
    caloriesLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(caloriesLabel);

    fatLabel.setBackground(new Color(143, 186, 228));
    fatLabel.setFont(new Font("Lucida Grande", 0, 11));
    fatLabel.setHorizontalAlignment(SwingConstants.CENTER);
    fatLabel.setText("Fat (g):");
    fatLabel.setMaximumSize(new Dimension(60, 21));
    fatLabel.setMinimumSize(new Dimension(60, 21));
    fatLabel.setOpaque(true);
    fatLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(fatLabel);

    cholesterolLabel.setBackground(new Color(143, 186, 228));
    cholesterolLabel.setFont(new Font("Lucida Grande", 0, 11));
    cholesterolLabel.setHorizontalAlignment(SwingConstants.CENTER);
    cholesterolLabel.setText("Chol. (mg):");
    cholesterolLabel.setMaximumSize(new Dimension(60, 21));
    cholesterolLabel.setMinimumSize(new Dimension(60, 21));
    cholesterolLabel.setOpaque(true);
    cholesterolLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(cholesterolLabel);

    sodiumLabel.setBackground(new Color(143, 186, 228));
    sodiumLabel.setFont(new Font("Lucida Grande", 0, 11));
    sodiumLabel.setHorizontalAlignment(SwingConstants.CENTER);
    sodiumLabel.setText("Sod. (mg):");
    sodiumLabel.setMaximumSize(new Dimension(60, 21));
    sodiumLabel.setMinimumSize(new Dimension(60, 21));
    sodiumLabel.setOpaque(true);
    sodiumLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(sodiumLabel);

    carbsLabel.setBackground(new Color(143, 186, 228));
    carbsLabel.setFont(new Font("Lucida Grande", 0, 11));
    carbsLabel.setHorizontalAlignment(SwingConstants.CENTER);
    carbsLabel.setText("Carb. (g):");
    carbsLabel.setMaximumSize(new Dimension(60, 21));
    carbsLabel.setMinimumSize(new Dimension(60, 21));
    carbsLabel.setOpaque(true);
    carbsLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(carbsLabel);

    fiberLabel.setBackground(new Color(143, 186, 228));
    fiberLabel.setFont(new Font("Lucida Grande", 0, 11));
    fiberLabel.setHorizontalAlignment(SwingConstants.CENTER);
    fiberLabel.setText("Fiber (g):");
    fiberLabel.setMaximumSize(new Dimension(60, 21));
    fiberLabel.setMinimumSize(new Dimension(60, 21));
    fiberLabel.setOpaque(true);
    fiberLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(fiberLabel);

    sugarLabel.setBackground(new Color(143, 186, 228));
    sugarLabel.setFont(new Font("Lucida Grande", 0, 11));
    sugarLabel.setHorizontalAlignment(SwingConstants.CENTER);
    sugarLabel.setText("Sugar (g):");
    sugarLabel.setMaximumSize(new Dimension(60, 21));
    sugarLabel.setMinimumSize(new Dimension(60, 21));
    sugarLabel.setOpaque(true);
    sugarLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(sugarLabel);

    proteinLabel.setBackground(new Color(143, 186, 228));
    proteinLabel.setFont(new Font("Lucida Grande", 0, 11));
    proteinLabel.setHorizontalAlignment(SwingConstants.CENTER);
    proteinLabel.setText("Prot. (g):");
    proteinLabel.setMaximumSize(new Dimension(60, 21));
    proteinLabel.setMinimumSize(new Dimension(60, 21));
    proteinLabel.setOpaque(true);
    proteinLabel.setPreferredSize(new Dimension(60, 21));
    nutrientLabelsPanel.add(proteinLabel);

    nutrientRowPanel.add(nutrientLabelsPanel);

    nutrientFieldsPanel.setBackground(new Color(143, 186, 228));
    nutrientFieldsPanel.setMaximumSize(new Dimension(490, 21));
    nutrientFieldsPanel.setMinimumSize(new Dimension(490, 21));
    nutrientFieldsPanel.setPreferredSize(new Dimension(490, 21));
    // The fields are added in the same order as the labels above (calories, fat, cholesterol,
    // sodium, carbs, fiber, sugar, protein), so each field lines up under its label.
    nutrientFieldsPanel.setLayout(new BoxLayout(nutrientFieldsPanel, 2));

    caloriesField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    caloriesField.setFont(new Font("Lucida Grande", 0, 11));
    caloriesField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
    caloriesField.setMaximumSize(new Dimension(60, 21));
    caloriesField.setMinimumSize(new Dimension(60, 21));
    caloriesField.setPreferredSize(new Dimension(60, 21));
    caloriesField.addFocusListener(new CustomFoodFocusHandlerD(this));
    nutrientFieldsPanel.add(caloriesField);

    fatField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    fatField.setFont(new Font("Lucida Grande", 0, 11));
    fatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
    fatField.setMaximumSize(new Dimension(60, 21));
    fatField.setMinimumSize(new Dimension(60, 21));
    fatField.setPreferredSize(new Dimension(60, 21));
    fatField.addFocusListener(new CustomFoodFocusHandlerE(this));
    nutrientFieldsPanel.add(fatField);

    cholesterolField.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
    cholesterolField.setFont(new Font("Lucida Grande", 0, 11));
    cholesterolField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 3));
    cholesterolField.setMaximumSize(new Dimension(60, 21));
    cholesterolField.setMinimumSize(new Dimension(60, 21));
    cholesterolField.setPreferredSize(new Dimension(60, 21));
    cholesterolField.addFocusListener(new CustomFoodFocusHandlerF(this));
    nutrientFieldsPanel.add(cholesterolField);

    sodiumField.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
    sodiumField.setFont(new Font("Lucida Grande", 0, 11));
    sodiumField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 3));
    sodiumField.setMaximumSize(new Dimension(60, 21));
    sodiumField.setMinimumSize(new Dimension(60, 21));
    sodiumField.setPreferredSize(new Dimension(60, 21));
    sodiumField.addFocusListener(new CustomFoodFocusHandlerG(this));
    nutrientFieldsPanel.add(sodiumField);

    carbsField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    carbsField.setFont(new Font("Lucida Grande", 0, 11));
    carbsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
    carbsField.setMaximumSize(new Dimension(60, 21));
    carbsField.setMinimumSize(new Dimension(60, 21));
    carbsField.setPreferredSize(new Dimension(60, 21));
    carbsField.addFocusListener(new CustomFoodFocusHandlerH(this));
    nutrientFieldsPanel.add(carbsField);

    fiberField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    fiberField.setFont(new Font("Lucida Grande", 0, 11));
    fiberField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
    fiberField.setMaximumSize(new Dimension(60, 21));
    fiberField.setMinimumSize(new Dimension(60, 21));
    fiberField.setPreferredSize(new Dimension(60, 21));
    fiberField.addFocusListener(new CustomFoodFocusHandlerI(this));
    nutrientFieldsPanel.add(fiberField);

    sugarField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    sugarField.setFont(new Font("Lucida Grande", 0, 11));
    sugarField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
    sugarField.setMaximumSize(new Dimension(60, 21));
    sugarField.setMinimumSize(new Dimension(60, 21));
    sugarField.setPreferredSize(new Dimension(60, 21));
    sugarField.addFocusListener(new CustomFoodFocusHandlerJ(this));
    nutrientFieldsPanel.add(sugarField);

    proteinField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
    proteinField.setFont(new Font("Lucida Grande", 0, 11));
    proteinField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
    proteinField.setMaximumSize(new Dimension(60, 21));
    proteinField.setMinimumSize(new Dimension(60, 21));
    proteinField.setPreferredSize(new Dimension(60, 21));
    proteinField.addFocusListener(new CustomFoodFocusHandlerK(this));
    nutrientFieldsPanel.add(proteinField);

    nutrientRowPanel.add(nutrientFieldsPanel);

    nutrientPanel.add(nutrientRowPanel);

    waterPanel.setBackground(new Color(143, 186, 228));
    waterPanel.setMaximumSize(new Dimension(85, 42));
    waterPanel.setMinimumSize(new Dimension(85, 42));
    waterPanel.setPreferredSize(new Dimension(85, 42));
    waterPanel.setLayout(new FlowLayout(0, 0, 0));

    waterLabel.setBackground(new Color(143, 186, 228));
    waterLabel.setFont(new Font("Dialog", 0, 11));
    waterLabel.setHorizontalAlignment(SwingConstants.CENTER);
    waterLabel.setText("Water (cups):");
    waterLabel.setVerticalAlignment(SwingConstants.TOP);
    waterLabel.setMaximumSize(new Dimension(80, 17));
    waterLabel.setMinimumSize(new Dimension(80, 17));
    waterLabel.setOpaque(true);
    waterLabel.setPreferredSize(new Dimension(80, 17));
    waterPanel.add(waterLabel);

    // Water is a separate stacked label and field to the right of the nutrient grid, and it is
    // scaled with servings like the nutrients.
    waterField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
    waterField.setFont(new Font("Lucida Grande", 0, 11));
    waterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    waterField.setMargin(new Insets(1, 1, 1, 1));
    waterField.setMaximumSize(new Dimension(60, 21));
    waterField.setMinimumSize(new Dimension(60, 21));
    waterField.setPreferredSize(new Dimension(60, 21));
    waterField.addFocusListener(new CustomFoodFocusHandlerL(this));
    waterPanel.add(waterField);

    nutrientPanel.add(waterPanel);

    editPanel.add(nutrientPanel);

    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setFont(new Font("Dialog", 0, 11));
    buttonPanel.setMaximumSize(new Dimension(32767, 30));
    buttonPanel.setMinimumSize(new Dimension(400, 30));
    buttonPanel.setPreferredSize(new Dimension(400, 30));
    buttonPanel.setLayout(new FlowLayout(0, 0, 0));

    // Add, Modify and Delete are enabled or disabled later by the update methods. New and Add
    // Categories are only switched by the loaded check in the constructor.
    newButton.setBackground(new Color(143, 186, 228));
    newButton.setText("New");
    newButton.setToolTipText("Create new custom food.");
    newButton.setHorizontalTextPosition(SwingConstants.CENTER);
    newButton.setMargin(new Insets(0, 0, 0, 0));
    newButton.setMaximumSize(new Dimension(80, 29));
    newButton.setMinimumSize(new Dimension(80, 29));
    newButton.setPreferredSize(new Dimension(80, 29));
    newButton.addActionListener(new CustomFoodActionHandlerA(this));
    buttonPanel.add(newButton);

    addButton.setBackground(new Color(143, 186, 228));
    addButton.setText("Add");
    addButton.setToolTipText("Add new food to the custom food list above.");
    addButton.setHorizontalTextPosition(SwingConstants.CENTER);
    addButton.setMargin(new Insets(0, 0, 0, 0));
    addButton.setMaximumSize(new Dimension(80, 29));
    addButton.setMinimumSize(new Dimension(80, 29));
    addButton.setPreferredSize(new Dimension(80, 29));
    addButton.addActionListener(new CustomFoodActionHandlerB(this));
    buttonPanel.add(addButton);

    modifyButton.setBackground(new Color(143, 186, 228));
    modifyButton.setText("Modify");
    modifyButton.setToolTipText("Modify food in the list above using the information just entered.");
    modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
    modifyButton.setMargin(new Insets(0, 0, 0, 0));
    modifyButton.setMaximumSize(new Dimension(88, 29));
    modifyButton.setMinimumSize(new Dimension(88, 29));
    modifyButton.setPreferredSize(new Dimension(88, 29));
    modifyButton.addActionListener(new CustomFoodActionHandlerC(this));
    buttonPanel.add(modifyButton);

    deleteButton.setBackground(new Color(143, 186, 228));
    deleteButton.setText("Delete");
    deleteButton.setToolTipText("Delete selected custom food.");
    deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
    deleteButton.setMargin(new Insets(0, 0, 0, 0));
    deleteButton.setMaximumSize(new Dimension(85, 29));
    deleteButton.setMinimumSize(new Dimension(85, 29));
    deleteButton.setPreferredSize(new Dimension(85, 29));
    deleteButton.addActionListener(new CustomFoodActionHandlerD(this));
    buttonPanel.add(deleteButton);

    addCategoriesButton.setBackground(new Color(143, 186, 228));
    addCategoriesButton.setText("Add Categories...");
    addCategoriesButton.setToolTipText("Add or remove food categories.");
    addCategoriesButton.setHorizontalTextPosition(SwingConstants.CENTER);
    addCategoriesButton.setMargin(new Insets(0, 0, 0, 0));
    addCategoriesButton.setMaximumSize(new Dimension(155, 29));
    addCategoriesButton.setMinimumSize(new Dimension(155, 29));
    addCategoriesButton.setPreferredSize(new Dimension(155, 29));
    addCategoriesButton.addActionListener(new CustomFoodActionHandlerE(this));
    buttonPanel.add(addCategoriesButton);

    editPanel.add(buttonPanel);

    getContentPane().add(editPanel);

    notePanel.setBackground(new Color(143, 186, 228));
    notePanel.setFont(new Font("Dialog", 0, 11));
    notePanel.setMaximumSize(new Dimension(32767, 21));
    notePanel.setMinimumSize(new Dimension(100, 21));
    notePanel.setPreferredSize(new Dimension(32767, 21));
    notePanel.setLayout(new FlowLayout(0, 10, 0));

    noteLabel.setBackground(new Color(143, 186, 228));
    noteLabel.setFont(new Font("Lucida Grande", 0, 11));
    // Reminds the user that edits reach the list only through Add or Modify; confirmSaveChanges
    // prompts when a loaded food was edited and not stored.
    noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing a food, select <b>Add</b> or <b>Modify</b> to \nadd your changes to the list above.</body></html>\n\n\n\n\n");
    noteLabel.setVerticalAlignment(SwingConstants.TOP);
    noteLabel.setMaximumSize(new Dimension(510, 16));
    noteLabel.setMinimumSize(new Dimension(100, 16));
    noteLabel.setPreferredSize(new Dimension(510, 16));
    notePanel.add(noteLabel);

    getContentPane().add(notePanel);

  }

  /**
   * Add is enabled only when the trimmed name is non-empty and does not contain the placeholder
   * text that clearForm writes. For example, "   " or the untouched placeholder both keep it
   * disabled.
   */
  final void updateAddButton() {
    String n = nameField.getText().trim();
    boolean ok = true;
    if((n.indexOf("<enter food name>") >= 0) || n.compareTo("")==0) {
      ok = false;
    }
    addButton.setEnabled(ok);
  }
  
  /**
   * Applies the same name test as updateAddButton. It does not check for a list selection;
   * modifyFood returns at once when there is none.
   */
  final void updateModifyButton() {
    String n = nameField.getText().trim();
    boolean ok = true;
    if((n.indexOf("<enter food name>") >= 0) || n.compareTo("")==0) {
      ok = false;
    }
    modifyButton.setEnabled(ok);
  }
  
  /**
   * Delete depends only on whether the list has a selection; getSelectedIndex returns -1 when
   * nothing is selected.
   */
  final void updateDeleteButton() {
    if(foodList.getSelectedIndex() >= 0)
      deleteButton.setEnabled(true);
    else
      deleteButton.setEnabled(false);
  }
  
  /**
   * Writes the form over the selected food and leaves the form untouched on every early return: no
   * selection, placeholder or empty name, missing weight, or a declined replacement. Only a
   * completed store clears the form, and confirmSaveChanges uses that to tell whether the save
   * happened.
   */
  final void modifyFood() {
    int index = foodList.getSelectedIndex();
    if(index < 0) return;
    
    String name = nameField.getText().trim();
    if((name.indexOf("<enter food name>") >= 0) || name.compareTo("")==0) {
      return;
    }

    // Build the food entry from the form
    FontSpec spec = buildFoodFromForm();
    
    // Weight is the one required value; a blank or all-space weight shows a message and stores
    // nothing.
    if(spec.width.trim().compareTo("") == 0) {
      ConfirmationDialog errorDialog = new ConfirmationDialog(mainWindow, "Message", false, 
                                       "<html><b>You must enter a value for weight.</b></html>");
      errorDialog.setVisible(true);
      return;
    }
    
    String oldName = (String) customFoodNames.elementAt(index);
    // Renaming onto another existing name asks for confirmation. Keeping the original name never
    // triggers the prompt, because spec.fontName then equals oldName.
    if(!spec.fontName.equals(oldName) && customFoodNames.contains(spec.fontName)) {
      ConfirmDialog confirmDialog = new ConfirmDialog(mainWindow, "Warning",
          "<html><b>This food already exists in the database.&nbsp; Do you want to replace it?</b></html>");
      confirmDialog.setVisible(true);
      // Any result other than 1 abandons the change and leaves the form filled in.
      if(confirmDialog.result != 1) return;
      // Removing the other name can shift the selected entry. With [Apple, Bread, Cake] and Cake
      // at index 2 renamed to Apple, the vector becomes [Bread, Cake], so index is looked up again
      // as 1, and the write below gives [Bread, Apple].
      customFoodNames.removeElement(spec.fontName);
      index = customFoodNames.indexOf(oldName);
    }
    
    // The store is keyed by the name in the form, and the list entry at the selected index is
    // overwritten with it; a renamed food leaves no record under its old name.
    database.customFoods.remove(oldName);
    // When the new name already existed, this put replaces that record, so the store keeps one
    // entry per name.
    database.customFoods.put(spec.fontName, spec);
    customFoodNames.setElementAt(spec.fontName, index);
    // Re-sorting can move the renamed entry to a new position in the list. The cleared form
    // afterwards is the success signal that confirmSaveChanges checks.
    refreshFoodList();
    clearForm();
  }

  /**
   * Copies the raw, untrimmed text of each field into a new FontSpec, using its fields as storage
   * slots: name to fontName, servings to namespace, serving size to sourceSchema, weight to width,
   * description to depth, points to position, category to foreground, and the nutrients and water
   * to the remaining slots. loadSelectedFood reads the same slots back, so both methods must
   * change together.
   */
  final FontSpec buildFoodFromForm() {
    FontSpec spec = new FontSpec();
    
    spec.fontName = nameField.getText();
    spec.namespace = servingsField.getText();
    spec.sourceSchema = servingSizeField.getText();
    spec.width = weightField.getText();
    spec.depth = descriptionField.getText();
    spec.position = pointsField.getText();
    spec.foreground = (String) categoryCombo.getSelectedItem();
    spec.color = caloriesField.getText();
    spec.padding = proteinField.getText();
    spec.cache = carbsField.getText();
    spec.fallback = fatField.getText();
    spec.style = sugarField.getText();
    spec.source = sodiumField.getText();
    spec.charset = cholesterolField.getText();
    spec.filter = fiberField.getText();
    spec.watermarkAlpha = waterField.getText();
    
    return spec;
  }
  
  /**
   * Resets the form to a blank new food: placeholder name, one serving, empty quantities and the
   * first category. It then updates Add and Modify, which end up disabled because of the
   * placeholder.
   */
  final void clearForm() {
    nameField.setText("<enter food name>");
    servingsField.setText("1.0");
    servingSizeField.setText("");
    weightField.setText("");
    descriptionField.setText("");
    pointsField.setText("");
    // Guarded because calling setSelectedIndex(0) on an empty combo box throws
    // IllegalArgumentException.
    if(categoryCombo.getItemCount() > 0) {
      categoryCombo.setSelectedIndex(0);
    }
    caloriesField.setText("");
    proteinField.setText("");
    carbsField.setText("");
    fatField.setText("");
    sugarField.setText("");
    sodiumField.setText("");
    cholesterolField.setText("");
    fiberField.setText("");
    waterField.setText("");
    // Kept in step with the "1.0" written to the servings field above, so the next rescale starts
    // from a factor relative to one serving.
    baseServings = 1.0;
    updateAddButton();
    updateModifyButton();
  }
  
  /**
   * Sorts customFoodNames, shows the item count in the panel title (12 names give "Custom Foods
   * (12 Items Listed):") and installs a new list model built from this dialog. Installing a new
   * model drops the previous selection.
   */
  final void refreshFoodList() {
    MainWindow2.sortVector(customFoodNames);
    customFoodsPanel.setBorder(new TitledBorder(null,
       "Custom Foods (" + customFoodNames.size() + " Items Listed):", 
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
              new Font("Dialog", Font.BOLD, 11)));
    foodList.setModel(new VectorListModel(this));
  }
  
  /**
   * Multiplies one numeric field value by the scale factor and formats it with 3 as the digit
   * count. For example, "150" with factor 2.0 becomes 300 formatted to three decimals.
   */
  static String scaleValue(String value, double scaleFactor)  
         {
           String result = "";
           double temp;
           int roundDigits = 3;
           // An empty value stays empty, so a field the user left blank is not turned into a
           // number.
           if(!value.equals("")) {
             temp = NumberUtil.parseDoubleOrZero(value);
             temp *= scaleFactor;
             result = NumberUtil.formatDecimals(temp, roundDigits);
           }
           return result;
         }
  
  /**
   * Called before an action that would replace the form: it returns true when the caller may go on
   * and false when it must stop. A result of 1 tries to store the edits through modifyFood, 0
   * keeps the edits unsaved and goes on, and any other result cancels.
   */
  final boolean confirmSaveChanges() {
    boolean doProceed = true; 
    // Both records are compared as XML, so a difference in any field, including the category,
    // counts as an unsaved change. Without a baseline nothing is asked.
    if(lastSavedFood != null && !buildFoodFromForm().toXml().equals(lastSavedFood.toXml())) {
       ConfirmDialog confirmDialog = new ConfirmDialog(mainWindow, "Warning",
          "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
       confirmDialog.setVisible(true);
       int result = confirmDialog.result;
       if(result == 1) {
         // The baseline is held aside while modifyFood runs. After a successful store it stays
         // null, so no further prompt appears until another food is loaded.
         FontSpec snapshot = lastSavedFood;
         lastSavedFood = null;
         modifyFood();
         // modifyFood resets the form to the placeholder name only when it stored the food.
         if(nameField.getText().indexOf("<enter food name>") < 0) {
           lastSavedFood = snapshot;
           doProceed = false;
         }
       } else {
         if(result == 0) {
            // Declining the save makes the current form the new baseline, so the same edits are
            // not prompted for again.
            lastSavedFood = buildFoodFromForm();
         } else {
            // Any other answer cancels, and the caller leaves the form as it is.
            doProceed = false;
         }
       }
    }
    return doProceed;
  }

  /**
   * Scales points, weight, every nutrient and water by the ratio of the new serving count to
   * baseServings, writes the results back into the fields and makes the new count the base. Name,
   * serving size, description and category are not scaled.
   */
  static void rescaleForServings(CustomFoodDialog dialog) {
    // An invalid or non-positive serving count is reset to 1.0 and evaluated again
    while(true) {
      FontSpec spec = dialog.buildFoodFromForm();
      double servings = NumberUtil.parseDoubleOrZero(spec.namespace);
      if(servings > 0.0) {
        // With baseServings 1.0 and the servings field set to "2", the factor is 2.0 and calories
        // 150 become 300. A zero or unusable count is first reset to "1.0", and with a base of 2
        // that gives a factor of 0.5, bringing 300 back to 150.
        double factor = servings / dialog.baseServings;
        spec.position = scaleValue(spec.position, factor);
        spec.width = scaleValue(spec.width, factor);
        spec.color = scaleValue(spec.color, factor);
        spec.padding = scaleValue(spec.padding, factor);
        spec.cache = scaleValue(spec.cache, factor);
        spec.fallback = scaleValue(spec.fallback, factor);
        spec.style = scaleValue(spec.style, factor);
        spec.source = scaleValue(spec.source, factor);
        spec.charset = scaleValue(spec.charset, factor);
        spec.filter = scaleValue(spec.filter, factor);
        spec.watermarkAlpha = scaleValue(spec.watermarkAlpha, factor);
        dialog.pointsField.setText(spec.position);
        dialog.weightField.setText(spec.width);
        dialog.caloriesField.setText(spec.color);
        dialog.proteinField.setText(spec.padding);
        dialog.carbsField.setText(spec.cache);
        dialog.fatField.setText(spec.fallback);
        dialog.sugarField.setText(spec.style);
        dialog.sodiumField.setText(spec.source);
        dialog.cholesterolField.setText(spec.charset);
        dialog.fiberField.setText(spec.filter);
        dialog.waterField.setText(spec.watermarkAlpha);
        // The count just applied becomes the new base, so a later change from 2 to 3 scales the
        // values now shown by 1.5 rather than scaling the stored record.
        dialog.baseServings = NumberUtil.parseDoubleOrZero(dialog.servingsField.getText());
        return;
      }
      dialog.servingsField.setText("1.0");
    }
  }

  /**
   * Closes the dialog only if confirmSaveChanges allows it. Because the default close operation
   * does nothing, a cancelled prompt leaves the dialog open. The store is saved before it is
   * unlocked, and only then is the dialog hidden and disposed.
   */
  static void closeDialog(CustomFoodDialog dialog) {
    if(dialog.confirmSaveChanges()) {
      dialog.database.customFoods.save();
      dialog.database.customFoods.unlock();
      dialog.setVisible(false);
      dialog.dispose();
    }
  }

  /**
   * Copies the selected food's record into the form and records it as the baseline for
   * unsaved-change checks. When the selection is empty or not in the store, the form is left as it
   * is, but the Modify and Delete states are still updated.
   */
  static void loadSelectedFood(CustomFoodDialog dialog) {
    // The main window's refresh timer is restarted on every selection change, before any lookup.
    dialog.mainWindow.refreshTimer.restart();
    String foodName = (String) dialog.foodList.getSelectedValue();
    FontSpec food;
    if(foodName != null && foodName.compareTo("") != 0
        && (food = (FontSpec) dialog.database.customFoods.get(foodName)) != null) {
      dialog.nameField.setText(food.fontName);
      dialog.nameField.setCaretPosition(0);
      // A record with no serving count is shown as one serving, so that baseServings is never
      // derived from an empty string.
      if(food.namespace.equals("")) {
        dialog.servingsField.setText("1.0");
      } else {
        dialog.servingsField.setText(food.namespace);
      }
      // The caret is placed at the end of the servings text and the name caret at the start, so a
      // long name shows its beginning.
      dialog.servingsField.setCaretPosition(dialog.servingsField.getText().length());
      dialog.baseServings = NumberUtil.parseDoubleOrZero(dialog.servingsField.getText());
      dialog.servingSizeField.setText(food.sourceSchema);
      dialog.weightField.setText(food.width);
      dialog.descriptionField.setText(food.depth);
      dialog.pointsField.setText(food.position);
      dialog.caloriesField.setText(food.color);
      dialog.proteinField.setText(food.padding);
      dialog.carbsField.setText(food.cache);
      dialog.fatField.setText(food.fallback);
      dialog.sugarField.setText(food.style);
      dialog.sodiumField.setText(food.source);
      dialog.cholesterolField.setText(food.charset);
      dialog.fiberField.setText(food.filter);
      dialog.waterField.setText(food.watermarkAlpha);
      // The category is selected by value; if the stored category is not in the list, the combo
      // box keeps its previous choice.
      dialog.categoryCombo.setSelectedItem(food.foreground);
      // The baseline is built from the form after filling it, not taken from the stored record, so
      // the later XML comparison reports only what the user changes.
      dialog.lastSavedFood = dialog.buildFoodFromForm();
    }
    dialog.updateModifyButton();
    dialog.updateDeleteButton();
  }

  /**
   * Runs the save prompt for its effects and ignores whether the caller may proceed.
   */
  static void checkUnsavedChanges(CustomFoodDialog dialog) {
    dialog.confirmSaveChanges();
  }

  /**
   * Selects all text in the field that gained focus, so typing replaces the old value. The event
   * source must be a JTextField, or the cast throws ClassCastException.
   */
  static void selectAllText(FocusEvent event) {
    ((JTextField) event.getComponent()).selectAll();
  }

  /**
   * Collapses the selection to offset 0 when focus leaves, which also puts the caret at the start
   * of the text.
   */
  static void clearTextSelection(FocusEvent event) {
    ((JTextField) event.getComponent()).select(0, 0);
  }

  /**
   * Debounces updates: while an update thread is running, each call only refreshes lastUpdateTime;
   * once it has finished or was never started, a new thread runs updateTask.
   */
  static void scheduleUpdate(CustomFoodDialog dialog) {
    // A running update thread only has its deadline pushed back
    if(dialog.updateThread != null && dialog.updateThread.isAlive()) {
      dialog.lastUpdateTime = System.currentTimeMillis();
      return;
    }
    dialog.updateThread = new Thread(dialog.updateTask, "WMUpdateTimer");
    // As a daemon thread it does not keep the JVM running when only this thread is left.
    dialog.updateThread.setDaemon(true);
    dialog.updateThread.start();
  }

  /**
   * Same effect as selectAllText: selects the whole text of the focused field.
   */
  static void highlightText(FocusEvent event) {
    ((JTextField) event.getComponent()).selectAll();
  }

  /**
   * Same effect as clearTextSelection: empties the selection and moves the caret to the start.
   */
  static void unhighlightText(FocusEvent event) {
    ((JTextField) event.getComponent()).select(0, 0);
  }

  /**
   * Clears the form for a new entry only after any unsaved edits to the loaded food have been
   * saved or declined.
   */
  static void newFood(CustomFoodDialog dialog) {
    if(dialog.confirmSaveChanges()) {
      dialog.clearForm();
    }
  }

  /**
   * Stores the form as a new food, or as a replacement after confirmation, then clears the form. A
   * placeholder or empty name does nothing, a blank weight only shows a message, and a declined
   * replacement keeps the form for further editing.
   */
  static void addFood(CustomFoodDialog dialog) {
    // Clearing the baseline first means the form is never compared against a previously loaded
    // food after an Add attempt.
    dialog.lastSavedFood = null;
    String name = dialog.nameField.getText().trim();
    if((name.indexOf("<enter food name>") < 0) && name.compareTo("") != 0) {
      FontSpec spec = dialog.buildFoodFromForm();
      boolean doProceed = true;
      boolean isReplacement = false;
      if(spec.width.trim().compareTo("") == 0) {
        new ConfirmationDialog(dialog.mainWindow, "Message", false,
            "<html><b>You must enter a value for weight.</b></html>").setVisible(true);
        doProceed = false;
      } else if(dialog.customFoodNames.contains(spec.fontName)) {
        ConfirmDialog confirmDialog = new ConfirmDialog(dialog.mainWindow, "Warning",
            "<html><b>This food already exists in the database.&nbsp; Do you want to replace it?</b></html>");
        confirmDialog.setVisible(true);
        if(confirmDialog.result == 1) {
          isReplacement = true;
        } else {
          doProceed = false;
        }
      }
      if(doProceed) {
        dialog.database.customFoods.put(spec.fontName, spec);
        // A replacement reuses the existing list entry, so the name is appended only for a new
        // food, which avoids duplicates in customFoodNames.
        if(!isReplacement) {
          dialog.customFoodNames.addElement(spec.fontName);
          dialog.refreshFoodList();
        }
        dialog.clearForm();
      }
    }
  }

  /**
   * Clears the baseline before modifying, so after this explicit Modify no save prompt appears for
   * the same form.
   */
  static void modifySelectedFood(CustomFoodDialog dialog) {
    dialog.lastSavedFood = null;
    dialog.modifyFood();
  }

  /**
   * Deletes the selected food from the store and from customFoodNames at the same index after
   * confirmation, then refreshes the list and clears the form. Nothing happens without a
   * selection.
   */
  static void deleteSelectedFood(CustomFoodDialog dialog) {
    dialog.lastSavedFood = null;
    int index = dialog.foodList.getSelectedIndex();
    if(index >= 0) {
      ConfirmDialog confirmDialog = new ConfirmDialog(dialog.mainWindow, "Warning",
          "<html><b>Do you want to delete the selected food from the database?</b></html>");
      confirmDialog.setVisible(true);
      if(confirmDialog.result == 1) {
        // The name comes from customFoodNames by list index, which depends on the list being
        // rebuilt from this vector after every change.
        String foodName = (String) dialog.customFoodNames.elementAt(index);
        dialog.database.customFoods.remove(foodName);
        dialog.customFoodNames.removeElementAt(index);
        dialog.refreshFoodList();
        dialog.clearForm();
      }
    }
  }

  /**
   * Opens the category editor on the shared categories vector, then rebuilds the combo model from
   * that same vector. A new DefaultComboBoxModel selects the vector's first item, so after
   * editing, the form's category falls back to the first entry.
   */
  static void editCategories(CustomFoodDialog dialog) {
    new EditListDialog(dialog.mainWindow, "Edit Food Categories", dialog.categories).setVisible(true);
    dialog.categoryCombo.setModel(new DefaultComboBoxModel<>(dialog.categories));
  }
    
  /**
   * Widgets created in initComponents. The ones that are not private are read and written by the
   * static helpers above through their dialog argument.
   */
  private JPanel              buttonPanel;
  private JButton             newButton;
  private JButton             addButton;
  private JButton             modifyButton;
  private JButton             deleteButton;
  private JButton             addCategoriesButton;
  private JPanel              editPanel;
  private JLabel              nameLabel;
  JTextField                  nameField;
  private JLabel              servingsLabel;
  JTextField                  servingsField;
  private JLabel              servingSizeLabel;
  JTextField                  servingSizeField;
  private JPanel              customFoodsPanel;
  private JScrollPane         listScrollPane;
  JList                       foodList;
  private ButtonGroup         buttonGroup;  
  private JPanel              introPanel;
  private JLabel              instructionsLabel;
  private JPanel              nutrientPanel;
  private JPanel              waterPanel;
  private JPanel              nutrientLabelsPanel;
  private JPanel              nutrientRowPanel;
  private JLabel              caloriesLabel;
  private JLabel              fatLabel;
  private JLabel              cholesterolLabel;
  private JLabel              sodiumLabel;
  private JLabel              carbsLabel;
  private JLabel              fiberLabel;
  private JLabel              sugarLabel;
  private JLabel              proteinLabel;
  private JPanel              nutrientFieldsPanel;
  JTextField                  caloriesField;
  JTextField                  carbsField;
  JTextField                  cholesterolField;
  JTextField                  fatField;
  JTextField                  fiberField;
  JTextField                  proteinField;
  JTextField                  sodiumField;
  JTextField                  sugarField;
  private JLabel              waterLabel;
  JTextField                  waterField;
  private JPanel              notePanel;
  private JLabel              noteLabel;
  private JLabel              pointsLabel;
  JTextField                  pointsField;
  JComboBox<String>           categoryCombo;
  private JLabel              categoryLabel;
  private JPanel              descriptionPanel;
  private JLabel              descriptionLabel;
  JTextField                  descriptionField;
  private JLabel              weightLabel;
  JTextField                  weightField;
  private JPanel              pointsRowPanel;
  private JPanel              nameRowPanel;
  private ButtonGroup         secondButtonGroup;
  
}
