/*
 * A Swing dialog that edits a tree of route records held in session.routes. In that tree, records
 * whose tag is "Y" are folders and the others are items carrying a name, a distance, description
 * text and photos. onSelect copies the chosen record into the editor and keeps a snapshot of it.
 * allowsPopup compares the editor with that snapshot through toXml and asks about unsaved edits
 * before new-item, new-folder or close actions go ahead. insertNew, paste and onNodeChanged write
 * records back with model.put and update the tree inherited from FolderTreeDialog, while cut only
 * copies a branch into the clipboard. printItem and printList render plain text into JTextArea
 * pages for printing, and closeWindow saves and unlocks the store once the edit check passes.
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
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class CourseManagerWindow extends FolderTreeDialog {
  private JPanel      buttonPanel;
  private JPanel      spacerPanel;
  private JButton     deleteButton;
  private JPanel      detailsPanel;
  private JPanel      descriptionTab;
  private JLabel      distanceLabel;
  private JPanel      distancePanel;
  private JTextField  distanceField;
  private JPanel      editPanel;
  private JTabbedPane editTabs;
  private JLabel      infoLabel;
  private JLabel      noteLabel;
  private JPanel      infoPanel;
  private JPanel      notePanel;
  private JPanel      photosTab;
  private JButton     modifyButton;
  private JLabel      nameLabel;
  private JPanel      namePanel;
  private JTextField  nameField;
  private JButton     newFolderButton;
  private JButton     newItemButton;
  private JButton     printItemButton;
  private JButton     printListButton;
  private JLabel      descriptionLabel;
  private JPanel      descriptionPanel;
  private JScrollPane descriptionScroll;
  private JTextArea   descriptionArea;
  private JPanel      treePanel;
  private JScrollPane treeScroll;
  private JPanel      emptyPanel;
  private JSplitPane  splitPane;
  /**
   * Cap on model.records. It counts folders as well as items, and insertNew refuses to add once
   * the cap is reached.
   */
  private final int maxItems      = 5_000;
  /**
   * Lines per printed list page: 4 header lines plus up to 41 item rows, so the row counter in
   * printList starts at 4 and stops at 45.
   */
  private final int rowsPerPage   = 45;
  /**
   * Bounds given to each list page's JTextArea in printList.
   */
  private final int pageWidth     = 612;
  private final int pageHeight    = 792;
  /**
   * Bounds of the single-item print canvas: 612 + 118 = 730 wide and 792 + 118 = 910 high.
   */
  private final int printAreaWidth = pageWidth + 118;
  private final int printAreaHeight = pageHeight + 118;
  // Class globals
  Database session = null;
  /**
   * The same store as session.routes; every lookup by node id and every put in this class goes
   * through it.
   */
  public RouteStore model = null;
  // Declare objects
  private ImageEditorPanel photos = null;
  /*
    Screen initialization
  */
  public CourseManagerWindow(MainWindow2 window, String title, Database session) {
    // The order in this constructor matters: frame and session are set before proto because proto
    // reads frame.colorTheme and session.journal, and proto runs before refreshTree because
    // refreshTree uses the buttons, fields and photos it creates.
    super(window, session.routes);
    frame = window;
    this.session  = session;
    model  = session.routes;
    clipboard = new PlannerData();
    proto();
    // Reset the editor and build the tree
    refreshTree();
    // buildTree creates the tree component, and only then can it be placed in the scroll pane.
    buildTree();
    treeScroll.setViewportView(tree);
    // Position the window in the center of the main window
    Rectangle main = window.getBounds();
    // Centres a 716 x 535 dialog on the main window: half of 716 is 358 and half of 535 is 267
    // with integer rounding, so a main window at x = 100 and 1000 wide puts this dialog at x = 100
    // + 500 - 358 = 242.
    setBounds(main.x+(main.width/2-358), main.y+(main.height/2-267), 716, 535);
    setTitle(title);
  }
  /*
    Screen reset
  */
  @Override
  public final void refreshTree() {
    // fillEditor turns several buttons on, so it has to run before the disable calls below for
    // them to end up off.
    fillEditor(new RouteRecord()); 
    photos.clear();// Clear all
    setEditorEnabled(false);// Disable edit screens
    setNewButtonsEnabled(false);
    setModifyEnabled(false);
    setDeleteEnabled(false);
    setPrintItemEnabled(false);
  }
  /*
    Set enabled options
  */
  private void setNewButtonsEnabled(boolean state) {newItemButton.setEnabled(state); newFolderButton.setEnabled(state);}
  private void setModifyEnabled(boolean state)     {modifyButton.setEnabled(state);}
  private void setDeleteEnabled(boolean state)     {deleteButton.setEnabled(state);}
  private void setPrintItemEnabled(boolean state)  {printItemButton.setEnabled(state);}
  /**
   * Enables or disables the tabs, distance field and description area together; fillEditor
   * re-enables the name field afterwards on its own.
   */
  private void setEditorEnabled(boolean state) {
    // Going back to the first tab when disabling keeps the Photos tab from staying visible while
    // the editor is blank.
    if (!state) editTabs.setSelectedIndex(0);
    editTabs.setEnabled(state);
    nameField.setEnabled(state);
    distanceField.setEnabled(state);
    descriptionArea.setEnabled(state);
  }
  /*
    Add item or folder
  */
  @Override
  public final void insertNew(boolean folder) {
    // model.records holds folders as well as items, so a tree of 4,990 items and 10 folders
    // already hits the limit.
    if(model.records.size() >= maxItems) {// Stop at limit
      new ConfirmationDialog(frame, "Message", false, "<html><b>Cannot create more than "+maxItems+" items.</b></html>").setVisible(true);
      return;
    }
    // currentNode is set by onSelect: the selected folder itself, or the parent folder when an
    // item is selected. With no selection nothing is inserted.
    if(currentNode != null) {
      RouteRecord record, child;
      NodeData    node;
      // Get object from model
      node = (NodeData)currentNode.getUserObject();
      record = (RouteRecord)model.get(node.id);
      // Initialize new
      child = new RouteRecord();
      // The new record points back to its parent through suffix, which printList later uses to
      // find the category name.
      child.label     = nextItemId();
      child.suffix = record.label;
      if(folder) {
        child.name   = "New Folder";
        // tag "Y" is the folder marker that onSelect, paste, fillEditor and printList test.
        child.tag = "Y";
      } else child.name   = "New Item";
      // Put to model
      model.put(child.label, child);
      // Update parent
      record.items.add(child.label);
      // kind "Y" on the parent marks that its items list holds child ids; paste remaps items only
      // for records with this mark.
      record.kind = "Y";
      model.put(record.label, record);
      // Show
      addNodeTree(currentNode, child.label);
      // Show full path to new item
      TreePath showPath = new TreePath(currentNode.getLastLeaf().getPath());
      tree.scrollPathToVisible(showPath);
    }
  }
  /*
    Change item or folder
  */
  @Override
  public final void onNodeChanged() {
    if(selectedNode != null) {
      RouteRecord record, viewData;
      NodeData node;
      // Move edit data to temp
      viewData = readEditor();
      // Name is required
      if(viewData.name.equals("")) {
        new ConfirmationDialog(frame, "Message", false, "<html><b>Cannot modify item.&nbsp; You must enter a name.</b></html>").setVisible(true);
        return;
      }
      // Get object from model
      node = (NodeData)selectedNode.getUserObject();
      record = (RouteRecord)model.get(node.id);
      // Replace old data with new
      node.name   = viewData.name;
      record.name = viewData.name;
      // description receives the distance field text and routeType receives the description area
      // text, matching how readEditor fills these fields.
      record.description = viewData.description;
      record.routeType   = viewData.routeType;
      record.photos  = viewData.photos;
      // Write to the store
      model.put(record.label, record);
      // Update display
      refreshTree();
      treeModel.reload(selectedNode);
      tree.setSelectionPath(null);// Unselect
      updateButtons();
    }
  }
  /*
    Copy to clipboard
  */
  @Override
  public final void cut() {
    if(selectedNode != null) {
      NodeData    node;
      RouteRecord record, data;
      // A fresh vector replaces the previous clipboard contents, so only the most recent cut can
      // be pasted.
      clipboard.history = new Vector<RouteRecord>();
      // Get object from model
      node = (NodeData)selectedNode.getUserObject();
      // clipboard.notes keeps the id of the branch root, which paste uses to tell the root apart
      // from its descendants.
      clipboard.notes = node.id;
      record = (RouteRecord)model.get(node.id);
      clipboard.active = record.tag.equals("Y");
      // Save full path under node to transfer
      Enumeration depthSearch = selectedNode.depthFirstEnumeration();
      while(depthSearch.hasMoreElements()) {
        DefaultMutableTreeNode next = (DefaultMutableTreeNode)depthSearch.nextElement();
        node = (NodeData)next.getUserObject();
        record = (RouteRecord)model.get(node.id);
        // Each record is stored through the RouteRecord copy constructor rather than by reference
        // to the model's object.
        data = new RouteRecord(record);
        clipboard.history.add(data);
      }
    }
  }
  /*
    Paste from clipboard
  */
  @Override
  public final void paste() {
    if(selectedNode != null) {
      NodeData    node;
      RouteRecord record, data;
      Vector<String> children;
      // Can only paste under a folder - cannot paste under an item
      node = (NodeData)selectedNode.getUserObject();
      record = (RouteRecord)model.get(node.id);
      // Items cannot take children; onSelect also clears pasteEnabled for items.
      if(!record.tag.equals("Y")) return;
      // Get new ID set
      String oldBranch;
      String newBranch = nextFreeCode();
      // Set it
      clipboard.notes += newBranch;
      record.kind = "Y";
      record.items.add(clipboard.notes);
      // Now use the new ID set for all items in the clipboard
      for(Enumeration e=clipboard.history.elements(); e.hasMoreElements();) {
        // Get next
        data = (RouteRecord)e.nextElement();
        // Modify ID's for new branch
        data.label += newBranch;
        // Only the branch root gets the target folder as its parent. Every other record's parent
        // lies inside the branch, so it gets the same code appended.
        if(data.label.equals(clipboard.notes)) data.suffix = record.label;
        else data.suffix += newBranch;
        // Move list of children, too
        children = new Vector<String>();
        // Child ids are remapped only for records marked with kind "Y", the same mark insertNew
        // sets on a parent.
        if(data.kind.equals("Y")) {
          for(Enumeration cn=data.items.elements(); cn.hasMoreElements();) {
            oldBranch = (String)cn.nextElement();
            children.add(oldBranch+newBranch);
          }
          data.items = children;
        }
        // Save
        data = new RouteRecord(data);
        model.put(data.label, data);
      }
      // Add nodes to tree
      addNodeTree(selectedNode, clipboard.notes);
      // Show full path to new item
      TreePath showPath = new TreePath(selectedNode.getLastLeaf().getPath());
      tree.scrollPathToVisible(showPath);
    }
  }
  /*
    Print selected item
  */
  @Override
  public final void printItem () {
    // Set up printable area
    JTextArea canvas = new JTextArea();
    canvas.setLineWrap(true);
    canvas.setBounds(0, 0, printAreaWidth, printAreaHeight);
    canvas.setFont(new Font("Courier", Font.PLAIN, 12));
    RouteRecord form = readEditor();
    canvas.setText(
      "Name         \t:  "+form.name+"\n"+
      "Distance     \t:  "+form.description+"\n"+
      "Course/Route:\t:\n\n"+
      form.routeType
    );
    // Print instance
    PrintJobRunner printer = new PrintJobRunner();
    printer.printComponent(canvas, false, true);
  }
  /*
    Print route listing
  */
  @Override
  public final void printList() {
    int count, numPages, row;
    // Get item count
    count = countItems();
    // Compute the number of pages and use it to set-up the array of pages:
    numPages = count/(rowsPerPage-4)+1;
    JTextArea page[] = new JTextArea[numPages];
    // Prepare title
    String pages = "COURSE/ROUTE LIST ("+count+" ITEMS):\n\n"
      + "CATEGORY                        ROUTE                                     DISTANCE\n\n",
      padding = "                                          ";
    // Items
    NodeData    node;
    RouteRecord item, parent;
    // Loop through tree
    Enumeration children = allNodes();
    // Assemble the pages
    String category;
    for (int pageNum = 0; pageNum < numPages; pageNum++) {
      // The 4 header lines from the title string use up the first four rows of every page.
      row = 4;// Because of header
      // Create page
      page[pageNum] = new JTextArea();
      page[pageNum].setBounds(0, 0, pageWidth, pageHeight);
      page[pageNum].setFont(new Font("Courier", Font.PLAIN, 12));
      // Every page starts with the title
      String text = pages;
      // A page fills until it has 45 rows or the nodes run out. Folder nodes are skipped without
      // using a row.
      while (row < rowsPerPage && children.hasMoreElements()) {
        // Get next
        node = (NodeData)((DefaultMutableTreeNode)children.nextElement()).getUserObject();
        item = (RouteRecord)model.get(node.id);
        parent = (RouteRecord)model.get(item.suffix);
        if(!item.tag.equals("Y")) {
          // Compute category from parent if it has a name
          category = " ";
          // The root folder, whose label is "0", and a missing parent both give a blank category.
          if(parent!=null && !parent.label.equals("0")) category = parent.name;
          // Build row
          text += (category+padding).substring(0, 30)+"  ";
          text += (item.name+padding).substring(0, 40)+"  ";
          text += (item.description+"\n");
          row++;
        }
      }
      // Final pad remaining rows
      for(int rr=row; rr < rowsPerPage; rr++) text+="\n";
      text += "                                           Page "+(pageNum+1)+"\n";
      // Set content
      page[pageNum].setText(text);
    }
    // Print the pages
    ComponentPrinter printable = new ComponentPrinter(page, numPages);
    ChartPageable list = new ChartPageable(printable, numPages);
    PrinterJob listJob = PrinterJob.getPrinterJob();
    listJob.setJobName("D1");
    // Assemble the pages
    try {listJob.setPageable(list);} catch(NullPointerException npe){;}
    // Display the print dialog - if the user cancels the dialog don't print
    if (listJob.printDialog()) try {listJob.print();} catch(PrinterException pe){return;}
  }
  /*
    Select item or folder
  */
  @Override
  public final void onSelect() {
    if(selectedNode != null) {
      // Get node data
      refreshTree();// Clean-up
      RouteRecord record;
      NodeData node = (NodeData)selectedNode.getUserObject();
      // Show details in panel
      record = (RouteRecord)model.get(node.id);
      if(record != null) {
        // Flags for getting around in tree
        selectedIsFolder = record.tag.equals("Y");// Active flag - Is it a folder?
        insertItemEnabled   = true;
        insertFolderEnabled = true;
        cutEnabled = true;
        copyEnabled = true;
        pasteEnabled = true;
        deleteEnabled = true;
        moveUpEnabled = true;
        moveDownEnabled = true;
        // Get current node
        if(selectedIsFolder) currentNode = selectedNode;
        else {// Get current node for inserting
          currentNode  = (DefaultMutableTreeNode)selectedNode.getParent();
          pasteEnabled = false;
        }
        // Do not allow to edit root
        if(record.label.equals("0")) {
          cutEnabled = false;
          copyEnabled = false;
          deleteEnabled = false;
          moveUpEnabled = false;
          moveDownEnabled = false;
        }
        // Display data
        fillEditor(record);
        // Retrieve display data to compare
        savedSnapshot = readEditor();
      }
    }
  }
  /*
    Update the item count in the list title
  */
  @Override
  public final void updateButtons() {
    int count = countItems();
    String title = "Course / Routes ("+count+" Items):";
    // Only the titled border of the tree panel changes here; style 1 in the Font constructor is
    // bold.
    treePanel.setBorder(new TitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
  }
  /*
    Data read/write
    @return RouteRecord - new object with edited data
  */
  private RouteRecord readEditor() {
    RouteRecord out;
    // Collect data for this item
    out = new RouteRecord();
    out.name        = nameField.getText().trim();
    // The distance text is stored in description and the description area text in routeType, and
    // it is trimmed while the description text is not.
    out.description = distanceField.getText().trim();
    out.routeType   = descriptionArea.getText();
    out.photos      = photos.toStorage();
    // Return the record
    return out;
  }
  /**
   * Loads a record into the editor and sets the buttons: the fields beyond the name are enabled
   * only for items, and folders cannot be printed individually.
   */
  private void fillEditor(RouteRecord form) {
    boolean item = !form.tag.equals("Y");
    // insertItemEnabled and deleteEnabled are the flags onSelect sets just before calling this
    // method, so the new and delete buttons follow the current selection.
    setNewButtonsEnabled(insertItemEnabled);// Enable buttons to create other items
    setModifyEnabled(true);
    setDeleteEnabled(deleteEnabled);
    setPrintItemEnabled(item);
    setEditorEnabled(item);// Enable edit screens
    // The name can be edited for folders, too
    nameField.setEnabled(true);
    nameField.setText(form.name);
    // For folders the distance, description and photo fields are not written here.
    if(item) {
      distanceField.setText(form.description);
      descriptionArea.setText(form.routeType);
      photos.restore(form.photos);
    }
  }
  /**
   * Baseline that allowsPopup compares the editor against. A null value means there is nothing to
   * check, which modifyAction and deleteAction rely on.
   */
  RouteRecord savedSnapshot = null;
  /**
    Check for unsaved edits
    @return boolean - result flag
  */
  @Override
  public final boolean allowsPopup() {
    // Starts true, so with no baseline, or with no change against it, the caller may always go
    // ahead.
    boolean ready = true;
    RouteRecord oldData, newData;
    if(savedSnapshot != null) {
      // Store edits to compare against initial data - use shorthand names
      newData = readEditor();
      oldData = savedSnapshot;
      // Compare for edits
      if(!newData.toXml().equals(oldData.toXml())) {
        ConfirmDialog confirm = new ConfirmDialog(frame, 
          "Warning", "<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
        confirm.setVisible(true);
        switch(confirm.result) {
          // Discarding keeps the edits on screen but makes them the new baseline, so the same
          // question is not asked again.
          case 0:// Do not save, take the current data as the new baseline
            savedSnapshot = readEditor();
            break;
          case 1:// Keep new data
            // The baseline is cleared before saving; onNodeChanged then stores the edits and
            // resets the editor.
            savedSnapshot = null;
            onNodeChanged();
            break;
          default:// Cancel
            // Any other dialog result counts as cancel and returns false, so the caller skips its
            // action.
            ready = false;
        }
      }
    }
    return ready;
  }
  /*
    User interface
  */
  private void proto() {
    infoPanel = new JPanel();
    infoLabel = new JLabel();
    splitPane = new JSplitPane();
    treePanel = new JPanel();
    treeScroll = new JScrollPane();
    editPanel = new JPanel();
    editTabs = new JTabbedPane();
    descriptionTab = new JPanel();
    detailsPanel = new JPanel();
    emptyPanel = new JPanel();
    namePanel = new JPanel();
    nameLabel = new JLabel();
    nameField = new JTextField();
    distancePanel = new JPanel();
    distanceLabel = new JLabel();
    distanceField = new JTextField();
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel();
    descriptionScroll = new JScrollPane();
    descriptionArea = new JTextArea();
    photosTab = new JPanel();
    buttonPanel = new JPanel();
    newItemButton = new JButton();
    newFolderButton = new JButton();
    modifyButton = new JButton();
    deleteButton = new JButton();
    spacerPanel = new JPanel();
    printItemButton = new JButton();
    printListButton = new JButton();
    notePanel = new JPanel();
    noteLabel = new JLabel();

    // Closing is left to the window listener added below, so the close path can go through the
    // unsaved-edit check rather than the window simply closing.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    setTitle("Course And Route Manager");
    setBackground(new Color(-7357724));
    setFont(new Font("Dialog", Font.PLAIN, 11));
    addWindowListener(new TopWindowCloseHandler(this));
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

    infoPanel.setBackground(new Color(-7357724));
    infoPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    infoPanel.setMaximumSize(new Dimension(32767, 40));
    infoPanel.setMinimumSize(new Dimension(300, 40));
    infoPanel.setPreferredSize(new Dimension(32767, 40));
    infoPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5) );
    infoLabel.setBackground(new Color(-7357724));
    infoLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    infoLabel.setText("<html><body>Use this tool to manage courses and routes.&nbsp; To begin, select a folder and click <b>New Item</b> to create a route item or <b>New Folder</b> to create a new category.&nbsp; Right-click (control-click on Mac) below for more options.</body></html>");
    infoLabel.setVerticalAlignment(SwingConstants.TOP);
    infoLabel.setMaximumSize(new Dimension(32767, 40));
    infoLabel.setMinimumSize(new Dimension(300, 40));
    infoLabel.setPreferredSize(new Dimension(600, 40));
    infoPanel.add(infoLabel);

    getContentPane().add(infoPanel);

    splitPane.setBackground(new Color(-7357724));
    splitPane.setBorder(null);
    splitPane.setDividerLocation(160);
    splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    // A resize weight of 1.0 gives all extra height to the tree at the top, while the edit panel
    // keeps its fixed 225-pixel height.
    splitPane.setResizeWeight(1.0);
    splitPane.setLastDividerLocation(160);
    splitPane.setMaximumSize(new Dimension(32767, 32767));
    splitPane.setMinimumSize(new Dimension(32767, 299));
    splitPane.setPreferredSize(new Dimension(32767, 299));
    treePanel.setBackground(new Color(-7357724));
    treePanel.setBorder(BorderFactory.createTitledBorder(null, "Course / Routes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
    treePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    treePanel.setMinimumSize(new Dimension(638, 25));
    treePanel.setLayout(new BorderLayout());

    treeScroll.setBackground(new Color(-7357724));
    treeScroll.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    treePanel.add(treeScroll, BorderLayout.CENTER);

    splitPane.setTopComponent(treePanel);

    editPanel.setBackground(new Color(-7357724));
    editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
    editPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    editPanel.setMaximumSize(new Dimension(32767, 225));
    editPanel.setMinimumSize(new Dimension(32767, 225));
    editPanel.setPreferredSize(new Dimension(32767, 225));
    editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));

    editTabs.setBackground(new Color(-7357724));
    editTabs.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    editTabs.setMinimumSize(new Dimension(105, 176));
    editTabs.setPreferredSize(new Dimension(32767, 32767));
    descriptionTab.setMaximumSize(new Dimension(32767, 140));
    descriptionTab.setMinimumSize(new Dimension(100, 140));
    descriptionTab.setPreferredSize(new Dimension(32767, 140));
    descriptionTab.setLayout(new BorderLayout());

    detailsPanel.setBackground(new Color(-7357724));
    detailsPanel.setMaximumSize(new Dimension(32767, 150));
    detailsPanel.setMinimumSize(new Dimension(32767, 150));
    detailsPanel.setPreferredSize(new Dimension(32767, 150));
    detailsPanel.setLayout(new BoxLayout(detailsPanel, BoxLayout.Y_AXIS));

    emptyPanel.setBackground(new Color(-7357724));
    emptyPanel.setMaximumSize(new Dimension(10, 10));
    detailsPanel.add(emptyPanel);

    namePanel.setBackground(new Color(-7357724));
    namePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    namePanel.setMaximumSize(new Dimension(32767, 30));
    namePanel.setMinimumSize(new Dimension(32767, 30));
    namePanel.setPreferredSize(new Dimension(32767, 30));
    namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0) );
    nameLabel.setBackground(new Color(-7357724));
    nameLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    nameLabel.setText("Name:");
    nameLabel.setMaximumSize(new Dimension(75, 21));
    nameLabel.setMinimumSize(new Dimension(75, 21));
    nameLabel.setPreferredSize(new Dimension(75, 21));
    namePanel.add(nameLabel);

    nameField.setDocument(new NumericInputDocument("TEXT", true, false, 40));
    nameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    nameField.setMaximumSize(new Dimension(330, 21));
    nameField.setMinimumSize(new Dimension(330, 21));
    nameField.setPreferredSize(new Dimension(330, 21));
    // The focus handlers here and on the distance field use the selectAllText and
    // clearTextSelection helpers at the end of this class.
    nameField.addFocusListener(new TopFocusHandlerA(this));

    namePanel.add(nameField);

    detailsPanel.add(namePanel);

    distancePanel.setBackground(new Color(-7357724));
    distancePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    distancePanel.setMaximumSize(new Dimension(32767, 30));
    distancePanel.setMinimumSize(new Dimension(32767, 30));
    distancePanel.setPreferredSize(new Dimension(32767, 30));
    distancePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0) );
    distanceLabel.setBackground(new Color(-7357724));
    distanceLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    distanceLabel.setText("Distance:");
    distanceLabel.setMaximumSize(new Dimension(75, 21));
    distanceLabel.setMinimumSize(new Dimension(75, 21));
    distanceLabel.setPreferredSize(new Dimension(75, 21));
    distancePanel.add(distanceLabel);

    distanceField.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
    distanceField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    distanceField.setInputVerifier(new DecimalRangeVerifier(0.0, 999999.0, 6, 2));
    distanceField.setMargin(new Insets(1, 3, 2, 4));
    distanceField.setMaximumSize(new Dimension(55, 21));
    distanceField.setMinimumSize(new Dimension(55, 21));
    distanceField.setPreferredSize(new Dimension(55, 21));
    distanceField.addFocusListener(new TopFocusHandlerB(this));

    distancePanel.add(distanceField);

    detailsPanel.add(distancePanel);

    descriptionPanel.setBackground(new Color(-7357724));
    descriptionPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    descriptionPanel.setMaximumSize(new Dimension(32767, 95));
    descriptionPanel.setMinimumSize(new Dimension(32767, 95));
    descriptionPanel.setPreferredSize(new Dimension(32767, 95));
    descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0) );
    descriptionLabel.setBackground(new Color(-7357724));
    descriptionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    descriptionLabel.setText("Description:");
    descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
    descriptionLabel.setMaximumSize(new Dimension(75, 84));
    descriptionLabel.setMinimumSize(new Dimension(75, 84));
    descriptionLabel.setPreferredSize(new Dimension(75, 84));
    descriptionPanel.add(descriptionLabel);

    descriptionScroll.setBackground(new Color(-7357724));
    descriptionScroll.setMaximumSize(new Dimension(520, 84));
    descriptionScroll.setMinimumSize(new Dimension(520, 84));
    descriptionScroll.setPreferredSize(new Dimension(520, 84));
    descriptionArea.setDocument(new NumericInputDocument("TEXT", true, false, 1000));
    descriptionArea.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    descriptionArea.setMaximumSize(new Dimension(500, 500));
    descriptionArea.setMinimumSize(new Dimension(500, 500));
    descriptionScroll.setViewportView(descriptionArea);

    descriptionPanel.add(descriptionScroll);

    detailsPanel.add(descriptionPanel);

    descriptionTab.add(detailsPanel, BorderLayout.CENTER);

    editTabs.addTab("Description", descriptionTab);

    photosTab.setBackground(new Color(-7357724));
    photosTab.setLayout(new BorderLayout());

    editTabs.addTab("Photos", photosTab);

    editPanel.add(editTabs);

    splitPane.setBottomComponent(editPanel);

    getContentPane().add(splitPane);

    buttonPanel.setBackground(new Color(-7357724));
    buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    buttonPanel.setMaximumSize(new Dimension(32767, 30));
    buttonPanel.setMinimumSize(new Dimension(400, 30));
    buttonPanel.setPreferredSize(new Dimension(400, 30));
    buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0) );
    newItemButton.setBackground(new Color(-7357724));
    newItemButton.setText("New Item");
    newItemButton.setToolTipText("Create new item.");
    newItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
    newItemButton.setMaximumSize(new Dimension(105, 29));
    newItemButton.setMinimumSize(new Dimension(105, 29));
    newItemButton.setPreferredSize(new Dimension(105, 29));
    newItemButton.addActionListener(new TopActionHandlerA(this));

    buttonPanel.add(newItemButton);

    newFolderButton.setBackground(new Color(-7357724));
    newFolderButton.setText("New Folder");
    newFolderButton.setToolTipText("Create new folder.");
    newFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
    newFolderButton.setMaximumSize(new Dimension(115, 29));
    newFolderButton.setMinimumSize(new Dimension(115, 29));
    newFolderButton.setPreferredSize(new Dimension(115, 29));
    newFolderButton.addActionListener(new TopActionHandlerB(this));

    buttonPanel.add(newFolderButton);

    modifyButton.setBackground(new Color(-7357724));
    modifyButton.setText("Modify");
    modifyButton.setToolTipText("Modify object above using the information just entered.");
    modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
    modifyButton.setMaximumSize(new Dimension(110, 29));
    modifyButton.setMinimumSize(new Dimension(110, 29));
    modifyButton.setPreferredSize(new Dimension(95, 29));
    modifyButton.addActionListener(new TopActionHandlerC(this));

    buttonPanel.add(modifyButton);

    deleteButton.setBackground(new Color(-7357724));
    deleteButton.setText("Delete");
    deleteButton.setToolTipText("Delete selected object.");
    deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
    deleteButton.setMaximumSize(new Dimension(110, 29));
    deleteButton.setMinimumSize(new Dimension(110, 29));
    deleteButton.setPreferredSize(new Dimension(95, 29));
    deleteButton.addActionListener(new TopActionHandlerD(this));

    buttonPanel.add(deleteButton);

    spacerPanel.setBackground(new Color(-7357724));
    spacerPanel.setToolTipText("");
    spacerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    spacerPanel.setMaximumSize(new Dimension(15, 15));
    spacerPanel.setMinimumSize(new Dimension(15, 15));
    spacerPanel.setPreferredSize(new Dimension(15, 15));
    buttonPanel.add(spacerPanel);

    printItemButton.setBackground(new Color(-7357724));
    printItemButton.setText("Print Item...");
    printItemButton.setToolTipText("Print selected item.");
    printItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
    printItemButton.setMaximumSize(new Dimension(120, 29));
    printItemButton.setMinimumSize(new Dimension(120, 29));
    printItemButton.setPreferredSize(new Dimension(120, 29));
    printItemButton.addActionListener(new ActionEListener(this));

    buttonPanel.add(printItemButton);

    printListButton.setBackground(new Color(-7357724));
    printListButton.setText("Print List...");
    printListButton.setToolTipText("Print full equipment list.");
    printListButton.setHorizontalTextPosition(SwingConstants.CENTER);
    printListButton.setMaximumSize(new Dimension(115, 29));
    printListButton.setMinimumSize(new Dimension(115, 29));
    printListButton.setPreferredSize(new Dimension(115, 29));
    printListButton.addActionListener(new ActionFListener(this));

    buttonPanel.add(printListButton);

    getContentPane().add(buttonPanel);

    notePanel.setBackground(new Color(-7357724));
    notePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    notePanel.setMaximumSize(new Dimension(32767, 21));
    notePanel.setMinimumSize(new Dimension(100, 21));
    notePanel.setPreferredSize(new Dimension(32767, 21));
    notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0) );
    noteLabel.setBackground(new Color(-7357724));
    noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
    noteLabel.setVerticalAlignment(SwingConstants.TOP);
    noteLabel.setMaximumSize(new Dimension(510, 16));
    noteLabel.setMinimumSize(new Dimension(100, 16));
    noteLabel.setPreferredSize(new Dimension(510, 16));
    notePanel.add(noteLabel);

    getContentPane().add(notePanel);

    // The photo editor needs the frame and the session's journal, which is why it is created after
    // both are set.
    photos = new ImageEditorPanel(frame, session.journal);
    photosTab.add(photos);
    // Apply custom theme
    ColorTheme theme = frame.colorTheme;
    Color bgColor = theme.background, bgDark = theme.panel, fgColor = theme.button;
    this.setBackground(bgColor);
    infoPanel.setBackground(bgColor); infoLabel.setBackground(bgColor);
    splitPane.setBackground(bgColor);
    treePanel.setBackground(bgColor); treeScroll.setBackground(bgColor);
    editPanel.setBackground(bgColor); 
    editTabs.setBackground(bgColor);
    detailsPanel.setBackground(bgDark); emptyPanel.setBackground(bgDark);
    namePanel.setBackground(bgDark); nameLabel.setBackground(bgDark);
    distancePanel.setBackground(bgDark); distanceLabel.setBackground(bgDark);
    descriptionPanel.setBackground(bgDark); descriptionLabel.setBackground(bgDark); descriptionScroll.setBackground(bgDark);
    buttonPanel.setBackground(bgColor);
    newItemButton.setBackground(fgColor); newFolderButton.setBackground(fgColor); 
    modifyButton.setBackground(fgColor); deleteButton.setBackground(fgColor);
    spacerPanel.setBackground(bgColor); printItemButton.setBackground(fgColor); printListButton.setBackground(fgColor);
    notePanel.setBackground(bgColor); noteLabel.setBackground(bgColor);
    photosTab.setBackground(bgDark);
  }
	/*
    Event handling
  */
  static void closeWindow(CourseManagerWindow window) {
    if(window.allowsPopup()) {
      window.session.routes.save();
      window.session.routes.unlock();
      window.setVisible(false);
      window.dispose();
    }
  }
  /**
   * Selects the whole field content when a text field gains focus; the cast means it may only be
   * attached to JTextField components.
   */
  static void selectAllText(FocusEvent event) {
    ((JTextField)event.getComponent()).selectAll();
  }
  /**
   * Removes the selection when focus leaves, so the field does not keep showing highlighted text.
   */
  static void clearTextSelection(FocusEvent event) {
    ((JTextField)event.getComponent()).select(0, 0);
  }
  /**
   * Unsaved edits are settled before inserting, because insertNew itself does not check them.
   */
  static void newItemAction(CourseManagerWindow window) {
    if(window.allowsPopup()) window.insertNew(false);
  }
  static void newFolderAction(CourseManagerWindow window) {
    if(window.allowsPopup()) window.insertNew(true);
  }
  /**
   * Clearing the baseline first means allowsPopup asks nothing later, whether or not onNodeChanged
   * accepts the name.
   */
  static void modifyAction(CourseManagerWindow window) {
    window.savedSnapshot = null;
    window.onNodeChanged();
  }
  /**
   * The baseline is dropped before confirmDelete so later actions are not held up by a warning
   * about the record being deleted.
   */
  static void deleteAction(CourseManagerWindow window) {
    window.savedSnapshot = null;
    window.confirmDelete();
  }
}
