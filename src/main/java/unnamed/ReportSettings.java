/*
 * Holds a report's category, date range, filter and display flags, with the flags stored as "Y" or
 * "N" strings set through the boolean setters.
 */
package unnamed;

public final class ReportSettings {
    private DateTimeUtil dateHelper = new DateTimeUtil();
    
    public String category = "Nutrition";
    public String showTotals = "Y";
    public String rangeName = "Last 30 Days";
    public CalendarDate startDate = DateTimeUtil.today();
    /**
     * This relies on startDate being set first, since field initializers run in textual order; it
     * lands 30 days before today.
     */
    public CalendarDate endDate = DateTimeUtil.subtractDays(this.startDate, 30);
    public FilterCriteria options = new FilterCriteria();
    public String showAverages = "N";
    
    public final void setShowTotals(boolean show) {
        if (show)
            this.showTotals = "Y";
        else
            this.showTotals = "N";
    }
    public final void setShowAverages(boolean show) {
        if (show)
            this.showAverages = "Y";
        else
            this.showAverages = "N";
    }
}
