/*
 * Modal dialog for editing a list of strings, which works on a private copy and hands the result
 * back to the caller's vector only when saved. The constructor deep-copies resultItems into items
 * before initialize() builds the components, because initialize() ends with refreshList(), which
 * installs an EditListModel that reads items directly. Each edit method and the menu listeners
 * change items in place and then call refreshList() to show the change. saveAndClose() replaces
 * the caller's vector contents with items, while EditListCancelListener only disposes, so the
 * caller's vector is left as it was. The window's close box goes through EditListWindowListener,
 * which also saves.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * The constructor and initialize() read owner.frameRef, owner.colorTheme and owner.getBounds(), so
 * a null owner fails with NullPointerException during construction.
 */
public final class EditListDialog extends JDialog
{
   // Private data fields
   private MainWindow2 owner = null;
   /**
    * Caller-owned vector. Only saveAndClose() writes to it, so edits made before Cancel never
    * reach it.
    */
   private Vector resultItems = null;
   /**
    * Working copy of the list. It is package-visible because EditListModel and the item listeners
    * read and change it directly; its elements are cast to String when copied or moved, so a
    * non-String element fails with ClassCastException.
    */
   Vector items = null;
   private DateTimeUtil itemChangeListener = null;

   // Constructor and initialization method
   public EditListDialog(MainWindow2 owner, String title, Vector resultItems)
   {
      // Calls JDialog's modal constructor with owner.frameRef as parent, so the dialog blocks
      // input to its parent while it is shown.
      super(owner.frameRef, true);

      // Initialize fields
      this.owner = owner;
      this.resultItems = resultItems;

      // Deep-copy the result items passed in
      items = new Vector();
      // Must run before initialize(), whose final refreshList() builds a model over items, so the
      // first display already shows the caller's entries. Working on a copy keeps every edit off
      // resultItems until saving.
      copyItems(resultItems, items);

      // Initialize dialog components
      initialize();

      // Set dialog title from parameter
      setTitle(title);
   }

   // Client action methods
   final void modifySelectedItem()
   {
      // getSelectedIndex() returns -1 when no row is selected, and the check below treats that as
      // nothing to modify.
      int selectedIndex = itemList.getSelectedIndex();
      if (selectedIndex >= 0)
      {
         String newValue = editField.getText();
         // Empty edit text leaves the item unchanged, so Modify can't blank an entry. The edit box
         // is cleared only after a successful replacement.
         if (newValue.compareTo("") != 0)
         {
            // setElementAt replaces in place, so the list length and the positions of the other
            // rows don't change.
            items.setElementAt(newValue, selectedIndex);
            editField.setText("");
            // refreshList() installs a new model and JList.setModel clears the selection, so no
            // row stays selected after a modify.
            refreshList();
         }
      }
   }

   final void moveItemUp()
   {
      int selectedIndex = itemList.getSelectedIndex();
      // Greater than zero rules out both no selection (-1) and the top row, which has nothing
      // above it to swap with.
      if (selectedIndex > 0)
      {
         String prevItem = (String)items.elementAt(selectedIndex - 1);
         String currItem = (String)items.elementAt(selectedIndex);
         items.setElementAt(currItem, selectedIndex - 1);
         items.setElementAt(prevItem, selectedIndex);
         refreshList();
         // Reselects the moved item at its new index because refreshList() cleared the selection.
         // For example, with [A,B,C,D] and index 2 selected the list becomes [A,C,B,D] with index
         // 1 selected, so repeated Up clicks keep moving the same item.
         itemList.setSelectedIndex(selectedIndex - 1);
      }
   }

   final void moveItemDown()
   {
      int selectedIndex = itemList.getSelectedIndex();
      // Excludes no selection and the last row. With 4 items and index 3 selected, 3 < 3 fails and
      // nothing moves.
      if ((selectedIndex >= 0) && (selectedIndex < (items.size() - 1)))
      {
         String currItem = (String)items.elementAt(selectedIndex);
         String nextItem = (String)items.elementAt(selectedIndex + 1);
         items.setElementAt(nextItem, selectedIndex);
         items.setElementAt(currItem, selectedIndex + 1);
         refreshList();
         // As in moveItemUp, this restores the selection on the moved item after the new model has
         // cleared it.
         itemList.setSelectedIndex(selectedIndex + 1);
      }
   }

   final void deleteSelectedItem()
   {
      int selectedIndex = itemList.getSelectedIndex();
      if (selectedIndex >= 0)
      {
         // removeElementAt shifts later items up by one. After refreshList() no row is selected,
         // so a second Delete does nothing until a row is chosen again.
         items.removeElementAt(selectedIndex);
         refreshList();
      }
   }

   final void saveAndClose()
   {
         // Copy temporary result items to caller's result vector
         resultItems.clear();
         // Clearing first and then appending makes the caller's vector hold exactly the edited
         // items in their current order, as new String objects rather than the ones held in items.
         copyItems(items, resultItems);

         // Close the dialog
         setVisible(false);
         // Hiding the modal dialog releases its parent, and dispose() then frees the dialog's
         // native window resources.
         dispose();
   }

   // Helper method to refresh list box display after items have been changed
   final void refreshList()
   {
      // Builds a new model on every change instead of firing change events. Because EditListModel
      // reads items live, the list shows the current vector; as a side effect, JList.setModel
      // clears the selection.
      ListModel lm = new EditListModel(this);
      itemList.setModel(lm);
   }

   // Method to deep-copy vector of String items
   private static void copyItems(Vector source, Vector target)
   {
      // Appends to target without clearing it, so a caller that needs an exact copy must pass an
      // empty target, as the constructor does with a new Vector and saveAndClose() does by
      // clearing first.
      String item;
      int sourceSize = source.size();
      for (int i = 0; i < sourceSize; ++i)
      {
         // Create a new String object to hold the value
         item = new String((String)source.elementAt(i));
         // Add item copy to target vector
         target.addElement(item);
      }
   }

   final void showPopupMenu(MouseEvent e)
   {
      // Builds a fresh menu on each call. isPopupTrigger() applies the platform's popup-gesture
      // test to the event, so for ordinary clicks the method returns without showing anything.
      JPopupMenu jPopupMenuEdit = new JPopupMenu();
      if (jPopupMenuEdit.isPopupTrigger(e))
      {
         // Event coordinates are relative to the event's source, and the menu is shown relative to
         // itemList, so the two line up when the event comes from the list.
         Point p = e.getPoint();

         JMenuItem jMenuInsertItem = new JMenuItem("Insert New Item");
         jMenuInsertItem.addActionListener(new InsertItemListener(this));

         JMenuItem jMenuModifyItem = new JMenuItem("Modify Item");
         jMenuModifyItem.addActionListener(new ModifyItemListener(this));

         JMenuItem jMenuMoveItemUp = new JMenuItem("Move Item Up");
         jMenuMoveItemUp.addActionListener(new YesAction(this));

         JMenuItem jMenuMoveItemDown = new JMenuItem("Move Item Down");
         jMenuMoveItemDown.addActionListener(new NoAction(this));

         JMenuItem jMenuDeleteItem = new JMenuItem("Delete Item");
         jMenuDeleteItem.addActionListener(new CancelAction(this));

         // All five entries share one enabled state, taken only from whether items is empty. The
         // selection isn't consulted here; modifySelectedItem() checks it itself, and
         // InsertItemListener appends when nothing is selected.
         boolean itemsPresent = !items.isEmpty();

         jMenuInsertItem.setEnabled(itemsPresent);
         jMenuModifyItem.setEnabled(itemsPresent);
         jMenuMoveItemUp.setEnabled(itemsPresent);
         jMenuMoveItemDown.setEnabled(itemsPresent);
         jMenuDeleteItem.setEnabled(itemsPresent);

         jPopupMenuEdit.add(jMenuInsertItem);
         jPopupMenuEdit.add(new JSeparator());
         jPopupMenuEdit.add(jMenuModifyItem);
         jPopupMenuEdit.add(new JSeparator());
         jPopupMenuEdit.add(jMenuMoveItemUp);
         jPopupMenuEdit.add(jMenuMoveItemDown);
         jPopupMenuEdit.add(new JSeparator());
         jPopupMenuEdit.add(jMenuDeleteItem);

         // The menu and each entry take the owner's theme background, matching the panels
         // recolored at the end of initialize().
         Color bkgColor = owner.colorTheme.background;
         jPopupMenuEdit.setBackground(bkgColor);

         jMenuInsertItem.setBackground(bkgColor);
         jMenuModifyItem.setBackground(bkgColor);
         jMenuMoveItemUp.setBackground(bkgColor);
         jMenuMoveItemDown.setBackground(bkgColor);
         jMenuDeleteItem.setBackground(bkgColor);

         jPopupMenuEdit.show(itemList, p.x, p.y);
      }
   }

   // Copy the clicked list entry into the edit box
   static void copySelectedItemToEditField(EditListDialog dialog, MouseEvent e)
   {
      // Any click count of one or more copies the value. getSelectedValue() returns null when no
      // row is selected, and setText(null) simply empties the edit box.
      if (e.getClickCount() > 0)
      {
         dialog.editField.setText((String)dialog.itemList.getSelectedValue());
      }
   }

   /**
    * Casts the event's component to JTextField, so it may only be registered on text fields.
    * Selecting everything on focus lets the next keystroke replace the old text.
    */
   static void selectAllText(FocusEvent e)
   {
      ((JTextField)e.getComponent()).selectAll();
   }

   /**
    * select(0, 0) leaves an empty selection at the start of the text, so the highlight from
    * selectAllText doesn't persist once focus leaves.
    */
   static void clearTextSelection(FocusEvent e)
   {
      ((JTextField)e.getComponent()).select(0, 0);
   }

   // Insert the edit box text before the selected item, or append it if nothing is selected
   static void addItem(EditListDialog dialog)
   {
      // For example, with [A,B,C] and B (index 1) selected, text X gives [A,X,B,C]; with nothing
      // selected, X is appended to give [A,B,C,X]. Empty text adds nothing.
      String newValue = dialog.editField.getText();
      if (newValue.compareTo("") != 0)
      {
         int selectedIndex = dialog.itemList.getSelectedIndex();
         if (selectedIndex >= 0)
         {
            // insertElementAt shifts the selected item and everything after it down by one, so the
            // new text takes the selected row's index.
            dialog.items.insertElementAt(newValue, selectedIndex);
         }
         else
         {
            dialog.items.addElement(newValue);
         }
         // The edit box is cleared only after a successful add, and refreshList() then leaves no
         // row selected.
         dialog.editField.setText("");
         dialog.refreshList();
      }
   }

   // Custom components and variables:
   private JPanel contentPanel;
   private JPanel mainPanel;
   private JPanel instructionPanel;
   private JLabel instructionLabel;
   private JPanel itemListPanel;
   private JScrollPane itemScrollPane;
   /**
    * itemList and editField are package-visible because the static helpers and InsertItemListener
    * reach them through a dialog reference.
    */
   JList itemList;
   private JPanel editPanel;
   private JPanel editRowPanel;
   JTextField editField;
   private JPanel buttonPanel;
   private JButton addButton;
   private JButton modifyButton;
   private JButton deleteButton;
   private JButton upButton;
   private JButton downButton;
   private JPanel bottomPanel;
   private JPanel spacerPanel;
   private JButton okButton;
   private JButton cancelButton;

   // Method to initialize dialog components and set their properties
   void initialize()
   {
      // Construct user interface:
      contentPanel = new JPanel();
      mainPanel = new JPanel();
      instructionPanel = new JPanel();
      instructionLabel = new JLabel();
      itemListPanel = new JPanel();
      itemScrollPane = new JScrollPane();
      itemList = new JList();
      editPanel = new JPanel();
      editRowPanel = new JPanel();
      editField = new JTextField();
      buttonPanel = new JPanel();
      addButton = new JButton();
      modifyButton = new JButton();
      deleteButton = new JButton();
      upButton = new JButton();
      downButton = new JButton();
      bottomPanel = new JPanel();
      spacerPanel = new JPanel();
      okButton = new JButton();
      cancelButton = new JButton();

      // Set Dialog properties:
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      // This is only a default title. The constructor replaces it with its title parameter after
      // initialize() returns.
      setTitle("Edit List");
      // The close box runs saveAndClose() through this listener, so closing the window keeps the
      // edits, whereas the Cancel button discards them.
      addWindowListener(new EditListWindowListener(this));

      // The fixed colors set here on panels, labels and buttons are overwritten after pack() by
      // owner.colorTheme, so only the sizes and layouts set here have a lasting effect.
      contentPanel.setBackground(new Color(143, 186, 228));
      contentPanel.setMaximumSize(new Dimension(340, 400));
      contentPanel.setMinimumSize(new Dimension(340, 400));
      contentPanel.setPreferredSize(new Dimension(340, 400));
      mainPanel.setBackground(new Color(143, 186, 228));
      mainPanel.setMaximumSize(new Dimension(440, 350));
      mainPanel.setMinimumSize(new Dimension(440, 350));
      mainPanel.setPreferredSize(new Dimension(440, 350));
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
      instructionPanel.setBackground(new Color(143, 186, 228));
      instructionPanel.setFont(new Font("Dialog", 0, 11));
      instructionPanel.setMaximumSize(new Dimension(440, 50));
      instructionPanel.setMinimumSize(new Dimension(440, 50));
      instructionPanel.setPreferredSize(new Dimension(440, 50));
      instructionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      instructionLabel.setBackground(new Color(143, 186, 228));
      instructionLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      instructionLabel.setText("<html><body>To edit items, use right-click or the buttons below.&nbsp; Click on any entry to copy it to the Edit box.&nbsp; To add a gray comment line, enter two minus signs before the item text.&nbsp; After each change, select <b>Add</b> or <b>Modify.</b></body></html>");
      instructionLabel.setVerticalAlignment(SwingConstants.TOP);
      instructionLabel.setMaximumSize(new Dimension(435, 50));
      instructionLabel.setMinimumSize(new Dimension(435, 50));
      instructionLabel.setPreferredSize(new Dimension(435, 50));
      instructionPanel.add(instructionLabel);
      mainPanel.add(instructionPanel);
      itemListPanel.setBackground(new Color(143, 186, 228));
      itemListPanel.setBorder(BorderFactory.createTitledBorder(null, "Item List:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
      itemListPanel.setFont(new Font("Dialog", 0, 11));
      itemListPanel.setMaximumSize(new Dimension(440, 32767));
      itemListPanel.setMinimumSize(new Dimension(440, 100));
      itemListPanel.setPreferredSize(new Dimension(440, 200));
      itemListPanel.setLayout(new BorderLayout());
      itemScrollPane.setBackground(new Color(143, 186, 228));
      itemScrollPane.setFont(new Font("Dialog", 0, 11));
      itemScrollPane.setMaximumSize(new Dimension(440, 32767));
      itemScrollPane.setMinimumSize(new Dimension(440, 100));
      itemScrollPane.setPreferredSize(new Dimension(440, 32767));
      // Single selection makes getSelectedIndex() name the one row that the move, modify, delete
      // and insert actions work on.
      itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      itemList.addMouseListener(new MouseHandler(this));
      itemScrollPane.setViewportView(itemList);
      itemListPanel.add(itemScrollPane, BorderLayout.CENTER);
      mainPanel.add(itemListPanel);
      editPanel.setBackground(new Color(143, 186, 228));
      editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));
      editPanel.setFont(new Font("Lucida Grande", Font.BOLD, 11));
      editPanel.setMaximumSize(new Dimension(440, 85));
      editPanel.setMinimumSize(new Dimension(440, 85));
      editPanel.setPreferredSize(new Dimension(440, 85));
      editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
      editRowPanel.setBackground(new Color(143, 186, 228));
      editRowPanel.setFont(new Font("Dialog", 0, 11));
      editRowPanel.setMaximumSize(new Dimension(420, 30));
      editRowPanel.setMinimumSize(new Dimension(420, 30));
      editRowPanel.setPreferredSize(new Dimension(420, 30));
      editRowPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      editField.setDocument(new NumericInputDocument("TEXT", true, false, 40));
      editField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      editField.setMaximumSize(new Dimension(420, 21));
      editField.setMinimumSize(new Dimension(150, 21));
      editField.setPreferredSize(new Dimension(420, 21));
      editField.addFocusListener(new FocusHandler2(this));
      editRowPanel.add(editField);
      editPanel.add(editRowPanel);
      buttonPanel.setBackground(new Color(143, 186, 228));
      buttonPanel.setFont(new Font("Dialog", 0, 11));
      buttonPanel.setMaximumSize(new Dimension(425, 30));
      buttonPanel.setMinimumSize(new Dimension(425, 30));
      buttonPanel.setPreferredSize(new Dimension(425, 30));
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 0));
      addButton.setBackground(new Color(143, 186, 228));
      addButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      addButton.setText("Add");
      addButton.setHorizontalTextPosition(SwingConstants.CENTER);
      addButton.setMaximumSize(new Dimension(80, 29));
      addButton.setMinimumSize(new Dimension(80, 29));
      addButton.setPreferredSize(new Dimension(80, 29));
      addButton.addActionListener(new SaveAction(this));
      buttonPanel.add(addButton);
      modifyButton.setBackground(new Color(143, 186, 228));
      modifyButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      modifyButton.setText("Modify");
      modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
      modifyButton.setMaximumSize(new Dimension(85, 29));
      modifyButton.setMinimumSize(new Dimension(85, 29));
      modifyButton.setPreferredSize(new Dimension(85, 29));
      modifyButton.addActionListener(new ConfirmAction(this));
      buttonPanel.add(modifyButton);
      deleteButton.setBackground(new Color(143, 186, 228));
      deleteButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      deleteButton.setText("Delete");
      deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
      deleteButton.setMaximumSize(new Dimension(80, 29));
      deleteButton.setMinimumSize(new Dimension(80, 29));
      deleteButton.setPreferredSize(new Dimension(80, 29));
      deleteButton.addActionListener(new ResetAction(this));
      buttonPanel.add(deleteButton);
      upButton.setBackground(new Color(143, 186, 228));
      upButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      upButton.setText("Up");
      upButton.setHorizontalTextPosition(SwingConstants.CENTER);
      upButton.setMaximumSize(new Dimension(80, 29));
      upButton.setMinimumSize(new Dimension(80, 29));
      upButton.setPreferredSize(new Dimension(80, 29));
      upButton.addActionListener(new OkAction(this));
      buttonPanel.add(upButton);
      downButton.setBackground(new Color(143, 186, 228));
      downButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
      downButton.setText("Down");
      downButton.setHorizontalTextPosition(SwingConstants.CENTER);
      downButton.setMaximumSize(new Dimension(80, 29));
      downButton.setMinimumSize(new Dimension(80, 29));
      downButton.setPreferredSize(new Dimension(80, 29));
      downButton.addActionListener(new CloseAction(this));
      buttonPanel.add(downButton);
      editPanel.add(buttonPanel);
      mainPanel.add(editPanel);
      bottomPanel.setBackground(new Color(143, 186, 228));
      bottomPanel.setFont(new Font("Dialog", 0, 11));
      bottomPanel.setMaximumSize(new Dimension(440, 40));
      bottomPanel.setMinimumSize(new Dimension(440, 40));
      bottomPanel.setPreferredSize(new Dimension(440, 40));
      bottomPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      spacerPanel.setBackground(new Color(143, 186, 228));
      spacerPanel.setFont(new Font("Dialog", 0, 1211));
      spacerPanel.setMaximumSize(new Dimension(256, 21));
      spacerPanel.setMinimumSize(new Dimension(251, 21));
      spacerPanel.setPreferredSize(new Dimension(256, 21));
      bottomPanel.add(spacerPanel);
      okButton.setBackground(new Color(143, 186, 228));
      okButton.setHorizontalTextPosition(SwingConstants.CENTER);
      okButton.setLabel("OK");
      okButton.setMaximumSize(new Dimension(80, 29));
      okButton.setMinimumSize(new Dimension(80, 29));
      okButton.setPreferredSize(new Dimension(80, 29));
      okButton.addActionListener(new ExportAction(this));
      bottomPanel.add(okButton);
      cancelButton.setBackground(new Color(143, 186, 228));
      cancelButton.setText("Cancel");
      cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
      cancelButton.setMaximumSize(new Dimension(87, 29));
      cancelButton.setMinimumSize(new Dimension(87, 29));
      cancelButton.setPreferredSize(new Dimension(87, 29));
      cancelButton.addActionListener(new EditListCancelListener(this));
      bottomPanel.add(cancelButton);
      mainPanel.add(bottomPanel);
      contentPanel.add(mainPanel);
      getContentPane().add(contentPanel, BorderLayout.CENTER);

      // pack() lays the dialog out at its preferred sizes, but setBounds at the end of this method
      // replaces the packed size with a fixed 478 by 414.
      pack();

      // Set custom cell renderer for item list
      itemList.setCellRenderer(new SeparatorHighlightRenderer());

      // Set colors for all components from the user color theme
      ColorTheme theme = owner.colorTheme;
      // Panels and the label get the theme background, and every button gets the theme button
      // color, replacing the fixed colors set above.
      Color bkgColor = theme.background;
      Color buttonColor = theme.buttonColor;
      mainPanel.setBackground(bkgColor);
      itemListPanel.setBackground(bkgColor);
      itemScrollPane.setBackground(bkgColor);
      editPanel.setBackground(bkgColor);
      editRowPanel.setBackground(bkgColor);
      buttonPanel.setBackground(bkgColor);
      addButton.setBackground(buttonColor);
      modifyButton.setBackground(buttonColor);
      deleteButton.setBackground(buttonColor);
      upButton.setBackground(buttonColor);
      downButton.setBackground(buttonColor);
      bottomPanel.setBackground(bkgColor);
      okButton.setBackground(buttonColor);
      cancelButton.setBackground(buttonColor);
      spacerPanel.setBackground(bkgColor);
      instructionPanel.setBackground(bkgColor);
      instructionLabel.setBackground(bkgColor);
      contentPanel.setBackground(bkgColor);

      // Load the item list
      refreshList();

      // Position dialog in center of calling window
      Rectangle rowMlocation = owner.getBounds();
      // Centers the dialog on the owner's bounds. For example, an owner at x=100, y=50 that is 800
      // by 600 gives center (500, 350); subtracting the halves 239 and 207 gives origin (261,
      // 143).
      int centerX = rowMlocation.x + rowMlocation.width / 2;
      int centerY = rowMlocation.y + rowMlocation.height / 2;
      int dialogHalfW = 478 / 2;
      int dialogHalfH = 414 / 2;
      int xPos = centerX - dialogHalfW;
      int yPos = centerY - dialogHalfH;
      // Doubling the halves gives exactly 478 and 414 again, because both sizes are even.
      setBounds(xPos, yPos, 2 * dialogHalfW, 2 * dialogHalfH);
   }
}
