/*
 * Keeps one last-change timestamp per data area, stored as the decimal text of a long, and moves
 * the whole set to and from a tag string. Callers name an area by a lowercase label such as
 * "journal" or "grocerylist". setTimestamp and getTimestamp map the same fourteen labels to the
 * same fields, so a value set under a label reads back under that label. The string constructor
 * reads the tags toXml writes.
 */
package unnamed;

public final class SyncTimestamps
{
    private String   journal;
    private String   customFoods;
    private String   mealPrograms;
    private String   workoutPrograms;
    private String   favorites;
    private String   routes;
    private String   exercises;
    private String   groceryList;
    private String   recipes;
    private String   equipment;
    private String   webLinks;
    private String   profiles;
    private String   profile;
    private String   mail;

    /**
     * Empty rather than null, so getTimestamp's equals check and toXml work on a fresh instance;
     * an empty stamp reads back as 0.
     */
    public SyncTimestamps()
    {
        journal = "";
        customFoods = "";
        mealPrograms = "";
        workoutPrograms = "";
        favorites = "";
        exercises = "";
        groceryList = "";
        recipes = "";
        equipment = "";
        webLinks = "";
        routes = "";
        profiles = "";
        profile = "";
        mail = "";
    }

    /**
     * Each field is cut from a tag string written by toXml; a tag absent from infoTag yields
     * whatever TaggedText.extractBetween returns for a missing marker.
     */
    public SyncTimestamps(String infoTag)
    {
        journal = "";
        customFoods = "";
        mealPrograms = "";
        workoutPrograms = "";
        favorites = "";
        exercises = "";
        groceryList = "";
        recipes = "";
        equipment = "";
        webLinks = "";
        routes = "";
        profiles = "";
        profile = "";
        mail = "";
        journal = TaggedText.extractBetween(infoTag, "<jdb>", "</>");
        customFoods = TaggedText.extractBetween(infoTag, "<cdb>", "</>");
        mealPrograms = TaggedText.extractBetween(infoTag, "<mdb>", "</>");
        workoutPrograms = TaggedText.extractBetween(infoTag, "<wdb>", "</>");
        favorites = TaggedText.extractBetween(infoTag, "<fdb>", "</>");
        exercises = TaggedText.extractBetween(infoTag, "<edb>", "</>");
        groceryList = TaggedText.extractBetween(infoTag, "<gdb>", "</>");
        recipes = TaggedText.extractBetween(infoTag, "<rdb>", "</>");
        equipment = TaggedText.extractBetween(infoTag, "<qdb>", "</>");
        webLinks = TaggedText.extractBetween(infoTag, "<ldb>", "</>");
        routes = TaggedText.extractBetween(infoTag, "<odb>", "</>");
        profiles = TaggedText.extractBetween(infoTag, "<pdb>", "</>");
        profile = TaggedText.extractBetween(infoTag, "<ppdb>", "</>");
        mail = TaggedText.extractBetween(infoTag, "<idb>", "</>");
    }

    /**
     * Labels are compared with case-sensitive equals, so "Journal" sets nothing, and a label
     * matching none of the fourteen is ignored without error. A null label throws
     * NullPointerException. Example: setTimestamp("routes", 12345L) stores "12345" in routes.
     */
    public final void setTimestamp(String label, long timestamp)
    {
        String stamp = String.valueOf(timestamp);
        if(label.equals("journal"))
        {
            journal = stamp;
            return;
        }
        if(label.equals("customfoods"))
        {
            customFoods = stamp;
            return;
        }
        if(label.equals("workoutprograms"))
        {
            workoutPrograms = stamp;
            return;
        }
        if(label.equals("mealprograms"))
        {
            mealPrograms = stamp;
            return;
        }
        if(label.equals("favorites"))
        {
            favorites = stamp;
            return;
        }
        if(label.equals("exercises"))
        {
            exercises = stamp;
            return;
        }
        if(label.equals("grocerylist"))
        {
            groceryList = stamp;
            return;
        }
        if(label.equals("recipes"))
        {
            recipes = stamp;
            return;
        }
        if(label.equals("equipment"))
        {
            equipment = stamp;
            return;
        }
        if(label.equals("weblinks"))
        {
            webLinks = stamp;
            return;
        }
        if(label.equals("routes"))
        {
            routes = stamp;
            return;
        }
        if(label.equals("profiles"))
        {
            profiles = stamp;
            return;
        }
        // "profile" and "profiles" are separate labels; equals compares whole strings, so the
        // order of these two tests does not matter.
        if(label.equals("profile"))
        {
            profile = stamp;
            return;
        }
        if(label.equals("mail"))
            mail = stamp;
    }

    /**
     * Returns 0 for an unknown label, an empty stamp or text that Long.parseLong rejects, so a
     * caller cannot tell those cases apart from a stored 0. Example: after setTimestamp("mail",
     * 42L), getTimestamp("mail") returns 42.
     */
    public final long getTimestamp(String label)
    {
        String stamp = "";
        if(label.equals("journal"))
            stamp = journal;
        else
        if(label.equals("customfoods"))
            stamp = customFoods;
        else
        if(label.equals("workoutprograms"))
            stamp = workoutPrograms;
        else
        if(label.equals("mealprograms"))
            stamp = mealPrograms;
        else
        if(label.equals("favorites"))
            stamp = favorites;
        else
        if(label.equals("exercises"))
            stamp = exercises;
        else
        if(label.equals("grocerylist"))
            stamp = groceryList;
        else
        if(label.equals("recipes"))
            stamp = recipes;
        else
        if(label.equals("equipment"))
            stamp = equipment;
        else
        if(label.equals("weblinks"))
            stamp = webLinks;
        else
        if(label.equals("routes"))
            stamp = routes;
        else
        if(label.equals("profiles"))
            stamp = profiles;
        else
        if(label.equals("profile"))
            stamp = profile;
        else
        if(label.equals("mail"))
            stamp = mail;
        long value = 0L;
        // The empty check skips parsing for unset fields; non-numeric text, such as a value read
        // from a malformed tag string, is swallowed by the catch and also gives 0.
        if(!stamp.equals(""))
            try
            {
                value = Long.parseLong(stamp);
            }
            catch(NumberFormatException ignored) { }
        return value;
    }

    /**
     * The tags here must match the string constructor one for one or a round trip loses the field.
     * They do not follow field names: routes is written under "<odb>", equipment under "<qdb>",
     * mail under "<idb>", profiles under "<pdb>" and profile under "<ppdb>".
     */
    public final String toXml()
    {
        StringBuilder builder = new StringBuilder("<jdb>");
        builder.append(journal);
        builder.append("</><cdb>");
        builder.append(customFoods);
        builder.append("</><mdb>");
        builder.append(mealPrograms);
        builder.append("</><wdb>");
        builder.append(workoutPrograms);
        builder.append("</><fdb>");
        builder.append(favorites);
        builder.append("</><edb>");
        builder.append(exercises);
        builder.append("</><gdb>");
        builder.append(groceryList);
        builder.append("</><rdb>");
        builder.append(recipes);
        builder.append("</><qdb>");
        builder.append(equipment);
        builder.append("</><ldb>");
        builder.append(webLinks);
        builder.append("</><odb>");
        builder.append(routes);
        builder.append("</><pdb>");
        builder.append(profiles);
        builder.append("</><ppdb>");
        builder.append(profile);
        builder.append("</><idb>");
        builder.append(mail);
        builder.append("</>");
        return builder.toString();
    }
}
