package unnamed;

/**
 * One row of a weight-training table as the row input dialog edits it: muscle group, exercise,
 * sets, up to six weight/repetition pairs and the exercise notes.
 */
public final class WeightRow
{
    /**
     * Fields start empty, not null, and follow the table's column order, which applyRecordToRow
     * and readRecordFromRow map by position.
     */
    public String group = "";
    public String exercise = "";
    public String sets = "";
    public String weight1 = "";
    public String reps1 = "";
    public String weight2 = "";
    public String reps2 = "";
    public String weight3 = "";
    public String reps3 = "";
    public String weight4 = "";
    public String reps4 = "";
    public String weight5 = "";
    public String reps5 = "";
    public String weight6 = "";
    public String reps6 = "";
    public String notes = "";
}
