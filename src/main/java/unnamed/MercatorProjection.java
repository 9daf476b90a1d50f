package unnamed;

/**
 * Maps between latitude/longitude and world pixel coordinates on a square 256-pixel base tile,
 * scaled by 2^zoom.
 */
final class MercatorProjection {
	private final int tileSize = 256;
	private DoublePair center = new DoublePair(tileSize/2, tileSize/2);
    private double pixelsPerDegree = tileSize / 360.0;
    private double pixelsPerRadian = tileSize / (2 * Math.PI);
 
    public MercatorProjection() {
	}

	/**
	 * For example, at zoom 2, longitude 0 gives x = 128 * 4 = 512.
	 */
	final DoublePair toPixel(LatLng latLng, int zoom) {
		DoublePair result = new DoublePair(0, 0);
		
		double siny;
		result.first = center.first + latLng.lng * pixelsPerDegree;

		// Truncating to 0.9999 effectively limits latitude to 89.189.  This is
		// about a third of a tile past the edge of the world tile.
		siny = clampSine(Math.sin(latLng.lat * (Math.PI / 180)));
		// The y axis grows southward, hence the negative scale; latitude 0 gives y = 128 before
		// zoom scaling.
		result.second = center.second + 0.5 * Math.log((1 + siny) / (1 - siny)) * -pixelsPerRadian;

		// zoom must be 0 to 30; larger shifts overflow int.
		int numTiles = 1 << zoom;
	    result.first *= numTiles;
	    result.second *= numTiles;
	    
		return result;
	}

	/**
	 * Divides the fields of the passed-in pixel in place, so the caller's object is changed.
	 */
	final LatLng toLatLng(DoublePair pixel, int zoom) {
		int numTiles = 1 << zoom;
	    pixel.first /= numTiles;
	    pixel.second /= numTiles;
	 
	    double lng = (pixel.first - center.first) / pixelsPerDegree;
	    double latRadians = (pixel.second - center.second) / -pixelsPerRadian;
	    double lat = (2 * Math.atan(Math.exp(latRadians)) - (Math.PI / 2)) / (Math.PI / 180);
	    
	    return new LatLng(lat, lng);
	}

	private static double clampSine(double y) {
		// Truncating the sine to 0.9999 effectively limits latitude to 89.189.  This is
		// about a third of a tile past the edge of the world tile.
		return Math.min(Math.max(y, -0.9999), 0.9999);
	}
	
}
