/*
 * Stores a numbered point on a route with its coordinates, distance and visited flag; toXml writes
 * only latitude and longitude.
 */
package unnamed;

public final class RoutePoint
{
    public int      pointId;
    public int      sequence;
    public double   latitude;
    public double   longitude;
    public double   distance;
    public boolean  visited;

    public RoutePoint()
    {
        pointId = 0;
        sequence = 0;
        distance = 0.0D;
        visited = false;
    }

    public RoutePoint(int id, int seq, double lat, double lon)
    {
        pointId = 0;
        sequence = 0;
        distance = 0.0D;
        visited = false;
        pointId = id;
        sequence = seq;
        latitude = lat;
        longitude = lon;
    }

    /**
     * Doubles are appended in Java's default decimal form. Example: latitude 51.5 and longitude
     * -0.12 give "<lt>51.5</><lg>-0.12</>".
     */
    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<lt>");
        builder.append(latitude);
        builder.append("</>");
        builder.append("<lg>");
        builder.append(longitude);
        builder.append("</>");
        return builder.toString();
    }
}
