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
    private EntryToolbar owner;
    
    /**
     * Creates a new ToolbarRefreshListener object.
     *
     * @param owner The parent EntryToolbar object.
     */
    ToolbarRefreshListener(EntryToolbar owner) {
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
