/*
 * Keeps recipe records loaded from tagged text in the inherited records table, keyed by each
 * record's id, and writes them back wrapped in "<record>". parseRecord turns one record's text
 * into a RecipeItem, and loadRecord stores it. parseVersion searches visible records by the words
 * of a query and returns renamed copies. The static toReport converts a record into a FoodEntry
 * and can rescale its nutrients to another weight.
 */
package unnamed;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Table of RecipeItem records keyed by label (the record id), with name search and nutrient scaling.
 */
public final class RecipeStore extends DataTable {
    private final int maxResults = 15;
    private final int minQueryLength = 1;
    private final int maxQueryLength = 100;
    private NumberUtil numbers = null;

    public RecipeStore(MainWindow2 store, String tableName) {
        this.store = store;
        this.tableName = tableName;
        this.numbers = new NumberUtil();
    }

    @Override
    public final void load(String data) {
        super.load(data);
    }

    @Override
    public final void loadRecord(String xml) {
        RecipeItem profile = (RecipeItem) this.parseRecord(xml);
        // A later record with the same id (label) replaces the earlier one.
        this.records.put(profile.label, profile);
    }

    @Override
    public final Object parseRecord(String xml) {
        // Each field is read from its own tag up to the generic "</>" closer. Photo items are
        // searched only inside the "<pho>...</pho>" block, so "<i>" items elsewhere are not
        // collected, while "<c>" items are collected from the whole record text.
        RecipeItem profile;
        (profile = new RecipeItem()).name = TaggedText.extractBetween(xml, "<na>", "</>");
        profile.rating = TaggedText.extractBetween(xml, "<ra>", "</>");
        profile.prepHours = TaggedText.extractBetween(xml, "<ph>", "</>");
        profile.prepMins = TaggedText.extractBetween(xml, "<pm>", "</>");
        profile.totalHours = TaggedText.extractBetween(xml, "<th>", "</>");
        profile.totalMins = TaggedText.extractBetween(xml, "<tm>", "</>");
        profile.servings = TaggedText.extractBetween(xml, "<se>", "</>");
        profile.servingSize = TaggedText.extractBetween(xml, "<ss>", "</>");
        profile.weight = TaggedText.extractBetween(xml, "<wt>", "</>");
        profile.recipeText = TaggedText.extractBetween(xml, "<re>", "</>");
        profile.directions = TaggedText.extractBetween(xml, "<di>", "</>");
        profile.calories = TaggedText.extractBetween(xml, "<ca>", "</>");
        profile.protein = TaggedText.extractBetween(xml, "<pr>", "</>");
        profile.carbs = TaggedText.extractBetween(xml, "<cb>", "</>");
        profile.fat = TaggedText.extractBetween(xml, "<fa>", "</>");
        profile.sugar = TaggedText.extractBetween(xml, "<su>", "</>");
        profile.sodium = TaggedText.extractBetween(xml, "<so>", "</>");
        profile.cholesterol = TaggedText.extractBetween(xml, "<ch>", "</>");
        profile.fiber = TaggedText.extractBetween(xml, "<fi>", "</>");
        profile.points = TaggedText.extractBetween(xml, "<po>", "</>");
        String photoXml = TaggedText.extractBetween(xml, "<pho>", "</pho>");
        profile.photos.items = TaggedText.extractAll(photoXml, "<i>", "</i>");
        // The id read here becomes the key that loadRecord uses in the records table.
        profile.label = TaggedText.extractBetween(xml, "<id>", "</>");
        profile.suffix = TaggedText.extractBetween(xml, "<pi>", "</>");
        profile.tag = TaggedText.extractBetween(xml, "<f>", "</>");
        profile.kind = TaggedText.extractBetween(xml, "<h>", "</>");
        profile.items = TaggedText.extractAll(xml, "<c>", "</c>");
        return profile;
    }

    @Override
    public final String toRecord(Object record) {
        RecipeItem profile = (RecipeItem) record;
        return "<record>" + profile.toXml() + "</record>";
    }

    /**
     * Returns prefixed copies of the visible records whose names contain every
     * word of the query, or null when nothing matches.
     */
    public final Vector parseVersion(String query) {
        // terms holds the upper-cased words of the query; found becomes 1 once any record matches
        // and decides between returning the list and returning null.
        Vector matches = new Vector<>();
        Vector terms = new Vector<>();
        int found = 0;
        String trimmed;
        int length;
        // The trimmed query must be 2 to 99 characters long, so "a" or a blank query skips the
        // search and the method returns null.
        if ((length = (trimmed = query.trim()).length()) > 1 && length < 100) {
            String upper = trimmed.toUpperCase();
            StringTokenizer tokenizer;
            // termCount counts every space-separated token, repeats included, so "EGG EGG" needs
            // two hits, and a single "EGG" in the name gives both.
            int termCount = (tokenizer = new StringTokenizer(upper, " ")).countTokens();

            while (tokenizer.hasMoreTokens()) {
                terms.addElement(tokenizer.nextToken());
            }

            if (this.records != null) {
                Enumeration recordElements = this.records.elements();

                while (recordElements.hasMoreElements()) {
                    RecipeItem profile;
                    // Records flagged "Y" in tag (hidden) are skipped.
                    if (!(profile = (RecipeItem) recordElements.nextElement()).tag.equals("Y")) {
                        int hits = 0;
                        Enumeration termElements = terms.elements();

                        while (termElements.hasMoreElements()) {
                            String term = (String) termElements.nextElement();
                            // A term hits when it occurs anywhere in the upper-cased name, so
                            // "CHI" matches "Chicken Soup". hits grows only on a hit, so every
                            // term must occur before hits reaches termCount; the record is then
                            // copied and the inner loop stops, so each record is added at most
                            // once.
                            if (profile.name.toUpperCase().indexOf(term) >= 0 && ++hits == termCount) {
                                RecipeItem copy;
                                (copy = new RecipeItem(profile)).name = "RECIPE:  " + profile.name;
                                matches.addElement(copy);
                                found = 1;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Callers get null, not an empty vector, when the query is out of range, when there are no
        // records, or when nothing matches.
        if (found == 0) {
            matches = null;
        }

        return matches;
    }

    /**
     * Builds a food entry from a record, optionally scaling its nutrient values
     * to the given weight.
     */
    public static FoodEntry toReport(RecipeItem profile, boolean scale, double targetWeight) {
        // Serving count and description come from the record's servings and servingSize,
        // portionType comes from points, and the food category is always blank.
        FoodEntry entry;
        (entry = new FoodEntry()).foodName = profile.name;
        entry.servingSize = profile.servings;
        entry.servingDescription = profile.servingSize;
        entry.portionType = profile.points;
        entry.foodCategory = "";
        entry.calories = profile.calories;
        entry.protein = profile.protein;
        entry.carbohydrates = profile.carbs;
        entry.fat = profile.fat;
        entry.sugar = profile.sugar;
        entry.sodium = profile.sodium;
        entry.cholesterol = profile.cholesterol;
        entry.fiber = profile.fiber;
        entry.weight = profile.weight;
        // trim makes a whitespace-only serving description count as blank, so it is replaced with
        // "unspecified" too.
        if (entry.servingDescription.trim().equals("")) {
            entry.servingDescription = "unspecified";
        }

        double weight = NumberUtil.parseDoubleOrZero(entry.weight);
        // Scaling runs only when it is requested and the record's weight is positive, which also
        // avoids dividing by zero; otherwise the nutrients stay as copied. Example: weight 200 and
        // target 50 give factor 0.25, so calories "400" become 100.0, passed to formatDecimals
        // with 3, and the weight becomes "50.0".
        if (scale && weight > 0.0D) {
            double factor = targetWeight / weight;
            entry.weight = String.valueOf(targetWeight);
            entry.calories = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.calories) * factor, 3);
            entry.protein = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.protein) * factor, 3);
            entry.carbohydrates = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.carbohydrates) * factor, 3);
            entry.fat = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.fat) * factor, 3);
            entry.sugar = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.sugar) * factor, 3);
            entry.sodium = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.sodium) * factor, 3);
            entry.cholesterol = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.cholesterol) * factor, 3);
            entry.fiber = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(entry.fiber) * factor, 3);
        }

        // otherInfo is the weight left after protein, carbohydrates and fat, using the scaled
        // values when scaling ran: weight 50 with 5, 20 and 10 gives "15.0".
        double protein = NumberUtil.parseDoubleOrZero(entry.protein);
        double carbohydrates = NumberUtil.parseDoubleOrZero(entry.carbohydrates);
        double fat = NumberUtil.parseDoubleOrZero(entry.fat);
        entry.otherInfo = String.valueOf(NumberUtil.parseDoubleOrZero(entry.weight) - (protein + carbohydrates + fat));
        return entry;
    }
}
