/*
 * Holds a set of body measurements and skinfold readings as plain text and turns them into one
 * flat tag string. Values are never parsed or checked here, so any text, units included, is copied
 * as it stands. toXml writes the fields in a fixed sequence, each after its own short opening tag
 * and followed by the shared closer "</>".
 */
package unnamed;

public final class BodyMeasurements
{
    public String   bodyWeight;
    public String   waist;
    public String   fatPercent;
    public String   bicep;
    public String   restingHeartRate;
    public String   neck;
    public String   chest;
    public String   midriff;
    public String   height;
    public String   leftArm;
    public String   rightArm;
    public String   leftForearm;
    public String   rightForearm;
    public String   leftThigh;
    public String   rightThigh;
    public String   leftCalf;
    public String   rightCalf;
    public String   triceps;
    public String   abs;
    public String   chestGirth;
    public String   thighGirth;
    public String   shoulders;
    public String   midArm;
    public String   subscapular;

    /**
     * Every field starts as the empty string rather than null, so toXml on a fresh instance writes
     * empty values such as "<w></>" instead of the text "null".
     */
    public BodyMeasurements()
    {
        bodyWeight = "";
        waist = "";
        fatPercent = "";
        bicep = "";
        restingHeartRate = "";
        neck = "";
        chest = "";
        midriff = "";
        height = "";
        leftArm = "";
        rightArm = "";
        leftForearm = "";
        rightForearm = "";
        leftThigh = "";
        rightThigh = "";
        leftCalf = "";
        rightCalf = "";
        triceps = "";
        abs = "";
        chestGirth = "";
        thighGirth = "";
        shoulders = "";
        midArm = "";
        subscapular = "";
    }

    /**
     * Each append of "</><tag>" closes one field and opens the next, so the order of appends sets
     * the field order in the output. A reader that matches tags must use these exact names, for
     * example "<rh>" for restingHeartRate and "<sss>" for subscapular. Example: bodyWeight "180"
     * with every other field empty gives text starting "<bw>180</><w></><f></>".
     */
    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<bw>");
        builder.append(bodyWeight);
        builder.append("</><w>");
        builder.append(waist);
        builder.append("</><f>");
        builder.append(fatPercent);
        builder.append("</><b>");
        builder.append(bicep);
        builder.append("</><rh>");
        builder.append(restingHeartRate);
        builder.append("</><n>");
        builder.append(neck);
        builder.append("</><c>");
        builder.append(chest);
        builder.append("</><m>");
        builder.append(midriff);
        builder.append("</><h>");
        builder.append(height);
        builder.append("</><la>");
        builder.append(leftArm);
        builder.append("</><ra>");
        builder.append(rightArm);
        builder.append("</><lf>");
        builder.append(leftForearm);
        builder.append("</><rf>");
        builder.append(rightForearm);
        builder.append("</><lt>");
        builder.append(leftThigh);
        builder.append("</><rt>");
        builder.append(rightThigh);
        builder.append("</><lc>");
        builder.append(leftCalf);
        builder.append("</><rc>");
        builder.append(rightCalf);
        builder.append("</><trs>");
        builder.append(triceps);
        builder.append("</><abs>");
        builder.append(abs);
        builder.append("</><chs>");
        builder.append(chestGirth);
        builder.append("</><ths>");
        builder.append(thighGirth);
        builder.append("</><sps>");
        builder.append(shoulders);
        builder.append("</><mas>");
        builder.append(midArm);
        builder.append("</><sss>");
        builder.append(subscapular);
        // This closer ends the subscapular value; without it the last field would have no end
        // marker.
        builder.append("</>");
        return builder.toString();
    }
}
