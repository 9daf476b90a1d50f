package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Fixed 30-row weight training table of the predefined workouts editor (the input wizard counts
 * the same 30 rows). Column 0 holds the row number; columns 1 to 16 hold the program's cells in
 * the order a WorkoutRecord table keeps them: muscle group, exercise, sets, six weight and reps
 * pairs, notes.
 */
public final class WorkoutTableModel extends DefaultTableModel {
	// internal representation of the cells
	Object[][] cells;
	// labels for table columns
	private String[] columnNames = { "#",
									 "Muscle Group",
									 "Exercise",
									 "Sets",
									 "Wt. 1",
									 "Reps.",
									 "Wt. 2",
									 "Reps.",
									 "Wt. 3",
									 "Reps.",
									 "Wt. 4",
									 "Reps.",
									 "Wt. 5",
									 "Reps.",
									 "Wt. 6",
									 "Reps.",
									 "Exercise Notes"
								  };
	// classes for cells in table
	private Class[] columnClasses = { String.class,
									  String.class,
									  String.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  Double.class,
									  String.class
									};
	/**
	 * This sizes cells once in the constructor and bounds every loop, so it must not change
	 * afterwards.
	 */
	int maxRows = 30;                         		// maximum number of rows allowed

	// constructor for the weight table model that sets up columns and rows
	public WorkoutTableModel() {
		cells = new Object[maxRows][];
		for (int i=0;i<maxRows;i++) {
			cells[i] = new Object[columnNames.length];
		}
		resetCells();
		// The overridden accessors read and write cells directly, so the vectors DefaultTableModel
		// builds here are not what the table shows.
		setDataVector(cells,columnNames);
	}

	// clears the table and redisplays it
	public final void clear() {
		resetCells();
		fireTableDataChanged();
	}

	// prepare blank cells: numeric columns hold null when empty, text columns ""
	private void resetCells() {
		for (int i=0;i<maxRows;i++) {
			resetRow(i);
		}
	}

	private void resetRow(int row) {
		// The row number is 1-based text, matching the String class of column 0.
		cells[row][0] = row+1+"";
		for (int column=1;column<columnNames.length;column++) {
			if (columnClasses[column]==Double.class) {
				cells[row][column] = null;
			}
			else {
				cells[row][column] = "";
			}
		}
	}

	public final Class getColumnClass(int col) {
		return columnClasses[col];
	}

	// every cell but the row number can be edited
	public final boolean isCellEditable(int row,int col) {
		return col!=0;
	}

	public final int getRowCount() {
		// DefaultTableModel's constructor can call this before cells is assigned.
		int result=0;
		if (cells != null) {
			result = cells.length;
		}
		return result;
	}

	public final int getColumnCount() {
		return columnNames.length;
	}

	public final String getColumnName(int col) {
		return columnNames[col];
	}

	public final Object getValueAt(int row, int col) {
		return cells[row][col];
	}

	public final void setValueAt(Object value, int row, int col) {
		cells[row][col] = value;
		fireTableCellUpdated(row,col);
	}

	// removes a row and shifts the rows below it up; a blank row comes in at the bottom
	public final void removeRow(int row) {
		// A row outside 0 to maxRows-1 is ignored and fires no event.
		if (row>=0&&row<maxRows) {
			for (int i=row;i<maxRows-1;i++) {
				cells[i][0]=i+1+"";
				for (int column=1;column<columnNames.length;column++) {
					cells[i][column]=cells[1+i][column];
				}
			}
			resetRow(maxRows-1);
			fireTableDataChanged();
		}
	}

	// inserts a blank row and shifts the rows below it down; the last row drops off
	public final void insertBlankRow(int row) {
		if (row>=0&&row<maxRows) {
			// The loop runs from the bottom up so each row is copied before it is overwritten; the
			// old last row is lost.
			for (int i=maxRows-1;i>row;i--) {
				cells[i][0] = (i+1)+"";
				for (int column=1;column<columnNames.length;column++) {
					cells[i][column]=cells[i-1][column];
				}
			}
			resetRow(row);
			fireTableDataChanged();
		}
	}

	// loads the given rows (program cell c goes to table column c+1) and redisplays them
	public final void setData(String[][] t,int columns) {
		resetCells();
		if (t!=null) {
			// Rows past maxRows are dropped, and cells past columns or past a row's own length
			// stay blank.
			int maxEntries=Math.min(t.length,maxRows);
			for (int row=0;row<maxEntries;row++) {
				for (int column=0;column<columns&&column<t[row].length;column++) {
					// A null entry leaves the blank that resetCells put there.
					if (t[row][column]==null) {
						continue;
					}
					if (columnClasses[1+column]==String.class) {
						cells[row][1+column]=t[row][column];
					}
					else {
						try {
							// A value that cannot be read leaves the numeric cell empty.
							if (t[row][column].trim().compareTo("")!=0) {
								cells[row][1+column]=new Double(t[row][column]);
							}
						}
						catch(NumberFormatException ne) {
						}
					}
				}
			}
		}
		fireTableDataChanged();
	}

	// returns the table as strings, all rows or only the filled ones; null when no row is filled
	public final String[][] getData(int columns,boolean filledRowsOnly) {
		String[][] t=null;
		// With no filled row the result is null, even when every row was asked for.
		int rows=countFilledRows();
		if (rows>0) {
			if (filledRowsOnly==true) {
				t=new String[rows][];
			}
			else {
				// All maxRows rows are returned, with empty cells as "".
				t=new String[cells.length][];
			}
			int destRow=0;
			for (int i=0;i<cells.length;i++) {
				if (filledRowsOnly==false||isRowFilled(i)==true) {
					t[destRow]=new String[columns];
					for (int column=0;column<columns;column++) {
						if (cells[i][column+1]==null) {
							t[destRow][column]="";
						}
						else {
							// Numbers come back as Double text, so an entered 5 returns "5.0".
							// Column 0, the row number, is never returned.
							t[destRow][column]=cells[i][column+1].toString();
						}
					}
					destRow++;
				}
			}
		}
		return t;
	}

	public final int countFilledRows() {
		int rowCount=0;
		for (int i=0;i<cells.length;i++) {
			if (isRowFilled(i)==true) {
				rowCount++;
			}
		}
		return rowCount;
	}

	// a row is filled when any text cell holds text or any numeric cell a number
	private boolean isRowFilled(int row) {
		// The loop starts at 1 because column 0 always holds the row number.
		for (int i=1;i<columnNames.length;i++) {
			if (columnClasses[i]==Double.class) {
				if (cells[row][i]!=null) {
					return true;
				}
			}
			else if (cells[row][i].toString().trim().compareTo("")!=0) {
				return true;
			}
		}
		return false;
	}
}
