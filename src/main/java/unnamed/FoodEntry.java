/*
 * Carries one food item's description and nutrient values as strings and converts them to and from
 * a flat tag string. The string constructor reads each field by handing its opening tag and the
 * closer "</>" to TaggedText.extractBetween. toXml writes those same tags, so the two must be kept
 * in step when a field is added or renamed. Every opening tag ends with ">", so short tags such as
 * "<s>" or "<c>" are distinct strings from "<ss>", "<sd>", "<ch>" or "<ca>" even though their
 * names share letters.
 */
package unnamed;

public final class FoodEntry
{
    public String   foodName;
    public String   mealType;
    public String   title;
    public String   weight;
    public String   servingSize;
    public String   servingDescription;
    public String   portionType;
    public String   foodCategory;
    public String   calories;
    public String   fat;
    public String   cholesterol;
    public String   sodium;
    public String   carbohydrates;
    public String   fiber;
    public String   sugar;
    public String   protein;
    public String   waterAmount;
    public String   otherInfo;

    /**
     * Empty strings rather than null keep toXml from writing the text "null" for fields that were
     * never set.
     */
    public FoodEntry()
    {
        foodName = "";
        mealType = "";
        title = "";
        weight = "";
        servingSize = "";
        servingDescription = "";
        portionType = "";
        foodCategory = "";
        calories = "";
        fat = "";
        cholesterol = "";
        sodium = "";
        carbohydrates = "";
        fiber = "";
        sugar = "";
        protein = "";
        waterAmount = "";
        otherInfo = "";
    }

    /**
     * infoTag is expected in the layout toXml produces. What a field receives when its tag is
     * absent from infoTag is whatever TaggedText.extractBetween returns for a missing marker; no
     * default is applied here.
     */
    public FoodEntry(String infoTag)
    {
        foodName = TaggedText.extractBetween(infoTag, "<fn>", "</>");
        mealType = TaggedText.extractBetween(infoTag, "<mt>", "</>");
        title = TaggedText.extractBetween(infoTag, "<t>", "</>");
        weight = TaggedText.extractBetween(infoTag, "<w>", "</>");
        servingSize = TaggedText.extractBetween(infoTag, "<ss>", "</>");
        servingDescription = TaggedText.extractBetween(infoTag, "<sd>", "</>");
        portionType = TaggedText.extractBetween(infoTag, "<pt>", "</>");
        foodCategory = TaggedText.extractBetween(infoTag, "<fc>", "</>");
        calories = TaggedText.extractBetween(infoTag, "<c>", "</>");
        fat = TaggedText.extractBetween(infoTag, "<f>", "</>");
        cholesterol = TaggedText.extractBetween(infoTag, "<ch>", "</>");
        sodium = TaggedText.extractBetween(infoTag, "<so>", "</>");
        carbohydrates = TaggedText.extractBetween(infoTag, "<ca>", "</>");
        fiber = TaggedText.extractBetween(infoTag, "<fi>", "</>");
        sugar = TaggedText.extractBetween(infoTag, "<s>", "</>");
        protein = TaggedText.extractBetween(infoTag, "<p>", "</>");
        waterAmount = TaggedText.extractBetween(infoTag, "<wa>", "</>");
        otherInfo = TaggedText.extractBetween(infoTag, "<o>", "</>");
    }

    /**
     * Writes the tags with the same spelling the string constructor looks for, so a value written
     * here is found there under the same field. Example: foodName "Apple" and calories "95" with
     * all else empty give text starting "<fn>Apple</><mt></>" and containing "<c>95</>".
     */
    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<fn>");
        builder.append(foodName);
        builder.append("</><mt>");
        builder.append(mealType);
        builder.append("</><t>");
        builder.append(title);
        builder.append("</><w>");
        builder.append(weight);
        builder.append("</><ss>");
        builder.append(servingSize);
        builder.append("</><sd>");
        builder.append(servingDescription);
        builder.append("</><pt>");
        builder.append(portionType);
        builder.append("</><fc>");
        builder.append(foodCategory);
        builder.append("</><c>");
        builder.append(calories);
        builder.append("</><f>");
        builder.append(fat);
        builder.append("</><ch>");
        builder.append(cholesterol);
        builder.append("</><so>");
        builder.append(sodium);
        builder.append("</><ca>");
        builder.append(carbohydrates);
        builder.append("</><fi>");
        builder.append(fiber);
        builder.append("</><s>");
        builder.append(sugar);
        builder.append("</><p>");
        builder.append(protein);
        builder.append("</><wa>");
        builder.append(waterAmount);
        builder.append("</><o>");
        builder.append(otherInfo);
        builder.append("</>");
        return builder.toString();
    }
}
