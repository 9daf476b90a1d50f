/*
 * Concatenates the tag strings of whichever report parts are set, in a fixed order: header,
 * nutrition, body measurements, health history, extra section, item list, then the typed sections.
 * Null parts are skipped, so a bundle with nothing set gives "".
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ReportBundle
{
    public CalendarDate header = null;
    public NutritionSummary nutrition = null;
    public BodyMeasurements bodyMeasurements = null;
    public HealthHistory healthHistory = null;
    public WeatherRecord extraSection = null;
    public ItemList itemList = null;
    public Vector sections = null;
    public Vector sectionTypes = null;

    public final String toXml()
    {
        String xml = "";
        if(header != null)
            xml += header.toTagString();
        if(nutrition != null)
            xml += nutrition.toXml();
        if(bodyMeasurements != null)
            xml += bodyMeasurements.toXml();
        if(healthHistory != null)
            xml += healthHistory.toXml();
        if(extraSection != null)
            xml += extraSection.toMarkup();
        if(itemList != null)
            xml += itemList.toXml();
        if(sectionTypes != null)
        {
            int i = 0;
            Enumeration e = sectionTypes.elements();
            while(e.hasMoreElements()) 
            {
                // sectionTypes and sections are parallel vectors: the i-th type names the class of
                // the i-th section, "A" meaning TableStyle and any other value WorkoutRecord. A
                // sections vector shorter than sectionTypes throws ArrayIndexOutOfBoundsException,
                // and a mismatched type throws ClassCastException.
                String tp = (String)e.nextElement();
                if(tp.compareTo("A") == 0)
                {
                    TableStyle grid = (TableStyle)sections.elementAt(i);
                    xml += grid.toXml();
                    i++;
                } else
                {
                    WorkoutRecord workout = (WorkoutRecord)sections.elementAt(i);
                    xml += workout.toXml();
                    i++;
                }
            }
        }
        return xml;
    }

}
