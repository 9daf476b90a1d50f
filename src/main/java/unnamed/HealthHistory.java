/*
 * Stores a person's health questionnaire answers, lifting maxima with an age paired to each,
 * mental-state ratings and insurance details as strings, and serialises them into one tag string.
 * Every field starts empty except insured, which defaults to "N". toXml emits the fields in
 * declaration order, each under a short tag and closed with the shared "</>".
 */
package unnamed;

public final class HealthHistory
{
    public String   healthStatus;
    public String   sex;
    public String   birthDate;
    public String   pregnancy;
    public String   medication;
    public String   heartCondition;
    public String   lungCondition;
    public String   trainerRef;
    public String   benchMax;
    public String   benchAge;
    public String   legMax;
    public String   legAge;
    public String   deadliftMax;
    public String   deadliftAge;
    public String   armMax;
    public String   armAge;
    public String   mentalBalance;
    public String   mentalLoad;
    public String   mentalDuration;
    public String   mentalAge;
    public String   insured;
    public String   insuranceId;
    public String   comments;

    public HealthHistory()
    {
        healthStatus = "";
        sex = "";
        birthDate = "";
        pregnancy = "";
        medication = "";
        heartCondition = "";
        lungCondition = "";
        trainerRef = "";
        benchMax = "";
        benchAge = "";
        legMax = "";
        legAge = "";
        deadliftMax = "";
        deadliftAge = "";
        armMax = "";
        armAge = "";
        mentalBalance = "";
        mentalLoad = "";
        mentalDuration = "";
        mentalAge = "";
        // insured is the only field with a non-empty default, so a fresh record writes "<i>N</>"
        // rather than an empty value there.
        insured = "N";
        insuranceId = "";
        comments = "";
    }

    /**
     * Tags do not always echo the field names: medication goes under "<t>", birthDate under "<d>",
     * comments under "<cm>", and the four lift pairs under "<bbb>", "<bab>", "<bbl>", "<bal>",
     * "<bbd>", "<bad>", "<ba1>" and "<ba2>". Any code that reads this text must use these exact
     * tags.
     */
    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<hs>");
        builder.append(healthStatus);
        builder.append("</><s>");
        builder.append(sex);
        builder.append("</><d>");
        builder.append(birthDate);
        builder.append("</><p>");
        builder.append(pregnancy);
        builder.append("</><t>");
        builder.append(medication);
        builder.append("</><h>");
        builder.append(heartCondition);
        builder.append("</><l>");
        builder.append(lungCondition);
        builder.append("</><tr>");
        builder.append(trainerRef);
        builder.append("</><bbb>");
        builder.append(benchMax);
        builder.append("</><bab>");
        builder.append(benchAge);
        builder.append("</><bbl>");
        builder.append(legMax);
        builder.append("</><bal>");
        builder.append(legAge);
        builder.append("</><bbd>");
        builder.append(deadliftMax);
        builder.append("</><bad>");
        builder.append(deadliftAge);
        builder.append("</><ba1>");
        builder.append(armMax);
        builder.append("</><ba2>");
        builder.append(armAge);
        builder.append("</><mb>");
        builder.append(mentalBalance);
        builder.append("</><ml>");
        builder.append(mentalLoad);
        builder.append("</><md>");
        builder.append(mentalDuration);
        builder.append("</><ma>");
        builder.append(mentalAge);
        builder.append("</><i>");
        builder.append(insured);
        builder.append("</><id>");
        builder.append(insuranceId);
        builder.append("</><cm>");
        builder.append(comments);
        builder.append("</>");
        return builder.toString();
    }
}
