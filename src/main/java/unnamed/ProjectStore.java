package unnamed;

/**
 * Data table of named matrix records, keyed by name.
 *
 * <p><b>Tags:</b> pn (name), mtb (the matrix table).
 */
public final class ProjectStore extends DataTable
{
  /** Creates the table for the given main window and data file name. */
  public ProjectStore(MainWindow2 store, String dataFileName)
  {
    this.store = store;
    this.tableName = dataFileName;
  }

  @Override
  public final void loadRecord(String recordXml)
  {
    NamedMatrix rec = (NamedMatrix)parseRecord(recordXml);
    // Records are keyed by name, so a repeated name keeps only the last one loaded.
    this.records.put(rec.name, rec);
  }

  @Override
  public final Object parseRecord(String recordXml)
  {
    NamedMatrix rec = new NamedMatrix();
    rec.name = TaggedText.extractBetween(recordXml, "<pn>", "</>");
    // The matrix is parsed with the column count the new record already holds.
    rec.table = TaggedText.parseTable(recordXml, "<mtb>", "</mtb>", rec.columnCount);
    return rec;
  }

  @Override
  public final String toRecord(Object recordObject)
  {
    NamedMatrix rec = (NamedMatrix)recordObject;
    String text = "<record>" + rec.toXml() + "</record>";
    return text;
  }
}
