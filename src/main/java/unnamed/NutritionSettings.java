/*
 * Holds nutrition display labels and a totals flag stored as the string "Y" or "N", set from a
 * boolean.
 */
package unnamed;

public final class NutritionSettings
{
  public String categoryName = "Nutrition";
  public String totalLabel = "Total Calories";
  public String totalsFlag = "N";

  public final void setTotalsFlag( boolean b )
  {
    if ( b == true )
    {
      totalsFlag = "Y";
    }
    else
    {
      totalsFlag = "N";
    }
  }
}
