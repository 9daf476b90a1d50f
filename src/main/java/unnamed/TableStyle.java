/*
 * Holds thirty-one string style settings for a table plus an optional cell grid, and serializes
 * them in declaration order as a tag string followed by the grid. Every string starts empty except
 * unitSuffix, which starts as "S". columnCount starts at 2. cellsXml writes the grid only when
 * cells is non-null, wrapping its rows in an stb element.
 */
package unnamed;

public final class TableStyle
{
    public String caption;
    public String sectionHeader;
    public String sectionMarker;
    public String sectionSuffix;
    public String titleHeader;
    public String titleMarker;
    public String titleSuffix;
    public String divider;
    public String listStyle;
    public String paragraphHeader;
    public String paragraphMarker;
    public String paragraphSuffix;
    public String spacing;
    public String margins;
    public String alignHeader;
    public String alignMarker;
    public String indentation;
    public String cellCaption;
    public String tableCount;
    public String wrapUnit;
    public String unitSuffix;
    public String wrapSetting;
    public String tableEntry;
    public String wrapText;
    public String credits;
    public String wrapRule;
    public String defaultFormat;
    public String colorValue;
    public String layout;
    public String euroUnit;
    public String comment;
    public String[][] cells;
    public int columnCount;

    public TableStyle()
    {
        caption = "";
        sectionHeader = "";
        sectionMarker = "";
        sectionSuffix = "";
        titleHeader = "";
        titleMarker = "";
        titleSuffix = "";
        divider = "";
        listStyle = "";
        paragraphHeader = "";
        paragraphMarker = "";
        paragraphSuffix = "";
        spacing = "";
        margins = "";
        alignHeader = "";
        alignMarker = "";
        indentation = "";
        cellCaption = "";
        tableCount = "";
        wrapUnit = "";
        // This is the only string with a non-empty default, so a fresh style writes "S" under the
        // we tag.
        unitSuffix = "S";
        wrapSetting = "";
        tableEntry = "";
        wrapText = "";
        credits = "";
        wrapRule = "";
        defaultFormat = "";
        colorValue = "";
        layout = "";
        euroUnit = "";
        comment = "";
        cells = null;
        // Two cells per grid row by default; cellsXml reads exactly this many from each row.
        columnCount = 2;
    }

    public final String toXml()
    {
        // Each field is written as a short tag closed by the bare "</>". The grid section comes
        // last and is the empty string when cells is null.
        return "<ct>" + caption + "</><sth>" + sectionHeader + "</><stm>" + sectionMarker + "</><sts>" + sectionSuffix + "</><tth>" + titleHeader + "</><ttm>" + titleMarker + "</><tts>" + titleSuffix + "</><di>" + divider + "</><ls>" + listStyle + "</><pah>" + paragraphHeader + "</><pam>" + paragraphMarker + "</><pas>" + paragraphSuffix + "</><sp>" + spacing + "</><ms>" + margins + "</><ah>" + alignHeader + "</><mh>" + alignMarker + "</><in>" + indentation + "</><ca>" + cellCaption + "</><tc>" + tableCount + "</><wu>" + wrapUnit + "</><we>" + unitSuffix + "</><ws>" + wrapSetting + "</><te>" + tableEntry + "</><wt>" + wrapText + "</><cr>" + credits + "</><wr>" + wrapRule + "</><df>" + defaultFormat + "</><co>" + colorValue + "</><lo>" + layout + "</><eu>" + euroUnit + "</><cm>" + comment + "</>" + cellsXml();
    }

    private String cellsXml()
    {
        String ret = "";
        if(cells != null)
        {
            ret = "<stb>";
            // Example: cells {{"a","b"},{"c","d"}} with columnCount 2 gives
            // "<stb><r><c>a</><c>b</></r><r><c>c</><c>d</></r></stb>". An empty array gives
            // "<stb></stb>", and a row shorter than columnCount throws
            // ArrayIndexOutOfBoundsException.
            for(int i = 0; i < cells.length; i++)
            {
                String tmp = ret + "<r>";
                for(int j = 0; j < columnCount; j++)
                    tmp = tmp + "<c>" + cells[i][j] + "</>";

                tmp = tmp + "</r>";
                ret = tmp;
            }

            ret = ret + "</stb>";
        }
        return ret;
    }
}
