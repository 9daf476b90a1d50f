package unnamed;

/**
 * Mutable accumulator for one field. min starts at Double.MAX_VALUE so the first value replaces
 * it.
 */
public final class StatSummary {
    public String label = null;
    public boolean hasValue = false; // is there any value to use
    public double count = 0;    // how many non-zero values were found
    public double min = Double.MAX_VALUE;
    public double max = Double.MIN_VALUE;
    public double average = 0;
    /**
     * Counted per field, so it can exceed count when days have no usable value.
     */
    public double dayCount = 0; // how many days in the range have a record
    public double sum = 0;
    public double first = 0; // first value
    public double last = 0;
    public double percentChange = 0;

    public StatSummary(String label) {
        this.label = label;
    }
}
