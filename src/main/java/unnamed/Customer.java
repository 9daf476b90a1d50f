/*
 * Holds a ListBase record with a title, a detail text and a phone ItemList, and serializes it as a
 * compact tag string. The copy constructor copies the string fields and rebuilds items as a new
 * Vector. The phone field is assigned by reference, so the copy and the source share one ItemList.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Customer extends ListBase
{

    public String title;
    public String detail;
    public ItemList phone;

    public Customer()
    {
        title = "";
        detail = "";
        phone = null;
        phone = new ItemList();
    }

    public Customer(Customer customer)
    {
        title = "";
        detail = "";
        phone = null;
        phone = new ItemList();
        name = customer.name;
        title = customer.title;
        detail = customer.detail;
        phone = customer.phone;
        label = customer.label;
        tag = customer.tag;
        suffix = customer.suffix;
        kind = customer.kind;
        // A fresh Vector replaces the one ListBase created, so appending the copied strings leaves
        // the source's items untouched; the loop adds each source string in order.
        items = new Vector(1);
        String s;
        for(Enumeration enumeration = customer.items.elements(); enumeration.hasMoreElements(); items.add(s))
            s = (String)enumeration.nextElement();

    }

    public final String toXml()
    {
        // Most values close with the bare "</>" tag; only the pho block and the joined items close
        // with their own names.
        String s = "<na>" + name + "</><t>" + title + "</><d>" + detail + "</>";
        s = s + "<pho>" + phone.toXml() + "</pho>";
        s = s + "<id>" + label + "</><pi>" + suffix + "</><f>" + tag + "</><h>" + kind + "</>" + join(items, "<c>", "</c>");
        return s;
    }
}
