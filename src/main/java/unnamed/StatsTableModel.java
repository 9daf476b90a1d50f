/*
 * Table model for the statistics grid, with six string columns backed by its own cells array;
 * loadRows refills the array from source rows and pads it with empty rows up to a minimum height.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class StatsTableModel extends DefaultTableModel {
	private final int minRowCount;
	/**
	 * The overridden getters and setValueAt read and write this array, not the superclass's data.
	 */
	Object[][] cells;
	private String[] columnNames;
	private Class[] columnClasses;
	private int rowCount;

	public StatsTableModel() {
		this.minRowCount = 100;
		this.cells = null;
		this.columnNames = new String[]{"Field", "Entries", "Min.", "Max.", "Avg.", "Total"};
		this.columnClasses = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class};
		this.rowCount = 0;
		this.resetCells();
		this.setDataVector(this.cells, this.columnNames);
	}

	private void resetCells() {
		this.cells = new Object[this.rowCount][];

		for (int index = 0; index < this.rowCount; ++index) {
			this.cells[index] = new Object[this.columnNames.length];

			for (int column = 0; column < this.columnNames.length; ++column) {
				this.cells[index][column] = "";
			}
		}

	}

	@Override
	public final Class getColumnClass(int column) {
		return this.columnClasses[column];
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		return true;
	}

	@Override
	public final int getRowCount() {
		int result = 0;
		if (this.cells != null) {
			result = this.cells.length;
		}

		return result;
	}

	@Override
	public final int getColumnCount() {
		return this.columnNames.length;
	}

	@Override
	public final String getColumnName(int column) {
		return this.columnNames[column];
	}

	@Override
	public final Object getValueAt(int row, int column) {
		return this.cells[row][column];
	}

	@Override
	public final void setValueAt(Object value, int row, int column) {
		this.cells[row][column] = value;
		this.fireTableCellUpdated(row, column);
	}

	public final void loadRows(String[][] sourceRows, int numRows) {
		// At least 100 rows are always shown: loading 3 rows gives 3 filled rows followed by 97
		// rows of empty strings.
		this.rowCount = Math.max(numRows, this.minRowCount);
		this.resetCells();
		if (sourceRows != null) {
			for (int row = 0; row < numRows; ++row) {
				for (int col = 0; col < 6; ++col) {
					// Each source row needs six entries; a null entry leaves its cell as an empty
					// string.
					if (sourceRows[row][col] != null) {
						this.cells[row][col] = sourceRows[row][col];
					}
				}

				if (row >= this.rowCount - 1) {
					break;
				}
			}
		}

		// Tells listeners that the whole table changed, since the row count may differ.
		this.fireTableDataChanged();
	}
}
