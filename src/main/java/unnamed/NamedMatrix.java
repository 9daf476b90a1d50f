/*
 * Holds a name and an optional string table, writing the name under "<pn>" followed by the table
 * as "<mtb>" rows of "<c>" cells.
 */
package unnamed;

public final class NamedMatrix
{
    public String       name;
    public String       table[][];
    public int    columnCount;

    public NamedMatrix()
    {
        name = "";
        table = null;
        columnCount = 17;
    }

    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<pn>");
        builder.append(name);
        builder.append("</>");
        builder.append(tableXml());
        return builder.toString();
    }

    private String tableXml()
    {
        String xml = "";
        if(table != null)
        {
            xml = "<mtb>";
            for(int i = 0; i < table.length; i++)
            {
                xml = xml + "<r>";
                // Only the first columnCount cells of each row are written, 17 by default; a row
                // shorter than columnCount throws ArrayIndexOutOfBoundsException.
                for(int x = 0; x < columnCount; x++)
                    xml = xml + "<c>" + table[i][x] + "</>";

                xml = xml + "</r>";
            }

            xml = xml + "</mtb>";
        }
        return xml;
    }
}
