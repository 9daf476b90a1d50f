package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches between map, hybrid and aerial images.
 */
final class MapTypeListener implements ActionListener {
	private final MapFrame owner;

	MapTypeListener(MapFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The map type box must hold String items only, or this cast fails.
		owner.mapPanel.setMapType((String) owner.mapTypeBox.getSelectedItem());
	}
}
