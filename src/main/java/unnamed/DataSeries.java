/*
 * Bundles a named numeric series with its code, unit, note, entry list, count and two display
 * flags. The full constructor assigns each argument as given and sets initialized. The no-argument
 * constructor leaves every field at its Java default, so initialized stays false.
 */
package unnamed;

import java.util.Vector;

public final class DataSeries
{
    public String name;
    public String code;
    public String unit;
    public String note;
    public double values[];
    public Vector entries;
    public int count;
    public boolean visible;
    public boolean enabled;
    /**
     * Distinguishes an object filled by the full constructor (true) from one built empty (false).
     */
    public boolean initialized;

    public DataSeries()
    {
    }

    public DataSeries(String nameIn, String codeIn, double valuesIn[], Vector entriesIn, int countIn, boolean visibleIn, boolean enabledIn, String unitIn, String noteIn)
    {
        name = nameIn;
        code = codeIn;
        entries = entriesIn;
        values = valuesIn;
        count = countIn;
        visible = visibleIn;
        enabled = enabledIn;
        unit = unitIn;
        note = noteIn;
        initialized = true;
    }
}
