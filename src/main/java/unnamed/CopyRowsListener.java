/*
 * Copies the statistics table's selected rows, under a header row of column names, as an HTML
 * table string onto the system clipboard. It also marks the main window's own clipboard as holding
 * "Statistics Table Rows" so its paste action is enabled. Nothing happens when no row is selected
 * or tableRows is null.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyRowsListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    CopyRowsListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // do we have a selection?
        int[] rows = this.panel.dataTable.getSelectedRows();
        if (rows.length > 0) {
            int columns = this.panel.statsModel.getColumnCount();
            
            // validate the selection
            String[][] values = this.panel.tableRows;
            if (values != null) {
                // loop through records building an html table that holds the selection
                String table = "<html><body><table COLS=" + columns + ">";
                table += "<tr>";
                for (int c = 0; c < columns; c++) {
                    table += "<td>" + this.panel.statsModel.getColumnName(c) + "</td>";
                }
                table += "</tr>";
                for (int r = 0; r < rows.length; r++) {
                    table += "<tr>";
                    for (int c = 0; c < columns; c++) {
                        // Selected row indices index tableRows directly, and a null cell is
                        // appended as the text "null".
                        table += "<td>" + values[rows[r]][c] + "</td>";
                    }
                    table += "</tr>";
                }
                table += "</table></body></html>";
                
                // A fresh PlannerData with only its name set goes on the app clipboard; the row
                // text itself travels through the system clipboard.
                this.panel.mainFrame.clipboard = new PlannerData();
                this.panel.mainFrame.clipboard.name = "Statistics Table Rows";
                
                this.panel.mainFrame.setPasteState("Paste " + this.panel.mainFrame.clipboard.name, true, false);
                
                // drop the clipboard onto the system clipboard
                Clipboard sysClip = Toolkit.getDefaultToolkit().getSystemClipboard();
                StringSelection selection = new StringSelection(table);
                // Any failure to set the system clipboard is swallowed, and the app clipboard and
                // paste label stay updated.
                try { sysClip.setContents(selection, null); } catch (Exception ex) {}
            }
        }
    }
}
