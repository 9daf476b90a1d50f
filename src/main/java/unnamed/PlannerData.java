/*
 * Holds one planner's data as public fields with no behaviour: linked records, vectors of meal
 * items, workout items and history, a name that starts empty, notes, and an active flag that
 * starts false.
 */
package unnamed;

import java.util.Vector;

public final class PlannerData
{
    public NutritionSummary profile = null;
    
    public BodyMeasurements schedule = null;
    
    public HealthHistory diary = null;
    
    public WeatherRecord goals = null;
   
    public ItemList nutrition = null;
    
    public WorkoutRecord workoutLog = null;
    
    public CellGrid stats = null;

    public Vector mealItems = null;
    
    public Vector workoutItems = null;
    
    public String name = "";
    
    public Vector history = null;
    
    public String notes = null;
    
    public boolean active = false;

}
