package unnamed;

import java.util.Comparator;

/**
 * Sorts a list of records by name in descending order, ignoring case.
 */
final class MessageComparator implements Comparator {
	/**
	 * Compares two records by name in reverse order
	 */
	public final int compare(Object obj1, Object obj2) { 
		PersonRecord rec1 = (PersonRecord) obj1;
		PersonRecord rec2 = (PersonRecord) obj2;
		// Arguments are swapped for descending order, so "b" sorts before "A".
		return rec2.toString().compareToIgnoreCase(rec1.toString()); 
	}
}
