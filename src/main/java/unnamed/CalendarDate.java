/*
 * Mutable holder for month, day, weekday and year whose tag string gives a fixed-width text form,
 * which StatsSummary compares to step through date ranges.
 */
package unnamed;

public final class CalendarDate {
	public int month;
	public int day;
	public int weekday;
	public int year;

	public CalendarDate() {
	}

	public CalendarDate(int month, int day, int weekday, int year) {
		this.month = month;
		this.day = day;
		this.weekday = weekday;
		this.year = year;
	}

	/**
	 * Copies all four fields, so the copy can be advanced without changing the source.
	 */
	public CalendarDate(CalendarDate source) {
		this.month = source.month;
		this.day = source.day;
		this.weekday = source.weekday;
		this.year = source.year;
	}

	@Override
	public final String toString() {
		return this.toTagString();
	}

	// builds a tagged date string of the form <y>YYYY</><m>MM</><d>DD</><dw>WW</>
	public final String toTagString() {
		// Prefixing "0" and keeping the last two characters pads 7 to "07"; the year is not
		// padded.
		String monthStr = "0" + this.month;
		monthStr = monthStr.substring(monthStr.length() - 2);
		String dayStr = "0" + this.day;
		dayStr = dayStr.substring(dayStr.length() - 2);
		String weekdayStr = "0" + this.weekday;
		weekdayStr = weekdayStr.substring(weekdayStr.length() - 2);
		String tagStr = "<y>" + this.year + "</><m>" + monthStr + "</><d>" + dayStr + "</><dw>" + weekdayStr + "</>";
		return tagStr;
	}
}
