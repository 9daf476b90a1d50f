/*
 * Plain holder of four text fields, each starting empty.
 */
package unnamed;

public final class Preference {
    public String label = "";
    public String value = "";
    public String unit = "";
    public String note = "";
}
