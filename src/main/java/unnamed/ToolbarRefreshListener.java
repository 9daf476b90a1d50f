package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the chart of the owning toolbar when an action is performed.
 */
final class ToolbarRefreshListener implements ActionListener {
    /**
     * The toolbar whose chart is refreshed.
     */
    private ChartConfigPanel owner;
    
    /**
     * Creates a new ToolbarRefreshListener object.
     *
     * @param owner The parent ChartConfigPanel object.
     */
    ToolbarRefreshListener(ChartConfigPanel owner) {
        this.owner = owner;
    }
    
    /**
     * Refreshes the chart of the owning toolbar.
     *
     * @param   e   Encapsulates information about the current event.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.refreshChart();
    }
}
