/*
 * Collects export options and renders them as one tag string: record, content type, category,
 * default name and manufacturer, a start and end date, filter criteria, and three yes/no flags.
 * The flags are stored as "Y" when their boolean argument is true and as an empty string
 * otherwise. maxSize starts at 100 in both constructors, and toXml does not write it.
 */
package unnamed;

public final class ExportSettings
{
    public String recordName;
    public String contentType;
    public String category;
    public String defaultName;
    public String manufacturer;
    public String highlighted;
    public String highlightedLabel;
    public CalendarDate endDate;
    public CalendarDate startDate;
    public FilterCriteria formatting;
    public String footer;
    public int maxSize;

    public ExportSettings()
    {
        highlighted = "";
        highlightedLabel = "";
        footer = "";
        maxSize = 100;
    }

    public ExportSettings(String recordNameIn, String contentTypeIn, String categoryIn, String defaultNameIn, String manufacturerIn, boolean highlightedIn, boolean highlightedLabelIn, CalendarDate startDateIn, CalendarDate endDateIn, boolean footerIn, FilterCriteria formattingIn)
    {
        highlighted = "";
        highlightedLabel = "";
        footer = "";
        maxSize = 100;
        recordName = recordNameIn;
        contentType = contentTypeIn;
        category = categoryIn;
        defaultName = defaultNameIn;
        manufacturer = manufacturerIn;
        // Each boolean becomes "Y" or stays "". For example, highlightedIn=true and footerIn=false
        // give hg "Y" and fo "".
        if(highlightedIn)
            highlighted = "Y";
        if(highlightedLabelIn)
            highlightedLabel = "Y";
        startDate = startDateIn;
        endDate = endDateIn;
        if(footerIn)
            footer = "Y";
        formatting = formattingIn;
    }

    public final String toXml() {
        // Calls the serializers of startDate, endDate and formatting, so all three must be set.
        // After the no-argument constructor they are null, and this call throws
        // NullPointerException.
        return "<dr>" + recordName + "</><ct>" + contentType + "</><ca>" + category + "</><df>" + defaultName + "</><ma>" + manufacturer + "</><hg>" + highlighted + "</><hl>" + highlightedLabel + "</><sd>" + startDate.toTagString() + "</sd><ed>" + endDate.toTagString() + "</ed><fo>" + footer + "</><cfd>" + formatting.toXml() + "</cfd>";
    }

    public final String toString() {
        return toXml();
    }
}
