package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Planner visibility listener.
 *
 */
final class PlannerVisibilityListener extends ComponentAdapter
{
    /** Constructor */
    PlannerVisibilityListener(JournalDayPanel c)
    {
        controller = c;
    }

    /** 
     * Disable menus when hidden.
     *
     * @param e the event
     */
    @Override
	public final void componentHidden(ComponentEvent e)
    {
        // Menus, tools and Find are disabled while the panel is hidden, so its actions cannot run.
        JournalDayPanel.deactivatePanel(controller);
    }
    
    /** 
     * Notify the panel that it is shown.
     *
     * @param e the event
     */
    @Override
	public final void componentShown(ComponentEvent e)
    {
        // Handling lives in a static method on the panel that takes the panel as its argument.
        JournalDayPanel.activatePanel(controller);
    }
    
    private JournalDayPanel controller = null;
}
