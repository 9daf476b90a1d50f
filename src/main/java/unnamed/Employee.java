/*
 * Holds a ListBase record extended with summary, source mark, source year, note and a phone
 * ItemList, and writes them as a tag string. The copy constructor copies each string field and
 * rebuilds items as a new Vector of the source's strings. The phone field is assigned by
 * reference, so both objects then use the same ItemList.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Employee extends ListBase
{
    public String summary;
    public String sourceMark;
    public String sourceYear;
    public String note;
    public ItemList phone;

    public Employee()
    {
        summary = "";
        sourceMark = "";
        sourceYear = "";
        note = "";
        phone = null;
        phone = new ItemList();
    }

    public Employee(Employee employee)
    {
        summary = "";
        sourceMark = "";
        sourceYear = "";
        note = "";
        phone = null;
        phone = new ItemList();
        name = employee.name;
        sourceMark = employee.sourceMark;
        summary = employee.summary;
        sourceYear = employee.sourceYear;
        note = employee.note;
        phone = employee.phone;
        label = employee.label;
        tag = employee.tag;
        suffix = employee.suffix;
        kind = employee.kind;
        // A new Vector replaces the one ListBase created, so adding the copied strings leaves the
        // source's items unchanged.
        items = new Vector(1);
        String s;
        for(Enumeration enumeration = employee.items.elements(); enumeration.hasMoreElements(); items.add(s))
            s = (String)enumeration.nextElement();

    }

    public final String toXml()
    {
        // Tag order is name, summary (sm), sourceMark (sd), sourceYear, note, then the phone
        // block, the id fields and the joined items.
        String s = "<n>" + name + "</><sm>" + summary + "</><sd>" + sourceMark + "</><sy>" + sourceYear + "</><no>" + note + "</>";
        s = s + "<pho>" + phone.toXml() + "</pho>";
        s = s + "<id>" + label + "</><pi>" + suffix + "</><f>" + tag + "</><h>" + kind + "</>" + join(items, "<c>", "</c>");
        return s;
    }
}
