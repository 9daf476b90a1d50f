package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Fixed 50-row meal table; rowOrder maps each display position to an index in cells so that
 * sorting never moves the data itself.
 */
public final class MealTableModel extends DefaultTableModel {
	// internal representation of the cells
	Object[][] cells;
	// end of internal representation
	// labels for table columns
	private String[] columnNames = { "#",
									 "Type",
									 "Time",
									 "Food",
									 "# Srvs.",
									 "Serving Size",
									 "Points/GI",
									 "Category",
									 "Calories",
									 "Fat (g)",
									 "Cholst. (mg)",
									 "Sodium (mg)",
									 "Carbs. (g)",
									 "Fiber (g)",
									 "Sugar (g)",
									 "Protein (g)",
									 "Water (cups)",
									 "Weight (g)"
								  };
	// end of labels for table columns
	// classes for cells in table
	private Class[] columnClasses = { String.class,
									  String.class,
									  String.class,
									  String.class,
									  Double.class,
									  String.class,
									  Double.class,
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
									  Double.class
									};
	// end of classes for cells in table
	// class data members
	int maxRows = 50;                         		// maximum number of rows allowed
	/**
	 * Nothing shown reads or updates this; use countFilledRows for the count.
	 */
	int filledRows;
	int selectedRow = -1;
	// need to keep a list of the sorted row order so items can be retrieved from internal representation 
	SortEntry[] rowOrder = new SortEntry[maxRows]; // this array manages internal row order with respect to display
	// end of need to keep a list of sorted row order
	// end of class data members
	
	// constructor for meal table model that sets up columns and rows
	public MealTableModel() {
		int i;
		// setup internal row order array
		for (i=0;i<rowOrder.length;i++) {
			rowOrder[i]=new SortEntry(this, (byte)0);
			rowOrder[i].row=i;
		}
		// end of setup internal row order
		cells = new Object[maxRows][];
		for (i=0;i<maxRows;i++) {
			cells[i] = new Object[columnNames.length];
		}
		// prepare blank cells
		resetCells();
		// The cells array is passed to the table model so it can display the rows.
		setDataVector(cells,columnNames);
	}
	// end of public MealTableModel()

	// clears the internal structure and redisplays it
	public final void reload() {
		resetCells();
		fireTableDataChanged();
	}

	// prepare blank cells
	private void resetCells() {
		for (int i=0;i<maxRows;i++) {
			// Column 0 always holds the one-based row number as text, for example "1" for row 0.
			cells[i][0] = i+1+"";
			for (int column=1;column<columnNames.length;column++) {
				if (columnClasses[column]==Double.class) {
					// Numeric columns use null for empty and text columns use "", and isRowFilled
					// depends on this.
					cells[i][column] = null;
				}
				else {
					cells[i][column] = "";
				}
			}
		}
	}
	// end of prepare blank cells
	
	private void resetRow(int row) {
		// new blank row
		cells[row][0] = row+1+"";
		for (int column=1;column<columnNames.length;column++) {
			if (columnClasses[column]==Double.class) {
				cells[row][column] = null;
			}
			else {
				cells[row][column] = "";
			}
		}
		// end of new blank row
	}

	// column class required when there are numeric columns to prevent sorting as string
	public final Class getColumnClass(int col) {
		return columnClasses[col];
	}

	// allows editing of all cells except the row number and servings columns
	public final boolean isCellEditable(int row,int col) {
		boolean result=true;
		// Column 0 is the row number and column 4 is the servings column.
		if (col==0||col==4) {
			result=false;
		}
		return result;
	}
	
	// public access to internal description
	
	public final int getRowCount() {
		// return cells though it may not have been initialized yet
		int result=0;
		// DefaultTableModel's constructor can call this before cells is assigned.
		if (cells != null) {
			result = cells.length;
		}
		return result;
	}
	// return cells though it may not have been initialized yet
	
	// counts number of filled entries
	public final int countFilledRows() {
		int rowCount=0;
		for (int i=0;i<cells.length;i++) {
			if (isRowFilled(i)==true) {
				rowCount++;
			}
		}
		return rowCount;
	}
	// ends of counts number of filled entries
	
	// counts the number of filled entries that occur in a row before any blank lines
	public final int countLeadingFilledRows() {
		int rowCount=0;
		for (int i=0;i<cells.length;i++) {
			if (isRowFilled(i)==true) {
				rowCount++;
			}
			else {
				break;
			}
		}
		return rowCount;
	}
	// end of counts leading filled rows
	
	// end of public access to internal description

	public final int getColumnCount() {
		return columnNames.length;
	}
	
	// returns name of specified column
	public final String getColumnName(int col) {
		return columnNames[col];
	}
	// end of returns name of specified column
	
	// accesses an entry in the table by looking up the internal row number based on the sorted position
	public final Object getValueAt(int row, int col) {
		// The row argument is a display position and is mapped through rowOrder to the stored row.
		return cells[rowOrder[row].row][col];
	}
	// end of accesses an entry in the table by looking up the internal row number based on the sorted position
	
	public final void setValueAt(Object value, int row, int col) {
		cells[rowOrder[row].row][col] = value;
		// The event is fired with the stored row index, not the display position.
		fireTableCellUpdated(rowOrder[row].row,col);
	}
	
	// removes entries from meal model and shifts remaining lines up
	public final void removeRow(int row) {
		if (row>=0&&row<maxRows) {
			// After shifting, rowOrder is reset to identity, so any previous sort order is lost.
			row=rowOrder[row].row;	// get internal row from sorted position
			int column;
			for (int i=row;i<maxRows-1;i++) {
				// move cells up in list from deleted row
				cells[i][0]=i+1+"";
				for (column=1;column<columnNames.length;column++) {
					cells[i][column]=cells[1+i][column];
				}
				// end of move cells up in list from deleted row
			}
			// resetup the row order starting with 0 for first row
			for (int i=0;i<rowOrder.length;i++) {
				rowOrder[i].row=i;
			}
			// end of resetup the row order
			// add new blank row for the bottom of the table
			resetRow(maxRows-1);
			// end of add new blank row for the bottom of the table
			fireTableDataChanged();
		}
	}
	// end of removes entries from meal model and shifts remaining lines up
	
	// inserts a new blank row into the meal table
	public final void insertBlankRow(int row) {
		if (row>=0&&row<maxRows) {
			// move entries down in the table
			for (int i=maxRows-1;i>row;i--) {
				cells[i][0] = (i+1)+"";
				for (int column=1;column<columnNames.length;column++) {
					cells[i][column]=cells[i-1][column];
				}
			}
			// end of move entries down in the table
			resetRow(row);
			// The marker text in Type makes the inserted row count as filled.
			cells[row][1]="<--BlankLine-->";
			for (int i=0;i<maxRows;i++) {
				cells[rowOrder[i].row][0] = (i+1)+"";
			}
			fireTableDataChanged();
		}
	}
	// end of inserts a new blank row into the meal table

	// loads the data vector with the given rows then displays reloaded data
	public final void loadRows(String[][] t,int columns) {
		// Input rows past maxRows are ignored, and input column c goes to cells column c+1 because
		// column 0 holds the row number.
		resetCells();
		if (t!=null) {
			// there were rows in table
			int maxEntries=Math.min(t.length,maxRows);
			for (int row=0;row<maxEntries;row++) {
				for (int column=0;column<columns;column++) {
					if (columnClasses[1+column]==String.class) {
						if (t[row][column]!=null) {
							cells[row][1+column]=t[row][column];
						}
					}
					else {
						try {
							if (t[row][column]!=null) {
								// A value that cannot be parsed leaves the numeric cell null,
								// which counts as empty.
								cells[row][1+column]=new Double(t[row][column]);
							}
						}
						catch(NumberFormatException ne) {
							// leave the numeric field blank when it can't be read
						}
					}
					// end of numeric entry in cell
				}
			}
		}
		fireTableDataChanged();
	} // end of public void loadRows(String[][] t,int columns)

	// return a string array of the table
	public final String[][] exportRows(int columns,boolean filledRowsOnly) {
		String[][] t=null;
		int rows=countFilledRows();
		if (rows>0) {
			// prepare export array
			if (filledRowsOnly==true) {
				t=new String[rows][];
			}
			else {
				t=new String[cells.length][];
			}
			// end of prepare export array
			// copy data to new array
			int destRow=0;
			boolean fillRow=true;
			for (int i=0;i<cells.length;i++) {
				if (filledRowsOnly==true) {
					fillRow=isRowFilled(i);
				}
				if (fillRow==true) {
					t[destRow]=new String[columns];
					for (int column=0;column<columns;column++) {
						if (cells[i][column+1]==null) {
							t[destRow][column]="";
						}
						else {
							t[destRow][column]=cells[i][column+1].toString();
						}
					}
					// default the number of servings to 1 when a food has none
					if (t[destRow][2].trim().compareTo("")!=0&&t[destRow][3].trim().compareTo("")==0) {
						t[destRow][3]="1";
					}
					// end of default number of servings
					destRow++;
				}
			}
			// end of copy data to new array
		}
		return t;
	}
	// end of return a string array of the table
	
	// accesses fill status for specified row
	private boolean isRowFilled(int row) {
		boolean filled=false;
		// check all columns for specified row for text or non-null numbers
		for (int i=1;i<columnNames.length;i++) {
			if (columnClasses[i]==Double.class) {
				if (cells[row][i]!=null) {
					filled=true;
					break;
				}
			}
			else {
				if (((String)cells[row][i]).trim().compareTo("")!=0) {
					filled=true;
					break;
				}
			}
		}
		// end of check all columns for specified row for text or non-null numbers
		return filled;
	}
	// end of isRowFilled(int row)

}
