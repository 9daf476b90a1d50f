/*
 * A non-modal Swing dialog for turning food searches into entries and writing them into the meal
 * table. Typed text is matched against three sources: custom foods, recipes and the live food
 * search. The matches fill a single-selection list with a count header at the top. A picked match
 * and its weight become a FoodEntry, which loadEntry shows in a FoodEntryPanel tab. Tabs are
 * registered by name in tabsByName and in foodTabs, and the two must be kept in step. The static
 * methods at the end take the dialog as an argument and act on its package-visible fields to
 * clear, sum, save or apply tabs.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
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
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

public final class FoodInputDialog extends JDialog
{
    private JPanel contentPanel;
    private JPanel instructionPanel;
    private JPanel searchPanel;
    JTextField searchField;
    private JPanel matchPanel;
    private JScrollPane matchScrollPane;
    JList matchList;
    private JPanel weightPanel;
    JComboBox unitCombo;
    JCheckBox customWeightCheckBox;
    JTextField customGramsField;
    private JPanel actionPanel;
    private JButton addCustomFoodButton;
    private JButton clearTabButton;
    JButton sumTabsButton;
    private JPanel rowPanel;
    private JLabel tableRowLabel;
    JSpinner rowSpinner;
    private JPanel buttonPanel;
    private JButton editCustomFoodsButton;
    private JPanel clearAllSpacer;
    private JButton clearAllButton;
    private JPanel applySpacer;
    private JButton applyButton;
    JCheckBox omitContributedCheckBox;
    private JPanel customWeightSpacer;
    JTabbedPane foodTabs;
    private final int maxRows = 50;
    private final int maxTabs = 25;
    private final int defaultPadding = 8;
    MainWindow2 mainWindow;
    Database foodDatabase;
    PhotoSlots mealTable;
    private DateTimeUtil history;
    private JLabel instructionLabel;
    private Hashtable tabCache;
    /**
     * Maps each tab key to its FoodEntryPanel. The key is the full food name, "Table Row" or "Sum
     * (n)", while the visible tab title may be shortened. loadEntry uses it to reuse an existing
     * tab, and sumTabs iterates over its values, so every tab added to foodTabs must also be put
     * here.
     */
    Hashtable tabsByName;
    private SpinnerNumberModel rowSpinnerModel;
    /**
     * The entry last loaded with autoSearch set, which is the table row's own entry. clearAll
     * reloads it into a fresh "Table Row" tab.
     */
    FoodEntry currentEntry;
    private NumberUtil nutrientMath;
    /**
     * Passed to mealTable.setSelected when the row spinner changes. It is true by default.
     * syncRowSpinner sets it false just before moving the spinner itself, and rowSpinnerChanged
     * sets it back to true afterwards.
     */
    boolean spinnerDriven;
    private CustomFoodDialog sessionState;
    /**
     * Mirror of the omit-contributed check box. runSearch passes it to the live food search.
     */
    boolean omitContributed;
    
    /**
     * Builds and lays out every panel, applies the owner's color theme over the default colors,
     * and limits the row spinner to 1..50. It then loads the given entry into the "Table Row" tab
     * and places the dialog relative to the owner window.
     */
    public FoodInputDialog(final MainWindow2 parent, final Database foodDatabase, final FoodEntry currentEntry, final PhotoSlots mealTable) {
        // The second argument false makes the dialog non-modal, so the owner frame stays usable
        // while it is open.
        super(parent.frameRef, false);
        this.mainWindow = null;
        this.foodDatabase = null;
        this.mealTable = null;
        this.history = null;
        this.tabCache = null;
        this.tabsByName = null;
        this.rowSpinnerModel = null;
        this.currentEntry = null;
        this.nutrientMath = null;
        // spinnerDriven starts true, so row changes made by the user count as spinner-driven until
        // syncRowSpinner says otherwise.
        this.spinnerDriven = true;
        this.sessionState = null;
        this.omitContributed = false;
        this.mainWindow = parent;
        this.foodDatabase = foodDatabase;
        this.mealTable = mealTable;
        this.history = new DateTimeUtil();
        this.nutrientMath = new NumberUtil();
        this.tabsByName = new Hashtable();
        this.contentPanel = new JPanel();
        this.instructionPanel = new JPanel();
        this.instructionLabel = new JLabel();
        this.searchPanel = new JPanel();
        this.searchField = new JTextField();
        this.omitContributedCheckBox = new JCheckBox();
        this.matchPanel = new JPanel();
        this.matchScrollPane = new JScrollPane();
        this.matchList = new JList();
        this.weightPanel = new JPanel();
        this.unitCombo = new JComboBox();
        this.customWeightSpacer = new JPanel();
        this.customWeightCheckBox = new JCheckBox();
        this.customGramsField = new JTextField();
        this.foodTabs = new JTabbedPane();
        this.actionPanel = new JPanel();
        this.addCustomFoodButton = new JButton();
        this.clearTabButton = new JButton();
        this.sumTabsButton = new JButton();
        this.rowPanel = new JPanel();
        this.tableRowLabel = new JLabel();
        this.rowSpinner = new JSpinner();
        this.buttonPanel = new JPanel();
        this.editCustomFoodsButton = new JButton();
        this.clearAllSpacer = new JPanel();
        this.clearAllButton = new JButton();
        this.applySpacer = new JPanel();
        this.applyButton = new JButton();
        this.setTitle("Input Wizard");
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Dialog", 0, 11));
        this.contentPanel.setBackground(new Color(143, 186, 228));
        this.contentPanel.setFont(new Font("Dialog", 0, 11));
        this.contentPanel.setMaximumSize(new Dimension(350, 125));
        this.contentPanel.setMinimumSize(new Dimension(350, 125));
        this.contentPanel.setPreferredSize(new Dimension(350, 125));
        // BoxLayout axis 1 is Y_AXIS, so the sections stack top to bottom in the order they are
        // added.
        this.contentPanel.setLayout(new BoxLayout(this.contentPanel, 1));
        this.instructionPanel.setBackground(new Color(143, 186, 228));
        this.instructionPanel.setFont(new Font("Dialog", 0, 11));
        this.instructionPanel.setMaximumSize(new Dimension(530, 40));
        this.instructionPanel.setMinimumSize(new Dimension(530, 40));
        this.instructionPanel.setPreferredSize(new Dimension(530, 40));
        // FlowLayout alignment 0 is LEFT, with no horizontal gap and a 5-pixel vertical gap.
        this.instructionPanel.setLayout(new FlowLayout(0, 0, 5));
        this.instructionLabel.setBackground(new Color(143, 186, 228));
        this.instructionLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.instructionLabel.setText("<html><body>Use this tool to edit table rows, sum ingredients or add custom foods.&nbsp; Search for foods or enter them manually.&nbsp; When finished, click <b>Apply</b> to copy the selected tab to the selected table row.</body></html> ");
        // Vertical alignment 1 is SwingConstants.TOP, which keeps the wrapped HTML text at the top
        // of its fixed 40-pixel box.
        this.instructionLabel.setVerticalAlignment(1);
        this.instructionLabel.setMaximumSize(new Dimension(530, 40));
        this.instructionLabel.setMinimumSize(new Dimension(530, 40));
        this.instructionLabel.setPreferredSize(new Dimension(530, 40));
        this.instructionPanel.add(this.instructionLabel);
        this.contentPanel.add(this.instructionPanel);
        this.searchPanel.setBackground(new Color(143, 186, 228));
        this.searchPanel.setBorder(BorderFactory.createTitledBorder(null, "1.  Search (Enter Full or Partial Words Separated by Spaces): ", 0, 0, new Font("Dialog", 1, 11)));
        this.searchPanel.setFont(new Font("Dialog", 0, 11));
        this.searchPanel.setMaximumSize(new Dimension(530, 50));
        this.searchPanel.setMinimumSize(new Dimension(530, 50));
        this.searchPanel.setPreferredSize(new Dimension(530, 50));
        // Axis 2 is LINE_AXIS, which places the search field and the check box side by side.
        this.searchPanel.setLayout(new BoxLayout(this.searchPanel, 2));
        this.searchField.setDocument(new NumericInputDocument("TEXT", true, false, 80));
        this.searchField.setFont(new Font("Dialog", 0, 11));
        this.searchField.setMaximumSize(new Dimension(359, 21));
        this.searchField.setMinimumSize(new Dimension(359, 21));
        this.searchField.setPreferredSize(new Dimension(359, 21));
        this.searchField.addFocusListener(new ResultFocusListener(this));
        this.searchField.addKeyListener(new ResultKeyReleaseListener(this));
        this.searchPanel.add(this.searchField);
        this.omitContributedCheckBox.setBackground(new Color(143, 186, 228));
        this.omitContributedCheckBox.setFont(new Font("Lucida Grande", 0, 11));
        this.omitContributedCheckBox.setText("Omit contributed foods");
        this.omitContributedCheckBox.setToolTipText("Removes user-added foods from search results.");
        this.omitContributedCheckBox.setActionCommand("Ignore user-added foods");
        this.omitContributedCheckBox.setMargin(new Insets(0, 0, 0, 0));
        this.omitContributedCheckBox.setMaximumSize(new Dimension(160, 16));
        this.omitContributedCheckBox.setMinimumSize(new Dimension(160, 16));
        this.omitContributedCheckBox.setPreferredSize(new Dimension(160, 16));
        this.omitContributedCheckBox.addActionListener(new ResultActionListener6(this));
        this.searchPanel.add(this.omitContributedCheckBox);
        this.contentPanel.add(this.searchPanel);
        this.matchPanel.setBackground(new Color(143, 186, 228));
        this.matchPanel.setBorder(BorderFactory.createTitledBorder(null, "2.  Select Match (Sorted by Most Relevant):", 0, 0, new Font("Dialog", 1, 11)));
        this.matchPanel.setFont(new Font("Dialog", 0, 11));
        this.matchPanel.setMaximumSize(new Dimension(530, 32767));
        this.matchPanel.setMinimumSize(new Dimension(530, 115));
        this.matchPanel.setPreferredSize(new Dimension(530, 115));
        this.matchPanel.setLayout(new BoxLayout(this.matchPanel, 2));
        // Selection mode 0 is SINGLE_SELECTION. selectMatch and matchSelected read one object
        // through getSelectedValue.
        this.matchList.setSelectionMode(0);
        this.matchList.addMouseListener(new ResultMousePressListener(this));
        this.matchScrollPane.setViewportView(this.matchList);
        this.matchPanel.add(this.matchScrollPane);
        this.contentPanel.add(this.matchPanel);
        this.weightPanel.setBackground(new Color(143, 186, 228));
        this.weightPanel.setBorder(BorderFactory.createTitledBorder(null, "3.  Specify Weight:", 0, 0, new Font("Dialog", 1, 11)));
        this.weightPanel.setFont(new Font("Dialog", 0, 11));
        this.weightPanel.setMaximumSize(new Dimension(530, 50));
        this.weightPanel.setMinimumSize(new Dimension(530, 50));
        this.weightPanel.setPreferredSize(new Dimension(530, 50));
        this.weightPanel.setLayout(new BoxLayout(this.weightPanel, 2));
        this.unitCombo.setFont(new Font("Dialog", 0, 11));
        this.unitCombo.setMaximumSize(new Dimension(360, 22));
        this.unitCombo.setMinimumSize(new Dimension(360, 22));
        this.unitCombo.setPreferredSize(new Dimension(360, 22));
        this.unitCombo.addActionListener(new ResultActionListener7(this));
        this.weightPanel.add(this.unitCombo);
        this.customWeightSpacer.setBackground(new Color(143, 186, 228));
        this.customWeightSpacer.setFont(new Font("Dialog", 0, 11));
        this.customWeightSpacer.setMaximumSize(new Dimension(10, 10));
        this.weightPanel.add(this.customWeightSpacer);
        this.customWeightCheckBox.setBackground(new Color(143, 186, 228));
        this.customWeightCheckBox.setFont(new Font("Dialog", 0, 11));
        this.customWeightCheckBox.setText("Custom (g):");
        this.customWeightCheckBox.setToolTipText("Includes all meal tables previously stored in logbook.");
        this.customWeightCheckBox.addActionListener(new ResultActionListener8(this));
        this.weightPanel.add(this.customWeightCheckBox);
        this.customGramsField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        this.customGramsField.setFont(new Font("Dialog", 0, 11));
        this.customGramsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        this.customGramsField.setMaximumSize(new Dimension(55, 21));
        this.customGramsField.setMinimumSize(new Dimension(55, 21));
        this.customGramsField.setPreferredSize(new Dimension(55, 21));
        this.customGramsField.addActionListener(new ResultActionListener9(this));
        this.customGramsField.addFocusListener(new TableFocusHandler2(this));
        this.weightPanel.add(this.customGramsField);
        this.contentPanel.add(this.weightPanel);
        this.foodTabs.setBackground(new Color(143, 186, 228));
        // Policy 1 is SCROLL_TAB_LAYOUT, so with many tabs (up to 25) the titles scroll in one row
        // instead of wrapping.
        this.foodTabs.setTabLayoutPolicy(1);
        this.foodTabs.setFont(new Font("Lucida Grande", 0, 11));
        this.foodTabs.setMaximumSize(new Dimension(535, 200));
        this.foodTabs.setMinimumSize(new Dimension(535, 200));
        this.foodTabs.setPreferredSize(new Dimension(535, 200));
        this.contentPanel.add(this.foodTabs);
        this.actionPanel.setBackground(new Color(143, 186, 228));
        this.actionPanel.setFont(new Font("Dialog", 0, 11));
        this.actionPanel.setMaximumSize(new Dimension(530, 35));
        this.actionPanel.setMinimumSize(new Dimension(530, 35));
        this.actionPanel.setPreferredSize(new Dimension(530, 35));
        this.actionPanel.setLayout(new FlowLayout(0, 0, 5));
        this.addCustomFoodButton.setBackground(new Color(143, 186, 228));
        this.addCustomFoodButton.setFont(new Font("Lucida Grande", 0, 11));
        this.addCustomFoodButton.setText("Add To Custom Foods");
        this.addCustomFoodButton.setToolTipText("Add food in the selected tab to the custom foods database.");
        // Text position 0 is SwingConstants.CENTER.
        this.addCustomFoodButton.setHorizontalTextPosition(0);
        this.addCustomFoodButton.setMaximumSize(new Dimension(165, 29));
        this.addCustomFoodButton.setMinimumSize(new Dimension(165, 29));
        this.addCustomFoodButton.setPreferredSize(new Dimension(165, 29));
        this.addCustomFoodButton.addActionListener(new TableActionListener(this));
        this.actionPanel.add(this.addCustomFoodButton);
        this.clearTabButton.setBackground(new Color(143, 186, 228));
        this.clearTabButton.setFont(new Font("Lucida Grande", 0, 11));
        this.clearTabButton.setText("Clear Tab\n");
        this.clearTabButton.setToolTipText("Clear contents of the selected tab.");
        this.clearTabButton.setHorizontalTextPosition(0);
        this.clearTabButton.setMaximumSize(new Dimension(100, 29));
        this.clearTabButton.setMinimumSize(new Dimension(100, 29));
        this.clearTabButton.setPreferredSize(new Dimension(100, 29));
        this.clearTabButton.addActionListener(new ResultActionListener(this));
        this.actionPanel.add(this.clearTabButton);
        this.sumTabsButton.setBackground(new Color(143, 186, 228));
        this.sumTabsButton.setFont(new Font("Lucida Grande", 0, 11));
        this.sumTabsButton.setText("Sum Result Tabs");
        this.sumTabsButton.setToolTipText("Sum nutrients in all of the open tabs.");
        this.sumTabsButton.setHorizontalTextPosition(0);
        this.sumTabsButton.setMaximumSize(new Dimension(135, 29));
        this.sumTabsButton.setMinimumSize(new Dimension(135, 29));
        this.sumTabsButton.setPreferredSize(new Dimension(135, 29));
        this.sumTabsButton.addActionListener(new ResultActionListener2(this));
        this.actionPanel.add(this.sumTabsButton);
        this.contentPanel.add(this.actionPanel);
        this.rowPanel.setBackground(new Color(143, 186, 228));
        this.rowPanel.setMaximumSize(new Dimension(530, 50));
        this.rowPanel.setMinimumSize(new Dimension(530, 50));
        this.rowPanel.setPreferredSize(new Dimension(530, 50));
        // FlowLayout alignment 2 is RIGHT, which pushes the row label, spinner and buttons to the
        // right edge.
        this.rowPanel.setLayout(new FlowLayout(2));
        this.tableRowLabel.setBackground(new Color(143, 186, 228));
        this.tableRowLabel.setFont(new Font("Dialog", 1, 11));
        this.tableRowLabel.setText("Table Row:");
        this.rowPanel.add(this.tableRowLabel);
        this.rowSpinner.setMaximumSize(new Dimension(45, 24));
        this.rowSpinner.setMinimumSize(new Dimension(45, 24));
        this.rowSpinner.setPreferredSize(new Dimension(45, 24));
        this.rowSpinner.addChangeListener(new ResultChangeListener(this));
        this.rowPanel.add(this.rowSpinner);
        this.buttonPanel.setBackground(new Color(143, 186, 228));
        this.buttonPanel.setMaximumSize(new Dimension(400, 29));
        this.buttonPanel.setMinimumSize(new Dimension(400, 29));
        this.buttonPanel.setPreferredSize(new Dimension(400, 29));
        this.buttonPanel.setLayout(new FlowLayout(2, 0, 0));
        this.editCustomFoodsButton.setBackground(new Color(143, 186, 228));
        this.editCustomFoodsButton.setText("Edit Custom Foods...");
        this.editCustomFoodsButton.setToolTipText("Opens tool to edit custom foods database.");
        this.editCustomFoodsButton.setHorizontalTextPosition(0);
        this.editCustomFoodsButton.setMaximumSize(new Dimension(180, 29));
        this.editCustomFoodsButton.setMinimumSize(new Dimension(180, 29));
        this.editCustomFoodsButton.setPreferredSize(new Dimension(180, 29));
        this.editCustomFoodsButton.addActionListener(new ResultActionListener3(this));
        this.buttonPanel.add(this.editCustomFoodsButton);
        this.clearAllSpacer.setBackground(new Color(143, 186, 228));
        this.clearAllSpacer.setMaximumSize(new Dimension(10, 10));
        this.buttonPanel.add(this.clearAllSpacer);
        this.clearAllButton.setBackground(new Color(143, 186, 228));
        this.clearAllButton.setText("Clear All");
        this.clearAllButton.setToolTipText("Clears all input fields and shows contents of selected table row.");
        this.clearAllButton.setHorizontalTextPosition(0);
        this.clearAllButton.setMaximumSize(new Dimension(100, 29));
        this.clearAllButton.setMinimumSize(new Dimension(100, 29));
        this.clearAllButton.setPreferredSize(new Dimension(100, 29));
        this.clearAllButton.addActionListener(new ResultActionListener4(this));
        this.buttonPanel.add(this.clearAllButton);
        this.applySpacer.setBackground(new Color(143, 186, 228));
        this.applySpacer.setFont(new Font("Dialog", 0, 11));
        this.applySpacer.setMaximumSize(new Dimension(10, 10));
        this.buttonPanel.add(this.applySpacer);
        this.applyButton.setBackground(new Color(143, 186, 228));
        this.applyButton.setText("Apply");
        this.applyButton.setToolTipText("Copies contents of the selected tab to the selected meal table row.\n");
        this.applyButton.setHorizontalTextPosition(0);
        this.applyButton.setMaximumSize(new Dimension(85, 29));
        this.applyButton.setMinimumSize(new Dimension(85, 29));
        this.applyButton.setPreferredSize(new Dimension(85, 29));
        this.applyButton.addActionListener(new ResultActionListener5(this));
        this.buttonPanel.add(this.applyButton);
        this.rowPanel.add(this.buttonPanel);
        this.contentPanel.add(this.rowPanel);
        this.getContentPane().add(this.contentPanel, "Center");
        // pack runs before setBounds below, which then overrides the packed size with fixed
        // dimensions.
        this.pack();
        // The theme colors replace the hard-coded blue set above. Text fields keep their own
        // colors, and setInputsEnabled manages the grams field.
        final ColorTheme subTheme = this.mainWindow.colorTheme;
        final Color formBackgColor = subTheme.panelBackground;
        final Color buttonBackColor = subTheme.buttonBackground;
        this.setBackground(formBackgColor);
        this.contentPanel.setBackground(formBackgColor);
        this.instructionPanel.setBackground(formBackgColor);
        this.instructionLabel.setBackground(formBackgColor);
        this.searchPanel.setBackground(formBackgColor);
        this.matchPanel.setBackground(formBackgColor);
        this.weightPanel.setBackground(formBackgColor);
        this.customWeightSpacer.setBackground(formBackgColor);
        this.customWeightCheckBox.setBackground(formBackgColor);
        this.foodTabs.setBackground(formBackgColor);
        this.actionPanel.setBackground(formBackgColor);
        this.addCustomFoodButton.setBackground(buttonBackColor);
        this.clearTabButton.setBackground(buttonBackColor);
        this.sumTabsButton.setBackground(buttonBackColor);
        this.rowPanel.setBackground(formBackgColor);
        this.tableRowLabel.setBackground(formBackgColor);
        this.buttonPanel.setBackground(formBackgColor);
        this.editCustomFoodsButton.setBackground(buttonBackColor);
        this.clearAllSpacer.setBackground(formBackgColor);
        this.clearAllButton.setBackground(buttonBackColor);
        this.applySpacer.setBackground(formBackgColor);
        this.applyButton.setBackground(buttonBackColor);
        this.omitContributedCheckBox.setBackground(formBackgColor);
        // The arguments are value 1, minimum 1, maximum 50 and step -1. Because the next value is
        // value plus step, the up arrow lowers the number: from 5, up gives 4 and down gives 6.
        // The spinner holds 1-based row numbers, and handlers subtract 1 for the table.
        this.rowSpinnerModel = new SpinnerNumberModel(1, 1, 50, -1);
        this.rowSpinner.setModel(this.rowSpinnerModel);
        this.loadEntry(currentEntry, true);
        this.runSearch();
        final Rectangle parentRect = parent.getBounds();
        // The height is 599 unless the owner is shorter than that, in which case it is 576.
        int height = 599;
        if (parentRect.height < 599) {
            height = 576;
        }
        // The dialog is centered on the owner and then shifted right by 156 pixels. The value 283
        // is half of the 566-pixel width. Example: an owner at x 0, y 0, 1000 wide and 800 tall
        // gives x = 500 - 283 + 156 = 373 and y = 400 - 299 = 101.
        this.setBounds(parentRect.x + (parentRect.width / 2 - 283 + 156), parentRect.y + (parentRect.height / 2 - height / 2), 566, height);
        // Custom-food editing and adding are turned off when the profile's custom-foods lock is
        // "Y", the same flag that disables the main window's Food Database menu item.
        final boolean enableCustom = !parent.profile.userPrefs.bodyFront.equals("Y");
        this.editCustomFoodsButton.setEnabled(enableCustom);
        this.addCustomFoodButton.setEnabled(enableCustom);
    }
    
    /**
     * Shows an entry in a tab. With autoSearch set, the entry is the table row's: it becomes
     * currentEntry, its name drives a new search, and it goes into the single "Table Row" tab.
     * Otherwise the entry gets a tab keyed by its food name. An existing tab with that key is
     * reused and overwritten. No tab is added once 25 exist, and the entry is then dropped. A null
     * entry only restarts the timer.
     */
    final void loadEntry(final FoodEntry entry, final boolean autoSearch) {
        // refreshTimer is restarted on every call, including a null entry.
        this.mainWindow.refreshTimer.restart();
        if (entry != null) {
            FoodEntryPanel tab = null;
            // A food whose name is exactly "Table Row" or "Sum (n)" would share a key with those
            // tabs, because every kind of tab uses the one tabsByName namespace.
            if (autoSearch) {
                this.currentEntry = entry;
                this.searchField.setText(entry.foodName);
                this.searchField.requestFocus();
                this.searchField.setCaretPosition(0);
                this.runSearch();
                final String key = "Table Row";
                if (this.tabsByName.containsKey(key)) {
                    tab = (FoodEntryPanel)this.tabsByName.get(key);
                }
                else if (this.canAddTab()) {
                    tab = new FoodEntryPanel(this.mainWindow, this, this.foodDatabase, key);
                    this.tabsByName.put(key, tab);
                    this.foodTabs.addTab(key, tab);
                }
            }
            else {
                // The full food name is the key, so picking the same food twice refreshes one tab
                // instead of opening a second.
                final String key = entry.foodName;
                if (this.tabsByName.containsKey(key)) {
                    tab = (FoodEntryPanel)this.tabsByName.get(key);
                }
                else if (this.canAddTab()) {
                    tab = new FoodEntryPanel(this.mainWindow, this, this.foodDatabase, entry.foodName);
                    this.tabsByName.put(key, tab);
                    // Long names are cut to 8 characters for the title only. Example:
                    // "Blueberries" shows as "Blueberr...", but stays keyed as "Blueberries".
                    String display = key;
                    if (display.length() > 8) {
                        display = display.substring(0, 8) + "...";
                    }
                    this.foodTabs.addTab(display, tab);
                }
            }
            // tab stays null when the limit of 25 tabs was reached. canAddTab has already queued
            // its message in that case.
            if (tab != null) {
                tab.loadEntry(entry);
                this.foodTabs.setSelectedComponent(tab);
                // Summing needs at least two tabs, so the button follows the tab count.
                this.sumTabsButton.setEnabled(this.foodTabs.getTabCount() > 1);
            }
        }
    }
    
    /**
     * Returns true while fewer than 25 tabs are open. At the limit it returns false and queues
     * ResultMessageRunnable with invokeLater, so the message runs after the current event
     * finishes. Callers must check the result before adding a tab.
     */
    final boolean canAddTab() {
        boolean success = false;
        if (this.foodTabs.getTabCount() < 25) {
            success = true;
        }
        else {
            SwingUtilities.invokeLater(new ResultMessageRunnable(this));
        }
        return success;
    }
    
    /**
     * Moves the spinner to the row after the one mealTable.getCount() reports, converted to
     * 1-based numbering. Example: a count of 0 gives row 1.
     */
    public final void syncRowSpinner() {
        final int row = this.mealTable.getCount() + 1;
        // A negative count (no selected row, as applySelectedTab also reads it) leaves the spinner
        // unchanged.
        if (row > 0) {
            // Cleared before setValue so that the spinner's change handling passes false to
            // mealTable.setSelected for this programmatic move.
            this.spinnerDriven = false;
            this.rowSpinner.setValue(row);
        }
    }
    
    /**
     * Turns the weight controls on or off. Enabling only toggles them and whitens the grams field.
     * Disabling also empties the unit list, unchecks the custom box and blanks the grams text, so
     * a unit list filled earlier is lost. matchSelected refills the list after the search or
     * selection that disabled it.
     */
    final void setInputsEnabled(final boolean enable) {
        this.customWeightCheckBox.setEnabled(enable);
        this.customGramsField.setEnabled(enable);
        this.unitCombo.setEnabled(enable);
        if (enable) {
            this.customGramsField.setBackground(Color.white);
        }
        else {
            final ColorTheme subTheme = this.mainWindow.colorTheme;
            final Color disabledBackColor = subTheme.disabledBackground;
            this.customGramsField.setBackground(disabledBackColor);
            // new Vector(1) only sets a capacity, so the combo model is empty.
            this.unitCombo.setModel(new DefaultComboBoxModel(new Vector(1)));
            this.customWeightCheckBox.setSelected(false);
            this.customGramsField.setText("");
        }
    }
    
    /**
     * Rebuilds the match list from the search text. Queries of 0 to 2 characters leave the list
     * empty and disabled. Longer queries collect custom foods first, then recipes, then live
     * database results, and put a String header at index 0. Example: 2 custom, 0 recipe and 5
     * database matches give 7 items plus the header "7 matches found.  Select from list.".
     */
    final void runSearch() {
        final Vector matchVect = new Vector();
        final String query = this.searchField.getText();
        this.matchList.setEnabled(false);
        // Every search clears the weight inputs, because the previous match's units no longer
        // apply.
        this.setInputsEnabled(false);
        // length() > 2 already rules out the empty string, so the query needs at least 3
        // characters.
        if (!query.equals("") && query.length() > 2) {
            this.matchList.setEnabled(true);
            // A null result from any source just adds nothing, and the remaining sources are still
            // searched.
            Vector matchRecords = this.foodDatabase.customFoods.searchCustomFoodRecords(query);
            if (matchRecords != null) {
                for (Enumeration entries = matchRecords.elements(); entries.hasMoreElements(); matchVect.addElement(entries.nextElement())) {}
            }
            matchRecords = this.foodDatabase.recipes.parseVersion(query);
            if (matchRecords != null) {
                for (Enumeration entries = matchRecords.elements(); entries.hasMoreElements(); matchVect.addElement(entries.nextElement())) {}
            }
            matchRecords = MainWindow2.searchFoodsLive(query, this.omitContributed);
            if (matchRecords != null) {
                for (Enumeration entries = matchRecords.elements(); entries.hasMoreElements(); matchVect.addElement(entries.nextElement())) {}
            }
            // The count is taken before the header is inserted, so it counts only real matches.
            int count = matchVect.size();
            if (count == 0) {
                matchVect.insertElementAt("0 matches found.", 0);
            }
            else if (count == 1) {
                matchVect.insertElementAt("1 match found.  Select from list.", 0);
            }
            else {
                matchVect.insertElementAt(count + " matches found.  Select from list.", 0);
            }
        }
        // An empty Vector still gets a model here, so short queries clear any earlier matches from
        // the list.
        matchList.setModel(new DefaultComboBoxModel(matchVect));
    }
    
    /**
     * Builds a FoodEntry from the selected match and the weight controls, then shows it in a tab
     * named after the food. The kind of source is chosen from text in the match's toString:
     * JOURNAL, CUSTOM FOOD, RECIPE, or anything else for a database food. The header row is
     * skipped by its text. matchSelected and customGramsFocusLost both call this, so the tab is
     * refreshed whenever the match or the weight changes.
     */
    final void selectMatch() {
        if (this.matchList.getModel().getSize() > 0) {
            final Object selectedValue = this.matchList.getSelectedValue();
            final String selection = selectedValue.toString();
            if (selection.indexOf("Select from list") < 0 && selection.indexOf("0 matches found") < 0) {
                // Custom grams are used only when the box is checked and the field parses to more
                // than 0. Example: checked with "0" or an empty field falls back to the unit list.
                boolean customGrams = this.customWeightCheckBox.isSelected();
                double customGramValue = 0.0;
                if (this.customWeightCheckBox.isSelected()) {
                    final String gramsStr = this.customGramsField.getText().trim();
                    if (!gramsStr.equals("")) {
                        customGramValue = NumberUtil.parseDoubleOrZero(gramsStr);
                    }
                }
                if (customGrams && customGramValue <= 0.0) {
                    customGrams = false;
                }
                // Each branch casts the selected object to the type its source returns, so the tag
                // text in the list must match the record class.
                FoodEntry entry;
                // The food name follows the source prefix and its ": " separator
                if (selection.indexOf("JOURNAL") >= 0) {
                    entry = new FoodEntry();
                    // The name starts three characters past the first colon of the list text.
                    int idx = selection.indexOf(":");
                    idx += 3;
                    entry.foodName = selection.substring(idx);
                }
                else if (selection.indexOf("CUSTOM FOOD") >= 0) {
                    // Weight controls are enabled for custom foods, recipes and database foods,
                    // but not for journal entries, which carry only a name.
                    this.setInputsEnabled(true);
                    final FontSpec record = (FontSpec)this.matchList.getSelectedValue();
                    entry = CustomFoodTable.convertFood(record, customGrams, customGramValue);
                    int idx = selection.indexOf(":");
                    idx += 3;
                    entry.foodName = selection.substring(idx);
                }
                else if (selection.indexOf("RECIPE") >= 0) {
                    this.setInputsEnabled(true);
                    final RecipeItem recipe = (RecipeItem)this.matchList.getSelectedValue();
                    entry = RecipeStore.toReport(recipe, customGrams, customGramValue);
                    // Recipes take their name from the entry toReport builds, not from the list
                    // text, and strip three characters past the first colon in the same way.
                    int idx = entry.foodName.indexOf(":");
                    idx += 3;
                    entry.foodName = entry.foodName.substring(idx);
                }
                else {
                    this.setInputsEnabled(true);
                    final LabeledValue pair = (LabeledValue)this.matchList.getSelectedValue();
                    // The settings object is loaded with this food first. calculateNutrients and
                    // getShortDescription below read from it afterwards, so this call must stay
                    // ahead of them.
                    this.foodDatabase.settings.loadNutrients(pair.value);
                    // qty starts as the grams field text and is replaced below when a unit with a
                    // gram weight is chosen.
                    String qty = this.customGramsField.getText().trim();
                    String desc;
                    if (customGrams) {
                        desc = qty + " grams";
                    }
                    else {
                        desc = (String)this.unitCombo.getSelectedItem();
                    }
                    // Unit index 0 is not parsed for grams, so the first unit is passed to
                    // calculateNutrients with customGrams false.
                    if (!customGrams && this.unitCombo.getSelectedIndex() > 0) {
                        desc = (String)this.unitCombo.getSelectedItem();
                        if (desc != null) {
                            final String search = desc;
                            String grams = null;
                            if (search != null) {
                                // Gram weight is written as "(... g)" at the end of the unit text
                                int idx = search.lastIndexOf("(") + 1;
                                final int idx2 = search.lastIndexOf(" g)");
                                // idx is at least 0 even when there is no "(", so only a missing "
                                // g)" stops the parse. Example: "1 cup (240 g)" yields "240", sets
                                // qty to it and switches customGrams on.
                                if (idx >= 0 && idx2 >= 0) {
                                    grams = search.substring(idx, idx2).trim();
                                }
                            }
                            // When the unit text has no " g)", qty becomes null and customGrams
                            // stays false.
                            qty = grams;
                            if (grams != null) {
                                customGrams = true;
                            }
                        }
                    }
                    // desc is kept as the serving description even when the grams came from the
                    // unit text.
                    entry = this.foodDatabase.settings.calculateNutrients(customGrams, qty);
                    entry.servingDescription = desc;
                    entry.foodName = this.foodDatabase.settings.getShortDescription();
                }
                // false makes the entry open or refresh a tab keyed by its own food name, not the
                // "Table Row" tab.
                this.loadEntry(entry, false);
            }
        }
    }
    
    /**
     * Selects the whole field on focus so that typing replaces it. The component is cast to
     * JTextField, so this fits only text-field listeners.
     */
    static void selectAllOnFocus(final FocusEvent event) {
        ((JTextField)event.getComponent()).selectAll();
    }
    
    /**
     * Collapses the selection on focus loss so that no highlighted text is left behind.
     */
    static void clearSelectionOnFocusLost(final FocusEvent event) {
        ((JTextField)event.getComponent()).select(0, 0);
    }
    
    /**
     * Copies the check box into the flag before searching, because runSearch reads the flag and
     * not the box.
     */
    static void omitContributedToggled(final FoodInputDialog dialog) {
        dialog.omitContributed = dialog.omitContributedCheckBox.isSelected();
        dialog.runSearch();
    }
    
    /**
     * Handles a new pick in the match list. It builds the entry, refills the unit combo for the
     * picked food, then builds the entry again. The second selectMatch call is needed because the
     * first one ran before the new units existed.
     */
    static void matchSelected(final FoodInputDialog dialog) {
        // The first pass also enables the weight inputs, so the combo can be filled next.
        dialog.selectMatch();
        // With the header or no selection, units stays empty and the combo is cleared.
        Vector units = new Vector();
        if (dialog.matchList.getModel().getSize() > 0) {
            final String selection = dialog.matchList.getSelectedValue().toString();
            if (selection.indexOf("Select from list") < 0 && selection.indexOf("0 matches found") < 0) {
                // A custom food offers one unit, read from the record's sourceSchema field.
                if (selection.indexOf("CUSTOM FOOD") >= 0) {
                    units.add(((FontSpec)dialog.matchList.getSelectedValue()).sourceSchema);
                }
                else if (selection.indexOf("RECIPE") >= 0) {
                    final RecipeItem recipe = (RecipeItem)dialog.matchList.getSelectedValue();
                    units.add(recipe.servingSize);
                    // A recipe with a blank weight has its weight inputs turned off again. That
                    // also clears the combo, but the model set below refills it.
                    dialog.setInputsEnabled(!recipe.weight.trim().equals(""));
                }
                else if (selection.indexOf("JOURNAL") < 0) {
                    // Journal entries fall through with no units. Database foods get their weight
                    // list from MainWindow2.
                    final LabeledValue pair = (LabeledValue)dialog.matchList.getSelectedValue();
                    units = MainWindow2.getFoodWeights(pair.value);
                }
            }
        }
        // A DefaultComboBoxModel built from a non-empty Vector selects its first item. That item
        // is index 0, which selectMatch does not parse for grams.
        dialog.unitCombo.setModel(new DefaultComboBoxModel(units));
        // The second pass rebuilds the entry with the refreshed units.
        dialog.selectMatch();
    }
    
    /**
     * Leaving the grams field recomputes the entry, so typed grams take effect without pressing
     * Enter.
     */
    static void customGramsFocusLost(final FoodInputDialog dialog, final FocusEvent event) {
        ((JTextField)event.getComponent()).select(0, 0);
        dialog.selectMatch();
    }
    
    /**
     * Copies the selected tab's entry into a FontSpec record, field by field, and stores it under
     * the food name in the custom foods table. It then saves the table to disk. Only the first
     * failing check shows its message: name first, then weight. An existing name is replaced only
     * when the confirm dialog returns 1.
     */
    static void addToCustomFoods(final FoodInputDialog dialog) {
        boolean proceed = true;
        final FontSpec record = new FontSpec();
        // Assumes a tab is selected. The entry is read from the tab's current field values.
        final FoodEntry entry = ((FoodEntryPanel)dialog.foodTabs.getSelectedComponent()).buildEntry();
        record.fontName = entry.foodName;
        record.foreground = entry.foodCategory;
        record.sourceSchema = entry.servingDescription;
        record.width = entry.weight;
        record.color = entry.calories;
        record.namespace = entry.servingSize;
        record.fallback = entry.fat;
        record.watermarkAlpha = entry.waterAmount;
        record.charset = entry.cholesterol;
        record.source = entry.sodium;
        record.cache = entry.carbohydrates;
        record.filter = entry.fiber;
        record.style = entry.sugar;
        record.padding = entry.protein;
        record.position = entry.portionType;
        // Blank or whitespace-only names and weights are both refused.
        if (record.fontName.trim().equals("")) {
            new ConfirmationDialog(dialog.mainWindow, "Message", false, "<html><b>You must enter a value for name in the selected food summary tab.</b></html>").setVisible(true);
            proceed = false;
        }
        else if (record.width.trim().equals("")) {
            new ConfirmationDialog(dialog.mainWindow, "Message", false, "<html><b>You must enter a value for weight in the selected food summary tab.</b></html>").setVisible(true);
            proceed = false;
        }
        else if (dialog.foodDatabase.customFoods.contains(record.fontName)) {
            // The confirm dialog is shown and read in sequence, so result is read after the dialog
            // has been shown.
            final ConfirmDialog confirm = new ConfirmDialog(dialog.mainWindow, "Warning", "<html><b>This food already exists in the custom foods database.&nbsp; Do you want to replace it?</b></html>");
            confirm.setVisible(true);
            if (confirm.result != 1) {
                proceed = false;
            }
        }
        if (proceed) {
            // put replaces any record with the same name, and save follows so the change persists.
            dialog.foodDatabase.customFoods.put(record.fontName, record);
            dialog.foodDatabase.customFoods.save();
            new ConfirmationDialog(dialog.mainWindow, "Message", false, "<html><b>New food successfully added to the custom foods database.</b></html>").setVisible(true);
        }
    }
    
    /**
     * Resets every field of the selected tab to its blank state. The tab keeps its key in
     * tabsByName and its title.
     */
    static void clearSelectedTab(final FoodInputDialog dialog) {
        final FoodEntryPanel tab = (FoodEntryPanel)dialog.foodTabs.getSelectedComponent();
        tab.foodName.setText("");
        tab.categoryBox.setSelectedIndex(0);
        // The stamp is split by position: characters 0 to 1 are the hour, 2 to 3 the minute, and
        // the rest the AM/PM item. Example: "0930PM" gives "09", "30" and "PM".
        final String stamp = FoodEntryPanel.currentTimeStamp();
        tab.hourBox.setSelectedItem(stamp.substring(0, 2));
        tab.minuteBox.setSelectedItem(stamp.substring(2, 4));
        tab.ampmBox.setSelectedItem(stamp.substring(4));
        // Servings are reset to "1.0", not blank, and the hidden baseWeight is reset to 1.0 to
        // match.
        tab.servings.setText("1.0");
        tab.weight.setText("");
        tab.calories.setText("");
        tab.water.setText("");
        tab.fat.setText("");
        tab.servingSize.setText("");
        tab.cholesterol.setText("");
        tab.sodium.setText("");
        tab.carbs.setText("");
        tab.fiber.setText("");
        tab.sugar.setText("");
        tab.protein.setText("");
        tab.points.setText("");
        if (tab.mealTypeBox.getItemCount() > 0) {
            tab.mealTypeBox.setSelectedIndex(0);
        }
        // Resetting baseWeight keeps later recalculations in the tab from reusing the old food's
        // weight.
        tab.baseWeight = 1.0;
    }
    
    /**
     * Adds up the numeric fields of every tab into a new "Sum (n)" tab. Blank or unparsable fields
     * go through parseDoubleOrZero, and each running total is re-rounded to 2 decimals after every
     * addition. Name, category and serving text are not summed. Existing "Sum" tabs are in
     * tabsByName too, so a later sum includes them.
     */
    static void sumTabs(final FoodInputDialog dialog) {
        final FoodEntry total = new FoodEntry();
        final int tabCount = dialog.foodTabs.getTabCount();
        // The sum needs a free tab slot. At the limit, canAddTab shows its own message and nothing
        // else happens.
        if (dialog.canAddTab()) {
            // Only one tab, or none, gets the "Two or more tabs" message instead.
            if (tabCount > 1) {
                // This iterates tabsByName, not foodTabs, so only registered tabs are summed.
                // Hashtable order is unspecified, which changes only the rounding order.
                final Enumeration tabs = dialog.tabsByName.elements();
                while (tabs.hasMoreElements()) {
                    final FoodEntry item = ((FoodEntryPanel)tabs.nextElement()).buildEntry();
                    // Example: weights "100" and "50.5" give 100 + 50.5 = 150.5, passed to
                    // formatDecimals with 2 places.
                    total.weight = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.weight) + NumberUtil.parseDoubleOrZero(item.weight), 2);
                    total.calories = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.calories) + NumberUtil.parseDoubleOrZero(item.calories), 2);
                    total.fat = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.fat) + NumberUtil.parseDoubleOrZero(item.fat), 2);
                    total.waterAmount = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.waterAmount) + NumberUtil.parseDoubleOrZero(item.waterAmount), 2);
                    total.cholesterol = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.cholesterol) + NumberUtil.parseDoubleOrZero(item.cholesterol), 2);
                    total.sodium = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.sodium) + NumberUtil.parseDoubleOrZero(item.sodium), 2);
                    total.carbohydrates = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.carbohydrates) + NumberUtil.parseDoubleOrZero(item.carbohydrates), 2);
                    total.fiber = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.fiber) + NumberUtil.parseDoubleOrZero(item.fiber), 2);
                    total.sugar = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.sugar) + NumberUtil.parseDoubleOrZero(item.sugar), 2);
                    total.protein = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.protein) + NumberUtil.parseDoubleOrZero(item.protein), 2);
                    total.portionType = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(total.portionType) + NumberUtil.parseDoubleOrZero(item.portionType), 2);
                }
                // Pick the first "Sum (n)" tab name not yet in use
                int index = 1;
                while (dialog.tabsByName.containsKey("Sum (" + index + ")")) {
                    index++;
                }
                // Example: with "Sum (1)" and "Sum (2)" already open, the new tab becomes "Sum
                // (3)".
                total.foodName = "Sum (" + index + ")";
                final FoodEntryPanel tab = new FoodEntryPanel(dialog.mainWindow, dialog, dialog.foodDatabase, total.foodName);
                dialog.tabsByName.put(total.foodName, tab);
                dialog.foodTabs.addTab(total.foodName, tab);
                dialog.foodTabs.setSelectedComponent(tab);
                tab.loadEntry(total);
                return;
            }
            // Reached only when the slot check passed but there are fewer than two tabs.
            new ConfirmationDialog(dialog.mainWindow, "Message", false, "<html><b>Two or more tabs must be open to use this feature.</b></html>").setVisible(true);
        }
    }
    
    /**
     * Reacts to a row change: selects the matching table row, then loads that row's entry into the
     * "Table Row" tab and searches for its name. The flag is restored afterwards for the next
     * change.
     */
    static void rowSpinnerChanged(final FoodInputDialog dialog) {
        // The spinner holds 1-based rows, and the table is 0-based.
        final int row = (Integer)dialog.rowSpinner.getValue();
        // spinnerDriven tells setSelected whether the spinner itself started the move.
        // syncRowSpinner sets it false first.
        dialog.mealTable.setSelected(row - 1, dialog.spinnerDriven);
        // getPhoto is read after setSelected, so it returns the entry of the row just selected.
        dialog.loadEntry(dialog.mealTable.getPhoto(), true);
        // Reset here so that only the one change after syncRowSpinner is treated as programmatic.
        dialog.spinnerDriven = true;
    }
    
    /**
     * The editor is opened on the main window, so this dialog stays open.
     */
    static void editCustomFoods(final FoodInputDialog dialog) {
        dialog.mainWindow.openFoodDatabaseEditor();
    }
    
    /**
     * Returns the dialog to one "Table Row" tab holding currentEntry, and empties the search text,
     * match list, units and grams. loadEntry is not used here, so no search runs and the search
     * field stays empty.
     */
    static void clearAll(final FoodInputDialog dialog) {
        // foodTabs and tabsByName are cleared together so that they stay in step.
        dialog.foodTabs.removeAll();
        dialog.tabsByName.clear();
        dialog.sumTabsButton.setEnabled(false);
        // The tab is created directly, without canAddTab, because no tabs remain.
        final FoodEntryPanel tab = new FoodEntryPanel(dialog.mainWindow, dialog, dialog.foodDatabase, "Table Row");
        dialog.tabsByName.put("Table Row", tab);
        dialog.foodTabs.addTab("Table Row", tab);
        // currentEntry is whatever loadEntry last stored with autoSearch set.
        tab.loadEntry(dialog.currentEntry);
        dialog.searchField.setText("");
        dialog.searchField.requestFocus();
        dialog.customGramsField.setText("");
        dialog.matchList.setModel(new DefaultComboBoxModel());
        dialog.unitCombo.removeAllItems();
        dialog.customWeightCheckBox.setSelected(false);
        dialog.matchList.setEnabled(false);
        // This also clears the unit combo and the grams field, which the lines above already
        // emptied.
        dialog.setInputsEnabled(false);
    }
    
    /**
     * Writes the selected tab's entry into the meal table at the spinner's row, then steps the
     * spinner to the next row. It stops with a message when no row is selected or the name is
     * blank. It asks before replacing a row that already has a food name.
     */
    static void applySelectedTab(final FoodInputDialog dialog) {
        if (dialog.foodTabs.getTabCount() > 0) {
            // The entry is built before the checks, from the tab's current field values.
            final FoodEntry entry = ((FoodEntryPanel)dialog.foodTabs.getComponentAt(dialog.foodTabs.getSelectedIndex())).buildEntry();
            // A negative count means no row in the meal table is selected.
            if (dialog.mealTable.getCount() < 0) {
                new ConfirmationDialog(dialog.mainWindow, "Message", false, "<html><b>You must select a row in the meal table before using Apply.</b></html>").setVisible(true);
                return;
            }
            // Names made only of spaces are refused as well.
            if (entry.foodName.trim().equals("")) {
                new ConfirmationDialog(dialog.mainWindow, "Warning", false, "<html><b>You must enter a food name or description before using Apply.&nbsp; This box is above \"# Servings\".</b></html>").setVisible(true);
                return;
            }
            boolean proceed = true;
            // The overwrite check reads the table's getPhoto, while the write below goes to the
            // row taken from the spinner.
            if (!dialog.mealTable.getPhoto().foodName.trim().equals("")) {
                final ConfirmDialog confirm = new ConfirmDialog(dialog.mainWindow, "Warning", "<html><b>The selected table row already contains a food.&nbsp; Do you want to replace it?</b></html>");
                confirm.setVisible(true);
                if (confirm.result != 1) {
                    proceed = false;
                }
            }
            if (proceed) {
                // Example: spinner 3 writes to 0-based row 2.
                final int row = (Integer)dialog.rowSpinner.getValue() - 1;
                dialog.mealTable.addPhoto(entry, row);
                // Advance to the next row while one is left
                if (row < 49) {
                    // row + 2 is the next 1-based row. Example: after writing row 2, the spinner
                    // moves to 4. The change notifies the spinner's change listener. At spinner 50
                    // (row 49) the spinner stays put.
                    dialog.rowSpinner.setValue(Integer.valueOf(row + 2));
                }
            }
        }
    }
}
