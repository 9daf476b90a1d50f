package unnamed;

import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Timer;

/**
 * Timer action that walks the 9x9 tile grid, starting loads for visible tiles and repainting once
 * any newly completed tile is seen.
 */
final class MapLoadAction extends AbstractAction {
	private MapPanel panel = null;
	
	/**
	 * @param mapPanel The MapPanel instance whose tile images this action 
	 * loads and tracks
	 */
    public MapLoadAction(MapPanel mapPanel) {
		panel = mapPanel;
	}
	
    /**
     * Iterates through the tile images and reloads unloaded images as needed.
     */
	@Override
	public final void actionPerformed(ActionEvent e) {
	    MapPanel mapPanel = panel;
	    RouteWaypoint ssPixel;
	    int imageStatus;
	    boolean repaintTiles = false;
	    int row, col;
	    for (row = 0; row < 9; row++) {
	    	for (col = 0; col < 9; col++) {
	    		ssPixel = mapPanel.tiles[row][col];
	    		if (mapPanel.bounds.intersects(mapPanel.offsetX + ssPixel.posX, mapPanel.offsetY + ssPixel.posY, 1024.0, 1024.0)) {
					// Tracker IDs are row * 9 + col, so (4,4) is 40; this must match the ID used
					// when the image is registered below.
					imageStatus = mapPanel.mediaTracker.statusID(row * 9 + col, false);
					// A tile is requested only when it has no image and is not already loading, so
					// repeated timer ticks do not start duplicate downloads.
					if (mapPanel.tiles[row][col].icon == null && imageStatus != MediaTracker.LOADING) {
						String centerLatLng = mapPanel.tiles[row][col].latitude + "," + mapPanel.tiles[row][col].longitude;
			        	String urlString = mapPanel.staticMapUrl + "?key=YOUR_MAP_API_KEY&center=" + centerLatLng + "&size=" + mapPanel.imageSize + "&type=" + mapPanel.mapType + "&zoom=" + mapPanel.zoomLevel + "&imagetype=" + mapPanel.imageFormat + "&style=" + mapPanel.cacheKey + "&scalebar=false";
			        	
			        	// Only the centre tile of the 9x9 grid, (4,4), gets the marker at its own
			        	// centre.
			        	if (row == 4 && col == 4) 
			        		urlString += "&pois=blue-1," + centerLatLng + ",-15,-15";
						try {
						    // Help shows only for that one location at zoom "5", on row 4 and
						    // columns 3 to 5; every other case clears it.
						    if (!mapPanel.location.equals("Coffeyville%2C+KS") || !mapPanel.zoomLevel.equals("5") || row != 4 || col <= 2 || col >= 6)
						        mapPanel.showHelp = false; 
						    else
						        mapPanel.showHelp = true; 
						        
							// First clear memory cache
							mapPanel.releaseImageMemory(false);
							
							// Then reload unloaded image
							URL netURL = new URL(urlString);
							mapPanel.tiles[row][col].icon = mapPanel.toolkit.getImage(netURL);
							mapPanel.tileLoaded[row][col] = 0;
							
							// Then register reloaded image with mediaTracker
			            	int imageID = row * 9 + col;
							// Removing before adding leaves the image registered under one ID,
							// even if the tracker already holds it.
							mapPanel.mediaTracker.removeImage(mapPanel.tiles[row][col].icon);
			            	mapPanel.mediaTracker.addImage(mapPanel.tiles[row][col].icon, imageID);
			            	// Passing true starts the download now instead of waiting for a
			            	// waitFor call.
			            	mapPanel.mediaTracker.checkID(imageID, true);
			            } catch (MalformedURLException mue) {}
						// This also runs when the URL is malformed, so the tile stays marked not
						// loaded either way.
						mapPanel.tileLoaded[row][col] = 0;
					}
					else if ((imageStatus == MediaTracker.COMPLETE) && (mapPanel.tileLoaded[row][col] == 0)) {
						mapPanel.tileLoaded[row][col] = 1;
		            	repaintTiles = true;
		            }
					else if ((imageStatus == MediaTracker.ERRORED) || (imageStatus == MediaTracker.ABORTED)) {
						// Tiles whose centre lies at or beyond 180 degrees longitude or 90 degrees
						// latitude are skipped, so failures there never pause loading.
						if (Math.abs(mapPanel.tiles[row][col].longitude) < 180.0 && Math.abs(mapPanel.tiles[row][col].latitude) < 90.0) {
							// Loading failed: pause the load timer, free image 
							// memory and resume loading after a second
							mapPanel.stopRefreshTimer();
							mapPanel.releaseImageMemory(true);
							// A one-shot timer restarts loading after one second without
							// blocking the calling thread, unless the map was hidden meanwhile.
							Timer resumeTimer = new Timer(1000, new ActionListener() {
								@Override
								public void actionPerformed(ActionEvent ev) {
									if (mapPanel.isShowing()) mapPanel.startRefreshTimer();
								}
							});
							resumeTimer.setRepeats(false);
							resumeTimer.start();
						}
					}
	    		}
	    	}
	    }
	
	    // Repaints once after the whole scan, not once per tile.
	    if (repaintTiles)
	        mapPanel.repaint(mapPanel.bounds);
	}
}
