/*
 * A read-only Swing table model with seven text columns, held in its own rows array that the
 * overridden getters read. loadRows replaces that array with at least 100 blank rows, copies the
 * supplied non-null cells in and fires a full data change. setValueAt writes one cell and fires a
 * cell update. A new model has no rows until loadRows is called.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class StatsTableModel2 extends DefaultTableModel
{   
	private String[] columnNames = {"Name","Entries","Min.","Max.","Avg.","Total","% Change"};
	private Class[] columnClasses = 
	{
		String.class, String.class, String.class, String.class, String.class, String.class, String.class 
	};
    Object[][] rows;
    private final int MIN_ROWS = 100;
    private int rowCount;

    public StatsTableModel2()
    {
        rowCount = 0;
        resetRows();
        // Hands the column names to the superclass; the getters below read rows and columnNames
        // directly.
        setDataVector(rows,columnNames);
    }

    /**
     * Allocates rowCount rows of seven empty strings, so rowCount must be set before the call.
     */
    private void resetRows()
    {
        rows = new Object[rowCount][];
        for (int i = 0; i < rowCount; i++){
            rows[i] = new Object[columnNames.length];
            for (int j = 0; j < columnNames.length; j++){
                rows[i][j] = "";
            }
        }
    }

    @Override
    public final Class getColumnClass(int parmColumn)
    {
        // Every column reports String, so the default renderer shows the values as plain text.
        return columnClasses[parmColumn];
    }

    @Override
    public final boolean isCellEditable(int parmRow, int parmColumn)
    {
        return false;
    }

    @Override
    public final int getRowCount()
    {
        int rowCount = 0;
        // Reports 0 while rows is still null, before this class's constructor has filled it.
        if (rows != null){
            rowCount = rows.length;
        }
        return rowCount;
    }

    @Override
    public final int getColumnCount()
    {
        return columnNames.length;
    }

    @Override
    public final String getColumnName(int parmColumn)
    {
        return columnNames[parmColumn];
    }

    @Override
    public final Object getValueAt(int parmRow, int parmColumn)
    {
        return rows[parmRow][parmColumn];
    }

    @Override
    public final void setValueAt(Object parmValue, int parmRow, int parmColumn)
    {
        rows[parmRow][parmColumn] = parmValue;
        fireTableCellUpdated(parmRow,parmColumn);
    }

    public final void loadRows(String[][] parmRows, int parmRowCount)
    {
        // Pads to at least 100 rows: 3 supplied rows give 100 rows, and 150 give 150.
        rowCount = Math.max(parmRowCount,MIN_ROWS);
        resetRows();
        if (parmRows != null){
            // parmRows must hold at least parmRowCount rows of seven entries each; null cells stay
            // blank.
            for (int i = 0; i < parmRowCount; i++){
                for(int j = 0; j < 7; j++){
                    if(parmRows[i][j] != null){
                        rows[i][j] = parmRows[i][j];
                    }
                }
                if(i >= rowCount - 1){
                    break;
                }
            }
        }
        fireTableDataChanged();
    }
}
