/*
 * Delegates mouse presses to AthleteJournalPanel.handleMousePressed with the owning panel, while
 * pointer enter and exit go to static handlers that are given only the event.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellMouseListener extends MouseAdapter
{
    /**
     * Used only when a press is forwarded; enter and exit calls do not take it.
     */
    private AthleteJournalPanel owner;

    CellMouseListener(AthleteJournalPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        AthleteJournalPanel.handleMousePressed(owner, e);
    }

    @Override
    public final void mouseExited(MouseEvent e)
    {
        AthleteJournalPanel.button_mouseExited(e);
    }

    @Override
    public final void mouseEntered(MouseEvent e)
    {
        AthleteJournalPanel.button_mouseEntered(e);
    }
}
