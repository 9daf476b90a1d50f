/*
 * Backs a three-column table ("#", "Split", "Time") with a fixed grid of 100 rows in its own
 * array. The overridden accessors read and write that array rather than the DefaultTableModel
 * storage. Column 0 holds read-only row numbers, and empty cells hold "" in String columns and
 * null in the Double column. setData loads string rows in and parses the Split column, while
 * getData turns the grid back into strings and can drop blank rows.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class SplitTableModel extends DefaultTableModel
{
	private int rowLimit;
	private Object[][] rows;
	private String[] columnNames = new String[]
	{"#", "Split", "Time"};
	private Class[] columnClasses = new Class[]
	{String.class, Double.class, String.class};
	
	public SplitTableModel()
	{
		this.rowLimit = 100;
		this.rows = new Object[this.rowLimit][];
		for (int x = 0; x < this.rowLimit; x++)
		{
			this.rows[x] = new Object[this.columnNames.length];
		}
		clearRows();
		setDataVector(this.rows, this.columnNames);
	}

	private void clearRows()
	{
		for (int j = 0; j < this.rowLimit; j++) {
			for (int k = 0; k < this.columnNames.length; k++) {
				if (this.columnClasses[k] == Double.class) {
					this.rows[j][k] = null;
				} else {
					this.rows[j][k] = "";
				}
			}
		}
	}

	private void clearRow(int paramInt)
	{
		for (int i = 0; i < this.columnNames.length; i++) {
			if (this.columnClasses[i] == Double.class) {
				this.rows[paramInt][i] = null;
			} else {
				this.rows[paramInt][i] = "";
			}
		}
	}

	@Override
	public final Class getColumnClass(int paramInt) {
		return this.columnClasses[paramInt];
	}

	@Override
	public final boolean isCellEditable(int paramInt1, int paramInt2)
	{
		// Only column 0, the row number, is read-only.
		boolean result = true;
		if (paramInt2 == 0) {
			result = false;
		}
		return result;
	}

	@Override
	public final int getRowCount()
	{
		int i = 0;
		// rows is null if this is called before the constructor assigns it, and 0 is returned in
		// that case.
		if (this.rows != null) {
			i = this.rows.length;
		}
		return i;
	}

	@Override
	public final int getColumnCount() {
		return this.columnNames.length;
	}

	@Override
	public final String getColumnName(int paramInt) { 
		return this.columnNames[paramInt]; 
	}

	@Override
	public final Object getValueAt(int paramInt1, int paramInt2) {
		return this.rows[paramInt1][paramInt2];
	}

	@Override
	public final void setValueAt(Object obj, int paramInt1, int paramInt2)
	{
		this.rows[paramInt1][paramInt2] = obj;
		fireTableCellUpdated(paramInt1, paramInt2);
	}

	@Override
	public final void removeRow(int paramInt)
	{
		if ((paramInt < 0) || (paramInt >= this.rowLimit)) {
			return;
		}
		// For example, removing row 5 moves rows 6 to 99 up one place and blanks row 99. Column 0
		// moves with them, so the row numbers shift as well.
		for (int i = paramInt; i < this.rowLimit - 1; i++) {
			for (int j = 0; j < this.columnNames.length; j++) {
				this.rows[i][j] = this.rows[(i + 1)][j];
			}
		}
		clearRow(this.rowLimit - 1);
		fireTableDataChanged();
	}

	public final void insertRow(int paramInt)
	{
		if ((paramInt < 0) || (paramInt >= this.rowLimit)) {
			return;
		}
		// For example, inserting at 3 moves rows 3 to 98 down one, drops the old row 99 and blanks
		// row 3, which keeps the grid at 100 rows.
		for (int i = this.rowLimit - 1; i > paramInt; i--) {
			for (int j = 0; j < this.columnNames.length; j++) {
				this.rows[i][j] = this.rows[(i - 1)][j];
			}
		}
		clearRow(paramInt);
		fireTableDataChanged();
	}

	public final void setData(String[][] paramArrayOfString, int paramInt)
	{
		clearRows();
		if (paramArrayOfString != null) {
			int i = Math.min(paramArrayOfString.length, this.rowLimit);
			for (int j = 0; j < i; j++)
			{
				this.rows[j][0] = ("" + (j + 1));
				// paramInt counts input columns, which map to table columns k + 1, so it can be at
				// most 2, the number of columns after "#".
				for (int k = 0; k < paramInt; k++) {
					if (this.columnClasses[(k + 1)] == String.class)
					{
						if (paramArrayOfString[j][k] != null) {
							this.rows[j][(k + 1)] = paramArrayOfString[j][k];
						}
					}
					else {
						try
						{
							if (paramArrayOfString[j][k] != null) {
								// Text that does not parse as a number leaves the Split cell null,
								// the same as blank.
								this.rows[j][(k + 1)] = new Double(paramArrayOfString[j][k]);
							}
						}
						catch (NumberFormatException localNumberFormatException) {}
					}
				}
			}
		}
		fireTableDataChanged();
	}

	/**
	 * Returns null when no row has content. With paramBoolean true, only rows with content are
	 * returned, packed together; otherwise all 100 rows are returned. Each row holds paramInt
	 * strings taken from column 1 onward, with null turned into "".
	 */
	public final String[][] getData(int paramInt, boolean paramBoolean)
	{
		String[][] arrayOfString = null;
		int i = 0;
		for (int j = 0; j < this.rows.length; j++) {
			if (hasContent(j)) {
				i++;
			}
		}
		if (i > 0) {
			if (paramBoolean) {
				arrayOfString = new String[i][];
			} else {
				arrayOfString = new String[this.rows.length][];
			}
			int k = 0;
			boolean bool = true;
			for (int m = 0; m < this.rows.length; m++)
			{
				if (paramBoolean) {
					bool = hasContent(m);
				}
				if (bool)
				{
					arrayOfString[k] = new String[paramInt];
					for (int n = 0; n < paramInt; n++) {
						if (this.rows[m][(n + 1)] == null) {
							arrayOfString[k][n] = "";
						} else {
							arrayOfString[k][n] = this.rows[m][(n + 1)].toString();
						}
					}
					k++;
				}
			}
		}
		return arrayOfString;
	}

	/**
	 * Column 0 is ignored, so a row holding only its number counts as blank. Non-Double cells must
	 * hold Strings for the cast below.
	 */
	private boolean hasContent(int paramInt)
	{
		boolean result = false;
		for (int i = 1; i < this.columnNames.length; i++) {
			if (this.columnClasses[i] == Double.class)
			{ 
				if (this.rows[paramInt][i] != null) {
					result = true;
					break;
				}
			} else {
				if (((String) this.rows[paramInt][i]).trim().compareTo("") != 0)
				{
					result = true;
					break;
				}
			}
		}
		return result;
	}
}
