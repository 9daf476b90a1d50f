/*
 * Record with name, description, location and list fields that can be copied and written as tagged
 * text. The copy constructor copies the string fields and builds a fresh items vector, so adding
 * to or removing from the copy's list leaves the source's list untouched. toXml emits each field
 * in a fixed order, then the items through the inherited join with "<c>" tags.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class RecordCopy extends ListBase {
    public String description;
    public String location;

    public RecordCopy() {
        this.description = "";
        this.location = "";
    }

    public RecordCopy(RecordCopy source) {
        this.description = "";
        this.location = "";
        this.name = source.name;
        this.description = source.description;
        this.location = source.location;
        this.label = source.label;
        this.tag = source.tag;
        this.suffix = source.suffix;
        this.kind = source.kind;
        this.items = new Vector<>(1);

        for (Enumeration elements = source.items.elements(); elements.hasMoreElements(); this.items.add((String) elements.nextElement())) {
        }

    }

    public final String toXml() {
        return "<n>" + this.name + "</>"
                + "<d>" + this.description + "</>"
                + "<l>" + this.location + "</>"
                + "<id>" + this.label + "</>"
                + "<pi>" + this.suffix + "</>"
                + "<f>" + this.tag + "</>"
                + "<h>" + this.kind + "</>"
                + join(this.items, "<c>", "</c>");
    }
}
