/*
 * Keeps a folder tree of equipment records, each an Employee stored in the equipment table under
 * its label, linked to its parent through suffix and to its children through the items list. The
 * constructor lays out an instruction strip, a split pane with the tree above a two-tab edit form,
 * a row of action buttons and a note line, then applies the color theme and builds the tree.
 * Selecting a node fills the form and snapshots it into savedItem. Before actions that would lose
 * edits, allowsPopup compares the current form with that snapshot, and Modify writes the form back
 * into the stored record. Cut and paste copy whole subtrees through the inherited clipboard and
 * rename every ID with a fresh code, and two print paths render either the form or the whole list
 * as fixed-width text.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Extends FolderTreeDialog and overrides its tree hooks: refreshTree, insertNew, onNodeChanged,
 * cut, paste, printItem, printList, onSelect, updateButtons and allowsPopup. The static helpers at
 * the end act on a window passed in as a parameter. Fields such as frame, clipboard, tree,
 * treeModel, currentNode and selectedNode, and the action flags, are inherited and shared with
 * those hooks.
 */
public final class EquipmentWindow extends FolderTreeDialog
{
    // Components:
    private JPanel        buttonPanel, spacerPanel;
    private JButton       deleteButton;
    private JPanel        detailsPanel, descriptionPanel;
    private JPanel        editPanel;
    private JTabbedPane   tabbedPane;
    private JLabel        instructionLabel, noteLabel;
    private JPanel        instructionPanel, notePanel;
    private JButton       modifyButton;
    private JLabel        nameLabel;
    private JPanel        namePanel;
    private JTextField    nameField;
    private JButton       newFolderButton, newItemButton;
    private JLabel        notesLabel;
    private JPanel        notesPanel;
    private JTextArea     notesArea;
    private JPanel        photosPanel;
    private JButton       printItemButton,  printListButton;
    /**
     * Together these hold the Initial Use date. A change to the month or year rebuilds the day
     * list through updateDayChoices.
     */
    private JComboBox     dayCombo, monthCombo, yearCombo;
    private JLabel        initialUseLabel;
    private JPanel        initialUsePanel;
    private JPanel        listPanel;
    /**
     * Its viewport receives the tree only after buildTree has created it.
     */
    private JScrollPane   listScroll;
    private JSplitPane    splitPane;
    // Constants:
    private final int        maxItems = 5000, defaultYear = 2007;
    /**
     * Each printed list page gets exactly 45 lines: four header lines, up to 41 item rows and
     * blank padding. A page-number line is then appended after those 45 lines.
     */
    private final int        linesPerPage = 45;
    /**
     * 612 by 792 is a US Letter page in 1/72-inch units and sizes each list page. The larger 730
     * by 910 area is used only for single-item printing.
     */
    private final int        pageWidth = 612, pageHeight = 792,
                             textAreaWidth = 730, textAreaHeight = 910;

    
    // Application data:
    Database                 appContext = null;    // application-specific data
    /**
     * This is the same table that is handed to the superclass. Every record read and write in this
     * class goes through it, keyed by each record's label.
     */
    private EquipmentTable                 itemStore2 = null;    // database of equipment items
    // Other variables:
    private DateTimeUtil               dateUtil = null;
    /**
     * Photo editor shown in the Photos tab. Its toStorage and restore calls move photo data out of
     * and into a record's phone field.
     */
    private ImageEditorPanel           photoPanel = null;
    /**
     * Snapshot of the form, taken right after a selection fills it. allowsPopup compares the
     * current form against it to detect edits; while it is null, no comparison or prompt happens.
     */
    Employee                 savedItem = null;
    
    // EquipmentWindow constructor:
    public EquipmentWindow(MainWindow2 frame, String title, Database appContext)
    {
        // The superclass is handed the equipment table that itemStore2 also points to, so both
        // work on one store.
        super(frame, appContext.equipment);
        this.frame = frame; this.appContext = appContext;
        // Initialize various objects:
        itemStore2 = appContext.equipment;
        dateUtil = new DateTimeUtil();
        // Initialize clipboard for cut, copy and paste operations:
        clipboard = new PlannerData();

        // Construct GUI:
        EquipmentWindow C               = this;
        // Every component is created before any is configured, so the layout code below can refer
        // to any of them in any order.
        C.instructionPanel        = new JPanel();
        C.instructionLabel        = new JLabel();
        C.splitPane               = new JSplitPane();
        C.listPanel               = new JPanel();
        C.listScroll              = new JScrollPane();
        C.editPanel               = new JPanel();
        C.tabbedPane              = new JTabbedPane();
        C.descriptionPanel        = new JPanel();
        C.detailsPanel            = new JPanel();
        C.namePanel               = new JPanel();
        C.nameLabel               = new JLabel();
        C.nameField               = new JTextField();
        C.initialUsePanel         = new JPanel();
        C.initialUseLabel         = new JLabel();
        C.monthCombo              = new JComboBox();
        C.dayCombo                = new JComboBox();
        C.yearCombo               = new JComboBox();
        C.notesPanel              = new JPanel();
        C.notesLabel              = new JLabel();
        C.notesArea               = new JTextArea();
        C.photosPanel             = new JPanel();
        C.buttonPanel             = new JPanel();
        C.newItemButton           = new JButton();
        C.newFolderButton         = new JButton();
        C.modifyButton            = new JButton();
        C.deleteButton            = new JButton();
        C.spacerPanel             = new JPanel();
        C.printItemButton         = new JButton();
        C.printListButton         = new JButton();
        C.notePanel               = new JPanel();
        C.noteLabel               = new JLabel();

        // Closing is not automatic; the listener added next decides what happens when the user
        // closes the window.
        C.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        C.setBackground(new Color(143, 186, 228));
        C.setFont(new java.awt.Font("Dialog", 0, 11));
        C.addWindowListener(new WindowCloseListener3(C));
        // Stacks four rows from top to bottom: instructions, split pane, buttons and note line.
        C.getContentPane().setLayout(new BoxLayout(C.getContentPane(), BoxLayout.Y_AXIS));
        C.instructionPanel.setBackground(new Color(143, 186, 228));
        C.instructionPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        // A width of 32767 lets this row stretch to any window width, while its 40-pixel height
        // stays fixed.
        C.instructionPanel.setMaximumSize(new Dimension(32767, 40));
        C.instructionPanel.setMinimumSize(new Dimension(300, 40));
        C.instructionPanel.setPreferredSize(new Dimension(32767, 40));
        C.instructionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        C.instructionLabel.setBackground(new Color(143, 186, 228));
        C.instructionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.instructionLabel.setText("<html><body>Use this tool to track fitness equipment." +
            "&nbsp; To begin, select a folder and click <b>New Item</b> to create an equipment item or <b>New Folder</b> to create a new category." +
            "&nbsp; Right-click (control-click on Mac) below for more options.</body></html>");
        C.instructionLabel.setVerticalAlignment(SwingConstants.TOP);
        C.instructionLabel.setMaximumSize(new Dimension(32767, 40));
        C.instructionLabel.setMinimumSize(new Dimension(300, 40));
        C.instructionLabel.setPreferredSize(new Dimension(600, 40));
        C.instructionPanel.add(C.instructionLabel);

        C.getContentPane().add(C.instructionPanel);
        C.splitPane.setBackground(new Color(143, 186, 228));
        C.splitPane.setBorder(null);
        // The tree pane starts 192 pixels tall. A resize weight of 1.0 gives all extra height to
        // the tree rather than to the edit form.
        C.splitPane.setDividerLocation(192);
        C.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        C.splitPane.setResizeWeight(1.0);
        C.splitPane.setLastDividerLocation(192);
        C.splitPane.setMaximumSize(new Dimension(32767, 32767));
        C.splitPane.setMinimumSize(new Dimension(32767, 299));
        C.splitPane.setPreferredSize(new Dimension(32767, 299));
        C.listPanel.setBackground(new Color(143, 186, 228));
        C.listPanel.setBorder(BorderFactory.createTitledBorder(null, "Equipment:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font("Dialog", 1, 11)));
        C.listPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.listPanel.setMinimumSize(new Dimension(638, 25));
        C.listPanel.setPreferredSize(new Dimension(32767, 32767));
        C.listPanel.setLayout(new BorderLayout());
        C.listScroll.setBackground(new Color(143, 186, 228));
        C.listScroll.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.listPanel.add(C.listScroll, BorderLayout.CENTER);
        C.splitPane.setTopComponent(C.listPanel);
        C.editPanel.setBackground(new Color(143, 186, 228));
        C.editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font("Dialog", 1, 11)));

        C.editPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // The equal minimum, maximum and preferred heights of 193 pixels keep the edit form the
        // same size while the split pane grows the tree.
        C.editPanel.setMaximumSize(new Dimension(32767, 193));
        C.editPanel.setMinimumSize(new Dimension(32767, 193));
        C.editPanel.setPreferredSize(new Dimension(32767, 193));
        C.editPanel.setLayout(new BorderLayout());
        C.tabbedPane.setBackground(new Color(143, 186, 228));
        C.tabbedPane.setFont(new java.awt.Font("Dialog", 0, 11));
        C.tabbedPane.setMinimumSize(new Dimension(105, 200));
        C.tabbedPane.setPreferredSize(new Dimension(32767, 32767));
        C.descriptionPanel.setBackground(new Color(143, 186, 228));
        C.descriptionPanel.setMaximumSize(new Dimension(32767, 8));
        C.descriptionPanel.setMinimumSize(new Dimension(100, 180));
        C.descriptionPanel.setPreferredSize(new Dimension(32767, 180));
        C.descriptionPanel.setLayout(new BorderLayout());
        C.detailsPanel.setBackground(new Color(143, 186, 228));
        C.detailsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        C.detailsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        C.detailsPanel.setMaximumSize(new Dimension(32767, 150));
        C.detailsPanel.setMinimumSize(new Dimension(32767, 150));
        C.detailsPanel.setPreferredSize(new Dimension(32767, 150));
        C.detailsPanel.setRequestFocusEnabled(false);
        C.detailsPanel.setLayout(new BoxLayout(C.detailsPanel, BoxLayout.Y_AXIS));
        C.namePanel.setBackground(new Color(143, 186, 228));
        C.namePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        C.namePanel.setMaximumSize(new Dimension(32767, 30));
        C.namePanel.setMinimumSize(new Dimension(32767, 30));
        C.namePanel.setPreferredSize(new Dimension(32767, 30));
        C.namePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        C.nameLabel.setBackground(new Color(143, 186, 228));
        C.nameLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.nameLabel.setText("Name:");
        C.nameLabel.setMaximumSize(new Dimension(75, 21));
        C.nameLabel.setMinimumSize(new Dimension(75, 21));
        C.nameLabel.setPreferredSize(new Dimension(75, 21));
        C.namePanel.add(C.nameLabel);
        C.nameField.setDocument(new NumericInputDocument("TEXT", true, false, 30));
        C.nameField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.nameField.setMaximumSize(new Dimension(200, 21));
        C.nameField.setMinimumSize(new Dimension(200, 21));
        C.nameField.setPreferredSize(new Dimension(190, 21));
        C.nameField.addFocusListener(new EntryFocusListener(C));
        C.namePanel.add(C.nameField);
        C.detailsPanel.add(C.namePanel);
        C.initialUsePanel.setBackground(new Color(143, 186, 228));
        C.initialUsePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        C.initialUsePanel.setMaximumSize(new Dimension(32767, 30));
        C.initialUsePanel.setMinimumSize(new Dimension(32767, 30));
        C.initialUsePanel.setPreferredSize(new Dimension(32767, 30));
        C.initialUsePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        C.initialUseLabel.setBackground(new Color(143, 186, 228));
        C.initialUseLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.initialUseLabel.setHorizontalAlignment(SwingConstants.LEFT);
        C.initialUseLabel.setText("Initial Use:");
        C.initialUseLabel.setMaximumSize(new Dimension(75, 21));
        C.initialUseLabel.setMinimumSize(new Dimension(75, 21));
        C.initialUseLabel.setPreferredSize(new Dimension(75, 21));
        C.initialUsePanel.add(C.initialUseLabel);
        C.monthCombo.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // Months are listed in calendar order, so the selected index plus one is the month number.
        // updateDayChoices and setDefaultDate both rely on this.
        C.monthCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
        C.monthCombo.setToolTipText("Specifies the current calendar month.");
        C.monthCombo.setMaximumSize(new Dimension(75, 22));
        C.monthCombo.setMinimumSize(new Dimension(75, 22));
        C.monthCombo.setPreferredSize(new Dimension(75, 22));
        C.initialUsePanel.add(C.monthCombo);
        // No model is set here; the day list is filled later by updateDayChoices, once the month
        // and year are known.
        C.dayCombo.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.dayCombo.setToolTipText("Specifies the current calendar year.");
        C.dayCombo.setMaximumSize(new Dimension(65, 22));
        C.dayCombo.setMinimumSize(new Dimension(65, 22));
        C.dayCombo.setPreferredSize(new Dimension(65, 22));
        C.initialUsePanel.add(C.dayCombo);
        C.yearCombo.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // Years run downward from 2030 at index 0. setDefaultDate turns a year into an index by
        // subtracting it from MAX_YEAR.
        C.yearCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990" }));
        C.yearCombo.setToolTipText("Specifies the current calendar year.");
        C.yearCombo.setMaximumSize(new Dimension(80, 22));
        C.yearCombo.setMinimumSize(new Dimension(80, 22));
        C.yearCombo.setPreferredSize(new Dimension(80, 22));
        C.initialUsePanel.add(C.yearCombo);
        // Rebuilds the day list whenever the month or year changes, so the days offered always
        // match the month's length, including February in leap years.
        ActionListener dateListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) { updateDayChoices(); }
        };
        C.monthCombo.addActionListener(dateListener);
        C.yearCombo.addActionListener(dateListener);
        C.detailsPanel.add(C.initialUsePanel);
        C.notesPanel.setBackground(new Color(143, 186, 228));
        C.notesPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.notesPanel.setMaximumSize(new Dimension(32767, 50));
        C.notesPanel.setMinimumSize(new Dimension(32767, 50));
        C.notesPanel.setPreferredSize(new Dimension(32767, 50));
        C.notesPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        C.notesLabel.setBackground(new Color(143, 186, 228));
        C.notesLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.notesLabel.setText("Notes:");
        C.notesLabel.setVerticalAlignment(SwingConstants.TOP);
        C.notesLabel.setMaximumSize(new Dimension(75, 42));
        C.notesLabel.setMinimumSize(new Dimension(75, 42));
        C.notesLabel.setPreferredSize(new Dimension(75, 42));
        C.notesPanel.add(C.notesLabel);
        C.notesArea.setDocument(new NumericInputDocument("TEXT", true, false, 125));
        C.notesArea.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.notesArea.setLineWrap(true);
        C.notesArea.setWrapStyleWord(true);
        C.notesArea.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        C.notesArea.setMaximumSize(new Dimension(510, 42));
        C.notesArea.setMinimumSize(new Dimension(510, 42));
        C.notesArea.setPreferredSize(new Dimension(510, 42));
        C.notesPanel.add(C.notesArea);
        C.detailsPanel.add(C.notesPanel);
        C.descriptionPanel.add(C.detailsPanel, BorderLayout.NORTH);
        C.tabbedPane.addTab("Description", C.descriptionPanel);
        C.photosPanel.setBackground(new Color(143, 186, 228));
        C.photosPanel.setLayout(new BorderLayout());
        C.tabbedPane.addTab("Photos", C.photosPanel);
        C.editPanel.add(C.tabbedPane, BorderLayout.CENTER);
        C.splitPane.setBottomComponent(C.editPanel);
        C.getContentPane().add(C.splitPane);
        C.buttonPanel.setBackground(new Color(143, 186, 228));
        C.buttonPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        C.buttonPanel.setMaximumSize(new Dimension(32767, 30));
        C.buttonPanel.setMinimumSize(new Dimension(400, 30));
        C.buttonPanel.setPreferredSize(new Dimension(400, 30));
        C.buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        C.newItemButton.setBackground(new Color(143, 186, 228));
        C.newItemButton.setText("New Item");
        C.newItemButton.setToolTipText("Create new item.");
        C.newItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
        C.newItemButton.setMaximumSize(new Dimension(105, 29));
        C.newItemButton.setMinimumSize(new Dimension(105, 29));
        C.newItemButton.setPreferredSize(new Dimension(105, 29));
        C.newItemButton.addActionListener(new EquipmentNewItemListener(C));
        C.buttonPanel.add(C.newItemButton);
        C.newFolderButton.setBackground(new Color(143, 186, 228));
        C.newFolderButton.setText("New Folder");
        C.newFolderButton.setToolTipText("Create new folder.");
        C.newFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
        C.newFolderButton.setMaximumSize(new Dimension(115, 29));
        C.newFolderButton.setMinimumSize(new Dimension(115, 29));
        C.newFolderButton.setPreferredSize(new Dimension(115, 29));
        C.newFolderButton.addActionListener(new EquipmentNewFolderListener(C));
        C.buttonPanel.add(C.newFolderButton);
        C.modifyButton.setBackground(new Color(143, 186, 228));
        C.modifyButton.setText("Modify");
        C.modifyButton.setToolTipText("Modify object above using the information just entered.");
        C.modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        C.modifyButton.setMaximumSize(new Dimension(95, 29));
        C.modifyButton.setMinimumSize(new Dimension(95, 29));
        C.modifyButton.setPreferredSize(new Dimension(95, 29));
        C.modifyButton.addActionListener(new EquipmentModifyListener(C));
        C.buttonPanel.add(C.modifyButton);
        C.deleteButton.setBackground(new Color(143, 186, 228));
        C.deleteButton.setText("Delete");
        C.deleteButton.setToolTipText("Delete selected object.");
        C.deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        C.deleteButton.setMaximumSize(new Dimension(95, 29));
        C.deleteButton.setMinimumSize(new Dimension(95, 29));
        C.deleteButton.setPreferredSize(new Dimension(95, 29));
        C.deleteButton.addActionListener(new EquipmentDeleteListener(C));
        C.buttonPanel.add(C.deleteButton);
        C.spacerPanel.setBackground(new Color(143, 186, 228));
        C.spacerPanel.setToolTipText("");
        C.spacerPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        C.spacerPanel.setMaximumSize(new Dimension(15, 15));
        C.spacerPanel.setMinimumSize(new Dimension(15, 15));
        C.spacerPanel.setPreferredSize(new Dimension(15, 15));
        C.buttonPanel.add(C.spacerPanel);
        C.printItemButton.setBackground(new Color(143, 186, 228));
        C.printItemButton.setText("Print Item...");
        C.printItemButton.setToolTipText("Print selected item.");
        C.printItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
        C.printItemButton.setMaximumSize(new Dimension(120, 29));
        C.printItemButton.setMinimumSize(new Dimension(120, 29));
        C.printItemButton.setPreferredSize(new Dimension(120, 29));
        C.printItemButton.addActionListener(new EditActionListener2(C));
        C.buttonPanel.add(C.printItemButton);
        C.printListButton.setBackground(new Color(143, 186, 228));
        C.printListButton.setText("Print List...");
        C.printListButton.setToolTipText("Print full equipment list.");
        C.printListButton.setHorizontalTextPosition(SwingConstants.CENTER);
        C.printListButton.setMaximumSize(new Dimension(115, 29));
        C.printListButton.setMinimumSize(new Dimension(115, 29));
        C.printListButton.setPreferredSize(new Dimension(115, 29));
        C.printListButton.addActionListener(new RefreshActionListener2(C));
        C.buttonPanel.add(C.printListButton);
        C.getContentPane().add(C.buttonPanel);
        C.notePanel.setBackground(new Color(143, 186, 228));
        C.notePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        C.notePanel.setMaximumSize(new Dimension(32767, 21));
        C.notePanel.setMinimumSize(new Dimension(100, 21));
        C.notePanel.setPreferredSize(new Dimension(32767, 21));
        C.notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        C.noteLabel.setBackground(new Color(143, 186, 228));
        C.noteLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        C.noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
        C.noteLabel.setVerticalAlignment(SwingConstants.TOP);
        C.noteLabel.setMaximumSize(new Dimension(510, 16));
        C.noteLabel.setMinimumSize(new Dimension(100, 16));
        C.noteLabel.setPreferredSize(new Dimension(510, 16));
        C.notePanel.add(C.noteLabel);
        C.getContentPane().add(C.notePanel);

        // The photo panel must exist before refreshTree runs further down, because refreshTree
        // calls photoPanel.clear and goes through fillForm.
        photoPanel = new ImageEditorPanel(frame, appContext.journal);
        photosPanel.add(photoPanel);

        // Apply the current color scheme:
        EquipmentWindow C2 = this;
       // Theme colors replace the fixed blue set during layout. The window-level rows use
       // background, the form panels inside the tabs use panel, and the action buttons use button.
       ColorTheme colorTheme;
        Color backColor      = (colorTheme = frame.colorTheme).background;
        Color panelColor     = colorTheme.panel;
        Color buttonColor    = colorTheme.button;
        // Set the background color of all components:
        C2.setBackground(backColor);
        C2.instructionPanel.setBackground(backColor);
        C2.instructionLabel.setBackground(backColor);
        C2.splitPane.setBackground(backColor);
        C2.listPanel.setBackground(backColor);
        C2.listScroll.setBackground(backColor);
        C2.editPanel.setBackground(backColor);
        C2.tabbedPane.setBackground(backColor);
        C2.detailsPanel.setBackground(panelColor);
        C2.descriptionPanel.setBackground(panelColor);
        C2.photosPanel.setBackground(panelColor);
        C2.namePanel.setBackground(panelColor);
        C2.nameLabel.setBackground(panelColor);
        C2.initialUsePanel.setBackground(panelColor);
        C2.initialUseLabel.setBackground(panelColor);
        C2.notesPanel.setBackground(panelColor);
        C2.notesLabel.setBackground(panelColor);
        C2.buttonPanel.setBackground(backColor);
        C2.newItemButton.setBackground(buttonColor);
        C2.newFolderButton.setBackground(buttonColor);
        C2.modifyButton.setBackground(buttonColor);
        C2.deleteButton.setBackground(buttonColor);
        C2.spacerPanel.setBackground(backColor);
        C2.printItemButton.setBackground(buttonColor);
        C2.printListButton.setBackground(buttonColor);
        C2.notePanel.setBackground(backColor);
        C2.noteLabel.setBackground(backColor);

        // Build the equipment tree:
        EquipmentWindow C3 = this;
        // The form is reset before buildTree, so every button and field starts disabled until a
        // node is selected. The tree exists only after buildTree, which is why the viewport is set
        // last.
        refreshTree();
        C3.buildTree();
        C3.listScroll.setViewportView(C3.tree);

        // Center the window over its parent:
        Rectangle parentBounds = frame.getBounds();
        // Centers a 716 by 535 window on the parent by subtracting half its size from the parent's
        // center. For example, a parent at x 100 with width 1000 gives x = 100 + 500 - 358 = 242.
        this.setBounds(parentBounds.x+parentBounds.width/2-358,
                       parentBounds.y+parentBounds.height/2-267, 716, 535);
        this.setTitle(title);
    }



    //--------------------
    // Tree methods       |
    //--------------------


    // FolderTreeDialog methods:
    // Reset the form to a blank state:
    @Override
    public final void refreshTree()
    {   // Clear form fields:
        // fillForm enables buttons and fields to suit whatever record it shows, so the disabling
        // calls after it must come last to leave a blank, inert form. setDefaultDate likewise
        // overwrites any date fillForm set.
        fillForm(new Employee());
        // Clear other fields:
        photoPanel.clear();
        setDefaultDate();
        setFieldsEnabled(false); setNewButtonsEnabled(false);
        setModifyEnabled(false); setDeleteEnabled(false);
        setPrintEnabled(false);
    }

    // Enable/disable group of buttons:
    private void setNewButtonsEnabled(boolean isEnabled)
    {
        newItemButton.setEnabled(isEnabled); newFolderButton.setEnabled(isEnabled);
    }
    private void setModifyEnabled(boolean isEnabled)
    {
        modifyButton.setEnabled(isEnabled);
    }
    private void setDeleteEnabled(boolean isEnabled)
    {
        deleteButton.setEnabled(isEnabled);
    }
    private void setPrintEnabled(boolean isEnabled)
    {
        // Only Print Item is toggled; the Print List button's enabled state is never changed in
        // this class.
        printItemButton.setEnabled(isEnabled);
    }

    // Enable/disable entry fields:
    private void setFieldsEnabled(boolean isEnabled)
    {
        // When disabling, the Description tab is selected first, so a disabled Photos tab is never
        // left showing.
        if (!isEnabled) tabbedPane.setSelectedIndex(0);
        tabbedPane.setEnabled(isEnabled);
        nameField.setEnabled(isEnabled);
        monthCombo.setEnabled(isEnabled); dayCombo.setEnabled(isEnabled); yearCombo.setEnabled(isEnabled);
        notesArea.setEnabled(isEnabled);
    }


    // Make changes in appContext.equipment and update tree:
    @Override
    public final void insertNew(boolean isFolder)
    {
        // Check for maximum number of entries:
        Employee item    = null;
        Employee parent  = null;
        NodeData  nodeData = null;
        // At 5000 or more records, a message is shown and nothing is inserted. With no current
        // node, the call also does nothing.
        if (itemStore2.records.size() >= maxItems)
            new ConfirmationDialog(frame, "Message", false, "<html><b>Cannot create more than "+maxItems+" items.</b></html>").setVisible(true);
        else if (currentNode != null)
        {   // Get information about tree node:
            // The current node's record becomes the parent. onSelect sets currentNode to a
            // selected folder, or to a selected item's parent, so new entries land in a folder.
            nodeData = (NodeData)currentNode.getUserObject();
            parent   = (Employee)itemStore2.get(nodeData.id);
            // Create new item:
            item = new Employee();
            // The new label comes from nextItemId, and suffix links the record back to its
            // parent's label. Tag Y marks a folder; items keep their default tag.
            item.label       = nextItemId();   // node ID
            item.suffix = parent.label; // parent ID
            if (isFolder) {item.name = "New Folder"; item.tag = "Y";}
            else          item.name = "New Item";
            // Insert item into metadata tree:
            itemStore2.put(item.label, item);
            // Insert item into parent node in item tree:
            parent.items.add(item.label);
            // Kind Y marks the parent as having children, which paste checks before renaming child
            // IDs. The parent is stored again after its child list grows.
            parent.kind = "Y";
            itemStore2.put(parent.label, parent);
            // Add new item to tree display:
            addNodeTree(currentNode, item.label);
            // Scroll to end of new items:
            TreePath path = new TreePath(currentNode.getLastLeaf().getPath());
            // Scrolls to the current folder's last leaf, so the newly added node is visible.
            tree.scrollPathToVisible(path);
        }
    }

    @Override
    public final void onNodeChanged()
    {
        // Does nothing without a selected node.
        if (selectedNode != null)
        {
            // The form is read into a scratch record, and only its name, date parts, note and
            // photo data are copied into the stored record. Label, suffix, tag and child list
            // never come from the form, so folder status and tree links survive an edit.
            Employee item = readForm();
            if (item.name.equals(""))
                new ConfirmationDialog(frame, "Message", false, "<html><b>Cannot modify item.&nbsp; You must enter a name.</b></html>").setVisible(true);
            else
            {   // Get information about tree node:
                // The node's display name is updated along with the record, so the tree shows the
                // new name after the reload below.
                NodeData nodeData = (NodeData)selectedNode.getUserObject();
                // Get information for selected item:
                Employee myItem = (Employee)itemStore2.get(nodeData.id);
                // Update tree node:
                nodeData.name = item.name;
                // Update various attributes in myItem:
                myItem.name = item.name; myItem.sourceMark = item.sourceMark; myItem.summary = item.summary; myItem.sourceYear = item.sourceYear;
                // After storing, the form is cleared, the node is repainted, the selection is
                // dropped and the item count in the list title is refreshed.
                myItem.note = item.note; myItem.phone = item.phone;
                // Update item in itemStore using ID:
                itemStore2.put(myItem.label, myItem);
                // Update tree node:
                refreshTree(); treeModel.reload(selectedNode); tree.setSelectionPath(null); updateButtons();
            }
        }
    }

    @Override
    public final void cut()
    {
        NodeData   nodeData  = null;
        Enumeration enumeration = null;
        if (selectedNode != null)
        {   // Start new clipboard history with selected item ID in 'notes' field:
            // Each cut replaces the whole clipboard history. notes holds the root ID, and active
            // records whether that root is a folder.
            clipboard.history = new Vector<Employee>();
            nodeData = (NodeData)selectedNode.getUserObject();
            clipboard.notes = nodeData.id;
            Employee item = (Employee)itemStore2.get(nodeData.id);
            clipboard.active = item.tag.equals("Y");
            // Copy the selected node and all its descendants:
            enumeration = selectedNode.depthFirstEnumeration();
            while (enumeration.hasMoreElements())
            {   // add item data to clipboard:
                nodeData = (NodeData)((DefaultMutableTreeNode)enumeration.nextElement()).getUserObject();
                Employee userItem = (Employee)itemStore2.get(nodeData.id);
                // Each entry is a record built by the Employee copy constructor; the table and
                // tree are left unchanged here.
                Employee copy = new Employee(userItem);
                clipboard.history.add(copy);
            }
        }
    }

    @Override
    public final void paste()
    {
        NodeData  nodeData    = null;
        Enumeration enumeration   = null;
        Enumeration childEnumeration = null;
        String    newId      = null;
        if (selectedNode != null)
        {   // Select node:
            nodeData = (NodeData)selectedNode.getUserObject();
            Employee item = (Employee)itemStore2.get(nodeData.id);
            // Pastes only into a folder; onSelect already turns pasting off when an item is
            // selected.
            if (item.tag.equals("Y"))
            {   // Generate a suffix to append to component IDs:
                // One fresh code is appended to every ID in the copied subtree, and notes becomes
                // the new root ID. The clipboard records themselves are renamed in place, so a
                // second paste appends another code to both and keeps them in step: with codes A
                // and then B, root 12 becomes 12A and then 12AB.
                newId = nextFreeCode();
                clipboard.notes += newId;
                // Paste all components from clipboard:
                item.kind = "Y";
                // The parent's child list gets the suffixed root ID before the copies are stored,
                // and it must match item2.label for the root test below.
                item.items.add(clipboard.notes);     // index to new root item
                enumeration = clipboard.history.elements();
                while (enumeration.hasMoreElements())
                {   // create new item:
                    Employee item2 = (Employee)enumeration.nextElement();
                    // The root's parent becomes the target folder's label. Every other record
                    // takes its old parent ID plus the same code, which equals that parent's new
                    // label: child 15 under root 12 becomes 15A with suffix 12A.
                    item2.label = item2.label + newId;       // create new ID
                    if (item2.label.equals(clipboard.notes))
                          item2.suffix = item.label;
                    else  item2.suffix = item2.suffix + newId;
                    // If folder, update all child IDs:
                    Vector<String> myChildren = new Vector<String>();
                    // A record whose kind is Y gets its child IDs renamed the same way, so the
                    // child list [15, 16] becomes [15A, 16A] and matches the children's new
                    // labels.
                    if (item2.kind.equals("Y"))
                    {
                        childEnumeration = item2.items.elements();
                        while (childEnumeration.hasMoreElements())
                        {
                            String myString = (String)childEnumeration.nextElement();
                            myChildren.add(myString + newId);
                        }
                        item2.items = myChildren;
                    }
                    // Insert new indexed item into database:
                    Employee copy = new Employee(item2);
                    // The renamed object stays in the clipboard; the table receives a separate
                    // record built from it by the copy constructor.
                    itemStore2.put(copy.label, copy);     // insert updated item
                }
                // Insert new copied items into JTree display:
                addNodeTree(selectedNode, clipboard.notes);
                // Scroll to end of new items in tree:
                TreePath path = new TreePath(selectedNode.getLastLeaf().getPath());
                // Scrolls to the target folder's last leaf, so the pasted subtree is visible.
                tree.scrollPathToVisible(path);
            }
        }
    }


    // -------------------
    // Equipment methods |
    // -------------------

    @Override
    public final void printItem()
    {   // Create JTextArea for printing:
        // The report is built from the form's current contents, including edits not yet applied
        // with Modify, and is laid into a 730 by 910 text area.
        JTextArea textArea = new JTextArea();
        textArea.setLineWrap(true);
        textArea.setBounds(0, 0, textAreaWidth, textAreaHeight);
        textArea.setFont(new Font("Courier", 0, 12));
        // Create print output:
        Employee item = readForm();
        // The variable named month holds the day, zero-padded to two digits: 5 becomes 05, and 12
        // stays 12 because only the last two characters of 012 are kept. The date then reads month
        // name, day and year, for example MAR.05.2007.
        String month = "0"+item.sourceMark; month = month.substring(month.length()-2);
        String sourceDate   = item.summary+"."+month+"."+item.sourceYear;
        String outputString = "Name        \t:  "+item.name+"\n"+
                              "Initial Use \t:  "+sourceDate+"\n"+
                              "Notes       \t:  "+item.note+"\n";
        textArea.setText(outputString);
        // Print JTextArea as a single page:
        PrintJobRunner printJobRunner = new PrintJobRunner();
        printJobRunner.printComponent(textArea, false, true);
    }


    @Override
    public final void printList()
    {   // Create JTextArea for printing:
        int     listSize = countItems();
        // One extra page is always allocated, so 41 items give 2 pages and 0 items still give 1
        // page; pages left with no items are printed with only the header and page number.
        int     pages    = listSize/(linesPerPage-4) + 1;
        // One text area per page; each is filled with its page's text and handed to the printer
        // objects below.
        JTextArea[] textArea = new JTextArea[pages];
        // Create print output:
        String outputString = "EQUIPMENT LIST ("+listSize+" ITEMS):\n\nCATEGORY                        EQUIPMENT ITEM                  INITIAL USE DATE\n\n";
        // Padding that each name is joined to before being cut to 30 characters, so every name
        // column is exactly 30 characters wide, followed by a two-space gap.
        String borderLine = "                                ";
        // Complete output by enumerating all nodes in the equipment tree:
        Enumeration enumeration = allNodes();
        int  count = 4;    // count starts after the four header lines on each page
        int  page  = 0;
        // Insert items into JTextArrays:
        while (page < pages)
        {   // Create also a JTextArea for each page:
            // The line count restarts at 4 on each page, because the same four header lines open
            // every page.
            count = 4;
            textArea[page] = new JTextArea();
            textArea[page].setBounds(0, 0, pageWidth, pageHeight);
            textArea[page].setFont(new Font("Courier", 0, 12));
            String outputPage = outputString;
            // Rows are added until the page holds 45 lines or the nodes run out. Folders are read
            // but add no row, so they use no page lines.
            while (count < linesPerPage && enumeration.hasMoreElements())
            {   // Get equipment item:
                NodeData  nodeData = (NodeData)((DefaultMutableTreeNode)enumeration.nextElement()).getUserObject();
                Employee userItem = (Employee)itemStore2.get(nodeData.id);
                // The parent record is looked up through suffix, and its name fills the category
                // column. A blank is used when the parent is missing or is the top folder with
                // label 0.
                Employee parent   = (Employee)itemStore2.get(userItem.suffix);
                if (!userItem.tag.equals("Y"))
                {
                    String parentName = " ";
                    if (parent != null && !parent.label.equals("0"))
                          parentName = parent.name;
                    outputPage+= (parentName+borderLine).substring(0, 30)+"  ";
                    outputPage+= (userItem.name+borderLine).substring(0, 30)+"  ";
                    // sourceDate:
                    String mark = "   "+userItem.summary;        mark = mark.substring(mark.length()-3);
                    String day  = " 0"+userItem.sourceMark; day = day.substring(day.length()-2);
                    outputPage += mark+"."+day+"."+userItem.sourceYear+"\n";
                    count++;
                }
            }
            // Short pages are padded with blank lines up to 45, so the page number lands on the
            // same line of every page.
            while (count < linesPerPage)
                { outputPage += "\n"; count++; }
            // Add output to page:
            outputPage += "                                           Page "+(page+1)+"\n";
            textArea[page].setText(outputPage);
            page++;
        }
        // Create a ChartPageable object using the series of JTextAreas:
        ComponentPrinter componentPrinter = new ComponentPrinter(textArea, pages);
        ChartPageable pageable = new ChartPageable(componentPrinter, pages);
        // Print this series of JTextAreas using a PrinterJob object:
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName("D1");        // name the printer job
        try {printerJob.setPageable(pageable);}  // specify JTextAreas
        catch (java.lang.NullPointerException exception)
            {  }
        // Printing starts only if the user confirms the system print dialog.
        if (printerJob.printDialog())
        {
            try {printerJob.print();}
            catch (PrinterException exception)
                {  }
        }
    }



    //--------------------------
    // Event handling methods   |
    //--------------------------

    // Update buttons and item panels when a tree node is selected:
    @Override
    public final void onSelect()
    {
        NodeData  nodeData = null;
        Employee item     = null;
        if (selectedNode != null)
        {   // Clear all fields:
            // refreshTree first clears and disables everything; fillForm below re-enables what
            // suits the selected record.
            refreshTree();
            // Select associated item of selected node:
            nodeData = (NodeData)selectedNode.getUserObject();
            item     = (Employee)itemStore2.get(nodeData.id);
            // A node with no record in the table leaves the form blank and the action flags
            // unchanged.
            if (item != null)
            {   // Set enabled var. on whether selected item is a folder,
                // not a folder, or the top folder ID code (0):
                selectedIsFolder = item.tag.equals("Y");         // true only if it's a folder
                // All action flags start true and are then narrowed. For an item, currentNode
                // becomes its parent folder, so New Item and New Folder add beside it, and pasting
                // is turned off.
                insertItemEnabled = true; insertFolderEnabled = true;
                cutEnabled = true; copyEnabled = true; pasteEnabled = true;
                deleteEnabled = true; moveUpEnabled = true; moveDownEnabled = true;
                // Reset current node (for Paste) and update button:
                if (selectedIsFolder) currentNode = selectedNode;
                else {currentNode = (DefaultMutableTreeNode)selectedNode.getParent(); pasteEnabled = false;}
                // Label 0 is the top folder: it can still receive new entries and pastes, but it
                // cannot be cut, copied, deleted or moved.
                if (item.label.equals("0"))
                {   // Disable actions on top folder ID code (0):
                    cutEnabled = false; copyEnabled = false;   // can't cut or copy root node
                    deleteEnabled = false;
                    moveUpEnabled = false; moveDownEnabled = false;
                }
                // Fill all item fields from item:
                fillForm(item);
                // The snapshot is read back from the form rather than taken from item, so it
                // reflects trimming and the combo choices. A later readForm matches it exactly
                // when nothing was edited.
                savedItem = readForm();
            }
        }
    }

    // Update border title to reflect the number of equipment items:
    @Override
    public final void updateButtons()
    {
        // Only the list's border title is rebuilt, with the current count, for example Equipment
        // (12 Items):.
        int count = countItems();
        String title = "Equipment ("+count+" Items):";
        listPanel.setBorder(new TitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Dialog", Font.BOLD, 11)));
    }



    // -------------------------
    // Object update methods   |
    // -------------------------

    // Read equipment fields into a temporary item:
    private Employee readForm()
    {
        // Maps the form to record fields: summary gets the month name, sourceMark the day text,
        // sourceYear the year text, and phone the photo panel's stored form. The name is trimmed;
        // notes are not.
        Employee item = new Employee();
        item.name       = nameField.getText().trim();
        item.summary = (String)monthCombo.getSelectedItem();
        item.sourceMark  = (String)dayCombo.getSelectedItem();
        item.sourceYear = (String)yearCombo.getSelectedItem();
        item.note      = notesArea.getText();
        item.phone      = photoPanel.toStorage();
        return item;
    }

    // Fill equipment fields from an item:
    private void fillForm(Employee item)
    {
        // Folders (tag Y) get only an editable name: their date, notes and photos are neither
        // filled in nor enabled, and Print Item is off. Modify is enabled for every record, and
        // the New buttons follow insertItemEnabled.
        boolean isAllowed = !item.tag.equals("Y");
        // Enable/disable specific buttons and fields:
        setNewButtonsEnabled(insertItemEnabled);
        setModifyEnabled(true); setDeleteEnabled(deleteEnabled);
        setPrintEnabled(isAllowed);
        setFieldsEnabled(isAllowed); nameField.setEnabled(true);
        // Fill form fields from item, if available:
        nameField.setText(item.name);
        if (isAllowed)
        {
            // Month and year are set first and the day list is rebuilt, so the stored day exists
            // before it is selected. A value missing from a non-editable combo box leaves the
            // current selection unchanged.
            monthCombo.setSelectedItem(item.summary);
            yearCombo.setSelectedItem(item.sourceYear);
            updateDayChoices();
            dayCombo.setSelectedItem(item.sourceMark);
            notesArea.setText(item.note);
            photoPanel.restore(item.phone);
        }
    }


    // Set source date to the current date:
    private void setDefaultDate()
    {   // Update month and year combos to the current date:
        CalendarDate today = DateTimeUtil.today();
        // The month index is the month number minus one, from the JAN-first list. The year index
        // that follows is MAX_YEAR minus the year, floored at 0; with 2030 at index 0, year 2025
        // lands on index 5 when MAX_YEAR is 2030.
        monthCombo.setSelectedIndex(today.month-1);
        // Years after the newest listed one select the newest year:
        yearCombo.setSelectedIndex(Math.max(0, dateUtil.MAX_YEAR - today.year));
        // Update dayCombo to the current month and year:
        updateDayChoices();
        // The day is set only after the list is rebuilt for today's month, so for example day 31
        // exists in a 31-day month.
        dayCombo.setSelectedIndex(today.day-1);
    }

    // Update dayCombo to the current month and year:
    private void updateDayChoices()
    {   // Get selected month and year:
        // The month number comes from the selected index. The year falls back to 2007 when the
        // selection cannot be parsed, and a null selection also throws NumberFormatException, so
        // it falls back as well.
        int month = monthCombo.getSelectedIndex()+1, year = defaultYear;
        try {year = Integer.parseInt((String)yearCombo.getSelectedItem());}
        catch (NumberFormatException ex) {}
        // Determine days in month of specified year:
        int days = DateTimeUtil.daysInMonth(DateTimeUtil.of(month, 1, year));
        // The previous day index is kept and clamped to the new length: day 31 (index 30) switched
        // to FEB 2024 becomes index 28, which is day 29. With no prior selection, the new model
        // keeps its first day selected.
        int oldDay = dayCombo.getSelectedIndex();
        // Create day numbers:
        String modelArray[] = new String[days];
        // Day labels run from "1" to the month's length, so index i always holds day i + 1.
        for (int i=0; i<days; i++)
            modelArray[i] = new String(""+(i+1));
        dayCombo.setModel(new DefaultComboBoxModel(modelArray));
        if (oldDay >= 0) dayCombo.setSelectedIndex(Math.min(oldDay, days-1));
    }


    // Return true if the current action may proceed:
    @Override
    public final boolean allowsPopup()
    {   // If item was modified, prompt to save changes:
        // Returns true when there is no snapshot, when nothing changed, or when the user chose to
        // save or to keep the edits. It returns false for any other dialog result, which stops the
        // pending action.
        boolean exit = true;
        if (savedItem != null)
        {
            Employee myItem = readForm();
            // Edits are detected by comparing the XML form of the current form with that of the
            // snapshot.
            if (!myItem.toXml().equals(savedItem.toXml()))
            {
                ConfirmDialog dialog = new ConfirmDialog(frame, "Warning", "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
                dialog.setVisible(true);
                int result = dialog.result;
                // Result 1 stores the form through onNodeChanged; savedItem is cleared first so no
                // further prompt follows. Result 0 takes the current form as the new snapshot
                // without storing it, so the table keeps its old record and the prompt is not
                // repeated.
                if (result == 1)  {savedItem = null; onNodeChanged();}
                else if (result == 0) savedItem = readForm();
                else exit = false;
            }
        }
        return exit;
    }


    // Close the window after handling unsaved changes:
    static void closeWindow(EquipmentWindow window)
    {
        // The table is saved and unlocked only when allowsPopup lets the close proceed; otherwise
        // the window stays open and the table stays locked.
        if (window.allowsPopup())
        {
            window.appContext.equipment.save();
            window.appContext.equipment.unlock();
            window.setVisible(false);
            window.dispose();
        }
    }

    // Select all text when the name field gains focus:
    static void selectAllText(FocusEvent event)
    {
        ((JTextField)event.getComponent()).selectAll();
    }

    // Clear the text selection when the name field loses focus:
    static void clearTextSelection(FocusEvent event)
    {
        ((JTextField)event.getComponent()).select(0, 0);
    }

    static void newItem(EquipmentWindow window)
    {
        // Nothing is inserted if the user backs out of the save prompt.
        if (window.allowsPopup())
            window.insertNew(false);
    }

    static void newFolder(EquipmentWindow window)
    {
        // Same guard as for new items, but inserts a folder.
        if (window.allowsPopup())
            window.insertNew(true);
    }

    static void modifyItem(EquipmentWindow window)
    {
        // Clearing the snapshot keeps allowsPopup from prompting until the next selection takes a
        // new one; onNodeChanged then stores the form directly.
        window.savedItem = null;
        window.onNodeChanged();
    }

    static void deleteItem(EquipmentWindow window)
    {
        // The snapshot is cleared before confirmDelete, so allowsPopup no longer prompts about
        // edits to the record being deleted.
        window.savedItem = null;
        window.confirmDelete();
    }

}
