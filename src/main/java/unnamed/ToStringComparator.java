/*
 * Orders ListItem objects by their toString text using case-sensitive String.compareTo. An
 * argument that is not a ListItem makes the cast throw.
 */
package unnamed;

import java.util.Comparator;

final class ToStringComparator
    implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        ListItem listitem = (ListItem)obj;
        ListItem listitem1 = (ListItem)obj1;
        return listitem.toString().compareTo(listitem1.toString());
    }
}
