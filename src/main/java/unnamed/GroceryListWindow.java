/*
 * Provides the grocery-list dialog: a tree of folders and items backed by the shared grocery
 * NoteStore, an edit pane for the selected item's name, quantity and price, and buttons to add,
 * modify, delete and print. Selecting a node (onSelect) resets the pane, sets the superclass's
 * enable flags and the insertion target currentNode, fills the fields and snapshots them in
 * lastSavedItem. allowsPopup compares that snapshot with the fields so edits can be saved before
 * an action would lose them. Records link by label: each stores its parent's label in suffix, and
 * folders list child labels in items, which cut and paste carry with a fresh code appended. The
 * static methods at the end are the listener entry points, and closing saves and unlocks the
 * store.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Holds the Swing components plus the grocery store and the edit snapshot. Tree, selection,
 * clipboard and enable-flag state come from FolderTreeDialog.
 */
public final class GroceryListWindow extends FolderTreeDialog {
    private JPanel buttonPanel;
    private JPanel toolbarSpacer;
    private JButton deleteButton;
    private JPanel editPanel;
    private JLabel instructionsLabel;
    private JLabel noteLabel;
    private JPanel headerPanel;
    private JPanel notePanel;
    private JButton modifyButton;
    private JLabel nameLabel;
    private JPanel namePanel;
    private JTextField nameField;
    private JButton newFolderButton;
    private JButton newItemButton;
    private JLabel priceLabel;
    private JPanel pricePanel;
    private JTextField priceField;
    private JButton printItemButton;
    private JButton printListButton;
    private JLabel quantityLabel;
    private JPanel quantityPanel;
    private JTextField quantityField;
    private JPanel listPanel;
    private JScrollPane listScrollPane;
    private JSplitPane splitPane;
    /**
     * The 5000-record cap; insertNew tests the same number, counting folders as well as items.
     */
    private final int MAX_ITEMS = 5000;
    private final int LINES_PER_PAGE = 45;
    /**
     * Size in points of one printed list page; 612 by 792 is US Letter at 72 points per inch, the
     * bounds printList gives each page's text area.
     */
    private final int PAGE_WIDTH = 612;
    private final int PAGE_HEIGHT = 792;
    /**
     * Bounds of the text area that printItem prints.
     */
    private final int DETAIL_WIDTH = 730;
    private final int DETAIL_HEIGHT = 910;
    Database appWindow = null;
    /**
     * The same store as appWindow.groceryList, read and written by record label; each NodeData id
     * in the tree is one of those labels.
     */
    private NoteStore groceryData = null;
    private NumberUtil numberFormatter = null;
    /**
     * Edit-field values captured when a node is selected; allowsPopup compares against it to find
     * unsaved edits, and null turns that check off.
     */
    EntryRecord lastSavedItem = null;

    public GroceryListWindow(MainWindow2 frame, String title, Database appWindow) {
        // appWindow must be non-null, since its grocery list is read before any field is set.
        super(frame, appWindow.groceryList);
        this.frame = frame;
        this.appWindow = appWindow;
        this.groceryData = appWindow.groceryList;
        this.numberFormatter = new NumberUtil();
        this.clipboard = new PlannerData();
        this.headerPanel = new JPanel();
        this.instructionsLabel = new JLabel();
        this.splitPane = new JSplitPane();
        this.listPanel = new JPanel();
        this.listScrollPane = new JScrollPane();
        this.editPanel = new JPanel();
        this.namePanel = new JPanel();
        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.quantityPanel = new JPanel();
        this.quantityLabel = new JLabel();
        this.quantityField = new JTextField();
        this.pricePanel = new JPanel();
        this.priceLabel = new JLabel();
        this.priceField = new JTextField();
        this.buttonPanel = new JPanel();
        this.newItemButton = new JButton();
        this.newFolderButton = new JButton();
        this.modifyButton = new JButton();
        this.deleteButton = new JButton();
        this.toolbarSpacer = new JPanel();
        this.printItemButton = new JButton();
        this.printListButton = new JButton();
        this.notePanel = new JPanel();
        this.noteLabel = new JLabel();
        // 0 is DO_NOTHING_ON_CLOSE, so the window stays open until onWindowClosing decides,
        // through the registered window listener, to save, unlock and dispose it.
        this.setDefaultCloseOperation(0);
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Dialog", 0, 11));
        this.addWindowListener(new GroceryListWindowCloseHandler(this));
        // Axis 1 stacks header, split pane, buttons and note vertically in the order they are
        // added below.
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), 1));
        this.headerPanel.setBackground(new Color(143, 186, 228));
        this.headerPanel.setFont(new Font("Dialog", 0, 11));
        this.headerPanel.setMaximumSize(new Dimension(32767, 40));
        this.headerPanel.setMinimumSize(new Dimension(300, 40));
        this.headerPanel.setPreferredSize(new Dimension(32767, 40));
        this.headerPanel.setLayout(new FlowLayout(0, 10, 5));
        this.instructionsLabel.setBackground(new Color(143, 186, 228));
        this.instructionsLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.instructionsLabel.setText("<html><body>Use this tool to create a grocery shopping list.&nbsp; To begin, select a folder and click <b>New Item</b> to create a grocery item or <b>New Folder</b> to create a new category.&nbsp; Right-click (control-click on Mac) below for more options.</body></html>\n");
        this.instructionsLabel.setVerticalAlignment(1);
        this.instructionsLabel.setMaximumSize(new Dimension(32767, 40));
        this.instructionsLabel.setMinimumSize(new Dimension(300, 40));
        this.instructionsLabel.setPreferredSize(new Dimension(600, 40));
        this.headerPanel.add(this.instructionsLabel);
        this.getContentPane().add(this.headerPanel);
        this.splitPane.setBackground(new Color(143, 186, 228));
        this.splitPane.setBorder(null);
        this.splitPane.setDividerLocation(265);
        // Orientation 0 is a vertical split, tree above and edit pane below; resize weight 1.0
        // gives all extra height to the tree.
        this.splitPane.setOrientation(0);
        this.splitPane.setResizeWeight(1.0);
        this.splitPane.setLastDividerLocation(265);
        this.splitPane.setMaximumSize(new Dimension(32767, 32767));
        this.splitPane.setMinimumSize(new Dimension(32767, 299));
        this.splitPane.setPreferredSize(new Dimension(32767, 299));
        this.listPanel.setBackground(new Color(143, 186, 228));
        // Placeholder title; updateButtons replaces this border with one that shows the item count
        // and total cost.
        this.listPanel.setBorder(BorderFactory.createTitledBorder((Border)null, "Grocery List:", 0, 0, new Font("Dialog", 1, 11)));
        this.listPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.listPanel.setMinimumSize(new Dimension(638, 25));
        this.listPanel.setLayout(new BorderLayout());
        this.listScrollPane.setBackground(new Color(143, 186, 228));
        this.listScrollPane.setFont(new Font("Lucida Grande", 0, 11));
        this.listPanel.add(this.listScrollPane, "Center");
        this.splitPane.setTopComponent(this.listPanel);
        this.editPanel.setBackground(new Color(143, 186, 228));
        this.editPanel.setBorder(BorderFactory.createTitledBorder((Border)null, "Edit Item:", 0, 0, new Font("Dialog", 1, 11)));
        this.editPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.editPanel.setMaximumSize(new Dimension(32767, 120));
        this.editPanel.setMinimumSize(new Dimension(32767, 120));
        this.editPanel.setPreferredSize(new Dimension(32767, 120));
        this.editPanel.setLayout(new BoxLayout(this.editPanel, 1));
        this.namePanel.setBackground(new Color(143, 186, 228));
        this.namePanel.setFont(new Font("Dialog", 0, 11));
        this.namePanel.setMaximumSize(new Dimension(32767, 30));
        this.namePanel.setMinimumSize(new Dimension(32767, 30));
        this.namePanel.setPreferredSize(new Dimension(32767, 30));
        this.namePanel.setLayout(new FlowLayout(0, 5, 0));
        this.nameLabel.setBackground(new Color(143, 186, 228));
        this.nameLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.nameLabel.setText("Name:");
        this.nameLabel.setMaximumSize(new Dimension(60, 15));
        this.nameLabel.setMinimumSize(new Dimension(60, 15));
        this.nameLabel.setPreferredSize(new Dimension(60, 15));
        this.namePanel.add(this.nameLabel);
        this.nameField.setDocument(new NumericInputDocument("TEXT", true, false, 30));
        this.nameField.setFont(new Font("Lucida Grande", 0, 11));
        this.nameField.setMaximumSize(new Dimension(200, 21));
        this.nameField.setMinimumSize(new Dimension(200, 21));
        this.nameField.setPreferredSize(new Dimension(200, 21));
        this.nameField.addFocusListener(new GroceryListFocusHandlerA(this));
        this.namePanel.add(this.nameField);
        this.editPanel.add(this.namePanel);
        this.quantityPanel.setBackground(new Color(143, 186, 228));
        this.quantityPanel.setFont(new Font("Dialog", 0, 11));
        this.quantityPanel.setMaximumSize(new Dimension(32767, 30));
        this.quantityPanel.setMinimumSize(new Dimension(32767, 30));
        this.quantityPanel.setPreferredSize(new Dimension(32767, 30));
        this.quantityPanel.setLayout(new FlowLayout(0, 5, 0));
        this.quantityLabel.setBackground(new Color(143, 186, 228));
        this.quantityLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.quantityLabel.setText("Quantity:");
        this.quantityLabel.setHorizontalTextPosition(2);
        this.quantityLabel.setMaximumSize(new Dimension(60, 15));
        this.quantityLabel.setMinimumSize(new Dimension(60, 15));
        this.quantityLabel.setPreferredSize(new Dimension(60, 15));
        this.quantityPanel.add(this.quantityLabel);
        this.quantityField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        this.quantityField.setFont(new Font("Lucida Grande", 0, 11));
        // A Swing InputVerifier is consulted when focus tries to leave, so the quantity field can
        // keep focus while its text is rejected.
        this.quantityField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        this.quantityField.setMaximumSize(new Dimension(55, 21));
        this.quantityField.setMinimumSize(new Dimension(55, 21));
        this.quantityField.setPreferredSize(new Dimension(55, 21));
        // Selects all text on focus gain and clears the selection on loss, through onFocusGained
        // and onFocusLost.
        this.quantityField.addFocusListener(new GroceryListFocusHandlerB(this));
        this.quantityPanel.add(this.quantityField);
        this.editPanel.add(this.quantityPanel);
        this.pricePanel.setBackground(new Color(143, 186, 228));
        this.pricePanel.setFont(new Font("Dialog", 0, 11));
        this.pricePanel.setMaximumSize(new Dimension(32767, 30));
        this.pricePanel.setMinimumSize(new Dimension(32767, 30));
        this.pricePanel.setPreferredSize(new Dimension(32767, 30));
        this.pricePanel.setLayout(new FlowLayout(0, 5, 0));
        this.priceLabel.setBackground(new Color(143, 186, 228));
        this.priceLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.priceLabel.setText("Price:");
        this.priceLabel.setHorizontalTextPosition(2);
        this.priceLabel.setMaximumSize(new Dimension(60, 15));
        this.priceLabel.setMinimumSize(new Dimension(60, 15));
        this.priceLabel.setPreferredSize(new Dimension(60, 15));
        this.pricePanel.add(this.priceLabel);
        this.priceField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        this.priceField.setFont(new Font("Lucida Grande", 0, 11));
        this.priceField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        this.priceField.setMaximumSize(new Dimension(55, 21));
        this.priceField.setMinimumSize(new Dimension(55, 21));
        this.priceField.setPreferredSize(new Dimension(55, 21));
        this.priceField.addFocusListener(new GroceryListFocusHandlerC(this));
        this.pricePanel.add(this.priceField);
        this.editPanel.add(this.pricePanel);
        this.splitPane.setBottomComponent(this.editPanel);
        this.getContentPane().add(this.splitPane);
        this.buttonPanel.setBackground(new Color(143, 186, 228));
        this.buttonPanel.setFont(new Font("Dialog", 0, 11));
        this.buttonPanel.setMaximumSize(new Dimension(32767, 30));
        this.buttonPanel.setMinimumSize(new Dimension(400, 30));
        this.buttonPanel.setPreferredSize(new Dimension(400, 30));
        this.buttonPanel.setLayout(new FlowLayout(0, 5, 0));
        this.newItemButton.setBackground(new Color(143, 186, 228));
        this.newItemButton.setText("New Item");
        this.newItemButton.setToolTipText("Create new item.");
        this.newItemButton.setHorizontalTextPosition(0);
        this.newItemButton.setMaximumSize(new Dimension(105, 29));
        this.newItemButton.setMinimumSize(new Dimension(105, 29));
        this.newItemButton.setPreferredSize(new Dimension(105, 29));
        this.newItemButton.addActionListener(new GroceryListActionHandlerA(this));
        this.buttonPanel.add(this.newItemButton);
        this.newFolderButton.setBackground(new Color(143, 186, 228));
        this.newFolderButton.setText("New Folder");
        this.newFolderButton.setToolTipText("Create new folder.");
        this.newFolderButton.setHorizontalTextPosition(0);
        this.newFolderButton.setMaximumSize(new Dimension(115, 29));
        this.newFolderButton.setMinimumSize(new Dimension(115, 29));
        this.newFolderButton.setPreferredSize(new Dimension(115, 29));
        this.newFolderButton.addActionListener(new GroceryListActionHandlerB(this));
        this.buttonPanel.add(this.newFolderButton);
        this.modifyButton.setBackground(new Color(143, 186, 228));
        this.modifyButton.setText("Modify");
        this.modifyButton.setToolTipText("Modify object above using the information just entered.");
        this.modifyButton.setHorizontalTextPosition(0);
        this.modifyButton.setMaximumSize(new Dimension(95, 29));
        this.modifyButton.setMinimumSize(new Dimension(95, 29));
        this.modifyButton.setPreferredSize(new Dimension(95, 29));
        this.modifyButton.addActionListener(new GroceryListActionHandlerC(this));
        this.buttonPanel.add(this.modifyButton);
        this.deleteButton.setBackground(new Color(143, 186, 228));
        this.deleteButton.setText("Delete");
        this.deleteButton.setToolTipText("Delete selected object.");
        this.deleteButton.setHorizontalTextPosition(0);
        this.deleteButton.setMaximumSize(new Dimension(95, 29));
        this.deleteButton.setMinimumSize(new Dimension(95, 29));
        this.deleteButton.setPreferredSize(new Dimension(95, 29));
        this.deleteButton.addActionListener(new GroceryListActionHandlerD(this));
        this.buttonPanel.add(this.deleteButton);
        this.toolbarSpacer.setBackground(new Color(143, 186, 228));
        this.toolbarSpacer.setToolTipText("");
        this.toolbarSpacer.setFont(new Font("Dialog", 0, 11));
        this.toolbarSpacer.setMaximumSize(new Dimension(15, 15));
        this.toolbarSpacer.setMinimumSize(new Dimension(15, 15));
        this.toolbarSpacer.setPreferredSize(new Dimension(15, 15));
        this.buttonPanel.add(this.toolbarSpacer);
        this.printItemButton.setBackground(new Color(143, 186, 228));
        this.printItemButton.setText("Print Item...");
        this.printItemButton.setToolTipText("Print selected item.");
        this.printItemButton.setHorizontalTextPosition(0);
        this.printItemButton.setMaximumSize(new Dimension(120, 29));
        this.printItemButton.setMinimumSize(new Dimension(120, 29));
        this.printItemButton.setPreferredSize(new Dimension(120, 29));
        this.printItemButton.addActionListener(new GroceryListSaveActionHandler(this));
        this.buttonPanel.add(this.printItemButton);
        this.printListButton.setBackground(new Color(143, 186, 228));
        this.printListButton.setText("Print List...");
        this.printListButton.setToolTipText("Print full equipment list.");
        this.printListButton.setHorizontalTextPosition(0);
        this.printListButton.setMaximumSize(new Dimension(115, 29));
        this.printListButton.setMinimumSize(new Dimension(115, 29));
        this.printListButton.setPreferredSize(new Dimension(115, 29));
        this.printListButton.addActionListener(new GroceryListRefreshActionHandler(this));
        this.buttonPanel.add(this.printListButton);
        this.getContentPane().add(this.buttonPanel);
        this.notePanel.setBackground(new Color(143, 186, 228));
        this.notePanel.setFont(new Font("Dialog", 0, 11));
        this.notePanel.setMaximumSize(new Dimension(32767, 21));
        this.notePanel.setMinimumSize(new Dimension(100, 21));
        this.notePanel.setPreferredSize(new Dimension(32767, 21));
        this.notePanel.setLayout(new FlowLayout(0, 10, 0));
        this.noteLabel.setBackground(new Color(143, 186, 228));
        this.noteLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
        this.noteLabel.setVerticalAlignment(1);
        this.noteLabel.setMaximumSize(new Dimension(510, 16));
        this.noteLabel.setMinimumSize(new Dimension(100, 16));
        this.noteLabel.setPreferredSize(new Dimension(510, 16));
        this.notePanel.add(this.noteLabel);
        this.getContentPane().add(this.notePanel);
        // The fixed blue set on every component above is replaced here by the main window's theme
        // colours: panels and labels take the background, buttons the button colour.
        Color background = frame.colorTheme.background;
        Color buttonColor = frame.colorTheme.buttonColor;
        this.setBackground(background);
        this.headerPanel.setBackground(background);
        this.instructionsLabel.setBackground(background);
        this.splitPane.setBackground(background);
        this.listPanel.setBackground(background);
        this.listScrollPane.setBackground(background);
        this.editPanel.setBackground(background);
        this.namePanel.setBackground(background);
        this.nameLabel.setBackground(background);
        this.quantityPanel.setBackground(background);
        this.quantityLabel.setBackground(background);
        this.pricePanel.setBackground(background);
        this.priceLabel.setBackground(background);
        this.buttonPanel.setBackground(background);
        this.newItemButton.setBackground(buttonColor);
        this.newFolderButton.setBackground(buttonColor);
        this.modifyButton.setBackground(buttonColor);
        this.deleteButton.setBackground(buttonColor);
        this.toolbarSpacer.setBackground(background);
        this.printItemButton.setBackground(buttonColor);
        this.printListButton.setBackground(buttonColor);
        this.notePanel.setBackground(background);
        this.noteLabel.setBackground(background);
        // Starts with edit fields reset and all buttons disabled; they come alive once onSelect
        // runs for a chosen node.
        this.refreshTree();
        this.buildTree();
        // The tree goes into the scroll pane only after buildTree has run.
        this.listScrollPane.setViewportView(this.tree);
        Rectangle rec = frame.getBounds();
        // Centres the 716 by 535 dialog on the main window: for a frame at x 100 with width 1000
        // the left edge is 100 + 500 - 358 = 242.
        this.setBounds(rec.x + rec.width / 2 - 358, rec.y + rec.height / 2 - 267, 716, 535);
        this.setTitle(title);
    }

    @Override
    public final void refreshTree() {
        // populateEditFields enables several controls, so the disabling calls must come after it
        // to leave everything off.
        this.populateEditFields(new EntryRecord());
        this.setEditFieldsEnabled(false);
        this.setAddButtonsEnabled(false);
        this.setModifyEnabled(false);
        this.setDeleteEnabled(false);
        this.setPrintItemEnabled(false);
    }

    private void setAddButtonsEnabled(boolean enabled) {
        this.newItemButton.setEnabled(enabled);
        this.newFolderButton.setEnabled(enabled);
    }

    private void setModifyEnabled(boolean enabled) {
        this.modifyButton.setEnabled(enabled);
    }

    private void setDeleteEnabled(boolean enabled) {
        this.deleteButton.setEnabled(enabled);
    }

    private void setPrintItemEnabled(boolean enabled) {
        this.printItemButton.setEnabled(enabled);
    }

    private void setEditFieldsEnabled(boolean enabled) {
        this.nameField.setEnabled(enabled);
        this.quantityField.setEnabled(enabled);
        this.priceField.setEnabled(enabled);
    }

    @Override
    public final void insertNew(boolean noting) {
        // Counts every stored record, folders included, not only the items shown on the printed
        // list.
        if (this.groceryData.records.size() >= 5000) {
            new ConfirmationDialog(this.frame, "Message", false, "<html><b>Cannot create more than 5000 items.</b></html>").setVisible(true);
            return;
        }
        // currentNode is set by onSelect to the selected folder, or to the parent of a selected
        // item; with nothing selected no entry is created.
        if (this.currentNode != null) {
            NodeData nodeData = (NodeData)this.currentNode.getUserObject();
            EntryRecord folder = (EntryRecord)this.groceryData.get(nodeData.id);
            EntryRecord entry;
            (entry = new EntryRecord()).label = this.nextItemId();
            entry.suffix = folder.label;
            if (noting) {
                entry.name = "New Folder";
                // tag "Y" marks a record as a folder; totalCost, printList, paste and
                // populateEditFields all branch on it.
                entry.tag = "Y";
            } else {
                entry.name = "New Item";
            }
            this.groceryData.put(entry.label, entry);
            // Registers the child in the folder's items list and sets kind "Y", the flag paste
            // checks before remapping a record's children.
            folder.items.add(entry.label);
            folder.kind = "Y";
            this.groceryData.put(folder.label, folder);
            this.addNodeTree(this.currentNode, entry.label);
            // Scrolls so the last leaf under the target folder is visible.
            TreePath path = new TreePath(this.currentNode.getLastLeaf().getPath());
            this.tree.scrollPathToVisible(path);
        }
    }

    @Override
    public final void onNodeChanged() {
        if (this.selectedNode != null) {
            final EntryRecord entry;
            // Fields are trimmed when read, so a name of only spaces is rejected as empty too.
            if ((entry = this.readEditFields()).name.equals("")) {
                new ConfirmationDialog(this.frame, "Message", false, "<html><b>Cannot modify item.&nbsp; You must enter a name.</b></html>").setVisible(true);
            } else {
                final NodeData nodeData = (NodeData)this.selectedNode.getUserObject();
                final EntryRecord obj = (EntryRecord)this.groceryData.get(nodeData.id);
                // Only name, quantity (query) and price (place) are copied over; label, parent
                // link, tag and children of the stored record stay as they were.
                obj.name = entry.name;
                obj.query = entry.query;
                obj.place = entry.place;
                nodeData.name = entry.name;
                this.groceryData.put(obj.label, obj);
                // Clearing the edit pane, reloading the node and dropping the selection means the
                // next edit starts from a fresh onSelect.
                this.refreshTree();
                this.treeModel.reload(this.selectedNode);
                this.tree.setSelectionPath(null);
                // Recomputes the item count and total cost in the list's border title.
                this.updateButtons();
            }
        }
    }

    @Override
    public final void cut() {
        if (this.selectedNode != null) {
            // Keeps the root's label in notes and whether it is a folder in active, then a copy of
            // every record in the subtree.
            this.clipboard.history = new Vector();
            final NodeData nodeData = (NodeData)this.selectedNode.getUserObject();
            this.clipboard.notes = nodeData.id;
            final EntryRecord entryRecord = (EntryRecord)this.groceryData.get(nodeData.id);
            this.clipboard.active = entryRecord.tag.equals("Y");
            // depthFirstEnumeration visits children before their parent, so the selected node's
            // own record is added last.
            final Enumeration depthFirst = this.selectedNode.depthFirstEnumeration();
            while (depthFirst.hasMoreElements()) {
                final NodeData nodeData2 = (NodeData)((DefaultMutableTreeNode)depthFirst.nextElement()).getUserObject();
                final EntryRecord entryRecord2 = (EntryRecord)this.groceryData.get(nodeData2.id);
                final EntryRecord obj2 = new EntryRecord(entryRecord2);
                this.clipboard.history.add(obj2);
            }
        }
    }

    @Override
    public final void paste() {
        if (this.selectedNode != null) {
            final NodeData nodeData = (NodeData)this.selectedNode.getUserObject();
            final EntryRecord entryRecord = (EntryRecord)this.groceryData.get(nodeData.id);
            // Pasting is allowed only into a folder; onSelect also turns pasteEnabled off for
            // items.
            if (entryRecord.tag.equals("Y")) {
                // One code per paste is appended to every label, parent link and child reference
                // in the copy, so the pasted subtree gets keys apart from the records it came
                // from; with root "12" and code "a", child "15" whose suffix was "12" becomes
                // "15a" with suffix "12a".
                final String nextFreeCode = this.nextFreeCode();
                final PlannerData clipboard = this.clipboard;
                clipboard.notes = clipboard.notes + nextFreeCode;
                entryRecord.kind = "Y";
                // The destination folder lists the renamed root as its child and is flagged as
                // having children.
                entryRecord.items.add(this.clipboard.notes);
                final Enumeration<EntryRecord> elements = this.clipboard.history.elements();
                while (elements.hasMoreElements()) {
                    final EntryRecord entryRecord2 = elements.nextElement();
                    final EntryRecord entryRecord3 = entryRecord2;
                    entryRecord3.label += nextFreeCode;
                    // notes and each label were both extended by the same code, so this match
                    // finds the copied root, whose parent becomes the destination folder rather
                    // than a renamed original.
                    if (entryRecord2.label.equals(this.clipboard.notes)) {
                        entryRecord2.suffix = entryRecord.label;
                    }
                    else {
                        final EntryRecord entryRecord4 = entryRecord2;
                        entryRecord4.suffix += nextFreeCode;
                    }
                    final Vector<String> items = new Vector<String>();
                    // Child lists are rewritten only for records flagged with kind "Y", the flag
                    // insertNew and paste set when children are added.
                    if (entryRecord2.kind.equals("Y")) {
                        final Enumeration<String> elements2 = entryRecord2.items.elements();
                        while (elements2.hasMoreElements()) {
                            items.add(elements2.nextElement() + nextFreeCode);
                        }
                        entryRecord2.items = items;
                    }
                    // The clipboard records and notes are changed in place, so a later paste
                    // appends its code to the already extended labels.
                    final EntryRecord obj = new EntryRecord(entryRecord2);
                    this.groceryData.put(obj.label, obj);
                }
                // The node is added by the root's new label, which must already be in the store,
                // so the records are stored first.
                this.addNodeTree(this.selectedNode, this.clipboard.notes);
                TreePath treePath = new TreePath(this.selectedNode.getLastLeaf().getPath());
                this.tree.scrollPathToVisible(treePath);
            }
        }
    }

    @Override
    public final void printItem() {
        final JTextArea textArea;
        (textArea = new JTextArea()).setBounds(0, 0, 730, 910);
        textArea.setFont(new Font("Courier", 0, 12));
        final EntryRecord fromFields;
        // Prints the values now in the edit fields, which may differ from the stored record if
        // Modify has not been pressed.
        final EntryRecord obj = fromFields = this.readEditFields();
        // Courier is monospaced, so the padded labels and tabs line the three values up.
        textArea.setText(new StringBuilder("Name        \t:  ").append(fromFields.name).append("\nQuantity    \t:  ").append(obj.query).append("\nPrice       \t:  ").append(obj.place).append("\n").toString());
        PrintJobRunner.printComponent(textArea, false, true);
    }

    @Override
    public final void printList() {
        // countItems gives the number of printed rows; folders take no row.
        final int printAllCount = this.countItems();
        // Each page holds 45 lines, 4 of them taken by the header.
        final int n = printAllCount / (LINES_PER_PAGE - 4) + 1;
        final JTextArea[] pageText = new JTextArea[n];
        // The four header lines are the title, a blank, the column headings and a blank, repeated
        // at the top of each page; each heading column is 32 characters wide to match the row
        // padding below.
        final String concat = new StringBuilder("GROCERY LIST (").append(printAllCount).append(" ITEMS, TOTAL COST = ").append(this.totalCost()).append("):\n\n").append("CATEGORY                        GROCERY ITEM                    QUANTITY  PRICE").append("\n\n").toString();
        final String string = "                                ";
        // One enumeration is shared by all pages, so each page continues from the node where the
        // previous page stopped.
        final Enumeration allNodes = this.allNodes();
        for (int i = 0; i < n; ++i) {
            int j = 4;
            pageText[i] = new JTextArea();
            pageText[i].setBounds(0, 0, 612, 792);
            pageText[i].setFont(new Font("Courier", 0, 12));
            String string2 = concat;
            // Folder nodes are consumed without adding a line, so only items count toward the
            // page's 45 lines.
            while (j < LINES_PER_PAGE && allNodes.hasMoreElements()) {
                final NodeData nodeData = (NodeData)((DefaultMutableTreeNode)allNodes.nextElement()).getUserObject();
                final EntryRecord entryRecord = (EntryRecord)this.groceryData.get(nodeData.id);
                final EntryRecord entryRecord2 = (EntryRecord)this.groceryData.get(entryRecord.suffix);
                if (!entryRecord.tag.equals("Y")) {
                    String name = " ";
                    // An item directly under the record labelled "0", or with no parent record,
                    // gets a blank category.
                    if (entryRecord2 != null && !entryRecord2.label.equals("0")) {
                        name = entryRecord2.name;
                    }
                    // Appending 32 spaces then keeping 30 characters pads short text and cuts long
                    // text to exactly 30, plus two spaces of gap; for item "Milk" in "Dairy" with
                    // quantity "2" the row is "Dairy" and "Milk" each in 32 columns, "2" in 10,
                    // then the price.
                    string2 += (name + string).substring(0, 30) + "  ";
                    string2 = string2 + (entryRecord.name + string).substring(0, 30) + "  ";
                    string2 = string2 + (entryRecord.query + "          ").substring(0, 8) + "  ";
                    string2 += entryRecord.place;
                    string2 += "\n";
                    ++j;
                }
            }
            while (j < LINES_PER_PAGE) {
                string2 += "\n";
                ++j;
            }
            string2 += "                                           Page " + (i + 1) + "\n";
            pageText[i].setText(string2);
        }
        final ComponentPrinter book = new ComponentPrinter(pageText, n);
        final ChartPageable pageable = new ChartPageable(book, n);
        PrinterJob printerJob;
        (printerJob = PrinterJob.getPrinterJob()).setJobName("D1");
        try {
            printerJob.setPageable(pageable);
        }
        catch (NullPointerException ex) {
        }
        // Printing starts only if the user accepts the print dialog.
        if (printerJob.printDialog()) {
            try {
                printerJob.print();
            }
            catch (PrinterException ex2) {}
        }
    }

    @Override
    public final void onSelect() {
        if (this.selectedNode != null) {
            // Resetting first clears the previous node's values and button states before the new
            // ones are applied.
            this.refreshTree();
            final NodeData nodeData = (NodeData)this.selectedNode.getUserObject();
            final EntryRecord entryRecord;
            if ((entryRecord = (EntryRecord)this.groceryData.get(nodeData.id)) != null) {
                this.selectedIsFolder = entryRecord.tag.equals("Y");
                this.insertItemEnabled = true;
                this.insertFolderEnabled = true;
                this.cutEnabled = true;
                this.copyEnabled = true;
                this.pasteEnabled = true;
                this.deleteEnabled = true;
                this.moveUpEnabled = true;
                this.moveDownEnabled = true;
                // A selected folder becomes the insertion target itself; for an item new entries
                // go to its parent folder, and pasting is turned off.
                if (this.selectedIsFolder) {
                    this.currentNode = this.selectedNode;
                }
                else {
                    this.currentNode = (DefaultMutableTreeNode)this.selectedNode.getParent();
                    this.pasteEnabled = false;
                }
                // The record labelled "0" cannot be cut, copied, deleted or moved, though items
                // and folders may still be inserted into it.
                if (entryRecord.label.equals("0")) {
                    this.cutEnabled = false;
                    this.copyEnabled = false;
                    this.deleteEnabled = false;
                    this.moveUpEnabled = false;
                    this.moveDownEnabled = false;
                }
                this.populateEditFields(entryRecord);
                // The snapshot comes from the fields rather than the record, so only user edits
                // after selection make allowsPopup see a difference.
                this.lastSavedItem = this.readEditFields();
            }
        }
    }

    @Override
    public final void updateButtons() {
        final int countItems = this.countItems();
        // Total cost formatted to two decimals for the border title.
        final String formatDecimals = NumberUtil.formatDecimals(this.totalCost(), 2);
        this.listPanel.setBorder(new TitledBorder(null, new StringBuilder("Grocery List (").append(countItems).append(" Items, ").append("Total Cost = ").append(formatDecimals).append("):").toString(), 0, 0, new Font("Dialog", 1, 11)));
    }

    /**
     * Builds a new record holding only the trimmed name, quantity and price; its other fields keep
     * the EntryRecord defaults.
     */
    private EntryRecord readEditFields() {
        final EntryRecord entryRecord;
        (entryRecord = new EntryRecord()).name = this.nameField.getText().trim();
        entryRecord.query = this.quantityField.getText().trim();
        entryRecord.place = this.priceField.getText().trim();
        return entryRecord;
    }

    /**
     * Sets button states from the enable flags onSelect leaves behind, then loads the record's
     * values.
     */
    private void populateEditFields(final EntryRecord entryRecord) {
        final boolean fieldsEnabled = !entryRecord.tag.equals("Y");
        this.setAddButtonsEnabled(this.insertItemEnabled);
        this.setModifyEnabled(true);
        this.setDeleteEnabled(this.deleteEnabled);
        // Printing an item and editing quantity and price are only for items; for folders the
        // quantity and price text is left unchanged.
        this.setPrintItemEnabled(fieldsEnabled);
        this.setEditFieldsEnabled(fieldsEnabled);
        // The name field is always enabled so folders can be renamed as well as items.
        this.nameField.setEnabled(true);
        this.nameField.setText(entryRecord.name);
        if (fieldsEnabled) {
            this.quantityField.setText(entryRecord.query);
            this.priceField.setText(entryRecord.place);
        }
    }

    /**
     * Sums price times quantity over every stored non-folder record, read from the store rather
     * than the tree; a parsed quantity of zero or less counts as one, so price "2" with quantity
     * "3" adds 6 and price "2" with quantity "0" adds 2.
     */
    private double totalCost() {
        double n = 0.0;
        final Enumeration<EntryRecord> elements = this.groceryData.records.elements();
        while (elements.hasMoreElements()) {
            final EntryRecord entryRecord;
            if (!(entryRecord = elements.nextElement()).tag.equals("Y")) {
                final double doubleOrZero = NumberUtil.parseDoubleOrZero(entryRecord.place);
                double doubleOrZero2;
                if ((doubleOrZero2 = NumberUtil.parseDoubleOrZero(entryRecord.query)) <= 0.0) {
                    doubleOrZero2 = 1.0;
                }
                n += doubleOrZero * doubleOrZero2;
            }
        }
        return n;
    }

    /**
     * Returns true when the caller may go on: no snapshot, no unsaved edits, or the user chose to
     * save or keep going.
     */
    @Override
    public final boolean allowsPopup() {
        boolean b = true;
        // Compares the markup form of both records, which covers only name, quantity and price
        // since readEditFields sets nothing else.
        if (this.lastSavedItem != null && !this.readEditFields().toMarkup().equals(this.lastSavedItem.toMarkup())) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this.frame, "Warning", "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
            confirmDialog.setVisible(true);
            final int confirmResult;
            // Result 1 stores the edits through onNodeChanged; the snapshot is cleared first so
            // the check is not made again for this selection.
            if ((confirmResult = confirmDialog.result) == 1) {
                this.lastSavedItem = null;
                this.onNodeChanged();
            }
            else if (confirmResult == 0) {
                // Result 0 keeps going without storing and treats the current fields as the new
                // baseline, so the same edits are not asked about again.
                this.lastSavedItem = this.readEditFields();
            }
            else {
                // Any other result cancels the action that asked.
                b = false;
            }
        }
        return b;
    }

    // Called from the listener classes.
    static void onWindowClosing(GroceryListWindow window) {
        // The store is saved and unlocked only if the user did not cancel over unsaved edits;
        // otherwise the window stays open.
        if (window.allowsPopup()) {
            window.appWindow.groceryList.save();
            window.appWindow.groceryList.unlock();
            window.setVisible(false);
            window.dispose();
        }
    }

    /**
     * Used by the three edit fields, so the cast to JTextField holds for every component this
     * listener is attached to.
     */
    static void onFocusGained(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    static void onFocusLost(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }

    /**
     * Checks for unsaved edits first, since insertNew changes the tree and its selection.
     */
    static void onNewItem(GroceryListWindow window) {
        if (window.allowsPopup()) {
            window.insertNew(false);
        }
    }

    static void onNewFolder(GroceryListWindow window) {
        if (window.allowsPopup()) {
            window.insertNew(true);
        }
    }

    /**
     * Clears the snapshot so the edits being stored are not reported as unsaved by a later
     * allowsPopup.
     */
    static void onModify(GroceryListWindow window) {
        window.lastSavedItem = null;
        window.onNodeChanged();
    }

    /**
     * Clears the snapshot so pending edits of the node being deleted raise no save prompt
     * afterwards.
     */
    static void onDelete(GroceryListWindow window) {
        window.lastSavedItem = null;
        window.confirmDelete();
    }
}
