/*
 * Shows nutrient details for the item selected in a food list, lets the user pick a listed serving
 * or a custom gram weight, and holds the table row that the edited entry targets. The constructor
 * builds the layout, fills the serving combo box from the selected list item, then calls
 * refreshEntry. refreshEntry rebuilds a FoodEntry from the selection and the serving inputs and
 * loads it into foodDetailPanel. The listener classes call refreshEntry again whenever the serving
 * combo, custom check box or amount field changes, and forward row spinner changes to
 * mealController. rowSpinner, mealController, mainWindow, foodDetailPanel and overwriteRow are
 * package-visible because those listeners read or write them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public final class FoodEditDialog extends JDialog {
	// components on the screen
	private JButton applyButton;
	private JPanel buttonPanel;
	private JPanel rowPanel;
	private JCheckBox customCheckBox;
	private JTextField amountField;
	private JPanel detailsPanel;
	private JComboBox servingComboBox;
	private JPanel spacerPanel;
	private JPanel notePanel;
	private JLabel noteLabel;
	private JPanel mainPanel;
	private JPanel servingPanel;
	private JLabel rowLabel;
	/**
	 * Package-visible so the listeners can read it; its value is a 1-based row number from 1 to
	 * maxRows, and the listeners subtract 1 to get the zero-based row.
	 */
	JSpinner rowSpinner;
	private final int maxRows = 50;		// highest row number the row spinner allows
	// end of components
	
	// parent objects
	MainWindow2 mainWindow=null;           // reference to parent window for use with dialog boxes
	private Database appContext=null;           // holds the settings used to load and calculate nutrients
	private JList foodList=null;              // food selection list
	PhotoSlots mealController=null;       // receives the edited entry for the selected table row
	private DateTimeUtil valueStore=null;
	private Hashtable journalEntries=null;
	private Hashtable journalTable=null;
	
	private SpinnerNumberModel rowSpinnerModel=null;
	private FoodEntry pendingEntry=null;
	private NumberUtil numberParser=null;             // for evaluating numeric entry
	
	/**
	 * RowSpinnerListener sets this back to true after every spinner change, so a false value
	 * affects only the next change.
	 */
	boolean overwriteRow = true;                  // passed to the meal controller when the spinner changes
	
	/**
	 * Editable detail form: refreshEntry fills it through setEntry, and the Apply listener reads
	 * it back with readForm; it is created only after the layout has been packed.
	 */
	FoodEntryPanel2 foodDetailPanel = null;
	
	/** Creates new form FoodEditDialog */
	public FoodEditDialog(MainWindow2 mw,Database app,JList fl,PhotoSlots mc) {
		// The false argument makes the dialog non-modal, so the main window stays usable while it
		// is open.
		super(mw.frameRef, false);
		
		mainWindow = mw;
		appContext = app;
		foodList = fl;
		mealController = mc;

		valueStore = new DateTimeUtil();
		numberParser = new NumberUtil();
		
		journalTable = new Hashtable();		
		
		FoodEditDialog _this=this;
		
		mainPanel = new JPanel();
		_this.servingPanel = new JPanel();
		_this.servingComboBox = new JComboBox();
		_this.spacerPanel = new JPanel();
		_this.customCheckBox = new JCheckBox();
		_this.amountField = new JTextField();
		_this.detailsPanel = new JPanel();
		_this.notePanel = new JPanel();
		_this.noteLabel = new JLabel();
		_this.rowPanel = new JPanel();
		_this.rowLabel = new JLabel();
		_this.rowSpinner = new JSpinner();
		_this.buttonPanel = new JPanel();
		_this.applyButton = new JButton();
		
		// Closing the window disposes the dialog, whereas a successful Apply only hides it.
		_this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		_this.setTitle("Edit Selected Food Details");
		_this.setBackground(new Color(143, 186, 228));
		_this.setFont(new Font("Dialog", 0, 11));
		
		mainPanel.setBackground(new Color(143, 186, 228));
		mainPanel.setFont(new Font("Dialog", 0, 11));
		mainPanel.setMaximumSize(new Dimension(350, 125));
		mainPanel.setMinimumSize(new Dimension(350, 125));
		mainPanel.setPreferredSize(new Dimension(350, 125));
		// Panels stack top to bottom in the order they are added: serving choice, details, note,
		// then the row spinner and Apply button.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		_this.servingPanel.setBackground(new Color(143, 186, 228));
		_this.servingPanel.setBorder(BorderFactory.createTitledBorder(null, "Select Serving Size and Weight:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
		_this.servingPanel.setFont(new Font("Dialog", 0, 11));
		_this.servingPanel.setMaximumSize(new Dimension(530, 50));
		_this.servingPanel.setMinimumSize(new Dimension(530, 50));
		_this.servingPanel.setPreferredSize(new Dimension(530, 50));
		_this.servingPanel.setLayout(new BoxLayout(servingPanel, BoxLayout.LINE_AXIS));
		
		_this.servingComboBox.setFont(new Font("Dialog", 0, 11));
		_this.servingComboBox.setMaximumSize(new Dimension(360, 22));
		_this.servingComboBox.setMinimumSize(new Dimension(360, 22));
		_this.servingComboBox.setPreferredSize(new Dimension(360, 22));
		servingComboBox.addActionListener(new ServingComboListener(_this));
		
		_this.servingPanel.add(servingComboBox);
		
		_this.spacerPanel.setBackground(new Color(143, 186, 228));
		_this.spacerPanel.setFont(new Font("Dialog", 0, 11));
		_this.spacerPanel.setMaximumSize(new Dimension(10, 10));
		
		_this.servingPanel.add(spacerPanel);
		
		_this.customCheckBox.setBackground(new Color(143, 186, 228));
		_this.customCheckBox.setFont(new Font("Dialog", 0, 11));
		_this.customCheckBox.setText("Custom (g):");
		_this.customCheckBox.setToolTipText("Includes all meal tables previously stored in logbook.");
		customCheckBox.addActionListener(new CustomCheckBoxListener(_this));
		
		_this.servingPanel.add(customCheckBox);

		amountField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
		amountField.setFont(new Font("Dialog", 0, 11));
		amountField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		amountField.setMaximumSize(new Dimension(55, 21));
		amountField.setMinimumSize(new Dimension(55, 21));
		amountField.setPreferredSize(new Dimension(55, 21));
		// Both Enter and leaving the field trigger refreshEntry, so typed grams take effect either
		// way.
		amountField.addActionListener(new AmountFieldListener(_this));
		amountField.addFocusListener(new AmountFocusListener(_this));
		
		_this.servingPanel.add(amountField);
		_this.mainPanel.add(servingPanel);
		
		_this.detailsPanel.setBackground(new Color(143, 186, 228));
		_this.detailsPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Details:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
		_this.detailsPanel.setMaximumSize(new Dimension(530, 200));
		_this.detailsPanel.setMinimumSize(new Dimension(530, 200));
		_this.detailsPanel.setPreferredSize(new Dimension(530, 200));
		_this.detailsPanel.setLayout(new BorderLayout());
		
		mainPanel.add(detailsPanel);
		
		notePanel.setMaximumSize(new Dimension(530, 30));
		notePanel.setMinimumSize(new Dimension(530, 30));
		notePanel.setPreferredSize(new Dimension(530, 30));
		notePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		noteLabel.setFont(new Font("Lucida Grande", 0, 11)); // NOI18N
		noteLabel.setText("<html><body><u>Note</u>: To change number of servings, edit \"# Servings\" box then wait for nutrients to update.</body></html>");
		noteLabel.setMaximumSize(new Dimension(530, 20));
		noteLabel.setMinimumSize(new Dimension(530, 20));
		noteLabel.setOpaque(true);
		noteLabel.setPreferredSize(new Dimension(530, 20));
		notePanel.add(noteLabel);
		
		mainPanel.add(notePanel);
		
		_this.rowPanel.setBackground(new Color(143, 186, 228));
		_this.rowPanel.setMaximumSize(new Dimension(530, 50));
		_this.rowPanel.setMinimumSize(new Dimension(530, 50));
		_this.rowPanel.setPreferredSize(new Dimension(530, 50));
		_this.rowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
		
		_this.rowLabel.setBackground(new Color(143, 186, 228));
		_this.rowLabel.setFont(new Font("Dialog", 1, 11));
		_this.rowLabel.setText("Table Row:");
		
		_this.rowPanel.add(rowLabel);
		
		_this.rowSpinner.setMaximumSize(new Dimension(45, 24));
		_this.rowSpinner.setMinimumSize(new Dimension(45, 24));
		_this.rowSpinner.setPreferredSize(new Dimension(45, 24));
		_this.rowSpinner.addChangeListener(new RowSpinnerListener(_this));
		
		_this.rowPanel.add(rowSpinner);
		
		_this.buttonPanel.setBackground(new Color(143, 186, 228));
		_this.buttonPanel.setMaximumSize(new Dimension(420, 29));
		_this.buttonPanel.setMinimumSize(new Dimension(420, 29));
		_this.buttonPanel.setPreferredSize(new Dimension(420, 29));
		_this.buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		
		_this.applyButton.setBackground(new Color(143, 186, 228));
		_this.applyButton.setText("Apply");
		_this.applyButton.setToolTipText("Copies contents of the selected tab to the selected meal table row.\n");
		_this.applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		_this.applyButton.setMaximumSize(new Dimension(85, 29));
		_this.applyButton.setMinimumSize(new Dimension(85, 29));
		_this.applyButton.setPreferredSize(new Dimension(85, 29));
		_this.applyButton.addActionListener(new ApplyButtonListener(_this));
		
		_this.buttonPanel.add(applyButton);
		_this.rowPanel.add(buttonPanel);
		_this.mainPanel.add(rowPanel);
		_this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		// pack sizes the dialog before foodDetailPanel exists; the fixed size given to setBounds
		// below replaces this size anyway.
		_this.pack();
		
		// Adding with no constraint places the detail form in the center of detailsPanel's
		// BorderLayout.
		foodDetailPanel = new FoodEntryPanel2(mainWindow, app);
		
		detailsPanel.add(foodDetailPanel);
		
		// Theme colors replace the hard-coded blue set earlier; only the Apply button uses the
		// theme's button color.
		ColorTheme c=mainWindow.colorTheme;
		Color excel=c.backgroundColor;
		Color b=c.buttonColor;
		
		_this.setBackground(excel);
        _this.mainPanel.setBackground(excel);
        _this.servingPanel.setBackground(excel);
        _this.spacerPanel.setBackground(excel);
        _this.customCheckBox.setBackground(excel);
        _this.detailsPanel.setBackground(excel);
        _this.rowPanel.setBackground(excel);
        _this.rowLabel.setBackground(excel);
        _this.buttonPanel.setBackground(excel);
        _this.applyButton.setBackground(b);
        _this.notePanel.setBackground(excel);
        _this.noteLabel.setBackground(excel);
		
        // Starts at row 1 within 1..maxRows; the step of -1 makes the spinner's up arrow move to
        // the lower row number and the down arrow to the higher one.
        _this.rowSpinnerModel=new SpinnerNumberModel(1,1,maxRows,-1);
		_this.rowSpinner.setModel(_this.rowSpinnerModel);
		
		Rectangle mainBounds = mw.getBounds();
		
		// Fixes the size at 558 by 358 and centers it on the main window, shifted 156 pixels
		// right: for a main window at 0,0 sized 1000 by 800, x is 0+500-279+156 = 377 and y is
		// 0+400-179 = 221.
		setBounds(mainBounds.x+mainBounds.width/2-279+156, mainBounds.y+mainBounds.height/2-179,558,358);
		
		// This first refresh runs while the serving combo box is still empty; the refresh after
		// the combo model is set recomputes with the loaded servings.
		refreshEntry();
		
		// setup combo box
		_this=this;
		Vector v = new Vector();
		// The selection's text decides the serving choices: placeholder text leaves the list
		// empty, a custom food offers its sourceSchema, a recipe its servingSize, an item with
		// "JOURNAL" none, and any other item the weights MainWindow2.getFoodWeights returns for
		// its value.
		if(_this.foodList.getModel().getSize() > 0)
		{
			String test = _this.foodList.getSelectedValue().toString();
			if(test.indexOf("Select from list") < 0 && test.indexOf("0 matches found") < 0)
			{
				if(test.indexOf("CUSTOM FOOD") >= 0)
				{
					FontSpec rec = (FontSpec)_this.foodList.getSelectedValue();
					String oz = rec.sourceSchema;
					v.add(oz);
				}
				else if(test.indexOf("RECIPE") >= 0)
				{
					RecipeItem record = (RecipeItem)_this.foodList.getSelectedValue();
					v.add(record.servingSize);
					_this.setEditingEnabled(!record.weight.trim().equals(""));
				}
				else if(test.indexOf("JOURNAL") < 0)
				{
					LabeledValue sel = (LabeledValue)_this.foodList.getSelectedValue();
					
					v = MainWindow2.getFoodWeights(sel.value);
				}
			}
		}
		_this.servingComboBox.setModel(new DefaultComboBoxModel(v));
		_this.refreshEntry();
		// Puts the main window's cursor back to the default once the dialog is built.
		mw.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	// prepare food display form with specified entry
	private void setEntry(FoodEntry e) {
		// A null entry leaves the form showing its previous contents.
		if (e!=null) {
			foodDetailPanel.fillForm(e);
		}
	}
	
	/**
	 * Enables or disables the three serving controls together; disabling also empties the combo
	 * model, unchecks the box, clears the amount and gives the field the theme's disabled color,
	 * so a later refreshEntry sees no serving and no custom grams.
	 */
	private void setEditingEnabled(boolean sw) {
		customCheckBox.setEnabled(sw);
		amountField.setEnabled(sw);
		servingComboBox.setEnabled(sw);
		if (sw==true) {
			amountField.setBackground(Color.white);
		}
		else {
			ColorTheme ct=mainWindow.colorTheme;
			Color dull=ct.disabledColor;
			amountField.setBackground(dull);
			// new Vector(1) has capacity 1 but no elements, so the combo box is left empty.
			servingComboBox.setModel(new DefaultComboBoxModel(new Vector(1)));
			customCheckBox.setSelected(false);
			amountField.setText("");
		}
	}
	
	// extracts the gram weight from a serving description ending in "(... g)"
	private static String extractGrams(String serving) {
		// Example: in "1 cup (240 g)" the last '(' is at 6 and " g)" at 10, so the substring from
		// 7 to 10 gives "240". wStart is never below 0 because 1 is added to lastIndexOf's -1, so
		// the test effectively requires only " g)"; with no '(' the text from the start is used.
		// Returns null for a null serving or one without " g)".
		String result=null;
		if (serving!=null) {
			// find grams value if present
			int wStart=serving.lastIndexOf("(")+1,wEnd=serving.lastIndexOf(" g)");
			if (wStart>=0&&wEnd>=0) {
				result=serving.substring(wStart,wEnd).trim();
			}
			// end of found grams value
		}
		return result;
	}
	
	// refreshes latest version of nutrition information
	final void refreshEntry() {
		// Does nothing when the list is empty or the selection is placeholder text; otherwise
		// marker text in the selection picks one of four ways to build the entry, with "JOURNAL"
		// checked first.
		if(foodList.getModel().getSize() > 0)
		{
			String test = foodList.getSelectedValue().toString();
			if(test.indexOf("Select from list") < 0 && test.indexOf("0 matches found") < 0)
			{
				boolean usingCustom=customCheckBox.isSelected();
				double customAmount=getCustomAmount();
				// Custom grams count only when the box is checked and the amount is positive; a
				// checked box with a blank field gives 0 and falls back to the serving combo.
				if (usingCustom==true&&customAmount<=0.0) { usingCustom=false; }
				FoodEntry thisEntry=null;
				if(test.indexOf("JOURNAL") >= 0)
				{
				    thisEntry = new FoodEntry();
				    // Journal items carry only a name, taken from three characters past the first
				    // colon: in "JOURNAL:  Toast" the colon is at 7, so the name starts at 10 and
				    // reads "Toast".
				    thisEntry.foodName = test.substring(test.indexOf(":") + 3);				    				    
				}
				else if(test.indexOf("CUSTOM FOOD") >= 0)
				{
					// Re-enables the serving controls, which the constructor may have disabled for
					// a recipe with a blank weight.
					setEditingEnabled(true);
					FontSpec cfr = (FontSpec)foodList.getSelectedValue();
					thisEntry = CustomFoodTable.convertFood(cfr, usingCustom, customAmount);
					thisEntry.foodName = test.substring(test.indexOf(":") + 3);
				}
				else if(test.indexOf("RECIPE") >= 0)
				{
					setEditingEnabled(true);
					int charLoc = 0;
					RecipeItem cfr = (RecipeItem)foodList.getSelectedValue();
					thisEntry = RecipeStore.toReport(cfr, usingCustom, customAmount);
					charLoc = thisEntry.foodName.indexOf(":") + 3;
					// The report's own name is cut the same way, keeping the text from three
					// characters past its first colon.
					thisEntry.foodName = thisEntry.foodName.substring(charLoc);
				}
				else
				{
					setEditingEnabled(true);
					LabeledValue sel = (LabeledValue)foodList.getSelectedValue();
					// Loads the selected food into appContext.settings; calculateNutrients and
					// getShortDescription below are then called on the same settings object.
					appContext.settings.loadNutrients(sel.value);
					String selServing = amountField.getText().trim();
					String serving="";
					// In custom mode the description is the typed amount plus " grams", e.g. "150
					// grams".
					if (usingCustom==true) {
						serving=selServing+" grams";
					}
					else {
						serving=(String)servingComboBox.getSelectedItem();
					}
					// when grams are not selected, get servings from the serving combo box
					if (usingCustom==false&&servingComboBox.getSelectedIndex()>0) {
						// get the serving string to use
						serving=(String)servingComboBox.getSelectedItem();
						// Reached only outside custom mode for combo entries after the first. For
						// "1 cup (240 g)" selServing becomes "240" and usingCustom turns true, so
						// the calculation uses 240 g while the description keeps the combo text;
						// an entry without " g)" leaves selServing null and usingCustom false.
						if (serving!=null) {
							// find grams value if present
							selServing=FoodEditDialog.extractGrams(serving);
							if (selServing!=null) {
								// if grams were found, extract them to multiply servings against
								usingCustom=true;
							}
							// end of found grams information
						}
						// end of serving description text
					}
					// end of non-custom amount of food
					thisEntry=appContext.settings.calculateNutrients(usingCustom,selServing);
					thisEntry.servingDescription=serving;
					// The name comes from the loaded settings rather than from the list text.
					thisEntry.foodName=appContext.settings.getShortDescription();
				}
				setEntry(thisEntry);
			}
		}
	}

	/**
	 * Returns 0 when the box is unchecked or the field is blank, otherwise the value parsed from
	 * the field text; refreshEntry treats any result of 0 or less as no custom amount.
	 */
	private double getCustomAmount() {
		// gives grams of food to use for nutrient calculations
		double t=0.0;
		if (customCheckBox.isSelected()==true) {
			// get grams from entry text box with grams weight
			String amountText=amountField.getText().trim();
			if (amountText.equals("")==false) {
				t=NumberUtil.parseDoubleOrZero(amountText);
			}
			// end of found grams field text
		}
		return t;
	}

} // end of FoodEditDialog
