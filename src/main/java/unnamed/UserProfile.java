package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Profile record built on ListBase, which supplies name, label, tag, suffix, kind and items.
 */
public final class UserProfile extends ListBase
{
    public String   rate;
    public String   homePhone;
    public String   mobilePhone;
    public String   thumbnail;
    public String   timezone;
    public String   sessionFactor;
    public String   weightUnit;
    public String   weightValue;
    public String   region;
    public String   dietDetail;
    public String   country;
    public String   crossBrace;
    public String   createdBy;
    public String   fax;
    public String   summary;
    public String   source;
    public String   chart;
    public String   fileName;
    public String   postalCode;
    public ItemList photoList;

    public UserProfile()
    {
        rate = "";
        homePhone = "";
        mobilePhone = "";
        thumbnail = "";
        timezone = "";
        sessionFactor = "1.00";
        weightUnit = "";
        weightValue = "";
        region = "";
        dietDetail = "";
        country = "";
        crossBrace = "";
        createdBy = "";
        fax = "";
        summary = "";
        source = "";
        chart = "";
        fileName = "";
        postalCode = "";
        photoList = null;
        photoList = new ItemList();
    }

    /**
     * Copies scalars and duplicates the items vector, but photoList is the same object as copy's,
     * so photo changes show in both.
     */
    public UserProfile(UserProfile copy)
    {
        rate = "";
        homePhone = "";
        mobilePhone = "";
        thumbnail = "";
        timezone = "";
        sessionFactor = "1.00";
        weightUnit = "";
        weightValue = "";
        region = "";
        dietDetail = "";
        country = "";
        crossBrace = "";
        createdBy = "";
        fax = "";
        summary = "";
        source = "";
        chart = "";
        fileName = "";
        postalCode = "";
        photoList = null;
        photoList = new ItemList();
        name = copy.name;
        rate = copy.rate;
        homePhone = copy.homePhone;
        mobilePhone = copy.mobilePhone;
        thumbnail = copy.thumbnail;
        timezone = copy.timezone;
        sessionFactor = copy.sessionFactor;
        weightUnit = copy.weightUnit;
        weightValue = copy.weightValue;
        region = copy.region;
        dietDetail = copy.dietDetail;
        country = copy.country;
        crossBrace = copy.crossBrace;
        createdBy = copy.createdBy;
        fax = copy.fax;
        summary = copy.summary;
        source = copy.source;
        chart = copy.chart;
        fileName = copy.fileName;
        postalCode = copy.postalCode;
        photoList = copy.photoList;
        label = copy.label;
        tag = copy.tag;
        suffix = copy.suffix;
        kind = copy.kind;
        // New vector so adding or removing items here does not affect the source; the strings
        // themselves are shared, which is harmless since String is immutable.
        items = new Vector(1);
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
        StringBuilder temp = new StringBuilder("<na>");
        temp.append(name);
        temp.append("</><ra>");
        temp.append(rate);
        temp.append("</><ph>");
        temp.append(homePhone);
        temp.append("</><pm>");
        temp.append(mobilePhone);
        temp.append("</><th>");
        temp.append(thumbnail);
        temp.append("</><tm>");
        temp.append(timezone);
        temp.append("</><se>");
        temp.append(sessionFactor);
        // weightUnit goes under "<ss>"; the tag names do not follow the field names and must be
        // kept as they are.
        temp.append("</><ss>");
        temp.append(weightUnit);
        temp.append("</><wt>");
        temp.append(weightValue);
        temp.append("</><re>");
        temp.append(region);
        temp.append("</><di>");
        temp.append(dietDetail);
        temp.append("</><ca>");
        temp.append(country);
        temp.append("</><pr>");
        temp.append(crossBrace);
        temp.append("</><cb>");
        temp.append(createdBy);
        temp.append("</><fa>");
        temp.append(fax);
        temp.append("</><su>");
        temp.append(summary);
        temp.append("</><so>");
        temp.append(source);
        temp.append("</><ch>");
        temp.append(chart);
        temp.append("</><fi>");
        temp.append(fileName);
        temp.append("</><po>");
        temp.append(postalCode);
        temp.append("</>");
        // An empty photo list gives "<pho></pho>" since ItemList.toXml returns "".
        temp.append("<pho>");
        temp.append(photoList.toXml());
        temp.append("</pho>");
        temp.append("<id>");
        temp.append(label);
        temp.append("</><pi>");
        temp.append(suffix);
        temp.append("</><f>");
        temp.append(tag);
        temp.append("</><h>");
        temp.append(kind);
        temp.append("</>");
        temp.append(joinTagged(items, "<c>", "</c>"));
        return temp.toString();
    }
}
