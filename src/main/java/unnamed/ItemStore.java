/*
 * Stores RecordCopy entries read from tagged record strings, keyed by their <id> value, and writes
 * them back by wrapping RecordCopy.toXml in record tags. loadRecord relies on parseRecord for all
 * field extraction.
 */
package unnamed;

public final class ItemStore extends DataTable {
  public ItemStore(MainWindow2 store, String tableName) {
    this.store = store;
    this.tableName = tableName;
  }

  @Override
  public final void load(String s) {
    super.load(s);
  }

  @Override
  public final void loadRecord(String s) {
    // Records that share an <id> value go under the same key.
    RecordCopy recordcopy = (RecordCopy) parseRecord(s);
    records.put(recordcopy.label, recordcopy);
  }

  @Override
  public final Object parseRecord(String s) {
    RecordCopy recordcopy = new RecordCopy();
    recordcopy.name = TaggedText.extractBetween(s, "<n>", "</>");
    recordcopy.description = TaggedText.extractBetween(s, "<d>", "</>");
    recordcopy.location = TaggedText.extractBetween(s, "<l>", "</>");
    recordcopy.label = TaggedText.extractBetween(s, "<id>", "</>");
    recordcopy.suffix = TaggedText.extractBetween(s, "<pi>", "</>");
    recordcopy.tag = TaggedText.extractBetween(s, "<f>", "</>");
    recordcopy.kind = TaggedText.extractBetween(s, "<h>", "</>");
    // items collects every <c> entry found anywhere in the record.
    recordcopy.items = TaggedText.extractAll(s,
        "<c>", "</c>");
    return recordcopy;
  }

  @Override
  public final String toRecord(Object obj) {
    RecordCopy recordcopy = (RecordCopy)obj;
    String s = "<record>";
    s = s + recordcopy.toXml();
    s = s + "</record>";
    return s;
  }
}
