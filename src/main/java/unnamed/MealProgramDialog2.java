/*
 * Builds a non-modal dialog that lists the names of the meal programs in a ProjectStore and
 * inserts the chosen one into a JournalDayPanel. The constructor stacks the list, a row of OK,
 * Apply and Cancel buttons and a replace checkbox, recolours them from the owner's theme and fills
 * items from the store's keys for MealProgramListModel to read. OK, Apply and a double click in
 * the list each pass getSelectedProgram() and the checkbox state to controller.insertMealProgram;
 * OK and Cancel also hide the dialog.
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public final class MealProgramDialog2 extends JDialog
{
	/** Apply button */
    JButton applyButton;
    
    /** Panel holding the OK, Apply and Cancel buttons */
    private JPanel buttonPanel;
    
    /** Cancel button */
    private JButton cancelButton;
    
    /** Button group, not used by the dialog */
    private ButtonGroup buttonGroup;
    
    /** Second button group, not used by the dialog */
    private ButtonGroup secondButtonGroup;
    
    /** OK button */
    JButton okButton;
    
    /** JList component for list of saved meal programs */
    JList programList;
    
    /** Panel holding the program list */
    private JPanel listPanel;
    
    /** Scroll pane of the program list */
    private JScrollPane listScrollPane;
    
    /** Checkbox to determine if the current meal table will be replaced */
    JCheckBox replaceCheckBox;
    
    private JPanel checkPanel;
    
    /** Owner window */
    private MainWindow2 owner = null;
    
    /** Journal controller window instance */
    JournalDayPanel controller = null;
    
    /** Collection of meal programs */
    private ProjectStore store = null;
    
    /** Cached names of programs for JList display */
    Vector items = null;

    /**
     * Parameterized constructor.
     *
     * @param p the owner window
     * @param c the journal panel receiving the program
     * @param title the dialog title
     * @param s the store of meal programs
     */
	public MealProgramDialog2(MainWindow2 p, JournalDayPanel c, String title,
                          ProjectStore s)
    {
        //Frame owner
        super(p.frameRef, false);
        
        // cache references
        owner = p;
        // The OK, Apply and mouse listeners read this field directly at event time, so it must be
        // set before any of them can fire.
        controller = c;
        // Must not be null: keys() is read later in this constructor and get() in
        // getSelectedProgram.
        store = s;

        // initialize components
        secondButtonGroup = new ButtonGroup();

        buttonGroup = new ButtonGroup();
        listPanel = new JPanel();
        listScrollPane = new JScrollPane();
        programList = new JList();
        buttonPanel = new JPanel();
        okButton = new JButton();
        applyButton = new JButton();
        cancelButton = new JButton();
        checkPanel = new JPanel();
        replaceCheckBox = new JCheckBox();

        // lay out components and set listeners
        this.setTitle("Insert Meal Program");
        // Each hard-coded colour in this block is overwritten by the theme colours applied further
        // down, so changing one here does not change what is shown.
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Dialog", 0, 11));
        this.getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        listPanel.setBackground(new Color(143, 186, 228));
        // This border is replaced once items is loaded, by one that shows the item count; the 0, 0
        // arguments are the default justification and title position.
        listPanel.setBorder(BorderFactory.createTitledBorder(null, "Saved Meal Programs:", 0, 0, new Font("Lucida Grande", 1, 11)));
        listPanel.setFont(new Font("Dialog", 0, 11));
        // A width of 32767 (Short.MAX_VALUE) lets BoxLayout stretch the panel to the full dialog
        // width while its height is held to at most 150 pixels.
        listPanel.setMaximumSize(new Dimension(32767, 150));
        listPanel.setMinimumSize(new Dimension(100, 100));
        listPanel.setPreferredSize(new Dimension(32767, 150));
        listPanel.setLayout(new BorderLayout());
        listScrollPane.setBackground(new Color(153, 204, 255));
        listScrollPane.setFont(new Font("Dialog", 0, 11));
        listScrollPane.setMaximumSize(new Dimension(32767, 150));
        listScrollPane.setMinimumSize(new Dimension(100, 100));
        listScrollPane.setPreferredSize(new Dimension(32767, 150));
        programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // This adapter is what enables OK and Apply after they are disabled at the end of this
        // constructor, and it also inserts on a double click.
        programList.addMouseListener(new MealProgramMouseAdapter(this));
        listScrollPane.setViewportView(programList);
        listPanel.add(listScrollPane, BorderLayout.CENTER);
        this.getContentPane().add(listPanel);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Dialog", 0, 11));
        buttonPanel.setMaximumSize(new Dimension(32767, 35));
        buttonPanel.setMinimumSize(new Dimension(32767, 35));
        buttonPanel.setPreferredSize(new Dimension(32767, 35));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
        okButton.setBackground(new Color(143, 186, 228));
        okButton.setText("OK");
        okButton.setHorizontalTextPosition(SwingConstants.CENTER);
        okButton.setMargin(new Insets(0, 0, 0, 0));
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        okButton.addActionListener(new MealOkListener(this));
        buttonPanel.add(okButton);
        applyButton.setBackground(new Color(143, 186, 228));
        applyButton.setText("Apply");
        applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        applyButton.setMargin(new Insets(0, 0, 0, 0));
        applyButton.setMaximumSize(new Dimension(80, 29));
        applyButton.setMinimumSize(new Dimension(80, 29));
        applyButton.setPreferredSize(new Dimension(80, 29));
        // Apply inserts without hiding the dialog, so several programs can be inserted one after
        // another.
        applyButton.addActionListener(new MealApplyListener(this));
        buttonPanel.add(applyButton);
        cancelButton.setBackground(new Color(143, 186, 228));
        cancelButton.setText("Cancel");
        cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
        cancelButton.setMargin(new Insets(0, 0, 0, 0));
        cancelButton.setMaximumSize(new Dimension(85, 29));
        cancelButton.setMinimumSize(new Dimension(85, 29));
        cancelButton.setPreferredSize(new Dimension(85, 29));
        // Cancel only hides the dialog; it is not disposed, so its components and items are
        // unchanged if it is shown again.
        cancelButton.addActionListener(new MealCancelListener(this));
        buttonPanel.add(cancelButton);
        this.getContentPane().add(buttonPanel);
        checkPanel.setBackground(new Color(255, 255, 255));
        checkPanel.setFont(new Font("Dialog", 0, 11));
        checkPanel.setMinimumSize(new Dimension(32767, 10));
        checkPanel.setPreferredSize(new Dimension(32767, 10));
        checkPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        replaceCheckBox.setBackground(new Color(255, 255, 255));
        replaceCheckBox.setFont(new Font("Lucida Grande", 0, 11));
        replaceCheckBox.setText("Replace current meal table.");
        replaceCheckBox.setMargin(new Insets(0, 0, 0, 0));
        replaceCheckBox.setMaximumSize(new Dimension(175, 16));
        replaceCheckBox.setMinimumSize(new Dimension(175, 16));
        replaceCheckBox.setPreferredSize(new Dimension(175, 16));
        checkPanel.add(replaceCheckBox);
        this.getContentPane().add(checkPanel);

        // apply themes
        ColorTheme theme = owner.colorTheme; 
        // The owner's colorTheme must be non-null; its three colours replace the hard-coded ones
        // set above.
        Color backColor = theme.background;
        Color listColor = theme.listBackground;
        Color buttonColor = theme.buttonBackground;
        this.setBackground(backColor);
        listScrollPane.setBackground(backColor);
        buttonPanel.setBackground(backColor);
        listPanel.setBackground(backColor);
        programList.setBackground(listColor);
        okButton.setBackground(buttonColor);
        applyButton.setBackground(buttonColor);
        cancelButton.setBackground(buttonColor);
        checkPanel.setBackground(backColor);
        replaceCheckBox.setBackground(backColor);
        
        // load data
        items = store.keys();
        // No result of this call is kept, so the order shown in the list is whatever order this
        // call leaves items in.
        MainWindow2.sortVector(items);
        // The title carries the number of names, so three stored programs give "Meal Programs (3
        // Items Listed):"; it replaces the border set during layout.
        listPanel.setBorder(new TitledBorder(null, "Meal Programs (" +
                            items.size() + " Items Listed):", TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 11)));
        // The model reads dialog.items on every query and fires no change events, so items has to
        // be filled before this point.
        programList.setModel(new MealProgramListModel(this));

        // set size bounds
        Rectangle bound = owner.getBounds();
        // Centres a 450 by 278 window on the owner: an owner at x 100 with width 800 gives x = 100
        // + 400 - 225 = 275, and at y 50 with height 600 gives y = 50 + 300 - 139 = 211.
        this.setBounds(bound.x + bound.width / 2 - 450 / 2,
                       bound.y + bound.height / 2 - 278 / 2, 450, 278);
       
        // apply window title
        this.setTitle(title);
        
        // initialize button state
        okButton.setEnabled(false);
        // OK and Apply stay disabled until MealProgramMouseAdapter sees a press while a non-empty
        // name is selected; selecting with the keyboard alone does not enable them.
        applyButton.setEnabled(false);
    }

    /**
     * Get the selected meal program for the insertion operation.
     *
     * @return the selected program
     */
    final NamedMatrix getSelectedProgram()
    {
        // Stays null when nothing is selected or the selected name is empty, and that null is what
        // the OK, Apply and double-click paths then hand to insertMealProgram.
        NamedMatrix result = null;
        
        // The list shows the elements of items, so this cast requires store.keys() to hold
        // Strings.
        String name = (String) programList.getSelectedValue();
        if (name != null && name.compareTo("") != 0)
        {
            // The cast requires the store to hold NamedMatrix values under these names.
            result = (NamedMatrix) store.get(name);
        }
        
        return result;
    }

}
