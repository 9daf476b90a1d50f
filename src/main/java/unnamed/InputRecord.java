package unnamed;

/**
 * The distance, time, pace, speed and route that the cardio form hands to PaceInputWizard and the
 * wizard writes back on Apply; every value is kept as the text of its field.
 */
public final class InputRecord
{
    public String distance;
    public String scaledDistance;
    public String timeHours;
    public String timeMinutes;
    public String timeSeconds;
    public String paceHours;
    public String paceMinutes;
    public String paceSeconds;
    public String speed;
    public String route;

    /**
     * Every field starts as an empty string rather than null, so String methods can be called on
     * any field of a new record.
     */
    public InputRecord()
    {
        distance = "";
        scaledDistance = "";
        timeHours = "";
        timeMinutes = "";
        timeSeconds = "";
        paceHours = "";
        paceMinutes = "";
        paceSeconds = "";
        speed = "";
        route = "";
    }
}
