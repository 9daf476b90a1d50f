/*
 * Summary-table model that keeps its cells in its own rowData array, with twelve fixed String
 * columns, the last of which is a blank filler. setRows replaces the whole grid, padding it to at
 * least minRows rows of empty strings, and fires a data-changed event; setValueAt edits single
 * cells and fires a cell update.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

// TableModel used to provide tabular data for NutritionSummaryPanel2 table
public final class NutritionTableModel extends DefaultTableModel
{
	private final int minRows=15;
	
	Object[][] rowData=null;
	
	// Declare column names and their associated classes
	private String[] columnNames = {
		"Type", "Calories", "Fat (g)", "Cholest. (mg)",
		"Sodium (mg)", "Carbs. (g)", "Fiber (g)","Sugar (g)",
		"Protein (g)","Water (cups)","Points"," "
	};

	private Class[] columnClasses = {
		String.class, String.class, String.class, String.class,
		String.class, String.class, String.class, String.class,
		String.class, String.class, String.class, String.class
	};

	private int rowLimit=0;
	
   //Create the DefaultTableModel
	public NutritionTableModel()
	{
      super();
      
      // Set all entries to empty strings
      resetRows();
      
      // rowLimit is 0 here, so the model starts with no rows; this call passes the column names to
      // the superclass.
      setDataVector(rowData, columnNames);
	}
	private void resetRows()
	{
      rowData = new Object[rowLimit][];
      
      for(int i=0;i<rowLimit;i++) {
         rowData[i] = new Object[columnNames.length];
            
        for(int j=0;j<columnNames.length;j++)
         rowData[i][j]="";
      }
	}
	
	public final Class getColumnClass(int column)
   {
	return columnClasses[column];
   }

	public final boolean isCellEditable(int gRow, int gColumn)
   {
	return true;
   }

	public final int getRowCount()
   {
   int rv=0;
   // rowData is still null while the superclass constructor runs, since field initializers run
   // after super(), so this returns 0 if called then.
   if(rowData!=null) rv=rowData.length;
	return rv;
   }

	public final int getColumnCount()
   {
	return columnNames.length;
   }

	public final String getColumnName(int column)
	{
      return columnNames[column];
   }

	// Return value of internal rowData array
	public final Object getValueAt(int row, int column)
	{
		return rowData[row][column];
	}

	// Set value of internal rowData array
	public final void setValueAt(Object value, int row, int column)
	{
		rowData[row][column]=value;
      fireTableCellUpdated(row,column);
		return;
	}
   
   // Set value for all table cells
   public final void setRows(String[][] gSource, int rowCount)
   {
      // For example, 8 source rows give a rowLimit of 15, so rows 8 to 14 stay empty strings.
      rowLimit=Math.max(rowCount,minRows);
      
      resetRows();
      
      if(gSource!=null) {
      
         for(int i=0;i<rowCount;i++)
         {
            // Only the first 11 columns are copied, so the blank filler column keeps its empty
            // string.
            for(int j=0;j<11;j++) {
            if(gSource[i][j]!=null) rowData[i][j]=gSource[i][j];
            }
            if(i>=rowLimit-1) break;
         }
      }
      fireTableDataChanged();
		return;
   }
}
