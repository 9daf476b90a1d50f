package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

// Workout details dialog: location, equipment used, water and temperature.

public final class WorkoutDialog extends JDialog {

    /**
     * Panel that right-aligns the Equipment Manager button, a spacer and OK.
     */
    private JPanel buttonPanel;			// panel containing buttons
    private JPanel mainPanel;			// main panel
    /**
     * Package-private so EquipmentClickListener can map clicks to items and repaint cells.
     */
    JList equipmentList;				// equipment used box
    private JScrollPane equipmentScroll;// equipment used box scroller
    private JButton equipmentManagerButton;// equipment manager
    private JPanel spacerPanel;			// spacer panel
    private JLabel waterLabel; 			// water label
    private JLabel temperatureLabel;	// temperature label
    private JPanel miscPanel;			// miscellaneous panel
    private JPanel waterPanel; 			// water panel
    private JPanel temperaturePanel;	// temperature panel
    private JPanel equipmentPanel; 		// equipment used panel
    /**
     * Package-private because AddLocationListener replaces its model after the location editor
     * closes.
     */
    JComboBox locationBox;				// location selector

    private JButton addLocationButton;	// add/edit location button
    private JPanel locationPanel;		// location panel
    private JButton okButton;			// OK button
    private JTextField temperatureField;// temperature entry field
    private JTextField waterField;		// water entry field
    /**
     * Package-private so the listeners can open editors owned by the main window.
     */
    MainWindow2 mainFrame = null;		// MainWindow main form
    private Database dataManager = null;	// data manager
    private PersonRecord2 settings = null;	// person record
    /**
     * Shared list of locations. It is handed to the location editor, and the combo box model is
     * rebuilt from it afterwards.
     */
    Vector locations = null;			// vector of locations
    /**
     * Backing items of the equipment list. Each item's selected flag, not the JList selection,
     * records what was used. Set by loadEquipment, which the constructor always calls, so
     * readValues never sees it unset.
     */
    private ListItem[] equipmentItems = null; // equipment list items
    /**
     * Kept so loadEquipment attaches the click listener only once.
     */
    private MouseAdapter equipmentClickListener = null;

    // Constructor
    public WorkoutDialog(MainWindow2 mainFrame, Database dataManager, PersonRecord2 settings,
            Preference preference, String title) {
        // Initialize parent
        super(mainFrame.frameRef, true);

        // Save reference to parent
        this.mainFrame = mainFrame;

        // Save parameters
        this.dataManager = dataManager;
        this.settings = settings;

        // Component initialization
        mainPanel = new JPanel();			// initialize main panel
        locationPanel = new JPanel(); 		// initialize location panel
        locationBox = new JComboBox();		// initialize location selector
        addLocationButton = new JButton();	// initialize add/edit button
        equipmentPanel = new JPanel();		// initialize equipment used panel
        equipmentScroll = new JScrollPane();// initialize equipment used scroller
        equipmentList = new JList();		// initialize equipment used box
        miscPanel = new JPanel(); 			// initialize miscellaneous panel
        waterPanel = new JPanel(); 			// initialize water panel
        waterLabel = new JLabel(); 			// initialize water label
        waterField = new JTextField();		// initialize water field
        temperaturePanel = new JPanel();	// initialize temperature panel
        temperatureLabel = new JLabel();	// initialize temperature label
        temperatureField = new JTextField();// initialize temperature field
        buttonPanel = new JPanel();			// initialize buttons panel
        equipmentManagerButton = new JButton();// initialize equipment manager
        spacerPanel = new JPanel();			// initialize spacer panel
        okButton = new JButton();			// initialize OK button

        // Apply main form settings
        setTitle("");
        // These hard-coded colors are placeholders; applyColors later replaces them with the
        // theme's colors.
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", Font.PLAIN, 11));

        // Main panel settings
        mainPanel.setBackground(new Color(143, 186, 228));
        // The same size for minimum, preferred and maximum pins the layout under BoxLayout. The
        // same applies to the other fixed-size components below.
        mainPanel.setMaximumSize(new Dimension(425, 500));
        mainPanel.setMinimumSize(new Dimension(425, 500));
        mainPanel.setPreferredSize(new Dimension(425, 500));
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // Location panel settings
        locationPanel.setBackground(new Color(143, 186, 228));
        locationPanel.setBorder(BorderFactory.createTitledBorder(null, "Location:",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
        locationPanel.setAlignmentY(0.5F);
        locationPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        locationPanel.setMaximumSize(new Dimension(500, 55));
        locationPanel.setMinimumSize(new Dimension(500, 55));
        locationPanel.setPreferredSize(new Dimension(500, 55));
        locationPanel.setLayout(new BoxLayout(locationPanel, BoxLayout.LINE_AXIS));

        // Location box settings
        locationBox.setFont(new java.awt.Font("Lucida Grande", Font.PLAIN, 11));
        // A high row count lets the popup show long location lists without scrolling.
        locationBox.setMaximumRowCount(100);
        locationBox.setToolTipText("Enter the location (such as the gym) where you did this workout.");
        locationBox.setMaximumSize(new Dimension(300, 22));
        locationBox.setMinimumSize(new Dimension(300, 22));
        locationBox.setPreferredSize(new Dimension(300, 22));
        // Add location selector to location panel
        locationPanel.add(locationBox);

        // Add/edit button settings
        addLocationButton.setBackground(new Color(143, 186, 228));
        addLocationButton.setFont(new java.awt.Font("Lucida Grande", Font.PLAIN, 11));
        addLocationButton.setText("Add...");
        addLocationButton.setToolTipText("Add location (gym).");
        addLocationButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        addLocationButton.setMargin(new Insets(0, 0, 0, 0));
        addLocationButton.setMaximumSize(new Dimension(65, 25));
        addLocationButton.setMinimumSize(new Dimension(65, 25));
        addLocationButton.setPreferredSize(new Dimension(65, 25));
        // Add action listener for edit button
        addLocationButton.addActionListener(new WorkoutAddLocationListener(this));
        // Add edit button to the location panel
        locationPanel.add(addLocationButton);

        // Add location panel to the main panel
        mainPanel.add(locationPanel);

        // Equipment panel settings
        equipmentPanel.setBackground(new Color(143, 186, 228));
        equipmentPanel.setBorder(BorderFactory.createTitledBorder(null, "Equipment Used:",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
        equipmentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        equipmentPanel.setMaximumSize(new Dimension(500, 125));
        equipmentPanel.setMinimumSize(new Dimension(500, 125));
        equipmentPanel.setPreferredSize(new Dimension(500, 125));
        equipmentPanel.setLayout(new BorderLayout());

        // Equipment box tool-tip
        equipmentList.setToolTipText("<html><body>&nbsp; Select equipment used during this workout.&nbsp; Use the Equipment Manager<br>" +
                "&nbsp; under the main Tools menu to create a list of equipment.&nbsp; The Statistics tool<br>" +
                "&nbsp; displays total mileage, use-time and other information.</body></html>");
        // Put equipment list in the equipment scroller, and then add the scroller to the panel
        equipmentScroll.setViewportView(equipmentList);
        equipmentPanel.add(equipmentScroll, BorderLayout.CENTER);

        // Add equipment panel to the main panel
        mainPanel.add(equipmentPanel);

        // Miscellaneous panel settings
        miscPanel.setBackground(new Color(143, 186, 228));
        miscPanel.setBorder(BorderFactory.createTitledBorder(null, "Miscellaneous:",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", Font.BOLD, 11)));
        miscPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        miscPanel.setMaximumSize(new Dimension(500, 55));
        miscPanel.setMinimumSize(new Dimension(500, 55));
        miscPanel.setPreferredSize(new Dimension(500, 55));
        // Left-aligned, so the water and temperature groups sit side by side at the left edge.
        miscPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        // Water panel settings
        waterPanel.setBackground(new Color(143, 186, 228));
        waterPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        waterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        // Water label settings
        waterLabel.setBackground(new Color(143, 186, 228));
        waterLabel.setFont(new java.awt.Font("Lucida Grande", Font.PLAIN, 11));
        waterLabel.setText("Total Water:");
        waterLabel.setMaximumSize(new Dimension(75, 16));
        waterLabel.setMinimumSize(new Dimension(75, 16));
        waterLabel.setPreferredSize(new Dimension(75, 16));
        waterPanel.add(waterLabel);

        // Water field settings
        waterField.setDocument(new NumericInputDocument("NUMBER", true, true, 6));
        waterField.setFont(new Font("Dialog", Font.PLAIN, 11));
        // Water is accepted only in the range 0 to 999.
        waterField.setInputVerifier(new DecimalRangeVerifier(
                0.0, 999.0, 3, 2));
        waterField.setMaximumSize(new Dimension(55, 21));
        waterField.setMinimumSize(new Dimension(55, 21));
        waterField.setPreferredSize(new Dimension(55, 21));
        // Add focus listener to water field
        waterField.addFocusListener(new WaterFocusListener(this));
        // Add water field to water panel
        waterPanel.add(waterField);

        // Add water panel to miscellaneous panel
        miscPanel.add(waterPanel);

        temperaturePanel.setBackground(new java.awt.Color(143, 186, 228));
        temperaturePanel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        temperaturePanel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 0, 0));

        temperatureLabel.setBackground(new java.awt.Color(143, 186, 228));
        temperatureLabel.setFont(new java.awt.Font("Lucida Grande", Font.PLAIN, 11));
        temperatureLabel.setText("Temperature:");
        temperatureLabel.setMaximumSize(new java.awt.Dimension(75, 16));
        temperatureLabel.setMinimumSize(new java.awt.Dimension(75, 16));
        temperatureLabel.setPreferredSize(new java.awt.Dimension(75, 16));
        temperaturePanel.add(temperatureLabel);

        temperatureField.setDocument(new NumericInputDocument("NUMBER", true, false, 6));
        temperatureField.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        // Temperature allows negatives, from -99 to 999.
        temperatureField.setInputVerifier(new DecimalRangeVerifier(
                -99.0, 999.0, 3, 2));
        temperatureField.setMaximumSize(new java.awt.Dimension(55, 21));
        temperatureField.setMinimumSize(new java.awt.Dimension(55, 21));
        temperatureField.setPreferredSize(new java.awt.Dimension(55, 21));
        temperatureField.addFocusListener(new TemperatureFocusListener(this));
        temperaturePanel.add(temperatureField);

        miscPanel.add(temperaturePanel);

        mainPanel.add(miscPanel);

        buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
        buttonPanel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        buttonPanel.setMaximumSize(new java.awt.Dimension(500, 35));
        buttonPanel.setMinimumSize(new java.awt.Dimension(500, 35));
        buttonPanel.setPreferredSize(new java.awt.Dimension(500, 35));
        buttonPanel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 0, 5));

        equipmentManagerButton.setBackground(new java.awt.Color(143, 186, 228));
        equipmentManagerButton.setText("Equipment Manager...");
        equipmentManagerButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        equipmentManagerButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        equipmentManagerButton.setMaximumSize(new java.awt.Dimension(180, 29));
        equipmentManagerButton.setMinimumSize(new java.awt.Dimension(180, 29));
        equipmentManagerButton.setPreferredSize(new java.awt.Dimension(180, 29));
        equipmentManagerButton.addActionListener(new WorkoutEquipmentManagerListener(this));
        buttonPanel.add(equipmentManagerButton);

        spacerPanel.setBackground(new java.awt.Color(143, 186, 228));
        spacerPanel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        spacerPanel.setMaximumSize(new java.awt.Dimension(10, 10));
        buttonPanel.add(spacerPanel);

        okButton.setBackground(new java.awt.Color(143, 186, 228));
        okButton.setText("OK");
        okButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        okButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        okButton.setMaximumSize(new java.awt.Dimension(80, 29));
        okButton.setMinimumSize(new java.awt.Dimension(80, 29));
        okButton.setPreferredSize(new java.awt.Dimension(80, 29));
        okButton.addActionListener(new OkButtonListener3(this));
        buttonPanel.add(okButton);

        mainPanel.add(buttonPanel);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        // ************ SETUP ************

        // Apply color theme
        applyColors(mainFrame.colorTheme);

        // Load workout locations
        locations = this.dataManager.journal.getCustomList("locationList");
        // Rebuilt the same way by AddLocationListener after the locations are edited.
        locationBox.setModel(new DefaultComboBoxModel(locations));

        // Load preference into form
        loadValues(preference);

        // Center in main window
        Rectangle mainBounds = mainFrame.getBounds();
        // Centers the 537x334 dialog on the main window. 537/2 = 268 and 334/2 = 167; a main
        // window at (100,100) sized 1000x700 gives (332, 283).
        int x = mainBounds.x + mainBounds.width / 2 - 268;
        int y = mainBounds.y + mainBounds.height / 2 - 167;
        setBounds(x, y, 537, 334);
        // Set title
        setTitle(title);
    }

    // Apply the theme's background color to panels and labels, and its button color to buttons.
    private void applyColors(ColorTheme theme) {
        Color background = theme.backgroundColor;
        Color buttonColor = theme.buttonColor;
        setBackground(background);
        mainPanel.setBackground(background);
        miscPanel.setBackground(background);
        waterPanel.setBackground(background);
        waterLabel.setBackground(background);
        temperaturePanel.setBackground(background);
        temperatureLabel.setBackground(background);
        locationPanel.setBackground(background);
        addLocationButton.setBackground(buttonColor);
        equipmentPanel.setBackground(background);
        buttonPanel.setBackground(background);
        equipmentManagerButton.setBackground(buttonColor);
        spacerPanel.setBackground(background);
        okButton.setBackground(buttonColor);
    }

    // Load Preference values into the form.
    private void loadValues(Preference preference) {
        waterField.setText(preference.label);
        temperatureField.setText(preference.value);
        locationBox.setSelectedItem(preference.unit);
        loadEquipment(preference.note);
    }

    // Store form values in a Preference object.
    public final Preference readValues() {
        Preference x = new Preference();
        // Get water value
        x.label = waterField.getText();
        // Get temperature value
        x.value = temperatureField.getText();
        // Get location value
        x.unit = (String) locationBox.getSelectedItem();
        if (x.unit == null) {
            x.unit = "";
        }
        // Get equipment values
        int cnt = equipmentItems.length;
        if (cnt <= 0) {
            // No equipment is in the equipment list
            x.note = "";
        } else {
            // Build the "~"-separated list of equipment used
            x.note = "~";
            for (int i = 0; i < cnt; i++) {
                if (equipmentItems[i].selected) {
                    x.note += equipmentItems[i].value + "~";
                }
            }
        }
        return x;
    }

    /**
     * Replaces the list items with those built from note, which has the format produced by
     * readValues. The renderer is reset on every call, but the click listener is added only the
     * first time. A second listener would toggle each click twice, leaving the item unchanged.
     */
    final void loadEquipment(String note) {
        // Setup equipment list
        equipmentList.setCellRenderer(new CheckBoxCellRenderer());
        // Add click handler
        if (equipmentClickListener == null) {
            equipmentClickListener = new EquipmentClickListener(this);
            equipmentList.addMouseListener(equipmentClickListener);
        }
        // Load items
        equipmentItems = dataManager.equipment.buildChecklist(note);
        equipmentList.setModel(new DefaultComboBoxModel(equipmentItems));
    }

} // end main class
