/*
 * Orders string keys by the name field of the ListBase records they map to in the registry,
 * ignoring case, rather than by the keys themselves.
 */
package unnamed;

import java.util.Comparator;

// name comparator for sorting by name
final class ResourceNameComparator implements Comparator {

    private DataTable registry = null;


    // constructor
    public ResourceNameComparator(DataTable registry) {
        this.registry = registry;
        return;
    }
    // compare two items
    @Override
    public final int compare(Object comparisonA,Object comparisonB) {
        String nameA = (String) comparisonA;
        String nameB = (String) comparisonB;
        ListBase itemA = (ListBase) registry.get(nameA);
        ListBase itemB = (ListBase) registry.get(nameB);
        // For example, records named "apple" and "Banana" give a negative result, so "apple" sorts
        // first; names differing only in case compare as 0.
        return itemA.name.compareToIgnoreCase(itemB.name);
    }
}
