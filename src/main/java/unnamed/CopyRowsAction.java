/*
 * Copies the rows selected in the summary table to the system clipboard as an HTML table, header
 * row first, and shows a warning dialog if the clipboard rejects the data.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyRowsAction implements ActionListener {
	private NutritionSummaryPanel2 owner;
	
	CopyRowsAction(NutritionSummaryPanel2 gOwner)
	{
		owner=gOwner;
	}
	
	public final void actionPerformed(ActionEvent gE)
	{
		NutritionSummaryPanel2 nsp=owner;

		int[] selRows=nsp.table.getSelectedRows();
		
		// With nothing selected the action stops here; the popup menu also disables this item in
		// that case.
		if(selRows.length<=0) return;
		
		int columnCount=nsp.tableModel.getColumnCount();

		// Force computation of full-size table array for indexing flexibility
		String[][] table=null;
		
		NutritionTableModel mod=nsp.tableModel;
		// rowData is read directly, so every model row, not just the selected ones, goes into a
		// string grid that the selected indices can then index.
		Object[][] v=mod.rowData;
		
		if(v!=null) {
			table=new String[v.length][];
			
			int columns=mod.getColumnCount();
			
			for(int i=0;i<mod.rowData.length;i++)
			{
				table[i]=new String[columns];
				
				for(int j=0;j<columns;j++) {
					Object dat=v[i][j];
					if(dat!=null) table[i][j]=(String)dat;
				}
			}
		}
		
		if(table==null) return;
		
		// Build HTML table
		String data="<html><body>";
		data+="<table COLS="+columnCount+">";
		
		// Add column names
		data+="<tr>";
		for(int i=0;i<columnCount;i++)
			data+="<td>"+nsp.tableModel.getColumnName(i)+"</td>";
		data+="</tr>";
		
		// Add target rows
		for(int i=0;i<selRows.length;i++) {
			data+="<tr>";
			for(int j=0;j<columnCount;j++) {
				// Selected row indices index the model grid directly; selecting rows 0 and 2 emits
				// two rows of 12 cells each after the header row.
				data+="<td>"+table[selRows[i]][j]+"</td>";
			}
			data+="</tr>";
		}

		data+="</table></body></html>";
		
		Clipboard clipboard=Toolkit.getDefaultToolkit().getSystemClipboard();
		StringSelection data1=new StringSelection(data);
		
		try {
			clipboard.setContents(data1,null);
		}
		catch(Exception gE1) {
			ConfirmationDialog cd=new ConfirmationDialog(nsp.parent.parentFrame,"Warning",false,
			"<html><b>Data could not be copied to Windows clipboard.</b></html>");
			cd.setVisible(true);
		}
	}

}
