package unnamed;

/**
 * A workout entry the Calories Burned calculator is opened for: the calculator starts from the
 * entry's time and, on "Apply & Close", writes the calories back to it. The main window's own
 * calculator has none.
 */
public interface CalorieEntry {

    /**
     * Time parts are the entry's field text as typed and may be empty.
     */
    String getHours();

    String getMinutes();

    String getSeconds();

    void setCalories(String calories);
}
