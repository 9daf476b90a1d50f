/*
 * Provides a Swing dialog, modal or not as the caller chooses, for editing one weight-training
 * table row at a time: a group and an exercise chosen from combo boxes filled from
 * database.exercises, a sets field, a notes field and six weight/rep pairs. The Table Row spinner
 * drives the dialog: each change selects that row through the WeightTableController and refills
 * the fields from the record it reads back. Apply writes the fields into the spinner's row and
 * then steps the spinner forward, which reloads the fields in turn. The group selection decides
 * which exercises the exercise combo lists, so the group must be set before the exercise wherever
 * both are filled. The groups and exercises vectors mirror the two combo models, and they are the
 * lists searched when a stored row's names are matched to combo indexes.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * A JDialog owned by the main window's frame. The constructor must finish building components,
 * lists and the spinner model before any row is shown. The controller passed in is the only
 * channel to the weight table, for both reading and writing rows.
 */
public final class WorkoutInputDialog extends JDialog
{
    // Constants
    
    private final int MAX_SETS = 30;
    
    // UI Components
    
    private JButton applyButton;
    /**
     * Clear resets the combos to their first entries and empties every text field. It does not
     * touch the spinner or the table row.
     */
    private JButton clearButton;
    private JLabel notesLabel;
    private JPanel notesPanel;
    
    /**
     * Package-private, like the other input fields and combos, so other classes in this package
     * can read or set them directly.
     */
    JTextField notesField;
    
    private JPanel summaryPanel;
    
    private JPanel exercisePanel;
    private JLabel exerciseLabel;
    
    /**
     * Its model is replaced wholesale whenever the group changes, so any selection made here is
     * lost once populateLists runs.
     */
    JComboBox exerciseCombo;
    
    private JButton addExercisesButton;
    private JLabel tableRowLabel;
    private JPanel groupPanel;
    private JLabel groupLabel;
    private JLabel instructionsLabel;
    private JPanel instructionsPanel;
    private JPanel mainPanel;
    private JPanel weightFieldsPanel;
    private JPanel repFieldsPanel;
    private JPanel weightLabelsPanel;
    private JPanel repLabelsPanel;
    private JPanel buttonsOuterPanel;
    private JPanel buttonsPanel;
    private JPanel tableRowPanel;
    
    /**
     * Selecting an item here fires groupComboActionPerformed, which rebuilds the exercise list.
     * This includes programmatic selections from populateFields and the Clear button.
     */
    JComboBox groupCombo;
    
    private JLabel repLabel1;
    private JLabel repLabel2;
    private JLabel repLabel3;
    private JLabel repLabel4;
    private JLabel repLabel5;
    private JLabel repLabel6;
    
    /**
     * Reps fields 1 to 6 pair by number with weight fields 1 to 6 and are copied to reps1..reps6
     * of a WeightRow in the same order.
     */
    JTextField repField1;
    JTextField repField2;
    JTextField repField3;
    JTextField repField4;
    JTextField repField5;
    JTextField repField6;
    
    private JLabel setsLabel;
    private JPanel setsPanel;
    
    /**
     * Holds the sets count as text. It is copied to and from WeightRow.sets without any numeric
     * conversion in this class.
     */
    JTextField setsField;
    /**
     * Shows a 1-based row number. Every read subtracts 1 before the value is passed to the
     * controller, and Apply adds 2 to a 0-based row to reach the next 1-based one.
     */
    JSpinner tableRowSpinner;
    
    private JLabel weightLabel1;
    private JLabel weightLabel2;
    private JLabel weightLabel3;
    private JLabel weightLabel4;
    private JLabel weightLabel5;
    private JLabel weightLabel6;
    
    /**
     * Weight fields 1 to 6 map to weight1..weight6 of a WeightRow, both when Apply builds a record
     * and when populateFields shows one.
     */
    JTextField weightField1;
    JTextField weightField2;
    JTextField weightField3;
    JTextField weightField4;
    JTextField weightField5;
    JTextField weightField6;
    
    // Miscellaneous Objects
    
    MainWindow2 mainWindow = null;
    /**
     * Source of the group and exercise lists through its exercises member. It is read at
     * construction, after the exercise editor runs, and on every group change.
     */
    Database database = null;
    
    /**
     * Every row selection, read and write goes through this controller. Indexes passed to it are
     * 0-based.
     */
    WeightTableController rowController = null;
    
    /**
     * Backs the group combo's model and is searched by indexOfValue. It must be reassigned
     * together with the combo's model, or the indexes found would not match the combo.
     */
    Vector groups = null;
    
    /**
     * Backs the exercise combo's model. populateLists replaces it for the selected group, and
     * populateFields searches it to find the stored exercise's index.
     */
    private Vector exercises = null;
    
    /**
     * Replaces the spinner's default model in the constructor. It limits the row number to 1
     * through MAX_SETS and steps by -1.
     */
    private SpinnerNumberModel setsModel = null;
        
    /**
     * Passed as the second argument of selectRow on each spinner change, and reset to true
     * straight after. selectNextRow sets it to false for exactly the one change it causes.
     */
    boolean updatingRow = true;

    /**
     * Takes the row to show first, which may be null to leave the fields blank, and the controller
     * used for all later table access.
     */
    public WorkoutInputDialog(MainWindow2 mainWindow, Database database, 
            WeightRow weightRow, boolean modal, WeightTableController rc)
    {
        // The owner is the main window's frameRef, not the MainWindow2 object itself. The modal
        // flag is passed through unchanged.
        super(mainWindow.frameRef, modal);
        this.mainWindow = mainWindow;
        this.database = database;
        this.rowController = rc;

        // Must run first, because applyColorTheme, initLists and the spinner setup all dereference
        // the components it creates.
        initComponents();
        
        // The main window's bounds are captured here and used at the end to position the dialog
        // beside it.
        Rectangle r = mainWindow.getBounds();

        // Overrides the fixed blue background that initComponents set, so the theme wins over the
        // hard-coded colours.
        this.applyColorTheme(mainWindow.colorTheme);    
        // Must come before populateFields, which searches groups and exercises and would find
        // empty lists to match against otherwise.
        this.initLists();
        // a step of -1 makes the up arrow move to the row above
        this.setsModel =
            new SpinnerNumberModel(1,1,this.MAX_SETS,-1);
        // The change listener from initComponents is registered on the spinner, not on a model, so
        // it keeps receiving changes after this model swap.
        this.tableRowSpinner.setModel(this.setsModel);
        
        // Fills the fields from the row the caller passed. A null row leaves them empty, though
        // the main window's refresh timer is still restarted.
        this.populateFields(weightRow);

        // placed to the right of the main window's centre
        int x = r.x + r.width/2 - 407/2 + 205;
        // Centred vertically on the main window. For example, a window at y=50 with height 600
        // gives 50 + 300 - 184 = 166. The horizontal formula, with x=100 and width 800, gives 100
        // + 400 - 203 + 205 = 502, using integer halves of 407 and 369.
        int y = r.y + r.height/2 - 369/2;
        // These bounds replace the size that pack() chose in initComponents, so the fixed 407 by
        // 369 size is what the user sees.
        this.setBounds(x,y,407,369);
    }

    /**
     * Builds the whole widget tree with fixed sizes. The main panel stacks four sections
     * vertically: instructions, the row summary, the Table Row spinner and the buttons. Each input
     * gets its listeners here, so all later behaviour hangs off the handlers wired below.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        instructionsPanel = new JPanel();
        instructionsLabel = new JLabel();
        summaryPanel = new JPanel();
        groupPanel = new JPanel();
        groupLabel = new JLabel();
        groupCombo = new JComboBox();
        exercisePanel = new JPanel();
        exerciseLabel = new JLabel();
        exerciseCombo = new JComboBox();
        setsPanel = new JPanel();
        setsLabel = new JLabel();
        setsField = new JTextField();
        notesPanel = new JPanel();
        notesLabel = new JLabel();
        notesField = new JTextField();
        weightLabelsPanel = new JPanel();
        weightLabel1 = new JLabel();
        weightLabel2 = new JLabel();
        weightLabel3 = new JLabel();
        weightLabel4 = new JLabel();
        weightLabel5 = new JLabel();
        weightLabel6 = new JLabel();
        weightFieldsPanel = new JPanel();
        weightField1 = new JTextField();
        weightField2 = new JTextField();
        weightField3 = new JTextField();
        weightField4 = new JTextField();
        weightField5 = new JTextField();
        weightField6 = new JTextField();
        repLabelsPanel = new JPanel();
        repLabel1 = new JLabel();
        repLabel2 = new JLabel();
        repLabel3 = new JLabel();
        repLabel4 = new JLabel();
        repLabel5 = new JLabel();
        repLabel6 = new JLabel();
        repFieldsPanel = new JPanel();
        repField1 = new JTextField();
        repField2 = new JTextField();
        repField3 = new JTextField();
        repField4 = new JTextField();
        repField5 = new JTextField();
        repField6 = new JTextField();
        tableRowPanel = new JPanel();
        tableRowLabel = new JLabel();
        tableRowSpinner = new JSpinner();
        buttonsOuterPanel = new JPanel();
        buttonsPanel = new JPanel();
        addExercisesButton = new JButton();
        clearButton = new JButton();
        applyButton = new JButton();

        // Closing the window disposes the dialog instead of hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Input Wizard");
        // Every panel and label is given this same colour, and applyColorTheme later replaces it
        // from the theme.
        setBackground(new java.awt.Color(143, 186, 228));
        setFont(new java.awt.Font("Dialog", 0, 11));
        mainPanel.setBackground(new java.awt.Color(143, 186, 228));
        mainPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        // Fixed sizes are set as minimum, preferred and maximum alike, so BoxLayout and FlowLayout
        // cannot grow or shrink these parts.
        mainPanel.setMaximumSize(new java.awt.Dimension(375, 125));
        mainPanel.setMinimumSize(new java.awt.Dimension(375, 125));
        mainPanel.setPreferredSize(new java.awt.Dimension(375, 125));
        // Y_AXIS stacks the sections top to bottom in the order they are added below.
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.Y_AXIS));
        instructionsPanel.setBackground(new java.awt.Color(143, 186, 228));
        instructionsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        instructionsPanel.setMaximumSize(new java.awt.Dimension(375, 40));
        instructionsPanel.setMinimumSize(new java.awt.Dimension(375, 40));
        instructionsPanel.setPreferredSize(new java.awt.Dimension(375, 40));
        instructionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 5));
        instructionsLabel.setBackground(new java.awt.Color(143, 186, 228));
        instructionsLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // The HTML body lets the label wrap its text inside the fixed 370 by 40 box.
        instructionsLabel.setText("<html><body>Use this tool to enter or modify table rows.&nbsp; When finished, click <b>Apply</b> to copy information to the selected table row.</body></html> ");
        instructionsLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        instructionsLabel.setMaximumSize(new java.awt.Dimension(370, 40));
        instructionsLabel.setMinimumSize(new java.awt.Dimension(370, 40));
        instructionsLabel.setPreferredSize(new java.awt.Dimension(370, 40));
        instructionsPanel.add(instructionsLabel);

        mainPanel.add(instructionsPanel);

        summaryPanel.setBackground(new java.awt.Color(143, 186, 228));
        // The titled border, with the left-aligned FlowLayout below, makes this the panel that
        // holds one table row's inputs.
        summaryPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Exercise Summary (One Table Row):", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 1, 11)));
        summaryPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        summaryPanel.setMaximumSize(new java.awt.Dimension(375, 200));
        summaryPanel.setMinimumSize(new java.awt.Dimension(375, 200));
        summaryPanel.setPreferredSize(new java.awt.Dimension(375, 200));
        // With the panel fixed at 375 wide, the 260-wide group, exercise and sets panels cannot
        // sit side by side, so each wraps onto its own line.
        summaryPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        groupPanel.setBackground(new java.awt.Color(143, 186, 228));
        groupPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        // 260 wide holds the 55-wide label and the 200-wide combo on one line, with 5 pixels to
        // spare.
        groupPanel.setMaximumSize(new java.awt.Dimension(260, 22));
        groupPanel.setMinimumSize(new java.awt.Dimension(260, 22));
        groupPanel.setPreferredSize(new java.awt.Dimension(260, 22));
        groupPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        groupLabel.setBackground(new java.awt.Color(143, 186, 228));
        groupLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        groupLabel.setText("Group:");
        groupLabel.setMaximumSize(new java.awt.Dimension(55, 21));
        groupLabel.setMinimumSize(new java.awt.Dimension(55, 21));
        groupLabel.setPreferredSize(new java.awt.Dimension(55, 21));
        groupPanel.add(groupLabel);

        groupCombo.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        groupCombo.setMaximumSize(new java.awt.Dimension(200, 22));
        groupCombo.setMinimumSize(new java.awt.Dimension(200, 22));
        groupCombo.setPreferredSize(new java.awt.Dimension(200, 22));
        // This listener is live before initLists installs the real model, so any later selection
        // on this combo rebuilds the exercise list.
        groupCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                groupComboActionPerformed(evt);
            }
        });

        groupPanel.add(groupCombo);

        // Group, exercise and sets form the first three lines of the summary, in that order.
        summaryPanel.add(groupPanel);

        exercisePanel.setBackground(new java.awt.Color(143, 186, 228));
        exercisePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        exercisePanel.setMaximumSize(new java.awt.Dimension(260, 22));
        exercisePanel.setMinimumSize(new java.awt.Dimension(260, 22));
        exercisePanel.setPreferredSize(new java.awt.Dimension(260, 22));
        exercisePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        exerciseLabel.setBackground(new java.awt.Color(143, 186, 228));
        exerciseLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        exerciseLabel.setText("Exercise:");
        exerciseLabel.setMaximumSize(new java.awt.Dimension(55, 21));
        exerciseLabel.setMinimumSize(new java.awt.Dimension(55, 21));
        exerciseLabel.setPreferredSize(new java.awt.Dimension(55, 21));
        exercisePanel.add(exerciseLabel);

        exerciseCombo.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        exerciseCombo.setMaximumSize(new java.awt.Dimension(200, 22));
        exerciseCombo.setMinimumSize(new java.awt.Dimension(200, 22));
        exerciseCombo.setPreferredSize(new java.awt.Dimension(200, 22));
        exercisePanel.add(exerciseCombo);

        summaryPanel.add(exercisePanel);

        setsPanel.setBackground(new java.awt.Color(143, 186, 228));
        setsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        setsPanel.setMaximumSize(new java.awt.Dimension(260, 21));
        setsPanel.setMinimumSize(new java.awt.Dimension(260, 21));
        setsPanel.setPreferredSize(new java.awt.Dimension(260, 21));
        setsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        setsLabel.setBackground(new java.awt.Color(143, 186, 228));
        setsLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        setsLabel.setText("Sets:");
        setsLabel.setMaximumSize(new java.awt.Dimension(55, 21));
        setsLabel.setMinimumSize(new java.awt.Dimension(55, 21));
        setsLabel.setPreferredSize(new java.awt.Dimension(55, 21));
        setsPanel.add(setsLabel);

        // The sets, weight and reps fields share one document configuration and one
        // DecimalRangeVerifier (0.0 to 999.0). Changing one of these fields alone would make the
        // columns behave differently.
        setsField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        setsField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // An InputVerifier is consulted by Swing when focus tries to leave the field, so a failing
        // value can keep focus here.
        setsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        setsField.setMaximumSize(new java.awt.Dimension(55, 21));
        setsField.setMinimumSize(new java.awt.Dimension(55, 21));
        setsField.setPreferredSize(new java.awt.Dimension(55, 21));
        // The same focus pair is attached to every text field in the dialog: select all on entry
        // and clear the selection on exit.
        setsField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        setsPanel.add(setsField);

        summaryPanel.add(setsPanel);

        notesPanel.setBackground(new java.awt.Color(143, 186, 228));
        notesPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        notesPanel.setMaximumSize(new java.awt.Dimension(364, 21));
        notesPanel.setMinimumSize(new java.awt.Dimension(364, 21));
        notesPanel.setPreferredSize(new java.awt.Dimension(364, 21));
        notesPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        notesLabel.setBackground(new java.awt.Color(143, 186, 228));
        notesLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        notesLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        notesLabel.setText("Notes:");
        notesLabel.setMaximumSize(new java.awt.Dimension(55, 21));
        notesLabel.setMinimumSize(new java.awt.Dimension(55, 21));
        notesLabel.setPreferredSize(new java.awt.Dimension(55, 21));
        notesPanel.add(notesLabel);

        // The notes field uses the TEXT variant of the document and has no InputVerifier, unlike
        // the numeric fields.
        notesField.setDocument(new NumericInputDocument("TEXT",true,false,130));
        notesField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        notesField.setMaximumSize(new java.awt.Dimension(305, 21));
        notesField.setMinimumSize(new java.awt.Dimension(305, 21));
        notesField.setPreferredSize(new java.awt.Dimension(305, 21));
        notesField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        notesPanel.add(notesField);

        summaryPanel.add(notesPanel);

        weightLabelsPanel.setBackground(new java.awt.Color(143, 186, 228));
        weightLabelsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        weightLabelsPanel.setMaximumSize(new java.awt.Dimension(330, 21));
        weightLabelsPanel.setMinimumSize(new java.awt.Dimension(330, 21));
        weightLabelsPanel.setPreferredSize(new java.awt.Dimension(330, 21));
        // A 1 by 6 grid on a 330-wide panel gives each cell 330 / 6 = 55 pixels, lining each label
        // up with the weight field below it.
        weightLabelsPanel.setLayout(new java.awt.GridLayout(1, 6));
        weightLabel1.setBackground(new java.awt.Color(143, 186, 228));
        weightLabel1.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        weightLabel1.setText("Wt. 1");
        weightLabel1.setMaximumSize(new java.awt.Dimension(55, 21));
        weightLabel1.setMinimumSize(new java.awt.Dimension(55, 21));
        // The weight and rep labels are opaque, so their background colour actually paints, and
        // applyColorTheme later recolours them.
        weightLabel1.setOpaque(true);
        weightLabel1.setPreferredSize(new java.awt.Dimension(55, 21));
        weightLabelsPanel.add(weightLabel1);

        weightLabel2.setBackground(new java.awt.Color(143, 186, 228));
        weightLabel2.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        weightLabel2.setText("Wt. 2");
        weightLabel2.setMaximumSize(new java.awt.Dimension(55, 21));
        weightLabel2.setMinimumSize(new java.awt.Dimension(55, 21));
        weightLabel2.setOpaque(true);
        weightLabel2.setPreferredSize(new java.awt.Dimension(55, 21));
        weightLabelsPanel.add(weightLabel2);

        weightLabel3.setBackground(new java.awt.Color(143, 186, 228));
        weightLabel3.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        weightLabel3.setText("Wt. 3");
        weightLabel3.setMaximumSize(new java.awt.Dimension(55, 21));
        weightLabel3.setMinimumSize(new java.awt.Dimension(55, 21));
        weightLabel3.setOpaque(true);
        weightLabel3.setPreferredSize(new java.awt.Dimension(55, 21));
        weightLabelsPanel.add(weightLabel3);

        weightLabel4.setBackground(new java.awt.Color(143, 186, 228));
        weightLabel4.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        weightLabel4.setText("Wt. 4");
        weightLabel4.setMaximumSize(new java.awt.Dimension(55, 21));
        weightLabel4.setMinimumSize(new java.awt.Dimension(55, 21));
        weightLabel4.setOpaque(true);
        weightLabel4.setPreferredSize(new java.awt.Dimension(55, 21));
        weightLabelsPanel.add(weightLabel4);

        weightLabel5.setBackground(new java.awt.Color(143, 186, 228));
        weightLabel5.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        weightLabel5.setText("Wt. 5");
        weightLabel5.setMaximumSize(new java.awt.Dimension(55, 21));
        weightLabel5.setMinimumSize(new java.awt.Dimension(55, 21));
        weightLabel5.setOpaque(true);
        weightLabel5.setPreferredSize(new java.awt.Dimension(55, 21));
        weightLabelsPanel.add(weightLabel5);

        weightLabel6.setBackground(new java.awt.Color(143, 186, 228));
        weightLabel6.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        weightLabel6.setText("Wt. 6");
        weightLabel6.setMaximumSize(new java.awt.Dimension(55, 21));
        weightLabel6.setMinimumSize(new java.awt.Dimension(55, 21));
        weightLabel6.setOpaque(true);
        weightLabel6.setPreferredSize(new java.awt.Dimension(55, 21));
        weightLabelsPanel.add(weightLabel6);

        summaryPanel.add(weightLabelsPanel);

        weightFieldsPanel.setBackground(new java.awt.Color(143, 186, 228));
        weightFieldsPanel.setMaximumSize(new java.awt.Dimension(330, 21));
        weightFieldsPanel.setMinimumSize(new java.awt.Dimension(330, 21));
        weightFieldsPanel.setPreferredSize(new java.awt.Dimension(330, 21));
        // Same 1 by 6, 330-wide grid as the labels above, so field N sits under label N.
        weightFieldsPanel.setLayout(new java.awt.GridLayout(1, 6));
        // Weight fields 1 to 6 differ only in which field and WeightRow slot they serve. A change
        // to one should be copied to the other five and to the rep fields, keeping the columns
        // alike.
        weightField1.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        weightField1.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightField1.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        weightField1.setMaximumSize(new java.awt.Dimension(55, 21));
        weightField1.setMinimumSize(new java.awt.Dimension(55, 21));
        weightField1.setPreferredSize(new java.awt.Dimension(55, 21));
        weightField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        weightFieldsPanel.add(weightField1);

        weightField2.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        weightField2.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightField2.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        weightField2.setMaximumSize(new java.awt.Dimension(55, 21));
        weightField2.setMinimumSize(new java.awt.Dimension(55, 21));
        weightField2.setPreferredSize(new java.awt.Dimension(55, 21));
        weightField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        weightFieldsPanel.add(weightField2);

        weightField3.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        weightField3.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightField3.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        weightField3.setMaximumSize(new java.awt.Dimension(55, 21));
        weightField3.setMinimumSize(new java.awt.Dimension(55, 21));
        weightField3.setPreferredSize(new java.awt.Dimension(55, 21));
        weightField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        weightFieldsPanel.add(weightField3);

        weightField4.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        weightField4.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightField4.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        weightField4.setMaximumSize(new java.awt.Dimension(55, 21));
        weightField4.setMinimumSize(new java.awt.Dimension(55, 21));
        weightField4.setPreferredSize(new java.awt.Dimension(55, 21));
        weightField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        weightFieldsPanel.add(weightField4);

        weightField5.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        weightField5.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightField5.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        weightField5.setMaximumSize(new java.awt.Dimension(55, 21));
        weightField5.setMinimumSize(new java.awt.Dimension(55, 21));
        weightField5.setPreferredSize(new java.awt.Dimension(55, 21));
        weightField5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        weightFieldsPanel.add(weightField5);

        weightField6.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        weightField6.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        weightField6.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        weightField6.setMaximumSize(new java.awt.Dimension(55, 21));
        weightField6.setMinimumSize(new java.awt.Dimension(55, 21));
        weightField6.setPreferredSize(new java.awt.Dimension(55, 21));
        weightField6.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        weightFieldsPanel.add(weightField6);

        summaryPanel.add(weightFieldsPanel);

        repLabelsPanel.setBackground(new java.awt.Color(143, 186, 228));
        repLabelsPanel.setMaximumSize(new java.awt.Dimension(330, 21));
        repLabelsPanel.setMinimumSize(new java.awt.Dimension(330, 21));
        repLabelsPanel.setPreferredSize(new java.awt.Dimension(330, 21));
        repLabelsPanel.setLayout(new java.awt.GridLayout(1, 6));
        repLabel1.setBackground(new java.awt.Color(143, 186, 228));
        repLabel1.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        repLabel1.setText("Reps. 1");
        repLabel1.setMaximumSize(new java.awt.Dimension(55, 21));
        repLabel1.setMinimumSize(new java.awt.Dimension(55, 21));
        repLabel1.setOpaque(true);
        repLabel1.setPreferredSize(new java.awt.Dimension(55, 21));
        repLabelsPanel.add(repLabel1);

        repLabel2.setBackground(new java.awt.Color(143, 186, 228));
        repLabel2.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        repLabel2.setText("Reps. 2");
        repLabel2.setMaximumSize(new java.awt.Dimension(55, 21));
        repLabel2.setMinimumSize(new java.awt.Dimension(55, 21));
        repLabel2.setOpaque(true);
        repLabel2.setPreferredSize(new java.awt.Dimension(55, 21));
        repLabelsPanel.add(repLabel2);

        repLabel3.setBackground(new java.awt.Color(143, 186, 228));
        repLabel3.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        repLabel3.setText("Reps. 3");
        repLabel3.setMaximumSize(new java.awt.Dimension(55, 21));
        repLabel3.setMinimumSize(new java.awt.Dimension(55, 21));
        repLabel3.setOpaque(true);
        repLabel3.setPreferredSize(new java.awt.Dimension(55, 21));
        repLabelsPanel.add(repLabel3);

        repLabel4.setBackground(new java.awt.Color(143, 186, 228));
        repLabel4.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        repLabel4.setText("Reps. 4");
        repLabel4.setMaximumSize(new java.awt.Dimension(55, 21));
        repLabel4.setMinimumSize(new java.awt.Dimension(55, 21));
        repLabel4.setOpaque(true);
        repLabel4.setPreferredSize(new java.awt.Dimension(55, 21));
        repLabelsPanel.add(repLabel4);

        repLabel5.setBackground(new java.awt.Color(143, 186, 228));
        repLabel5.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        repLabel5.setText("Reps. 5");
        repLabel5.setMaximumSize(new java.awt.Dimension(55, 21));
        repLabel5.setMinimumSize(new java.awt.Dimension(55, 21));
        repLabel5.setOpaque(true);
        repLabel5.setPreferredSize(new java.awt.Dimension(55, 21));
        repLabelsPanel.add(repLabel5);

        repLabel6.setBackground(new java.awt.Color(143, 186, 228));
        repLabel6.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        repLabel6.setText("Reps. 6");
        repLabel6.setMaximumSize(new java.awt.Dimension(55, 21));
        repLabel6.setMinimumSize(new java.awt.Dimension(55, 21));
        repLabel6.setOpaque(true);
        repLabel6.setPreferredSize(new java.awt.Dimension(55, 21));
        repLabelsPanel.add(repLabel6);

        summaryPanel.add(repLabelsPanel);

        repFieldsPanel.setBackground(new java.awt.Color(143, 186, 228));
        repFieldsPanel.setMaximumSize(new java.awt.Dimension(330, 21));
        repFieldsPanel.setMinimumSize(new java.awt.Dimension(330, 21));
        repFieldsPanel.setPreferredSize(new java.awt.Dimension(330, 21));
        repFieldsPanel.setLayout(new java.awt.GridLayout(1, 6));
        // The rep fields repeat the weight fields' document, verifier, size and focus setup one
        // for one.
        repField1.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        repField1.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repField1.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        repField1.setMaximumSize(new java.awt.Dimension(55, 21));
        repField1.setMinimumSize(new java.awt.Dimension(55, 21));
        repField1.setPreferredSize(new java.awt.Dimension(55, 21));
        repField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        repFieldsPanel.add(repField1);

        repField2.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        repField2.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repField2.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        repField2.setMaximumSize(new java.awt.Dimension(55, 21));
        repField2.setMinimumSize(new java.awt.Dimension(55, 21));
        repField2.setPreferredSize(new java.awt.Dimension(55, 21));
        repField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        repFieldsPanel.add(repField2);

        repField3.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        repField3.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repField3.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        repField3.setMaximumSize(new java.awt.Dimension(55, 21));
        repField3.setMinimumSize(new java.awt.Dimension(55, 21));
        repField3.setPreferredSize(new java.awt.Dimension(55, 21));
        repField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        repFieldsPanel.add(repField3);

        repField4.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        repField4.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repField4.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        repField4.setMaximumSize(new java.awt.Dimension(55, 21));
        repField4.setMinimumSize(new java.awt.Dimension(55, 21));
        repField4.setPreferredSize(new java.awt.Dimension(55, 21));
        repField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        repFieldsPanel.add(repField4);

        repField5.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        repField5.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repField5.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        repField5.setMaximumSize(new java.awt.Dimension(55, 21));
        repField5.setMinimumSize(new java.awt.Dimension(55, 21));
        repField5.setPreferredSize(new java.awt.Dimension(55, 21));
        repField5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        repFieldsPanel.add(repField5);

        repField6.setDocument(new NumericInputDocument("NUMBER",true,true,6));
        repField6.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        repField6.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        repField6.setMaximumSize(new java.awt.Dimension(55, 21));
        repField6.setMinimumSize(new java.awt.Dimension(55, 21));
        repField6.setPreferredSize(new java.awt.Dimension(55, 21));
        repField6.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                fieldFocusLost(evt);
            }
        });

        repFieldsPanel.add(repField6);

        summaryPanel.add(repFieldsPanel);

        mainPanel.add(summaryPanel);

        tableRowPanel.setBackground(new java.awt.Color(143, 186, 228));
        tableRowPanel.setMaximumSize(new java.awt.Dimension(375, 30));
        tableRowPanel.setMinimumSize(new java.awt.Dimension(375, 30));
        tableRowPanel.setPreferredSize(new java.awt.Dimension(375, 30));
        // This FlowLayout keeps the default gaps, unlike the zero-gap layouts used elsewhere in
        // the dialog.
        tableRowPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        tableRowLabel.setBackground(new java.awt.Color(143, 186, 228));
        tableRowLabel.setFont(new java.awt.Font("Lucida Grande", 1, 11));
        tableRowLabel.setText("Table Row:");
        tableRowPanel.add(tableRowLabel);

        // The model installed here is the spinner's default; the constructor replaces it with
        // setsModel.
        tableRowSpinner.setMaximumSize(new java.awt.Dimension(45, 24));
        tableRowSpinner.setMinimumSize(new java.awt.Dimension(45, 24));
        tableRowSpinner.setPreferredSize(new java.awt.Dimension(45, 24));
        // Fires on every value change, whether from the arrows, typed input, Apply's advance or
        // selectNextRow.
        tableRowSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tableRowSpinnerStateChanged(evt);
            }
        });

        tableRowPanel.add(tableRowSpinner);

        mainPanel.add(tableRowPanel);

        buttonsOuterPanel.setBackground(new java.awt.Color(143, 186, 228));
        buttonsOuterPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        buttonsOuterPanel.setMaximumSize(new java.awt.Dimension(375, 60));
        buttonsOuterPanel.setMinimumSize(new java.awt.Dimension(375, 60));
        buttonsOuterPanel.setPreferredSize(new java.awt.Dimension(375, 60));
        // The outer panel centres the 370-wide button row, with a 5-pixel vertical gap above it.
        buttonsOuterPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 5));
        buttonsPanel.setBackground(new java.awt.Color(143, 186, 228));
        buttonsPanel.setMaximumSize(new java.awt.Dimension(370, 30));
        buttonsPanel.setMinimumSize(new java.awt.Dimension(370, 30));
        buttonsPanel.setPreferredSize(new java.awt.Dimension(370, 30));
        buttonsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        addExercisesButton.setBackground(new java.awt.Color(143, 186, 228));
        addExercisesButton.setText("Add Exercises...");
        addExercisesButton.setToolTipText("Add, modify or remove exercises.");
        addExercisesButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        addExercisesButton.setMaximumSize(new java.awt.Dimension(150, 29));
        addExercisesButton.setMinimumSize(new java.awt.Dimension(150, 29));
        addExercisesButton.setPreferredSize(new java.awt.Dimension(150, 29));
        // Opens the exercise editor and reloads both lists afterwards; see
        // addExercisesButtonActionPerformed.
        addExercisesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addExercisesButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(addExercisesButton);

        clearButton.setBackground(new java.awt.Color(143, 186, 228));
        clearButton.setText("Clear");
        clearButton.setToolTipText("Clears all input fields and shows contents of selected table row.");
        clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
        // Resets the inputs only; the selected table row stays as it is.
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(clearButton);

        applyButton.setBackground(new java.awt.Color(143, 186, 228));
        applyButton.setText("Apply");
        applyButton.setToolTipText("Copies information to the selected weight training table row.");
        applyButton.setMaximumSize(new java.awt.Dimension(85, 29));
        applyButton.setMinimumSize(new java.awt.Dimension(85, 29));
        applyButton.setPreferredSize(new java.awt.Dimension(85, 29));
        // Writes the inputs into the spinner's current row and advances to the next row.
        applyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(applyButton);

        buttonsOuterPanel.add(buttonsPanel);

        mainPanel.add(buttonsOuterPanel);

        // The main panel fills the dialog's content pane in its CENTER region.
        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        // pack() sizes the dialog from preferred sizes, but the constructor's setBounds call
        // overrides that size afterwards.
        pack();
    }

    /**
     * Copies every input into a new WeightRow and hands it to the controller for the spinner's
     * row. On success it advances the spinner by one row. On failure it shows a message and leaves
     * the spinner where it is.
     */
    private void applyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Converts the 1-based spinner value to the 0-based index the controller expects. For
        // example, spinner 5 gives row 4.
        int row = ((Integer)tableRowSpinner.getValue()).intValue() - 1;
        WeightTableController controller = this.rowController;

        // A fresh record is built on each Apply, so nothing from the row that was loaded earlier
        // carries over except what the fields now hold.
        WeightRow newRow = new WeightRow();
        // Both combos must have a selection here, since toString is called on the selected item.
        newRow.group = groupCombo.getSelectedItem().toString();
        newRow.exercise = exerciseCombo.getSelectedItem().toString();
        newRow.sets = setsField.getText();
        newRow.notes = notesField.getText();
        newRow.weight1 = weightField1.getText();
        newRow.weight2 = weightField2.getText();
        newRow.weight3 = weightField3.getText();
        newRow.weight4 = weightField4.getText();
        newRow.weight5 = weightField5.getText();
        newRow.weight6 = weightField6.getText();
        newRow.reps1 = repField1.getText();
        newRow.reps2 = repField2.getText();
        newRow.reps3 = repField3.getText();
        newRow.reps4 = repField4.getText();
        newRow.reps5 = repField5.getText();
        newRow.reps6 = repField6.getText();

        // A false result means the controller did not apply the record. The message shown tells
        // the user to select a table row first.
        if (!controller.applyRecordToRow(newRow, row))
        {
            // The message dialog is created non-modal, so this method returns right away without
            // waiting for it.
            new ConfirmationDialog(mainWindow, "Message", false,
                "<html><b>You must select a row in the weight table before using Apply.</b></html>")
                .setVisible(true);
            // Returning here keeps the spinner on the same row, so the user's input stays in the
            // fields.
            return;
        }

        // move on to the next table row
        if (row < this.MAX_SETS - 1)
            tableRowSpinner.setValue(Integer.valueOf(row + 2));
    }

    /**
     * Resets the inputs to a blank state without writing anything to the table.
     */
    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Selecting index 0 fires the group listener, which rebuilds the exercise list for the
        // first group before the exercise combo is reset below.
        if (groupCombo.getItemCount() > 0)
            groupCombo.setSelectedIndex(0);
        // The item count is checked after the rebuild above, so an empty exercise list for the
        // first group is skipped safely.
        if (exerciseCombo.getItemCount() > 0)
            exerciseCombo.setSelectedIndex(0);
        // Empty strings go through each field's document just like typed edits do.
        setsField.setText("");
        notesField.setText("");
        weightField1.setText("");
        weightField2.setText("");
        weightField3.setText("");
        weightField4.setText("");
        weightField5.setText("");
        weightField6.setText("");
        repField1.setText("");
        repField2.setText("");
        repField3.setText("");
        repField4.setText("");
        repField5.setText("");
        repField6.setText("");
    }

    /**
     * Lets the user edit the exercise definitions, then reloads the group list and the exercises
     * of the selected group from the database.
     */
    private void addExercisesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The lists below are re-read once this call returns.
        mainWindow.openExerciseEditor();
        // The group vector and the combo model are replaced together so indexOfValue keeps
        // matching combo indexes.
        this.groups = this.database.exercises.getDefinedGroups();
        // A new DefaultComboBoxModel built from a non-empty vector selects its first element, so
        // any previous group choice is replaced by the first group.
        this.groupCombo.setModel(new DefaultComboBoxModel(this.groups));
        // Called directly, because installing a new model here is not relied on to fire the group
        // listener.
        this.populateLists();
    }

    /**
     * Runs on every spinner value change. It selects the matching table row and then shows that
     * row's stored contents in the fields.
     */
    private void tableRowSpinnerStateChanged(javax.swing.event.ChangeEvent evt) {
        // The spinner's value is an Integer, because setsModel was built from int values and Apply
        // sets Integer values.
        int x = ((Integer)tableRowSpinner.getValue()).intValue();

        // Converts to the controller's 0-based index. For example, spinner 6 selects row 5. The
        // flag is true except for the one change that selectNextRow triggers.
        this.rowController.selectRow(x - 1, this.updatingRow);
        // Reads back whatever row the controller now has selected; a null record leaves the fields
        // untouched.
        this.populateFields(this.rowController.readRecordFromRow());
        // Restores the default so that only the single change caused by selectNextRow passes
        // false.
        this.updatingRow = true;
    }

    /**
     * Rebuilds the exercise list each time the group combo fires an action, which includes
     * programmatic selections.
     */
    private void groupComboActionPerformed(java.awt.event.ActionEvent evt) {
        this.populateLists();
    }

    /**
     * Selects the whole text on entry, so typing replaces the old value. The cast relies on this
     * listener being attached only to text fields.
     */
    static void fieldFocusGained(java.awt.event.FocusEvent evt) {
        ((JTextField)evt.getComponent()).selectAll();
    }

    /**
     * select(0, 0) collapses the selection to the start of the field, so no highlight is left
     * behind once focus moves on.
     */
    static void fieldFocusLost(java.awt.event.FocusEvent evt) {
        ((JTextField)evt.getComponent()).select(0, 0);
    }

    /**
     * Loads the initial group and exercise vectors and installs them, each with a
     * SeparatorHighlightRenderer, as the two combo models.
     */
    private void initLists()
    {
        // The first exercise list is fetched with a null label rather than a group's label, and it
        // stays in the combo until a group selection triggers populateLists.
        this.exercises = this.database.exercises.getGroups(null, false);
        // Each field and its combo model must be assigned together, as populateFields relies on
        // the vector and the combo sharing indexes.
        this.groups = this.database.exercises.getDefinedGroups();
        this.groupCombo.setModel(new DefaultComboBoxModel(this.groups));
        // The same renderer class is used for both combos, each with its own instance.
        this.groupCombo.setRenderer(new SeparatorHighlightRenderer());
        this.exerciseCombo.setModel(new DefaultComboBoxModel(this.exercises));
        this.exerciseCombo.setRenderer(new SeparatorHighlightRenderer());
    }

    /**
     * Replaces the exercise list with the exercises for the currently selected group. Any earlier
     * exercise selection is dropped along with the old model.
     */
    final void populateLists()
    {
        // The selected group must be present, because its label is read on the next line.
        Customer ei = (Customer)this.groupCombo.getSelectedItem();
        this.exercises = 
            this.database.exercises.getGroups(ei.label,false);
        // The field and the combo are swapped together so indexOfValue on exercises matches the
        // combo's indexes.
        this.exerciseCombo.setModel(new DefaultComboBoxModel(this.exercises));
    }
    
    /**
     * Sets the spinner from the controller's selected row index plus one. The updatingRow flag is
     * cleared so the resulting spinner change calls selectRow with false.
     */
    public final void selectNextRow()
    {
        // For example, if this returns 3, the spinner is set to 4 and the change handler calls
        // selectRow(3, false).
        int i = this.rowController.getSelectedRow();
        i++;

        // A result of -1 or lower leaves i at 0 or below, so the spinner is left alone and the
        // flag keeps its value.
        if (i > 0) {
            // If i equals the spinner's current value, the model fires no change, and the flag
            // stays false until the next spinner change uses it.
            this.updatingRow = false;
            // The int is autoboxed to an Integer, which the change handler's cast expects.
            this.tableRowSpinner.setValue(i);
        }
    }
    
    /**
     * Returns the position of the first element whose toString equals value, or -1. For example,
     * with [A, B, C], "B" gives 1, while "D" or "" gives -1.
     */
    private static int indexOfValue(Vector v, String value)
    {
        // Tracks whether a match was found, since i alone cannot tell a match at the last index
        // from running off the end.
        Boolean flag = Boolean.FALSE;
        int i = 0;
        
        // An empty value skips the search, so a stored row with no group or exercise leaves the
        // combo's current selection unchanged.
        if (!value.equals("")) {
            Enumeration e = v.elements();
            while (e.hasMoreElements()) {
                // Each element is compared by its toString, so combo items of any type match the
                // plain names stored in a WeightRow.
                if (value.equals(e.nextElement().toString())) {
                    flag = Boolean.TRUE;
                    break;
                }
                // Counts only elements that did not match, so i is the match's index when the loop
                // breaks.
                i++;
            }
        }
        
        // When nothing matched, i equals the vector's size; it is replaced with -1 so callers can
        // test for >= 0.
        if (!flag) i = -1;
        return(i);
    }
    
    /**
     * Shows a WeightRow's contents in the inputs. Group and exercise are matched by name against
     * the current lists, and all text fields are overwritten.
     */
    final void populateFields(WeightRow weightRow)
    {
        int indexOf;
        // Runs on every call, even when weightRow is null, so each spinner move or row load
        // restarts the main window's refresh timer.
        this.mainWindow.refreshTimer.restart();
        // A null record leaves every input as it was.
        if(weightRow != null) {
            // Setting the group fires the group listener, which rebuilds the exercises for that
            // group, so the exercise search below runs over the right list. An unknown or empty
            // group leaves the combo as it is.
            if ((indexOf = indexOfValue(this.groups,weightRow.group)) >= 0)
                this.groupCombo.setSelectedIndex(indexOf);

            // Must come after the group selection, since the index is looked up in the freshly
            // rebuilt exercise vector and applied to the exercise combo.
            if ((indexOf = 
                    indexOfValue(this.exercises,weightRow.exercise)) >= 0)
                this.exerciseCombo.setSelectedIndex(indexOf);

            // Text fields are overwritten unconditionally, so an empty value in the record blanks
            // the field.
            this.setsField.setText(weightRow.sets);
            this.notesField.setText(weightRow.notes);
            // Puts the caret at the start so the beginning of a long note is visible in the
            // 305-wide field.
            this.notesField.setCaretPosition(0);

            // Weight slots 1 to 6 fill the fields in the same order that Apply reads them back.
            this.weightField1.setText(weightRow.weight1);
            this.weightField2.setText(weightRow.weight2);
            this.weightField3.setText(weightRow.weight3);
            this.weightField4.setText(weightRow.weight4);
            this.weightField5.setText(weightRow.weight5);
            this.weightField6.setText(weightRow.weight6);

            // Rep slots follow the same numbering as the weights.
            this.repField1.setText(weightRow.reps1);
            this.repField2.setText(weightRow.reps2);
            this.repField3.setText(weightRow.reps3);
            this.repField4.setText(weightRow.reps4);
            this.repField5.setText(weightRow.reps5);
            this.repField6.setText(weightRow.reps6);
        }
    }

    /**
     * Recolours every panel and label with the theme's background, and the three buttons with its
     * button colour. Indentation follows the nesting built in initComponents. Text fields, combos
     * and the spinner are not recoloured.
     */
    private void applyColorTheme(ColorTheme theme)
    {
        // Replaces the colour that initComponents set on the dialog itself.
        this.setBackground(theme.backgroundColor);
        this.mainPanel.setBackground(theme.backgroundColor);
            this.instructionsPanel.setBackground(theme.backgroundColor);
                this.instructionsLabel.setBackground(theme.backgroundColor);
            this.summaryPanel.setBackground(theme.backgroundColor);
                this.groupPanel.setBackground(theme.backgroundColor);
                    this.groupLabel.setBackground(theme.backgroundColor);
                this.exercisePanel.setBackground(theme.backgroundColor);
                    this.exerciseLabel.setBackground(theme.backgroundColor);
                this.setsPanel.setBackground(theme.backgroundColor);
                    this.setsLabel.setBackground(theme.backgroundColor);
                this.notesPanel.setBackground(theme.backgroundColor);
                    this.notesLabel.setBackground(theme.backgroundColor);
                this.weightLabelsPanel.setBackground(theme.backgroundColor);
                    this.weightLabel1.setBackground(theme.backgroundColor);
                    this.weightLabel2.setBackground(theme.backgroundColor);
                    this.weightLabel3.setBackground(theme.backgroundColor);
                    this.weightLabel4.setBackground(theme.backgroundColor);
                    this.weightLabel5.setBackground(theme.backgroundColor);
                    this.weightLabel6.setBackground(theme.backgroundColor);
                this.weightFieldsPanel.setBackground(theme.backgroundColor);
                // The rep labels panel and labels mirror the weight labels above, one for one.
                this.repLabelsPanel.setBackground(theme.backgroundColor);
                    this.repLabel1.setBackground(theme.backgroundColor);
                    this.repLabel2.setBackground(theme.backgroundColor);
                    this.repLabel3.setBackground(theme.backgroundColor);
                    this.repLabel4.setBackground(theme.backgroundColor);
                    this.repLabel5.setBackground(theme.backgroundColor);
                    this.repLabel6.setBackground(theme.backgroundColor);
                this.repFieldsPanel.setBackground(theme.backgroundColor);
            this.tableRowPanel.setBackground(theme.backgroundColor);
                this.tableRowLabel.setBackground(theme.backgroundColor);
            this.buttonsOuterPanel.setBackground(theme.backgroundColor);
                this.buttonsPanel.setBackground(theme.backgroundColor);
                    // Buttons take buttonColor instead of the background colour, so they stand out
                    // from the panel behind them.
                    this.addExercisesButton.setBackground(theme.buttonColor);
                    this.clearButton.setBackground(theme.buttonColor);
                    this.applyButton.setBackground(theme.buttonColor);
    }
    
}
