/*
 * Click handler on the chart's scroll pane: it opens the chart popup menu, matches the chart
 * selector to the series unit, and offers to open the hovered point's day in the journal, using
 * the hoverIndex set by EntryListMouseMotionListener.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EntryListMouseListener extends MouseAdapter {
    private EntryListPanel panel;
    
    EntryListMouseListener(EntryListPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void mousePressed(MouseEvent e) {
        // This is checked on both press and release because platforms differ on which of the two
        // events is the popup trigger.
        if (e.isPopupTrigger()) {
            panel.toolbar.showPopupMenu(panel, e);
        }
        if (!(e.getButton() == MouseEvent.BUTTON1)) {
            return;
        }
        ChartConfigPanel toolbar = panel.toolbar;
        String unit = panel.entryModel.unit;
        ChartConfigPanel toolbarAlias = toolbar;
        String selectedItem = (String)toolbar.chartSelector.getSelectedItem();
        // If the unit lacks the selected chart name followed by a space, the first name in
        // chartNames that it does contain is selected instead.
        if (unit.indexOf(selectedItem + " ") < 0) {
            for (int index = 0; index < toolbarAlias.chartNames.length; index++) {
                if (unit.indexOf(toolbarAlias.chartNames[index] + " ") >= 0) {
                    toolbarAlias.chartSelector.setSelectedItem(toolbarAlias.chartNames[index]);
                    break;
                }
            }
        }
            
        ChartPanel2 entryList;
        // Only a point under the mouse in an initialized series qualifies, and only while
        // sampleStep is below 2.
        if ((entryList = panel.entryList).series.initialized && entryList.hoverIndex >= 0 && entryList.hoverIndex < entryList.pointCount && entryList.sampleStep < 2) {
            try {
                String entry = (String)entryList.series.entries.get(entryList.hoverIndex);
                // The entry is read as 'Www, Mmm D, YYYY': the month name at indexes 5 to 7, the
                // day from index 9 up to the last comma, and the year after the comma and space.
                int month = DateTimeUtil.monthFromName(entry.substring(5, 8));
                int comma = entry.lastIndexOf(",");
                int day = Integer.parseInt(entry.substring(9, comma));
                int year = Integer.parseInt(entry.substring(comma + 2));
                ConfirmDialog dialog = new ConfirmDialog(entryList.mainWindow, "Message", "<html><b>Do you want to view this day in the journal?</b></html>");
                dialog.setVisible(true);
                if (dialog.result == 1) {
                    CalendarDate date = DateTimeUtil.of(month, day, year);
                    entryList.mainWindow.pasteIntoJournal(date);
                }
                return;
            } catch (NumberFormatException nfx) {
                return;
            }
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            panel.toolbar.showPopupMenu(panel, e);
        }
    }    
}
