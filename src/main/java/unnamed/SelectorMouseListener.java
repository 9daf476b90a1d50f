/*
 * Passes mouse presses and releases, with their events, to StatisticsPanel's table handlers for
 * the owning panel. It also switches the cursor to the default one on exit and restores the window
 * cursor on entry.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SelectorMouseListener extends MouseAdapter
{
    private StatisticsPanel owner;

    SelectorMouseListener(StatisticsPanel parmOwner)
    {
        super();

        owner = parmOwner;
    }

    @Override
    public final void mousePressed(MouseEvent parmEvent)
    {
        StatisticsPanel.tableMousePressed(owner,parmEvent);
    }

    @Override
    public final void mouseReleased(MouseEvent parmEvent)
    {
        StatisticsPanel.tableMouseReleased(owner,parmEvent);
    }

    @Override
    public final void mouseExited(MouseEvent parmEvent)
    {
        StatisticsPanel.useDefaultCursor(owner);
    }

    @Override
    public final void mouseEntered(MouseEvent parmEvent)
    {
        StatisticsPanel.restoreWindowCursor(owner);
    }
}
