/*
 * Forwards mouse presses, releases and entries to static EditorPanel handlers, passing the owner
 * panel with the event for press and release but only the panel on entry.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseAdapterOne
    extends MouseAdapter
{

    MouseAdapterOne(EditorPanel editorpanel)
    {
        super();
        owner = editorpanel;
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        EditorPanel.onTableMousePressed(owner, mouseevent);
    }

    public final void mouseReleased(MouseEvent mouseevent)
    {
        EditorPanel.onTableMouseReleased(owner, mouseevent);
    }

    /**
     * Clicks, exits, drags and moves keep MouseAdapter's empty defaults, so they do nothing here.
     */
    public final void mouseEntered(MouseEvent mouseevent)
    {
        EditorPanel.onTableMouseEntered(owner);
    }

    private EditorPanel owner;
}
