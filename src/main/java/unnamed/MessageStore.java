package unnamed;

import java.util.Enumeration;

/**
 * Data table of message records, keyed by the record's title, first name
 * and last name.
 *
 * <p><b>Tags:</b> f (first name), s (subject, stored as last name),
 * t (title), r (role), m (message).
 */
public final class MessageStore extends DataTable
{
  /** Creates the table for the given main window and data file name. */
  public MessageStore(MainWindow2 store, String dataFileName)
  {
    this.store = store;
    this.tableName = dataFileName;
  }

  @Override
  public final void loadRecord(String recordXml)
  {
    PersonRecord rec = (PersonRecord)parseRecord(recordXml);
    // Two records with the same title, first and last name collide and the later one replaces the
    // earlier.
    String key = rec.title + " " + rec.firstName + " " + rec.lastName;
    this.records.put(key, rec);
  }

  @Override
  public final Object parseRecord(String recordXml)
  {
    PersonRecord rec = new PersonRecord();
    rec.firstName = TaggedText.extractBetween(recordXml, "<f>", "</>");
    rec.lastName = TaggedText.extractBetween(recordXml, "<s>", "</>");
    // A blank or whitespace-only subject becomes "No Subject", so the key is never built from an
    // empty last name.
    if (rec.lastName.trim().equals(""))
    {
      rec.lastName = "No Subject";
    }
    rec.title = TaggedText.extractBetween(recordXml, "<t>", "</>");
    rec.role = TaggedText.extractBetween(recordXml, "<r>", "</>");
    rec.note = TaggedText.extractBetween(recordXml, "<m>", "</>");
    return rec;
  }

  @Override
  public final String toRecord(Object recordObject)
  {
    PersonRecord rec = (PersonRecord)recordObject;
    String text = "<record>" + rec.toMarkup() + "</record>";
    return text;
  }

  /**
   * Removes the records whose title starts with a y.m.d date earlier than
   * 15 days before today, and saves the table if anything was removed.
   */
  public final void removeExpired()
  {
    int DAYS_BACK_TO_RETAIN = 15;
    CalendarDate DATES_BACK = DateTimeUtil.subtractDays(DateTimeUtil.today(), DAYS_BACK_TO_RETAIN);
    String CMP_DATE = DATES_BACK.toTagString();
    // Rebuilds the cutoff as y.m.d text so it can be compared with the start of a title as plain
    // strings; that ordering matches dates only if both use the same digit widths.
    CMP_DATE = TaggedText.extractBetween(CMP_DATE, "<y>", "</>") + "." + TaggedText.extractBetween(CMP_DATE, "<m>", "</>") + "." + TaggedText.extractBetween(CMP_DATE, "<d>", "</>");
    boolean dataChanged = false;
    for (Enumeration<?> iterator$ = this.records.elements(); iterator$.hasMoreElements(); )
    {
      PersonRecord r = (PersonRecord)iterator$.nextElement();
      // Titles of ten characters or fewer are never treated as dated and are kept.
      if (r.title.length() > 10)
      {
        String entryDate = r.title.substring(0, 10);
        if (entryDate.compareTo(CMP_DATE) < 0)
        {
          dataChanged = true;
          remove(r.toString());
        }
      }
    }
    // Saves only when something was removed, so an unchanged table is not rewritten.
    if (dataChanged) save();
  }
}
