/*
 * Modal dialog that shows a vector of items and lets the user pick one of them. initComponents
 * builds the list and button panels and wires up the list mouse adapter and the OK and Cancel
 * listeners. The constructor then recolors the parts from the main window's color theme, installs
 * a list model that reads the shared items vector, and centers the dialog on the window. The pick
 * is left in selectedItem: mouse presses on the list set it, OK keeps it, and Cancel resets it to
 * null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Dialog that lets the user pick one item from a list of workouts
 */
public final class InsertWorkoutDialog extends JDialog {
   private JPanel listPanel;
   private JScrollPane listScroll;
   /**
    * Package-visible so the mouse adapter can read the current selection.
    */
   JList itemList;
   private JPanel buttonPanel;
   /**
    * Package-visible so the mouse adapter can enable it once a non-empty item is pressed.
    */
   JButton okButton;
   private JButton cancelButton;
   private MainWindow2 frame = null;
   /**
    * WorkoutListModel reads this vector live on every call. The item count in the border title,
    * however, is taken only once, at construction.
    */
   Vector items = null;
   /**
    * Result of the dialog: null after Cancel or when nothing was pressed, otherwise the value
    * selected at the last mouse press.
    */
   String selectedItem = null;
   
   /**
    * Constructor
    */
   public InsertWorkoutDialog(MainWindow2 frameRef, Vector itemVector, String plurality) {
      // The owner is the window held in frameRef.frameRef, and the dialog is modal to it.
      super(frameRef.frameRef,true);
      frame = frameRef;
      items = itemVector;
      // The components must exist before the theme colors below can be applied to them.
      initComponents();
      ColorTheme t = frame.colorTheme;
      Color backgroundColor = t.background;
      Color listColor = t.listBackground;
      Color buttonColor = t.buttonBackground;
      setBackground(backgroundColor);
      listScroll.setBackground(backgroundColor);
      buttonPanel.setBackground(backgroundColor);
      listPanel.setBackground(backgroundColor);
      itemList.setBackground(listColor);
      okButton.setBackground(buttonColor);
      cancelButton.setBackground(buttonColor);
      // Replaces the 'Select Item:' border with one that shows the count. For example, three items
      // give '3 Items Listed:'.
      listPanel.setBorder(new TitledBorder(null,items.size() + " Items Listed:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",1,11)));
      // Installed only after items is assigned, because the model reads the vector through this
      // dialog.
      itemList.setModel(new WorkoutListModel(this));
      Rectangle r = frame.getBounds();
      // Centers the 450 by 373 dialog on the main window. For example, a window at x=100 with
      // width 800 gives x = 100 + 400 - 225 = 275.
      setBounds(r.x + r.width / 2 - 225,r.y + r.height / 2 - 186,450,373);
      setTitle(plurality);
      // OK stays disabled until a non-empty item is pressed in the list.
      okButton.setEnabled(false);
   }
   
   /**
    * Builds the list panel and the button panel
    */
   private void initComponents() {
      listPanel = new JPanel();
      listScroll = new JScrollPane();
      itemList = new JList<>();
      buttonPanel = new JPanel();
      okButton = new JButton();
      cancelButton = new JButton();
      // Default title. The constructor replaces it with the plurality argument.
      setTitle("Insert Workout Program");
      setBackground(new Color(143,186,228));
      setFont(new Font("Dialog",0,11));
      // Axis 1 is Y_AXIS, which stacks the list panel above the button panel.
      getContentPane().setLayout(new BoxLayout(getContentPane(),1));
      listPanel.setBackground(new Color(143,186,228));
      listPanel.setBorder(BorderFactory.createTitledBorder(null,"Select Item:",0,0,new Font("Lucida Grande",1,11)));
      listPanel.setFont(new Font("Dialog",0,11));
      listPanel.setMaximumSize(new Dimension(32767,300));
      listPanel.setMinimumSize(new Dimension(100,100));
      listPanel.setPreferredSize(new Dimension(32767,300));
      listPanel.setLayout(new BorderLayout());
      listScroll.setBackground(new Color(153,204,255));
      listScroll.setFont(new Font("Dialog",0,11));
      listScroll.setMaximumSize(new Dimension(32767,150));
      listScroll.setMinimumSize(new Dimension(100,100));
      listScroll.setPreferredSize(new Dimension(32767,150));
      // Mode 0 is single selection, so only one item can be chosen at a time.
      itemList.setSelectionMode(0);
      itemList.addMouseListener(new ItemListMouseAdapter(this));
      listScroll.setViewportView(itemList);
      listPanel.add(listScroll,"Center");
      getContentPane().add(listPanel);
      buttonPanel.setBackground(new Color(143,186,228));
      buttonPanel.setFont(new Font("Dialog",0,11));
      buttonPanel.setMaximumSize(new Dimension(32767,50));
      buttonPanel.setMinimumSize(new Dimension(32767,50));
      buttonPanel.setPreferredSize(new Dimension(32767,50));
      // Alignment 1 centers the buttons, with 20 pixel gaps between them and 5 pixel gaps above
      // and below.
      buttonPanel.setLayout(new FlowLayout(1,20,5));
      okButton.setBackground(new Color(143,186,228));
      okButton.setText("OK");
      // Value 0 centers the text horizontally against any icon.
      okButton.setHorizontalTextPosition(0);
      okButton.setMargin(new Insets(0,0,0,0));
      okButton.setMaximumSize(new Dimension(80,29));
      okButton.setMinimumSize(new Dimension(80,29));
      okButton.setPreferredSize(new Dimension(80,29));
      okButton.addActionListener(new DialogOkListener(this));
      buttonPanel.add(okButton);
      cancelButton.setBackground(new Color(143,186,228));
      cancelButton.setText("Cancel");
      cancelButton.setHorizontalTextPosition(0);
      cancelButton.setMargin(new Insets(0,0,0,0));
      cancelButton.setMaximumSize(new Dimension(85,29));
      cancelButton.setMinimumSize(new Dimension(85,29));
      cancelButton.setPreferredSize(new Dimension(85,29));
      cancelButton.addActionListener(new DialogCancelListener(this));
      buttonPanel.add(cancelButton);
      getContentPane().add(buttonPanel);
   }
}
