package unnamed;

/**
 * Data table of entry records, keyed by the record's id.
 *
 * <p><b>Tags:</b> n (name), q (query), p (place), id (identifier), pi
 * (photo), f (format), h (heading), c (contents, multiple).
 */
public final class NoteStore extends DataTable
{
  /** Creates the table for the given main window and data file name. */
  public NoteStore(MainWindow2 store, String dataFileName)
  {
    this.store = store;
    this.tableName = dataFileName;
  }

  @Override
  public final void load(String tableText)
  {
    super.load(tableText);
  }

  @Override
  public final void loadRecord(String recordXml)
  {
    // Records are keyed by id, so two records with the same id keep only the one loaded last.
    EntryRecord rec = (EntryRecord)parseRecord(recordXml);
    this.records.put(rec.label, rec);
  }

  @Override
  public final Object parseRecord(String recordXml)
  {
    EntryRecord rec = new EntryRecord();
    rec.name = TaggedText.extractBetween(recordXml, "<n>", "</>");
    rec.query = TaggedText.extractBetween(recordXml, "<q>", "</>");
    rec.place = TaggedText.extractBetween(recordXml, "<p>", "</>");
    rec.label = TaggedText.extractBetween(recordXml, "<id>", "</>");
    rec.suffix = TaggedText.extractBetween(recordXml, "<pi>", "</>");
    rec.tag = TaggedText.extractBetween(recordXml, "<f>", "</>");
    rec.kind = TaggedText.extractBetween(recordXml, "<h>", "</>");
    // Contents may repeat, so every c block is collected instead of just the first.
    rec.items = TaggedText.extractAll(recordXml, "<c>", "</c>");
    return rec;
  }

  @Override
  public final String toRecord(Object recordObject)
  {
    EntryRecord rec = (EntryRecord)recordObject;
    // Each record is wrapped in its own record tag so the table text can be split back into
    // records on load.
    String text = "<record>" + rec.toMarkup() + "</record>";
    return text;
  }
}
