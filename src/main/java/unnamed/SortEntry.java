/*
 * Compares two table rows by their cells in the model column stored in filledRows, multiplying by
 * selectedRow so that its sign sets the direction.
 */
package unnamed;

/**
 * Sortable reference to one table row.
 */

final class SortEntry implements Comparable {
    private MealTableModel model;
    public int row;
    
    private SortEntry(MealTableModel _model) { 
        model = _model;
    }
    
    SortEntry(MealTableModel _model, byte unused) {
        this(_model);
    }
    
    public final int compareTo(Object _o) {
        SortEntry o = (SortEntry) _o;
        Object v1 = model.cells[row][model.filledRows];
        Object v2 = model.cells[o.row][model.filledRows];
        // Null cells count as 0.0, and values that aren't Comparable fall back to row order.
        if (v1 == null) v1 = 0.0;
        if (v2 == null) v2 = 0.0;
        if (v1 instanceof Comparable) {
            return ((Comparable) v1).compareTo(v2) * model.selectedRow;
        }
        return row - o.row;
    }
}
