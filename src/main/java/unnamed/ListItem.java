/*
 * Pairs a display label with a value and a selected flag; toString returns the label, while value
 * and selected are read directly.
 */
package unnamed;

public final class ListItem
{
    private String label;
    public String value;
    public boolean selected;

    public ListItem(String labelIn, String valueIn, boolean selectedIn) {
        label = labelIn;
        value = valueIn;
        selected = selectedIn;
    }

    public final String toString() {
        return label;
    }
}
