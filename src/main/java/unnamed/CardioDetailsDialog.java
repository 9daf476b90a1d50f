/*
 * Builds a modal dialog for a cardio workout's extra details: a location picked from a stored
 * custom list, a checklist of equipment, and a wind-speed band. The constructor lays out the
 * widgets and applies the main window's color theme. It then loads the locations vector and fills
 * the controls from a StringTriple through setValues. getValues packs the current choices back
 * into a StringTriple in the same first, second, third order. Small listener classes work through
 * the package-visible fields: one edits the locations vector, and the equipment listeners rebuild
 * the checklist through loadEquipment or toggle its items.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class CardioDetailsDialog extends JDialog {
	private JPanel buttonPanel;
	JList equipmentList;
	private JScrollPane equipmentScroll;
	private JButton equipmentManagerButton;
	private JButton okButton;
	JComboBox locationBox;
	private JButton addLocationButton;
	private JPanel mainPanel;
	private JPanel locationPanel;
	private JPanel equipmentPanel;
	private JPanel windPanel;
	private JComboBox windBox;
	private JPanel spacerPanel;
	MainWindow2 mainWindow = null;
	private Database database = null;
	/**
	 * Checklist behind the equipment list. It is replaced on every loadEquipment call and read by
	 * getValues, so loadEquipment must have run before getValues; the constructor ensures this
	 * through setValues.
	 */
	private ListItem equipmentItems[] = null;
	/**
	 * Same vector object the location combo box model is built from; AddLocationListener passes it
	 * to the list editor and rebuilds the model from it afterwards.
	 */
	Vector locations = null;
	/**
	 * Kept so loadEquipment attaches the click listener only on its first call, however often the
	 * checklist is reloaded.
	 */
	private MouseAdapter equipmentMouseListener = null;
	/**
	 * Index-aligned with the windBox entries: combo box entry i corresponds to windCodes[i], so
	 * both arrays must keep the same length and order.
	 */
	private String[] windCodes = { "WCA", "WLA", "WLB", "WGB", "WMB", "WFB", "WSB", "WNG" };
	

public CardioDetailsDialog(MainWindow2 frame, Database db, StringTriple vals, String title) {
	// Modal, so a caller's setVisible(true) does not return until the dialog is hidden.
	super(frame.frameRef, true);
	mainWindow = frame;
	database = db;
	
	mainPanel = new JPanel();
	locationPanel = new JPanel();
	locationBox = new JComboBox();
	addLocationButton = new JButton();
	equipmentPanel = new JPanel();
	equipmentScroll = new JScrollPane();
	equipmentList = new JList();
	windPanel = new JPanel();
	windBox = new JComboBox();
	buttonPanel = new JPanel();
	equipmentManagerButton = new JButton();
	spacerPanel = new JPanel();
	okButton = new JButton();
	// The real title is set only at the end of the constructor, after values and bounds are in
	// place.
	setTitle("");
	setBackground(new Color(143, 186, 228));
	setFont(new Font("Dialog", 0, 11));
	mainPanel.setBackground(new Color(143, 186, 228));
	mainPanel.setMaximumSize(new Dimension(445, 300));
	mainPanel.setMinimumSize(new Dimension(445, 300));
	mainPanel.setPreferredSize(new Dimension(445, 300));
	// Axis 1 is BoxLayout.Y_AXIS, stacking the location, equipment, wind and button panels top to
	// bottom in the order they are added.
	mainPanel.setLayout(new BoxLayout(mainPanel, 1));
	locationPanel.setBackground(new Color(143, 186, 228));
	locationPanel.setBorder(BorderFactory.createTitledBorder(null, "Location:", 0, 0, new Font("Lucida Grande", 1, 11)));
	locationPanel.setAlignmentY(0.5F);
	locationPanel.setFont(new Font("Lucida Grande", 0, 11));
	locationPanel.setMaximumSize(new Dimension(445, 55));
	locationPanel.setMinimumSize(new Dimension(445, 55));
	locationPanel.setPreferredSize(new Dimension(445, 55));
	// Axis 2 is BoxLayout.LINE_AXIS, placing the combo box and the Add button side by side.
	locationPanel.setLayout(new BoxLayout(locationPanel, 2));
	locationBox.setFont(new Font("Lucida Grande", 0, 11));
	locationBox.setMaximumRowCount(100);
	locationBox.setToolTipText("Enter the location (such as the gym) where you did this workout.");
	locationBox.setMaximumSize(new Dimension(300, 22));
	locationBox.setMinimumSize(new Dimension(300, 22));
	locationBox.setPreferredSize(new Dimension(300, 22));
	locationPanel.add(locationBox);
	addLocationButton.setBackground(new Color(143, 186, 228));
	addLocationButton.setFont(new Font("Lucida Grande", 0, 11));
	addLocationButton.setText("Add...");
	addLocationButton.setToolTipText("Add location (gym).");
	addLocationButton.setHorizontalTextPosition(0);
	addLocationButton.setMargin(new Insets(0, 0, 0, 0));
	addLocationButton.setMaximumSize(new Dimension(65, 25));
	addLocationButton.setMinimumSize(new Dimension(65, 25));
	addLocationButton.setPreferredSize(new Dimension(65, 25));
	addLocationButton.addActionListener(new AddLocationListener(this));
	locationPanel.add(addLocationButton);
	mainPanel.add(locationPanel);
	equipmentPanel.setBackground(new Color(143, 186, 228));
	equipmentPanel.setBorder(BorderFactory.createTitledBorder(null, "Equipment Used:", 0, 0, new Font("Lucida Grande", 1, 11)));
	equipmentPanel.setFont(new Font("Lucida Grande", 0, 11));
	equipmentPanel.setMaximumSize(new Dimension(440, 125));
	equipmentPanel.setMinimumSize(new Dimension(440, 125));
	equipmentPanel.setPreferredSize(new Dimension(440, 125));
	equipmentPanel.setLayout(new BorderLayout());
	equipmentList.setToolTipText("<html><body>&nbsp; Select equipment used during this workout.&nbsp; Use the Equipment Manager<br>&nbsp; under the main Tools menu to create a list of equipment.&nbsp; The Statistics tool<br>&nbsp; displays total mileage, use-time and other information.</body></html>");
	equipmentScroll.setViewportView(equipmentList);
	equipmentPanel.add(equipmentScroll, "Center");
	mainPanel.add(equipmentPanel);
	windPanel.setBackground(new Color(143, 186, 228));
	windPanel.setBorder(BorderFactory.createTitledBorder(null, "Wind Speed:", 0, 0, new Font("Lucida Grande", 1, 11)));
	windPanel.setFont(new Font("Lucida Grande", 0, 11));
	windPanel.setMaximumSize(new Dimension(440, 55));
	windPanel.setMinimumSize(new Dimension(440, 55));
	windPanel.setPreferredSize(new Dimension(440, 55));
	// FlowLayout alignment 0 is LEFT, with no horizontal or vertical gap.
	windPanel.setLayout(new FlowLayout(0, 0, 0));
	windBox.setFont(new Font("Lucida Grande", 0, 11));
	// Eight bands, matching the eight entries of windCodes position for position.
	windBox.setModel(new DefaultComboBoxModel(new String[] { "Calm (0 mph; 0 kmh)", "Light Air (1-3 mph; 1-6 kmh)", "Light Breeze (4-7 mph; 7-11 kmh)", "Gentle Breeze (8-12 mph; 12-19 kmh)", "Mod. Breeze (13-18 mph; 20-29 kmh)", "Fresh Breeze (19-24 mph; 30-39 kmh)", "Strong Breeze (25-31 mph; 40-50 kmh)", "Near Gale (32-38 mph; 51-62 kmh)" }));
	windBox.setMaximumSize(new Dimension(300, 22));
	windBox.setMinimumSize(new Dimension(300, 22));
	windBox.setPreferredSize(new Dimension(300, 22));
	windPanel.add(windBox);
	mainPanel.add(windPanel);
	buttonPanel.setBackground(new Color(143, 186, 228));
	buttonPanel.setFont(new Font("Lucida Grande", 0, 11));
	buttonPanel.setMaximumSize(new Dimension(445, 35));
	buttonPanel.setMinimumSize(new Dimension(445, 35));
	buttonPanel.setPreferredSize(new Dimension(445, 35));
	// Alignment 2 is RIGHT, which pushes the manager and OK buttons to the right edge with a
	// 5-pixel vertical gap.
	buttonPanel.setLayout(new FlowLayout(2, 0, 5));
	equipmentManagerButton.setBackground(new Color(143, 186, 228));
	equipmentManagerButton.setText("Equipment Manager...");
	equipmentManagerButton.setHorizontalTextPosition(0);
	equipmentManagerButton.setMargin(new Insets(0, 0, 0, 0));
	equipmentManagerButton.setMaximumSize(new Dimension(185, 29));
	equipmentManagerButton.setMinimumSize(new Dimension(185, 29));
	equipmentManagerButton.setPreferredSize(new Dimension(185, 29));
	equipmentManagerButton.addActionListener(new EquipmentManagerListener(this));
	buttonPanel.add(equipmentManagerButton);
	spacerPanel.setBackground(new Color(143, 186, 228));
	spacerPanel.setFont(new Font("Dialog", 0, 11));
	spacerPanel.setMaximumSize(new Dimension(10, 10));
	buttonPanel.add(spacerPanel);
	okButton.setBackground(new Color(143, 186, 228));
	okButton.setHorizontalTextPosition(0);
	okButton.setLabel("OK");
	okButton.setMargin(new Insets(0, 0, 0, 0));
	okButton.setMaximumSize(new Dimension(80, 29));
	okButton.setMinimumSize(new Dimension(80, 29));
	okButton.setPreferredSize(new Dimension(80, 29));
	okButton.addActionListener(new CardioOkButtonListener(this));
	buttonPanel.add(okButton);
	mainPanel.add(buttonPanel);
	getContentPane().add(mainPanel, "Center");
	
	// apply the main window's color theme
	ColorTheme theme = mainWindow.colorTheme;
	// The theme colors overwrite the fixed background set on each component above, so the theme
	// decides the final look.
	Color background = theme.backgroundColor;
	Color buttons = theme.buttonColor;
	this.setBackground(background);
	mainPanel.setBackground(background);
	locationPanel.setBackground(background);
	addLocationButton.setBackground(buttons);
	equipmentPanel.setBackground(background);
	windPanel.setBackground(background);
	buttonPanel.setBackground(background);
	equipmentManagerButton.setBackground(buttons);
	spacerPanel.setBackground(background);
	okButton.setBackground(buttons);
	
	// Locations come from the journal's custom list named locationList. The model must exist
	// before setValues tries to select the saved location in it.
	locations = database.journal.getCustomList("locationList");
	locationBox.setModel(new DefaultComboBoxModel(locations));
	// setValues also calls loadEquipment, which fills equipmentItems before any getValues call can
	// read it.
	setValues(vals);
	Rectangle rectangle = frame.getBounds();
    // Centers the 481x334 dialog on the frame. For example, a frame at x=100 with width 800 gives
    // x = 100 + 400 - 240 = 260.
    setBounds((rectangle.x + rectangle.width /2)-240, (rectangle.y + rectangle.height /2)-167, 481, 334);
	setTitle(title);
}


/**
 * Equipment is encoded as the checked values wrapped in tildes. With items a, b and c, and a and c
 * checked, second is "~a~c~". With items but none checked it is "~", and with no items at all it
 * is an empty string.
 */
public final StringTriple getValues() {
	StringTriple retVals = new StringTriple();
	// get location
	retVals.first = (String)locationBox.getSelectedItem();
	// No selection, such as with an empty locations list, is reported as an empty string rather
	// than null.
	if ( retVals.first == null ) {
		retVals.first = "";
	}
	// get equipment
	int length = equipmentItems.length;
	if ( length <= 0 ) {
		retVals.second = "";
	}
	else {
		retVals.second = "~";
		for( int i = 0; i < length; ++i ) {
			if( equipmentItems[i].selected ) {
				retVals.second = retVals.second + equipmentItems[i].value + "~";
			}
		}
	}
	// get wind speed
	int index = windBox.getSelectedIndex();
	// getSelectedIndex returns -1 when nothing is selected; third then keeps whatever a new
	// StringTriple holds.
	if (index >= 0) {
		retVals.third = windCodes[index];
	}
	
	return retVals;
}


// initialize dialog fields
private void setValues(StringTriple vals) {
	// first value is location name
	locationBox.setSelectedItem(vals.first);
	// second value is list of equipment
	loadEquipment(vals.second);
	// third value is wind speed
	int len = windCodes.length;
	// Selects the band whose code matches the stored one. An unknown code leaves the model's
	// default selection, which is the first band.
	for (int i = 0; i < len; i++) {
		if ( vals.third.equals(windCodes[i])) {
			windBox.setSelectedIndex(i);
			return;
		}
	}
}


/**
 * Rebuilds the checklist from the given equipment string; EquipmentManagerListener passes
 * getValues' second value here. The renderer is reset on every call, but the mouse listener is
 * added only once: a second listener would toggle each click twice and cancel it.
 */
void loadEquipment(String itemList) {
	// get the list of equipment items to display on this dialog
	equipmentList.setCellRenderer(new CheckBoxCellRenderer());
	if ( equipmentMouseListener == null ) {
		equipmentMouseListener = new EquipmentMouseListener(this); 
		equipmentList.addMouseListener(equipmentMouseListener);
	}
	// The model holds the same ListItem references as this array, so toggles made through the list
	// show up in equipmentItems for getValues.
	equipmentItems = database.equipment.buildChecklist(itemList);
	equipmentList.setModel( new DefaultComboBoxModel( equipmentItems ) );
}

}
