/*
 * Keeps six string filters and serializes them as a tag string. Four of them default to "All",
 * while description and dimension default to "". The copy constructor first sets those defaults
 * and then overwrites all six fields from the source, so none of the defaults survive a copy.
 */
package unnamed;

public final class FilterCriteria
{
    public String category;
    public String description;
    public String dimension;
    public String criteria;
    public String weight;
    public String country;
	
	public FilterCriteria()
    {
        category = "All";
        description = "";
        dimension = "";
        criteria = "All";
        weight = "All";
        country = "All";
    }
	
	public FilterCriteria(FilterCriteria from)
    {
        category = "All";
        description = "";
        dimension = "";
        criteria = "All";
        weight = "All";
        country = "All";
        category = from.category;
        description = from.description;
        dimension = from.dimension;
        criteria = from.criteria;
        weight = from.weight;
        country = from.country;
    }
	
	/**
	 * Field values are concatenated as they are; a null field appears as the text "null".
	 */
	public final String toXml()
    {
        return "<ct>" + category + "</><dc>" + description + "</><di>" + dimension + "</><cr>" + criteria + "</><wt>" + weight + "</><co>" + country + "</>";
    }
}
