/*
 * Named table with a wrap type and an optional grid of cell strings, serialized as a tag string.
 * The grid section is written only when cells is non-null. columnCount defaults to 16 and sets how
 * many cells of each row are written.
 */
package unnamed;

public final class ReportTable
{
    public String name;
    public String wrapType;
    public String[][] cells;
    public int columnCount;

    public ReportTable()
    {
        name = "";
        wrapType = "";
        cells = null;
        columnCount = 16;
    }

    public final String toXml()
    {
        return "<pn>" + name + "</><wt>" + wrapType + "</>" + cellsXml();
    }

    private String cellsXml()
    {
        String ret = "";
        if(cells != null)
        {
            ret = "<wtb>";
            for(int i = 0; i < cells.length; i++)
            {
                String tmp = ret + "<r>";
                // Reads exactly columnCount entries per row whatever the row's length. A row
                // shorter than columnCount throws ArrayIndexOutOfBoundsException, and cells beyond
                // columnCount are skipped.
                for(int j = 0; j < columnCount; j++)
                    tmp = tmp + "<c>" + cells[i][j] + "</>";

                tmp = tmp + "</r>";
                ret = tmp;
            }

            ret = ret + "</wtb>";
        }
        return ret;
    }
}
