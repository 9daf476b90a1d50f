/*
 * Holds exercise records as Customer objects that form a tree: a record whose kind is "Y" lists
 * child ids in items. Key "1" starts the cardio tree and "2" is the default start for weight
 * groups. The three group getters walk this tree through collectGroups and add a fixed label when
 * nothing qualifies, so they never return an empty Vector. findExercise looks a record up by name
 * instead of by id.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ExerciseTable extends DataTable {
   private String rootKey = "0";
   private final String cardioCode = "1";
   private final String weightCode = "2";
   private Vector filterGroups = null;

   public ExerciseTable(MainWindow2 store, String tableName) {
      this.store = store;
      this.tableName = tableName;
   }

   @Override
   public final void load(String storedAt) {
      super.load(storedAt);
   }

   @Override
   public final void loadRecord(String recordXml) {
      Customer exercise = (Customer)this.parseRecord(recordXml);
      this.records.put(exercise.label, exercise);
   }

   @Override
   public final Object parseRecord(String recordXml) {
      Customer exercise = new Customer();
      exercise.name = TaggedText.extractBetween(recordXml, "<na>", "</>");
      exercise.title = TaggedText.extractBetween(recordXml, "<t>", "</>");
      exercise.detail = TaggedText.extractBetween(recordXml, "<d>", "</>");
      String itemXml = TaggedText.extractBetween(recordXml, "<pho>", "</pho>");
      exercise.phone.items = TaggedText.extractAll(itemXml, "<i>", "</i>");
      // Records are keyed by label, which collectGroups uses to descend into children.
      exercise.label = TaggedText.extractBetween(recordXml, "<id>", "</>");
      exercise.suffix = TaggedText.extractBetween(recordXml, "<pi>", "</>");
      exercise.tag = TaggedText.extractBetween(recordXml, "<f>", "</>");
      exercise.kind = TaggedText.extractBetween(recordXml, "<h>", "</>");
      exercise.items = TaggedText.extractAll(recordXml, "<c>", "</c>");
      return exercise;
   }

   @Override
   public final String toRecord(Object item) {
      Customer exercise = (Customer)item;
      return "<record>" + exercise.toXml() + "</record>";
   }

   public final Vector getCardioGroups() {
      Vector groups = new Vector();
      // Starts at "1", keeps records whose tag is not "Y" and returns their names.
      this.collectGroups("1", false, true, groups);
      if (groups.isEmpty()) {
         groups.add("Cardio");
      }

      return groups;
   }

   /**
    * A null selection starts at "2"; flat chooses names over records.
    */
   public final Vector getGroups(String selected, boolean flat) {
      Vector groups = new Vector();
      if (selected == null) {
         selected = "2";
      }

      this.collectGroups(selected, false, flat, groups);
      if (groups.isEmpty()) {
         groups.add("Weight Training");
      }

      return groups;
   }

   public final Vector getDefinedGroups() {
      Vector groups = new Vector();
      // Keeps only records whose tag is "Y"; the list holds Customer records, but the fallback
      // added when it is empty is a String.
      this.collectGroups("2", true, false, groups);
      if (groups.isEmpty()) {
         groups.add("No Groups Defined");
      }

      return groups;
   }

   // walks the group tree depth-first, children before the group itself
   private void collectGroups(String key, boolean excludeCardio, boolean flat, Vector outList) {
      Customer record;
      if ((record = (Customer)this.get(key)) != null) {
         Object[] ids;
         // Child ids with no record are skipped.
         if (record.kind.equals("Y")) {
            ids = record.items.toArray();

            for(int i = 0; i < ids.length; ++i) {
               Customer group;
               if ((group = (Customer)this.get((String)ids[i])) != null) {
                  this.collectGroups(group.label, excludeCardio, flat, outList);
               }
            }
         }

         // When excludeCardio is true only tag "Y" records are added, and when false only the
         // others; records whose suffix is "0" are never added, though their children still are.
         if (excludeCardio && record.tag.equals("Y") || !excludeCardio && !record.tag.equals("Y")) {
            if (!record.suffix.equals("0")) {
               if (flat) {
                  outList.add(record.name);
               } else {
                  outList.add(record);
               }
            }
         }
      }

   }

   /**
    * Returns the first record with an exactly equal name in Hashtable order, or null when none
    * matches.
    */
   public final Customer findExercise(String name) {
      Customer exercise = null;
      Enumeration en = this.records.elements();

      while(en.hasMoreElements()) {
         Customer candidate;
         if ((candidate = (Customer)en.nextElement()).name.equals(name)) {
            exercise = candidate;
            break;
         }
      }

      return exercise;
   }
}
