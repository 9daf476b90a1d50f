package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the route distance in the chosen units.
 */
final class MapUnitsListener implements ActionListener {
	private final MapFrame owner;

	MapUnitsListener(MapFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The units box must hold String items only, or this cast fails.
		owner.mapPanel.setUnits((String) owner.unitsBox.getSelectedItem());
	}
}
