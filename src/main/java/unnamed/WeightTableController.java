package unnamed;

/**
 * The weight-training table behind the row input dialog (WorkoutInputDialog): it selects a row,
 * reads the selected row into a WeightRow and writes a WeightRow back into a row.
 */
public interface WeightTableController
{
    int getSelectedRow();

    void selectRow(int row, boolean scroll);

    /**
     * False when the row cannot be selected; row equal to the row count appends one.
     */
    boolean applyRecordToRow(WeightRow record, int row);

    WeightRow readRecordFromRow();
}
