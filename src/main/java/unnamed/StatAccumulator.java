/*
 * Plain holder for one statistic's count, min, max, total, average and day count, filled by
 * StatsSummary.computeGroup.
 */
package unnamed;

public final class StatAccumulator {
	public boolean hasData = false;
	public double count = 0.0D;
	public double min = Double.MAX_VALUE;
	public double max = Double.MIN_VALUE;
	public double average = 0.0D;
	public double days = 0.0D;
	public double total = 0.0D;

	public StatAccumulator() {
	}
}
