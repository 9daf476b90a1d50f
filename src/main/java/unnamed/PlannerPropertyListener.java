/*
 * Calls updateMenus on the JournalDayPanel given at construction for each property change it
 * hears, ignoring the event's details.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PlannerPropertyListener implements PropertyChangeListener 
{
    PlannerPropertyListener(JournalDayPanel c)
    {
        controller = c;
    }

    @Override
	public final void propertyChange(PropertyChangeEvent e) 
    {
        controller.updateMenus();
    }

    private JournalDayPanel controller = null;

}
