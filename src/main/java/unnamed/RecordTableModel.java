package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the One-Rep Max calculator: one row per calculated lift (weight, repetitions and
 * the estimates). The table always shows maxRows rows; rowCount says how many of them are filled.
 */
public final class RecordTableModel extends DefaultTableModel {

    /**
     * Two-dimensional array of table data
     */
    Object[][] data = null;

    /**
     * The array of column names
     */
    String[] columnNames = null;

    /**
     * The number of filled rows, counted from the top
     */
    int rowCount = 0;

    /**
     * The maximum number of rows in the table
     */
    private int maxRows = 100;

    public RecordTableModel(String[] columnNames) {
        this.columnNames = columnNames;
        // Rows are allocated before clearData, because clearRow writes into data[row] directly.
        data = new Object[maxRows][];
        for (int row = 0; row < maxRows; row++) {
            data[row] = new Object[this.columnNames.length];
        }
        clearData();
        // The getters below read data itself, so the superclass's own copy of the rows is not what
        // the table shows.
        setDataVector(data, this.columnNames);
    }

    /**
     * Empties every row
     */
    final void clearData() {
        for (int row = 0; row < maxRows; row++) {
            clearRow(row);
        }
        rowCount = 0;
    }

    private void clearRow(int row) {
        for (int column = 0; column < columnNames.length; column++) {
            // Empty strings, not null, so unused rows render blank as String cells.
            data[row][column] = "";
        }
    }

    /**
     * Puts the values in the first empty row; when all rows are filled the oldest row is dropped.
     */
    final void appendRow(String[] values) {
        if (rowCount >= maxRows) {
            // With a full table, rows 1 to 99 move to 0 to 98, dropping row 0, and the new values
            // go into row 99.
            for (int row = 0; row < maxRows - 1; row++) {
                for (int column = 0; column < columnNames.length; column++) {
                    data[row][column] = data[row + 1][column];
                }
            }
            rowCount = maxRows - 1;
        }
        for (int column = 0; column < columnNames.length; column++) {
            // values needs at least columnNames.length entries; extra entries are ignored.
            data[rowCount][column] = values[column];
        }
        rowCount++;
        fireTableDataChanged();
    }

    public final Class getColumnClass(int column) {
        return String.class;
    }

    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    public final int getRowCount() {
        int count = 0;
        // data is null while the DefaultTableModel constructor runs, since field initializers run
        // after it, so this count must not fail then.
        if (data != null) {
            count = data.length;
        }
        return count;
    }

    public final int getColumnCount() {
        return columnNames.length;
    }

    public final String getColumnName(int column) {
        return columnNames[column];
    }

    public final Object getValueAt(int row, int column) {
        return data[row][column];
    }

    public final void setValueAt(Object value, int row, int column) {
        data[row][column] = value;
        fireTableCellUpdated(row, column);
    }

    /**
     * Ends the removal of a filled row: DeleteRowListener has already moved the rows below it up
     * by one, so the last filled row is now a repeat and is emptied. Rows outside the filled ones
     * are ignored.
     */
    public final void removeRow(int row) {
        if (row < 0 || row >= rowCount) {
            return;
        }
        // Fires no table event itself.
        clearRow(rowCount - 1);
        rowCount--;
    }
}
