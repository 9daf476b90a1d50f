/*
 * Builds a modal dialog for choosing cardio filter settings, fills it from an existing
 * FilterCriteria, and turns the user's choices back into a new FilterCriteria. The constructor
 * lays out five titled rows (type, distance operator and value, course, sub-type, competition) and
 * the Clear and OK buttons. It then recolours everything from the owner's color theme and loads
 * the three lists from the Database, each with "All" placed first. ClearButtonListener2 resets the
 * controls through the package-visible fields. OkButtonListener2 hides the dialog, and because the
 * dialog is modal, that returns control to the code that showed it, which can then call
 * buildCriteria.
 */
package unnamed;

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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public final class CardioFilterDialog extends JDialog
{

    /**
     * s becomes the final title. mainwindow2 supplies the owning frame, the color theme and the
     * bounds used to centre the dialog. filtercriteria supplies the initial selections.
     */
    public CardioFilterDialog(MainWindow2 mainwindow2, Database database, FilterCriteria filtercriteria, String s)
    {
        // Passing true makes the dialog modal, so showing it blocks input to the owner frame until
        // it is hidden.
        super(mainwindow2.frameRef, true);
        // These nulls are replaced right away. owner and catalog must be set before the theme and
        // list loading at the end of the constructor.
        owner = null;
        catalog = null;
        typeList = null;
        courseList = null;
        subTypeList = null;
        owner = mainwindow2;
        catalog = database;
        competitionGroup = new ButtonGroup();
        contentPanel = new JPanel();
        typePanel = new JPanel();
        typeCombo = new JComboBox();
        distancePanel = new JPanel();
        distanceOpCombo = new JComboBox();
        distanceSpacer = new JPanel();
        distanceField = new JTextField();
        coursePanel = new JPanel();
        courseCombo = new JComboBox();
        subTypePanel = new JPanel();
        subTypeCombo = new JComboBox();
        competitionPanel = new JPanel();
        yesRadio = new JRadioButton();
        noRadio = new JRadioButton();
        bothRadio = new JRadioButton();
        buttonPanel = new JPanel();
        clearButton = new JButton();
        buttonSpacer = new JPanel();
        okButton = new JButton();
        setTitle("Cardio Filter");
        // Every background colour set during layout is later replaced by the theme colours, so
        // these fixed colours are never the ones finally shown.
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", 0, 11));
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setMaximumSize(new Dimension(425, 300));
        contentPanel.setMinimumSize(new Dimension(425, 300));
        contentPanel.setPreferredSize(new Dimension(425, 300));
        // BoxLayout axis 1 stacks the rows vertically. Each row panel below uses axis 2 (line
        // axis), which places its controls side by side.
        contentPanel.setLayout(new BoxLayout(contentPanel, 1));
        typePanel.setBackground(new Color(143, 186, 228));
        // Justification 0 and position 0 are the TitledBorder defaults. Font style 1 is bold.
        typePanel.setBorder(BorderFactory.createTitledBorder(null, "Type:", 0, 0, new Font("Dialog", 1, 11)));
        typePanel.setFont(new Font("Lucida Grande", 0, 11));
        // Setting the minimum, preferred and maximum sizes to the same value fixes each row at 425
        // by 50, so BoxLayout neither stretches nor shrinks it.
        typePanel.setMaximumSize(new Dimension(425, 50));
        typePanel.setMinimumSize(new Dimension(425, 50));
        typePanel.setPreferredSize(new Dimension(425, 50));
        typePanel.setLayout(new BoxLayout(typePanel, 2));
        typeCombo.setFont(new Font("Dialog", 0, 11));
        typeCombo.setMaximumSize(new Dimension(150, 22));
        typeCombo.setMinimumSize(new Dimension(150, 22));
        typeCombo.setPreferredSize(new Dimension(150, 22));
        typePanel.add(typeCombo);
        contentPanel.add(typePanel);
        distancePanel.setBackground(new Color(143, 186, 228));
        distancePanel.setBorder(BorderFactory.createTitledBorder(null, "Distance:", 0, 0, new Font("Dialog", 1, 11)));
        distancePanel.setFont(new Font("Lucida Grande", 0, 11));
        distancePanel.setMaximumSize(new Dimension(425, 50));
        distancePanel.setMinimumSize(new Dimension(425, 50));
        distancePanel.setPreferredSize(new Dimension(425, 50));
        distancePanel.setLayout(new BoxLayout(distancePanel, 2));
        distanceOpCombo.setFont(new Font("Lucida Grande", 0, 11));
        // buildCriteria copies these labels into FilterCriteria.description, and the constructor
        // matches them back with setSelectedItem. A stored value that equals none of them leaves
        // "Equals" selected.
        distanceOpCombo.setModel(new DefaultComboBoxModel(new String[] {
            "Equals", "Not Equal", "Less Than", "Less Than or Equal", "Greater Than", "Greater Than or Equal"
        }));
        distanceOpCombo.setMaximumSize(new Dimension(150, 22));
        distanceOpCombo.setMinimumSize(new Dimension(150, 22));
        distanceOpCombo.setPreferredSize(new Dimension(150, 22));
        distancePanel.add(distanceOpCombo);
        distanceSpacer.setBackground(new Color(143, 186, 228));
        distanceSpacer.setFont(new Font("Dialog", 0, 11));
        distanceSpacer.setMaximumSize(new Dimension(10, 10));
        distancePanel.add(distanceSpacer);
        distanceField.setDocument(new NumericInputDocument("NUMBER", true, true, 8));
        distanceField.setFont(new Font("Dialog", 0, 11));
        // The input verifier is checked when focus tries to leave the field, with an accepted
        // range of 0.0 to 999999.
        distanceField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999999D, 6, 2));
        distanceField.setMargin(new Insets(1, 3, 2, 4));
        distanceField.setMaximumSize(new Dimension(55, 21));
        distanceField.setMinimumSize(new Dimension(55, 21));
        distanceField.setPreferredSize(new Dimension(55, 21));
        // All text is selected on focus, so typing replaces the old number; the selection is
        // cleared when focus leaves.
        distanceField.addFocusListener(new SelectAllOnFocusListener(this));
        distancePanel.add(distanceField);
        contentPanel.add(distancePanel);
        coursePanel.setBackground(new Color(143, 186, 228));
        coursePanel.setBorder(BorderFactory.createTitledBorder(null, "Course/Route:", 0, 0, new Font("Dialog", 1, 11)));
        coursePanel.setFont(new Font("Lucida Grande", 0, 11));
        coursePanel.setMaximumSize(new Dimension(425, 50));
        coursePanel.setMinimumSize(new Dimension(425, 50));
        coursePanel.setPreferredSize(new Dimension(425, 50));
        coursePanel.setLayout(new BoxLayout(coursePanel, 2));
        courseCombo.setFont(new Font("Lucida Grande", 0, 11));
        // The very large maximum width lets the course combo stretch across its row, unlike the
        // type and sub-type combos, which are fixed at 150 wide.
        courseCombo.setMaximumSize(new Dimension(0x7fff, 22));
        courseCombo.setMinimumSize(new Dimension(10, 22));
        courseCombo.setPreferredSize(new Dimension(75, 22));
        coursePanel.add(courseCombo);
        contentPanel.add(coursePanel);
        subTypePanel.setBackground(new Color(143, 186, 228));
        subTypePanel.setBorder(BorderFactory.createTitledBorder(null, "Cardio Sub-Type:", 0, 0, new Font("Dialog", 1, 11)));
        subTypePanel.setFont(new Font("Lucida Grande", 0, 11));
        subTypePanel.setMaximumSize(new Dimension(425, 50));
        subTypePanel.setMinimumSize(new Dimension(425, 50));
        subTypePanel.setPreferredSize(new Dimension(425, 50));
        subTypePanel.setLayout(new BoxLayout(subTypePanel, 2));
        subTypeCombo.setFont(new Font("Lucida Grande", 0, 11));
        subTypeCombo.setMaximumSize(new Dimension(150, 22));
        subTypeCombo.setMinimumSize(new Dimension(150, 22));
        subTypeCombo.setPreferredSize(new Dimension(150, 22));
        subTypePanel.add(subTypeCombo);
        contentPanel.add(subTypePanel);
        competitionPanel.setBackground(new Color(143, 186, 228));
        competitionPanel.setBorder(BorderFactory.createTitledBorder(null, "Competition:", 0, 0, new Font("Dialog", 1, 11)));
        competitionPanel.setFont(new Font("Lucida Grande", 0, 11));
        competitionPanel.setMaximumSize(new Dimension(425, 50));
        competitionPanel.setMinimumSize(new Dimension(425, 50));
        competitionPanel.setPreferredSize(new Dimension(425, 50));
        // FlowLayout alignment 0 is LEFT, with a 5-pixel horizontal gap and no vertical gap.
        competitionPanel.setLayout(new FlowLayout(0, 5, 0));
        yesRadio.setBackground(new Color(143, 186, 228));
        // The three radios share competitionGroup, so selecting one deselects the others; Both
        // starts selected.
        competitionGroup.add(yesRadio);
        yesRadio.setFont(new Font("Lucida Grande", 0, 11));
        yesRadio.setText("Yes");
        competitionPanel.add(yesRadio);
        noRadio.setBackground(new Color(143, 186, 228));
        competitionGroup.add(noRadio);
        noRadio.setFont(new Font("Lucida Grande", 0, 11));
        noRadio.setText("No");
        competitionPanel.add(noRadio);
        bothRadio.setBackground(new Color(143, 186, 228));
        competitionGroup.add(bothRadio);
        bothRadio.setFont(new Font("Lucida Grande", 0, 11));
        bothRadio.setSelected(true);
        bothRadio.setText("Both");
        competitionPanel.add(bothRadio);
        contentPanel.add(competitionPanel);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Dialog", 0, 11));
        buttonPanel.setMaximumSize(new Dimension(425, 30));
        buttonPanel.setMinimumSize(new Dimension(425, 30));
        buttonPanel.setPreferredSize(new Dimension(425, 30));
        // Alignment 2 is FlowLayout.RIGHT, which pushes Clear and OK to the right edge of the row.
        buttonPanel.setLayout(new FlowLayout(2, 0, 0));
        clearButton.setBackground(new Color(143, 186, 228));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(80, 29));
        clearButton.setMinimumSize(new Dimension(80, 29));
        clearButton.setPreferredSize(new Dimension(80, 29));
        clearButton.addActionListener(new ClearButtonListener2(this));
        buttonPanel.add(clearButton);
        buttonSpacer.setBackground(new Color(143, 186, 228));
        buttonSpacer.setFont(new Font("Dialog", 0, 11));
        buttonSpacer.setMaximumSize(new Dimension(10, 10));
        buttonPanel.add(buttonSpacer);
        okButton.setBackground(new Color(143, 186, 228));
        okButton.setText("OK");
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        okButton.addActionListener(new OkButtonListener2(this));
        buttonPanel.add(okButton);
        contentPanel.add(buttonPanel);
        getContentPane().add(contentPanel, "Center");
        // The panels, spacers and radios take the theme background; the two buttons take
        // buttonBackground.
        ColorTheme colortheme = owner.colorTheme;
        Color color = colortheme.background;
        Color color1 = colortheme.buttonBackground;
        setBackground(color);
        contentPanel.setBackground(color);
        typePanel.setBackground(color);
        distancePanel.setBackground(color);
        distanceSpacer.setBackground(color);
        coursePanel.setBackground(color);
        subTypePanel.setBackground(color);
        competitionPanel.setBackground(color);
        yesRadio.setBackground(color);
        noRadio.setBackground(color);
        bothRadio.setBackground(color);
        buttonPanel.setBackground(color);
        buttonSpacer.setBackground(color);
        clearButton.setBackground(color1);
        okButton.setBackground(color1);
        // The lists are cloned before "All" is inserted at index 0, so the vectors the catalog
        // returned are not changed by the insertion.
        typeList = (Vector)catalog.exercises.getCardioGroups().clone();
        courseList = (Vector)catalog.routes.listActiveNames().clone();
        subTypeList = (Vector)catalog.journal.getCustomList("cardioSubTypeList").clone();
        // "All" at index 0 is the initial choice, because DefaultComboBoxModel selects the first
        // element of a non-empty Vector. It is also the choice Clear restores.
        typeList.insertElementAt("All", 0);
        courseList.insertElementAt("All", 0);
        subTypeList.insertElementAt("All", 0);
        typeCombo.setModel(new DefaultComboBoxModel(typeList));
        courseCombo.setModel(new DefaultComboBoxModel(courseList));
        subTypeCombo.setModel(new DefaultComboBoxModel(subTypeList));
        // On a non-editable combo, setSelectedItem ignores a value that is not in its list, which
        // keeps "All". A null value clears the selection to index -1 instead.
        FilterCriteria filtercriteria1 = filtercriteria;
        typeCombo.setSelectedItem(filtercriteria1.category);
        distanceOpCombo.setSelectedItem(filtercriteria1.description);
        distanceField.setText(filtercriteria1.dimension);
        RouteRecord routerecord;
        // The criteria hold a route key, not a name, so the route is looked up to find the name
        // the combo lists. If no route matches, the combo stays on "All".
        if((routerecord = (RouteRecord)catalog.routes.get(filtercriteria1.criteria)) != null)
            courseCombo.setSelectedItem(routerecord.name);
        subTypeCombo.setSelectedItem(filtercriteria1.weight);
        // "Y" or "N" in country selects Yes or No, and the button group deselects Both. Any other
        // value leaves Both selected. country is dereferenced here, so it must not be null.
        yesRadio.setSelected(filtercriteria1.country.equals("Y"));
        noRadio.setSelected(filtercriteria1.country.equals("N"));
        Rectangle rectangle;
        // Centres the 461 by 344 dialog on the main window; 230 and 172 are half its width and
        // height, rounded down. For example, an owner at x=100 with width 800 gives x = 100 + 400
        // - 230 = 270.
        setBounds((rectangle = mainwindow2.getBounds()).x + rectangle.width / 2 - 230, rectangle.y + rectangle.height / 2 - 172, 461, 344);
        setTitle(s);
    }

    /**
     * Reads the current control state into a new FilterCriteria. A combo with no selection (index
     * -1) leaves that field at FilterCriteria's default.
     */
    public final FilterCriteria buildCriteria()
    {
        FilterCriteria filtercriteria = new FilterCriteria();
        if(typeCombo.getSelectedIndex() >= 0)
            filtercriteria.category = (String)typeCombo.getSelectedItem();
        // The operator is copied without an index check, so it is null when nothing is selected.
        filtercriteria.description = (String)distanceOpCombo.getSelectedItem();
        // The text is trimmed, so input made only of spaces becomes the empty string.
        filtercriteria.dimension = distanceField.getText().trim();
        if(courseCombo.getSelectedIndex() >= 0)
        {
            // The combo shows route names; the criteria keep the route id where one is found.
            filtercriteria.criteria = (String)courseCombo.getSelectedItem();
            RouteRecord routerecord;
            // When findByName returns null, the displayed name itself stays as the criteria value.
            if((routerecord = catalog.routes.findByName(filtercriteria.criteria)) != null)
                filtercriteria.criteria = routerecord.label;
        }
        if(subTypeCombo.getSelectedIndex() >= 0)
            filtercriteria.weight = (String)subTypeCombo.getSelectedItem();
        // With Both selected, country keeps FilterCriteria's default.
        if(yesRadio.isSelected())
            filtercriteria.country = "Y";
        else
        if(noRadio.isSelected())
            filtercriteria.country = "N";
        return filtercriteria;
    }

    private JPanel buttonPanel;
    /**
     * The package-visible combos, distanceField and bothRadio are the controls
     * ClearButtonListener2 resets directly.
     */
    JComboBox subTypeCombo;
    JComboBox typeCombo;
    private JButton clearButton;
    JRadioButton bothRadio;
    private JRadioButton noRadio;
    private JRadioButton yesRadio;
    private JPanel contentPanel;
    JComboBox courseCombo;
    JComboBox distanceOpCombo;
    JTextField distanceField;
    private ButtonGroup competitionGroup;
    private JPanel buttonSpacer;
    private JPanel distanceSpacer;
    private JPanel subTypePanel;
    private JPanel distancePanel;
    private JPanel typePanel;
    private JPanel competitionPanel;
    private JPanel coursePanel;
    private JButton okButton;
    /**
     * owner supplies the frame, theme and bounds; catalog supplies the lists and the route lookups
     * in both directions.
     */
    private MainWindow2 owner;
    private Database catalog;
    /**
     * Copies of the catalog lists with "All" prepended; they back the three combo models.
     */
    private Vector typeList;
    private Vector courseList;
    private Vector subTypeList;
}
