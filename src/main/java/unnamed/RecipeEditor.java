/*
 * Provides a dialog for editing a folder tree of recipe records held in the recipe store of the
 * application context. The constructor builds the widgets, applies the frame's color theme, clears
 * the form and builds the tree. Selecting a node loads its record into the form and snapshots the
 * form. Before a new item, new folder or close, that snapshot is compared with the current form,
 * so the user can save or drop unsaved edits. Modify copies the form back onto the stored record,
 * cut and paste copy whole subtrees under relabelled ids, and two print commands render plain text
 * into text areas for the printer.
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
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

//-------------------------------------------------------------------------

public final class RecipeEditor extends FolderTreeDialog
{

//-------------------------------------------------------------------------
//  Constants or Final Attributes
//-------------------------------------------------------------------------

private final int MAX_ITEMS = 5000 ;
/**
 * Total lines on one printed list page. printList spends 4 of them on the header, 41 on item rows
 * and blank padding, and then adds the page-number footer line after them.
 */
private final int LINES_PER_PAGE = 45 ;
/**
 * Bounds given to each page text area built by printList, together with PAGE_HEIGHT below.
 */
private final int PAGE_WIDTH = 730 ;
private final int PAGE_HEIGHT = 792 ;
/**
 * Bounds of the single text area printItem fills with the full description of one recipe, together
 * with DESCRIPTION_HEIGHT below.
 */
private final int DESCRIPTION_WIDTH = 730 ;
private final int DESCRIPTION_HEIGHT = 910 ;

//-------------------------------------------------------------------------
//  Dependencies:
//-------------------------------------------------------------------------

  Database context = null ;             // Master application context.
  /**
   * Set in the constructor to the same store passed to the superclass. Every lookup, put and size
   * check in this class goes through it.
   */
  private RecipeStore database = null ;// Database of recipe items.

//-------------------------------------------------------------------------
//  Instance Data:
//-------------------------------------------------------------------------

  private DefaultTreeModel treeModel2 = null ;

  /**
   * Photo editor placed inside the Photos tab. readForm serializes it with toStorage, showItem
   * restores it and refreshTree clears it, so it must exist before refreshTree first runs.
   */
  private PhotoPanel photoPanel = null ;  // Panel for managing photos.

  // Saved copy of last recipe item (for detecting changes made to current
  // item in the Edit panel in case system needs to inform user that changes
  // have been detected and need to be saved.)
  RecipeItem savedItem = null ;

//-------------------------------------------------------------------------
//  Constructors:
//-------------------------------------------------------------------------

public RecipeEditor( MainWindow2 frame, String title, Database context )
//-------------------------------------------------------------------------
{
  // The recipe store is handed to the superclass, which owns the tree, the selection fields and
  // the clipboard used by cut and paste.
  super( frame, context.recipes ) ;
  this.frame = frame ;
  this.context = context ;
  database = context.recipes ;
  // Fresh clipboard for this dialog. cut fills its history, notes and active fields, and paste
  // reads history and notes back.
  this.clipboard = new PlannerData() ;
  // Must run before any theme color or photo panel setup below, because every widget field stays
  // null until initComponents creates it.
  this.initComponents() ;
  // The photo panel is built from the context's journal rather than the recipe store, and is added
  // to the Photos tab panel created by initComponents.
  photoPanel = new PhotoPanel( frame, context.journal ) ;
  photosPanel.add( photoPanel ) ;

  // Set the colors for all the parts of the frame from the color theme:
  {
    // Theme colors replace the fixed blue set on each widget in initComponents. mainColor goes to
    // the outer containers and button bar, panelColor to the form rows, labels and tab panels, and
    // buttonColor to the buttons. Text fields and text areas are not listed, so they keep their
    // default look.
    ColorTheme theme = this.frame.colorTheme ;
    Color mainColor = theme.mainColor ;
    Color panelColor = theme.panelColor ;
    Color buttonColor = theme.buttonColor ;
    this.setBackground(           mainColor ) ;
    this.infoPanel.setBackground(         mainColor ) ;
    this.infoLabel.setBackground(         mainColor ) ;
    this.splitPane.setBackground(         mainColor  ) ;
    this.recipesPanel.setBackground(      mainColor  ) ;
    this.treeScroll.setBackground(        mainColor  ) ;
    this.editPanel.setBackground(         mainColor  ) ;
    this.editTabs.setBackground(          mainColor  ) ;
    this.descriptionPanel.setBackground(  panelColor  ) ;
    this.detailsPanel.setBackground(      panelColor  ) ;
    this.nameRatingRow.setBackground(     panelColor  ) ;
    this.nameLabel.setBackground(         panelColor  ) ;
    this.ratingLabel.setBackground(       panelColor  ) ;
    this.prepRow.setBackground(           panelColor  ) ;
    this.prepTimeLabel.setBackground(     panelColor  ) ;
    this.prepTimePanel.setBackground(     panelColor  ) ;
    this.prepColonLabel.setBackground(    panelColor  ) ;
    this.prepHoursLabel.setBackground(    panelColor  ) ;
    this.totalRow.setBackground(          panelColor  ) ;
    this.totalTimeLabel.setBackground(    panelColor  ) ;
    this.totalTimePanel.setBackground(    panelColor  ) ;
    this.totalColonLabel.setBackground(   panelColor  ) ;
    this.totalHoursLabel.setBackground(   panelColor  ) ;
    this.servingsRow.setBackground(       panelColor  ) ;
    this.servingsLabel.setBackground(     panelColor  ) ;
    this.recipePanel.setBackground(       panelColor  ) ;
    this.recipeScroll.setBackground(      panelColor  ) ;
    this.directionsPanel.setBackground(   panelColor  ) ;
    this.directionsScroll.setBackground(  panelColor  ) ;
    this.nutrientsPanel.setBackground(    panelColor  ) ;
    this.nutrientsGrid.setBackground(     panelColor  ) ;
    this.leftColumn.setBackground(        panelColor  ) ;
    this.caloriesRow.setBackground(       panelColor  ) ;
    this.caloriesLabel.setBackground(     panelColor  ) ;
    this.proteinRow.setBackground(        panelColor  ) ;
    this.proteinLabel.setBackground(      panelColor  ) ;
    this.carbsRow.setBackground(          panelColor  ) ;
    this.carbsLabel.setBackground(        panelColor  ) ;
    this.midColumn.setBackground(         panelColor  ) ;
    this.fatRow.setBackground(            panelColor  ) ;
    this.fatLabel.setBackground(          panelColor  ) ;
    this.sugarRow.setBackground(          panelColor  ) ;
    this.sugarLabel.setBackground(        panelColor  ) ;
    this.sodiumRow.setBackground(         panelColor  ) ;
    this.sodiumLabel.setBackground(       panelColor  ) ;
    this.rightColumn.setBackground(       panelColor  ) ;
    this.cholesterolRow.setBackground(    panelColor  ) ;
    this.cholesterolLabel.setBackground(  panelColor  ) ;
    this.fiberRow.setBackground(          panelColor  ) ;
    this.fiberLabel.setBackground(        panelColor  ) ;
      this.pointsRow.setBackground(          panelColor  ) ;
      this.pointsLabel.setBackground(        panelColor  ) ;
    this.photosPanel.setBackground(       panelColor  ) ;
    this.buttonPanel.setBackground(       mainColor  ) ;
    this.newItemButton.setBackground(     buttonColor  ) ;
    this.newFolderButton.setBackground(   buttonColor  ) ;
    this.modifyButton.setBackground(      buttonColor  ) ;
    this.deleteButton.setBackground(      buttonColor  ) ;
    this.spacerPanel.setBackground(       mainColor  ) ;
    this.printItemButton.setBackground(   buttonColor  ) ;
    this.printListButton.setBackground(   buttonColor  ) ;
    this.notePanel.setBackground(         mainColor  ) ;
    this.noteLabel.setBackground(         mainColor  ) ;
    this.servingSizeLabel.setBackground(         panelColor  ) ;
    this.weightLabel.setBackground(       panelColor  ) ;
  }

  // Alias for this; the three calls below behave the same as direct calls on this.
  RecipeEditor self = this ;

  // Runs before the tree is built and before anything is selected. It shows a blank record and
  // then disables the form and every button, so the dialog opens in a neutral state.
  self.refreshTree() ;                  // Reset the edit form.
  // Fills the tree from the recipe store using the superclass logic. The tree component is only
  // placed into the scroll pane after this.
  self.buildTree() ;                    // Build the tree.
  self.treeScroll.setViewportView( self.tree ) ; // Toss the tree into the scroll pane.

  // Centers the fixed 716 by 535 dialog on the owner frame: 358 and 267 are half of each size,
  // with integer truncation. A frame at x 100 with width 1000 gives 100 + 500 - 358 = 242.
  Rectangle bounds = frame.getBounds() ;// Center it on the frame.
  this.setBounds( bounds.x + (bounds.width / 2) - 358,
                  bounds.y + (bounds.height / 2) - 267, 716, 535 ) ;

  // The title comes from the caller, so the same dialog class can be opened under any window
  // title.
  this.setTitle( title ) ;

}//constructor

//-------------------------------------------------------------------------

private void initComponents()
//-------------------------------------------------------------------------
//  Create the contents of this frame.
//-------------------------------------------------------------------------
{//initComponents
  // Every widget is created before any is configured, because later steps add components to
  // containers created further down this list.
  this.infoPanel = new JPanel() ;
  this.infoLabel = new JLabel() ;
  this.splitPane = new JSplitPane() ;
  this.recipesPanel = new JPanel() ;
  this.treeScroll = new JScrollPane() ;
  this.editPanel = new JPanel() ;
  this.editTabs = new JTabbedPane() ;
  this.descriptionPanel = new JPanel() ;
  this.detailsPanel = new JPanel() ;
  this.nameRatingRow = new JPanel() ;
  this.nameLabel = new JLabel() ;
  this.nameField = new JTextField() ;
  this.ratingLabel = new JLabel() ;
  this.ratingCombo = new JComboBox() ;
  this.prepRow = new JPanel() ;
  this.prepTimeLabel = new JLabel() ;
  this.prepTimePanel = new JPanel() ;
  this.prepHoursField = new JTextField() ;
  this.prepColonLabel = new JLabel() ;
  this.prepMinsField = new JTextField() ;
  this.prepHoursLabel = new JLabel() ;
  this.totalRow = new JPanel() ;
  this.totalTimeLabel = new JLabel() ;
  this.totalTimePanel = new JPanel() ;
  this.totalHoursField = new JTextField() ;
  this.totalColonLabel = new JLabel() ;
  this.totalMinsField = new JTextField() ;
  this.totalHoursLabel = new JLabel() ;
  this.servingsRow = new JPanel() ;
  this.servingsLabel = new JLabel() ;
  this.servingsField = new JTextField() ;
  this.servingSizeLabel = new JLabel() ;
  this.servingSizeField = new JTextField() ;
  this.weightLabel = new JLabel() ;
  this.weightField = new JTextField() ;
  this.recipePanel = new JPanel() ;
  this.recipeScroll = new JScrollPane() ;
  this.recipeArea = new JTextArea() ;
  this.directionsPanel = new JPanel() ;
  this.directionsScroll = new JScrollPane() ;
  this.directionsArea = new JTextArea() ;
  this.nutrientsPanel = new JPanel() ;
  this.nutrientsGrid = new JPanel() ;
  this.rightColumn = new JPanel() ;
  this.caloriesRow = new JPanel() ;
  this.caloriesLabel = new JLabel() ;
  this.caloriesField = new JTextField() ;
  this.proteinRow = new JPanel() ;
  this.proteinLabel = new JLabel() ;
  this.proteinField = new JTextField() ;
  this.carbsRow = new JPanel() ;
  this.carbsLabel = new JLabel() ;
  this.carbsField = new JTextField() ;
  this.midColumn = new JPanel() ;
  this.fatRow = new JPanel() ;
  this.fatLabel = new JLabel() ;
  this.fatField = new JTextField() ;
  this.sugarRow = new JPanel() ;
  this.sugarLabel = new JLabel() ;
  this.sugarField = new JTextField() ;
  this.sodiumRow = new JPanel() ;
  this.sodiumLabel = new JLabel() ;
  this.sodiumField = new JTextField() ;
  this.leftColumn = new JPanel() ;
  this.cholesterolRow = new JPanel() ;
  this.cholesterolLabel = new JLabel() ;
  this.cholesterolField = new JTextField() ;
  this.fiberRow = new JPanel() ;
  this.fiberLabel = new JLabel() ;
  this.fiberField = new JTextField() ;
  this.pointsRow = new JPanel() ;
  this.pointsLabel = new JLabel() ;
  this.pointsField = new JTextField() ;
  this.photosPanel = new JPanel() ;
  this.buttonPanel = new JPanel() ;
  this.newItemButton = new JButton() ;
  this.newFolderButton = new JButton() ;
  this.modifyButton = new JButton() ;
  this.deleteButton = new JButton() ;
  this.spacerPanel = new JPanel() ;
  this.printItemButton = new JButton() ;
  this.printListButton = new JButton() ;
  this.notePanel = new JPanel() ;
  this.noteLabel = new JLabel() ;

  // Closing is handled by RecipeEditorWindowCloseHandler, which calls closeWindow so unsaved edits
  // can be prompted for and the database saved.
  this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
  // This fixed background, like the blue repeated on each widget below, is overwritten by the
  // theme colors the constructor applies afterwards.
  this.setBackground(new Color(143,186,228));
  this.setFont(new Font("Dialog", 0, 11));
  // The close handler receives this editor, and every close request goes through it because the
  // default close action is switched off above.
  this.addWindowListener(new RecipeEditorWindowCloseHandler(this));
  // The content pane stacks four parts from top to bottom: info panel, split pane, button bar and
  // note panel.
  this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));

  // Construct "Info" panel.
  this.infoPanel.setBackground(new Color(143,186,228));
  this.infoPanel.setFont(new Font("Dialog", 0, 11));
  // Maximum, minimum and preferred heights are all 40, so the vertical box layout cannot stretch
  // or shrink the info strip.
  this.infoPanel.setMaximumSize(new Dimension(32767, 40));
  this.infoPanel.setMinimumSize(new Dimension(300, 40));
  this.infoPanel.setPreferredSize(new Dimension(32767, 40));
  this.infoPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
  this.infoLabel.setBackground(new Color(143,186,228));
  this.infoLabel.setFont(new Font("Lucida Grande", 0, 11));
  // The text is HTML so the label wraps it across its 40 pixel height instead of cutting it off at
  // one line.
  this.infoLabel.setText("<html><body>Use this tool to manage food recipes.&nbsp; To begin, select a folder and click <b>New Item</b> to create a recipe item or <b>New Folder</b> to create a new category.&nbsp; Right-click (control-click on Mac) below for more options.</body></html>");
  this.infoLabel.setVerticalAlignment(SwingConstants.TOP);
  this.infoLabel.setMaximumSize(new Dimension(32767, 40));
  this.infoLabel.setMinimumSize(new Dimension(300, 40));
  this.infoLabel.setPreferredSize(new Dimension(600, 40));
  this.infoPanel.add(this.infoLabel);
  this.getContentPane().add(this.infoPanel);

  // Contruct "Scroll Pane" splitter for both "Recipes:" and "Edit Item:" panels.
  this.splitPane.setBackground(new Color(143,186,228));
  this.splitPane.setBorder(null);
  // The divider starts 183 pixels from the top, splitting the tree above from the edit tabs below.
  this.splitPane.setDividerLocation(183);
  this.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
  // A resize weight of 1.0 sends all extra height to the top component, so the tree grows with the
  // window while the edit panel keeps its fixed height.
  this.splitPane.setResizeWeight(1.0);
  this.splitPane.setLastDividerLocation(183);
  this.splitPane.setMaximumSize(new Dimension(32767, 32767));
  // The split pane also asks for a 299 pixel minimum height, which keeps both the tree and the
  // edit panel visible when the window is shrunk.
  this.splitPane.setMinimumSize(new Dimension(32767, 299));
  this.splitPane.setPreferredSize(new Dimension(32767, 299));

  // Construct "Recipes:" panel.
  this.recipesPanel.setBackground(new Color(143,186,228));
  // This title is replaced by updateButtons with one that includes the item count.
  this.recipesPanel.setBorder(BorderFactory.createTitledBorder(null, "Recipes:", TitledBorder.DEFAULT_POSITION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Dialog", 1, 11)));
  this.recipesPanel.setFont(new Font("Lucida Grande", 0, 11));
  this.recipesPanel.setMinimumSize(new Dimension(638, 25));
  // A BorderLayout lets the tree scroll pane fill the whole Recipes panel.
  this.recipesPanel.setLayout(new BorderLayout());
  this.treeScroll.setBackground(new Color(143,186,228));
  this.treeScroll.setFont(new Font("Lucida Grande", 0, 11));
  this.recipesPanel.add(this.treeScroll, BorderLayout.CENTER);
  this.splitPane.setTopComponent(this.recipesPanel);

  // Construct "Edit Item:" panel.
  this.editPanel.setBackground(new Color(143,186,228));
  this.editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Item:", TitledBorder.DEFAULT_POSITION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Dialog", 1, 11)));
  this.editPanel.setFont(new Font("Lucida Grande", 0, 11));
  // Maximum, minimum and preferred heights are all 202, so the edit panel keeps its height and
  // window resizing goes to the tree side of the split.
  this.editPanel.setMaximumSize(new Dimension(32767, 202));
  this.editPanel.setMinimumSize(new Dimension(32767, 202));
  this.editPanel.setPreferredSize(new Dimension(32767, 202));
  // The edit panel holds only the tab pane, stacked vertically so the tabs take the full panel
  // width.
  this.editPanel.setLayout(new BoxLayout(this.editPanel, BoxLayout.Y_AXIS));

  // Construct "Edit Tabs" panel.
  this.editTabs.setBackground(new Color(143,186,228));
  this.editTabs.setFont(new Font("Lucida Grande", 0, 11));
  this.editTabs.setMinimumSize(new Dimension(105, 135));
  // A very large preferred size makes the tab pane fill all the room the edit panel gives it.
  this.editTabs.setPreferredSize(new Dimension(32767, 32767));

  // Construct "Description" panel.
  this.descriptionPanel.setBackground(new Color(143,186,228));
  // The Description tab is 140 pixels high, the same as the Nutrients tab, so switching tabs does
  // not change the layout.
  this.descriptionPanel.setMaximumSize(new Dimension(32767, 140));
  this.descriptionPanel.setMinimumSize(new Dimension(100, 140));
  this.descriptionPanel.setPreferredSize(new Dimension(32767, 140));
  this.descriptionPanel.setLayout(new BorderLayout());
  this.detailsPanel.setBackground(new Color(143,186,228));
  // The empty border adds a 5 pixel margin inside the tab around the three form rows.
  this.detailsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
  this.detailsPanel.setFont(new Font("Dialog", 0, 11));
  // Wide enough for the servings row (Servings, Serving Size, Weight) in one line; with wider
  // fonts than the Mac's, 500 pushed the weight field onto a hidden second line.
  this.detailsPanel.setMaximumSize(new Dimension(530, 32767));
  this.detailsPanel.setMinimumSize(new Dimension(530, 32767));
  this.detailsPanel.setPreferredSize(new Dimension(530, 32767));
  // The panel holding the form rows does not take focus itself when clicked, so focus stays in the
  // text fields.
  this.detailsPanel.setRequestFocusEnabled(false);
  // Rows are stacked vertically: name and rating, prep time, total time, then servings.
  this.detailsPanel.setLayout(new BoxLayout(this.detailsPanel, BoxLayout.Y_AXIS));

  // Construct "Name" + "Rating" panels.
  this.nameRatingRow.setBackground(new Color(143,186,228));
  this.nameRatingRow.setFont(new Font("Dialog", 0, 11));
  this.nameRatingRow.setMaximumSize(new Dimension(32767, 30));
  this.nameRatingRow.setMinimumSize(new Dimension(32767, 30));
  this.nameRatingRow.setPreferredSize(new Dimension(32767, 30));
  // Each row uses a left-aligned FlowLayout, so labels and fields sit in a line and line up across
  // rows because every label is 75 pixels wide.
  this.nameRatingRow.setLayout(new FlowLayout(FlowLayout.LEFT));

  this.nameLabel.setBackground(new Color(143,186,228));
  this.nameLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.nameLabel.setText("Name:");
  this.nameLabel.setMaximumSize(new Dimension(75, 21));
  this.nameLabel.setMinimumSize(new Dimension(75, 21));
  this.nameLabel.setPreferredSize(new Dimension(75, 21));
  this.nameRatingRow.add(this.nameLabel);

  // All form text passes through NumericInputDocument, configured here in its TEXT mode for the
  // recipe name.
  this.nameField.setDocument(new NumericInputDocument("TEXT",true,false,30));
  this.nameField.setFont(new Font("Lucida Grande", 0, 11));
  this.nameField.setMaximumSize(new Dimension(200, 21));
  this.nameField.setMinimumSize(new Dimension(200, 21));
  this.nameField.setPreferredSize(new Dimension(190, 21));
  // Focus changes on the name field go to RecipeNameFocusHandler, which receives the editor.
  this.nameField.addFocusListener(new RecipeNameFocusHandler(this));
  this.nameRatingRow.add(this.nameField);

  this.ratingLabel.setBackground(new Color(143,186,228));
  this.ratingLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.ratingLabel.setHorizontalAlignment(SwingConstants.CENTER);
  this.ratingLabel.setText("Rating:");
  this.ratingLabel.setMaximumSize(new Dimension(75, 21));
  this.ratingLabel.setMinimumSize(new Dimension(75, 21));
  this.ratingLabel.setPreferredSize(new Dimension(75, 21));
  this.nameRatingRow.add(this.ratingLabel);

  this.ratingCombo.setFont(new Font("Dialog", 0, 11));
  // readForm stores whichever of these strings is selected as the record's rating, and showItem
  // selects it again by the same string. The combo is not editable, so a stored rating that
  // matches none of these strings leaves the current selection in place.
  this.ratingCombo.setModel(new DefaultComboBoxModel(new String[] { "None", "1 Star", "2 Stars", "3 Stars", "4 Stars", "5 Stars" }));
  this.ratingCombo.setMaximumSize(new Dimension(90, 22));
  this.ratingCombo.setMinimumSize(new Dimension(90, 22));
  this.ratingCombo.setPreferredSize(new Dimension(90, 22));
  this.nameRatingRow.add(this.ratingCombo);

  // The name and rating row is added first, which makes it the top line of the Description tab.
  this.detailsPanel.add(this.nameRatingRow);

  // Contruct "Preparation Time" row:
  this.prepRow.setBackground(new Color(143,186,228));
  this.prepRow.setFont(new Font("Dialog", 0, 11));
  this.prepRow.setMaximumSize(new Dimension(32767, 30));
  this.prepRow.setMinimumSize(new Dimension(32767, 30));
  this.prepRow.setPreferredSize(new Dimension(32767, 30));
  this.prepRow.setLayout(new FlowLayout(FlowLayout.LEFT));

  this.prepTimeLabel.setBackground(new Color(143,186,228));
  this.prepTimeLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.prepTimeLabel.setHorizontalAlignment(SwingConstants.LEFT);
  this.prepTimeLabel.setText("Prep. Time:");
  this.prepTimeLabel.setMaximumSize(new Dimension(75, 21));
  this.prepTimeLabel.setMinimumSize(new Dimension(75, 21));
  this.prepTimeLabel.setPreferredSize(new Dimension(75, 21));
  this.prepRow.add(this.prepTimeLabel);

  this.prepTimePanel.setBackground(new Color(143,186,228));
  this.prepTimePanel.setFont(new Font("Dialog", 0, 11));
  this.prepTimePanel.setMaximumSize(new Dimension(65, 21));
  this.prepTimePanel.setMinimumSize(new Dimension(65, 21));
  this.prepTimePanel.setPreferredSize(new Dimension(65, 21));
  // Zero gaps let the hours field, the colon and the minutes field fit side by side: 29 + 3 + 29 =
  // 61 pixels inside the 65 pixel panel.
  this.prepTimePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

  // Hour and minute fields use NumericInputDocument in its NUMBER mode, unlike the TEXT mode of
  // the name field.
  this.prepHoursField.setDocument(new NumericInputDocument("NUMBER",false,true,2));
  this.prepHoursField.setFont(new Font("Lucida Grande", 0, 11));
  // Hours get the 0 and 99 bounds of the integer verifier, while the minutes field below gets 0
  // and 59.
  this.prepHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
  this.prepHoursField.setMaximumSize(new Dimension(29, 21));
  this.prepHoursField.setMinimumSize(new Dimension(29, 21));
  this.prepHoursField.setPreferredSize(new Dimension(29, 21));
  // All four time fields share the same focus handler type, each with its own instance bound to
  // this editor.
  this.prepHoursField.addFocusListener(new RecipeTimeFocusHandler(this));
  this.prepTimePanel.add(this.prepHoursField);

  this.prepColonLabel.setBackground(new Color(143,186,228));
  this.prepColonLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.prepColonLabel.setHorizontalAlignment(SwingConstants.CENTER);
  this.prepColonLabel.setText(":");
  this.prepColonLabel.setMaximumSize(new Dimension(3, 21));
  this.prepColonLabel.setMinimumSize(new Dimension(3, 21));
  this.prepColonLabel.setPreferredSize(new Dimension(3, 21));
  this.prepTimePanel.add(this.prepColonLabel);

  // Minutes field, with the same document settings as the hours field.
  this.prepMinsField.setDocument(new NumericInputDocument("NUMBER",false,true,2));
  this.prepMinsField.setFont(new Font("Lucida Grande", 0, 11));
  // Minutes are bounded to 0 and 59 by the integer verifier.
  this.prepMinsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
  this.prepMinsField.setMaximumSize(new Dimension(29, 21));
  this.prepMinsField.setMinimumSize(new Dimension(29, 21));
  this.prepMinsField.setPreferredSize(new Dimension(29, 21));
  this.prepMinsField.addFocusListener(new RecipeTimeFocusHandler(this));
  this.prepTimePanel.add(this.prepMinsField);

  this.prepRow.add(this.prepTimePanel);

  this.prepHoursLabel.setBackground(new Color(143,186,228));
  this.prepHoursLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.prepHoursLabel.setHorizontalAlignment(SwingConstants.LEFT);
  // The hint label shows the order of the two fields before and after the colon.
  this.prepHoursLabel.setText("(Hours : Mins)");
  this.prepHoursLabel.setMaximumSize(new Dimension(75, 21));
  this.prepHoursLabel.setMinimumSize(new Dimension(75, 21));
  this.prepHoursLabel.setPreferredSize(new Dimension(75, 21));
  this.prepRow.add(this.prepHoursLabel);

  // The prep time row is added second, below the name row.
  this.detailsPanel.add(this.prepRow);

  // Contstruct "Total Time" row.
  this.totalRow.setBackground(new Color(143,186,228));
  this.totalRow.setFont(new Font("Dialog", 0, 11));
  this.totalRow.setMaximumSize(new Dimension(32767, 30));
  this.totalRow.setMinimumSize(new Dimension(32767, 30));
  this.totalRow.setPreferredSize(new Dimension(32767, 30));
  this.totalRow.setLayout(new FlowLayout(FlowLayout.LEFT));

  this.totalTimeLabel.setBackground(new Color(143,186,228));
  this.totalTimeLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.totalTimeLabel.setHorizontalAlignment(SwingConstants.LEFT);
  this.totalTimeLabel.setText("Total Time:");
  this.totalTimeLabel.setMaximumSize(new Dimension(75, 21));
  this.totalTimeLabel.setMinimumSize(new Dimension(75, 21));
  this.totalTimeLabel.setPreferredSize(new Dimension(75, 21));
  this.totalRow.add(this.totalTimeLabel);

  this.totalTimePanel.setBackground(new Color(143,186,228));
  this.totalTimePanel.setFont(new Font("Dialog", 0, 11));
  this.totalTimePanel.setMaximumSize(new Dimension(65, 21));
  this.totalTimePanel.setMinimumSize(new Dimension(65, 21));
  this.totalTimePanel.setPreferredSize(new Dimension(65, 21));
  this.totalTimePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

  // The total time fields repeat the prep time setup, including the 0 to 99 and 0 to 59 verifier
  // bounds.
  this.totalHoursField.setDocument(new NumericInputDocument("NUMBER",false,true,2));
  this.totalHoursField.setFont(new Font("Lucida Grande", 0, 11));
  this.totalHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
  this.totalHoursField.setMaximumSize(new Dimension(29, 21));
  this.totalHoursField.setMinimumSize(new Dimension(29, 21));
  this.totalHoursField.setPreferredSize(new Dimension(29, 21));
  // Same focus handler type as the prep time fields.
  this.totalHoursField.addFocusListener(new RecipeTimeFocusHandler(this));
  this.totalTimePanel.add(this.totalHoursField);

  this.totalColonLabel.setBackground(new Color(143,186,228));
  this.totalColonLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.totalColonLabel.setHorizontalAlignment(SwingConstants.CENTER);
  this.totalColonLabel.setText(":");
  this.totalColonLabel.setMaximumSize(new Dimension(3, 21));
  this.totalColonLabel.setMinimumSize(new Dimension(3, 21));
  this.totalColonLabel.setPreferredSize(new Dimension(3, 21));
  this.totalTimePanel.add(this.totalColonLabel);

  this.totalMinsField.setDocument(new NumericInputDocument("NUMBER",false,true,2));
  this.totalMinsField.setFont(new Font("Lucida Grande", 0, 11));
  // Total minutes, bounded to 0 and 59 like prep minutes.
  this.totalMinsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
  this.totalMinsField.setMaximumSize(new Dimension(29, 21));
  this.totalMinsField.setMinimumSize(new Dimension(29, 21));
  this.totalMinsField.setPreferredSize(new Dimension(29, 21));
  this.totalMinsField.addFocusListener(new RecipeTimeFocusHandler(this));
  this.totalTimePanel.add(this.totalMinsField);

  this.totalRow.add(this.totalTimePanel);

  this.totalHoursLabel.setBackground(new Color(143,186,228));
  this.totalHoursLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.totalHoursLabel.setHorizontalAlignment(SwingConstants.LEFT);
  this.totalHoursLabel.setText("(Hours : Mins)");
  this.totalHoursLabel.setMaximumSize(new Dimension(75, 21));
  this.totalHoursLabel.setMinimumSize(new Dimension(75, 21));
  this.totalHoursLabel.setPreferredSize(new Dimension(75, 21));
  this.totalRow.add(this.totalHoursLabel);

  // The total time row is added third.
  this.detailsPanel.add(this.totalRow);

  // Construct row for servings, serving size and weight:
  this.servingsRow.setBackground(new Color(143,186,228));
  this.servingsRow.setFont(new Font("Dialog", 0, 11));
  this.servingsRow.setMaximumSize(new Dimension(32767, 30));
  this.servingsRow.setMinimumSize(new Dimension(32767, 30));
  this.servingsRow.setPreferredSize(new Dimension(32767, 30));
  this.servingsRow.setLayout(new FlowLayout(FlowLayout.LEFT));

  this.servingsLabel.setBackground(new Color(143,186,228));
  this.servingsLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.servingsLabel.setHorizontalAlignment(SwingConstants.LEFT);
  this.servingsLabel.setText("Servings:");
  this.servingsLabel.setMaximumSize(new Dimension(75, 21));
  this.servingsLabel.setMinimumSize(new Dimension(75, 21));
  this.servingsLabel.setPreferredSize(new Dimension(75, 21));
  this.servingsRow.add(this.servingsLabel);

  // Servings uses the NUMBER document mode, with settings that differ from the time fields.
  this.servingsField.setDocument(new NumericInputDocument("NUMBER",true,true,5));
  this.servingsField.setFont(new Font("Lucida Grande", 0, 11));
  // Servings are checked by a decimal verifier with bounds 0.0 and 99.0, unlike the integer
  // verifiers on the time fields.
  this.servingsField.setInputVerifier(new DecimalRangeVerifier(0.0, 99.0, 2, 2));
  this.servingsField.setMaximumSize(new Dimension(60, 21));
  this.servingsField.setMinimumSize(new Dimension(60, 21));
  this.servingsField.setPreferredSize(new Dimension(60, 21));
  // Servings, serving size and weight share the A focus handler type. The nutrient columns use B,
  // C and D.
  this.servingsField.addFocusListener(new RecipeEditorFocusHandlerA(this));
  this.servingsRow.add(this.servingsField);

  // This label gets no fixed size, so it takes the width of its text. Its background is set only
  // by the constructor's theme step.
  this.servingSizeLabel.setBackground(new Color(143,186,228));
  this.servingSizeLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.servingSizeLabel.setText("Serving Size:");
  this.servingsRow.add(this.servingSizeLabel);

  // Serving size is free text, using the TEXT document mode rather than NUMBER.
  this.servingSizeField.setDocument(new NumericInputDocument("TEXT",true,false,25));
  this.servingSizeField.setFont(new Font("Lucida Grande", 0, 11));
  this.servingSizeField.setMaximumSize(new Dimension(139, 21));
  this.servingSizeField.setMinimumSize(new Dimension(139, 21));
  this.servingSizeField.setPreferredSize(new Dimension(139, 21));
  this.servingSizeField.addFocusListener(new RecipeEditorFocusHandlerA(this));
  this.servingsRow.add(this.servingSizeField);

  this.weightLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
  this.weightLabel.setText("Weight (g):");
  this.servingsRow.add(this.weightLabel);

  // Weight is numeric, with the same document settings as the nutrient fields.
  this.weightField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.weightField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
  // Weight gets the same 0.0 to 999.0 decimal verifier as every nutrient field.
  this.weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.weightField.setMaximumSize(new java.awt.Dimension(55, 21));
  this.weightField.setMinimumSize(new java.awt.Dimension(55, 21));
  this.weightField.setPreferredSize(new java.awt.Dimension(55, 21));
  this.weightField.addFocusListener(new RecipeEditorFocusHandlerA(this));
  this.servingsRow.add(this.weightField);

  // The servings row completes the Description tab.
  this.detailsPanel.add(this.servingsRow);

  // Placing the details panel on the WEST side keeps its fixed 530 pixel width instead of
  // stretching it across the tab.
  this.descriptionPanel.add(this.detailsPanel, BorderLayout.WEST);

  // Description is the first tab, index 0, which is the tab setFormEnabled switches back to before
  // disabling the tabs.
  this.editTabs.addTab("Description", this.descriptionPanel);

  // Construct "Recipe Tab" panel:
  this.recipePanel.setBackground(new Color(143,186,228));
  this.recipePanel.setLayout(new BorderLayout());
  this.recipeScroll.setBackground(new Color(143,186,228));
  // Recipe text goes through the TEXT document mode with a larger setting than the single-line
  // fields.
  this.recipeArea.setDocument(new NumericInputDocument("TEXT",true,false,1000));
  this.recipeArea.setFont(new Font("Lucida Grande", 0, 11));
  // Word wrapping breaks long recipe lines at word boundaries inside the scroll pane instead of
  // scrolling sideways.
  this.recipeArea.setLineWrap(true);
  this.recipeArea.setRows(4);
  this.recipeArea.setWrapStyleWord(true);
  this.recipeArea.setBorder(BorderFactory.createBevelBorder(1));
  this.recipeArea.setMaximumSize(new Dimension(500, 500));
  this.recipeArea.setMinimumSize(new Dimension(500, 500));
  this.recipeScroll.setViewportView(this.recipeArea);
  this.recipePanel.add(this.recipeScroll, BorderLayout.CENTER);
  // Recipe is the second tab. Its text area is not disabled by setFormEnabled; disabled tabs keep
  // the user from switching to it.
  this.editTabs.addTab("Recipe", this.recipePanel);

  // Construct "Directions Tab" panel:
  this.directionsPanel.setBackground(new Color(143,186,228));
  this.directionsPanel.setLayout(new BorderLayout());
  this.directionsScroll.setBackground(new Color(143,186,228));
  this.directionsScroll.setMinimumSize(new Dimension(10, 10));
  this.directionsScroll.setPreferredSize(new Dimension(32767, 32767));
  // Directions use the same document settings as the recipe text.
  this.directionsArea.setDocument(new NumericInputDocument("TEXT",true,false,1000));
  this.directionsArea.setFont(new Font("Lucida Grande", 0, 11));
  this.directionsArea.setLineWrap(true);
  this.directionsArea.setRows(4);
  this.directionsArea.setWrapStyleWord(true);
  this.directionsArea.setBorder(BorderFactory.createBevelBorder(1));
  this.directionsArea.setMaximumSize(new Dimension(500, 500));
  this.directionsArea.setMinimumSize(new Dimension(500, 500));
  this.directionsScroll.setViewportView(this.directionsArea);
  this.directionsPanel.add(this.directionsScroll, BorderLayout.CENTER);
  // Directions is the third tab.
  this.editTabs.addTab("Directions", this.directionsPanel);

  // Construct "Nutrients" "Tab" panel.
  this.nutrientsPanel.setBackground(new Color(143,186,228));
  this.nutrientsPanel.setMaximumSize(new Dimension(32767, 140));
  this.nutrientsPanel.setMinimumSize(new Dimension(100, 140));
  // The Nutrients tab keeps the same 140 pixel height as the Description tab.
  this.nutrientsPanel.setPreferredSize(new Dimension(32767, 140));
  this.nutrientsPanel.setLayout(new BorderLayout());
  this.nutrientsGrid.setBackground(new Color(143,186,228));
  this.nutrientsGrid.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
  this.nutrientsGrid.setMaximumSize(new Dimension(32767, 100));
  this.nutrientsGrid.setMinimumSize(new Dimension(640, 100));
  this.nutrientsGrid.setPreferredSize(new Dimension(32767, 100));
  // Zero-gap FlowLayout places the left, middle and right columns next to each other, three
  // columns of up to 160 pixels each.
  this.nutrientsGrid.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

  // Construct left nutrients column panel:
  this.leftColumn.setBackground(new Color(143,186,228));
  this.leftColumn.setFont(new Font("Dialog", 0, 11));
  this.leftColumn.setMaximumSize(new Dimension(160, 90));
  this.leftColumn.setMinimumSize(new Dimension(160, 90));
  this.leftColumn.setPreferredSize(new Dimension(160, 90));
  // Each column stacks three 30 pixel rows, which fits the fixed 90 pixel column height.
  this.leftColumn.setLayout(new BoxLayout(this.leftColumn, BoxLayout.Y_AXIS));

  // Construct calories row:
  this.caloriesRow.setBackground(new Color(143,186,228));
  this.caloriesRow.setFont(new Font("Dialog", 0, 11));
  this.caloriesRow.setMaximumSize(new Dimension(160, 30));
  this.caloriesRow.setMinimumSize(new Dimension(160, 30));
  this.caloriesRow.setPreferredSize(new Dimension(160, 30));
  // Rows center a 75 pixel label and a 55 pixel field within 160 pixels, with 5 pixels of vertical
  // gap.
  this.caloriesRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.caloriesLabel.setBackground(new Color(143,186,228));
  this.caloriesLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.caloriesLabel.setText("Calories:");
  this.caloriesLabel.setMaximumSize(new Dimension(75, 16));
  this.caloriesLabel.setMinimumSize(new Dimension(75, 16));
  this.caloriesLabel.setPreferredSize(new Dimension(75, 16));
  this.caloriesRow.add(this.caloriesLabel);

  // Every nutrient field uses NUMBER mode with the same settings as the weight field.
  this.caloriesField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.caloriesField.setFont(new Font("Lucida Grande", 0, 11));
  // Nutrient values are checked by the 0.0 to 999.0 decimal verifier, so one shared bound covers
  // calories, grams and points alike.
  this.caloriesField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.caloriesField.setMaximumSize(new Dimension(55, 21));
  this.caloriesField.setMinimumSize(new Dimension(55, 21));
  this.caloriesField.setPreferredSize(new Dimension(55, 21));
  // Calories, protein and carbs in the left column share the B focus handler type.
  this.caloriesField.addFocusListener(new RecipeEditorFocusHandlerB(this));
  this.caloriesRow.add(this.caloriesField);

  this.leftColumn.add(this.caloriesRow);

  // Construct protein row:
  this.proteinRow.setBackground(new Color(143,186,228));
  this.proteinRow.setFont(new Font("Dialog", 0, 11));
  this.proteinRow.setMaximumSize(new Dimension(160, 30));
  this.proteinRow.setMinimumSize(new Dimension(160, 30));
  this.proteinRow.setPreferredSize(new Dimension(160, 30));
  this.proteinRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.proteinLabel.setBackground(new Color(143,186,228));
  this.proteinLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.proteinLabel.setText("Protein:");
  this.proteinLabel.setMaximumSize(new Dimension(75, 16));
  this.proteinLabel.setMinimumSize(new Dimension(75, 16));
  this.proteinLabel.setPreferredSize(new Dimension(75, 16));
  this.proteinRow.add(this.proteinLabel);

  this.proteinField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.proteinField.setFont(new Font("Lucida Grande", 0, 11));
  this.proteinField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.proteinField.setMaximumSize(new Dimension(55, 21));
  this.proteinField.setMinimumSize(new Dimension(55, 21));
  this.proteinField.setPreferredSize(new Dimension(55, 21));
  this.proteinField.addFocusListener(new RecipeEditorFocusHandlerB(this));
  this.proteinRow.add(this.proteinField);

  this.leftColumn.add(this.proteinRow);

  // Construct carbs/gram row:
  this.carbsRow.setBackground(new Color(143,186,228));
  this.carbsRow.setFont(new Font("Dialog", 0, 11));
  this.carbsRow.setMaximumSize(new Dimension(160, 30));
  this.carbsRow.setMinimumSize(new Dimension(160, 30));
  this.carbsRow.setPreferredSize(new Dimension(160, 30));
  this.carbsRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.carbsLabel.setBackground(new Color(143,186,228));
  this.carbsLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.carbsLabel.setText("Carbs:");
  this.carbsLabel.setMaximumSize(new Dimension(75, 16));
  this.carbsLabel.setMinimumSize(new Dimension(75, 16));
  this.carbsLabel.setPreferredSize(new Dimension(75, 16));
  this.carbsRow.add(this.carbsLabel);

  this.carbsField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.carbsField.setFont(new Font("Lucida Grande", 0, 11));
  this.carbsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.carbsField.setMaximumSize(new Dimension(55, 21));
  this.carbsField.setMinimumSize(new Dimension(55, 21));
  this.carbsField.setPreferredSize(new Dimension(55, 21));
  this.carbsField.addFocusListener(new RecipeEditorFocusHandlerB(this));
  this.carbsRow.add(this.carbsField);

  // Carbs is the third and last row of the left column.
  this.leftColumn.add(this.carbsRow);

  this.nutrientsGrid.add(this.leftColumn);

  // Construct middle nutrients column panel:
  this.midColumn.setBackground(new Color(143,186,228));
  this.midColumn.setFont(new Font("Dialog", 0, 11));
  // Unlike the left column, the middle and right columns get no fixed size and take the width of
  // their 160 pixel rows.
  this.midColumn.setLayout(new BoxLayout(this.midColumn, BoxLayout.Y_AXIS));

  // Construct grams of fat row:
  this.fatRow.setBackground(new Color(143,186,228));
  this.fatRow.setFont(new Font("Dialog", 0, 11));
  this.fatRow.setMaximumSize(new Dimension(160, 30));
  this.fatRow.setMinimumSize(new Dimension(160, 30));
  this.fatRow.setPreferredSize(new Dimension(160, 30));
  this.fatRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.fatLabel.setBackground(new Color(143,186,228));
  this.fatLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.fatLabel.setText("Fat:");
  this.fatLabel.setMaximumSize(new Dimension(75, 16));
  this.fatLabel.setMinimumSize(new Dimension(75, 16));
  this.fatLabel.setPreferredSize(new Dimension(75, 16));
  this.fatRow.add(this.fatLabel);

  this.fatField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.fatField.setFont(new Font("Lucida Grande", 0, 11));
  this.fatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.fatField.setMaximumSize(new Dimension(55, 21));
  this.fatField.setMinimumSize(new Dimension(55, 21));
  this.fatField.setPreferredSize(new Dimension(55, 21));
  // Fat, sugar and sodium in the middle column share the C focus handler type.
  this.fatField.addFocusListener(new RecipeEditorFocusHandlerC(this));
  this.fatRow.add(this.fatField);

  this.midColumn.add(this.fatRow);

  // Construct grams of sugar row:
  this.sugarRow.setBackground(new Color(143,186,228));
  this.sugarRow.setFont(new Font("Dialog", 0, 11));
  this.sugarRow.setMaximumSize(new Dimension(160, 30));
  this.sugarRow.setMinimumSize(new Dimension(160, 30));
  this.sugarRow.setPreferredSize(new Dimension(160, 30));
  this.sugarRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.sugarLabel.setBackground(new Color(143,186,228));
  this.sugarLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.sugarLabel.setText("Sugar:");
  this.sugarLabel.setMaximumSize(new Dimension(75, 16));
  this.sugarLabel.setMinimumSize(new Dimension(75, 16));
  this.sugarLabel.setPreferredSize(new Dimension(75, 16));
  this.sugarRow.add(this.sugarLabel);

  this.sugarField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.sugarField.setFont(new Font("Lucida Grande", 0, 11));
  this.sugarField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.sugarField.setMaximumSize(new Dimension(55, 21));
  this.sugarField.setMinimumSize(new Dimension(55, 21));
  this.sugarField.setPreferredSize(new Dimension(55, 21));
  this.sugarField.addFocusListener(new RecipeEditorFocusHandlerC(this));
  this.sugarRow.add(this.sugarField);

  this.midColumn.add(this.sugarRow);

  // Construct sodium/gram row:
  this.sodiumRow.setBackground(new Color(143,186,228));
  this.sodiumRow.setFont(new Font("Dialog", 0, 11));
  this.sodiumRow.setMaximumSize(new Dimension(160, 30));
  this.sodiumRow.setMinimumSize(new Dimension(160, 30));
  this.sodiumRow.setPreferredSize(new Dimension(160, 30));
  this.sodiumRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.sodiumLabel.setBackground(new Color(143,186,228));
  this.sodiumLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.sodiumLabel.setText("Sodium:");
  this.sodiumLabel.setMaximumSize(new Dimension(75, 16));
  this.sodiumLabel.setMinimumSize(new Dimension(75, 16));
  this.sodiumLabel.setPreferredSize(new Dimension(75, 16));
  this.sodiumRow.add(this.sodiumLabel);

  this.sodiumField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.sodiumField.setFont(new Font("Lucida Grande", 0, 11));
  this.sodiumField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.sodiumField.setMaximumSize(new Dimension(55, 21));
  this.sodiumField.setMinimumSize(new Dimension(55, 21));
  this.sodiumField.setPreferredSize(new Dimension(55, 21));
  this.sodiumField.addFocusListener(new RecipeEditorFocusHandlerC(this));
  this.sodiumRow.add(this.sodiumField);

  this.midColumn.add(this.sodiumRow);

  // The middle column goes to the right of the left column because of the grid's FlowLayout.
  this.nutrientsGrid.add(this.midColumn);

  // Construct right column of nutrients panel:
  this.rightColumn.setBackground(new Color(143,186,228));
  this.rightColumn.setFont(new Font("Dialog", 0, 11));
  this.rightColumn.setLayout(new BoxLayout(this.rightColumn, BoxLayout.Y_AXIS));

  // Construct cholesterol row:
  this.cholesterolRow.setBackground(new Color(143,186,228));
  this.cholesterolRow.setFont(new Font("Dialog", 0, 11));
  this.cholesterolRow.setMaximumSize(new Dimension(160, 30));
  this.cholesterolRow.setMinimumSize(new Dimension(160, 30));
  this.cholesterolRow.setPreferredSize(new Dimension(160, 30));
  this.cholesterolRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.cholesterolLabel.setBackground(new Color(143,186,228));
  this.cholesterolLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.cholesterolLabel.setText("Cholesterol:");
  this.cholesterolLabel.setMaximumSize(new Dimension(75, 16));
  this.cholesterolLabel.setMinimumSize(new Dimension(75, 16));
  this.cholesterolLabel.setPreferredSize(new Dimension(75, 16));
  this.cholesterolRow.add(this.cholesterolLabel);

  this.cholesterolField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.cholesterolField.setFont(new Font("Lucida Grande", 0, 11));
  this.cholesterolField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.cholesterolField.setMaximumSize(new Dimension(55, 21));
  this.cholesterolField.setMinimumSize(new Dimension(55, 21));
  this.cholesterolField.setPreferredSize(new Dimension(55, 21));
  // Cholesterol, fiber and points in the right column share the D focus handler type.
  this.cholesterolField.addFocusListener(new RecipeEditorFocusHandlerD(this));
  this.cholesterolRow.add(this.cholesterolField);

  this.rightColumn.add(this.cholesterolRow);

  // Construct row for grams of fiber:
  this.fiberRow.setBackground(new Color(143,186,228));
  this.fiberRow.setFont(new Font("Dialog", 0, 11));
  this.fiberRow.setMaximumSize(new Dimension(160, 30));
  this.fiberRow.setMinimumSize(new Dimension(160, 30));
  this.fiberRow.setPreferredSize(new Dimension(160, 30));
  this.fiberRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.fiberLabel.setBackground(new Color(143,186,228));
  this.fiberLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.fiberLabel.setText("Fiber:");
  this.fiberLabel.setMaximumSize(new Dimension(75, 16));
  this.fiberLabel.setMinimumSize(new Dimension(75, 16));
  this.fiberLabel.setPreferredSize(new Dimension(75, 16));
  this.fiberRow.add(this.fiberLabel);

  this.fiberField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.fiberField.setFont(new Font("Lucida Grande", 0, 11));
  this.fiberField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.fiberField.setMaximumSize(new Dimension(55, 21));
  this.fiberField.setMinimumSize(new Dimension(55, 21));
  this.fiberField.setPreferredSize(new Dimension(55, 21));
  this.fiberField.addFocusListener(new RecipeEditorFocusHandlerD(this));
  this.fiberRow.add(this.fiberField);

  this.rightColumn.add(this.fiberRow);

  // Construct points row:
  this.pointsRow.setBackground(new Color(143,186,228));
  this.pointsRow.setFont(new Font("Dialog", 0, 11));
  this.pointsRow.setMaximumSize(new Dimension(160, 30));
  this.pointsRow.setMinimumSize(new Dimension(160, 30));
  this.pointsRow.setPreferredSize(new Dimension(160, 30));
  this.pointsRow.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

  this.pointsLabel.setBackground(new Color(143,186,228));
  this.pointsLabel.setFont(new Font("Lucida Grande", 0, 11));
  this.pointsLabel.setText("Points:");
  this.pointsLabel.setMaximumSize(new Dimension(75, 16));
  this.pointsLabel.setMinimumSize(new Dimension(75, 16));
  this.pointsLabel.setPreferredSize(new Dimension(75, 16));
  this.pointsRow.add(this.pointsLabel);

  // Points use the same numeric document and verifier as the other nutrients.
  this.pointsField.setDocument(new NumericInputDocument("NUMBER",true,true,6));
  this.pointsField.setFont(new Font("Lucida Grande", 0, 11));
  this.pointsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
  this.pointsField.setMaximumSize(new Dimension(55, 21));
  this.pointsField.setMinimumSize(new Dimension(55, 21));
  this.pointsField.setPreferredSize(new Dimension(55, 21));
  this.pointsField.addFocusListener(new RecipeEditorFocusHandlerD(this));
  this.pointsRow.add(this.pointsField);

  this.rightColumn.add(this.pointsRow);

  this.nutrientsGrid.add(this.rightColumn);

  // The WEST position keeps the nutrient grid at its own width instead of stretching it.
  this.nutrientsPanel.add(this.nutrientsGrid, BorderLayout.WEST);
  // Nutrients is the fourth tab.
  this.editTabs.addTab("Nutrients", this.nutrientsPanel);

  // Construct photos panel:
  this.photosPanel.setBackground(new java.awt.Color(143, 186, 228));
  this.photosPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
  // BorderLayout lets the PhotoPanel added by the constructor fill the Photos tab.
  this.photosPanel.setLayout(new java.awt.BorderLayout());
  // Photos is the fifth and last tab.
  this.editTabs.addTab("Photos", this.photosPanel);

  this.editPanel.add(this.editTabs);
  // The edit panel becomes the lower half of the split pane, under the Recipes tree.
  this.splitPane.setBottomComponent(this.editPanel);

  // The split pane goes into the content pane second, after the info strip.
  this.getContentPane().add(this.splitPane);

  // Construct "Button Panel".
  this.buttonPanel.setBackground(new Color(143,186,228));
  this.buttonPanel.setFont(new java.awt.Font("Dialog", 0, 11));
  this.buttonPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
  this.buttonPanel.setMinimumSize(new java.awt.Dimension(400, 30));
  this.buttonPanel.setPreferredSize(new java.awt.Dimension(400, 30));
  // Buttons are packed from the left with 5 pixel gaps and no vertical gap, inside the 30 pixel
  // high bar.
  this.buttonPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 0));

  this.newItemButton.setBackground(new java.awt.Color(143, 186, 228));
  this.newItemButton.setText("New Item");
  this.newItemButton.setToolTipText("Create new item.");
  this.newItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
  this.newItemButton.setMaximumSize(new java.awt.Dimension(105, 29));
  this.newItemButton.setMinimumSize(new java.awt.Dimension(105, 29));
  this.newItemButton.setPreferredSize(new java.awt.Dimension(105, 29));
  // Each button gets its own listener object bound to this editor. The New Item listener type is
  // used only here.
  this.newItemButton.addActionListener(new NewItemButtonListener(this));
  this.buttonPanel.add(this.newItemButton);

  this.newFolderButton.setBackground(new java.awt.Color(143, 186, 228));
  this.newFolderButton.setText("New Folder");
  this.newFolderButton.setToolTipText("Create new folder.");
  this.newFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
  this.newFolderButton.setMaximumSize(new java.awt.Dimension(115, 29));
  this.newFolderButton.setMinimumSize(new java.awt.Dimension(115, 29));
  this.newFolderButton.setPreferredSize(new java.awt.Dimension(115, 29));
  // New Folder has its own listener type, separate from New Item.
  this.newFolderButton.addActionListener(new NewFolderButtonListener(this));
  this.buttonPanel.add(this.newFolderButton);

  this.modifyButton.setBackground(new java.awt.Color(143, 186, 228));
  this.modifyButton.setText("Modify");
  // The tooltip reflects that edits reach the stored record only through Modify; allowsPopup
  // prompts when they have not.
  this.modifyButton.setToolTipText("Modify object above using the information just entered.");
  this.modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
  this.modifyButton.setMaximumSize(new java.awt.Dimension(95, 29));
  this.modifyButton.setMinimumSize(new java.awt.Dimension(95, 29));
  this.modifyButton.setPreferredSize(new java.awt.Dimension(95, 29));
  this.modifyButton.addActionListener(new ModifyButtonListener(this));
  this.buttonPanel.add(this.modifyButton);

  this.deleteButton.setBackground(new java.awt.Color(143, 186, 228));
  this.deleteButton.setText("Delete");
  this.deleteButton.setToolTipText("Delete selected object.");
  this.deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
  this.deleteButton.setMaximumSize(new java.awt.Dimension(95, 29));
  this.deleteButton.setMinimumSize(new java.awt.Dimension(95, 29));
  this.deleteButton.setPreferredSize(new java.awt.Dimension(95, 29));
  // Delete uses a recipe-specific listener type.
  this.deleteButton.addActionListener(new RecipeDeleteButtonListener(this));
  this.buttonPanel.add(this.deleteButton);

  this.spacerPanel.setBackground(new java.awt.Color(143, 186, 228));
  this.spacerPanel.setToolTipText("");
  this.spacerPanel.setFont(new java.awt.Font("Dialog", 0, 11));
  this.spacerPanel.setMaximumSize(new java.awt.Dimension(15, 15));
  this.spacerPanel.setMinimumSize(new java.awt.Dimension(15, 15));
  this.spacerPanel.setPreferredSize(new java.awt.Dimension(15, 15));
  // The 15 pixel spacer separates the editing buttons from the two print buttons.
  this.buttonPanel.add(this.spacerPanel);

  this.printItemButton.setBackground(new java.awt.Color(143, 186, 228));
  this.printItemButton.setText("Print Item...");
  this.printItemButton.setToolTipText("Print selected item.");
  this.printItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
  this.printItemButton.setMaximumSize(new java.awt.Dimension(120, 29));
  this.printItemButton.setMinimumSize(new java.awt.Dimension(120, 29));
  this.printItemButton.setPreferredSize(new java.awt.Dimension(120, 29));
  // Print Item is enabled only for non-folder records, through setPrintEnabled in showItem.
  this.printItemButton.addActionListener(new PrintItemButtonListener(this));
  this.buttonPanel.add(this.printItemButton);

  this.printListButton.setBackground(new java.awt.Color(143, 186, 228));
  this.printListButton.setText("Print List...");
  this.printListButton.setToolTipText("Print full recipe list.");
  this.printListButton.setHorizontalTextPosition(SwingConstants.CENTER);
  this.printListButton.setMaximumSize(new java.awt.Dimension(115, 29));
  this.printListButton.setMinimumSize(new java.awt.Dimension(115, 29));
  this.printListButton.setPreferredSize(new java.awt.Dimension(115, 29));
  // Print List is never disabled by the shown code, unlike Print Item.
  this.printListButton.addActionListener(new PrintListButtonListener(this));
  this.buttonPanel.add(this.printListButton);

  this.getContentPane().add(this.buttonPanel);

  // Construct "Note" panel.
  this.notePanel.setBackground(new java.awt.Color(143, 186, 228));
  this.notePanel.setFont(new java.awt.Font("Dialog", 0, 11));
  this.notePanel.setMaximumSize(new java.awt.Dimension(32767, 21));
  this.notePanel.setMinimumSize(new java.awt.Dimension(100, 21));
  this.notePanel.setPreferredSize(new java.awt.Dimension(32767, 21));
  this.notePanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 10, 0));
  this.noteLabel.setBackground(new java.awt.Color(143, 186, 228));
  this.noteLabel.setFont(new Font("Lucida Grande", 0, 11));
  // The note repeats that edits need Modify, which is the same rule enforced by the save prompt in
  // allowsPopup.
  this.noteLabel.setText("<html><body><u>Note</u>:&nbsp After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
  this.noteLabel.setVerticalAlignment(SwingConstants.TOP);
  this.noteLabel.setMaximumSize(new java.awt.Dimension(510, 16));
  this.noteLabel.setMinimumSize(new java.awt.Dimension(100, 16));
  this.noteLabel.setPreferredSize(new java.awt.Dimension(510, 16));
  this.notePanel.add(this.noteLabel);
  // The note strip is the last of the four parts stacked in the content pane.
  this.getContentPane().add(this.notePanel);

} //initComponents

//=========================================================================
//  Commands:
//=========================================================================

@Override
public final void refreshTree()
//-------------------------------------------------------------------------
{
  // Loading a blank record first clears every field and the tree-independent form state. The
  // disabling calls that follow then override whatever enable states showItem set from the
  // superclass flags, so their order matters.
  this.showItem( new RecipeItem() ) ;
  // Photos are cleared separately because showItem restores photos only for non-folder records.
  photoPanel.clear() ;
  // After this reset the form and all editing and print buttons stay disabled until onSelect loads
  // a record.
  this.setFormEnabled( false ) ;
  this.setNewButtonsEnabled( false ) ;
  this.setModifyEnabled( false ) ;
  this.setDeleteEnabled( false ) ;
  this.setPrintEnabled( false ) ;
}//refreshTree

//-------------------------------------------------------------------------

private void setNewButtonsEnabled( boolean enable )
//-------------------------------------------------------------------------
{
  // The New Item and New Folder buttons always switch on or off together.
  this.newItemButton.setEnabled( enable ) ;
  this.newFolderButton.setEnabled( enable ) ;
}//setNewButtonsEnabled

//-------------------------------------------------------------------------

private void setModifyEnabled( boolean enable )
//-------------------------------------------------------------------------
{
  // Modify is turned off only by refreshTree. showItem always turns it back on.
  this.modifyButton.setEnabled( enable ) ;
}//setModifyEnabled

//-------------------------------------------------------------------------

private void setDeleteEnabled( boolean enable )
//-------------------------------------------------------------------------
{
  this.deleteButton.setEnabled( enable ) ;
}//setDeleteEnabled

//-------------------------------------------------------------------------

private void setPrintEnabled( boolean enable )
//-------------------------------------------------------------------------
{
  // Only Print Item is toggled. Print List stays enabled at all times.
  this.printItemButton.setEnabled( enable ) ;
}//setPrintEnabled

//-------------------------------------------------------------------------

private void setFormEnabled( boolean enable )
//-------------------------------------------------------------------------
{
  // The tab pane is switched back to Description before it is disabled, because a disabled tab
  // pane keeps the user from switching tabs, which would leave them stuck on another tab.
  if( !enable )
    this.editTabs.setSelectedIndex( 0 ) ;
  // Disabling the tab pane also blocks access to the Recipe, Directions, Nutrients and Photos
  // tabs, whose fields are not toggled one by one below.
  this.editTabs.setEnabled( enable ) ;
  // Only the Description tab's fields are toggled here. showItem re-enables the name field alone
  // for folders.
  this.nameField.setEnabled( enable ) ;
  this.ratingCombo.setEnabled( enable ) ;
  this.prepHoursField.setEnabled( enable ) ;
  this.prepMinsField.setEnabled( enable ) ;
  this.totalHoursField.setEnabled( enable ) ;
  this.totalMinsField.setEnabled( enable ) ;
  this.servingsField.setEnabled( enable ) ;
  this.servingSizeField.setEnabled( enable ) ;
  this.weightField.setEnabled( enable ) ;
}//setFormEnabled

//-------------------------------------------------------------------------

@Override
public final void insertNew( boolean folder )
//-------------------------------------------------------------------------
{
  // The cap counts every record in the store, including folders and the root, so 5000 records of
  // any kind block further inserts and show a message instead.
  if( database.records.size() >= MAX_ITEMS )
  {
    ConfirmationDialog dialog =
      new ConfirmationDialog( this.frame, "Message", false,
                         "<html><b>Cannot create more than " + MAX_ITEMS +
                         " items.</b></html>" ) ;
    dialog.setVisible( true ) ;
    return ;
  }//if
  // currentNode is set by onSelect to the selected folder, or to the parent of a selected item.
  // Before any selection it is null and the call does nothing.
  if( currentNode != null )
  {
    // The node's user object carries the record id used as the store key.
    NodeData nodeData = (NodeData)( this.currentNode.getUserObject() ) ;
    RecipeItem courseItem =
      (RecipeItem)( this.database.get( nodeData.id ) ) ;
    RecipeItem newItem = new RecipeItem() ;
    // The new record's label is its store key and tree id; nextItemId comes from the superclass.
    newItem.label = this.nextItemId() ;
    // suffix holds the parent's label. printList reads it to find the category name, and paste
    // rewrites it when it moves a subtree.
    newItem.suffix = courseItem.label ;
    if( folder )
    {
      newItem.name = "New Folder" ;
      // A tag of "Y" marks a folder. showItem, onSelect, cut and paste all test this flag.
      newItem.tag = "Y" ;
    }//if
    else
    {
      newItem.name = "New Item" ;
    }//else
    this.database.put( newItem.label, newItem ) ;
    // The parent lists its children by label, and its kind is set to "Y" to mark that it now has
    // children.
    courseItem.items.add( newItem.label ) ;
    courseItem.kind = "Y" ;
    // The updated parent is written back after the child is stored, so both records are in the
    // store before the tree node is added.
    this.database.put( courseItem.label, courseItem ) ;
    // Adds the tree node for the new label under the current folder.
    this.addNodeTree( this.currentNode, newItem.label ) ;
    // Scrolls to the last leaf in the current folder's subtree, bringing the bottom of that folder
    // into view.
    TreePath treePath = new TreePath( this.currentNode.getLastLeaf().getPath() ) ;
    this.tree.scrollPathToVisible( treePath ) ;
  }//if
} // insertNew

//-------------------------------------------------------------------------

@Override
public final void onNodeChanged()
//-------------------------------------------------------------------------
{
  // Works on the selected node, not currentNode, so Modify on an item updates that item rather
  // than its folder.
  if( selectedNode != null )
  {
    // readForm trims the name, so a name of only spaces is also rejected by the check below.
    RecipeItem newItem = readForm() ;
    // Do not modify item if name not specified.
    if( newItem.name.equals( "" ) )
    {
      ConfirmationDialog dialog =
        new ConfirmationDialog( this.frame, "Message", false,
                           "<html><b>Cannot modify item.&nbsp; You must enter a name.</b></html>" ) ;
      dialog.setVisible( true ) ;
      return ;
    }//if
    // The stored record is found through the selected node's id, the same way onSelect loaded it.
    NodeData nodeData = (NodeData)( this.selectedNode.getUserObject() ) ;
    RecipeItem item =
      (RecipeItem)( this.database.get( nodeData.id ) ) ;
    // Fields are copied onto the stored record rather than replacing it. This keeps label, suffix,
    // tag, kind and items (id, parent, folder flag, child flag, children), which the form does not
    // hold. The tree name is updated too, so the node shows the new name after the reload.
    nodeData.name = newItem.name ;
    // Each form-held field is copied one by one. A field added to RecipeItem and to the form must
    // be added here as well as in readForm and showItem, or Modify will drop it.
    item.name = newItem.name ;
    item.rating = newItem.rating ;
    item.prepHours = newItem.prepHours ;
    item.prepMins = newItem.prepMins ;
    item.totalHours = newItem.totalHours ;
    item.totalMins = newItem.totalMins ;
    item.servings = newItem.servings ;
    item.servingSize = newItem.servingSize ;
    item.weight = newItem.weight ;
    item.recipeText = newItem.recipeText ;
    item.directions = newItem.directions ;
    item.calories = newItem.calories ;
    item.protein = newItem.protein ;
    item.carbs = newItem.carbs ;
    item.fat = newItem.fat ;
    item.sugar = newItem.sugar ;
    item.sodium = newItem.sodium ;
    item.cholesterol = newItem.cholesterol ;
    item.fiber = newItem.fiber ;
      item.points = newItem.points ;
    item.photos = newItem.photos ;
    // The record is written back under its unchanged label, replacing the stored entry.
    this.database.put( item.label, item ) ;
    // The form is cleared and disabled and the selection removed, so the user must select the node
    // again to keep editing. Callers null savedItem before this, so the blank form is not later
    // compared with the old snapshot.
    this.refreshTree() ;
    // Reloading only the selected node redraws its new name without rebuilding the whole tree.
    this.treeModel.reload( this.selectedNode ) ;
    this.tree.setSelectionPath( null ) ;
    // Refreshes the item count shown in the Recipes panel title.
    this.updateButtons() ;
  }//if
} // onNodeChanged

//-------------------------------------------------------------------------

@Override
public final void cut()
//-------------------------------------------------------------------------
{
  if( selectedNode != null )
  {
    // A new vector replaces any earlier clipboard contents, so only the most recent cut is kept.
    this.clipboard.history = new Vector() ;
    NodeData nodeData = (NodeData)( this.selectedNode.getUserObject() ) ;
    // notes holds the id of the subtree root; paste uses it to find which copied record becomes
    // the child of the paste target.
    this.clipboard.notes = nodeData.id ;
    RecipeItem cutItem =
      (RecipeItem)( this.database.get( nodeData.id ) ) ;
    // Records whether the cut root is a folder.
    this.clipboard.active = cutItem.tag.equals( "Y" ) ;
    // Depth-first enumeration visits every node of the selected subtree, children before their
    // parent, ending with the selected node itself.
    Enumeration e = this.selectedNode.depthFirstEnumeration() ;
    while( e.hasMoreElements() )
    {
      DefaultMutableTreeNode treeNode =
        (DefaultMutableTreeNode)( e.nextElement() ) ;
      NodeData data =
        (NodeData)( treeNode.getUserObject() ) ;
      RecipeItem item =
        (RecipeItem)( this.database.get( data.id ) ) ;
      // A RecipeItem is built from each stored record rather than holding the stored object, and
      // paste then edits these clipboard entries.
      RecipeItem newItem = new RecipeItem( item ) ;
      this.clipboard.history.add( newItem ) ;
    }//while
  }//if
} // cut

//-------------------------------------------------------------------------

@Override
public final void paste()
//-------------------------------------------------------------------------
{
  if( selectedNode != null )
  {
    NodeData nodeData = (NodeData)( this.selectedNode.getUserObject() ) ;
    RecipeItem pasteItem =
      (RecipeItem)( this.database.get( nodeData.id ) ) ;
    // Pasting happens only onto a folder. onSelect also turns pasteEnabled off for non-folder
    // selections.
    if( pasteItem.tag.equals( "Y" ) )
    {
      // One code from the superclass is appended to every label in the pasted subtree, giving the
      // copies ids distinct from the originals. With code C, labels 12 and 15 become 12C and 15C.
      String component = this.nextFreeCode() ;
      // The root id gets the same code, so it still matches the root entry after relabelling
      // below.
      this.clipboard.notes = this.clipboard.notes + component ;
      // The target folder is marked as having children and gains the new root's label. This
      // changes the stored target object fetched above.
      pasteItem.kind = "Y" ;
      pasteItem.items.add( this.clipboard.notes ) ;
      Enumeration e = this.clipboard.history.elements() ;
      while( e.hasMoreElements() )
      {
        RecipeItem item =
          (RecipeItem)( e.nextElement() ) ;
        // Clipboard entries are relabelled in place, so a second paste of the same clipboard
        // starts from the already-suffixed labels and appends another code.
        item.label = item.label + component ;
        // Only the subtree root is reattached to the paste target. Every other record keeps its
        // own parent, renamed with the same code.
        if( item.label.equals( this.clipboard.notes ) )
          item.suffix = pasteItem.label ;
        else
          item.suffix = item.suffix + component ;
        // Child lists are rebuilt only for records whose kind is "Y", with each child id given the
        // same code so the copied subtree links to itself.
        Vector children = new Vector() ;
        if( item.kind.equals( "Y" ) )
        {
          Enumeration e2 = item.items.elements() ;
          while( e2.hasMoreElements() )
          {
            String currentId = (String)( e2.nextElement() ) ;
            String newId = currentId + component ;
            children.add( newId ) ;
          }//while
          item.items = children ;
        }//if
        // Another RecipeItem is built from the relabelled entry before it is stored under its new
        // label.
        RecipeItem newItem = new RecipeItem( item ) ;
        this.database.put( newItem.label, newItem ) ;
      }//while
      // The tree node is added after every copied record is stored, using the new root id.
      this.addNodeTree( this.selectedNode, this.clipboard.notes ) ;
      TreePath treePath = new TreePath( this.selectedNode.getLastLeaf().getPath() ) ;
      this.tree.scrollPathToVisible( treePath ) ;
    }//if
  }//if
} // paste

//-------------------------------------------------------------------------

@Override
public final void printItem()
//-------------------------------------------------------------------------
{
  // The printout is one text area of the description size, filled with a tab-aligned text report.
  JTextArea area = new JTextArea() ;
  area.setLineWrap( true ) ;
  area.setBounds( 0, 0, DESCRIPTION_WIDTH, DESCRIPTION_HEIGHT ) ;
  // A fixed-width Courier font keeps the padded columns in the text aligned.
  area.setFont( new Font( "Courier", Font.PLAIN, 12 ) ) ;
  // Printing reads the form, not the stored record, so unsaved edits appear on paper.
  RecipeItem item = this.readForm() ;
  // Padding with "00" and keeping the last two characters gives two-digit times: "5" becomes "05",
  // an empty field "00", and "123" is cut to "23".
  String prepHours = "00" + item.prepHours ;
  String prepMins = "00" + item.prepMins ;
  String preparationTime = prepHours.substring( prepHours.length() - 2 ) +
                           ":" + prepMins.substring( prepMins.length() - 2 ) ;
  String totalHours = "00" + item.totalHours ;
  String totalMins = "00" + item.totalMins ;
  String totalTime = totalHours.substring( totalHours.length() - 2 ) +
                     ":" + totalMins.substring( totalMins.length() - 2 ) ;
  // Each label is padded to 12 characters before the tab. Nutrient values in the first two columns
  // are padded or cut to 6 characters: "250" prints as "250" plus three spaces, and "1234.56" as
  // "1234.5". The third value on each line is left as is because it ends the line.
  String s = "DESCRIPTION:\n" +
             "Name        \t:  " + item.name + "\n" +
             "Rating      \t:  " + item.rating + "\n" +
             "Prep Time   \t:  " + preparationTime + "\n" +
             "Total Time  \t:  " + totalTime + "\n" +
             "Servings    \t:  " + item.servings + "\n" +
             "Serving Size\t:  " + item.servingSize + "\n" +
             "Weight      \t:  " + item.weight + "\n\n" +
             "RECIPE:\n" + item.recipeText + "\n\n" +
             "DIRECTIONS:\n" + item.directions + "\n\n" +
             "NUTRIENTS:\n" +
             "Total Cal.  \t:  " + (item.calories + "      ").substring( 0,6 ) + "\t" +
             "Total Prot. \t:  " + (item.protein + "      ").substring( 0,6 ) + "\t" +
             "Total Carbs.\t:  " + item.carbs + "\n" +
             "Total Fat   \t:  " + (item.fat + "      ").substring( 0,6 ) + "\t" +
             "Total Sugar \t:  " + (item.sugar + "      ").substring( 0,6 ) + "\t" +
             "Total Sodium\t:  " + item.sodium + "\n" +
             "Total Cholst\t:  " + (item.cholesterol + "      ").substring( 0,6 ) + "\t" +
             "Total Fiber \t:  " + (item.fiber + "      ").substring( 0,6 ) + "\t" +
             "Total Points\t:  " + item.points + "\n" ;
  area.setText( s ) ;
  PrintJobRunner helper = new PrintJobRunner() ;
  // The filled text area is handed to PrintJobRunner for the actual printing.
  helper.printComponent( area, false, true ) ;
} // printItem

//-------------------------------------------------------------------------

@Override
public final void printList()
//-------------------------------------------------------------------------
{
  // The page count and the header both use this count.
  int count = countItems() ;
  // One page is always added on top of the integer division by the 41 item lines a page holds. For
  // example, 40 items give 1 page, 41 give 2, and 82 give 3. Some pages may carry only the header
  // and footer.
  int numPages = count / ( LINES_PER_PAGE - 4 ) + 1 ;
  // One text area per page; they are handed to the pageable wrapper below.
  JTextArea[] pages = new JTextArea[numPages] ;
  int pageNum ;
  // The header is four lines: title, blank, column names, blank. This is why lineNum starts at 4
  // and the page count divides by LINES_PER_PAGE - 4.
  String header = "RECIPE LIST (" + count + " ITEMS):\n\n" +
                  "CATEGORY                        NAME                            RATING   PREP-TIME  TOTAL-TIME  SERVINGS\n\n" ;
  // Thirty-two spaces, enough to pad the 30 character category and name columns.
  String manySpaces = "                                " ;
  // One enumeration is shared by every page, so each page picks up from the node where the
  // previous page stopped.
  Enumeration e = allNodes() ;
  for( pageNum=0; pageNum<numPages; pageNum++ )
  {
    // Line counting starts after the four header lines.
    int lineNum = 4 ;
    pages[pageNum] = new JTextArea() ;
    pages[pageNum].setBounds( 0, 0, PAGE_WIDTH, PAGE_HEIGHT ) ;
    pages[pageNum].setFont( new Font( "Courier", Font.PLAIN, 12 ) ) ;
    String pageText = header ;
    // Fills rows until the page holds 45 lines or the nodes run out. Folder nodes are consumed
    // without using a line.
    while( lineNum < LINES_PER_PAGE && e.hasMoreElements() )
    {
      DefaultMutableTreeNode treeNode =
        (DefaultMutableTreeNode)( e.nextElement() ) ;
      NodeData nodeData = (NodeData)( treeNode.getUserObject() ) ;
      RecipeItem item =
        (RecipeItem)( this.database.get( nodeData.id ) ) ;
      // The parent record is found through suffix. For the root it may be missing, which the null
      // check below handles.
      RecipeItem parentItem =
        (RecipeItem)( this.database.get( item.suffix ) ) ;
      if( !item.tag.equals( "Y" ) )
      {
        String category = " " ;
        // Items directly under the root, whose label is "0", and items with no parent record get a
        // blank category.
        if( parentItem != null && !parentItem.label.equals( "0" ) )
          category = parentItem.name ;
        // Padding then cutting to 30 characters makes fixed-width columns: "Desserts" becomes
        // "Desserts" plus 22 spaces, and longer names are cut at 30.
        category = category + manySpaces ;
        pageText = pageText + category.substring( 0,30 ) + "  " ;
        String itemName = item.name + manySpaces ;
        pageText = pageText + itemName.substring( 0,30 ) + "  " ;
        // Rating is padded or cut to 7 characters, exactly the length of "5 Stars".
        String rating = item.rating + "          " ;
        pageText = pageText + rating.substring( 0,7 ) + "  " ;
        // Times use the same two-digit padding as printItem, so 3 hours 5 minutes prints as 03:05.
        String prepHours = "00" + item.prepHours ;
        prepHours = prepHours.substring( prepHours.length() - 2 ) ;
        String prepMins = "00" + item.prepMins ;
        prepMins = prepMins.substring( prepMins.length() - 2 ) ;
        pageText = pageText + prepHours + ":" + prepMins + "      " ;
        String totalHours = "00" + item.totalHours ;
        totalHours = totalHours.substring( totalHours.length() - 2 ) ;
        String totalMins = "00" + item.totalMins ;
        totalMins = totalMins.substring( totalMins.length() - 2 ) ;
        pageText = pageText + totalHours + ":" + totalMins + "       " ;
        // Servings end the row unpadded, since nothing follows on the line.
        pageText = pageText + item.servings + "\n" ;
        lineNum++ ;
      }//if
    }//while
    // The footer centers the page number by indenting it with fixed spaces.
    String footer = "                                           Page " +
                    ( pageNum + 1 ) + "\n" ;
    // Blank lines fill the page up to 45 lines, so the footer always lands on the same line even
    // on a short last page.
    while( lineNum < LINES_PER_PAGE )
    {
      pageText = pageText + "\n" ;
      lineNum++ ;
    }//while
    pageText = pageText + footer ;
    pages[pageNum].setText( pageText ) ;
  }//for
  // ComponentPrinter and ChartPageable wrap the page areas so the print job can take them as a
  // pageable document.
  ComponentPrinter pageArray = new ComponentPrinter( pages, numPages ) ;
  ChartPageable document =
    new ChartPageable( pageArray, numPages ) ;
  PrinterJob printJob = PrinterJob.getPrinterJob() ;
  printJob.setJobName( "D1" ) ;
  try
  {
    // A NullPointerException while setting the pageable is ignored, and the dialog still opens.
    printJob.setPageable( document ) ;
  }//try
  catch( NullPointerException exception )
  {
    // silently ignore
  }//catch
  // Printing starts only when the user confirms the print dialog. A PrinterException is ignored,
  // so a failed print shows no message.
  if( printJob.printDialog() == true )
  {
    try
    {
      printJob.print() ;
    }//try
    catch( PrinterException exception )
    {
      // silently ignore
    }//catch
  }//if
} // printList

//-------------------------------------------------------------------------

@Override
public final void onSelect()
//-------------------------------------------------------------------------
{
  // Runs only when a node is selected. refreshTree first clears the form and disables buttons
  // before the record is loaded.
  if( this.selectedNode != null )
  {
    refreshTree() ;
    NodeData nodeData = (NodeData)( this.selectedNode.getUserObject() ) ;
    RecipeItem item =
      (RecipeItem)( this.database.get( nodeData.id ) ) ;
    // If the id has no stored record, the form stays blank and disabled.
    if( item != null )
    {
      // The superclass flags set here control which editing actions are allowed. showItem then
      // reads insertItemEnabled and deleteEnabled to set its buttons.
      this.selectedIsFolder = item.tag.equals( "Y" ) ;
      this.insertItemEnabled = true ;
      this.insertFolderEnabled = true ;
      this.cutEnabled = true ;
      this.copyEnabled = true ;
      this.pasteEnabled = true ;
      this.deleteEnabled = true ;
      this.moveUpEnabled = true ;
      this.moveDownEnabled = true ;
      // A selected folder is itself the insert target. A selected item makes its parent folder the
      // target, and pasting onto an item is disabled.
      if( this.selectedIsFolder )
      {
        this.currentNode = this.selectedNode ;
      }//if
      else
      {
        this.currentNode = (DefaultMutableTreeNode) this.selectedNode.getParent() ;
        this.pasteEnabled = false ;
      }//else
      // The record labelled "0" is the tree root. It cannot be cut, copied, deleted or moved,
      // though items can still be inserted and pasted under it.
      if( item.label.equals( "0" ) )
      {
        this.cutEnabled = false ;
        this.copyEnabled = false ;
        this.deleteEnabled = false ;
        this.moveUpEnabled = false ;
        this.moveDownEnabled = false ;
      }
      // After the record is shown, the snapshot is taken from the form rather than from the
      // record. Both sides of the check in allowsPopup then pass through readForm, so trimming the
      // name or a rating missing from the combo cannot look like an edit.
      showItem( item ) ;
      this.savedItem = readForm() ;
    }//if
  }//if
} // onSelect

//-------------------------------------------------------------------------

@Override
public final void updateButtons()
//-------------------------------------------------------------------------
{
  // Despite its name, this only rewrites the Recipes panel title with the current item count.
  int count = countItems() ;
  String text = "Recipes (" + count + " Items):" ;
  this.recipesPanel.setBorder( new TitledBorder( null, text,
                                                 TitledBorder.DEFAULT_POSITION,
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
                                                 new Font( "Dialog", Font.BOLD, 11 ) ) ) ;
}//updateButtons

//-------------------------------------------------------------------------

private RecipeItem readForm()
//-------------------------------------------------------------------------
{
  // A new record gets only the form-held fields. label, suffix, tag, kind and items stay at
  // RecipeItem defaults, which is why onNodeChanged copies fields instead of storing this object.
  RecipeItem item = new RecipeItem() ;
  // Only the name is trimmed. The other fields keep their text exactly as typed.
  item.name = nameField.getText().trim() ;
  // The rating is stored as the selected display string, such as "3 Stars".
  item.rating = (String)( ratingCombo.getSelectedItem() ) ;
  item.prepHours = prepHoursField.getText() ;
  item.prepMins = prepMinsField.getText() ;
  item.totalHours = totalHoursField.getText() ;
  item.totalMins = totalMinsField.getText() ;
  item.servings = servingsField.getText() ;
  item.servingSize = servingSizeField.getText() ;
  item.weight = weightField.getText() ;
  item.recipeText = recipeArea.getText() ;
  item.directions = directionsArea.getText() ;
  item.calories = caloriesField.getText() ;
  item.protein = proteinField.getText() ;
  item.carbs = carbsField.getText() ;
  item.fat = fatField.getText() ;
  item.sugar = sugarField.getText() ;
  item.sodium = sodiumField.getText() ;
  item.cholesterol = cholesterolField.getText() ;
  item.fiber = fiberField.getText() ;
  item.points = pointsField.getText() ;
  // Photos are stored in whatever format PhotoPanel.toStorage returns.
  item.photos = photoPanel.toStorage() ;
  return item ;
} // readForm

//-------------------------------------------------------------------------

private void showItem( RecipeItem item )
//-------------------------------------------------------------------------
{
  // folderFlag is true when the record is not a folder, that is, when its tag is not "Y".
  boolean folderFlag = !item.tag.equals( "Y" ) ;
  // New buttons follow the superclass insert flag and Delete follows deleteEnabled. Modify is
  // always enabled here, and Print Item only for non-folders.
  this.setNewButtonsEnabled( this.insertItemEnabled ) ;
  this.setModifyEnabled( true ) ;
  this.setDeleteEnabled( this.deleteEnabled ) ;
  this.setPrintEnabled( folderFlag ) ;
  // The form is enabled only for non-folders. The name field is re-enabled on the next line, so a
  // folder can still be renamed through Modify.
  this.setFormEnabled( folderFlag ) ;
  nameField.setEnabled( true ) ;
  nameField.setText( item.name ) ;
  // Only non-folder records load the remaining fields. For a folder they keep the blank values
  // left by the preceding refreshTree.
  if( folderFlag )
  {
    ratingCombo.setSelectedItem( item.rating ) ;
    prepHoursField.setText( item.prepHours ) ;
    prepMinsField.setText( item.prepMins ) ;
    totalHoursField.setText( item.totalHours ) ;
    totalMinsField.setText( item.totalMins ) ;
    servingsField.setText( item.servings ) ;
    servingSizeField.setText( item.servingSize ) ;
    weightField.setText( item.weight ) ;
    recipeArea.setText( item.recipeText ) ;
    directionsArea.setText( item.directions ) ;
    caloriesField.setText( item.calories ) ;
    proteinField.setText( item.protein ) ;
    carbsField.setText( item.carbs ) ;
    fatField.setText( item.fat ) ;
    sugarField.setText( item.sugar ) ;
    sodiumField.setText( item.sodium ) ;
    cholesterolField.setText( item.cholesterol ) ;
    fiberField.setText( item.fiber ) ;
    pointsField.setText( item.points ) ;
    photoPanel.restore( item.photos ) ;
  }//if
} // showItem

//-------------------------------------------------------------------------

@Override
public final boolean allowsPopup()
//-------------------------------------------------------------------------
// Checks the edit form for changes not yet saved and, if there are any,
// asks the user whether to save them.
//
//  RETURNS: false iff the user cancelled.
//-------------------------------------------------------------------------
{
  // Defaults to allowing the action. It becomes false only when the user cancels the prompt.
  boolean popupNow = true ;
  // With no snapshot there is nothing to compare. This happens before any selection and after
  // Modify or Delete clear savedItem.
  if( this.savedItem != null )
  {
    RecipeItem item = this.readForm() ;
    // The form and the snapshot are compared through their XML form, so any field included in
    // toXml counts as a change.
    if( !item.toXml().equals( this.savedItem.toXml() ) )
    { // Changes must be saved.
      ConfirmDialog confirm =
        new ConfirmDialog( this.frame, "Warning",
                           "<html><b>Save last changes?" +
                           "&nbsp; In the future, click Modify after editing" +
                           " an item.</b></html>"
                         ) ;
      confirm.setVisible( true ) ;
      int choice = confirm.result ;
      // A result of 1 saves: the snapshot is cleared first, as modifyClicked does, and then
      // onNodeChanged writes the form. popupNow stays true even if onNodeChanged rejects an empty
      // name.
      if( choice == 1 )
      {
        this.savedItem = null ;
        this.onNodeChanged() ;
      }//if
      else if( choice == 0 )
        this.savedItem = this.readForm() ; // Don't save changes.
      else
        popupNow = false ;
    }//if
  }//if
  return popupNow ;
}//allowsPopup

//=========================================================================
//  Event Handlers:
//=========================================================================

static void closeWindow( RecipeEditor editor )
//-------------------------------------------------------------------------
{
  // The window stays open if the user cancels the save prompt. DO_NOTHING_ON_CLOSE in
  // initComponents makes RecipeEditorWindowCloseHandler route every close through here.
  if( editor.allowsPopup() )
  {
    // The store is saved before it is unlocked, and only then is the window hidden and disposed.
    editor.context.recipes.save() ;
    editor.context.recipes.unlock() ;
    editor.setVisible( false ) ;
    editor.dispose() ;
  }//if
}//closeWindow

//-------------------------------------------------------------------------

static void selectAllText( FocusEvent event )
//-------------------------------------------------------------------------
{
  ((JTextField)event.getComponent()).selectAll() ;
}//selectAllText

//-------------------------------------------------------------------------

static void clearSelection( FocusEvent event )
//-------------------------------------------------------------------------
{
  ((JTextField)event.getComponent()).select( 0, 0 ) ;
}//clearSelection

//-------------------------------------------------------------------------

static void newItemClicked( RecipeEditor editor )
//-------------------------------------------------------------------------
{
  // The save check runs first, so unsaved edits to the selected record are settled before a new
  // item is inserted. If the user cancels, nothing is inserted.
  if( editor.allowsPopup() )
    editor.insertNew( false ) ;
}//newItemClicked

//-------------------------------------------------------------------------

static void newFolderClicked( RecipeEditor editor )
//-------------------------------------------------------------------------
{
  // Same save check as New Item, then a folder is inserted.
  if( editor.allowsPopup() )
    editor.insertNew( true ) ;
}//newFolderClicked

//-------------------------------------------------------------------------

static void modifyClicked( RecipeEditor editor )
//-------------------------------------------------------------------------
{
  // The snapshot is cleared before saving, so the blank form left by onNodeChanged does not
  // trigger a save prompt later.
  editor.savedItem = null ;
  editor.onNodeChanged() ;
}//modifyClicked

//-------------------------------------------------------------------------

static void deleteClicked( RecipeEditor editor )
//-------------------------------------------------------------------------
{
  // The snapshot is cleared before the delete confirmation, so the deleted record's edits are
  // never offered for saving.
  editor.savedItem = null ;
  editor.confirmDelete() ;
}//deleteClicked

/**
 * Bottom bar holding the New Item, New Folder, Modify and Delete buttons, the spacer and the two
 * print buttons.
 */
private JPanel buttonPanel;
private JPanel spacerPanel;
private JButton deleteButton;
private JPanel detailsPanel;
private JPanel descriptionPanel;
private JScrollPane directionsScroll;
private JPanel directionsPanel;
private JTextArea directionsArea;
private JPanel editPanel;
/**
 * Holds the five tabs: Description at index 0, then Recipe, Directions, Nutrients and Photos.
 */
private JTabbedPane editTabs;
private JLabel prepHoursLabel;
private JLabel totalHoursLabel;
private JLabel infoLabel; 
private JLabel noteLabel; 
private JPanel infoPanel; 
private JPanel notePanel;
private JLabel cholesterolLabel;
private JLabel prepColonLabel;
private JLabel totalColonLabel;
private JLabel sugarLabel;
private JLabel proteinLabel;
private JLabel caloriesLabel;
private JLabel pointsLabel;
private JLabel fiberLabel;
private JLabel sodiumLabel;
private JLabel carbsLabel;
private JLabel fatLabel;
private JPanel midColumn;
private JPanel rightColumn;
private JPanel leftColumn;
private JPanel cholesterolRow;
private JPanel sugarRow;
private JPanel proteinRow;
private JPanel caloriesRow;
private JPanel pointsRow;
private JPanel fiberRow;
private JPanel sodiumRow;
private JPanel carbsRow ;
private JPanel fatRow;
private JPanel prepTimePanel;
private JPanel totalTimePanel;
private JButton modifyButton;
private JLabel nameLabel ;
private JPanel nameRatingRow;
/**
 * Source of the record name. readForm trims it, and onNodeChanged refuses an empty result.
 */
private JTextField nameField ;
private JButton newFolderButton;
private JButton newItemButton ;
private JPanel nutrientsGrid;
private JPanel nutrientsPanel ;
/**
 * Container for the PhotoPanel the constructor adds to the Photos tab.
 */
private JPanel photosPanel;
private JTextField prepHoursField ;
private JLabel prepTimeLabel ;
private JTextField prepMinsField ;
private JPanel prepRow ;
private JButton printItemButton;
private JButton printListButton;
/**
 * Non-editable combo whose selected string is stored directly as the record's rating.
 */
private JComboBox ratingCombo ;
private JLabel ratingLabel ;
private JScrollPane recipeScroll ;
private JPanel recipePanel;
private JTextArea recipeArea;
private JLabel servingSizeLabel;
private JTextField servingSizeField;
private JLabel servingsLabel;
private JPanel servingsRow;
private JTextField servingsField;
/**
 * The nine nutrient fields below share one numeric document setup and one decimal verifier, and
 * are split among the B, C and D focus handlers by column.
 */
private JTextField caloriesField;
private JTextField carbsField;
private JTextField cholesterolField;
private JTextField fatField;
private JTextField fiberField;
private JTextField pointsField;
private JTextField proteinField;
private JTextField sodiumField;
private JTextField sugarField;
private JTextField totalHoursField;
private JLabel totalTimeLabel;
private JTextField totalMinsField;
private JPanel totalRow;
/**
 * Titled panel around the tree. updateButtons replaces its border to show the item count.
 */
private JPanel recipesPanel;
private JScrollPane treeScroll;
/**
 * Vertical split with the tree on top and the fixed-height edit panel below, which gives extra
 * height to the tree.
 */
private JSplitPane splitPane;
private JLabel weightLabel;
private JTextField weightField;

}//RecipeEditor

//=========================================================================
