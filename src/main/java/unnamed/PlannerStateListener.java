/*
 * Calls updateMenus on the JournalDayPanel given at construction for each change event it
 * receives, ignoring the event itself.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class PlannerStateListener implements ChangeListener 
{
    PlannerStateListener(JournalDayPanel c)
    {
        controller = c;
    }

    @Override
	public final void stateChanged(ChangeEvent e) 
    {
        controller.updateMenus();
    }

    private JournalDayPanel controller = null;

}
