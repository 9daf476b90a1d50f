/*
 * Copies the statistics table's selected rows to two places: the main window's internal clipboard,
 * as a PlannerData named for the paste menu, and the system clipboard, as HTML text. The model's
 * cells are first taken as strings. Then a header row of column names is built, followed by one
 * HTML row for each selected index. Only after that is the paste state enabled and the system
 * clipboard written.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyStatisticsTableListener implements ActionListener{
    private StatisticsPanel owner;
    CopyStatisticsTableListener(StatisticsPanel owner){
        this.owner = owner;
    }
    public final void actionPerformed(ActionEvent evt){
        int rows[];
        // With no rows selected the method does nothing at all.
        if((rows = owner.statsTable.getSelectedRows()).length > 0){
            int cols = owner.tableModel.getColumnCount();
            //copy the model's cells as strings
            String [][] cellRows = null;
            if(owner.tableModel.cells != null){
                cellRows = new String[owner.tableModel.cells.length][];
                int rowCols = owner.tableModel.getColumnCount();
                for(int i=0;i<owner.tableModel.cells.length;i++){
                    cellRows[i] = new String[rowCols];
                    for(int o=0;o<rowCols;o++){
                        // Each cell must be a String or null, or this cast throws
                        // ClassCastException.
                        cellRows[i][o] = (String)owner.tableModel.cells[i][o];
                    }
                }
            }
            // Null model cells leave both clipboards untouched.
            if(cellRows != null){
                //put information in style for paste
                owner.mainWindow.clipboard =  //create planner data
                new PlannerData();
                owner.mainWindow.clipboard.name = "Statistics Table Rows";
                //create html table
                String html = "<html><body><table COLS="+cols+">";
                //create columns for table's header
                String temp = html+"<tr>";
                for(int i=0;i<cols;i++){
                    temp += "<td>"+owner.tableModel.getColumnName(i)+"</td>";
                }
                html = temp + "</tr>";
                //create table from selected rows
                for(int i=0;i<rows.length;i++){
                    temp = html+"<tr>";
                    for(int o=0;o<cols;o++){
                        temp += "<td>"+cellRows[rows[i]][o]+"</td>";
                    }
                    html = temp + "</tr>";
                }
                //finished table
                html += "</table></body></html>";
                // Builds the label "Paste Statistics Table Rows" from the clipboard name set
                // above.
                owner.mainWindow.setPasteState("Paste "+
                    owner.mainWindow.clipboard.name, true, false);
                //put information in output clipboard
                Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
                StringSelection output = new StringSelection(html);
                //replace content of clipboard
                try { cb.setContents(output,null); }
                catch(Exception e) {}
            }
        }
    }
}
