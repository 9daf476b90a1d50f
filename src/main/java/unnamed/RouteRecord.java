/*
 * Describes a route: its text fields, map origin, ordered RoutePoint list and photo list, plus
 * name, label, tag, suffix, kind and items inherited from ListBase. The copy constructor gives the
 * new record its own points and items vectors, and toXml writes everything, including each point's
 * coordinates and the photo list, into one tag string. Units default to "Miles".
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class RouteRecord extends ListBase
{
    public String   description;
    public String   units;
    public String   routeType;
    public String   comment;
    public String   location;
    public String   time;
    public String   zone;
    public int      originX;
    public int      originY;
    public Vector   points;
    public ItemList photos;

    public RouteRecord()
    {
        description = "";
        units = "Miles";
        routeType = "";
        comment = "";
        location = "";
        time = "";
        zone = "";
        originX = 0;
        originY = 0;
        points = null;
        photos = null;
        photos = new ItemList();
        points = new Vector(1);
    }

    /**
     * The new points and items vectors hold the same RoutePoint and String objects as copy, so a
     * change to a point's fields shows in both records. photos ends up referring to the very
     * ItemList of copy, so adding a photo to either record affects both.
     */
    public RouteRecord(RouteRecord copy)
    {
        description = "";
        units = "Miles";
        routeType = "";
        comment = "";
        location = "";
        time = "";
        zone = "";
        originX = 0;
        originY = 0;
        points = null;
        photos = null;
        photos = new ItemList();
        name = copy.name;
        description = copy.description;
        units = copy.units;
        routeType = copy.routeType;
        comment = copy.comment;
        location = copy.location;
        time = copy.time;
        zone = copy.zone;
        originX = copy.originX;
        originY = copy.originY;
        points = new Vector(1);
        for(Enumeration e = copy.points.elements(); e.hasMoreElements(); points.add((RoutePoint)e.nextElement()));
        photos = copy.photos;
        label = copy.label;
        tag = copy.tag;
        suffix = copy.suffix;
        kind = copy.kind;
        // Each item is cast to String, so copy.items must hold only strings or a
        // ClassCastException is thrown.
        items = new Vector(1);
        Enumeration e1 = copy.items.elements();
        while(e1.hasMoreElements()) 
        {
            String obj = (String)e1.nextElement();
            items.add(obj);
        }
    }

    /**
     * Unlike ItemList.joinItems, this has no null check, and on an empty vector it still returns
     * one open/close pair, so a route without points writes "<rte><rp></rp></rte>". Each point
     * contributes only its "<lt>" and "<lg>" values.
     */
    private static String joinRoutePoints(Vector entries, String open, String close)
    {
        String result = open;
        Enumeration e;
        if((e = entries.elements()).hasMoreElements())
            result = result + ((RoutePoint)e.nextElement()).toXml();
        result = result + close;
        while(e.hasMoreElements()) 
        {
            result = result + open;
            result = result + ((RoutePoint)e.nextElement()).toXml();
            result = result + close;
        }
        return result;
    }

    /**
     * Tag order is fixed: the route's own fields, the points inside "<rte>", the photos inside
     * "<pho>", then the inherited label under "<id>", suffix under "<pi>", tag under "<f>" and
     * kind under "<h>", and last the items each wrapped in "<c>…</c>" by the inherited join.
     */
    public final String toXml()
    {
        StringBuilder temp = new StringBuilder("<n>");
        temp.append(name);
        temp.append("</><d>");
        temp.append(description);
        temp.append("</><u>");
        temp.append(units);
        temp.append("</><r>");
        temp.append(routeType);
        temp.append("</>");
        temp.append("<co>");
        temp.append(comment);
        temp.append("</><l>");
        temp.append(location);
        temp.append("</><t>");
        temp.append(time);
        temp.append("</><z>");
        temp.append(zone);
        temp.append("</><xo>");
        temp.append(originX);
        temp.append("</><yo>");
        temp.append(originY);
        temp.append("</>");
        temp.append("<rte>");
        temp.append(joinRoutePoints(points, "<rp>", "</rp>"));
        temp.append("</rte>");
        temp.append("<pho>");
        temp.append(photos.toXml());
        temp.append("</pho>");
        temp.append("<id>");
        temp.append(label);
        temp.append("</><pi>");
        temp.append(suffix);
        temp.append("</><f>");
        temp.append(tag);
        temp.append("</><h>");
        temp.append(kind);
        temp.append("</>");
        temp.append(join(items, "<c>", "</c>"));
        return temp.toString();
    }
}
