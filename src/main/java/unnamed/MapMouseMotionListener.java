package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;

/**
 * Handles mouse drag-and-drop of existing waypoints and map panning by dragging
 * the map background. Also tracks mouse hover over route points.
 */
final class MapMouseMotionListener implements MouseMotionListener {

    // Reference to MapPanel
	private MapPanel map = null;

	MapMouseMotionListener(final MapPanel panel) {

		map = panel;

	}

	/**
	 * Move a waypoint marker or pan the map background when dragged.
	 * 
	 * @param event
	 */
	@Override
	public final void mouseDragged(final MouseEvent event) {

		map.mouseX = event.getX();
		map.mouseY = event.getY();

		int deltaX = map.mouseX - map.dragStartX;
		int deltaY = map.mouseY - map.dragStartY;
		Rectangle pointRect = null;

		// Hit testing happens once per drag: the first moved event decides between moving a
		// waypoint (2) and panning (1).
		if (map.dragMode == 0) {

			map.dragMode = 1;

			for (Enumeration e = map.waypoints.elements(); e.hasMoreElements();) {

				map.selectedWaypoint = (RoutePoint) e.nextElement();
				// 16-pixel hit box centered on the marker, larger than the 8-pixel drawn square.
				pointRect = new Rectangle(map.selectedWaypoint.pointId - 8, 
					map.selectedWaypoint.sequence - 8, 16, 16);

				if (pointRect.contains((map.mouseX - map.offsetX), 
					(map.mouseY - map.offsetY))) {

					map.dragMode = 2;
					break;

				}

			}

		}

		if (map.dragMode == 2) {

      // Reposition the active waypoint
			map.setCursor(map.defaultCursor);
			map.selectedWaypoint.visited = true;
			map.selectedWaypoint.pointId += deltaX;
			map.selectedWaypoint.sequence += deltaY;
			// Resetting the anchor makes each event apply only the change since the previous
			// event.
			map.dragStartX = map.mouseX;
			map.dragStartY = map.mouseY;

			LatLng gp = map.screenToLatLng(new DoublePair(map.selectedWaypoint.pointId, map.selectedWaypoint.sequence));
			map.selectedWaypoint.latitude = gp.lat;
			map.selectedWaypoint.longitude = gp.lng;

			map.recalcRouteDistance();
			map.repaint(map.bounds);

		} else if (map.dragMode == 1) {

      // Pan the map background when no waypoint is selected
			map.setCursor(map.handCursor);
			map.selectedWaypoint = null;

			// 9216 is the grid size; panning is refused on an axis that would expose an edge of
			// the grid.
			if (map.offsetX + deltaX < 0 && map.offsetX + 9216 + deltaX > map.bounds.width) {

				map.offsetX = map.offsetX + deltaX;

			}

			if (map.offsetY + deltaY < 0 && map.offsetY + 9216 + deltaY > map.bounds.height) {

				map.offsetY = map.offsetY + deltaY;

			}

			map.dragStartX = map.mouseX;
			map.dragStartY = map.mouseY;

			map.repaint(map.bounds);

		}
	}

	/**
	 * Highlight route points under the cursor by changing their render state.
	 * 
	 * @param event
	 */
	@Override
	public final void mouseMoved(final MouseEvent event) {

		map.mouseX = event.getX();
		map.mouseY = event.getY();

		Rectangle pointRect = null;
		RoutePoint point = null;

		for (Enumeration e = map.waypoints.elements(); e.hasMoreElements();) {

			point = (RoutePoint) e.nextElement();
			pointRect = new Rectangle(point.pointId - 8, point.sequence - 8, 16, 16);

			if (pointRect.contains((map.mouseX - map.offsetX), 
				(map.mouseY - map.offsetY))) {

				// Repaint only on state changes to avoid redrawing on every pointer move.
				if (!point.visited) {

					map.setCursor(map.defaultCursor);
					point.visited = true;
					map.selectedWaypoint = point;
					map.repaint(map.bounds);

				}

			} else if (point.visited) {

				map.setCursor(map.crosshairCursor);
				point.visited = false;
				map.repaint(map.bounds);

			} else {

				point.visited = false;

			}

		}

	}

}
