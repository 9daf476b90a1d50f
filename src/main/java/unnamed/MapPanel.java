package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The map display. Geocodes locations with the MapQuest API, tracks and renders the
 * user-placed route, manages panning (drag and edge-scroll), and reprojects
 * waypoints when the zoom or center changes.
 */
public final class MapPanel extends JPanel implements Runnable {

	// General panel constants
	private final int refreshIntervalMs = 500;
	/**
	 * Width in pixels of each edge strip that triggers auto-scroll; the four regions are rebuilt
	 * from it whenever the panel bounds change.
	 */
	private final int panMargin = 50;
	private final int tileWidth = 1024;
	private final int tileHeight = 1024;
	private final int gridColumns = 9;
	private final int gridRows = 9;
	/**
	 * The tile grid is 9 x 1024 = 9216 pixels square; the drag-pan bounds check in the motion
	 * listener uses that literal, so both must change together.
	 */
	private final int mapWidth = gridColumns * tileWidth;
	private final int mapHeight = gridRows * tileHeight;
	/**
	 * Also used as the per-tick edge-scroll step, so at one step every 10 ms the map moves about
	 * 300 pixels per second once scrolling starts.
	 */
	private final int dragThreshold = 3;
	private final int threadSleepMs = 10;
	private final int markerSize = 8;
	private final int controlRegionCount = 4;
	private final float overlayAlpha = 0.65f;
	private final float routeStrokeWidth = 5.0f;
	// Unit conversion constants
	private final double earthRadiusMeters = 6371000.0;
	private final double feetPerMeter = 3.28084;
	private final double milesPerFoot = 0.000189394;
	private final double kilometersPerMeter = 1.0 / 1000;
	private final String apiKey = "YOUR_MAPQUEST_API_KEY";
	/**
	 * 2097152 bytes is 2 MB; below this free-memory level tile images are released.
	 */
	private final int lowMemoryThreshold = 2097152;
	Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	Cursor crosshairCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
	Cursor handCursor = new Cursor(Cursor.MOVE_CURSOR);
	// Fonts and colors
	private Font titleFont = new Font("Lucida Grande", Font.BOLD, 20);
	private Font distanceFont = new Font("Lucida Grande", Font.PLAIN, 12);
	private Font hintFont = new Font("Lucida Grande", Font.PLAIN, 14);
	private Color routeColor = new Color(255, 0, 0);
	private Color markerColor = new Color(0, 0, 255);
	private Color selectedMarkerColor = new Color(102, 175, 228);
	private Color labelBackground = new Color(255, 255, 225);
	private AlphaComposite translucentComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
			overlayAlpha);
	private AlphaComposite opaqueComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
	// Current map location/type parameters
	String mapType = "map";
	String zoomLevel = "5";
	String cacheKey = "2k6a";
	String country = "United States";
	String location = "Coffeyville, KS";
	private String units = "Miles";
	String imageSize = "1024,1024";
	String imageFormat = "JPEG";
	String staticMapUrl = System.getProperty("fitness.mapserver", "http://open.mapquestapi.com") + "/staticmap/v4/getmap";
	// Map state
	Rectangle bounds = getBounds();
	int offsetX = 0;
	int offsetY = 0;
	boolean addMode = false;
	Vector waypoints = new Vector();
	/**
	 * Indexed by zoom level minus one, so valid zoom strings are "1" to "18"; anything outside
	 * that range makes setZoomLevel throw.
	 */
	private int[] zoomResolutions = new int[] { 221871572, 110935786, 55467893,
			27733946, 13866973, 6933486, 3466743, 1733371, 866685, 433342,
			216671, 108335, 54167, 27083, 13541, 6770, 3385, 1692 };
	private int zoomIndex = 7;
	private double currentResolution = zoomResolutions[zoomIndex];
	// Interaction state
	int mouseX = -1;
	int mouseY = -1;
	int dragStartX = 0;
	int dragStartY = 0;
	private int panDx = 0;
	private int panDy = 0;
	boolean scrollActive = false;
	private boolean controlHighlighted = false;
	boolean showHelp = true;
	private Thread scrollThread = null;
	private Rectangle topPanRegion = null;
	private Rectangle bottomPanRegion = null;
	private Rectangle leftPanRegion = null;
	private Rectangle rightPanRegion = null;
	int dragMode = 0;
	RoutePoint selectedWaypoint = null;
	// References and loaded data
	private MapFrame frame = null;
	private TaggedText xmlParser = null;
	private NumberUtil numberParser = null;
	// Tile grid
	RouteWaypoint[][] tiles = null;
	int[][] tileLoaded = new int[gridRows][gridColumns];
	double latitude = 0.0;
	double longitude = 0.0;
	// Panning controls
	private Rectangle[] controlRegions = new Rectangle[controlRegionCount];
	private Runtime runtime = Runtime.getRuntime();
	MediaTracker mediaTracker = null;
	// Timers
	private Timer refreshTimer = null;
	// Toolkit
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	// Map projection
	MercatorProjection projection = null;

	/**
	 * Constructor.
	 * 
	 * @param form Reference to parent window for status updates and error popups
	 */
	public MapPanel(final MapFrame form) {

		super(true); // Double-buffered
		frame = form;
		// Helpers
		numberParser = new NumberUtil();
		// Assigns xmlParser to itself and then to the new instance; the net effect is a single
		// assignment.
		xmlParser = xmlParser = new TaggedText();
		// Image preloader
		mediaTracker = new MediaTracker(this);
		// Map projection (Mercator)
		projection = new MercatorProjection();
		// Layout
		setLayout(new BorderLayout());
		// Add handlers
		addMouseMotionListener(new MapMouseMotionListener(this));
		// The same panel is passed as both arguments; the listener keeps one reference in each
		// field.
		addMouseListener(new MapMouseListener(this, this));
		// Geocode and load first map
		setLocation(country, location, zoomLevel);
		// Start handler for scrolling map image
		scrollThread = new Thread(this);

	}

	/**
	 * Start timer for map load
	 */
	public final void startRefreshTimer() {

		// A second call restarts the existing timer rather than creating another one.
		if (refreshTimer != null) {

			refreshTimer.stop();

		} else {

			refreshTimer = new Timer(refreshIntervalMs, new MapLoadAction(this));
			refreshTimer.setRepeats(true);

		}

		refreshTimer.start();

	}

	/**
	 * Stop timer for map load
	 */
	public final void stopRefreshTimer() {

		if (refreshTimer != null) {

			refreshTimer.stop();

		}

	}

	/**
	 * 
	 *  Scroll thread handler.
	 *  
	 */
	@Override
	public final void run() {

    // Monitor the current mouse coords and scroll the map 
	  // if mouse cursor is in one of the active regions.
		int delayAtEdge = 0;

		// The loop runs only while this thread is the registered scroll thread.
		while (Thread.currentThread() == scrollThread) {

			panDx = 0;
			panDy = 0;

			controlRegions[0] = null;
			controlRegions[1] = null;
			controlRegions[2] = null;
			controlRegions[3] = null;

		  // Scroll direction based on edge location
			if (topPanRegion.contains(mouseX, mouseY)) {

				// Pointer at the top edge moves the map down (positive offset), revealing content
				// above.
				panDy = dragThreshold;
				controlRegions[0] = topPanRegion;

			}

			if (bottomPanRegion.contains(mouseX, mouseY)) {

				panDy = -dragThreshold;
				controlRegions[1] = bottomPanRegion;

			}

			if (leftPanRegion.contains(mouseX, mouseY)) {

				panDx = dragThreshold;
				controlRegions[2] = leftPanRegion;

			}

			if (rightPanRegion.contains(mouseX, mouseY)) {

				panDx = -dragThreshold;
				controlRegions[3] = rightPanRegion;

			}

			// Leaving all edge regions resets the dwell counter, so scrolling must wait the full
			// delay again next time.
			if (panDx == 0 && panDy == 0) {

				if (controlHighlighted) {

					controlHighlighted = false;

					repaint(bounds);

				}

				delayAtEdge = 0;
				scrollActive = false;

			} else {

				controlHighlighted = true;
				delayAtEdge++;

        // Start scrolling once the pointer has rested at an edge
				if (delayAtEdge > 50) {

					delayAtEdge = 0;
					scrollActive = true;

				}

			}

			if (scrollActive) {

				// Moves only while the grid still covers the whole panel; offset stays negative
				// and the right edge stays past the panel width.
				if (offsetX + panDx < 0 && offsetX + mapWidth + panDx > 
				bounds.width) {

					offsetX += panDx;

					if (dragMode == 2) {

						// A waypoint being dragged is shifted opposite to the map so it stays
						// under the pointer; its latitude and longitude are not recomputed here.
						selectedWaypoint.pointId -= panDx;
						recalcRouteDistance();

					}

				}

				if (offsetY + panDy < 0 && offsetY + mapHeight + panDy > 
				bounds.height) {

					offsetY += panDy;

					if (dragMode == 2) {

						selectedWaypoint.sequence -= panDy;
						recalcRouteDistance();

					}

				}

				repaint(bounds);

			}

			try {
        // Minimal delay to prevent 100% CPU usage
				Thread.sleep(threadSleepMs);
				continue;

			} catch (InterruptedException ex) {
				// Interruption exits the thread
			}

			// Done
			break;

		}

	}

	/**
	 * @param units The distance units.
	 */
	public final void setUnits(final String units) {

		// An empty string leaves the current units unchanged.
		if (!units.equals("")) {

			this.units = units;
			recalcRouteDistance();

		}

	}

	/**
	 * Convert a user-entered location into latitude/longitude coordinates using the
	 * MapQuest geocoding API.
	 * 
	 * @return String: Formatted "lat,lng" pair on success, empty string on failure
	 */
	private String geocodeLocation() {

		String geocodeUrl = "";
		String geocodeResult = "";
		String result = "";
		InputStream inputStream;
		InputStreamReader inputStreamReader;
		BufferedReader bufferedReader;
		URL url;
		java.net.URLConnection connection;

		// The comparison is against the URL-encoded form because setLocation stores the encoded
		// value.
		if (location.equals("Coffeyville%2C+KS") && zoomLevel.equals("5")) {

			// Use precalculated coords for the default starting map
			latitude = 37.037201;
			longitude = -95.616096;
			result = "37.037201,-95.616096";

		} else {

			// Country is URL-encoded by setLocation, so spaces appear as "+".
			if (country.indexOf("United+States") >= 0) {

				// domestic geocoding API (interactive)
				geocodeUrl = System.getProperty("fitness.mapserver", "http://open.mapquestapi.com") + "/geocoding/v1/address?key=" + 
				apiKey;
				geocodeUrl += "&callback=renderOptions&outFormat=xml&inFormat=xml" + "&xml=";
				geocodeUrl += "<address><location><street>" + 
				location + "</street></location>";
				geocodeUrl += 
				"<options><thumbMaps>false</thumbMaps></options></address>";

			} else {

				// international geocoding API (batch processing)
				geocodeUrl = System.getProperty("fitness.mapserver", "http://open.mapquestapi.com") + "/geocoding/v1/batch?key=" +
				apiKey + "&inFormat=xml&outFormat=xml" + "&xml=";
				geocodeUrl += "<batch><locations><location><city>" + 
				location + "</city>";
				geocodeUrl += "<street></street>";
				geocodeUrl += "<postalCode>" + location + "</postalCode>";
				geocodeUrl += "<country>" + country + "</country>";
				geocodeUrl += 
				 "</location></locations><options><thumbMaps>false</thumbMaps></options></batch>";

			}

			// Read result
			try {

				// The xml parameter's tags are percent-encoded; location and country are already
				// encoded by setLocation, so encoding the whole value again would double them.
				url = new URL(geocodeUrl.replace("<", "%3C").replace(">", "%3E"));
				connection = url.openConnection();
				inputStream = connection.getInputStream();
				inputStreamReader = new InputStreamReader(inputStream);
				bufferedReader = new BufferedReader(inputStreamReader);

				while ((geocodeResult = bufferedReader.readLine()) != null) {

					result += geocodeResult;

				}

				inputStream.close();
				inputStreamReader.close();
				bufferedReader.close();

			} catch (MalformedURLException ignored) { // No data to load
			} catch (FileNotFoundException ignored2) { // No data to load
			} catch (IOException ignored3) { // No data to load
			}

			// An empty result means the request failed or returned nothing; any nonempty reply is
			// parsed, and missing tags give 0 via parseDoubleOrZero.
			if (!result.equals("")) {

				// Extract latitude/longitude from XML
				String lat = TaggedText.extractBetween(result, "<lat>", "</lat>");
				String lng = TaggedText.extractBetween(result, "<lng>", "</lng>");
				latitude = NumberUtil.parseDoubleOrZero(lat);
				longitude = NumberUtil.parseDoubleOrZero(lng);
				result = lat + "," + lng;

			} else {

				String hint;

				// Error
				if (country.indexOf("United States") >= 0) {

					hint = "city, street address or zip code";

				} else {

					hint=
					 "city or postal code. <u>Note</u>: Data may not be available for all locations";

				}

				new ConfirmationDialog(frame.parentWindow, "Error", true,
						"<html><b>Error loading map. Please verify you entered a correct " + hint + ".</b></html>")
						.setVisible(true);

			}

		}

		return result;

	}

	/**
	 * Release tile images when available memory is low.
	 * 
	 * @param force boolean When true, always release images. When false, only when free memory < 2MB.
	 */
	final void releaseImageMemory(final boolean force) {

		// force overrides the memory check, so callers can always clear images.
		if (runtime.freeMemory() < lowMemoryThreshold || force) {

			for (int y = 0; y < gridRows; y++) {
				for (int x = 0; x < gridColumns; x++) {
					if (tiles[y][x].icon != null) {
						tiles[y][x].icon.flush();
					}
					tiles[y][x].icon = null;
					tileLoaded[y][x] = 0;
					mediaTracker.removeImage(tiles[y][x].icon);
				}
			}

			// Requests collection right after dropping the image references so the freed tile
			// memory can be reclaimed.
			runtime.gc();

		}

	}

	/**
	 * Remove all loaded images to reload and reset values.
	 * 
	 * @param newPanel boolean When true, rebuild the tile grid first.
	 *          When false, reload the existing map.
	 */
	final void clearTiles(final boolean newPanel) {

		// No-op until a grid exists; buildTileGrid runs only inside this check when newPanel is
		// true.
		if (tiles != null) {

			if (newPanel) {

				// Create a new grid of tiles
				buildTileGrid();

			}

			for (int y = 0; y < gridRows; y++) {
				for (int x = 0; x < gridColumns; x++) {
					if (tiles[y][x].icon != null) {
						tiles[y][x].icon.flush();
					}
					tiles[y][x].icon = null;
					tileLoaded[y][x] = 0;
				}
			}

			repaint(bounds);

		}

	}

	/*
	 * 
	 * Render the map display.
	 * 
	 * @param graphics Reference to graphics context
	 */
	@Override
	public final void paint(final Graphics graphics) {

    // Erase any old pixels
		super.paint(graphics);

    // Cast graphics object
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setStroke(new BasicStroke(1.0f));
		g.setColor(Color.LIGHT_GRAY);

		if (tiles == null) {

			g.setFont(titleFont);
			g.setColor(Color.BLACK);
			String msg = "No data. Select different zoom or more specific location.";
			int messageWidth = g.getFontMetrics().stringWidth(msg);
			g.drawString(msg, bounds.width / 2 - messageWidth / 2, bounds.height / 2);
			return;

		}

		boolean drawMapImage = false;
		int tx = 0;
		int ty = 0;

		for (int y = 0; y < gridRows; y++) {
			for (int x = 0; x < gridColumns; x++) {

				// Draw matching grid cells
				if (bounds.intersects(offsetX + tiles[y][x].posX, offsetY + tiles[y][x].posY, tileWidth, tileHeight)) {

					// MediaTracker IDs are row-major: y * 9 + x, for example tile row 2, column 3
					// is ID 21.
					if (mediaTracker.statusID((y * gridColumns + x), false) == MediaTracker.COMPLETE) {

						// Draw map image now available
						g.drawImage(tiles[y][x].icon, offsetX + tiles[y][x].posX, offsetY + tiles[y][x].posY, null);
						drawMapImage = true;

					} else if (!scrollActive) {

						// Render grid lines
						for (ty = 0; ty < tileHeight; ty += 16) {
							for (tx = 0; tx < tileWidth; tx += 16) {
								g.drawRect(offsetX + tiles[y][x].posX + tx, offsetY + tiles[y][x].posY + ty, tileWidth
										- tx, tileHeight - ty);
							}
						}

					}

				}

			}
		}
		// Draw route and waypoints if available
		int pointCount = waypoints.size();
		RoutePoint point = null;

		if (!waypoints.isEmpty() && pointCount > 0) {

			int idx = 0;
			int lastVisitedIndex = -1;
			int[] xPoints = new int[pointCount];
			int[] yPoints = new int[pointCount];
			Enumeration e = waypoints.elements();

			// Extract coordinates
			while (e.hasMoreElements()) {

				point = (RoutePoint) e.nextElement();

				// The last visited point in list order gets the label; the label text uses
				// selectedWaypoint, not this point.
				if (point.visited) {

					lastVisitedIndex = idx;

				}

				xPoints[idx] = offsetX + point.pointId;
				yPoints[idx] = offsetY + point.sequence;
				idx++;

			}

			// Route polyline
			g.setComposite(translucentComposite);
			g.setColor(routeColor);
			g.setStroke(new BasicStroke(routeStrokeWidth));
			g.drawPolyline(xPoints, yPoints, idx);
			g.setComposite(opaqueComposite);
			// Segment distance labels and point markers
			g.setStroke(new BasicStroke(1.0f));

			for (int i = 0; i < idx; i++) {

				if (i == lastVisitedIndex) {

					String pointInfo = "";
					double pointDistance = 0.0;
					int detailsWidth = 0;
					int detailsHeight = 0;

          // Round distance to 2 decimal places
					pointDistance = (double) (Math.round(selectedWaypoint.distance * 100)) / 100;
					pointInfo = pointDistance + " " + units + " Lat:"
							+ formatDegrees(selectedWaypoint.latitude) + " Lng:"
							+ formatDegrees(selectedWaypoint.longitude);
					g.setFont(distanceFont);
					detailsWidth = g.getFontMetrics().stringWidth(pointInfo) + 8;
					detailsHeight = g.getFontMetrics().getHeight() + 2;
					g.setColor(labelBackground);
					g.fillRect(xPoints[i], yPoints[i] + 20, detailsWidth, detailsHeight);
					g.setColor(Color.BLACK);
					g.drawRect(xPoints[i], yPoints[i] + 20, detailsWidth, detailsHeight);
					g.drawString(pointInfo, xPoints[i] + 4, yPoints[i] + 20 + detailsHeight - 5);
					g.setColor(selectedMarkerColor);

				} else {

					g.setColor(markerColor);

				}

				g.fillRect(xPoints[i] - markerSize / 2, yPoints[i] - 
				markerSize / 2, markerSize, markerSize);
				g.drawOval(xPoints[i] - markerSize, yPoints[i] - 
				markerSize, 2 * markerSize, 2 * markerSize);

			}

		}
		// Show instructions overlay
		if (showHelp) {

			// The help box appears only once at least one tile image has finished loading.
			if (drawMapImage) {

				int boxWidth = 438;
				int boxHeight = 133;
				int indent = 10;
				int x = bounds.x + (bounds.width / 2) - (boxWidth / 2);
				int y = bounds.y + (bounds.height / 2) - (boxHeight / 2);
				int lineSpacing = 20;

				// Opaque background
				g.setComposite(opaqueComposite);
				g.setColor(Color.WHITE);
				g.fillRect(x, y, boxWidth, boxHeight);
				g.setColor(Color.BLACK);
				g.drawRoundRect(x, y, boxWidth, boxHeight, 10, 10);
				x = x + indent;
				y = y + lineSpacing + 2;
				g.setFont(hintFont);
				g.drawString(
						               "Use this tool to map running, walking and cycling routes.", x, y);
				g.drawString("It will calculate the distance in miles or kilometers.", x, y + lineSpacing);
				g.drawString("Start by entering a location in the box above, then", x, y + 60);
				g.drawString("draw your route by clicking once on each major point with", x, y + 80);
				g.drawString("the mouse. Adjust points later using drag and drop.", x, y + 100);

			}

		}
		// Highlight active edge-scroll regions
		if (controlHighlighted) {

			g.setComposite(translucentComposite);
			g.setColor(Color.LIGHT_GRAY);

			for (int i = 0; i < controlRegionCount; i++) {

				if (controlRegions[i] != null) {

					g.fillRect(controlRegions[i].x, controlRegions[i].y, controlRegions[i].width, controlRegions[i].height);

				}

			}

		}

	}

	/**
	 * Convert decimal degrees to degrees, minutes and seconds.
	 * 
	 * @param n Decimal degrees
	 * @return String formatted as d°m's"
	 */
	private static String formatDegrees(final double n) {

		double secs = 0.0;
		int mins = 0;
		double decValue = n;

    // Degree component
		int degs = (int) decValue;
		decValue = decValue - degs;
		decValue = decValue * 60;
    // Minute component
		mins = (int) decValue;
		decValue = decValue - mins;
		decValue = decValue * 60;
		// Round to 2 places
		secs = Math.round(decValue * 100);
		secs = secs / 100;
	    // Format result
		return Math.abs(degs) + "°" + Math.abs(mins) + "'" + Math.abs(secs) + "\"";

	}

	/**
	 * Calculate the total distance of the current route.
	 * 
	 */
	final void recalcRouteDistance() {

		frame.parentWindow.refreshTimer.restart();

		RoutePoint point = null;

		int pointCount = waypoints.size();

		// Each point after the first stores the cumulative distance from the start, so the last
		// point holds the route total.
		if (!waypoints.isEmpty() && pointCount > 0) {

			boolean showOptimizedDistance = false;
			int idx = 0;
			double legSum = 0;
			// Check the route options
			showOptimizedDistance = units.equals("Miles");
			// Extract coords from first point
			point = (RoutePoint) waypoints.get(0);
			double srcLat = point.latitude;
			double srcLng = point.longitude;

			idx++;
			GeoPoint from = GeoPoint.of(srcLat, srcLng);
			// Tally each leg
			while (idx < pointCount) {

				point = (RoutePoint) waypoints.get(idx);

				double destLat = point.latitude;
				double destLng = point.longitude;

				GeoPoint to = GeoPoint.of(destLat, destLng);
				legSum += to.distanceTo(from);
				from = GeoPoint.of(to.latitude, to.longitude);
				idx++;

				// Use appropriate units
				if (showOptimizedDistance) {

					// Meters to miles via feet, for example 1609.344 m times 3.28084 times
					// 0.000189394 is about 1.0.
					point.distance = legSum * feetPerMeter * milesPerFoot;

				} else {

					point.distance = legSum * kilometersPerMeter;

				}

				point.distance = (double) Math.round(point.distance * 100) / 100;

			}

			// Display the total
			if (point != null) {

				frame.setDistance(String.valueOf((double) Math.round(point.distance * 100) / 100));

			}

		}
	}

	/**
	 * Recalculate panel size and center the map.
	 * 
	 */
	public final void onBoundsChanged() {

		bounds = getBounds();
		// Pan handlers
		topPanRegion = new Rectangle(0, 0, bounds.width, panMargin);
		bottomPanRegion = new Rectangle(0, bounds.height - panMargin, bounds.width, panMargin);
		leftPanRegion = new Rectangle(0, 0, panMargin, bounds.height);
		rightPanRegion = new Rectangle(bounds.width - panMargin, 0, panMargin, bounds.height);
		// Center the map
		offsetX = bounds.width / 2 - mapWidth / 2;
		offsetY = bounds.height / 2 - mapHeight / 2;
		// Rebuild and reinitialize
		clearTiles(false);
		// Scrolling thread
		if (!scrollThread.isAlive()) {
			scrollThread.setDaemon(true);
			scrollThread.start();
		}

	}

	/**
	 * Clear waypoints and reset the map.
	 * 
	 */
	public final void clearWaypoints() {

		waypoints = new Vector(); 
		frame.setDistance("0.0");
		repaint(bounds);
		
	}

	/**
	 * Setup for a new location on the map.
	 * 
	 * @param newCountry Country name
	 * @param newLocation Location (city, address, postal code)
	 * @param newZoomLevel Zoom level
	 */
	public final void setLocation(final String newCountry, final String newLocation, final String newZoomLevel) {

		if (newLocation != null && !newLocation.equals("")) {

			zoomLevel = newZoomLevel;

			try {

				// Stored encoded because both values are inserted directly into request URLs.
				country = URLEncoder.encode(newCountry, "UTF-8");
				location = URLEncoder.encode(newLocation, "UTF-8");

			} catch (UnsupportedEncodingException ignored) { // Rare: UTF-8 always supported
			}

			// The map center must be updated before setZoomLevel builds the grid around it.
			geocodeLocation();
			setZoomLevel(newZoomLevel);

		}

	}

	/**
	 * Set the map type.
	 * 
	 * @param newMapType Name of the map view
	 */
	public final void setMapType(final String newMapType) {

		if (newMapType.equals("Hybrid View")) {

			mapType = "hyb";

		} else if (newMapType.equals("Aerial View")) {

			mapType = "sat";

		} else {

			mapType = "map";

		}

		// Rebuilding the grid gives every tile fresh, empty image slots for the new map type.
		clearTiles(true);

	}

	/*
	 * Converts a LatLng point and a zoom level to a
	 * raw point on the projection plane then pans it a specified
	 * number of 1024x1024 blocks and converts the point back to LatLng.
	 * Use this to find the LatLng of MapQuest map tiles.
	 * 
	 * @param p LatLng The object to pan and reconvert.
	 * @param zoomLevel int The zoom level of the projection.
	 * @param numBlocks DoublePair The number of 1024x1024 spaces to move the point.
	 *
	 * @return LatLng The adjusted object in LatLng coordinates.
	 */
	private LatLng shiftProjected(final LatLng p, final int zoomLevel, final DoublePair numBlocks) {

		LatLng temp = null;
		DoublePair pixel = projection.toPixel(p, zoomLevel);
		double blockSize = tileWidth;
		DoublePair newPixel = new DoublePair(pixel.first + (blockSize * numBlocks.first),
				(pixel.second + (blockSize * numBlocks.second)));

    // global Point
		temp = projection.toLatLng(newPixel, zoomLevel);

		return temp;

	}

	private DoublePair toScreenPoint(final LatLng point) {

		int zoom = Integer.parseInt(zoomLevel);
		LatLng center = new LatLng(latitude, longitude);
		DoublePair centerPixel = projection.toPixel(center, zoom);
		DoublePair pointPixel = projection.toPixel(point, zoom);
		// Map coordinates place the geocoded center at the grid middle (4608, 4608) and offset
		// each point by its pixel distance from the center.
		DoublePair screenPoint = new DoublePair((double) (mapWidth / 2) - (centerPixel.first - pointPixel.first), (double) (mapHeight / 2) - (centerPixel.second - pointPixel.second));

		return screenPoint;

	}

	/**
	 * Convert a point in map coordinates back to latitude/longitude.
	 * 
	 * @param point Position relative to the top left corner of the tile grid
	 * @return LatLng of the point
	 */
	LatLng screenToLatLng(final DoublePair point) {

		LatLng center = new LatLng(latitude, longitude);
		int zoom = Integer.parseInt(zoomLevel);
		DoublePair centerPixel = projection.toPixel(center, zoom);
		DoublePair mapCenter = new DoublePair(mapWidth / 2, mapHeight / 2);
		// Reverse of toScreenPoint: the offset from the grid middle is added to the center's
		// projected pixel.
		DoublePair shifted = new DoublePair(centerPixel.first + (point.first - mapCenter.first),
				centerPixel.second + (point.second - mapCenter.second));

		return projection.toLatLng(shifted, zoom);

	}

  /**
   * Construct the 9x9 grid of tiles at their proper
   * screen positions around the current map center.
   * 
   */
	private void buildTileGrid() {

		LatLng tilePoint = null;
		LatLng start = new LatLng(latitude, longitude);
		int zoom = Integer.parseInt(zoomLevel);
		DoublePair spacing = new DoublePair(0, 0);
		int x = 0;
		int y = 0;
		// Integer division gives -4, so tile offsets run -4 to 4 around the center in each axis.
		double ny = (-gridRows / 2);

		tiles = new RouteWaypoint[gridRows][];
		// Spread out the tiles by this number before projecting
		for (y = 0; y < gridRows; y++) {

			tiles[y] = new RouteWaypoint[gridColumns];
			double nx = (-gridColumns / 2);

			for (x = 0; x < gridColumns; x++) {

				spacing.first = nx;
				spacing.second = ny;
				tilePoint = shiftProjected(start, zoom, spacing);
				tiles[y][x] = new RouteWaypoint(x * tileWidth, y * tileHeight, 
						tilePoint.lat, tilePoint.lng);

				nx++;

			}

			ny++;

		}

	}

  /**
   * Update the current zoom level and rebuild the grid.
   * 
   */
	public final void setZoomLevel(final String newZoomLevel) {

		Enumeration e = null;
		LatLng latLng = null;

		zoomLevel = newZoomLevel;

		try {

			// A non-numeric level keeps the previous index while zoomLevel holds the new string;
			// later parseInt calls on that string will throw.
			zoomIndex = Integer.parseInt(zoomLevel) - 1;

		} catch (NumberFormatException ex) { // swallowed
		}

		currentResolution = zoomResolutions[zoomIndex];
		// Build a new grid to display the images
		buildTileGrid();

		if (waypoints.size() > 0) {

			e = waypoints.elements();
			RoutePoint point = null;

			while (e.hasMoreElements()) {

				point = (RoutePoint) e.nextElement();
      // Convert back to grid coordinates
				latLng = new LatLng(point.latitude, point.longitude);
				// Waypoints keep their latitude and longitude, so only their grid positions are
				// recomputed for the new zoom.
				DoublePair converted = toScreenPoint(latLng);

        // Reposition waypoint square/ellipses
				point.pointId = (int) converted.first;
				point.sequence = (int) converted.second;

			}

		}

    // Refresh map tiles
		clearTiles(false);

	}

}
