package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Looks up the typed location (Go button or Enter in the location field).
 */
final class MapGoListener implements ActionListener {
	/**
	 * The Go button and Enter in the location field share this handler; the event itself is never
	 * read.
	 */
	private final MapFrame owner;

	MapGoListener(MapFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.goToLocation();
	}
}
