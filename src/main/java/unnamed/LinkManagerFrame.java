/*
 * Builds and runs a Swing dialog for editing a tree of web-link records kept in the owner's
 * webLinks store. Folders and link items are shown in a tree, and the selected record is edited in
 * the name, description and link fields below it. The base dialog's tree callbacks drive the work:
 * onSelect fills the form and snapshots it into savedItem. Before a new item or folder is created
 * or the editor closes, allowsPopup compares the form with that snapshot, and onNodeChanged writes
 * edits back. Cut and paste copy whole subtrees under suffixed ids, and printList lays the link
 * items out as fixed-width text pages for a PrinterJob.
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
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Record conventions used throughout: label is a record's id, suffix holds its parent's label,
 * items lists child labels, tag "Y" marks a folder, kind "Y" marks a record whose items list is in
 * use, and label "0" is the root folder, which can't be cut, copied, deleted or moved.
 */
public final class LinkManagerFrame extends FolderTreeDialog {
    private JPanel buttonPanel;
    private JPanel spacerPanel;
    private JButton deleteButton;
    private JLabel descriptionLabel;
    private JPanel descriptionPanel;
    private JTextField descriptionField;
    private JPanel editPanel;
    private JLabel introLabel;
    private JLabel noteLabel;
    private JPanel introPanel;
    private JPanel notePanel;
    private JLabel hintLabel;
    private JPanel hintPanel;
    private JPanel hintSpacer;
    private JLabel linkLabel;
    private JPanel linkPanel;
    JTextField linkField;
    private JButton modifyButton;
    private JLabel nameLabel;
    private JPanel namePanel;
    private JTextField nameField;
    private JButton newFolderButton;
    private JButton newItemButton;
    private JButton printItemButton;
    private JButton printListButton;
    private JPanel linksPanel;
    private JScrollPane linksScrollPane;
    private JSplitPane splitPane;
    private JButton viewButton;

    /**
     * Ceiling on the number of records in the store, folders included, checked before each insert.
     */
    private final int maxItems = 5000;
    /**
     * Text lines per printed list page, counting the four header lines but not the page-number
     * footer.
     */
    private final int linesPerPage = 45;
    /**
     * Bounds of each printed list page's text area, in points.
     */
    private final int printWidth = 730;
    private final int printHeight = 792;
    /**
     * Bounds of the single text area that printItem prints.
     */
    private final int textWidth = 730;
    private final int textHeight = 910;

    /**
     * Database that supplies the webLinks store, and which closeEditor saves and unlocks when the
     * dialog closes.
     */
    Database owner = null;
    /**
     * The same store that is passed to the superclass; every read and write of records in this
     * class goes through it.
     */
    private ItemStore itemStore3 = null;

    /**
     * Snapshot of the form taken just after a record was loaded into it, and null when there is
     * nothing to guard; allowsPopup compares the live form against it to spot unsaved edits.
     */
    RecordCopy savedItem = null;

    /**
     * Lays out four stacked rows (intro text, split pane with the tree above the edit form, action
     * buttons, note), then recolours them from the main window's theme, clears the form and builds
     * the tree. Finally it centres the dialog on the main window.
     */
    public LinkManagerFrame(MainWindow2 frame, String title, Database owner) {
        super(frame, owner.webLinks);
        this.frame = frame;
        this.owner = owner;

        itemStore3 = owner.webLinks;
        // The inherited clipboard starts empty here, and cut fills it.
        clipboard = new PlannerData();

        this.introPanel = new JPanel();
        this.introLabel = new JLabel();
        this.splitPane = new JSplitPane();
        this.linksPanel = new JPanel();
        this.linksScrollPane = new JScrollPane();
        this.editPanel = new JPanel();
        this.namePanel = new JPanel();
        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.descriptionPanel = new JPanel();
        this.descriptionLabel = new JLabel();
        this.descriptionField = new JTextField();
        this.hintPanel = new JPanel();
        this.hintSpacer = new JPanel();
        this.hintLabel = new JLabel();
        this.linkPanel = new JPanel();
        this.linkLabel = new JLabel();
        this.linkField = new JTextField();
        this.viewButton = new JButton();

        this.buttonPanel = new JPanel();
        this.newItemButton = new JButton();
        this.newFolderButton = new JButton();
        this.modifyButton = new JButton();
        this.deleteButton = new JButton();
        this.spacerPanel = new JPanel();
        this.printItemButton = new JButton();
        this.printListButton = new JButton();

        this.notePanel = new JPanel();
        this.noteLabel = new JLabel();

        // Close operation 0 is DO_NOTHING_ON_CLOSE, so the close box alone never hides the window;
        // closing goes through the window listener added next and closeEditor, where unsaved edits
        // can veto it.
        this.setDefaultCloseOperation(0);

        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Dialog", 0, 11));
        this.addWindowListener(new WindowCloseListener2(this));
        // Axis 1 is BoxLayout.Y_AXIS, stacking the rows top to bottom in the order they are added.
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), 1));

        this.introPanel.setBackground(new Color(143, 186, 228));
        this.introPanel.setFont(new Font("Dialog", 0, 11));
        this.introPanel.setMaximumSize(new Dimension(32767, 40));
        this.introPanel.setMinimumSize(new Dimension(300, 40));
        this.introPanel.setPreferredSize(new Dimension(32767, 40));
        // Alignment 0 is FlowLayout.LEFT; the same left-aligned flow is used for every form row
        // and for the button row.
        this.introPanel.setLayout(new FlowLayout(0, 10, 5));

        this.introLabel.setBackground(new Color(143, 186, 228));
        this.introLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.introLabel.setText("<html><body>Use this tool to manage fitness Web links.&nbsp; To begin, select a folder and click <b>New Item</b> to create a link item or <b>New Folder</b> to create a new category.&nbsp; Right-click (control-click on Mac) below for more options.</body></html>");
        this.introLabel.setVerticalAlignment(1);
        this.introLabel.setMaximumSize(new Dimension(32767, 40));
        this.introLabel.setMinimumSize(new Dimension(300, 40));
        this.introLabel.setPreferredSize(new Dimension(600, 40));
        this.introPanel.add(this.introLabel);

        this.getContentPane().add(this.introPanel);

        this.splitPane.setBackground(new Color(143, 186, 228));
        this.splitPane.setBorder(null);
        // Orientation 0 is VERTICAL_SPLIT, so the tree sits above the edit form. Resize weight 1.0
        // sends all extra height to the tree, keeping the form at its 140-pixel height.
        this.splitPane.setDividerLocation(250);
        this.splitPane.setOrientation(0);
        this.splitPane.setResizeWeight(1.0);
        this.splitPane.setFont(new Font("Lucida Grande", 0, 11));
        this.splitPane.setLastDividerLocation(250);
        this.splitPane.setMaximumSize(new Dimension(32767, 32767));
        this.splitPane.setMinimumSize(new Dimension(32767, 299));
        this.splitPane.setPreferredSize(new Dimension(32767, 299));
        this.linksPanel.setBackground(new Color(143, 186, 228));
        this.linksPanel.setBorder(BorderFactory.createTitledBorder(null, "Web Links:", 0, 0, new Font("Dialog", 1, 11)));
        this.linksPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.linksPanel.setMinimumSize(new Dimension(638, 25));
        this.linksPanel.setLayout(new BorderLayout());

        this.linksScrollPane.setBackground(new Color(143, 186, 228));
        this.linksScrollPane.setFont(new Font("Lucida Grande", 0, 11));
        this.linksPanel.add(this.linksScrollPane, "Center");

        this.splitPane.setTopComponent(this.linksPanel);

        this.editPanel.setBackground(new Color(143, 186, 228));
        this.editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Item:", 0, 0, new Font("Dialog", 1, 11)));
        this.editPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.editPanel.setMaximumSize(new Dimension(32767, 140));
        this.editPanel.setMinimumSize(new Dimension(32767, 140));
        this.editPanel.setPreferredSize(new Dimension(32767, 140));
        this.editPanel.setLayout(new BoxLayout(this.editPanel, 1));

        this.namePanel.setBackground(new Color(143, 186, 228));
        this.namePanel.setFont(new Font("Lucida Grande", 0, 11));
        this.namePanel.setMaximumSize(new Dimension(32767, 30));
        this.namePanel.setMinimumSize(new Dimension(32767, 30));
        this.namePanel.setPreferredSize(new Dimension(32767, 30));
        this.namePanel.setLayout(new FlowLayout(0, 5, 0));

        this.nameLabel.setBackground(new Color(143, 186, 228));
        this.nameLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.nameLabel.setText("Name:");
        this.nameLabel.setMaximumSize(new Dimension(75, 15));
        this.nameLabel.setMinimumSize(new Dimension(75, 15));
        this.nameLabel.setPreferredSize(new Dimension(75, 15));
        this.namePanel.add(this.nameLabel);

        this.nameField.setDocument(new NumericInputDocument("TEXT", true, false, 30));
        this.nameField.setFont(new Font("Lucida Grande", 0, 11));
        this.nameField.setMaximumSize(new Dimension(200, 21));
        this.nameField.setMinimumSize(new Dimension(200, 21));
        this.nameField.setPreferredSize(new Dimension(200, 21));
        this.nameField.addFocusListener(new FocusListener(this));
        this.namePanel.add(this.nameField);

        this.editPanel.add(this.namePanel);

        this.descriptionPanel.setBackground(new Color(143, 186, 228));
        this.descriptionPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.descriptionPanel.setMaximumSize(new Dimension(32767, 30));
        this.descriptionPanel.setMinimumSize(new Dimension(32767, 30));
        this.descriptionPanel.setPreferredSize(new Dimension(32767, 30));
        this.descriptionPanel.setLayout(new FlowLayout(0, 5, 0));

        this.descriptionLabel.setBackground(new Color(143, 186, 228));
        this.descriptionLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.descriptionLabel.setText("Description:");
        this.descriptionLabel.setHorizontalTextPosition(2);
        this.descriptionLabel.setMaximumSize(new Dimension(75, 15));
        this.descriptionLabel.setMinimumSize(new Dimension(75, 15));
        this.descriptionLabel.setPreferredSize(new Dimension(75, 15));
        this.descriptionPanel.add(this.descriptionLabel);

        this.descriptionField.setDocument(new NumericInputDocument("TEXT", true, false, 150));
        this.descriptionField.setFont(new Font("Lucida Grande", 0, 11));
        this.descriptionField.setMaximumSize(new Dimension(450, 21));
        this.descriptionField.setMinimumSize(new Dimension(450, 21));
        this.descriptionField.setPreferredSize(new Dimension(450, 21));
        this.descriptionField.addFocusListener(new LinkDescriptionFocusListener(this));
        this.descriptionPanel.add(this.descriptionField);

        this.editPanel.add(this.descriptionPanel);

        this.hintPanel.setBackground(new Color(143, 186, 228));
        this.hintPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.hintPanel.setMaximumSize(new Dimension(32767, 15));
        this.hintPanel.setMinimumSize(new Dimension(32767, 15));
        this.hintPanel.setPreferredSize(new Dimension(32767, 15));
        this.hintPanel.setLayout(new FlowLayout(0, 5, 0));

        this.hintSpacer.setBackground(new Color(143, 186, 228));
        this.hintSpacer.setMaximumSize(new Dimension(75, 15));
        this.hintSpacer.setMinimumSize(new Dimension(75, 15));
        this.hintSpacer.setPreferredSize(new Dimension(75, 15));
        this.hintPanel.add(this.hintSpacer);

        this.hintLabel.setBackground(new Color(143, 186, 228));
        this.hintLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.hintLabel.setText(" Enter full link starting with http:// (i.e. http://www.sportlinks.example)");
        this.hintLabel.setHorizontalTextPosition(2);
        this.hintLabel.setMaximumSize(new Dimension(450, 15));
        this.hintLabel.setMinimumSize(new Dimension(450, 15));
        this.hintLabel.setPreferredSize(new Dimension(450, 15));
        this.hintPanel.add(this.hintLabel);

        this.editPanel.add(this.hintPanel);

        this.linkPanel.setBackground(new Color(143, 186, 228));
        this.linkPanel.setFont(new Font("Dialog", 0, 11));
        this.linkPanel.setMaximumSize(new Dimension(32767, 30));
        this.linkPanel.setMinimumSize(new Dimension(32767, 30));
        this.linkPanel.setPreferredSize(new Dimension(32767, 30));
        this.linkPanel.setLayout(new FlowLayout(0, 5, 0));

        this.linkLabel.setBackground(new Color(143, 186, 228));
        this.linkLabel.setFont(new Font("Lucida Grande", 0, 11));
        this.linkLabel.setText("Link:");
        this.linkLabel.setHorizontalTextPosition(2);
        this.linkLabel.setMaximumSize(new Dimension(75, 15));
        this.linkLabel.setMinimumSize(new Dimension(75, 15));
        this.linkLabel.setPreferredSize(new Dimension(75, 15));
        this.linkPanel.add(this.linkLabel);

        this.linkField.setDocument(new NumericInputDocument("TEXT", true, false, 150));
        this.linkField.setFont(new Font("Lucida Grande", 0, 11));
        this.linkField.setMaximumSize(new Dimension(450, 21));
        this.linkField.setMinimumSize(new Dimension(450, 21));
        this.linkField.setPreferredSize(new Dimension(450, 21));
        this.linkField.addFocusListener(new LinkFieldFocusListener(this));
        this.linkPanel.add(this.linkField);

        this.viewButton.setBackground(new Color(143, 186, 228));
        this.viewButton.setFont(new Font("Lucida Grande", 0, 11));
        this.viewButton.setText("View...");
        this.viewButton.setToolTipText("Load and display this link in the default browser.");
        this.viewButton.setHorizontalTextPosition(0);
        this.viewButton.addActionListener(new ActionReloadListener(this));
        this.linkPanel.add(this.viewButton);

        this.editPanel.add(this.linkPanel);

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
        this.newItemButton.addActionListener(new ActionSaveListener(this));
        this.buttonPanel.add(this.newItemButton);

        this.newFolderButton.setBackground(new Color(143, 186, 228));
        this.newFolderButton.setText("New Folder");
        this.newFolderButton.setToolTipText("Create new folder.");
        this.newFolderButton.setHorizontalTextPosition(0);
        this.newFolderButton.setMaximumSize(new Dimension(115, 29));
        this.newFolderButton.setMinimumSize(new Dimension(115, 29));
        this.newFolderButton.setPreferredSize(new Dimension(115, 29));
        this.newFolderButton.addActionListener(new ActionCancelListener(this));
        this.buttonPanel.add(this.newFolderButton);

        this.modifyButton.setBackground(new Color(143, 186, 228));
        this.modifyButton.setText("Modify");
        this.modifyButton.setToolTipText("Modify object above using the information just entered.");
        this.modifyButton.setHorizontalTextPosition(0);
        this.modifyButton.setMaximumSize(new Dimension(95, 29));
        this.modifyButton.setMinimumSize(new Dimension(95, 29));
        this.modifyButton.setPreferredSize(new Dimension(95, 29));
        this.modifyButton.addActionListener(new ActionResetListener(this));
        this.buttonPanel.add(this.modifyButton);

        this.deleteButton.setBackground(new Color(143, 186, 228));
        this.deleteButton.setText("Delete");
        this.deleteButton.setToolTipText("Delete selected object.");
        this.deleteButton.setHorizontalTextPosition(0);
        this.deleteButton.setMaximumSize(new Dimension(95, 29));
        this.deleteButton.setMinimumSize(new Dimension(95, 29));
        this.deleteButton.setPreferredSize(new Dimension(95, 29));
        this.deleteButton.addActionListener(new ActionCloseListener(this));
        this.buttonPanel.add(this.deleteButton);

        this.spacerPanel.setBackground(new Color(143, 186, 228));
        this.spacerPanel.setToolTipText("");
        this.spacerPanel.setFont(new Font("Dialog", 0, 11));
        this.spacerPanel.setMaximumSize(new Dimension(15, 15));
        this.spacerPanel.setMinimumSize(new Dimension(15, 15));
        this.spacerPanel.setPreferredSize(new Dimension(15, 15));
        this.buttonPanel.add(this.spacerPanel);

        this.printItemButton.setBackground(new Color(143, 186, 228));
        this.printItemButton.setText("Print Item...");
        this.printItemButton.setToolTipText("Print selected item.");
        this.printItemButton.setHorizontalTextPosition(0);
        this.printItemButton.setMaximumSize(new Dimension(120, 29));
        this.printItemButton.setMinimumSize(new Dimension(120, 29));
        this.printItemButton.setPreferredSize(new Dimension(120, 29));
        this.printItemButton.addActionListener(new ActionEListenerDialog(this));
        this.buttonPanel.add(this.printItemButton);

        this.printListButton.setBackground(new Color(143, 186, 228));
        this.printListButton.setText("Print List...");
        this.printListButton.setToolTipText("Print full equipment list.");
        this.printListButton.setHorizontalTextPosition(0);
        this.printListButton.setMaximumSize(new Dimension(115, 29));
        this.printListButton.setMinimumSize(new Dimension(115, 29));
        this.printListButton.setPreferredSize(new Dimension(115, 29));
        this.printListButton.addActionListener(new ActionFListenerDialog(this));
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
        this.noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>");
        this.noteLabel.setVerticalAlignment(1);
        this.noteLabel.setMaximumSize(new Dimension(510, 16));
        this.noteLabel.setMinimumSize(new Dimension(100, 16));
        this.noteLabel.setPreferredSize(new Dimension(510, 16));
        this.notePanel.add(this.noteLabel);

        this.getContentPane().add(this.notePanel);

        // The hard-coded blue set on each component above is only a fallback; these theme colours
        // replace it for panels and labels, while buttons get the theme's button colour.
        Color background = frame.colorTheme.background;
        Color buttonColor = frame.colorTheme.buttonColor;

        this.setBackground(background);
        this.introPanel.setBackground(background);
        this.introLabel.setBackground(background);

        this.splitPane.setBackground(background);
        this.linksPanel.setBackground(background);
        this.linksScrollPane.setBackground(background);
        this.editPanel.setBackground(background);
        this.namePanel.setBackground(background);
        this.nameLabel.setBackground(background);
        this.descriptionPanel.setBackground(background);
        this.descriptionLabel.setBackground(background);
        this.hintPanel.setBackground(background);
        this.hintSpacer.setBackground(background);
        this.hintLabel.setBackground(background);
        this.linkPanel.setBackground(background);
        this.linkLabel.setBackground(background);

        this.buttonPanel.setBackground(background);
        this.newItemButton.setBackground(buttonColor);
        this.newFolderButton.setBackground(buttonColor);
        this.modifyButton.setBackground(buttonColor);
        this.deleteButton.setBackground(buttonColor);
        this.spacerPanel.setBackground(background);
        this.printItemButton.setBackground(buttonColor);
        this.printListButton.setBackground(buttonColor);
        this.viewButton.setBackground(buttonColor);
        this.notePanel.setBackground(background);
        this.noteLabel.setBackground(background);

        // refreshTree leaves the form empty and its buttons disabled until a node is selected. The
        // tree is put into the scroll pane only after buildTree has run.
        this.refreshTree();
        this.buildTree();

        this.linksScrollPane.setViewportView(this.tree);

        Rectangle rect = frame.getBounds();
        // Centres a 716 by 535 dialog on the main window using half-sizes 358 and 267. For
        // example, a window at x=100 with width 1000 gives a left edge of 100 + 500 - 358 = 242.
        this.setBounds(rect.x + rect.width / 2 - 358, rect.y + rect.height / 2 - 267, 716, 535);
        this.setTitle(title);
    }

    /**
     * Clears the form by loading a blank record, then disables every field and action button. The
     * disabling must come after fillForm, because fillForm itself enables the name field and the
     * Modify button.
     */
    @Override
    public final void refreshTree() {
        this.fillForm(new RecordCopy());
        this.setFieldsEnabled(false);
        this.setNewButtonsEnabled(false);
        this.setModifyEnabled(false);
        this.setDeleteEnabled(false);
        this.setPrintItemEnabled(false);
    }

    private void setNewButtonsEnabled(boolean enabled) {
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

    /**
     * Covers all three text fields together; fillForm re-enables the name field on its own
     * afterwards, so folders keep an editable name.
     */
    private void setFieldsEnabled(boolean enabled) {
        this.nameField.setEnabled(enabled);
        this.descriptionField.setEnabled(enabled);
        this.linkField.setEnabled(enabled);
    }

    /**
     * Adds a child record under currentNode, which is the selected folder or the folder holding
     * the selected item. The new record is named "New Folder" with tag "Y" when folder is true,
     * and "New Item" otherwise.
     */
    @Override
    public final void insertNew(boolean folder) {
        // At 5000 or more records a message is shown instead, and nothing is added.
        if (this.itemStore3.records.size() >= this.maxItems) {
            ConfirmationDialog dialog = new ConfirmationDialog(this.frame, "Message", false, "<html><b>Cannot create more than " + this.maxItems + " items.</b></html>");
            dialog.setVisible(true);
            return;
        } else {
            // With nothing selected there is no parent to attach to, so the call does nothing.
            if (this.currentNode != null) {
                NodeData data = (NodeData) this.currentNode.getUserObject();
                RecordCopy mom = (RecordCopy) this.itemStore3.get(data.id);
                RecordCopy item = new RecordCopy();
                // The new id comes from nextItemId, and the parent's label goes into suffix, so
                // the child can later find its parent through the store.
                item.label = this.nextItemId();
                item.suffix = mom.label;

                if (folder) {
                    item.name = "New Folder";
                    item.tag = "Y";
                } else {
                    item.name = "New Item";
                }
                this.itemStore3.put(item.label, item);

                // The parent's child list gets the new id and its kind is set to "Y" so its items
                // list is used. Both records are written back before the tree node is added.
                mom.items.add(item.label);
                mom.kind = "Y";
                this.itemStore3.put(mom.label, mom);

                this.addNodeTree(this.currentNode, item.label);
                // Scrolls to the last leaf under the parent so the new node, appended at the end,
                // comes into view.
                TreePath path = new TreePath(this.currentNode.getLastLeaf().getPath());
                this.tree.scrollPathToVisible(path);
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Writes the form's trimmed name, description and link into the selected record and into the
     * tree node's NodeData, so the tree label changes too. It then clears the form and selection
     * and refreshes the item count.
     */
    @Override
    public final void onNodeChanged() {
        if (this.selectedNode != null) {
            RecordCopy temp;
            // An empty name, including one that is only spaces because readForm trims, is rejected
            // with a message, and the stored record is left untouched.
            if ((temp = this.readForm()).name.equals("")) {
                ConfirmationDialog dialog = new ConfirmationDialog(this.frame, "Message", false, "<html><b>Cannot modify item.&nbsp; You must enter a name.</b></html>");
                dialog.setVisible(true);
                return;
            } else {
                NodeData data = (NodeData) this.selectedNode.getUserObject();
                RecordCopy item = (RecordCopy) this.itemStore3.get(data.id);
                data.name = temp.name;
                item.name = temp.name;
                item.description = temp.description;
                item.location = temp.location;
                this.itemStore3.put(item.label, item);
                // refreshTree empties and disables the form, and the selection is cleared. The
                // user must therefore select a node again before editing further.
                this.refreshTree();
                this.treeModel.reload(this.selectedNode);
                this.tree.setSelectionPath(null);
                this.updateButtons();
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Fills the clipboard with a snapshot of the selected subtree. Nothing is removed from the
     * store or the tree here.
     */
    @Override
    public final void cut() {
        if (this.selectedNode != null) {
            this.clipboard.history = new Vector<RecordCopy>();
            NodeData data = (NodeData) this.selectedNode.getUserObject();
            this.clipboard.notes = data.id;
            RecordCopy item = (RecordCopy) this.itemStore3.get(data.id);
            // notes keeps the subtree root's id, and active records whether that root is a folder.
            this.clipboard.active = item.tag.equals("Y");

            // The depth-first enumeration visits children before their parents and the root last.
            // Each visited record is stored in history as a new RecordCopy built from it.
            Enumeration<?> node
                    = this.selectedNode.depthFirstEnumeration();

            while (node.hasMoreElements()) {
                data = (NodeData) ((DefaultMutableTreeNode) node.nextElement()).getUserObject();
                item = (RecordCopy) this.itemStore3.get(data.id);
                RecordCopy story = new RecordCopy(item);
                this.clipboard.history.add(story);
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Inserts the clipboard's subtree under the selected folder with fresh ids. A code from
     * nextFreeCode is appended to every id and parent id so the copies never collide with existing
     * records. Selecting a non-folder does nothing.
     */
    @Override
    public final void paste() {
        if (this.selectedNode != null) {
            NodeData data = (NodeData) this.selectedNode.getUserObject();
            RecordCopy mom;
            if ((mom = (RecordCopy) this.itemStore3.get(data.id)).tag.equals("Y")) {
                String idSuffix = this.nextFreeCode();
                PlannerData clipboard = this.clipboard;
                // The clipboard is changed in place, so repeated pastes keep appending codes. For
                // example, root "12" becomes "12a", then "12ab" on a second paste with code "b",
                // and its records' labels follow the same pattern, which keeps ids and links
                // matching.
                clipboard.notes = new StringBuilder(String.valueOf(clipboard.notes)).append(idSuffix).toString();
                mom.kind = "Y";
                mom.items.add(this.clipboard.notes);
                Enumeration<?> node
                        = this.clipboard.history.elements();

                while (node.hasMoreElements()) {
                    RecordCopy item = (RecordCopy) node.nextElement();
                    // With code "a", a root "12" whose child is "15" gives "12a", whose parent
                    // becomes the target folder, and "15a", whose parent "12" becomes "12a".
                    item.label = new StringBuilder(String.valueOf(item.label)).append(idSuffix).toString();
                    if (item.label.equals(this.clipboard.notes)) {
                        item.suffix = mom.label;
                    } else {
                        item.suffix = new StringBuilder(String.valueOf(item.suffix)).append(idSuffix).toString();
                    }
                    Vector<String> kids = new Vector<String>();
                    // Only records with kind "Y" carry child ids, and each gets the same code so
                    // it still points at its relabelled child.
                    if (item.kind.equals("Y")) {
                        Enumeration<String> childIds
                                = item.items.elements();

                        while (childIds.hasMoreElements()) {
                            String childId = childIds.nextElement();
                            kids.add(new StringBuilder(String.valueOf(childId)).append(idSuffix).toString());
                        }
                        item.items = kids;
                    }
                    RecordCopy shadow = new RecordCopy(item);
                    this.itemStore3.put(shadow.label, shadow);
                }

                // The tree node is added only after every copied record is in the store, because
                // the root's id has to resolve through the store.
                this.addNodeTree(this.selectedNode, this.clipboard.notes);
                TreePath path = new TreePath(this.selectedNode.getLastLeaf().getPath());
                this.tree.scrollPathToVisible(path);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Prints the three form values as fixed-width text in a wrapped Courier text area. The values
     * come from the fields, not the store, so edits not yet applied with Modify are printed too.
     */
    @Override
    public final void printItem() {
        JTextArea area = new JTextArea();
        area.setLineWrap(true);
        area.setBounds(0, 0, this.textWidth, this.textHeight);
        area.setFont(new Font("Courier", 0, 12));
        RecordCopy temp = this.readForm();
        area.setText("Name        \t:  " + temp.name + '\n' + "Description \t:  " + temp.description + '\n' + "Link        \t:  " + temp.location + '\n');
        new PrintJobRunner().printComponent(area, false, true);
    }

    /**
     * Builds one text page per 41 link items, each with the same four-line header and a "Page n"
     * footer. The pages are handed to a PrinterJob as one Pageable after the user confirms the
     * print dialog.
     */
    @Override
    public final void printList() {
        String header;
        int items = this.countItems();
        // Page count is items / 41 + 1, since the four header lines leave 41 item lines per page,
        // so 82 items give 3 pages and 0 items still give one page holding only the header and
        // page number.
        int pages = items / (this.linesPerPage - 4) + 1;
        JTextArea[] pagePrints = new JTextArea[pages];

        // The header is four lines: the title with the count, a blank line, the column headings
        // and another blank line, which is why each page starts its line count at 4.
        header = new StringBuilder("WEB LINK LIST (").append(items).append(" ITEMS):\n").append("\nCATEGORY                        NAME                            LINK (ABBREVIATED)\n\n").toString();

        // Each column value gets this run of spaces appended before being cut to width, so short
        // values are padded out to a fixed column.
        String surplus = "                                                    ";
        // One enumeration is shared by all pages, so each page picks up at the node where the
        // previous page stopped.
        Enumeration<?> node
                = this.allNodes();

        for (int i = 0; i < pages; i++) {
            // the header takes the first four lines of each page
            int lines = 4;
            pagePrints[i] = new JTextArea();
            pagePrints[i].setBounds(0, 0, this.printWidth, this.printHeight);
            pagePrints[i].setFont(new Font("Courier", 0, 12));
            String body = header;

            // A page stops at 45 lines or when the nodes run out. The nodes are drawn from
            // allNodes.
            while (lines < this.linesPerPage && node.hasMoreElements()) {

                NodeData data = (NodeData) ((DefaultMutableTreeNode) node.nextElement()).getUserObject();

                RecordCopy kid = (RecordCopy) this.itemStore3.get(data.id);
                RecordCopy mom = (RecordCopy) this.itemStore3.get(kid.suffix);
                // Folders are consumed from the enumeration but print nothing and don't count
                // toward the page's lines.
                if (!kid.tag.equals("Y")) {

                    String field2 = " ";
                    // The category column shows the parent's name, except that a missing parent or
                    // the root (label "0") leaves it blank.
                    if (mom != null && !mom.label.equals("0")) {
                        field2 = mom.name;
                    }

                    field2 = (new StringBuilder(String.valueOf(field2)).append(surplus)).toString();

                    // Columns are 30, 30 and 50 characters, each followed by two spaces. A name
                    // such as "Running" becomes "Running" followed by 23 spaces, and a longer name
                    // loses everything past character 30.
                    field2 = field2.substring(0, 30);
                    body = new StringBuilder(String.valueOf(body)).append(field2).append("  ").toString();

                    field2 = new StringBuilder(String.valueOf(kid.name)).append(surplus).toString();
                    field2 = field2.substring(0, 30);
                    body = new StringBuilder(String.valueOf(body)).append(field2).append("  ").toString();

                    field2 = new StringBuilder(String.valueOf(kid.location)).append(surplus).toString();
                    field2 = field2.substring(0, 50);
                    body = new StringBuilder(String.valueOf(body)).append(field2).append('\n').toString();

                    lines++;
                }
            }
            // Blank lines fill the page out to 45 lines so the footer always lands on the same
            // line.
            for (int j = lines; j < this.linesPerPage; j++) {
                body = new StringBuilder(String.valueOf(body)).append('\n').toString();
            }
            body = new StringBuilder(String.valueOf(body)).append("                                           Page ").append(i + 1).append('\n').toString();
            pagePrints[i].setText(body);
        }

        // The same page count sizes both the component printer and the Pageable, so it has to
        // match the length of pagePrints.
        ComponentPrinter prints = new ComponentPrinter(pagePrints, pages);
        ChartPageable pages2 = new ChartPageable(prints, pages);
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setJobName("D1");

        try {
            printJob.setPageable(pages2);
        } catch (NullPointerException e) {
        }
        // Printing happens only if the user accepts the dialog. A PrinterException ends the method
        // without any message.
        boolean OK = printJob.printDialog();

        if (OK) {
            try {
                printJob.print();
            } catch (PrinterException exception) {
                return;
            }
        }
    }

    /**
     * Loads the selected record into the form and sets the inherited flags that control which tree
     * actions are allowed. It also records the folder that new records go into.
     */
    @Override
    public final void onSelect() {
        if (this.selectedNode != null) {
            // The form is cleared first, so if the record can't be found in the store the form
            // stays blank.
            this.refreshTree();

            NodeData data = (NodeData) this.selectedNode.getUserObject();
            RecordCopy item;
            if ((item = (RecordCopy) this.itemStore3.get(data.id)) != null) {
                this.selectedIsFolder = item.tag.equals("Y");
                // These flags have to be set before fillForm, which reads insertItemEnabled and
                // deleteEnabled to enable the New and Delete buttons.
                this.insertItemEnabled = true;
                this.insertFolderEnabled = true;
                this.cutEnabled = true;
                this.copyEnabled = true;
                this.pasteEnabled = true;
                this.deleteEnabled = true;
                this.moveUpEnabled = true;
                this.moveDownEnabled = true;
                // New records go into the selected folder itself or, for an item, into its parent.
                // Pasting under an item is disabled.
                if (this.selectedIsFolder) {
                    this.currentNode = this.selectedNode;
                } else {
                    this.currentNode = (DefaultMutableTreeNode) this.selectedNode.getParent();
                    this.pasteEnabled = false;
                }
                // The root folder (label "0") may receive new children and pastes, but it can't be
                // cut, copied, deleted or moved.
                if (item.label.equals("0")) {
                    this.cutEnabled = false;
                    this.copyEnabled = false;
                    this.deleteEnabled = false;
                    this.moveUpEnabled = false;
                    this.moveDownEnabled = false;
                }
                this.fillForm(item);
                // The snapshot is read back from the fields rather than taken from the record, so
                // it matches the trimmed form exactly and only real edits are later seen as
                // changes.
                this.savedItem = this.readForm();
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Only refreshes the count in the tree panel's title, which gives, for example, "Web Links (12
     * Items):" when countItems returns 12.
     */
    @Override
    public final void updateButtons() {
        int items = this.countItems();
        String msg = new StringBuilder("Web Links (").append(items).append(" Items):").toString();
        this.linksPanel.setBorder(new TitledBorder(null, msg, 0, 0, new Font("Dialog", 1, 11)));
    }

    /**
     * Returns a new record holding only the three trimmed field values; its id, parent, tag and
     * children are left at RecordCopy's defaults.
     */
    private RecordCopy readForm() {
        RecordCopy temp = new RecordCopy();

        temp.name = this.nameField.getText().trim();
        temp.description = this.descriptionField.getText().trim();
        temp.location = this.linkField.getText().trim();

        return temp;
    }

    /**
     * Shows a record in the form. Description, link and Print Item are enabled only for
     * non-folders, while the name field and Modify are always enabled. New and Delete follow the
     * current flags.
     */
    private void fillForm(RecordCopy item) {
        boolean isItem = !item.tag.equals("Y");

        this.setNewButtonsEnabled(this.insertItemEnabled);
        this.setModifyEnabled(true);
        this.setDeleteEnabled(this.deleteEnabled);
        this.setPrintItemEnabled(isItem);
        this.setFieldsEnabled(isItem);
        this.nameField.setEnabled(true);

        this.nameField.setText(item.name);

        // For a folder the description and link fields are not written, so they keep whatever text
        // they had before.
        if (isItem) {
            this.descriptionField.setText(item.description);
            this.linkField.setText(item.location);
        }
    }

    /**
     * Returns false only when the form differs from savedItem and the user picks neither save (1)
     * nor discard (0). Otherwise, including when there is no snapshot, the pending action may go
     * ahead.
     */
    @Override
    public final boolean allowsPopup() {
        boolean enabled = true;

        if (this.savedItem != null) {
            RecordCopy temp = this.readForm();

            // Both sides are compared through their toXml text, so any change to name, description
            // or link counts as an edit.
            if (!temp.toXml().equals(this.savedItem.toXml())) {
                ConfirmDialog dialog = new ConfirmDialog(this.frame, "Warning", "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
                dialog.setVisible(true);

                int result;
                // On 1, the snapshot is cleared and the edits are applied through onNodeChanged.
                // On 0, the current form becomes the new snapshot, so the prompt won't repeat, but
                // nothing is written.
                if ((result = dialog.result) == 1) {
                    this.savedItem = null;
                    this.onNodeChanged();
                } else if (result == 0) {
                    this.savedItem = this.readForm();
                } else {
                    enabled = false;
                }
            }
        }
        return enabled;
    }

    // Entry points used by the window, field and button listeners.
    static void closeEditor(LinkManagerFrame dialog) {
        // If there are unsaved edits and the user cancels the prompt, the dialog stays open.
        // Otherwise the store is saved and unlocked before the dialog is hidden and disposed.
        if (dialog.allowsPopup()) {
            dialog.owner.webLinks.save();
            dialog.owner.webLinks.unlock();
            dialog.setVisible(false);
            dialog.dispose();
        }
    }

    /**
     * Selects all the text of the text field that raised the focus event.
     */
    static void selectFieldText(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    /**
     * Selecting from 0 to 0 removes any selection and puts the caret at the start of the field.
     */
    static void clearFieldSelection(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }

    /**
     * Only an empty or all-space link is refused; any other text goes to BrowserLauncher.openURL
     * unchanged.
     */
    static void viewLink(LinkManagerFrame dialog) {
        String link;
        if ((link = dialog.linkField.getText().trim()).equals("")) {
            new ConfirmationDialog(dialog.frame, "Warning", false, "<html><b>Cannot display Web page.&nbsp; Link is invalid.</b></html>")
                    .setVisible(true);
            return;
        }
        BrowserLauncher.openURL(link);
    }

    /**
     * Checks for unsaved edits before inserting, because insertNew changes the tree under the
     * form.
     */
    static void newItem(LinkManagerFrame dialog) {
        if (dialog.allowsPopup()) {
            dialog.insertNew(false);
        }
    }

    /**
     * Same as newItem, but the record created is a folder.
     */
    static void newFolder(LinkManagerFrame dialog) {
        if (dialog.allowsPopup()) {
            dialog.insertNew(true);
        }
    }

    /**
     * Clearing the snapshot first means a later allowsPopup call won't prompt again for the edits
     * being applied here.
     */
    static void modifyItem(LinkManagerFrame dialog) {
        dialog.savedItem = null;
        dialog.onNodeChanged();
    }

    /**
     * Clears the snapshot so the deleted record's unsaved edits won't trigger a save prompt later,
     * then hands off to the inherited confirmDelete.
     */
    static void deleteItem(LinkManagerFrame dialog) {
        dialog.savedItem = null;
        dialog.confirmDelete();
    }
}
