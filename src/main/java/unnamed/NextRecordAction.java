/*
 * Processes one raw entry of a WorkoutStatsPanel per action event, appending a StatsCalculator
 * built from it to the panel's entries list. The panel's processedCount selects the entry and
 * advances by one each call. Once all entries are done or running is cleared, the list is trimmed,
 * ready is set, the table refreshed and the controls re-enabled; otherwise startRefreshTimer is
 * called and the graph shows progress.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class NextRecordAction extends AbstractAction {
    private WorkoutStatsPanel session;

    /**
     * Creates the action for the given panel.
     */
    public NextRecordAction(WorkoutStatsPanel session) {
        this.session = session;
    }

    public void actionPerformed(ActionEvent evt) {
        // get the next raw entry
        WorkoutStatsPanel that = session;	// alias
        // processedCount must be below the size of rawEntries here, and each raw entry is cast to
        // String.
        String phrase = (String) that.rawEntries.get(that.processedCount);

        // build the statistics for the current entry
        StatsCalculator sc;
        // With filterOn set the panel's entryFilter is passed; otherwise null goes in that
        // argument.
        if (that.filterOn) {
            sc = new StatsCalculator(that.mainFrame, that.session,
                    phrase, that.startDate, that.endDate,
                    that.entryFilter);
        } else {
            sc = new StatsCalculator(that.mainFrame, that.session,
                    phrase, that.startDate, that.endDate, null);
        }
        that.entries.add(sc);

        that.processedCount++;

        // Finishes when processedCount reaches totalCount, e.g. 5 of 5, or early once running is
        // false.
        if (that.processedCount >= that.totalCount || !that.running) {
            that.entries.trimToSize();
            that.ready = true;
            that.refreshTable();
            that.rangeCombo.setEnabled(true);
            that.categoryCombo.setEnabled(true);
            that.fieldCombo.setEnabled(true);
            that.seriesCombo.setEnabled(true);
            that.sortCombo.setEnabled(true);
            that.goButton.setEnabled(true);
            that.graph.reset();
            
        } else {
            that.startRefreshTimer();
            that.graph.setProgress(that.processedCount, that.totalCount);
        }
    }
}
