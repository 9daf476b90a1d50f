package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * While the toggle is down, clicks on the map add waypoints.
 */
final class MapAddModeListener implements ActionListener {
	private final MapFrame owner;

	MapAddModeListener(MapFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Reads the toggle's state instead of flipping the flag, so the two stay in step.
		owner.mapPanel.addMode = owner.addButton.isSelected();
	}
}
