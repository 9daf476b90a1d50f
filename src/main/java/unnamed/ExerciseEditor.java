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
 * Editor for exercise records on a folder tree. Records whose tag is "Y" are folders, and ids "1"
 * and "2" are the fixed top-level folders that act as categories.
 */
@SuppressWarnings("hiding")
public final class ExerciseEditor extends FolderTreeDialog
{
	private JPanel buttonPanel;
	private JPanel spacerPanel;
	private JButton deleteButton;
	private JLabel descriptionLabel;
	private JPanel detailsPanel;
	private JScrollPane descriptionScroll;
	private JPanel descriptionTab;
	private JTextArea descriptionArea;
	private JPanel editPanel;
	private JTabbedPane editTabs;
	private JPanel descriptionRow;
	private JLabel introLabel;
	private JLabel noteLabel;
	private JPanel introPanel;
	private JPanel notePanel;
	private JButton modifyButton;
	private JLabel nameLabel;
	private JPanel namePanel;
	private JTextField nameField;
	private JButton newFolderButton;
	private JButton newItemButton;
	private JPanel photosTab;
	private JButton printItemButton;
	private JButton printListButton;
	private JPanel exercisesPanel;
	private JScrollPane exercisesScroll;
	private JComboBox typeCombo;
	private JLabel typeLabel;
	private JPanel typePanel;
	private JPanel gapPanel;
	private JSplitPane splitPane;

	private final int maxItems = 5000;  // maximum allowed
	/**
	 * Includes the 4 title lines at the top of each list page, which leaves 41 lines for
	 * exercises.
	 */
	private final int linesPerPage = 45;
	/**
	 * These are US Letter page sizes in points, at 72 points per inch.
	 */
	private final int pageWidth = 612;  //  8.5 x 72
	private final int pageHeight = 792; // 11.0 x 72
	/**
	 * Size of the offscreen text area for a single item. This is separate from the page size used
	 * by printList.
	 */
	private final int printAreaWidth = 730;
	private final int printAreaHeight = 910;

	// ids of the fixed top-level folders
	private final String firstRootId = "1";
	private final String secondRootId = "2";

	/**
	 * Package-visible because closeEditor saves and unlocks its exercise store.
	 */
	Database appContext = null;
	private ExerciseTable itemStore = null;
	private PhotoPanel photoPanel = null;
	private String category;

	/**
	 * Snapshot of the form, taken when a node is selected. allowsPopup compares the current form
	 * with it, and null turns that check off.
	 */
	Customer lastSavedItem = null;

	public ExerciseEditor(MainWindow2 frame, String title, Database appContext, String category)
	{
		super(frame, appContext.exercises);
		this.frame = frame;
		this.appContext = appContext;
		itemStore = appContext.exercises;
		this.category = category;
		// The clipboard keeps the copied root id in notes, the copied records in history, and the
		// root's folder flag in active.
		clipboard = new PlannerData();
		
		ExerciseEditor editor = this;
		
		editor.introPanel = new JPanel();
		editor.introLabel = new JLabel();
		editor.splitPane = new JSplitPane();
		editor.exercisesPanel = new JPanel();
		editor.exercisesScroll = new JScrollPane();
		editor.editPanel = new JPanel();
		editor.editTabs = new JTabbedPane();
		editor.descriptionTab = new JPanel();
		editor.detailsPanel = new JPanel();
		editor.gapPanel = new JPanel();
		editor.namePanel = new JPanel();
		editor.nameLabel = new JLabel();
		editor.nameField = new JTextField();
		editor.typePanel = new JPanel();
		editor.typeLabel = new JLabel();
		editor.typeCombo = new JComboBox();
		editor.descriptionRow = new JPanel();
		editor.descriptionLabel = new JLabel();
		editor.descriptionScroll = new JScrollPane();
		editor.descriptionArea = new JTextArea();
		editor.photosTab = new JPanel();
		editor.buttonPanel = new JPanel();
		editor.newItemButton = new JButton();
		editor.newFolderButton = new JButton();
		editor.modifyButton = new JButton();
		editor.deleteButton = new JButton();
		editor.spacerPanel = new JPanel();
		editor.printItemButton = new JButton();
		editor.printListButton = new JButton();
		editor.notePanel = new JPanel();
		editor.noteLabel = new JLabel();
		
		// Closing is handled by ExerciseEditorWindowCloseHandler, so unsaved edits can be resolved first.
		editor.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		editor.setTitle("Muscle Groups And Exercises");
		editor.setBackground(new Color(143, 186, 228));
		editor.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.addWindowListener(new ExerciseEditorWindowCloseHandler(editor));
		
		editor.getContentPane().setLayout(new BoxLayout(editor.getContentPane(), BoxLayout.Y_AXIS));
		
		editor.introPanel.setBackground(new Color(143, 186, 228));
		editor.introPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.introPanel.setMaximumSize(new Dimension(32767, 40));
		editor.introPanel.setMinimumSize(new Dimension(300, 40));
		editor.introPanel.setPreferredSize(new Dimension(32767, 40));
		editor.introPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		
		editor.introLabel.setBackground(new Color(143, 186, 228));
		editor.introLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editor.introLabel.setText("<html><body>Use this tool to manage exercises and muscle groups."+
				"&nbsp; To begin, select a folder and click <b>New Item</b> to create an exercise"+
				" or <b>New Folder</b> to create a new category (muscle group)."+
				"&nbsp; Right-click below for more options.</body></html>");
		editor.introLabel.setVerticalAlignment(SwingConstants.TOP);
		editor.introLabel.setMaximumSize(new Dimension(32767, 40));
		editor.introLabel.setMinimumSize(new Dimension(300, 40));
		editor.introLabel.setPreferredSize(new Dimension(600, 40));
		editor.introPanel.add(editor.introLabel);
		
		editor.getContentPane().add(editor.introPanel);
		
		editor.splitPane.setBackground(new Color(143, 186, 228));
		editor.splitPane.setBorder(null);
		editor.splitPane.setDividerLocation(160);
		editor.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// A resize weight of 1.0 gives all extra height to the exercise list, so the edit area
		// keeps its size.
		editor.splitPane.setResizeWeight(1.0);
		editor.splitPane.setLastDividerLocation(160);
		editor.splitPane.setMaximumSize(new Dimension(32767, 32767));
		editor.splitPane.setMinimumSize(new Dimension(32767, 299));
		editor.splitPane.setPreferredSize(new Dimension(32767, 299));
		
		editor.exercisesPanel.setBackground(new Color(143, 186, 228));
		editor.exercisesPanel.setBorder(BorderFactory.createTitledBorder(null, "Exercises:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		editor.exercisesPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editor.exercisesPanel.setMinimumSize(new Dimension(638, 25));
		editor.exercisesPanel.setLayout(new BorderLayout());
		
		editor.exercisesScroll.setBackground(new Color(143, 186, 228));
		editor.exercisesScroll.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.exercisesPanel.add(editor.exercisesScroll, BorderLayout.CENTER);
		
		editor.splitPane.setTopComponent(editor.exercisesPanel);
		
		editor.editPanel.setBackground(new Color(143, 186, 228));
		editor.editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
		editor.editPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editor.editPanel.setMaximumSize(new Dimension(32767, 225));
		editor.editPanel.setMinimumSize(new Dimension(32767, 225));
		editor.editPanel.setPreferredSize(new Dimension(32767, 225));
		editor.editPanel.setLayout(new BoxLayout(editor.editPanel, BoxLayout.Y_AXIS));
		
		editor.editTabs.setBackground(new Color(143, 186, 228));
		editor.editTabs.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editor.editTabs.setMinimumSize(new Dimension(105, 176));
		editor.editTabs.setPreferredSize(new Dimension(32767, 32767));
		
		editor.descriptionTab.setMaximumSize(new Dimension(32767, 140));
		editor.descriptionTab.setMinimumSize(new Dimension(100, 140));
		editor.descriptionTab.setPreferredSize(new Dimension(32767, 140));
		editor.descriptionTab.setLayout(new BorderLayout());
		
		editor.detailsPanel.setBackground(new Color(143, 186, 228));
		editor.detailsPanel.setMaximumSize(new Dimension(32767, 150));
		editor.detailsPanel.setMinimumSize(new Dimension(32767, 150));
		editor.detailsPanel.setPreferredSize(new Dimension(32767, 150));
		editor.detailsPanel.setLayout(new BoxLayout(editor.detailsPanel, BoxLayout.Y_AXIS));
		
		editor.gapPanel.setBackground(new Color(143, 186, 228));
		editor.gapPanel.setMaximumSize(new Dimension(10, 10));
		editor.detailsPanel.add(editor.gapPanel);
		
		editor.namePanel.setBackground(new Color(143, 186, 228));
		editor.namePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.namePanel.setMaximumSize(new Dimension(32767, 30));
		editor.namePanel.setMinimumSize(new Dimension(32767, 30));
		editor.namePanel.setPreferredSize(new Dimension(32767, 30));
		editor.namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		editor.nameLabel.setBackground(new Color(143, 186, 228));
		editor.nameLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.nameLabel.setText("Name:");
		editor.nameLabel.setMaximumSize(new Dimension(75, 21));
		editor.nameLabel.setMinimumSize(new Dimension(75, 21));
		editor.nameLabel.setPreferredSize(new Dimension(75, 21));
		editor.namePanel.add(editor.nameLabel);
		
		// The name is limited to 40 characters and the description, below, to 1000.
		editor.nameField.setDocument(new NumericInputDocument("TEXT",true,false,40));
		editor.nameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editor.nameField.setMaximumSize(new Dimension(330, 21));
		editor.nameField.setMinimumSize(new Dimension(330, 21));
		editor.nameField.setPreferredSize(new Dimension(330, 21));
		editor.nameField.addFocusListener(new ExerciseEditorFocusHandler(editor));
		editor.namePanel.add(editor.nameField);
		
		editor.detailsPanel.add(editor.namePanel);
		
		editor.typePanel.setBackground(new Color(143, 186, 228));
		editor.typePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.typePanel.setMaximumSize(new Dimension(32767, 30));
		editor.typePanel.setMinimumSize(new Dimension(32767, 30));
		editor.typePanel.setPreferredSize(new Dimension(32767, 30));
		editor.typePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		editor.typeLabel.setBackground(new Color(143, 186, 228));
		editor.typeLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.typeLabel.setText("Type:");
		editor.typeLabel.setMaximumSize(new Dimension(75, 21));
		editor.typeLabel.setMinimumSize(new Dimension(75, 21));
		editor.typeLabel.setPreferredSize(new Dimension(75, 21));
		editor.typePanel.add(editor.typeLabel);
		
		editor.typeCombo.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// The order of these entries is fixed. showItem selects by index and readForm codes by
		// first letter, so the blank entry must stay last and start with neither C nor W.
		editor.typeCombo.setModel(new DefaultComboBoxModel(new String[] {"Cardiovascular", "Weight Training", " "}));
		editor.typeCombo.setMaximumSize(new Dimension(150, 22));
		editor.typeCombo.setMinimumSize(new Dimension(150, 22));
		editor.typeCombo.setPreferredSize(new Dimension(150, 22));
		editor.typePanel.add(editor.typeCombo);
		
		editor.detailsPanel.add(editor.typePanel);
		
		editor.descriptionRow.setBackground(new Color(143, 186, 228));
		editor.descriptionRow.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.descriptionRow.setMaximumSize(new Dimension(32767, 95));
		editor.descriptionRow.setMinimumSize(new Dimension(32767, 95));
		editor.descriptionRow.setPreferredSize(new Dimension(32767, 95));
		editor.descriptionRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		editor.descriptionLabel.setBackground(new Color(143, 186, 228));
		editor.descriptionLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.descriptionLabel.setText("Description:");
		editor.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		editor.descriptionLabel.setMaximumSize(new Dimension(75, 84));
		editor.descriptionLabel.setMinimumSize(new Dimension(75, 84));
		editor.descriptionLabel.setPreferredSize(new Dimension(75, 84));
		editor.descriptionRow.add(editor.descriptionLabel);
		
		editor.descriptionScroll.setBackground(new Color(143, 186, 228));
		editor.descriptionScroll.setMaximumSize(new Dimension(520, 84));
		editor.descriptionScroll.setMinimumSize(new Dimension(520, 84));
		editor.descriptionScroll.setPreferredSize(new Dimension(520,84));
		
		editor.descriptionArea.setDocument(new NumericInputDocument("TEXT",true,false,1000));
		editor.descriptionArea.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		editor.descriptionArea.setLineWrap(true);
		editor.descriptionArea.setWrapStyleWord(true);
		editor.descriptionArea.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		editor.descriptionArea.setMaximumSize(new java.awt.Dimension(500, 500));
		editor.descriptionArea.setMinimumSize(new java.awt.Dimension(500, 500));
		editor.descriptionScroll.setViewportView(editor.descriptionArea);
		
		editor.descriptionRow.add(editor.descriptionScroll);
		
		editor.detailsPanel.add(editor.descriptionRow);
		editor.descriptionTab.add(editor.detailsPanel, BorderLayout.CENTER);
		editor.editTabs.addTab("Description", editor.descriptionTab);
		
		editor.photosTab.setBackground(new Color(143, 186, 228));
		editor.photosTab.setLayout(new BorderLayout());
		editor.editTabs.addTab("Photos", editor.photosTab);
		editor.editPanel.add(editor.editTabs);
		
		editor.splitPane.setBottomComponent(editor.editPanel);
		editor.getContentPane().add(editor.splitPane);
		
		editor.buttonPanel.setBackground(new Color(143, 186, 228));
		editor.buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.buttonPanel.setMaximumSize(new Dimension(32767, 30));
		editor.buttonPanel.setMinimumSize(new Dimension(400, 30));
		editor.buttonPanel.setPreferredSize(new Dimension(400, 30));
		editor.buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		editor.newItemButton.setBackground(new Color(143, 186, 228));
		editor.newItemButton.setText("New Item");
		editor.newItemButton.setToolTipText("Create new item.");
		editor.newItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
		editor.newItemButton.setMaximumSize(new Dimension(105, 29));
		editor.newItemButton.setMinimumSize(new Dimension(105, 29));
		editor.newItemButton.setPreferredSize(new Dimension(105, 29));
		editor.newItemButton.addActionListener(new ExerciseEditorActionHandlerA(editor));
		editor.buttonPanel.add(editor.newItemButton);
		
		editor.newFolderButton.setBackground(new Color(143, 186, 228));
		editor.newFolderButton.setText("New Folder");
		editor.newFolderButton.setToolTipText("Create new folder.");
		editor.newFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
		editor.newFolderButton.setMaximumSize(new Dimension(115, 29));
		editor.newFolderButton.setMinimumSize(new Dimension(115, 29));
		editor.newFolderButton.setPreferredSize(new Dimension(115, 29));
		editor.newFolderButton.addActionListener(new ExerciseEditorActionHandlerB(editor));
		editor.buttonPanel.add(editor.newFolderButton);
		
		editor.modifyButton.setBackground(new Color(143, 186, 228));
		editor.modifyButton.setText("Modify");
		editor.modifyButton.setToolTipText("Modify object above using the information just entered.");
		editor.modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		editor.modifyButton.setMaximumSize(new Dimension(95, 29));
		editor.modifyButton.setMinimumSize(new Dimension(95, 29));
		editor.modifyButton.setPreferredSize(new Dimension(95, 29));
		editor.modifyButton.addActionListener(new ExerciseEditorActionHandlerC(editor));
		editor.buttonPanel.add(editor.modifyButton);
		
		editor.deleteButton.setBackground(new Color(143, 186, 228));
		editor.deleteButton.setText("Delete");
		editor.deleteButton.setToolTipText("Delete selected object.");
		editor.deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
		editor.deleteButton.setMaximumSize(new Dimension(95, 29));
		editor.deleteButton.setMinimumSize(new Dimension(95, 29));
		editor.deleteButton.setPreferredSize(new Dimension(95, 29));
		editor.deleteButton.addActionListener(new ExerciseEditorActionHandlerD(editor));
		editor.buttonPanel.add(editor.deleteButton);
		
		editor.spacerPanel.setBackground(new Color(143, 186, 228));
		editor.spacerPanel.setToolTipText("");
		editor.spacerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.spacerPanel.setMaximumSize(new Dimension(15, 15));
		editor.spacerPanel.setMinimumSize(new Dimension(15, 15));
		editor.spacerPanel.setPreferredSize(new Dimension(15, 15));
		editor.buttonPanel.add(editor.spacerPanel);
		
		editor.printItemButton.setBackground(new Color(143, 186, 228));
		editor.printItemButton.setText("Print Item...");
		editor.printItemButton.setToolTipText("Print selected item.");
		editor.printItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
		editor.printItemButton.setMaximumSize(new Dimension(120, 29));
		editor.printItemButton.setMinimumSize(new Dimension(120, 29));
		editor.printItemButton.setPreferredSize(new Dimension(120, 29));
		editor.printItemButton.addActionListener(new ExerciseEditorSaveActionHandler(editor));
		editor.buttonPanel.add(editor.printItemButton);
		
		editor.printListButton.setBackground(new Color(143, 186, 228));
		editor.printListButton.setText("Print List...");
		editor.printListButton.setToolTipText("Print full equipment list.");
		editor.printListButton.setHorizontalTextPosition(SwingConstants.CENTER);
		editor.printListButton.setMaximumSize(new Dimension(115, 29));
		editor.printListButton.setMinimumSize(new Dimension(115, 29));
		editor.printListButton.setPreferredSize(new Dimension(115, 29));
		editor.printListButton.addActionListener(new ExerciseEditorRefreshActionHandler(editor));
		editor.buttonPanel.add(editor.printListButton);
		
		editor.getContentPane().add(editor.buttonPanel);
		
		editor.notePanel.setBackground(new Color(143, 186, 228));
		editor.notePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.notePanel.setMaximumSize(new Dimension(32767, 21));
		editor.notePanel.setMinimumSize(new Dimension(100, 21));
		editor.notePanel.setPreferredSize(new Dimension(32767, 21));
		editor.notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		
		editor.noteLabel.setBackground(new Color(143, 186, 228));
		editor.noteLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		editor.noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
		editor.noteLabel.setVerticalAlignment(SwingConstants.TOP);
		editor.noteLabel.setMaximumSize(new Dimension(510, 16));
		editor.noteLabel.setMinimumSize(new Dimension(100, 16));
		editor.noteLabel.setPreferredSize(new Dimension(510, 16));
		editor.notePanel.add(editor.noteLabel);
		
		editor.getContentPane().add(editor.notePanel);
		
		// photoPanel must exist before refreshTree runs below, because refreshTree clears it.
		photoPanel = new PhotoPanel(frame, appContext.journal);
		photosTab.add(photoPanel);
		
		// set colors
		ExerciseEditor styled = this;
		// The theme colors override the fixed colors set during layout above, so these lines must
		// run after them.
		ColorTheme theme = frame.colorTheme;
		Color background = theme.background;
		Color panel = theme.panel;
		Color button = theme.button;
		styled.setBackground(background);
		styled.introPanel.setBackground(background);
		styled.introLabel.setBackground(background);
		styled.splitPane.setBackground(background);
		styled.exercisesPanel.setBackground(background);
		styled.exercisesScroll.setBackground(background);
		styled.editPanel.setBackground(background);
		styled.editTabs.setBackground(background);
		styled.detailsPanel.setBackground(panel);
		styled.gapPanel.setBackground(panel);
		styled.namePanel.setBackground(panel);
		styled.nameLabel.setBackground(panel);
		styled.typePanel.setBackground(panel);
		styled.typeLabel.setBackground(panel);
		styled.descriptionRow.setBackground(panel);
		styled.descriptionLabel.setBackground(panel);
		styled.descriptionScroll.setBackground(panel);
		styled.photosTab.setBackground(panel);
		styled.buttonPanel.setBackground(background);
		styled.newItemButton.setBackground(button);
		styled.newFolderButton.setBackground(button);
		styled.modifyButton.setBackground(button);
		styled.deleteButton.setBackground(button);
		styled.spacerPanel.setBackground(background);
		styled.printItemButton.setBackground(button);
		styled.printListButton.setBackground(button);
		styled.notePanel.setBackground(background);
		styled.noteLabel.setBackground(background);

		// create an exercise tree
		ExerciseEditor view = this;
		// The form is cleared and all buttons are disabled before any node is selected.
		refreshTree();
		// The tree is built only after the form is cleared, and then becomes the scroll pane's
		// view.
		view.buildTree();
		view.exercisesScroll.setViewportView(view.tree);

		// Row 2 or row 1 selects the fixed folder that matches the category passed in.
		if(view.category.equals("Weight Training")) view.tree.setSelectionRow(2);
		else view.tree.setSelectionRow(1);

		// center on calling window
		Rectangle bounds = frame.getBounds();
		// A 716x535 window is offset by half its size, 358 and 267, from the caller's center.
		setBounds(bounds.x+bounds.width/2-358,bounds.y+bounds.height/2-267,716,535);
		// The caller's title replaces the fixed title set at the start of the constructor.
		setTitle(title);
	}

	/**
	 * Despite the name, this only resets the edit form and disables every button. The tree itself
	 * is not rebuilt here.
	 */
	@Override
	public final void refreshTree()
	{
		// clear form
		Customer item = new Customer();
		showItem(item);
		photoPanel.clear();
		// These disabling calls must follow showItem, which turns on Modify, the name field and
		// other buttons by its own rules.
		setEditEnabled(false);
		setNewButtonsEnabled(false);
		setModifyEnabled(false);
		setDeleteEnabled(false);
		setPrintEnabled(false);
	}

	private void setNewButtonsEnabled(boolean enabled)
	{
		newItemButton.setEnabled(enabled);
		newFolderButton.setEnabled(enabled);
	}

	private void setModifyEnabled(boolean enabled)
	{
		modifyButton.setEnabled(enabled);
	}

	private void setDeleteEnabled(boolean enabled)
	{
		deleteButton.setEnabled(enabled);
	}

	private void setPrintEnabled(boolean enabled)
	{
		printItemButton.setEnabled(enabled);
	}

	private void setEditEnabled(boolean enabled)
	{
		// The Description tab is selected before disabling, so the user is not left on a disabled
		// Photos tab.
		if(!enabled) editTabs.setSelectedIndex(0);  // return to description tab
		editTabs.setEnabled(enabled);
		nameField.setEnabled(enabled);
		typeCombo.setEnabled(enabled);
		descriptionArea.setEnabled(enabled);
	}

	/**
	 * Adds a folder or item under currentNode. The new record gets a fresh id, its parent's id in
	 * suffix, and "Y" in tag when it is a folder.
	 */
	@Override
	public final void insertNew(boolean folder)
	{
		// The limit counts every record, folders included. At 5000 records nothing more can be
		// inserted.
		if(itemStore.records.size() >= maxItems)
		{
			// do not store more than maximum number of items
			ConfirmationDialog dialog = new ConfirmationDialog(frame, "Message", false,
				"<html><b>Cannot create more than " + maxItems + " items.</b></html>");
			dialog.setVisible(true);
			return;
		}

		// Without a current folder, which is set in onSelect, nothing is inserted.
		if(currentNode != null)
		{
			NodeData data = (NodeData)currentNode.getUserObject();
			// The parent record is looked up by the node's id and is expected to exist.
			Customer parentItem = (Customer)itemStore.get(data.id);

			Customer newItem = new Customer();
			newItem.label = nextItemId();
			newItem.suffix = parentItem.label;
			if(folder)
			{
				newItem.name = "New Folder";
				newItem.tag = "Y";
			}
			else newItem.name = "New Item";
			itemStore.put(newItem.label,newItem);

			// append new item to parent's child vector
			parentItem.items.add(newItem.label);
			// Marks the parent as having children. paste checks this flag before it rewrites child
			// ids.
			parentItem.kind = "Y";
			itemStore.put(parentItem.label,parentItem);

			// add node to the tree and scroll to it
			addNodeTree(currentNode,newItem.label);
			// The tree scrolls to the last leaf under the parent, which is where addNodeTree
			// appended the new node.
			TreePath path = new TreePath(currentNode.getLastLeaf().getPath());
			tree.scrollPathToVisible(path);
		}
	}

	/**
	 * Saves the form into the selected record. Only name, type, description and photos change;
	 * tag, suffix, items and kind keep their stored values.
	 */
	@Override
	public final void onNodeChanged()
	{
		if(selectedNode != null)
		{
			Customer newItem = readForm();

			// name is required
			if(newItem.name.equals(""))
			{
				ConfirmationDialog dialog = new ConfirmationDialog
					(frame,"Message",false,"<html><b>Cannot modify item."+
					"&nbsp; You must enter a name.</b></html>");
				dialog.setVisible(true);
				return;
			}

			NodeData data = (NodeData)selectedNode.getUserObject();
			Customer oldItem = (Customer)itemStore.get(data.id);

			// update tree label
			data.name = newItem.name;

			// update item store (folder flag, parent and child ids are left unchanged)
			oldItem.name = newItem.name;
			oldItem.title = newItem.title;
			oldItem.detail = newItem.detail;
			oldItem.phone = newItem.phone;
			itemStore.put(oldItem.label,oldItem);

			// The form is cleared before the node reload, and the selection is then dropped, so no
			// item stays shown with stale values.
			refreshTree();
			// Redraws the node with the new name already written to its NodeData.
			treeModel.reload(selectedNode);

			// return to 'new' state
			tree.setSelectionPath(null);
			updateButtons();
		}
	}

	/**
	 * Copies the selected subtree into the clipboard. A new vector replaces whatever an earlier
	 * copy left there.
	 */
	@Override
	public final void cut()
	{
		// copy the selected node and everything below it to the clipboard
		if(selectedNode != null)
		{
			clipboard.history = new Vector();

			NodeData selectedData = (NodeData)selectedNode.getUserObject();
			clipboard.notes = selectedData.id;
			Customer selectedItem = (Customer)itemStore.get(selectedData.id);
			// The folder flag of the copied root is recorded separately from the items.
			clipboard.active = selectedItem.tag.equals("Y");

			// A depth-first enumeration visits children before their parent, so the selected node
			// itself is the last item added.
			Enumeration elements = selectedNode.depthFirstEnumeration();
			while(elements.hasMoreElements())
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)elements.nextElement();
				NodeData nodeData = (NodeData)node.getUserObject();
				Customer exerciseItem = (Customer)itemStore.get(nodeData.id);

				// copy item and add to vector
				Customer exerciseCopy = new Customer(exerciseItem);
				clipboard.history.add(exerciseCopy);
			}
		}
	}

	/**
	 * Pastes the clipboard under the selected node, but only if that node is a folder. Every id
	 * gets the same new suffix, so a copied folder "12" with child "13" and suffix s is stored as
	 * "12s" with child "13s".
	 */
	@Override
	public final void paste()
	{
		if(selectedNode != null)
		{
			NodeData data = (NodeData)selectedNode.getUserObject();
			Customer parentItem = (Customer)itemStore.get(data.id);

			if(parentItem.tag.equals("Y"))
			{
				// give pasted items new ids
				String suffix = nextFreeCode();
				// The clipboard items themselves are changed in place. Each later paste appends
				// another suffix to the ids that were already renamed.
				clipboard.notes += suffix;
				parentItem.kind = "Y";
				// The parent lists the pasted root by its renamed id. This matches the label the
				// loop below gives that record.
				parentItem.items.add(clipboard.notes);

				Enumeration elements = clipboard.history.elements();
				while(elements.hasMoreElements())
				{
					Customer item = (Customer)elements.nextElement();
					item.label += suffix;
					// Only the top pasted node is re-parented to the target folder. Every node
					// below it keeps its relative parent, with the suffix added.
					if(item.label.equals(clipboard.notes))
					{
						// update parent id of folder being pasted
						item.suffix = parentItem.label;
					}
					else
					{
						// update parent ids of items below this folder
						item.suffix += suffix;
					}

					// update any child ids
					Vector childIds = new Vector();
					// Child ids are rewritten only when hasChildren is "Y". Otherwise the old list
					// stays as it is.
					if(item.kind.equals("Y"))
					{
						Enumeration childElements = item.items.elements();
						while(childElements.hasMoreElements())
						{
							String childId = (String)childElements.nextElement();
							childIds.add(childId + suffix);
						}
						item.items = childIds;
					}

					// The store gets a copy, so later changes to the clipboard items do not reach
					// stored records.
					Customer itemCopy = new Customer(item);

					// replace record in store
					itemStore.put(itemCopy.label,itemCopy);
				}

				// add pasted node to the tree and scroll to it
				addNodeTree(selectedNode,clipboard.notes);
				TreePath path = new TreePath(selectedNode.getLastLeaf().getPath());
				tree.scrollPathToVisible(path);
			}
		}
	}

	/**
	 * Prints the selected item. Name, type and description come from the form, so unsaved edits
	 * are printed, while the muscle group comes from the stored parent. A selected node is
	 * required, and Print Item is enabled only for leaves.
	 */
	@Override
	public final void printItem()
	{
		// offscreen text panel setup
		JTextArea printArea = new JTextArea();
		printArea.setLineWrap(true);
		// The text area is never shown on screen. Its bounds give it a size for layout before it
		// is printed.
		printArea.setBounds(0, 0, printAreaWidth, printAreaHeight);
		printArea.setFont(new Font("Courier",Font.PLAIN,12));

		// get item information
		Customer item = readForm();
		NodeData itemData = (NodeData)selectedNode.getUserObject();
		Customer fullItem = (Customer)itemStore.get(itemData.id);
		// A stored record's suffix holds its parent's id.
		Customer parentItem = (Customer)itemStore.get(fullItem.suffix);
		String parentName = " ";
		// A parent that is one of the fixed top-level folders prints as a blank muscle group,
		// because those are categories and not muscle groups.
		if(parentItem != null && !parentItem.label.equals(firstRootId)
			&& !parentItem.label.equals(secondRootId)) parentName = parentItem.name;

		String typeName;
		// Any type other than "W", a blank type included, prints as Cardiovascular.
		if(item.title.equals("W"))typeName = "Weight Training";
		else typeName = "Cardiovascular";

		// set print string
		String printText = "Exercise    \t:  " + item.name + "\n"
			+ "Type        \t:  " + typeName + "\n"
			+ "Muscle Group\t:  " + parentName + "\n"
			+ "Description \t:\n"
			+ "\n" + item.detail + "\n";

		// complete setup
		printArea.setText(printText);

		// create print helper
		PrintJobRunner helper = new PrintJobRunner();
		helper.printComponent(printArea,false,true);
	}

	/**
	 * Prints each non-folder record as one line under a 4-line title, page by page, after the
	 * print dialog.
	 */
	@Override
	public final void printList()
	{
		// get page count
		int numExercises = countItems();
		// Page count is items / (linesPerPage - 4) + 1, as 4 title lines take room on each page.
		// For 90 items that gives 90 / 41 + 1 = 3 pages.
		// The count comes from countItems(), but folders use up nodes without printing a line.
		int numPages = (numExercises / (linesPerPage - 4)) + 1;
		// One offscreen text area per page, each sized to a US Letter page.
		JTextArea printArea[] = new JTextArea[numPages];

		// initialize with title
		String title = "EXERCISE LIST (" + numExercises + " ITEMS):\n\n"
			+ "TYPE             MUSCLE GROUP               EXERCISE\n\n";
		// 25 spaces, enough to pad each value to the widest column.
		String spaces = "                         ";

		// loop through pages
		int lineCount = 0;
		String printText = "";
		// One enumeration is shared by all pages, so each page continues from the node where the
		// previous page stopped.
		Enumeration elements = allNodes();
		for(int i=0;i<numPages;i++)
		{
			// offscreen text panel setup
			lineCount = 4;  // skip title lines
			printArea[i] = new JTextArea();
			printArea[i].setBounds(0, 0, pageWidth, pageHeight);
			printArea[i].setFont(new Font("Courier",Font.PLAIN,12));
			printText = title;

			// add exercises to page
			while(lineCount < linesPerPage && elements.hasMoreElements())
			{
				// Folders are read here but skipped below, so they do not count toward the page's
				// lines.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)elements.nextElement();
				NodeData data = (NodeData)node.getUserObject();
				Customer item = (Customer)itemStore.get(data.id);
				Customer parentItem = (Customer)itemStore.get(item.suffix);

				// do not print folders
				if(!item.tag.equals("Y"))
				{
					String parentName = " ";
					if(parentItem != null && !parentItem.label.equals(firstRootId)
						&& !parentItem.label.equals(secondRootId)) parentName = parentItem.name;

					String typeName;
					if(item.title.equals("W")) typeName = "Weight Training";
					else typeName = "Cardiovascular";

					// Each value is padded with 25 spaces and cut to a fixed width, so the columns
					// line up in the monospaced font. "Cardiovascular" has 14 characters and
					// becomes 14 plus 1 space, then 2 more spaces of gap.
					printText += (typeName+spaces).substring(0,15) + "  ";
					// Muscle group names longer than 25 characters are cut off at 25.
					printText += (parentName+spaces).substring(0,25) + "  ";
					printText += item.name + "\n";
					lineCount++;
				}
			}

			// complete page - add enough blank lines to push page number to bottom
			for(int j=lineCount;j<linesPerPage;j++) printText += "\n";
			printText += "                                           Page " + (i+1) + "\n";

			// complete setup
			printArea[i].setText(printText);
		}

		// set up printing
		ComponentPrinter pageArray = new ComponentPrinter(printArea, numPages);
		ChartPageable pageImage = new ChartPageable(pageArray, numPages);
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setJobName("D1");

		try
		{
			job.setPageable(pageImage);
		}
		catch(NullPointerException e) { }

		// print if user clicks 'Print'
		if(job.printDialog())
			try { job.print(); } catch(PrinterException e)	{ }
	}

	/**
	 * Sets the action flags for the new selection and loads its record into the form. When an item
	 * is selected, its parent becomes the current node, so New Item adds a sibling.
	 */
	@Override
	public final void onSelect()
	{
		if(selectedNode != null)
		{
			// The form is cleared first, so a folder shown next does not keep the previous item's
			// description or photos. showItem fills those only for leaves.
			refreshTree();
			NodeData data = (NodeData)selectedNode.getUserObject();
			Customer selectedItem = (Customer)itemStore.get(data.id);

			if(selectedItem != null)
			{
				// enable all actions by default
				selectedIsFolder = selectedItem.tag.equals("Y");
				// Every selection starts with all actions enabled, and the checks below then
				// narrow them.
				insertItemEnabled = true;
				insertFolderEnabled = true;
				cutEnabled = true;
				copyEnabled = true;
				pasteEnabled = true;
				deleteEnabled = true;
				moveUpEnabled = true;
				moveDownEnabled = true;

				// do not paste into non-folder, instead set parent as current
				if(selectedIsFolder) currentNode = selectedNode;
				else
				{
					currentNode = (DefaultMutableTreeNode)selectedNode.getParent();
					pasteEnabled = false;
				}

				// protect root
				if(selectedItem.label.equals(firstRootId)
					|| selectedItem.label.equals(secondRootId)
					|| selectedItem.label.equals("0"))
				{
					// Id "0" additionally allows no inserts or pastes. The fixed folders still
					// accept new children.
					if(selectedItem.label.equals("0"))
					{
						insertItemEnabled = false;
						insertFolderEnabled = false;
						pasteEnabled = false;
					}
					cutEnabled = false;
					copyEnabled = false;
					deleteEnabled = false;
					moveUpEnabled = false;
					moveDownEnabled = false;
				}

				// update form for any object
				showItem(selectedItem);

				// allow warning when switching out if unsaved changes
				lastSavedItem = readForm();
			}
		}
	}

	/**
	 * Only the list's border title changes here. Button states are set by showItem and
	 * refreshTree.
	 */
	@Override
	public final void updateButtons()
	{
		// update list title with item count
		int numExercises = countItems();
		String label = "Exercises (" + numExercises + " Items):";
		exercisesPanel.setBorder(new TitledBorder(null,label,TitledBorder.DEFAULT_JUSTIFICATION
			,TitledBorder.DEFAULT_POSITION,new Font("Dialog",Font.BOLD,11)));
	}

	/**
	 * Builds a new record holding only the form's fields: name, type code, description and photos.
	 * onNodeChanged copies just these fields into the stored record.
	 */
	private Customer readForm()
	{
		Customer item = new Customer();
		// Because of the trim, a name of only spaces counts as empty and onNodeChanged rejects it.
		item.name = nameField.getText().trim();
		item.title = (String)typeCombo.getSelectedItem();
		// The combo text is reduced to a one-letter code. The blank entry " " becomes "", which
		// showItem maps back to index 2.
		if(item.title.startsWith("C")) item.title = "C";  // cardio
		else if(item.title.startsWith("W")) item.title = "W";  // weights
		else item.title = "";
		item.detail = descriptionArea.getText();
		// The photo panel's stored form is kept in the record's phone field.
		item.phone = photoPanel.toStorage();
		return item;
	}

	/**
	 * Fills the form from a record and sets the buttons from the flags computed in onSelect.
	 * Folders get Modify and an editable name, but no print, type, description or photos.
	 */
	private void showItem(Customer item)
	{
		// enable according to item type
		boolean leaf = !item.tag.equals("Y");

		// buttons
		setNewButtonsEnabled(insertItemEnabled);
		// Modify stays enabled for folders too, so a folder can be renamed.
		setModifyEnabled(true);
		// Delete follows the flag from onSelect, so the fixed folders and id "0" cannot be deleted
		// through the form.
		setDeleteEnabled(deleteEnabled);
		setPrintEnabled(leaf);
		setEditEnabled(leaf);
		// setEditEnabled above disables the name for folders. It is turned back on here so folders
		// can be renamed.
		nameField.setEnabled(true);  // allow editing even if folder

		// set name and matching combo box selection
		nameField.setText(item.name);
		// The combo indexes follow the model order: 0 Cardiovascular, 1 Weight Training, 2 blank.
		if(item.title.equals("C")) typeCombo.setSelectedIndex(0);
		else if(item.title.equals("W")) typeCombo.setSelectedIndex(1);
		else typeCombo.setSelectedIndex(2);

		// folders have no description or photos
		if(leaf)
		{
			// Only leaves load these. For a folder, the description and photos stay as refreshTree
			// cleared them.
			descriptionArea.setText(item.detail);
			photoPanel.restore(item.phone);
		}
	}

	// allow user to save or discard changes to editor window if last node
	// has been modified
	@Override
	public final boolean allowsPopup()
	{
		// Returns false only when the user cancels. If the save is chosen with an empty name,
		// onNodeChanged shows its message and saves nothing, but this still returns true.
		boolean allowed = true;
		// Changes are detected by comparing the XML of the current form with the snapshot. A null
		// snapshot means there is nothing to check.
		if(lastSavedItem != null && !readForm().toXml().equals(lastSavedItem.toXml()))
		{
			// query user
			ConfirmDialog confirm = new ConfirmDialog(frame, "Warning",
				"<html><b>Save last changes?&nbsp; In the future, click Modify after editing an item.</b></html>");
			confirm.setVisible(true);

			int result = confirm.result;
			// A result of 1 saves the changes, 0 discards them, and any other value cancels the
			// pending action.
			if(result == 1)
			{
				// reset and save changes before continuing
				lastSavedItem = null;
				// onNodeChanged clears the form and the selection, so the null snapshot stays
				// until the next selection.
				onNodeChanged();
			}
			else if(result == 0)
			{
				// do not save changes, continue
				lastSavedItem = readForm();
			}
			else
			{
				// cancel the pending action
				allowed = false;
			}
		}
		return allowed;
	}

	// close the editor once pending changes are resolved
	static void closeEditor(ExerciseEditor editor)
	{
		// The store is saved and closed only when the user has not cancelled at the
		// unsaved-changes prompt.
		if(editor.allowsPopup())
		{
			// The store is written before it is unlocked, and the window is disposed only after
			// both steps.
			editor.appContext.exercises.save();
			editor.appContext.exercises.unlock();
			editor.setVisible(false);
			editor.dispose();
		}
	}

	/**
	 * Selecting the whole name lets typing replace it at once.
	 */
	static void selectNameText(FocusEvent event)
	{
		((JTextField)event.getComponent()).selectAll();
	}

	/**
	 * Collapsing the selection to the start keeps the name from staying highlighted.
	 */
	static void clearNameSelection(FocusEvent event)
	{
		((JTextField)event.getComponent()).select(0, 0);
	}

	static void newItem(ExerciseEditor editor)
	{
		// Pending edits are resolved before the form is replaced by the new item.
		if(editor.allowsPopup()) editor.insertNew(false);
	}

	static void newFolder(ExerciseEditor editor)
	{
		// Same check as in newItem, so unsaved edits are resolved before a folder is added.
		if(editor.allowsPopup()) editor.insertNew(true);
	}

	static void modify(ExerciseEditor editor)
	{
		// Clearing the snapshot first skips the unsaved-changes prompt, since the user is
		// explicitly saving.
		editor.lastSavedItem = null;
		editor.onNodeChanged();
	}

	static void deleteSelected(ExerciseEditor editor)
	{
		// The snapshot is cleared so that deleting does not trigger a save prompt for the item
		// being removed.
		editor.lastSavedItem = null;
		editor.confirmDelete();
	}
}
