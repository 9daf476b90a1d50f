package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class PlannerChangeListener implements ChangeListener
{
    /** Parent panel */
    private JournalDayPanel controller = null;

    /** Constructor */
    PlannerChangeListener(JournalDayPanel c)
    {
        controller = c;
    }

    /** 
     * Change listener method.
     *
     * @param e the event
     */
    @Override
	public final void stateChanged(ChangeEvent e)
    {
        // The event itself is dropped; only the panel is passed on.
        JournalDayPanel.selectedTabChanged(controller);
    }
}
