/*
 * Sends each press on this tile to AthleteJournalPanel.handleMousePressed with the stored panel
 * and the event. Hover enter and exit call the static button_mouseEntered and button_mouseExited
 * handlers with only the event.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HelpTileMouseAdapter extends MouseAdapter
{

    HelpTileMouseAdapter(AthleteJournalPanel athletejournalpanel)
    {
        super();
        panel = athletejournalpanel;
    }

    @Override
    public final void mousePressed(MouseEvent mouseevent)
    {
        AthleteJournalPanel.handleMousePressed(panel, mouseevent);
    }

    @Override
    public final void mouseExited(MouseEvent mouseevent)
    {
        AthleteJournalPanel.button_mouseExited(mouseevent);
    }

    @Override
    public final void mouseEntered(MouseEvent mouseevent)
    {
        AthleteJournalPanel.button_mouseEntered(mouseevent);
    }

    private AthleteJournalPanel panel;
}
