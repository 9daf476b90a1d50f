/*
 * Stores favorite foods as FoodEntry records keyed by foodName, parsing each record through the
 * FoodEntry constructor and saving it as <record> around its toXml text.
 */
package unnamed;

public final class FavoritesTable extends DataTable {
   public FavoritesTable(MainWindow2 store, String tableName) {
      this.store = store;
      this.tableName = tableName;
   }

   @Override
   public final void loadRecord(String recordXml) {
      FoodEntry food = (FoodEntry)this.parseRecord(recordXml);
      this.records.put(food.foodName, food);
   }

   @Override
   public final Object parseRecord(String recordXml) {
      return new FoodEntry(recordXml);
   }

   @Override
   public final String toRecord(Object item) {
      FoodEntry food = (FoodEntry)item;
      return "<record>" + food.toXml() + "</record>";
   }
}
