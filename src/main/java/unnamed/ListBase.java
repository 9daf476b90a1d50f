/*
 * Base record extended by Customer and Employee, holding label, name, tag, suffix, kind and a
 * Vector of strings, all starting empty. The static join builds the tagged list that the
 * subclasses append to their serialization, and toString returns the name.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ListBase
{
    public String label;
    public String name;
    public String tag;
    public String suffix;
    public String kind;
    public Vector items;

    public ListBase()
    {
        label = "";
        name = "";
        tag = "";
        suffix = "";
        kind = "";
        items = null;
        items = new Vector(1);
    }

    // Wraps each element in the open and close tags; an empty vector still yields one empty pair.
    public static String join(Vector vector, String s, String s1)
    {
        String s2 = s;
        Enumeration enumeration;
        // Example: for ["a","b"] with "<c>" and "</c>", the first element goes inside the initial
        // opening tag and each later one adds its own pair, giving "<c>a</c><c>b</c>". Elements
        // are cast to String, so a non-String element throws ClassCastException.
        if((enumeration = vector.elements()).hasMoreElements())
            s2 = s2 + (String)enumeration.nextElement();
        s2 = s2 + s1;
        for(; enumeration.hasMoreElements(); s2 = s2 + s1)
            s2 = s2 + s + (String)enumeration.nextElement();

        return s2;
    }

    public String toString()
    {
        return name;
    }
}
