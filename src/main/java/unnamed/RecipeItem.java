package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Recipe record built on ListBase, which supplies name, label, tag, suffix, kind and items.
 */
public final class RecipeItem extends ListBase
{
    public String   rating;
    public String   prepHours;
    public String   prepMins;
    public String   totalHours;
    public String   totalMins;
    public String   servings;
    public String   servingSize;
    public String   weight;
    public String   recipeText;
    public String   directions;
    public String   calories;
    public String   protein;
    public String   carbs;
    public String   fat;
    public String   sugar;
    public String   sodium;
    public String   cholesterol;
    public String   fiber;
    public String   points;
    public ItemList photos;

    /**
     * Every field is a String with empty meaning unset; servings alone defaults to "1.00".
     */
    public RecipeItem()
    {
        rating = "";
        prepHours = "";
        prepMins = "";
        totalHours = "";
        totalMins = "";
        servings = "1.00";
        servingSize = "";
        weight = "";
        recipeText = "";
        directions = "";
        calories = "";
        protein = "";
        carbs = "";
        fat = "";
        sugar = "";
        sodium = "";
        cholesterol = "";
        fiber = "";
        points = "";
        photos = null;
        photos = new ItemList();
    }

    /**
     * Copies scalars and duplicates the items vector, but photos is the same object as copy's,
     * so photo changes show in both.
     */
    public RecipeItem(RecipeItem copy)
    {
        // copy and copy.items must be non-null; every default set below is overwritten from copy.
        rating = "";
        prepHours = "";
        prepMins = "";
        totalHours = "";
        totalMins = "";
        servings = "1.00";
        servingSize = "";
        weight = "";
        recipeText = "";
        directions = "";
        calories = "";
        protein = "";
        carbs = "";
        fat = "";
        sugar = "";
        sodium = "";
        cholesterol = "";
        fiber = "";
        points = "";
        photos = null;
        photos = new ItemList();
        name = copy.name;
        rating = copy.rating;
        prepHours = copy.prepHours;
        prepMins = copy.prepMins;
        totalHours = copy.totalHours;
        totalMins = copy.totalMins;
        servings = copy.servings;
        servingSize = copy.servingSize;
        weight = copy.weight;
        recipeText = copy.recipeText;
        directions = copy.directions;
        calories = copy.calories;
        protein = copy.protein;
        carbs = copy.carbs;
        fat = copy.fat;
        sugar = copy.sugar;
        sodium = copy.sodium;
        cholesterol = copy.cholesterol;
        fiber = copy.fiber;
        points = copy.points;
        photos = copy.photos;
        label = copy.label;
        tag = copy.tag;
        suffix = copy.suffix;
        kind = copy.kind;
        // New vector so adding or removing items here does not affect the sodium; the strings
        // themselves are shared, which is harmless since String is immutable.
        items = new Vector(1);
        // Each element is cast to String, so copy.items holding any other type throws
        // ClassCastException.
        Enumeration e = copy.items.elements();
        while(e.hasMoreElements()) 
        {
            String obj = (String)e.nextElement();
            items.add(obj);
        }
    }

    /**
     * Output order is fixed: scalar fields, the photo block, ListBase fields, then the item list.
     */
    public final String toXml()
    {
        // Each field opens with a short tag and closes with a bare "</>"; a recipe named Soup with
        // default fields starts "<na>Soup</><ra></><ph></>" and contains "<se>1.00</>".
        StringBuilder temp = new StringBuilder("<na>");
        // A null field is written as the text "null", since StringBuilder.append prints a null
        // String that way.
        temp.append(name);
        temp.append("</><ra>");
        temp.append(rating);
        temp.append("</><ph>");
        temp.append(prepHours);
        temp.append("</><pm>");
        temp.append(prepMins);
        temp.append("</><th>");
        temp.append(totalHours);
        temp.append("</><tm>");
        temp.append(totalMins);
        temp.append("</><se>");
        temp.append(servings);
        // servingSize goes under "<ss>"; the tag names do not follow the field names and must be
        // kept as they are.
        temp.append("</><ss>");
        temp.append(servingSize);
        temp.append("</><wt>");
        temp.append(weight);
        temp.append("</><re>");
        temp.append(recipeText);
        temp.append("</><di>");
        temp.append(directions);
        temp.append("</><ca>");
        temp.append(calories);
        temp.append("</><pr>");
        temp.append(protein);
        temp.append("</><cb>");
        temp.append(carbs);
        temp.append("</><fa>");
        temp.append(fat);
        temp.append("</><su>");
        temp.append(sugar);
        temp.append("</><so>");
        temp.append(sodium);
        temp.append("</><ch>");
        temp.append(cholesterol);
        temp.append("</><fi>");
        temp.append(fiber);
        temp.append("</><po>");
        temp.append(points);
        temp.append("</>");
        // An empty photo list gives "<pho></pho>" since ItemList.toXml returns "".
        temp.append("<pho>");
        // photos must be non-null here, or toXml throws NullPointerException.
        temp.append(photos.toXml());
        // Unlike the fields around it, the photo block closes with its full name rather than
        // "</>".
        temp.append("</pho>");
        // ListBase fields go out as label, suffix, tag, kind under id, pi, f and h; suffix comes
        // before tag.
        temp.append("<id>");
        temp.append(label);
        temp.append("</><pi>");
        temp.append(suffix);
        temp.append("</><f>");
        temp.append(tag);
        temp.append("</><h>");
        temp.append(kind);
        temp.append("</>");
        temp.append(join(items, "<c>", "</c>"));
        return temp.toString();
    }
}
