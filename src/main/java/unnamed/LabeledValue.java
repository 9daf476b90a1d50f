package unnamed;

/**
 * A class that permits association of a displayable label with an underlying value.
 */
public final class LabeledValue
{
    private String label = "";
    public String value = "";

    public LabeledValue(String label, String value)
    {
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString()
    {
        // Only the label is shown, so list controls display it while callers read value.
        return this.label;
    }
}
