/*
 * Holds sixteen string properties of a font and its rendering, all starting as empty strings, and
 * turns them into one tag string with a short tag per field. The copy constructor resets each
 * field to "" and then copies every field from the source, so a copy matches the source field for
 * field. toString yields only fontName, so code that prints the object gets just the name.
 */
package unnamed;

public final class FontSpec
{
    public String fontName;
    public String namespace;
    public String sourceSchema;
    public String width;
    public String depth;
    public String position;
    public String foreground;
    public String color;
    public String padding;
    public String cache;
    public String fallback;
    public String style;
    public String source;
    public String charset;
    public String filter;
    public String watermarkAlpha;
	
	public FontSpec()
    {
        fontName = "";
        namespace = "";
        sourceSchema = "";
        width = "";
        depth = "";
        position = "";
        foreground = "";
        color = "";
        padding = "";
        cache = "";
        fallback = "";
        style = "";
        source = "";
        charset = "";
        filter = "";
        watermarkAlpha = "";
    }
	
	/**
	 * Copies all sixteen fields. A field added to the class must also be added here and in toXml,
	 * or it is lost in copies and in serialization.
	 */
	public FontSpec(FontSpec fs)
    {
        fontName = "";
        namespace = "";
        sourceSchema = "";
        width = "";
        depth = "";
        position = "";
        foreground = "";
        color = "";
        padding = "";
        cache = "";
        fallback = "";
        style = "";
        source = "";
        charset = "";
        filter = "";
        watermarkAlpha = "";
        fontName = fs.fontName;
        namespace = fs.namespace;
        sourceSchema = fs.sourceSchema;
        width = fs.width;
        depth = fs.depth;
        position = fs.position;
        foreground = fs.foreground;
        color = fs.color;
        padding = fs.padding;
        cache = fs.cache;
        fallback = fs.fallback;
        style = fs.style;
        source = fs.source;
        charset = fs.charset;
        filter = fs.filter;
        watermarkAlpha = fs.watermarkAlpha;
    }
	
	public final String toXml()
    {
        // Tags follow field declaration order, each value is inserted as it stands, and every
        // value closes with the bare "</>" tag.
        return "<fn>" + fontName + "</><ns>" + namespace + "</><ss>" + sourceSchema + "</><w>" + width + "</><d>" + depth + "</><po>" + position + "</><fg>" + foreground + "</><c>" + color + "</><p>" + padding + "</><ca>" + cache + "</><fa>" + fallback + "</><s>" + style + "</><so>" + source + "</><ch>" + charset + "</><fi>" + filter + "</><wa>" + watermarkAlpha + "</>";
    }

    /**
     * Returns only fontName, unlike toXml, which writes every field.
     */
    public final String toString()
    {
        return fontName;
    }
}
