/*
 * Builds a non-modal dialog that stacks a food entry form, a note, a row spinner and an Apply
 * button. RowSpinnerChangeListener and ApplyActionListener3 read the package-level fields
 * rowSpinner, mealTable, selectorPanel, mainWindow and suppressChange directly. The constructor
 * runs in a fixed order. It lays out fixed sizes and packs, then adds the form. It then preselects
 * the requested row and loads any passed entry. Last, it applies the main window's colour theme,
 * installs the bounded spinner model and positions the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class RowSelectionDialog extends JDialog
{
    private JButton applyButton;
    private JPanel applyPanel;
    private JPanel rowPanel;
    private JPanel selectorHolder;
    private JPanel notePanel;
    private JLabel noteLabel;
    private JPanel contentPanel;
    private JLabel tableRowLabel;
    /**
     * Holds a 1-based row number, and ApplyActionListener3 subtracts one from it to get the meal
     * table index.
     */
    JSpinner rowSpinner;
    /**
     * Upper bound of the spinner model; ApplyActionListener3 repeats the same limit of 50 when it
     * advances the spinner.
     */
    private final int maxRows = 50;
    MainWindow2 mainWindow = null;
    private Database foodDatabase = null;
    PhotoSlots mealTable = null;
    private SpinnerNumberModel rowSpinnerModel = null;
    /**
     * The spinner listener passes this as the second argument of mealTable.setSelected and sets it
     * back to true after each change; selectTableRow clears it for one change only.
     */
    boolean suppressChange = true;
    FoodEntryPanel2 selectorPanel = null;
    /**
     * A 0-based row from the caller. A negative value leaves the spinner unchanged.
     */
    private int selectedRow = 0;

    public RowSelectionDialog (final MainWindow2 mainWindowIn, final Database databaseIn, final FoodEntry entryIn, final PhotoSlots mealTableIn, final int rowIn)
    {
        // The false argument makes the dialog non-modal; its owner is the main window's frame.
        super (mainWindowIn.frameRef, false);
        
        mainWindow = mainWindowIn;
        foodDatabase = databaseIn;
        mealTable = mealTableIn;
        selectedRow = rowIn;
        
        contentPanel = new JPanel();
        selectorHolder = new JPanel();
        notePanel = new JPanel();
        noteLabel = new JLabel();
        rowPanel = new JPanel();
        tableRowLabel = new JLabel();
        rowSpinner = new JSpinner();
        applyPanel = new JPanel();
        applyButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Edit Selected Food Details");
        // Every background given this fixed colour here is replaced by the theme colours once the
        // form has been added.
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", Font.PLAIN, 11));
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        contentPanel.setMaximumSize(new Dimension(350, 125));
        contentPanel.setMinimumSize(new Dimension(350, 125));
        contentPanel.setPreferredSize(new Dimension(350, 125));

        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        selectorHolder.setBackground(new Color(143, 186, 228));
        selectorHolder.setBorder(BorderFactory.createTitledBorder(null, "Edit Details:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11)));

        selectorHolder.setMaximumSize(new Dimension(530, 200));
        selectorHolder.setMinimumSize(new Dimension(530, 200));
        selectorHolder.setPreferredSize(new Dimension(530, 200));
        selectorHolder.setLayout(new BorderLayout());
        contentPanel.add(selectorHolder);

        notePanel.setMaximumSize(new Dimension(530, 30));
        notePanel.setMinimumSize(new Dimension(530, 30));
        notePanel.setPreferredSize(new Dimension(530, 30));
        notePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        noteLabel.setText("<html><body><u>Note</u>: To change number of servings, edit the \"# Servings\" box then wait for nutrients to update.</body></html>");
        noteLabel.setMaximumSize(new Dimension(530, 20));
        noteLabel.setMinimumSize(new Dimension(530, 20));
        noteLabel.setOpaque(true);
        noteLabel.setPreferredSize(new Dimension(530, 20));
        notePanel.add(noteLabel);

        contentPanel.add(notePanel);

        rowPanel.setBackground(new Color(143, 186, 228));
        rowPanel.setMaximumSize(new Dimension(530, 50));
        rowPanel.setMinimumSize(new Dimension(530, 50));
        rowPanel.setPreferredSize(new Dimension(530, 50));
        rowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));

        tableRowLabel.setBackground(new Color(143, 186, 228));
        tableRowLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        tableRowLabel.setText("Table Row:");
        rowPanel.add(tableRowLabel);

        rowSpinner.setMaximumSize(new Dimension(45, 24));
        rowSpinner.setMinimumSize(new Dimension(45, 24));
        rowSpinner.setPreferredSize(new Dimension(45, 24));
        // Registered before selectTableRow runs, so the preselecting setValue already reaches the
        // meal table.
        rowSpinner.addChangeListener(new RowSpinnerChangeListener(this));
        rowPanel.add(rowSpinner);

        applyPanel.setBackground(new Color(143, 186, 228));
        applyPanel.setMaximumSize(new Dimension(420, 29));
        applyPanel.setMinimumSize(new Dimension(420, 29));
        applyPanel.setPreferredSize(new Dimension(420, 29));
        applyPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        applyButton.setBackground(new Color(143, 186, 228));
        applyButton.setText("Apply");
        applyButton.setToolTipText("Copies contents of the selected tab to the selected meal table row.\n");
        applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        applyButton.setMaximumSize(new Dimension(85, 29));
        applyButton.setMinimumSize(new Dimension(85, 29));
        applyButton.setPreferredSize(new Dimension(85, 29));
        applyButton.addActionListener(new ApplyActionListener3(this));
        applyPanel.add(applyButton);

        rowPanel.add(applyPanel);

        contentPanel.add(rowPanel);
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        // Packs from the fixed preferred sizes before the form exists; the final size comes from
        // setBounds at the end.
        pack();

        // The form is created after pack and goes into the centre of selectorHolder's
        // BorderLayout.
        selectorPanel = new FoodEntryPanel2(mainWindow, foodDatabase);
        selectorHolder.add(selectorPanel);

        //Check for a specific selected item to edit
        FoodEntry initialEntry = entryIn;
        // Must come after selectorPanel is created, because a passed entry is filled into that
        // form.
        selectTableRowCheck(initialEntry);
        
        ColorTheme theme;
        
        // Theme colours override the fixed colours; the button gets its own buttonBackground.
        Color backgroundColor = (theme = mainWindow.colorTheme).background;
        Color buttonBackground = theme.buttonBackground;

        setBackground(backgroundColor);
        contentPanel.setBackground(backgroundColor);
        selectorHolder.setBackground(backgroundColor);
        rowPanel.setBackground(backgroundColor);
        tableRowLabel.setBackground(backgroundColor);
        applyPanel.setBackground(backgroundColor);
        applyButton.setBackground(buttonBackground);
        notePanel.setBackground(backgroundColor);
        noteLabel.setBackground(backgroundColor);

        // Starts at 1 and is bounded from 1 to maxRows. It is installed only after the preselect
        // in selectTableRow has run.
        rowSpinnerModel = new SpinnerNumberModel(1, 1, maxRows, -1);
        rowSpinner.setModel(rowSpinnerModel);

        Rectangle screenRectangle = mainWindow.getBounds();
        
        // Fixed size is 558 by 308. The dialog is centred on the main window and moved 156 pixels
        // right. For bounds x=100, y=50, width=1000, height=700, this gives x = 100+500-279+156 =
        // 477 and y = 50+350-154 = 246.
        setBounds(
                screenRectangle.x + screenRectangle.width / 2 - 558 / 2 + 156,
                screenRectangle.y + screenRectangle.height / 2 - 308 / 2, 558, 308);
    }

    //Select the passed table row and, if an entry was passed, load it.  This makes it appear the same as selecting an item in the JTable
    private void selectTableRowCheck (final FoodEntry entryIn)
    {
        selectTableRow();

        if (entryIn != null)
        {
            //If an entry was passed, load it into the form
            selectorPanel.fillForm(entryIn);
        }
    }

    //Set the spinner to the row passed to the dialog, if any
    public final void selectTableRow ()
    {
        // Turns the 0-based row into a spinner value. Row 4 gives 5, and row -1 gives 0, which
        // fails the check, so the spinner is left alone.
        int selectedRowNumber = selectedRow + 1;
        
        if (selectedRowNumber > 0)
        {
            // Cleared just before setValue, so the change listener passes false to setSelected for
            // this one change. SpinnerNumberModel only fires when the value differs, so an equal
            // value leaves the flag false until the next change.
            suppressChange = false;
            rowSpinner.setValue(Integer.valueOf(selectedRowNumber));
        }
    }
}
