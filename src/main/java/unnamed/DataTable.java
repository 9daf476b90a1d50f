/*
 * Base table that keeps records in a Hashtable and reads or writes them through the host
 * MainWindow2 as one text of <record>…</record> entries. load and reload split the text on the
 * closing tag, read a version record and an optional custom-info record at the front, and pass
 * every other record to loadRecord. save writes a version header, extraHeader and each record
 * through toRecord. Subclasses supply those hooks plus parseCustomInfo and onLoadComplete, and set
 * store and tableName before load. tryLock and unlock share a "databaselock" entry holding one
 * timestamp per table.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DataTable {
   private final String schemaVersion = "4.2";
   public MainWindow2 store = null;
   public Hashtable records;
   public Hashtable customInfo = null;
   private TaggedText xml = null;
   public String tableName = null;
   private String storeKind = null;
   private String location = null;
  /**
   * Set by put and remove and cleared by load, reload and save; setting it writes nothing by
   * itself.
   */
  public boolean dirty = false;
  public boolean loaded = false;
   /**
    * Version read from the header record, or 1.1 when there is none or it does not parse.
    */
   private double fileVersion = 1.1;

   public DataTable() {
      this.xml = new TaggedText();
   }

   public final boolean contains(String key) {
      return this.records.containsKey(key);
   }

   /**
    * "Y" selects the shared store with no location; any other value selects the private store
    * under the current profile name. Later reload, save and lock calls reuse this choice.
    */
   public void load(String storedAt) {
      this.dirty = false;
      this.loaded = false;
      boolean customInfoFound = false;
      this.records = new Hashtable();
      this.fileVersion = 1.1;
      if (storedAt.equals("Y")) {
         this.storeKind = "sharedDataTable";
         this.location = null;
      } else {
         this.storeKind = "privateDataTable";
         this.location = this.store.profileName;
      }

      if (this.tableName != null) {
         this.tableName = this.tableName;
         String all = this.store.loadDatabaseText(this.location, this.tableName, this.storeKind, true);
         boolean headerRow = true;
         int searchFrom = 0;
         int recordPos = all.indexOf("</record>");

         // header records (version, custom info) come before the data records
         for(; recordPos >= 0; recordPos = all.indexOf("</record>", searchFrom)) {
            String data = all.substring(searchFrom, recordPos);
            if (headerRow) {
               if (data.indexOf("<databaseversion>") >= 0) {
                  this.fileVersion = parseVersion(data);
                  // Profile tables stay in header mode after the version record so that a
                  // following custom-info record is still recognised; other tables treat
                  // everything after the version record as data.
                  if (this.tableName.indexOf("profiles") < 0) {
                     headerRow = false;
                  }
               } else if (data.indexOf("<custominfo>") >= 0) {
                  customInfoFound = true;
                  this.customInfo = this.parseCustomInfo(data);
                  headerRow = false;
               } else {
                  this.loadRecord(data);
               }
            } else {
               this.loadRecord(data);
            }

            // 9 is the length of "</record>", so the next search starts after the tag just
            // consumed; each data string keeps its opening <record>.
            searchFrom = recordPos + 9;
         }

         this.loaded = true;
         // onLoadComplete runs only when no custom-info record was seen.
         if (!customInfoFound) {
            this.onLoadComplete();
         }
      }
   }

   /**
    * Re-reads the table from the location and store kind chosen by the last load, so load must
    * have run first. records is cleared in place rather than replaced, and onLoadComplete runs
    * even when tableName is null.
    */
   public final void reload() {
      this.dirty = false;
      this.loaded = false;
      boolean customInfoFound = false;
      this.records.clear();
      if (this.tableName != null) {
         String all = this.store.loadDatabaseText(this.location, this.tableName, this.storeKind, true);
         boolean headerRow = true;
         int searchFrom = 0;
         int recordPos = all.indexOf("</record>");

         for(; recordPos >= 0; recordPos = all.indexOf("</record>", searchFrom)) {
            String data = all.substring(searchFrom, recordPos);
            if (headerRow) {
               if (data.indexOf("<databaseversion>") >= 0) {
                  this.fileVersion = parseVersion(data);
                  if (this.tableName.indexOf("profiles") < 0) {
                     headerRow = false;
                  }
               } else if (data.indexOf("<custominfo>") >= 0) {
                  customInfoFound = true;
                  this.customInfo = this.parseCustomInfo(data);
                  headerRow = false;
               } else {
                  this.loadRecord(data);
               }
            } else {
               this.loadRecord(data);
            }

            searchFrom = recordPos + 9;
         }

         this.loaded = true;
      }

      if (!customInfoFound) {
         this.onLoadComplete();
      }

   }

   public final void save() {
      if (this.tableName != null) {
         // Records follow Hashtable enumeration order, so their order in the saved text can change
         // between saves.
         String buffer = "<record><databaseversion>4.2</></record>" + this.extraHeader();
         Enumeration en = this.records.elements();

         while(en.hasMoreElements()) {
            Object item = en.nextElement();
            buffer = buffer + this.toRecord(item);
         }

         this.store.saveCompressedData(this.location, this.tableName, this.storeKind, buffer);
         this.dirty = false;
      }

   }

   // returns true when another holder took the lock less than 900 seconds ago
   public final boolean tryLock() {
      boolean locked = false;
      String lockStr = this.store.loadDatabaseText(this.location, "databaselock", this.storeKind, true);
      SyncTimestamps stamps;
      // Example: a stamp of 1000 with now 1500 differs by 500, under 900, so the table counts as
      // locked; with now 2000 the lock is taken and stamped 2000.
      long stamp = (stamps = new SyncTimestamps(lockStr)).getTimestamp(this.tableName);
      long now = MainWindow2.fetchServerTimestamp();
      if (stamp != 0L && now - stamp < 900L) {
         locked = true;
      } else {
         // Shared tables are reloaded after taking the lock so the in-memory records match the
         // latest saved copy.
         stamps.setTimestamp(this.tableName, now);
         this.store.saveCompressedData(this.location, "databaselock", this.storeKind, stamps.toXml());
         if (this.storeKind.startsWith("shared")) {
            this.reload();
         }
      }

      return locked;
   }

   public final void unlock() {
      String lockStr = this.store.loadDatabaseText(this.location, "databaselock", this.storeKind, true);
      SyncTimestamps stamps;
      (stamps = new SyncTimestamps(lockStr)).setTimestamp(this.tableName, 0L);
      this.store.saveCompressedData(this.location, "databaselock", this.storeKind, stamps.toXml());
   }

   public final Vector keys() {
      Vector v = new Vector();

      // Each key is added in the loop's update clause, so the body is empty; the result is a new
      // Vector the caller can change without touching records.
      for(Enumeration e = this.records.keys(); e.hasMoreElements(); v.addElement((String)e.nextElement())) {
      }

      return v;
   }

   public final Object get(String key) {
      Object value = null;
      // A null key returns null here because Hashtable.get would throw on it.
      if (key != null) {
         value = this.records.get(key);
      }

      return value;
   }

   public final void put(String key, Object value) {
      this.records.put(key, value);
      this.dirty = true;
   }

   public final void remove(String key) {
      this.records.remove(key);
      this.dirty = true;
   }

   /**
    * Hook called for each data record; the base does nothing, so without an override records stays
    * empty.
    */
   public void loadRecord(String recordXml) {
   }

   /**
    * Falls back to 1.1 when the version text is not a number.
    */
   private static double parseVersion(String xml) {
      String dataStr = TaggedText.extractBetween(xml, "<databaseversion>", "</>");
      double fileVersion = 1.1;

      try {
         fileVersion = Double.parseDouble(dataStr);
      } catch (NumberFormatException e) {
      }

      return fileVersion;
   }

   public Hashtable parseCustomInfo(String xml) {
      return null;
   }

   public Object parseRecord(String recordXml) {
      return null;
   }

   public String extraHeader() {
      return "";
   }

   public String toRecord(Object item) {
      return null;
   }

   /**
    * Hook run at the end of loading when no custom-info record was found.
    */
   public void onLoadComplete() {
   }
}
