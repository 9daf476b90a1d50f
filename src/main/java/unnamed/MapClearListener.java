package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes every waypoint of the route.
 */
final class MapClearListener implements ActionListener {
	private final MapFrame owner;

	MapClearListener(MapFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Go also clears the waypoints, after moving the map; this button only clears them.
		owner.mapPanel.clearWaypoints();
	}
}
