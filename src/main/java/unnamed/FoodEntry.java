package unnamed;

/**
 * Each field is read by its own opening tag, so the two constructors and toXml must use the same
 * tag set.
 */
public final class FoodEntry
{
    public String   productName;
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

    public FoodEntry()
    {
        productName = "";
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
     * Fields are not preset to "", so a missing tag leaves whatever extractBetween returns for it.
     */
    public FoodEntry(String infoTag)
    {
        new TextUtil();
        productName = TextUtil.extractBetween(infoTag, "<fn>", "</>");
        mealType = TextUtil.extractBetween(infoTag, "<mt>", "</>");
        // "<t>" is searched as a literal, so the order of tags in infoTag does not matter as long
        // as no value contains another field's opening tag.
        title = TextUtil.extractBetween(infoTag, "<t>", "</>");
        weight = TextUtil.extractBetween(infoTag, "<w>", "</>");
        servingSize = TextUtil.extractBetween(infoTag, "<ss>", "</>");
        servingDescription = TextUtil.extractBetween(infoTag, "<sd>", "</>");
        portionType = TextUtil.extractBetween(infoTag, "<pt>", "</>");
        foodCategory = TextUtil.extractBetween(infoTag, "<fc>", "</>");
        // "<c>" can also occur inside "<ch>" or "<ca>" only if the text matches exactly; these
        // tags are distinct strings, so each finds its own field.
        calories = TextUtil.extractBetween(infoTag, "<c>", "</>");
        fat = TextUtil.extractBetween(infoTag, "<f>", "</>");
        cholesterol = TextUtil.extractBetween(infoTag, "<ch>", "</>");
        sodium = TextUtil.extractBetween(infoTag, "<so>", "</>");
        carbohydrates = TextUtil.extractBetween(infoTag, "<ca>", "</>");
        fiber = TextUtil.extractBetween(infoTag, "<fi>", "</>");
        sugar = TextUtil.extractBetween(infoTag, "<s>", "</>");
        protein = TextUtil.extractBetween(infoTag, "<p>", "</>");
        waterAmount = TextUtil.extractBetween(infoTag, "<wa>", "</>");
        otherInfo = TextUtil.extractBetween(infoTag, "<o>", "</>");
    }

    /**
     * Tag names must stay identical to those read by the String constructor.
     */
    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<fn>");
        builder.append(productName);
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
