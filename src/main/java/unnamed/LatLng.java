/*
 * Mutable pair of latitude and longitude, kept as public doubles.
 */
package unnamed;

final class LatLng {
	public double lat;
	public double lng;
	
	public LatLng(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}
	
}
