/*
 * Holds one report's settings, with Y/N string flags set from booleans; fields initialise in
 * order, so startDate is today and endDate is thirty days before it.
 */
package unnamed;

// report settings: group, date range and filter options
public final class ReportSettings2 {
	private DateTimeUtil dateHelper = new DateTimeUtil();
	public String group = "Nutrition";
	public String showTotals = "N";
	public String dateRangeLabel = "Last 30 Days";
	public CalendarDate startDate = DateTimeUtil.today();
	public CalendarDate endDate = DateTimeUtil.subtractDays(this.startDate, 30);
	public FilterCriteria filter = new FilterCriteria();
	public String showAverages = "N";

	/**
	 * Only an exact "Y" counts as enabled.
	 */
	public final boolean isShowAverages() {
		return this.showAverages.equals("Y");
	}

	public final void setShowTotals(boolean enabled) {
		if (enabled) {
			this.showTotals = "Y";
		} else {
			this.showTotals = "N";
		}

	}

	public final void setShowAverages(boolean enabled) {
		if (enabled) {
			this.showAverages = "Y";
		} else {
			this.showAverages = "N";
		}

	}
}
