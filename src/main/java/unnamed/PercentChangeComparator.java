/*
 * Orders StatSummary objects by ascending percentChange; -1 or 1 for a strict difference and 0
 * when equal, so a stable sort keeps ties in input order.
 */
package unnamed;

import java.util.Comparator;

final class PercentChangeComparator implements Comparator {

    public final int compare(Object o1, Object o2) {
        StatSummary stat1 = (StatSummary)o1;
        StatSummary stat2 = (StatSummary)o2;
        int result = 0;
        if (stat1.percentChange < stat2.percentChange) {
            result = -1;
        } else if (stat1.percentChange > stat2.percentChange) {
            result = 1;
        }
        return result;
    }
}
