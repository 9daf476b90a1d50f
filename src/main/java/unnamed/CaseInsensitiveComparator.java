package unnamed;

import java.util.Comparator;

/*
 * ************************************************************************
 *                             COMPARATORS AREA
 * ************************************************************************
 */
final class CaseInsensitiveComparator implements Comparator {
	public final int compare(Object o1, Object o2) {
		return ((String)o1).compareToIgnoreCase((String)o2);
	}
}// end CaseInsensitiveComparator
