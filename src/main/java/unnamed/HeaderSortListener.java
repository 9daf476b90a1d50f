package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JTable;

/**
 * Sorts the table by the double-clicked column and renumbers the rows.
 */

final class HeaderSortListener extends MouseAdapter {
    
    /**
     * Table whose header is clicked; used to map the view column to the model column.
     */
    private JTable table;
    /**
     * Model that holds the cells, the row order and the sort state.
     */
    private MealTableModel model;
    
    HeaderSortListener(MealTableModel _model, JTable _table) {
        model = _model;  table = _table;
    }
    
    /**
     * Sorts on a double-click and then renumbers column 0 so the numbers follow the new order.
     */
    public final void mouseClicked(MouseEvent me) {
        
        // Only handle double-clicks.
        if (me.getClickCount() <= 1) return;
        
        // Swap sort order.
        model.selectedRow = - model.selectedRow;

        // Convert click point to column index, then model column index.
        int vci = table.columnAtPoint(me.getPoint());
        // Map to the model column so the sort stays right after the user drags columns around.
        int col = table.convertColumnIndexToModel(vci);
        // Column 0 holds the row numbers written below, so it is never a sort key.
        if (col > 0) {
            
            // Actually perform sort, then reprint row indices.
            model.filledRows = col;
            // Only the filled rows take part in the sort; the empty rows keep their places after
            // them.
            Arrays.sort(model.rowOrder, 0, model.countFilledRows());
            for (int i=0; i < model.maxRows; i++)
                model.cells[model.rowOrder[i].row][0] = "" + (i + 1);
            model.fireTableDataChanged();
        }
    }
}
