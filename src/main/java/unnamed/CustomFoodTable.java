/*
 * Stores user-defined food records as FontSpec objects keyed by their fontName, and turns them
 * into search results, FoodEntry values and nutrition table rows. DataTable does the loading,
 * saving and record split, and hands each record's text to loadRecord; parseRecord and toRecord
 * read and write the short tag pairs. The two search methods scan the loaded records for names
 * that hold every query word. convertFood rescales a record's nutrient strings to a chosen amount.
 * buildNutritionRows and the household getters read the separate customFoods map, which must be
 * set before they are called.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public final class CustomFoodTable extends DataTable {
   private final int maxResults = 15;
   private final int minQueryTokens = 1;
   private final int maxQueryLength = 100;
  /**
   * Label-to-value map read by buildNutritionRows and the two household getters; the getters
   * dereference it without a check, so it must be non-null before they run.
   */
  public Hashtable customFoods;
   private NumberUtil numbers = null;

   /**
    * Sets the inherited store and table name that DataTable.load and save use to find this table's
    * text.
    */
   public CustomFoodTable(MainWindow2 store, String tableName) {
      this.store = store;
      this.tableName = tableName;
      this.numbers = new NumberUtil();
   }

   @Override
   public final void loadRecord(String recordXml) {
      FontSpec food = (FontSpec)this.parseRecord(recordXml);
      this.records.put(food.fontName, food);
   }

   @Override
   public final Object parseRecord(String recordXml) {
      FontSpec food = new FontSpec();
      food.fontName = TaggedText.extractBetween(recordXml, "<fn>", "</>");
      food.namespace = TaggedText.extractBetween(recordXml, "<ns>", "</>");
      food.sourceSchema = TaggedText.extractBetween(recordXml, "<ss>", "</>");
      food.width = TaggedText.extractBetween(recordXml, "<w>", "</>");
      food.depth = TaggedText.extractBetween(recordXml, "<d>", "</>");
      food.position = TaggedText.extractBetween(recordXml, "<po>", "</>");
      food.foreground = TaggedText.extractBetween(recordXml, "<fg>", "</>");
      food.color = TaggedText.extractBetween(recordXml, "<c>", "</>");
      food.padding = TaggedText.extractBetween(recordXml, "<p>", "</>");
      food.cache = TaggedText.extractBetween(recordXml, "<ca>", "</>");
      food.fallback = TaggedText.extractBetween(recordXml, "<fa>", "</>");
      food.style = TaggedText.extractBetween(recordXml, "<s>", "</>");
      food.source = TaggedText.extractBetween(recordXml, "<so>", "</>");
      food.charset = TaggedText.extractBetween(recordXml, "<ch>", "</>");
      food.filter = TaggedText.extractBetween(recordXml, "<fi>", "</>");
      food.watermarkAlpha = TaggedText.extractBetween(recordXml, "<wa>", "</>");
      return food;
   }

   @Override
   public final String toRecord(Object item) {
      FontSpec food = (FontSpec)item;
      return "<record>" + food.toXml() + "</record>";
   }

   /**
    * Returns "CUSTOM FOOD:  " plus the key for each record key that holds all query words,
    * case-insensitively, or null when nothing matches or the trimmed query has fewer than 2 or
    * more than 99 characters.
    */
   public final Vector searchCustomFoodNames(String query) {
      Vector results = new Vector();
      Vector tokens = new Vector();
      boolean found = false;
      query = query.trim();
      int length = query.length();
      int n;
      if (length > 1 && length < 100) {
         query = query.toUpperCase();
         // Example: "apple pie" becomes tokens APPLE and PIE with n = 2; key "Apple Pie Deluxe"
         // reaches count 2 and is added, while "Apple Sauce" reaches only 1.
         StringTokenizer st = new StringTokenizer(query, " ");
         n = st.countTokens();

         while(st.hasMoreTokens()) {
            tokens.addElement(st.nextToken());
         }

         if (this.records != null) {
            Enumeration keys = this.records.keys();

            while(keys.hasMoreElements()) {
               String key = (String)keys.nextElement();
               int count = 0;
               Enumeration en = tokens.elements();

               // a key matches once every query token has been found in it
               while(en.hasMoreElements()) {
                  query = (String)en.nextElement();
                  // count rises only for tokens found, so a repeated word such as "PIE PIE" is
                  // satisfied by a single occurrence in the key, since the same token is found
                  // twice.
                  if (key.toUpperCase().indexOf(query) >= 0 && ++count == n) {
                     results.addElement("CUSTOM FOOD:  " + key);
                     found = true;
                     break;
                  }
               }
            }
         }
      }

      // Callers get null rather than an empty Vector when no key matched; a non-empty result is
      // passed to MainWindow2.sortVector.
      if (!found) {
         results = null;
      } else {
         MainWindow2.sortVector(results);
      }

      return results;
   }

   /**
    * Same matching rule as searchCustomFoodNames, applied to each stored FontSpec's fontName and
    * returning FontSpec objects; the result is null when nothing matched and stays in Hashtable
    * enumeration order, with no sort.
    */
   public final Vector searchCustomFoodRecords(String query) {
      Vector results = new Vector();
      Vector tokens = new Vector();
      boolean found = false;
      query = query.trim();
      int length;
      if ((length = query.length()) > 1 && length < 100) {
         query = query.toUpperCase();
         StringTokenizer st = new StringTokenizer(query, " ");
         int n = st.countTokens();

         while(st.hasMoreTokens()) {
            tokens.addElement(st.nextToken());
         }

         if (this.records != null) {
            Enumeration enm = this.records.elements();

            while(enm.hasMoreElements()) {
               FontSpec food = (FontSpec)enm.nextElement();
               int count = 0;
               Enumeration en = tokens.elements();

               while(en.hasMoreElements()) {
                  String token = (String)en.nextElement();
                  if (food.fontName.toUpperCase().indexOf(token) >= 0 && ++count == n) {
                     // The prefix is written to a new FontSpec built from the stored one, so the
                     // record held in records keeps its plain name.
                     FontSpec newFood = new FontSpec(food);
                     newFood.fontName = "CUSTOM FOOD:  " + food.fontName;
                     results.addElement(newFood);
                     found = true;
                     break;
                  }
               }
            }
         }
      }

      if (!found) {
         results = null;
      }

      return results;
   }

   /**
    * Copies a custom record field by field into a FoodEntry, with width becoming weight; when
    * updateGramsAmount is set and the weight parses above zero, every nutrient is rescaled from
    * that weight to amount.
    */
   public static FoodEntry convertFood(FontSpec customFood, boolean updateGramsAmount, double amount) {
      FoodEntry food = new FoodEntry();
      food.foodName = customFood.fontName;
      food.servingSize = customFood.namespace;
      food.servingDescription = customFood.sourceSchema;
      food.portionType = customFood.position;
      food.foodCategory = customFood.foreground;
      food.calories = customFood.color;
      food.protein = customFood.padding;
      food.carbohydrates = customFood.cache;
      food.fat = customFood.fallback;
      food.sugar = customFood.style;
      food.sodium = customFood.source;
      food.cholesterol = customFood.charset;
      food.fiber = customFood.filter;
      food.waterAmount = customFood.watermarkAlpha;
      food.weight = customFood.width;
      // servingDescription must be non-null here; a blank one is replaced by "unspecified".
      if (food.servingDescription.trim().equals("")) {
         food.servingDescription = "unspecified";
      }

      double weight = NumberUtil.parseDoubleOrZero(food.weight);
      double ratio;
      if (updateGramsAmount && weight > 0.0) {
         // Example: weight "50" and amount 100 give ratio 2, so calories "120" becomes 240 and
         // protein "3" becomes 6, each through formatDecimals with 3 places, and weight becomes
         // "100.0".
         ratio = amount / weight;
         food.weight = String.valueOf(amount);
         food.calories = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.calories), 3);
         food.protein = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.protein), 3);
         food.carbohydrates = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.carbohydrates), 3);
         food.fat = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.fat), 3);
         food.sugar = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.sugar), 3);
         food.sodium = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.sodium), 3);
         food.cholesterol = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.cholesterol), 3);
         food.fiber = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.fiber), 3);
         food.waterAmount = NumberUtil.formatDecimals(ratio * NumberUtil.parseDoubleOrZero(food.waterAmount), 3);
      }

      // Runs after any scaling, so the remainder uses the scaled values: weight 100 with protein
      // 10, carbohydrates 20 and fat 5 gives otherInfo "65.0".
      double p = NumberUtil.parseDoubleOrZero(food.protein);
      double c = NumberUtil.parseDoubleOrZero(food.carbohydrates);
      double f = NumberUtil.parseDoubleOrZero(food.fat);
      // ratio is reused here to hold the parsed weight, not a scaling factor.
      ratio = NumberUtil.parseDoubleOrZero(food.weight);
      food.otherInfo = String.valueOf(ratio - (p + c + f));
      return food;
   }

   /**
    * Builds a 12 by 5 table from customFoods with one row per nutrient label: column 0 holds the
    * name, 1 and 3 the two amounts, 2 and 4 the unit. Returns null when customFoods is null.
    */
   public final String[][] buildNutritionRows(boolean updateGramsAmount, String amount) {
      String[][] fields = null;
      if (this.customFoods != null) {
         fields = new String[12][5];
         int row = 0;
         // "Short description" is skipped by the check below, so only the eight nutrient labels
         // fill rows 0 to 7, and rows 8 to 11 stay null.
         String[] customFields = new String[]{"Short description", "Calories (Food Energy, kcal)", "Protein (g)", "Total lipid (fat) (g)", "Carbohydrate, by difference (g)", "Total dietary fiber (g)", "Total sugars (g)", "Sodium (mg)", "Cholesterol (mg)"};
         double ratio;
         double first = NumberUtil.parseDoubleOrZero((String)this.customFoods.get("First household weight"));
         if (updateGramsAmount) {
            // A zero or unparsable first household weight leaves the values unscaled.
            ratio = first > 0.0 ? NumberUtil.parseDoubleOrZero(amount) / first : 1.0;
         } else {
            // Example: a first household weight of 30 and a second of 60 give ratio 2, so column 3
            // shows each value doubled while column 1 shows it as stored.
            double second = NumberUtil.parseDoubleOrZero((String)this.customFoods.get("Second household weight"));
            ratio = first > 0.0 ? second / first : 1.0;
         }

         for(int i = 0; i < customFields.length; ++i) {
            String key = customFields[i];
            if (key.indexOf("household") < 0 && key.indexOf("description") < 0) {
               fields[row] = new String[5];

               int n;
               for(n = 0; n < 5; ++n) {
                  fields[row][n] = "";
               }

               if ((n = key.indexOf("(header)")) >= 0) {
                  if (key.indexOf("blank line") < 0) {
                     fields[row][0] = key.substring(0, n);
                  }

                  ++row;
               } else {
                  double value = NumberUtil.parseDoubleOrZero((String)this.customFoods.get(key));
                  String value1;
                  String value2;
                  // With updateGramsAmount the scaled value goes to column 1 and the stored one to
                  // column 3; otherwise the stored one comes first and column 3 holds the value
                  // scaled by the second household weight.
                  if (updateGramsAmount) {
                     value1 = NumberUtil.formatDecimals(ratio * value, 3);
                     value2 = NumberUtil.formatDecimals(value, 3);
                  } else {
                     value1 = NumberUtil.formatDecimals(value, 3);
                     value2 = NumberUtil.formatDecimals(ratio * value, 3);
                  }

                  // the unit is taken from the last parenthesised part of the label
                  int st;
                  // "Protein (g)" gives "Protein " in column 0 and "g" in columns 2 and 4;
                  // "Calories (Food Energy, kcal)" gives the unit "Food Energy, kcal".
                  if ((st = key.lastIndexOf("(")) >= 0) {
                     int et = key.lastIndexOf(")");
                     fields[row][0] = key.substring(0, st);
                     fields[row][1] = value1;
                     fields[row][2] = key.substring(st + 1, et);
                     fields[row][3] = value2;
                     fields[row][4] = key.substring(st + 1, et);
                  }

                  ++row;
               }
            }
         }
      }

      return fields;
   }

   /**
    * Both getters return whatever customFoods holds under the description key, which is null when
    * that key is absent.
    */
   public final String getFirstHouseholdDescription() {
      return (String)this.customFoods.get("First household weight description");
   }

   public final String getSecondHouseholdDescription() {
      return (String)this.customFoods.get("Second household weight description");
   }
}
