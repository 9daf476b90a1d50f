package unnamed;

/**
 * The seven skinfold caliper readings of a day (as text, "" when not taken), kept by the
 * measurements tab and shown and edited by the caliper and body fat dialogs.
 */
public final class CaliperReadings
{
    /**
     * An empty string, not null, marks a missing reading, so callers can use string methods
     * without a null check.
     */
    public String tricep = "";
    public String abdominal = "";
    public String chest = "";
    public String thigh = "";
    public String suprailiac = "";
    public String midaxillary = "";
    public String subscapular = "";

    public CaliperReadings()
    {
    }
}
