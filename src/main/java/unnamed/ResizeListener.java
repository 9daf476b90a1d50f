/*
 * Calls AthleteJournalPanel.layeredPaneResized for the panel given at construction each time the
 * watched component is resized.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeListener extends ComponentAdapter
{
    private AthleteJournalPanel owner;

    ResizeListener(AthleteJournalPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void componentResized(ComponentEvent e)
    {
        AthleteJournalPanel.layeredPaneResized(owner);
    }
}
