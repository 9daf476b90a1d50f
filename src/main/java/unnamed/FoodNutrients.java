/*
 * Holds one food's nutrient values per 100 grams, keyed by label, and scales them to servings.
 * loadNutrients must run first: it rebuilds the nutrients table from the details MainWindow2
 * returns for a database food, and the other methods read only that table. calculateNutrients
 * turns the table into a FoodEntry with the main totals for one serving. buildNutrientTable lays
 * every nutrient out as display rows for two servings side by side.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class FoodNutrients {
  private final int initialCapacity = 51;
  /**
   * An extra divisor applied only to water in calculateNutrients.
   */
  private final int cupMilliliters = 237;
  private MainWindow2 parser = null;
  /**
   * Maps labels to value strings; filled by loadNutrients and null until it runs.
   */
  public Hashtable nutrients;
  private NumberUtil numberUtil = null;

  public FoodNutrients(MainWindow2 parser) {
    this.parser = parser;
    numberUtil = new NumberUtil();
  }

  /**
   * Always starts a new table, so the previous food's values are dropped. If the text contains
   * "CUSTOM FOOD", the table is left empty.
   */
  public final void loadNutrients(String foodData) {
    int position;
    nutrients = new Hashtable(initialCapacity);
    position = foodData.indexOf("CUSTOM FOOD");
    if (position < 0) {
      // Database food selected
      Vector details = MainWindow2.getAllFoodDetails(foodData);
      // Labels in the exact order of the values from getAllFoodDetails. Values are matched by
      // position, so a reordered list mislabels them, and more than these 53 values overruns the
      // array.
      String[] keys = {"Nutrient data bank number", "Short description", "Water (g)",
      "Calories (Food Energy, kcal)", "Protein (g)", "Total lipid (fat) (g)",
      "Ash (g)", "Carbohydrate, by difference (g)", "Total dietary fiber (g)",
      "Total sugars (g)", "Calcium (mg)", "Iron (mg)", "Magnesium (mg)",
      "Phosphorus (mg)", "Potassium (mg)", "Sodium (mg)", "Zinc (mg)",
      "Copper (mg)", "Manganese (mg)", "Selenium (g)", "Vitamin C (mg)",
      "Thiamin (mg)", "Riboflavin (mg)", "Niacin (mg)", "Pantothenic acid (mg)",
      "Vitamin B6 (mg)", "Total Folate (g)", "Folic acid (g)", "Food Folate (g)",
      "Dietary Folate Equivalents (g)", "Total Choline (g)", "Vitamin B12 (g)",
      "Vitamin A (IU)", "Vitamin A (mg RAE)", "Retinol (g)", "Alpha-carotene (g)",
      "Beta-carotene (g)", "Beta-cryptoxanthin (g)", "Lycopene (g)", "Lutein+Zeazanthin (g)",
      "Vitamin E (Alpha-tocopherol) (g)", "Vitamin D (mcg)", "Vitamin D (IU)",
      "Vitamin K (phylloquinone) (g)", "Saturated fatty acid (g)",
      "Monounsaturated fatty acids (g)", "Polyunsaturated fatty acids (g)",
      "Cholesterol (mg)", "First household weight", "First household weight description",
      "Second household weight", "Second household weight description",
      "Percent refuse (inedible parts; e.g seeds, bone, skin) (g)"};
      int i = 0;
      Object o;
      for (Enumeration e = details.elements(); e.hasMoreElements();) {
        o = e.nextElement();
        String val = (String) o;
        // Every empty value, text ones included, is stored as "0.0".
        if (val.equals(""))
          val = "0.0";
        nutrients.put(keys[i++], val);
      }
    }
  }

  /**
   * Lower-cases the stored description; this throws unless nutrients is loaded and holds the key.
   */
  public final String getShortDescription() {
    String toReturn = "";
    String description;
    description = (String) nutrients.get("Short description");
    toReturn = description.toLowerCase();
    return toReturn;
  }

  /**
   * A missing or zero first household weight, as parseDoubleOrZero reads it, falls back to the 100
   * gram description, matching the 100 gram default in calculateNutrients.
   */
  public final String getServingDescription() {
    String desc = "";
    if (NumberUtil.parseDoubleOrZero((String) nutrients.get("First household weight")) == 0) {
      desc = "100 grams (100 g)";
    }
    else {
      desc = (String) nutrients.get("First household weight description");
    }
    return desc;
  }

  /**
   * With servingEditFlag, the caller's servingSize is used as given, so zero gives zero totals.
   * Otherwise the first household weight is used, or 100 when it is not positive. A nutrient that
   * is missing or empty leaves its FoodEntry field untouched.
   */
  public final FoodEntry calculateNutrients(boolean servingEditFlag, String servingSize) {
    FoodEntry food = null;
    double servingsize = 0.0;
    double base = 0.0;
    String fLabel = "";
    String fVal = "";
    double dVal = 0.0;
    food = new FoodEntry();

    // Measurement
    if (servingEditFlag)
      servingsize = NumberUtil.parseDoubleOrZero(servingSize);
    else {
      servingsize = NumberUtil.parseDoubleOrZero((String) nutrients.get("First household weight"));
      if (servingsize <= 0) servingsize = 100;
    }
    food.weight = String.valueOf(servingsize);

    // compute nutrients
    base = servingsize;
    // Each nutrient is scaled as value × serving / 100; for example, 250 kcal per 100 g at a 40 g
    // serving gives 100.
    fLabel = "Calories (Food Energy, kcal)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.calories = NumberUtil.formatDecimals(dVal, 3);
    }
    fLabel = "Protein (g)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.protein = NumberUtil.formatDecimals(dVal, 3);
    }
    fLabel = "Carbohydrate, by difference (g)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.carbohydrates = NumberUtil.formatDecimals(dVal, 3);

    }
    fLabel = "Total lipid (fat) (g)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.fat = NumberUtil.formatDecimals(dVal, 3);

    }
    fLabel = "Total sugars (g)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.sugar = NumberUtil.formatDecimals(dVal, 3);

    }
    fLabel = "Sodium (mg)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.sodium = NumberUtil.formatDecimals(dVal, 3);

    }
    fLabel = "Cholesterol (mg)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.cholesterol = NumberUtil.formatDecimals(dVal, 3);

    }
    fLabel = "Total dietary fiber (g)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100;
      food.fiber = NumberUtil.formatDecimals(dVal, 3);

    }
    fLabel = "Water (g)";
    if ((fVal = (String) nutrients.get(fLabel)) != null && fVal.compareTo("") != 0) {
      // Water gets the same scaling and is then divided by cupMilliliters: 90 g per 100 g at a 200
      // g serving gives 180 / 237, about 0.759.
      dVal = base * NumberUtil.parseDoubleOrZero(fVal) /
          100 / cupMilliliters;
      food.waterAmount = NumberUtil.formatDecimals(dVal, 3);
    }

    // The remainder is the serving weight minus protein, carbs and fat, read back from the
    // formatted strings with missing ones as zero: 100 g with 10, 20 and 5 gives 65.0.
    double protein = NumberUtil.parseDoubleOrZero(food.protein);
    double carbs = NumberUtil.parseDoubleOrZero(food.carbohydrates);
    double fat = NumberUtil.parseDoubleOrZero(food.fat);
    food.otherInfo = String.valueOf(NumberUtil.parseDoubleOrZero(food.weight) - (protein + carbs + fat));
    return food;
  }

  /**
   * Returns null until loadNutrients has run. Each row holds a label in column 0, then the value
   * and unit for the first serving in columns 1 and 2, and for the second serving in 3 and 4.
   * Values are the per-100-gram figures scaled by serving / 100.
   */
  public final String[][] buildNutrientTable(boolean servingEditFlag, String servingSize) {
    if (nutrients != null) {
      int index = 0, labelcolumn = 0;
      int valuecolumn1 = 1, weightcolumn1 = 2;
      int valuecolumn2 = 3, weightcolumn2 = 4;
      String data[][] = new String[60][5];
      String label;
      String tableData;
      String scaledMeasurement1 = "", scaledMeasurement2 = "";
      // Sets the display order of the rows. "(header)" entries become section titles or empty
      // spacer rows, and the household, description and data bank labels are skipped below.
      String tableLabels[] = {
          "PROXIMATES:(header)", "Nutrient data bank number",
          "Short description", "Water (g)", "Calories (Food Energy, kcal)",
          "Protein (g)", "Total lipid (fat) (g)", "Ash (g)",
          "Carbohydrate, by difference (g)", "Total dietary fiber (g)",
          "Total sugars (g)", "blank line(header)",

          "MINERALS:(header)", "Calcium (mg)", "Iron (mg)", "Magnesium (mg)",
          "Phosphorus (mg)", "Potassium (mg)", "Sodium (mg)", "Zinc (mg)",
          "Copper (mg)", "Manganese (mg)", "Selenium (g)", "blank line(header)",

          "VITAMINS:(header)", "Vitamin C (mg)", "Thiamin (mg)",
          "Riboflavin (mg)", "Niacin (mg)", "Pantothenic acid (mg)",
          "Vitamin B6 (mg)", "Total Folate (g)", "Folic acid (g)",
          "Food Folate (g)", "Dietary Folate Equivalents (g)",
          "Total Choline (g)", "Vitamin B12 (g)", "Vitamin A (IU)",
          "Vitamin A (mg RAE)", "Retinol (g)", "Vitamin E (Alpha-tocopherol) (g)",
          "Vitamin D (mcg)", "Vitamin D (IU)", "Vitamin K (phylloquinone) (g)",
          "blank line(header)",

          "LIPIDS:(header)", "Saturated fatty acid (g)",
          "Monounsaturated fatty acids (g)", "Polyunsaturated fatty acids (g)",
          "Cholesterol (mg)", "blank line(header)",

          "OTHER:(header)", "Alpha-carotene (g)", "Beta-carotene (g)",
          "Beta-cryptoxanthin (g)", "Lycopene (g)", "Lutein+Zeazanthin (g)",
          "Percent refuse (inedible parts; e.g seeds, bone, skin) (g)",

          "First household weight", "First household weight description",
          "Second household weight", "Second household weight description"};
      double dVal, serving1 = 0, serving2 = 0;
      // With servingEditFlag, the columns compare the user's size with the first household weight;
      // otherwise they compare the first and second household weights, and only the second falls
      // back to 100 when it is not positive. A serving that is not positive leaves its two columns
      // as empty strings.
      if (servingEditFlag) {
        serving1 = NumberUtil.parseDoubleOrZero(servingSize);
        serving2 = NumberUtil.parseDoubleOrZero((String) nutrients.get("First household weight"));
      }
      else {
        serving1 = NumberUtil.parseDoubleOrZero((String) nutrients.get("First household weight"));
        serving2 = NumberUtil.parseDoubleOrZero((String) nutrients.get("Second household weight"));
        if (serving2 <= 0) serving2 = 100;
      }
      for (int i = 0; i < tableLabels.length; i++) {
        label = tableLabels[i];
        // Matching by substring also drops "Short description", since it contains "description".
        if (label.indexOf("household") >= 0 || label.indexOf("description") >= 0
            || label.indexOf("Nutrient data bank number") >= 0) {
          continue;
        }
        // Rows are filled only for the labels kept, so rows after the last one keep the null
        // entries of the 60 by 5 allocation.
        data[index] = new String[5];
        for (int j = 0; j < 5; j++) data[index][j] = "";
        // For a header, the text before "(header)" becomes the title, and "blank line" headers
        // leave an all-empty row.
        if ( (labelcolumn = label.indexOf("(header)")) >= 0) {
          if (label.indexOf("blank line") < 0)
            data[index][0] = label.substring(0, labelcolumn);
          index++;
        }
        else {
          tableData = (String) nutrients.get(label);
          dVal = NumberUtil.parseDoubleOrZero(tableData);
          if (serving1 > 0) {
            scaledMeasurement1 = NumberUtil.formatDecimals(dVal * serving1 / 100, 3);
          }
          if (serving2 > 0) {
            scaledMeasurement2 = NumberUtil.formatDecimals(dVal * serving2 / 100, 3);
          }
          // The last "(" splits the name from the unit, so "Vitamin E (Alpha-tocopherol) (g)"
          // gives the name "Vitamin E (Alpha-tocopherol) ", with its trailing space, and the unit
          // "g".
          if ( (labelcolumn = label.lastIndexOf("(")) >= 0) {
            int unitcolumn = label.lastIndexOf(")");
            data[index][0] = label.substring(0, labelcolumn);
            if (serving1 > 0) {
              data[index][valuecolumn1] = scaledMeasurement1;
              data[index][weightcolumn1] = label.substring(labelcolumn + 1,
                  unitcolumn);
            }
            if (serving2 > 0) {
              data[index][valuecolumn2] = scaledMeasurement2;
              data[index][weightcolumn2] = label.substring(labelcolumn + 1,
                  unitcolumn);
            }
          }
          index++;
        }
      }
      return data;
    }
    return null;
  }

}
