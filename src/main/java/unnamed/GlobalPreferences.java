/*
 * Holds four application preferences in a string-keyed table, first filled with defaults and then
 * overridden by any values found in the stored preferences text. Reading happens once, in the
 * constructor, through the main window's loadDatabaseText; save writes all four back as one tagged
 * block through saveCompressedData, using the same store name and table name.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Global application preferences, stored as tagged text in the
 * "globalprefs" data file.
 */
public final class GlobalPreferences
{
  private final String storeName;

  private MainWindow2 store;

  /**
   * Every value is a String; isFlagSet casts to String when it reads a value.
   */
  public Hashtable values;

  private Vector<Object> pendingItems;

  private TaggedText tagParser;

  private DateTimeUtil dateHelper;

  /**
   * Starts from the default preferences and overrides them with any values
   * found in the stored &lt;preferences&gt; block.
   */
  public GlobalPreferences(MainWindow2 store)
  {
    this.storeName = "globalprefs";
    this.store = null;
    this.values = null;
    this.pendingItems = null;
    this.tagParser = null;
    this.dateHelper = null;
    this.store = store;
    this.tagParser = new TaggedText();
    this.pendingItems = new Vector();
    this.dateHelper = new DateTimeUtil();
    this.values = new Hashtable();
    this.values.put("openQuickStartGuideTool", "true");
    this.values.put("openWelcomeDialog", "true");
    this.values.put("version", "4.0");
    this.values.put("cd", DateTimeUtil.today().toTagString());
    String text = this.store.loadDatabaseText(null, this.storeName, "sharedDataTable", true);

    // Stored values are read only when the closing preferences tag is present; otherwise the
    // defaults stay.
    if (text.indexOf("</preferences>") >= 0) {
      String val = TaggedText.extractBetween(text, "<openQuickStartGuideTool>", "</>");
      // An empty extraction leaves the default in place.
      if (val.compareTo("") != 0) this.values.put("openQuickStartGuideTool", val);
      val = TaggedText.extractBetween(text, "<openWelcomeDialog>", "</>");
      if (val.compareTo("") != 0) this.values.put("openWelcomeDialog", val);
      val = TaggedText.extractBetween(text, "<version>", "</>");
      if (val.compareTo("") != 0) this.values.put("version", val);
      // Uses the full closing tag because the stored value is itself a tag string containing </>
      // markers, which would end a </> match early.
      val = TaggedText.extractBetween(text, "<cd>", "</cd>");
      if (val.compareTo("") != 0) this.values.put("cd", val);
    }
  }

  /**
   * Writes the preferences back to the shared data table.
   */
  public final void save()
  {
    String text = buildXml();
    this.store.saveCompressedData(null, this.storeName, "sharedDataTable", text);
  }

  /**
   * Writes the same tags, in the same order, that the constructor reads back.
   */
  private String buildXml()
  {
    String text = "<preferences>";
    text = text + "<openQuickStartGuideTool>" + (String)this.values.get("openQuickStartGuideTool") + "</>";
    text = text + "<openWelcomeDialog>" + (String)this.values.get("openWelcomeDialog") + "</>";
    text = text + "<version>" + (String)this.values.get("version") + "</>";
    text = text + "<cd>" + (String)this.values.get("cd") + "</cd>";
    text = text + "</preferences>";
    return text;
  }

  /**
   * Returns whether the preference stored under the given key is "true".
   */
  public final boolean isFlagSet(String key)
  {
    boolean flag = false;
    // A key with no entry makes get return null and this line throw NullPointerException; only the
    // four keys set in the constructor are always present.
    if (((String)this.values.get(key)).compareTo("true") == 0) flag = true;
    return flag;
  }
}
