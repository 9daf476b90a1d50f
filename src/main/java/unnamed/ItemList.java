/*
 * Keeps a vector of strings and writes them as a run of "<i>…</i>" elements, or nothing at all
 * when the vector is empty.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ItemList
{
    public Vector items;

    public ItemList()
    {
        items = null;
        items = new Vector();
    }

    public final String toXml()
    {
        String fragment = "";
        // This check matters: on an empty vector joinItems would still emit one empty "<i></i>"
        // pair.
        if(!items.isEmpty())
            fragment = joinItems(items, "<i>", "</i>");
        return fragment;
    }

    // wraps every entry of the vector in the given open and close tags
    private static String joinItems(Vector entries, String open, String close)
    {
        String result = "";
        if(entries != null)
        {
            String first = open;
            Enumeration e;
            // Each entry is cast to String, so a non-String element throws ClassCastException.
            if((e = entries.elements()).hasMoreElements())
                first = first + (String)e.nextElement();
            result = first + close;
            while(e.hasMoreElements()) 
            {
                result = result + open;
                result = result + (String)e.nextElement();
                result = result + close;
            }
        }
        return result;
    }
}
