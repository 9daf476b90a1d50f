package unnamed;

import java.awt.Image;

/**
 * A map marker pairing screen position with coordinates; icon starts null and is filled in
 * elsewhere.
 */
public final class RouteWaypoint
{
    public int      posX;
    public int      posY;
    public double   latitude;
    public double   longitude;
    public Image    icon;

    public RouteWaypoint()
    {
        icon = null;
    }

    public RouteWaypoint(int x, int y, double lat, double lon)
    {
        icon = null;
        posX = x;
        posY = y;
        latitude = lat;
        longitude = lon;
        icon = null;
    }
}
