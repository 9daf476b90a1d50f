package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteRowListener implements ActionListener {

	private RecordsPanel owner;

	DeleteRowListener(RecordsPanel _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		int row = 0;
		int maxRows = 0;

		RecordsPanel _this = owner;
        
        	// getSelectedRow returns -1 with no selection, so nothing is deleted then.
        	if ((row = _this.table.getSelectedRow()) >= 0) {
                    
                    RecordTableModel model = _this.model;
                    
                    maxRows = model.rowCount;
                    
                    // Also bounds the selected row by the model's own row count, which may differ
                    // from the table view.
                    if (row >= 0 && row < maxRows) {
           
                        // shift the rows after the selected one up by one, over the selected row
                        for (int _row = row; _row < (maxRows - 1); _row++) {
                            
                                for (int _col = 0; _col < model.columnNames.length; _col++) {
                                    
                                    model.data[_row][_col] = model.data[_row + 1][_col];
                                    
                                }
                                
                        }
                        
                        // The model's removeRow then empties the last filled row, now a repeat, and shortens the count.
                        model.removeRow(row);
                        
                        // Notifies the table that all data may have changed so it repaints every
                        // row.
                        model.fireTableDataChanged();
                        
                    }
            
                }
    
	}
}
