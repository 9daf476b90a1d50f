/*
 * Contract for indexed FoodEntry photo slots that can be counted, selected by index and filled at
 * a location, with addPhoto returning a boolean.
 */
package unnamed;

public interface PhotoSlots {
    
    public int getCount();
    
    public FoodEntry getPhoto();
    
    void setSelected(int index, boolean selected);
    
    public boolean addPhoto(FoodEntry entry, int location);
}
