/*
 * Holds a list record, adding query and place text to the inherited name, label, tag, suffix, kind
 * and item list. The copy constructor copies every one of these fields and builds its own item
 * vector. toMarkup writes the record as tagged text for storage.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class EntryRecord extends ListBase
{
	public String query = "";
	public String place = "";

	public EntryRecord()
	{
	}

	public EntryRecord(EntryRecord source)
	{
		// copy the generic properties
		this.name = source.name;
		this.query = source.query;
		this.place = source.place;
		this.label = source.label;
		this.tag = source.tag;
		this.suffix = source.suffix;
		this.kind = source.kind;

		// copy the items
		this.items = new Vector(1);
    	for (Enumeration en = source.items.elements(); en.hasMoreElements();)
    		this.items.add((String)en.nextElement());
	}

	public final String toMarkup()
	{
		// Each scalar field is enclosed in its own short tag closed by </>, and every item is
		// wrapped in <c> and </c> by join.
		return "<n>" + this.name + "</>"
			+ "<q>" + this.query + "</>"
			+ "<p>" + this.place + "</>"
			+ "<id>" + this.label + "</>"
			+ "<pi>" + this.suffix + "</>"
			+ "<f>" + this.tag + "</>"
			+ "<h>" + this.kind + "</>"
			+ join(this.items, "<c>", "</c>");
	}
}
