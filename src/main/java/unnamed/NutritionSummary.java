/*
 * Holds nutrient totals as formatted strings plus an optional table and writes both as one tag
 * string. The totals come first under fixed short tags, then the table, which tableXml leaves out
 * entirely when it holds no text outside column 3.
 */
package unnamed;

public final class NutritionSummary
{
    public String       calories;
    public String       fat;
    public String       cholesterol;
    public String       sodium;
    public String       carbs;
    public String       fiber;
    public String       sugar;
    public String       protein;
    public String       water;
    public String       potassium;
    public String       table[][];
    public int    columnCount;

    public NutritionSummary()
    {
        // Totals start as "0.00" rather than empty, so an untouched summary still writes
        // numeric-looking values.
        calories = "0.00";
        fat = "0.00";
        cholesterol = "0.00";
        sodium = "0.00";
        carbs = "0.00";
        fiber = "0.00";
        sugar = "0.00";
        protein = "0.00";
        water = "0.00";
        potassium = "0.00";
        table = null;
        columnCount = 17;
    }

    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<c>");
        builder.append(calories);
        builder.append("</><f>");
        builder.append(fat);
        builder.append("</><ch>");
        builder.append(cholesterol);
        builder.append("</><so>");
        builder.append(sodium);
        builder.append("</><ca>");
        builder.append(carbs);
        builder.append("</><fi>");
        builder.append(fiber);
        builder.append("</><s>");
        builder.append(sugar);
        builder.append("</><p>");
        builder.append(protein);
        builder.append("</><w>");
        builder.append(water);
        builder.append("</><pt>");
        builder.append(potassium);
        builder.append("</>");
        builder.append(tableXml());
        return builder.toString();
    }

    private String tableXml()
    {
        String xml = "";
        if(table != null)
        {
            // empty stays true until a cell outside column 3 is found non-empty. A null cell
            // throws NullPointerException at the compareTo check, and a row shorter than
            // columnCount throws ArrayIndexOutOfBoundsException.
            boolean empty = true;
            xml = "<mtb>";
            for(int i = 0; i < table.length; i++)
            {
                xml = xml + "<r>";
                for(int x = 0; x < columnCount; x++)
                {
                    xml = xml + "<c>" + table[i][x] + "</>";
                    // column 3 does not count when deciding whether the table has content
                    if(x != 3 && table[i][x].compareTo("") != 0)
                        empty = false;
                }

                xml = xml + "</r>";
            }

            // Dropping the built rows means a table of blanks writes nothing rather than an
            // "<mtb>" block of empty cells; the closing tag is added only when content was found.
            // Example: a single row whose only text is at index 3 yields "".
            if(empty)
                xml = "";
            else
                xml = xml + "</mtb>";
        }
        return xml;
    }
}
