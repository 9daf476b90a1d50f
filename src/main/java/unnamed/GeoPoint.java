package unnamed;

/**
 * A point on the earth in degrees; distanceTo gives the great-circle distance in meters.
 */
final class GeoPoint {
	private static final double EARTH_RADIUS_METERS = 6371000.0;
	public double latitude;
	public double longitude;

	private GeoPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	static GeoPoint of(double latitude, double longitude) {
		return new GeoPoint(latitude, longitude);
	}

	/**
	 * Haversine distance in meters between this point and the other.
	 */
	final double distanceTo(GeoPoint other) {
		double lat1 = Math.toRadians(latitude);
		double lat2 = Math.toRadians(other.latitude);
		double dLat = lat2 - lat1;
		// Not wrapped into a range. The squared sine still puts 179 and -179 two degrees apart.
		double dLng = Math.toRadians(other.longitude - longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		// For example, points one degree of latitude apart give about 111195 m.
		return EARTH_RADIUS_METERS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
