package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Mouse click, enter, exit and press event handler for the map panel.
 * Adds new waypoints in add mode and manages cursor appearance on hover.
 */
final class MapMouseListener implements MouseListener {

    // Reference to MapPanel
	private MapPanel owner = null;
	private MapPanel map = null;

	public MapMouseListener(final MapPanel panel, final MapPanel values) {

		map = panel;
		owner = values;

	}

	/**
	 * Add a waypoint at the clicked position when in add mode.
	 * Reverses the map offset to determine the correct latitude/longitude.
	 * 
	 * @param event
	 */
	@Override
	public final void mouseClicked(final MouseEvent event) {

		map.mouseX = event.getX();
		map.mouseY = event.getY();
		map.dragStartX = map.mouseX;
		map.dragStartY = map.mouseY;

		if (map.addMode) {

			// Click position converted from panel pixels to grid coordinates by removing the pan
			// offset.
			int screenX = map.mouseX - map.offsetX;
			int screenY = map.mouseY - map.offsetY;

			LatLng gp = map.screenToLatLng(new DoublePair(screenX, screenY));
			RoutePoint pt = new RoutePoint(screenX, screenY, gp.lat,
					gp.lng);
			map.selectedWaypoint = pt;
			// Marking the new point visited makes it the labelled one on the next paint.
			map.selectedWaypoint.visited = true;
			map.waypoints.addElement(map.selectedWaypoint);

			map.recalcRouteDistance();
			map.repaint(map.bounds);

		}

	}

	/**
	 * Set the crosshair cursor when the pointer enters the map area.
	 */
	@Override
	public final void mouseEntered(final MouseEvent event) {

		map.setCursor(map.crosshairCursor);
		map.scrollActive = false;
		// -1 lies outside every edge region, stopping edge scrolling.
		map.mouseX = -1;
		map.mouseY = -1;

	}

	/**
	 * Reset the cursor and clear scroll state when the pointer leaves the map area.
	 * 
	 * @param event
	 */
	@Override
	public final void mouseExited(final MouseEvent event) {

		map.setCursor(map.defaultCursor);
		map.scrollActive = false;
		map.mouseX = -1;
		map.mouseY = -1;

	}

	/**
	 * Record the drag start position when the mouse button is pressed.
	 * 
	 * @param event
	 */
	@Override
	public final void mousePressed(final MouseEvent event) {

		map.mouseX = event.getX();
		map.mouseY = event.getY();
		map.dragStartX = map.mouseX;
		map.dragStartY = map.mouseY;

	}

	/**
	 * Revert to the crosshair cursor and clear drag state when the mouse is released.
	 * 
	 * @param event
	 */
	@Override
	public final void mouseReleased(final MouseEvent event) {

		map.setCursor(map.crosshairCursor);
		// Returns to the undecided state so the next drag performs hit testing again.
		map.dragMode = 0;

	}

}
