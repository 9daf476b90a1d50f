/*
 * Holds a list of ExportSettings entries and serialises them as one string. The constructor seeds
 * the list with a single default entry, and toHtmlList wraps each entry's XML in an i element.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class MealCardList {

    private DateTimeUtil dateUtil = null;
    public Vector    entries = null;

    public MealCardList() {
        dateUtil = new DateTimeUtil();
        CalendarDate today = DateTimeUtil.today();
        // The default entry spans the 30 days ending today, with the start date passed before the
        // end date.
        CalendarDate start = DateTimeUtil.subtractDays(today, 30);
        String title = "Last 30 Days";
        String chartType = "Bar";
        String arrangement = "Nutrition";
        String sort = "Total Calories";
        String rows = "3";
        boolean border = false;
        boolean roundCorner = false;
        boolean fill = false;
        FilterCriteria filterCriteria = new FilterCriteria();

        entries = new Vector(1);
        entries.add(new ExportSettings(title, chartType, arrangement, sort, rows, border, roundCorner, start, today, fill, filterCriteria));
    }


    /**
     * Returns an empty string when entries is null or empty; every element must be an
     * ExportSettings or the cast fails.
     */
    public final String toHtmlList() {
        String xml = "";

        if (entries != null) {
            Enumeration entry = entries.elements();

            while (entry.hasMoreElements()) {
                ExportSettings condition = (ExportSettings) entry.nextElement();

                xml += "<i>"; // item begin
                xml += condition.toXml();
                xml += "</i>"; // item end
            }
        }

        return (xml);
    }
}
