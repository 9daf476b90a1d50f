/*
 * Orders StatSummary objects by ascending sum, returning -1 or 1 for a strict difference and 0
 * when equal.
 */
package unnamed;

import java.util.Comparator;

final class SumComparator implements Comparator {
    
    public final int compare(Object o1, Object o2) {
        StatSummary stat1 = (StatSummary)o1;
        StatSummary stat2 = (StatSummary)o2;
        int result = 0;
        if (stat1.sum < stat2.sum) {
            result = -1;
        } else if (stat1.sum > stat2.sum) {
            result = 1;
        }
        return result;
    }
}
