/*
 * Runs a three-step food lookup. The user types search words, picks a match from a combo filled
 * with custom-food and database hits, then picks a listed weight or enters a gram weight. The
 * panel then shows a nutrient table and a nutrition summary panel. search() fills the match combo;
 * onMatchChanged runs onMatchSelected and then refills the weight combo; onMatchSelected rebuilds
 * the headers, rows and summary, and runs again when the custom weight field loses focus. Database
 * foods are read through appContext.settings, while a selected custom food is copied into the
 * shared appContext.customFoods.customFoods table, which onMatchChanged then reads to list its
 * weights.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public final class FoodSearchPanel2 extends JPanel {
   private JCheckBox customWeightCheck;
   private JTextField customWeightField;
   private JPanel foodInfoPanel;
   private JButton findButton;
   private JLabel searchLabel;
   private JLabel matchLabel;
   private JLabel weightLabel;
   private JPanel searchPanel;
   private JPanel descriptionPanel;
   /**
    * Read-only, word-wrapped text showing the selected match label for database foods, or the
    * built short description for custom foods.
    */
   public JTextArea descriptionArea;
   private JPanel detailPanel;
   /**
    * onMatchSelected counts only a selection above index 0 as a chosen weight, so the first entry,
    * which onMatchChanged selects, gives the food's standard columns.
    */
   JComboBox weightCombo;
   private JLabel introLabel;
   private JPanel introPanel;
   private JPanel matchPanel;
   private JTable nutrientTable;
   private JScrollPane tableScroll;
   JCheckBox omitContributedCheck;
   private JPanel tablePanel;
   private JPanel searchRowPanel;
   /**
    * The first item is a status line made by search(); any other item without "CUSTOM FOOD" in its
    * text is cast to LabeledValue by onMatchSelected and onMatchChanged.
    */
   JComboBox matchCombo;
   private JTextField searchField;
   private JPanel weightPanel;
   
   /**
    * setTableColumns sets the literal 17 itself after each model swap, so both places must change
    * together.
    */
   private final int rowHeight = 17;
   
   MainWindow2 frame = null;
   Database appContext = null;
   
   /**
    * Replaced by a new instance on every header rebuild; copySelectedRows reads its data and
    * columnNames fields directly.
    */
   private ResultTableModel tableModel = null;
   
   /**
    * Created by showDetailPanel at the end of initComponents, so reset() and onMatchSelected can
    * call it without a null check.
    */
   private NutritionPanel nutrientDetailPanel = null;
   
   /**
    * Rows last built by onMatchSelected, or null before any food is shown; showPopupMenu enables
    * its copy item only when this is non-null.
    */
   public String[][] resultRows = null;
   /**
    * Five columns: the nutrient name, then a value and units for each of two weights; the header
    * methods overwrite entries 1 and 3, and the array length is passed to setData as the column
    * count.
    */
   public String[] columnNames = {"Nutrient", "First Weight", "Units", "Second Weight", "Units"};
   
   /**
    * Copied from the checkbox by updateOmitContributed and passed to the database search in
    * search(); changing it does not rerun a search by itself.
    */
   boolean omitContributed = false;
   
   /**
    * frame must be assigned before initComponents runs, because showDetailPanel at its end passes
    * frame to NutritionPanel; frame.colorTheme must also be set, since it is read right after.
    */
   public FoodSearchPanel2(MainWindow2 frame, Database appContext) {
      this.frame = frame;
      this.appContext = appContext;
      this.initComponents();
      
      //Set colors.
      ColorTheme theme = this.frame.colorTheme;
      // These theme colors replace each fixed background set in initComponents; the custom weight
      // field's color is set once more by setWeightControlsEnabled below.
      Color panelColor = theme.background;
      Color fieldColor = theme.fieldBackground;
      Color buttonColor = theme.buttonBackground;
      this.setBackground(panelColor);
      this.introPanel.setBackground(panelColor);
      this.introLabel.setBackground(panelColor);
      this.searchPanel.setBackground(panelColor);
      this.searchRowPanel.setBackground(panelColor);
      this.findButton.setBackground(buttonColor);
      this.matchPanel.setBackground(panelColor);
      this.matchCombo.setBackground(fieldColor);
      this.weightPanel.setBackground(panelColor);
      this.weightCombo.setBackground(fieldColor);
      this.customWeightCheck.setBackground(panelColor);
      this.customWeightField.setBackground(fieldColor);      
      this.foodInfoPanel.setBackground(panelColor);
      this.detailPanel.setBackground(panelColor);
      this.descriptionPanel.setBackground(panelColor);
      this.descriptionArea.setBackground(fieldColor);
      this.tablePanel.setBackground(panelColor);
      this.tableScroll.setBackground(panelColor);
      this.omitContributedCheck.setBackground(panelColor);
      this.nutrientTable.setRowHeight(rowHeight);
      
      // Nothing can be chosen until a search runs: search() enables the match combo for non-empty
      // text, and onMatchSelected enables the weight controls once a real match is picked.
      this.setWeightControlsEnabled(false);
      this.matchCombo.setEnabled(false);
   }
   
   //Builds the Swing components.
   private void initComponents()
   {
     introPanel = new JPanel();
     introLabel = new JLabel();
     searchPanel = new JPanel();
     searchRowPanel = new JPanel();
     searchLabel = new JLabel();
     searchField = new JTextField();
     findButton = new JButton();
     omitContributedCheck = new JCheckBox();
     matchPanel = new JPanel();
     matchLabel = new JLabel();
     matchCombo = new JComboBox();
     weightPanel = new JPanel();
     weightLabel = new JLabel();
     weightCombo = new JComboBox();
     customWeightCheck = new JCheckBox();
     customWeightField = new JTextField();
     foodInfoPanel = new JPanel();
     detailPanel = new JPanel();
     descriptionPanel = new JPanel();
     descriptionArea = new JTextArea();
     tablePanel = new JPanel();
     tableScroll = new JScrollPane();
     nutrientTable = new JTable();

     setBackground(new Color(143, 186, 228));
     setFont(new Font("Dialog", 0, 11));
     setMinimumSize(new Dimension(0, 0));
     setPreferredSize(new Dimension(636, 455));
     // The panel stacks three blocks top to bottom: the intro text, the titled search block and
     // the titled food information block.
     setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

     introPanel.setBackground(new Color(143, 186, 228));
     introPanel.setFont(new Font("Dialog", 0, 11));
     introPanel.setMaximumSize(new Dimension(32767, 40));
     introPanel.setMinimumSize(new Dimension(300, 40));
     introPanel.setPreferredSize(new Dimension(32767, 40));
     introPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

     introLabel.setBackground(new Color(143, 186, 228));
     introLabel.setFont(new Font("Lucida Grande", 0, 11));
     introLabel.setText("<html><body>Use this tool to view and analyze nutrients in common foods.&nbsp; This tool is for reference only.&nbsp; To record daily foods, use the Journal Nutrition Tab.&nbsp; When searching, enter full or partial search words separated by spaces.</body></html>\n\n\n");
     introLabel.setVerticalAlignment(SwingConstants.TOP);
     introLabel.setMaximumSize(new Dimension(635, 40));
     introLabel.setMinimumSize(new Dimension(635, 40));
     introLabel.setPreferredSize(new Dimension(635, 40));
     introPanel.add(introLabel);

     add(introPanel);

     searchPanel.setBackground(new Color(143, 186, 228));
     searchPanel.setBorder(BorderFactory.createTitledBorder(null, "Search:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
     searchPanel.setFont(new Font("Lucida Grande", 0, 11));
     searchPanel.setMaximumSize(new Dimension(32767, 115));
     searchPanel.setMinimumSize(new Dimension(100, 115));
     searchPanel.setPreferredSize(new Dimension(32767, 115));
     // Three equal-height rows: search words with the Find button and the omit checkbox, then the
     // match combo, then the weight controls.
     searchPanel.setLayout(new GridLayout(3, 1));

     searchRowPanel.setBackground(new Color(143, 186, 228));
     searchRowPanel.setFont(new Font("Dialog", 0, 11));
     searchRowPanel.setMaximumSize(new Dimension(32767, 30));
     searchRowPanel.setMinimumSize(new Dimension(100, 30));
     searchRowPanel.setPreferredSize(new Dimension(32767, 30));
     searchRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

     searchLabel.setFont(new Font("Lucida Grande", 0, 11));
     searchLabel.setText("1.  Enter Search:");
     searchLabel.setMaximumSize(new Dimension(95, 15));
     searchLabel.setMinimumSize(new Dimension(95, 15));
     searchLabel.setPreferredSize(new Dimension(95, 15));
     searchRowPanel.add(searchLabel);

     searchField.setDocument(new NumericInputDocument("TEXT", true, false, 80));
     searchField.setFont(new Font("Lucida Grande", 0, 11));
     searchField.setMaximumSize(new Dimension(300, 21));
     searchField.setMinimumSize(new Dimension(100, 21));
     searchField.setPreferredSize(new Dimension(300, 21));
     // Pressing Enter in the field and clicking Find each go through their own listener object
     // holding this panel.
     searchField.addActionListener(new RunAction4(this));
     searchField.addFocusListener(new FocusHandlerFour(this));
     searchRowPanel.add(searchField);

     findButton.setBackground(new Color(143, 186, 228));
     findButton.setFont(new Font("Lucida Grande", 0, 11));
     findButton.setText("Find...");
     findButton.setToolTipText("Finds list of foods that match search text.");
     findButton.setHorizontalTextPosition(SwingConstants.CENTER);
     findButton.setMargin(new Insets(0, 0, 0, 0));
     findButton.setMaximumSize(new Dimension(65, 25));
     findButton.setMinimumSize(new Dimension(65, 25));
     findButton.setPreferredSize(new Dimension(65, 25));
     findButton.addActionListener(new RunAction6(this));
     searchRowPanel.add(findButton);

     omitContributedCheck.setBackground(new Color(143, 186, 228));
     omitContributedCheck.setFont(new Font("Lucida Grande", 0, 11));
     omitContributedCheck.setText("Omit contributed foods");
     omitContributedCheck.setToolTipText("Removes user-added foods from search results.");
     omitContributedCheck.setActionCommand("Ignore user-added foods");
     omitContributedCheck.setMargin(new Insets(0, 0, 0, 0));
     omitContributedCheck.setMaximumSize(new Dimension(160, 16));
     omitContributedCheck.setMinimumSize(new Dimension(160, 16));
     omitContributedCheck.setPreferredSize(new Dimension(160, 16));
     omitContributedCheck.addActionListener(new ApplyAction2(this));
     searchRowPanel.add(omitContributedCheck);

     searchPanel.add(searchRowPanel);

     matchPanel.setBackground(new Color(143, 186, 228));
     matchPanel.setFont(new Font("Dialog", 0, 11));
     matchPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

     matchLabel.setFont(new Font("Lucida Grande", 0, 11));
     matchLabel.setText("2.  Select Match:");
     matchLabel.setMaximumSize(new Dimension(95, 15));
     matchLabel.setMinimumSize(new Dimension(95, 15));
     matchLabel.setPreferredSize(new Dimension(95, 15));
     matchPanel.add(matchLabel);

     matchCombo.setFont(new Font("Lucida Grande", 0, 11));
     matchCombo.setMaximumSize(new Dimension(420, 22));
     matchCombo.setMinimumSize(new Dimension(100, 22));
     matchCombo.setPreferredSize(new Dimension(420, 22));
     matchCombo.addActionListener(new SaveAction22(this));
     matchPanel.add(matchCombo);

     searchPanel.add(matchPanel);

     weightPanel.setBackground(new Color(143, 186, 228));
     weightPanel.setFont(new Font("Dialog", 0, 11));
     weightPanel.setMaximumSize(new Dimension(32767, 48));
     weightPanel.setMinimumSize(new Dimension(300, 48));
     weightPanel.setPreferredSize(new Dimension(32767, 48));
     weightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

     weightLabel.setFont(new Font("Lucida Grande", 0, 11));
     weightLabel.setText("3.  Choose Weight:");
     weightLabel.setMaximumSize(new Dimension(95, 15));
     weightLabel.setMinimumSize(new Dimension(95, 15));
     weightLabel.setPreferredSize(new Dimension(95, 15));
     weightPanel.add(weightLabel);

     weightCombo.setFont(new Font("Lucida Grande", 0, 11));
     weightCombo.setMaximumSize(new Dimension(330, 22));
     weightCombo.setMinimumSize(new Dimension(100, 22));
     weightCombo.setPreferredSize(new Dimension(330, 22));
     weightCombo.addActionListener(new StepAction(this));
     weightPanel.add(weightCombo);

     customWeightCheck.setBackground(new Color(143, 186, 228));
     customWeightCheck.setFont(new Font("Lucida Grande", 0, 11));
     customWeightCheck.setText("Custom (g):");
     customWeightCheck.setToolTipText("Shows nutrients using a custom food weight (specified in box on right).");
     customWeightCheck.setMaximumSize(new Dimension(84, 21));
     customWeightCheck.setMinimumSize(new Dimension(84, 21));
     customWeightCheck.setPreferredSize(new Dimension(84, 21));
     customWeightCheck.addActionListener(new StepAltAction(this));
     weightPanel.add(customWeightCheck);

     // Only the custom gram weight is typed here; onMatchSelected trims the text and treats an
     // empty field as no custom weight.
     customWeightField.setDocument(new NumericInputDocument("NUMBER", true, true, 7));
     customWeightField.setFont(new Font("Lucida Grande", 0, 11));
     customWeightField.setToolTipText("Specifies a custom food weight to use in table below.");
     customWeightField.setInputVerifier(new DecimalRangeVerifier(0.0D, 9999.0D, 4, 2));
     customWeightField.setMaximumSize(new Dimension(55, 21));
     customWeightField.setMinimumSize(new Dimension(55, 21));
     customWeightField.setPreferredSize(new Dimension(55, 21));
     customWeightField.addActionListener(new StepAltAction2(this));
     customWeightField.addFocusListener(new FocusHandlerFive(this));
     weightPanel.add(customWeightField);

     searchPanel.add(weightPanel);

     add(searchPanel);

     foodInfoPanel.setBackground(new Color(143, 186, 228));
     foodInfoPanel.setBorder(BorderFactory.createTitledBorder(null, "Food Information:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
     foodInfoPanel.setFont(new Font("Lucida Grande", 0, 11));
     foodInfoPanel.setMinimumSize(new Dimension(32767, 60));
     // The 32767 preferred height lets this block take the vertical space left over by the
     // fixed-height intro and search blocks.
     foodInfoPanel.setPreferredSize(new Dimension(32767, 32767));
     foodInfoPanel.setLayout(new BorderLayout());

     detailPanel.setBackground(new Color(143, 186, 228));
     detailPanel.setFont(new Font("Dialog", 0, 11));
     detailPanel.setMinimumSize(new Dimension(100, 100));
     detailPanel.setPreferredSize(new Dimension(100, 32767));
     detailPanel.setLayout(new BoxLayout(detailPanel, BoxLayout.Y_AXIS));

     descriptionPanel.setBackground(new Color(143, 186, 228));
     descriptionPanel.setFont(new Font("Lucida Grande", 0, 11));
     descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

     descriptionArea.setDocument(new NumericInputDocument("TEXT", true, false, 240));
     descriptionArea.setEditable(false);
     descriptionArea.setFont(new Font("Lucida Grande", 0, 11));
     descriptionArea.setLineWrap(true);
     descriptionArea.setWrapStyleWord(true);
     descriptionArea.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
     descriptionArea.setMaximumSize(new Dimension(486, 42));
     descriptionArea.setMinimumSize(new Dimension(100, 42));
     descriptionArea.setPreferredSize(new Dimension(486, 42));
     descriptionPanel.add(descriptionArea);

     detailPanel.add(descriptionPanel);

     tablePanel.setBackground(new Color(143, 186, 228));
     tablePanel.setFont(new Font("Dialog", 0, 11));
     tablePanel.setMinimumSize(new Dimension(100, 50));
     tablePanel.setPreferredSize(new Dimension(32767, 32767));
     tablePanel.setLayout(new BorderLayout());

     tableScroll.setBackground(new Color(143, 186, 228));
     tableScroll.setFont(new Font("Lucida Grande", 0, 11));

     nutrientTable.setFont(new Font("Lucida Grande", 0, 11));
     // This four-column model does not last: setTableColumns at the end of this method installs
     // the five-column ResultTableModel.
     nutrientTable.setModel(new DefaultTableModel(new Object[][] {
         {null, null, null, null},
         {null, null, null, null},
         {null, null, null, null},
         {null, null, null, null}
       }, new String[] {
         "Title 1", "Title 2", "Title 3", "Title 4"
       }));
     nutrientTable.setGridColor(Color.lightGray);
     nutrientTable.addKeyListener(new KeyPressedHandler(this));
     nutrientTable.addMouseListener(new MouseHandler2(this));
     tableScroll.setViewportView(nutrientTable);

     tablePanel.add(tableScroll, BorderLayout.CENTER);

     detailPanel.add(tablePanel);

     foodInfoPanel.add(detailPanel, BorderLayout.CENTER);

     add(foodInfoPanel);

     // showDetailPanel adds the nutrition summary panel at the east side of the food information
     // block.
     setTableColumns(this.columnNames);
     this.showDetailPanel();
   }
   
   /**
    * Clears the description, the custom weight, both combos, the custom weight checkbox and the
    * summary, and rebuilds an empty five-column table; the search text and the omit checkbox are
    * left as they are.
    */
   private void reset() {
      this.descriptionArea.setText("");
      this.customWeightField.setText("");
      this.matchCombo.removeAllItems();
      this.weightCombo.removeAllItems();
      this.customWeightCheck.setSelected(false);
      this.searchField.requestFocus();
      this.setTableColumns(new String[]{"Nutrient", "First Weight", "Units", "Second Weight", "Units"});
      this.nutrientDetailPanel.resetValues();
      this.setWeightControlsEnabled(false);
   }
   
   /**
    * Enables or disables the weight combo, the custom checkbox and the custom field together, and
    * swaps the field's background between the theme's field and disabled colors; the match combo
    * is not touched.
    */
   private void setWeightControlsEnabled(boolean enabledFlag) {
      ColorTheme theme = this.frame.colorTheme;
      Color bg1 = theme.fieldBackground;
      Color bg2 = theme.disabledBackground;
      this.customWeightCheck.setEnabled(enabledFlag);
      this.customWeightField.setEnabled(enabledFlag);
      this.weightCombo.setEnabled(enabledFlag);
      if (!enabledFlag) {
         this.customWeightField.setBackground(bg2);
      } else {
         this.customWeightField.setBackground(bg1);
      }
   }
   
   /**
    * The text is read before reset() runs. For empty text only the reset happens, and the match
    * combo keeps whatever enabled state it had. Custom-food matches are listed before database
    * matches.
    */
   final void search() {
      int count = 0;
      Vector matches = new Vector();
      String text = this.searchField.getText();
      this.reset();
      if (text.compareTo("") != 0) {
         this.matchCombo.setEnabled(true);
         //Add custom food matches to list.
         Vector customMatches = this.appContext.customFoods.searchCustomFoodRecords(text);
         if (customMatches != null) {
            Enumeration en = customMatches.elements();
            while (en.hasMoreElements()) {
               matches.addElement(en.nextElement());
            }
         }
         FoodNutrients settings = this.appContext.settings;
         //Add database matches to list.
         Vector liveMatches = MainWindow2.searchFoodsLive(text, this.omitContributed);
         if (liveMatches != null) {
            Enumeration en;
            // The loop body is empty; each element is appended in the update clause.
            for (en = liveMatches.elements(); en.hasMoreElements(); matches.addElement(en.nextElement())) {
            }
         }
         // The count is taken before the status line goes in, so three hits give "3 matches found.
         // Select from list." as item 0, followed by the three hits.
         count = matches.size();
         if (count == 0) {
            matches.insertElementAt("0 matches found.", 0);
         } else if (count == 1) {
            matches.insertElementAt("1 match found.  Select from list.", 0);
         } else {
            matches.insertElementAt(count + " matches found.  Select from list.", 0);
         }
         // A new model replaces the combo's contents in one step, and its first item, the status
         // line, is the one shown as selected.
         matchCombo.setModel(new DefaultComboBoxModel(matches));
      }
   }
   
   /**
    * Returns the trimmed text before the last "(", for example "1 cup (240 g)" gives "1 cup"; it
    * returns null when the text is null or has no "(".
    */
   private static String getFoodName(String text) {
      int loc = 0;
      String name = null;
      if (text != null) {
         loc = text.lastIndexOf("(");
         if (loc >= 0) {
            name = text.substring(0, loc).trim();
         }
      }
      return (name);
   }
   
   /**
    * Returns the trimmed text between the last "(" and the last " g)", for example "1 cup (240 g)"
    * gives "240"; it returns null when the text is null or has no " g)".
    */
   private static String getWeightFromLabel(String text) {
      int loc = 0;
      int loc2 = 0;
      String weight = null;
      if (text != null) {
         loc = text.lastIndexOf("(") + 1;
         loc2 = text.lastIndexOf(" g)");
         if (loc >= 0 && loc2 >= 0) {
            weight = text.substring(loc, loc2).trim();
         }
      }
      return (weight);
   }
   
   /**
    * Header titles for a database food. With a custom or chosen weight, column 1 shows that
    * weight's label and column 3 the food's serving description; otherwise column 1 is the serving
    * description and column 3 the second household weight description.
    */
   private void setGramWeightHeaders(boolean customWeightFlag, String customWeight) {
      this.columnNames = new String[]{"Nutrient", "First Weight", "Units", "Second Weight", "Units"};
      if (customWeightFlag) {
         this.columnNames[1] = customWeight;
         this.columnNames[3] = this.appContext.settings.getServingDescription();
      } else {
         this.columnNames[1] = this.appContext.settings.getServingDescription();
         String newValue = (String)this.appContext.settings.nutrients.get("Second household weight");
         double secondWeight = NumberUtil.parseDoubleOrZero(newValue);
         // A second weight that is missing or parses to 0 falls back to a 100 g column, or to 200
         // g when the serving description already reads "100 grams (100 g)", so the two columns
         // never show the same weight.
         if (secondWeight == 0) {
            this.columnNames[3] = "100 grams (100 g)";
            if (this.appContext.settings.getServingDescription().compareTo(this.columnNames[3]) == 0) {
               this.columnNames[3] = "200 grams (200 g)";
            }
         } else {
            this.columnNames[3] = (String)this.appContext.settings.nutrients.get("Second household weight description");
         }
      }
      this.setTableColumns(this.columnNames);
   }

   /**
    * Header titles for a custom food. A custom or chosen weight goes in column 1, and column 3
    * shows the first household description, or the second one when the first matches column 1.
    */
   private void setHouseholdWeightHeaders(boolean customWeightFlag, String customWeight) {
      this.columnNames = new String[]{"Nutrient", "First Weight", "Units", "Second Weight", "Units"};
      if (customWeightFlag) {
         this.columnNames[1] = customWeight;
         this.columnNames[3] = this.appContext.customFoods.getFirstHouseholdDescription();
         if (this.columnNames[1].compareTo(this.columnNames[3]) == 0) {
            this.columnNames[3] = this.appContext.customFoods.getSecondHouseholdDescription();
         }
      } else {
         this.columnNames[1] = this.appContext.customFoods.getFirstHouseholdDescription();
         this.columnNames[3] = this.appContext.customFoods.getSecondHouseholdDescription();
      }
      this.setTableColumns(this.columnNames);
   }
   
   /**
    * Every call installs a new, empty ResultTableModel, so the rows shown before are dropped until
    * setData is called on the new model.
    */
   private void setTableColumns(String[] titles) {
      //Table header.
      this.nutrientTable.getTableHeader().setFont(new Font("Dialog", 0, 11));
      //Set table data.
      this.tableModel = new ResultTableModel(titles);
      this.nutrientTable.setModel(this.tableModel);
      //Set table height.
      this.nutrientTable.setRowHeight(17);
      int columnCount = this.tableModel.getColumnCount();
      //Set table column attributes.
      TableColumnModel columnModel = this.nutrientTable.getColumnModel();
      TableColumn column = columnModel.getColumn(columnCount - 1);
      // setModel rebuilds the table's columns from the new model, which drops any renderer set
      // before, so the striped renderer is reapplied to each column after every model swap.
      for (int i = 0; i < columnCount; ++i) {
         columnModel.getColumn(i).setCellRenderer(new StripedCellRenderer2());
      }
   }
   
   /**
    * Reads the selected match and weight choice and rebuilds the table headers, the rows, the
    * description and the summary panel. Database foods are loaded and computed by
    * appContext.settings, while custom foods are first copied into the customFoods table and
    * scaled here.
    */
   final void onMatchSelected() {
      String item = null;
      if (this.matchCombo.getItemCount() > 0) {
         item = this.matchCombo.getSelectedItem().toString();
         String nutrientKey = null;
         String result = null;
         boolean customWeightFlag = false;
         String customWeight = null;
         //Only respond if matching search strings.
         if (item != null && item.indexOf("Select from list") < 0 && item.indexOf("0 matches found") < 0) {
            if (item.indexOf("CUSTOM FOOD") < 0) {
               //NATURAL FOOD.
               this.setWeightControlsEnabled(true);
               // The nutrients are loaded before the headers are built, because
               // setGramWeightHeaders reads "Second household weight" from settings.nutrients.
               LabeledValue labeledValue = (LabeledValue)this.matchCombo.getSelectedItem();
               result = labeledValue.value;
               this.appContext.settings.loadNutrients(result);
               //Check first if custom weight is checked.
               customWeightFlag = this.customWeightCheck.isSelected();
               if (customWeightFlag) {
                  nutrientKey = this.customWeightField.getText().trim();
                  if (nutrientKey.compareTo("") != 0) {
                     customWeight = nutrientKey + " g";
                  } else {
                     customWeightFlag = false;
                  }
               }
               if (!customWeightFlag) {
                  //Check for combo weight description.
                  if (this.weightCombo.getSelectedIndex() > 0) {
                     customWeight = (String)this.weightCombo.getSelectedItem();
                     if (customWeight != null) {
                        nutrientKey = getWeightFromLabel(customWeight);
                        if (nutrientKey != null) {
                           customWeight = getFoodName(customWeight);
                           if (customWeight != null) {
                              customWeightFlag = true;
                           }
                        }
                     }
                  }
               }
               this.setGramWeightHeaders(customWeightFlag, customWeight);
               //This builds resultRows.
               this.resultRows = this.appContext.settings.buildNutrientTable(customWeightFlag, nutrientKey);
               if (this.resultRows != null) {
                  this.descriptionArea.setText(item);
                  this.tableModel.setData(this.resultRows, this.columnNames.length);
                  FoodEntry data = this.appContext.settings.calculateNutrients(customWeightFlag, nutrientKey);
                  this.nutrientDetailPanel.setNutrition(data);
               }
            } else {
               this.setWeightControlsEnabled(true);
               //CUSTOM FOOD.
               this.appContext.customFoods.customFoods = new Hashtable(15);
               int startPos = item.indexOf("CUSTOM FOOD:  ");
               if (startPos >= 0) {
                  // substring(14) drops the 14-character prefix "CUSTOM FOOD:  " when the item
                  // starts with it, leaving the key passed to get.
                  FontSpec record = (FontSpec)this.appContext.customFoods.get(item.substring(14));
                  //Put it in the table.
                  this.appContext.customFoods.customFoods.put("Short description", record.fontName + ".  " + record.depth);
                  this.appContext.customFoods.customFoods.put("Servings", record.namespace);
                  this.appContext.customFoods.customFoods.put("Points", record.position);
                  this.appContext.customFoods.customFoods.put("Food Category", record.foreground);
                  this.appContext.customFoods.customFoods.put("Calories (Food Energy, kcal)", record.color);
                  this.appContext.customFoods.customFoods.put("Protein (g)", record.padding);
                  this.appContext.customFoods.customFoods.put("Carbohydrate, by difference (g)", record.cache);
                  this.appContext.customFoods.customFoods.put("Total lipid (fat) (g)", record.fallback);
                  this.appContext.customFoods.customFoods.put("Total sugars (g)", record.style);
                  this.appContext.customFoods.customFoods.put("Sodium (mg)", record.source);
                  this.appContext.customFoods.customFoods.put("Cholesterol (mg)", record.charset);
                  this.appContext.customFoods.customFoods.put("Total dietary fiber (g)", record.filter);
                  this.appContext.customFoods.customFoods.put("Water (g)", record.watermarkAlpha);
                  this.appContext.customFoods.customFoods.put("First household weight", record.width);
                  // An empty first weight description is stored as "unspecified" so the weight
                  // label and the summary never show a blank name.
                  if (record.sourceSchema.trim().compareTo("") == 0) {
                     this.appContext.customFoods.customFoods.put("First household weight description", "unspecified");
                  } else {
                     this.appContext.customFoods.customFoods.put("First household weight description", record.sourceSchema);
                  }
                  // The second weight is always twice the first, so a first weight of "150" is
                  // stored as "300.0" with the description "2 Servings".
                  double firstWeightDouble = NumberUtil.parseDoubleOrZero(record.width);
                  this.appContext.customFoods.customFoods.put("Second household weight", String.valueOf(firstWeightDouble * 2));
                  this.appContext.customFoods.customFoods.put("Second household weight description", "2 Servings");
               }
               //Check first if custom weight is checked.
               customWeightFlag = this.customWeightCheck.isSelected();
               if (customWeightFlag) {
                  nutrientKey = this.customWeightField.getText().trim();
                  if (nutrientKey.compareTo("") != 0) {
                     customWeight = nutrientKey + " g";
                  } else {
                     customWeightFlag = false;
                  }
               }
               if (!customWeightFlag) {
                  //Check for combo weight descriptions.
                  if (this.weightCombo.getSelectedIndex() > 0) {
                     customWeight = (String)this.weightCombo.getSelectedItem();
                     if (customWeight != null) {
                        nutrientKey = getWeightFromLabel(customWeight);
                        if (nutrientKey != null) {
                           customWeight = getFoodName(customWeight);
                           if (customWeight != null) {
                              customWeightFlag = true;
                           }
                        }
                     }
                  }
               }
               this.setHouseholdWeightHeaders(customWeightFlag, customWeight);
               //This builds resultRows.
               this.resultRows = this.appContext.customFoods.buildNutritionRows(customWeightFlag, nutrientKey);
               if (this.resultRows != null) {
                  this.descriptionArea.setText((String)this.appContext.customFoods.customFoods.get("Short description"));
                  this.tableModel.setData(this.resultRows, this.columnNames.length);
                  // The summary entry is filled from the stored strings, which hold the values for
                  // the first household weight.
                  FoodEntry data = new FoodEntry();
                  data.servingSize = (String)this.appContext.customFoods.customFoods.get("Servings");
                  data.servingDescription = (String)this.appContext.customFoods.customFoods.get("First household weight description");
                  data.portionType = (String)this.appContext.customFoods.customFoods.get("Points");
                  data.foodCategory = (String)this.appContext.customFoods.customFoods.get("Food Category");
                  data.calories = (String)this.appContext.customFoods.customFoods.get("Calories (Food Energy, kcal)");
                  data.protein = (String)this.appContext.customFoods.customFoods.get("Protein (g)");
                  data.carbohydrates = (String)this.appContext.customFoods.customFoods.get("Carbohydrate, by difference (g)");
                  data.fat = (String)this.appContext.customFoods.customFoods.get("Total lipid (fat) (g)");
                  data.sugar = (String)this.appContext.customFoods.customFoods.get("Total sugars (g)");
                  data.sodium = (String)this.appContext.customFoods.customFoods.get("Sodium (mg)");
                  data.cholesterol = (String)this.appContext.customFoods.customFoods.get("Cholesterol (mg)");
                  data.fiber = (String)this.appContext.customFoods.customFoods.get("Total dietary fiber (g)");
                  data.waterAmount = (String)this.appContext.customFoods.customFoods.get("Water (g)");
                  //Scaled nutrients for nutrition panel.
                  String weightStr = (String)this.appContext.customFoods.customFoods.get("First household weight");
                  double tableWeight = NumberUtil.parseDoubleOrZero(weightStr);
                  data.weight = String.valueOf(tableWeight);
                  double value;
                  if (customWeightFlag) {
                     double scaledWeight = NumberUtil.parseDoubleOrZero(nutrientKey);
                     // With a table weight of 50 and a custom weight of 75 the factor is 1.5, so
                     // 200 calories become 300 before formatting. A zero table weight keeps a
                     // factor of 1.0 to avoid dividing by zero.
                     double scaleFactor = tableWeight > 0.0 ? scaledWeight / tableWeight : 1.0;
                     // When the custom weight differs from the table weight, the serving text
                     // becomes the gram amount, for example "75.0 grams".
                     if (tableWeight != scaledWeight) {
                        data.servingDescription = scaledWeight + " grams";
                     }
                     data.weight = String.valueOf(scaledWeight);
                     value = NumberUtil.parseDoubleOrZero(data.calories);
                     data.calories = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.protein);
                     data.protein = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.carbohydrates);
                     data.carbohydrates = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.fat);
                     data.fat = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.sugar);
                     data.sugar = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.sodium);
                     data.sodium = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.cholesterol);
                     data.cholesterol = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.fiber);
                     data.fiber = NumberUtil.formatDecimals(value * scaleFactor, 3);
                     value = NumberUtil.parseDoubleOrZero(data.waterAmount);
                     data.waterAmount = NumberUtil.formatDecimals(value * scaleFactor, 3);
                  }
                  // Whatever weight is not protein, carbohydrate or fat is reported as other: a
                  // weight of 100 with 10 protein, 20 carbohydrate and 5 fat gives 65.0.
                  value = NumberUtil.parseDoubleOrZero(data.protein);
                  double carb = NumberUtil.parseDoubleOrZero(data.carbohydrates);
                  double fat = NumberUtil.parseDoubleOrZero(data.fat);
                  double otherAmount = NumberUtil.parseDoubleOrZero(data.weight) - (value + carb + fat);
                  data.otherInfo = String.valueOf(otherAmount);
                  this.nutrientDetailPanel.setNutrition(data);
               }
            }
         }
      }
   }
   
   /**
    * Called on both press and release, because the mouse event that counts as a popup trigger
    * differs between platforms. The menu opens at the click point on the table.
    */
   private void showPopupMenu(MouseEvent event) {
      JPopupMenu popup = new JPopupMenu();
      if (popup.isPopupTrigger(event)) {
         //Get the position of mouse when right-click event occurred.
         Point point = event.getPoint();
         JMenuItem copyItem = new JMenuItem("Copy Selected Rows");
         copyItem.addActionListener(new RunAction5(this));
         int[] rows = this.nutrientTable.getSelectedRows();
         // Copying needs built rows and at least one selected row; otherwise the item is shown but
         // disabled.
         if (this.resultRows != null && rows.length > 0) {
            copyItem.setEnabled(true);
         } else {
            copyItem.setEnabled(false);
         }
         popup.add(copyItem);
         //Colors
         Color bgColor = this.frame.colorTheme.background;
         popup.setBackground(bgColor);
         copyItem.setBackground(bgColor);
         popup.show(this.nutrientTable, point.x, point.y);
      }
   }
   
   /**
    * Copies the selected table rows, with a header row of column titles, to the system clipboard
    * as one HTML table string. Null cells become empty strings, and nothing is copied when no row
    * is selected or every row is blank.
    */
   public final void copySelectedRows() {
      int i = 0;
      int j = 0;
      int rowCount = 0;
      int[] rows = this.nutrientTable.getSelectedRows();
      if (rows.length > 0) {
         int columnCount = this.tableModel.getColumnCount();
         //Get data and insert empty strings for nulls.
         ResultTableModel tableModel = this.tableModel;
         String[][] items = null;
         String[][] data = null;
         // The first pass only checks whether any row has a non-blank cell; the count is used as a
         // yes or no test.
         for (i = 0; i < tableModel.data.length; ++i) {
            boolean foundFlag = false;
            for (j = 0; j < tableModel.columnNames.length; ++j) {
               if (tableModel.data[i][j] != null && ((String)tableModel.data[i][j]).trim().compareTo("") != 0) {
                  foundFlag = true;
                  break;
               }
            }
            if (foundFlag == true) {
               ++rowCount;
            }
         }
         if (rowCount > 0) {
            // The second pass copies every row, blank ones included, so row indices in the copy
            // match the selected row indices from the table.
            data = new String[tableModel.data.length][];
            rowCount = 0;
            for (int i1 = 0; i1 < tableModel.data.length; ++i1) {
               data[rowCount] = new String[columnCount];
               for (int j1 = 0; j1 < columnCount; ++j1) {
                  if (tableModel.data[i1][j1] == null) {
                     data[rowCount][j1] = "";
                  } else {
                     data[rowCount][j1] = tableModel.data[i1][j1].toString();
                  }
               }
               ++rowCount;
            }
         }
         items = data;
         if (data != null) {
            //Build HTML Table.
            String html = "<html><body>";
            html += "<table COLS=" + columnCount + ">";
            html += "<tr>";
            for (j = 0; j < columnCount; ++j) {
               html += "<td>" + this.tableModel.getColumnName(j) + "</td>";
            }
            html += "</tr>";
            // Only the selected rows are written, in selection order: with rows 0 and 2 selected
            // and five columns, the HTML holds the header cells followed by the ten cells of those
            // two rows.
            for (i = 0; i < rows.length; ++i) {
               for (j = 0; j < columnCount; ++j) {
                  html += "<td>" + items[rows[i]][j] + "</td>";
               }
               html += "</tr>";
            }
            html += "</table></body></html>";
            //Select HTML text to copy.
            Clipboard toolkitClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            StringSelection stringSelection = new StringSelection(html);
            // A failure to write the clipboard is ignored, and the copy then silently does
            // nothing.
            try {
               //This sets contents and sends to existing clipboard, which can be pasted later.
               toolkitClipboard.setContents(stringSelection, null);
            } catch (Exception e) {
            }
         }
      }
   }
   
   /**
    * Shows the detail panel, containing the food description, servings, and nutrient information.
    * The panel is created and added on first use.
    */
   public final void showDetailPanel() {
      // Later calls keep the same NutritionPanel, so the values it shows stay until reset() clears
      // them.
      if (this.nutrientDetailPanel != null) {
         this.nutrientDetailPanel.setVisible(true);
      } else {
         //Add it and show it.
         this.nutrientDetailPanel = new NutritionPanel(this.frame);
         this.foodInfoPanel.add(this.nutrientDetailPanel, BorderLayout.EAST);
      }
   }
   
   /**
    * The event's component is cast to JTextField, so this may only handle focus events from text
    * fields.
    */
   static void selectAllOnFocus(FocusEvent event) {
      ((JTextField) event.getComponent()).selectAll();
   }
   
   /**
    * select(0, 0) collapses the selection to the start of the field, undoing the select-all done
    * on focus gain.
    */
   static void clearSelectionOnBlur(FocusEvent event) {
      ((JTextField) event.getComponent()).select(0, 0);
   }
   
   /**
    * Only stores the flag; the new setting applies at the next search.
    */
   static void updateOmitContributed(FoodSearchPanel2 panel) {
      panel.omitContributed = panel.omitContributedCheck.isSelected();
   }
   
   //Shows the selected food and fills the weight choices for it.
   static void onMatchChanged(FoodSearchPanel2 panel) {
      // onMatchSelected has to run first, because for a custom food it fills the customFoods table
      // that the weight labels below are read from.
      panel.onMatchSelected();
      String item;
      if (panel.matchCombo.getItemCount() > 0 && (item = panel.matchCombo.getSelectedItem().toString()) != null
            && item.indexOf("Select from list") < 0 && item.indexOf("0 matches found") < 0) {
         Vector weights;
         if (item.indexOf("CUSTOM FOOD") < 0) {
            LabeledValue labeledValue = (LabeledValue) panel.matchCombo.getSelectedItem();
            weights = MainWindow2.getFoodWeights(labeledValue.value);
         } else {
            // The labels use the "description (weight g)" form, for example "2 Servings (300.0
            // g)", so getFoodName and getWeightFromLabel can split them apart again in
            // onMatchSelected.
            Vector customWeights = new Vector();
            String firstWeight = (String) panel.appContext.customFoods.customFoods.get("First household weight");
            String firstDescription = (String) panel.appContext.customFoods.customFoods.get("First household weight description");
            String firstLabel = firstDescription + " (" + firstWeight + " g)";
            String secondWeight = (String) panel.appContext.customFoods.customFoods.get("Second household weight");
            String secondDescription = (String) panel.appContext.customFoods.customFoods.get("Second household weight description");
            String secondLabel = secondDescription + " (" + secondWeight + " g)";
            customWeights.addElement(firstLabel);
            customWeights.addElement(secondLabel);
            weights = customWeights;
         }
         panel.weightCombo.setModel(new DefaultComboBoxModel(weights));
         // Index 0 is selected, which onMatchSelected reads as no chosen weight, so the standard
         // columns stay in place.
         panel.weightCombo.setSelectedIndex(0);
      }
   }
   
   /**
    * Leaving the custom weight field rebuilds the view, so a newly typed gram weight takes effect
    * without any other action.
    */
   static void onCustomWeightFocusLost(FoodSearchPanel2 panel, FocusEvent event) {
      ((JTextField) event.getComponent()).select(0, 0);
      panel.onMatchSelected();
   }
   
   //Ctrl+C or Cmd+C copies the selected rows.
   static void onTableKeyPressed(FoodSearchPanel2 panel, KeyEvent event) {
      // The modifiers must equal Ctrl or Meta exactly, so combinations such as Ctrl+Shift+C are
      // ignored. The event is consumed so the table does not also handle the key.
      int modifiers = event.getModifiers();
      if ((modifiers == InputEvent.CTRL_MASK || modifiers == InputEvent.META_MASK) && event.getKeyCode() == KeyEvent.VK_C) {
         panel.copySelectedRows();
         event.consume();
      }
   }
   
   /**
    * Pressed and released both forward to showPopupMenu, which opens the menu only for whichever
    * event the platform marks as a popup trigger.
    */
   static void onTableMousePressed(FoodSearchPanel2 panel, MouseEvent event) {
      panel.showPopupMenu(event);
   }
   
   static void onTableMouseReleased(FoodSearchPanel2 panel, MouseEvent event) {
      panel.showPopupMenu(event);
   }
   
   /**
    * Sets the frame's normal arrow cursor.
    */
   static void showDefaultCursor(FoodSearchPanel2 panel) {
      panel.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }
   
   /**
    * Puts back the frame's crosshairCursor field value as the frame's cursor.
    */
   static void restoreFrameCursor(FoodSearchPanel2 panel) {
      panel.frame.setCursor(panel.frame.crosshairCursor);
   }
}
