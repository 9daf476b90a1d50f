/*
 * Keeps route records loaded from tagged text in the inherited records table, keyed by each
 * route's id, and writes them back wrapped in "<record>". parseRecord builds a RouteRecord,
 * including its list of latitude/longitude points, and loadRecord stores it. The two lookups scan
 * every stored route by name.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class RouteStore extends DataTable {
    private NumberUtil numbers = null;

    public RouteStore(MainWindow2 store, String tableName) {
        this.store = store;
        this.tableName = tableName;
        this.numbers = new NumberUtil();
    }

    @Override
    public final void load(String data) {
        super.load(data);
    }

    @Override
    public final void loadRecord(String xml) {
        RouteRecord route = (RouteRecord) this.parseRecord(xml);
        // A later route with the same id replaces the earlier one.
        this.records.put(route.label, route);
    }

    @Override
    public final Object parseRecord(String xml) {
        RouteRecord route;
        (route = new RouteRecord()).name = TaggedText.extractBetween(xml, "<n>", "</>");
        route.description = TaggedText.extractBetween(xml, "<d>", "</>");
        route.units = TaggedText.extractBetween(xml, "<u>", "</>");
        route.routeType = TaggedText.extractBetween(xml, "<r>", "</>");
        route.comment = TaggedText.extractBetween(xml, "<co>", "</>");
        route.location = TaggedText.extractBetween(xml, "<l>", "</>");
        route.time = TaggedText.extractBetween(xml, "<t>", "</>");
        route.zone = TaggedText.extractBetween(xml, "<z>", "</>");
        // Origin coordinates are read as ints, unlike the point coordinates below, which are
        // parsed as doubles.
        route.originX = TaggedText.extractInt(xml, "<xo>", "</>");
        route.originY = TaggedText.extractInt(xml, "<yo>", "</>");
        // Points are read only from inside the "<rte>" block, each "<rp>" giving one RoutePoint in
        // document order; the vector is sized to the point count up front.
        String routeXml = TaggedText.extractBetween(xml, "<rte>", "</rte>");
        Vector pointXmls = TaggedText.extractAll(routeXml, "<rp>", "</rp>");
        route.points = new Vector<>(pointXmls.size());
        Enumeration pointElements = pointXmls.elements();

        while (pointElements.hasMoreElements()) {
            String pointXml = (String) pointElements.nextElement();
            RoutePoint point;
            (point = new RoutePoint()).latitude = NumberUtil.parseDoubleOrZero(TaggedText.extractBetween(pointXml, "<lt>", "</>"));
            point.longitude = NumberUtil.parseDoubleOrZero(TaggedText.extractBetween(pointXml, "<lg>", "</>"));
            route.points.addElement(point);
        }

        String photoXml = TaggedText.extractBetween(xml, "<pho>", "</pho>");
        route.photos.items = TaggedText.extractAll(photoXml, "<i>", "</i>");
        route.label = TaggedText.extractBetween(xml, "<id>", "</>");
        route.suffix = TaggedText.extractBetween(xml, "<pi>", "</>");
        route.tag = TaggedText.extractBetween(xml, "<f>", "</>");
        route.kind = TaggedText.extractBetween(xml, "<h>", "</>");
        route.items = TaggedText.extractAll(xml, "<c>", "</c>");
        return route;
    }

    @Override
    public final String toRecord(Object record) {
        RouteRecord route = (RouteRecord) record;
        return "<record>" + route.toXml() + "</record>";
    }

    public final Vector listActiveNames() {
        Vector names = new Vector<>();
        Enumeration elements = this.records.elements();

        while (elements.hasMoreElements()) {
            RouteRecord route;
            // Routes whose tag is "Y" are left out of the name list; the rest are sorted by
            // MainWindow2.sortVector before the list is returned.
            if (!(route = (RouteRecord) elements.nextElement()).tag.equals("Y")) {
                names.add(route.name);
            }
        }

        MainWindow2.sortVector(names);
        return names;
    }

    public final RouteRecord findByName(String name) {
        // Matching is exact and case-sensitive and includes routes tagged "Y". The first match in
        // the table's enumeration order wins, and null is returned when no route matches.
        RouteRecord found = null;
        Enumeration elements = this.records.elements();

        while (elements.hasMoreElements()) {
            RouteRecord route;
            if ((route = (RouteRecord) elements.nextElement()).name.equals(name)) {
                found = route;
                break;
            }
        }

        return found;
    }
}
