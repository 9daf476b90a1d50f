/*
 * Keeps equipment records as Employee objects and turns them into list items and name strings.
 * Loading and saving follow DataTable: parseRecord reads each tag and toRecord wraps
 * Employee.toXml. getVisibleEquipment filters out folders. buildChecklist and getEquipmentNames
 * both take selections as ids joined by "~".
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Equipment records keyed by id; "Y" in tag marks a folder, which stays out of lists and checklists.
 */
public final class EquipmentTable extends DataTable {
   public EquipmentTable(MainWindow2 store, String tableName) {
      this.store = store;
      this.tableName = tableName;
   }

   @Override
   public final void load(String storedAt) {
      super.load(storedAt);
   }

   @Override
   public final void loadRecord(String recordXml) {
      Employee equip = (Employee)this.parseRecord(recordXml);
      this.records.put(equip.label, equip);
   }

   @Override
   public final Object parseRecord(String recordXml) {
      Employee equip = new Employee();
      equip.name = TaggedText.extractBetween(recordXml, "<n>", "</>");
      equip.summary = TaggedText.extractBetween(recordXml, "<sm>", "</>");
      equip.sourceMark = TaggedText.extractBetween(recordXml, "<sd>", "</>");
      equip.sourceYear = TaggedText.extractBetween(recordXml, "<sy>", "</>");
      equip.note = TaggedText.extractBetween(recordXml, "<no>", "</>");
      // Image entries are the <i> items inside the <pho> block; Database.collectImageNames reads
      // them from phone.items.
      String itemXml = TaggedText.extractBetween(recordXml, "<pho>", "</pho>");
      equip.phone.items = TaggedText.extractAll(itemXml, "<i>", "</i>");
      equip.label = TaggedText.extractBetween(recordXml, "<id>", "</>");
      equip.suffix = TaggedText.extractBetween(recordXml, "<pi>", "</>");
      equip.tag = TaggedText.extractBetween(recordXml, "<f>", "</>");
      equip.kind = TaggedText.extractBetween(recordXml, "<h>", "</>");
      equip.items = TaggedText.extractAll(recordXml, "<c>", "</c>");
      return equip;
   }

   @Override
   public final String toRecord(Object item) {
      Employee equip = (Employee)item;
      return "<record>" + equip.toXml() + "</record>";
   }

   /**
    * Returns a new Vector of all records whose tag is not "Y", in Hashtable order.
    */
   public final Vector getVisibleEquipment() {
      Vector equipment = new Vector();
      Enumeration en = this.records.elements();

      while(en.hasMoreElements()) {
         Employee equip;
         if (!(equip = (Employee)en.nextElement()).tag.equals("Y")) {
            equipment.add(equip);
         }
      }

      return equipment;
   }

   public final ListItem[] buildChecklist(String selected) {
      Vector equipment = this.getVisibleEquipment();
      // Example: "a1~b2" gives ids a1 and b2, so those two records are checked; ids of folders or
      // unknown records match nothing.
      StringTokenizer st = new StringTokenizer(selected, "~");
      Vector<String> ids = new Vector<>(st.countTokens());

      while(st.hasMoreTokens()) {
         ids.add(st.nextToken());
      }

      ListItem[] items = new ListItem[equipment.size()];
      int count = 0;
      Enumeration en = equipment.elements();

      while(en.hasMoreElements()) {
         Employee equip;
         items[count] = new ListItem((equip = (Employee)en.nextElement()).name, equip.label, ids.contains(equip.label));
         ++count;
      }

      // The array is sized to the visible list, so every slot is filled before sorting with
      // ToStringComparator.
      Arrays.sort(items, new ToStringComparator());
      return items;
   }

   /**
    * Example: "a1~b2" with records named Bench and Rack gives "Bench, Rack"; ids with no record
    * are skipped, and the separator depends only on whether more ids follow.
    */
   public final String getEquipmentNames(String selected) {
      String names = "";
      StringTokenizer st = new StringTokenizer(selected, "~");

      while(st.hasMoreTokens()) {
         Employee record;
         if ((record = (Employee)this.get(st.nextToken())) != null) {
            names = names + record.name;
            if (st.hasMoreTokens()) {
               names = names + ", ";
            }
         }
      }

      return names;
   }
}
