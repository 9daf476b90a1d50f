/*
 * Keeps ReportTable entries keyed by their <pn> name, parsing each one from a tagged record and
 * writing it back inside record tags.
 */
package unnamed;

public final class WeightStore extends DataTable {
  public WeightStore(MainWindow2 store, String tableName) {
    this.store = store;
    this.tableName = tableName;
  }

  @Override
  public final void loadRecord(String s) {
    ReportTable reporttable  = (ReportTable) parseRecord(s);
    records.put(reporttable.name, reporttable);
  }

  @Override
  public final Object parseRecord(String s) {
    ReportTable reporttable = new ReportTable();
    reporttable.name = TaggedText.extractBetween(s, "<pn>", "</>");
    reporttable.wrapType = TaggedText.extractBetween(s, "<wt>", "</>");
    // The <wtb> table is split using the column count the new ReportTable already holds, before
    // any of its fields are read from the record.
    reporttable.cells = TaggedText.parseTable(s, "<wtb>", "</wtb>", reporttable.columnCount);
    return reporttable;
  }

  @Override
  public final String toRecord(Object obj) {
    ReportTable reporttable = (ReportTable)obj;
    String s = "<record>";
    s = s + reporttable.toXml();
    s = s + "</record>";
    return s;
  }

}
