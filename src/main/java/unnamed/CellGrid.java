/*
 * Holds a string grid, null until assigned, and a column count defaulting to 2.
 */
package unnamed;

public final class CellGrid
{
    public String   cells[][];
    public int      columnCount;

    public CellGrid()
    {
        cells = null;
        columnCount = 2;
    }
}
