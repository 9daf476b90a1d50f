package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Timer;

/**
 * The Map Routes tab: a row of controls (country, location, zoom, map type, units, add and clear
 * waypoints, the route distance) above the MapPanel. Tile loading runs only while the tab is
 * shown; a resize is settled for half a second before the map is re-centred.
 */
public final class MapFrame extends JPanel {
	MainWindow2 parentWindow = null;
	Database appContext = null;
	MapPanel mapPanel = null;
	JComboBox countryBox = null;
	JTextField locationField = null;
	JComboBox zoomBox = null;
	JComboBox mapTypeBox = null;
	JComboBox unitsBox = null;
	JToggleButton addButton = null;
	private JButton goButton = null;
	private JButton clearButton = null;
	private JLabel distanceLabel = null;
	private JPanel controlPanel = null;
	private Timer resizeTimer = null;
	private Font controlFont = new Font("Dialog", Font.PLAIN, 11);

	public MapFrame(MainWindow2 parentWindow, Database appContext) {
		super(new BorderLayout());
		this.parentWindow = parentWindow;
		this.appContext = appContext;
		Color background = new Color(143, 186, 228);
		this.setBackground(background);

		controlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
		controlPanel.setBackground(background);
		countryBox = new JComboBox(new DefaultComboBoxModel(new String[] { "United States", "Canada",
				"United Kingdom", "Australia", "Germany", "France", "Italy", "Spain", "Mexico" }));
		locationField = new JTextField("Coffeyville, KS", 18);
		// Pressing Enter in the field does the same as the Go button.
		locationField.addActionListener(new MapGoListener(this));
		// Items are "1" to "18": index i holds i + 1, so "5" is the fifth entry, at index 4.
		String[] zooms = new String[18];
		for (int i = 0; i < zooms.length; i++) {
			zooms[i] = String.valueOf(i + 1);
		}
		zoomBox = new JComboBox(new DefaultComboBoxModel(zooms));
		// The string must equal an item exactly, or the box's selection is left unchanged.
		zoomBox.setSelectedItem("5");
		goButton = new JButton("Go");
		goButton.addActionListener(new MapGoListener(this));
		mapTypeBox = new JComboBox(new DefaultComboBoxModel(new String[] { "Map View", "Hybrid View", "Aerial View" }));
		mapTypeBox.addActionListener(new MapTypeListener(this));
		unitsBox = new JComboBox(new DefaultComboBoxModel(new String[] { "Miles", "Kilometers" }));
		unitsBox.addActionListener(new MapUnitsListener(this));
		addButton = new JToggleButton("Add Waypoints");
		addButton.addActionListener(new MapAddModeListener(this));
		clearButton = new JButton("Clear Route");
		clearButton.addActionListener(new MapClearListener(this));
		distanceLabel = new JLabel();
		controlPanel.add(label("Country:"));
		controlPanel.add(countryBox);
		controlPanel.add(label("Location:"));
		controlPanel.add(locationField);
		controlPanel.add(label("Zoom:"));
		controlPanel.add(zoomBox);
		controlPanel.add(goButton);
		controlPanel.add(mapTypeBox);
		controlPanel.add(unitsBox);
		controlPanel.add(addButton);
		controlPanel.add(clearButton);
		controlPanel.add(distanceLabel);
		// Runs after every control is added; anything added to the row later keeps its own font.
		for (int i = 0; i < controlPanel.getComponentCount(); i++) {
			controlPanel.getComponent(i).setFont(controlFont);
		}
		this.add(controlPanel, BorderLayout.NORTH);

		mapPanel = new MapPanel(this);
		this.add(mapPanel, BorderLayout.CENTER);
		// Must come after unitsBox exists, since the label adds the chosen unit, as in "Distance:
		// 0.0 Miles".
		setDistance("0.0");

		// One-shot 500 ms timer: each restart during a burst of resizes pushes the tick back, so
		// only one re-centre runs, half a second after the last resize.
		resizeTimer = new Timer(500, new FrameRefreshListener(this));
		resizeTimer.setRepeats(false);
		this.addComponentListener(new MapComponentListener(this));
	}

	private JLabel label(String text) {
		JLabel label = new JLabel(text);
		label.setFont(controlFont);
		return label;
	}

	/**
	 * The tab is shown: start loading tiles.
	 */
	final void onShown() {
		mapPanel.startRefreshTimer();
	}

	/**
	 * The tab is hidden: no tiles are loaded while it is not seen.
	 */
	final void onHidden() {
		// A pending resize tick is stopped as well, so no re-centre runs while the tab is hidden.
		resizeTimer.stop();
		mapPanel.stopRefreshTimer();
	}

	/**
	 * Resizes come in bursts; the map is re-centred once they settle.
	 */
	final void onResized() {
		resizeTimer.restart();
	}

	final void onRefreshTick() {
		mapPanel.onBoundsChanged();
		// A tick can still arrive after the tab was hidden; tile loading restarts only while the
		// tab is on screen.
		if (this.isShowing()) {
			mapPanel.startRefreshTimer();
		}
	}

	final void setDistance(String distance) {
		distanceLabel.setText("Distance: " + distance + " " + unitsBox.getSelectedItem());
	}

	/**
	 * Reloads the map images around the current centre, keeping the route.
	 */
	public final void refresh() {
		mapPanel.onBoundsChanged();
	}

	/**
	 * Looks up the location typed in the field and centres the map on it.
	 */
	final void goToLocation() {
		// Surrounding spaces are trimmed; a blank field is passed on as an empty string.
		mapPanel.setLocation((String) countryBox.getSelectedItem(), locationField.getText().trim(),
				(String) zoomBox.getSelectedItem());
		// A new location always starts with an empty route; the waypoints are cleared after the
		// map has moved.
		mapPanel.clearWaypoints();
	}
}
