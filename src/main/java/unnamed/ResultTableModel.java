package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * A table model that holds the actual data in the results table
 */
public final class ResultTableModel extends DefaultTableModel {

    /**
     * Two-dimensional array of table data
     */
    Object[][] data = null;

    /**
     * The array of column names
     */
    String[] columnNames = null;

    /**
     * An array of column classes
     */
    private Class[] columnClasses = {String.class, String.class, String.class,
    String.class, String.class};

    /**
     * The maximum number of rows in the table
     */
    private int maxRows = 100;

    /**
     * Constructs a ResultTableModel object and initializes the table with
     * the given column names
     * @param columnNames  table column names
     */
    public ResultTableModel(String[] columnNames) {
        // set the columnNames
        this.columnNames = columnNames;

        // create the data array
        data = new Object[maxRows][];
        // The table always holds exactly maxRows rows, even when less data is present, so unused
        // rows show as blank.
        for (int row = 0; row < maxRows; row++) {
            data[row] = new Object[this.columnNames.length];
        } // end for

        // clear the data and set the table model for the table
        clearData();
        // The superclass is handed the same array, but this class overrides the accessors and
        // reads data directly.
        setDataVector(data, this.columnNames);
    } // end constructor


    /**
     * Clears all the stored data
     */
    private void clearData() {
        // clear the table
        for (int row = 0; row < maxRows; row++) {
            for (int column = 0; column < columnNames.length; column++) {
                // Cells are reset to empty strings rather than null, so blank rows render as empty
                // text.
                data[row][column] = "";
            } // end for
        } // end for
    } // end clearData()


    /**
     * Returns the class associated with the data in the given column
     * @param column the number of the column
     * @return a Class object of the object stored in the given column
     */
    public final Class getColumnClass(int column) {
        // The array has five entries; a column index of five or more throws an
        // ArrayIndexOutOfBoundsException.
        return columnClasses[column];
    } // end getColumnClass()


    /**
     * Returns true if the cell at <code>row</code><br>
     * <code>column</code> is editable
     * @return false
     */
    public final boolean isCellEditable(int row, int column) {
        //Result cell can't be edited.
        return false;
    }


    /**
     * @return the total number of rows in this data table
     */
    public final int getRowCount() {
        int rowCount = 0;
        if (data != null) {
            // The count is always maxRows, which is 100, regardless of how many rows setData
            // filled.
            rowCount = data.length;
        } // end if

        return rowCount;
    } // end getRowCount()


    /**
     * @return the total number of columns in this data table
     */
    public final int getColumnCount() {
        return columnNames.length;
    } // end getColumnCount()


    /**
     * @return the column name of the given column
     */
    public final String getColumnName(int column) {
        return columnNames[column];
    } // end getColumnName()


    /**
     * @return the object stored at (<code>row</code>. <code>column</code>)
     */
    public final Object getValueAt(int row, int column) {
        return data[row][column];
    } // end getValueAt()


    /**
     * Sets the value of the object at (<code>row</code>, <code>column</code>)
     */
    public final void setValueAt(Object value, int row, int column) {
        // set the data at the given row and column to the given value
        data[row][column] = value;

        // send table the update Event at the given row and column
        fireTableCellUpdated(row, column);
    } // end setValueAt()


    /**
     * Clears the earlier stored data and copies the new
     * data to the internal data table
     * @param newData  new data to copy to the table
     * @param totalColumns  number of columns to copy from each row
     */
    public final void setData(String[][] newData, int totalColumns) {

        // clear the table
        clearData();

        // copy the new data to the table data array
        if (newData != null) {
            int totalRows = newData.length;
            // Input rows beyond maxRows are dropped; for example 250 input rows leave only the
            // first 100.
            totalRows = Math.min(totalRows, maxRows);
            for (int row = 0; row < totalRows; row++) {
                // totalColumns must not exceed the width of either array, or the copy throws an
                // ArrayIndexOutOfBoundsException.
                for (int col = 0; col < totalColumns; col++) {
                    // Null input cells keep the empty string that clearData left in place.
                    if (newData[row][col] != null) {
                        data[row][col] = newData[row][col];
                    } // end if
                } // end for
                // This check repeats the limit already applied through totalRows.
                if (row >= maxRows - 1) {
                    break;
                } // end if
                    } // end for
        } // end if

        //Notifies all listeners that all cell values in
        //the table's rows may have changed.
        fireTableDataChanged();

    } // end setData()
} // end ResultTableModel
