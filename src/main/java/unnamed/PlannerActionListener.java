package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlannerActionListener implements ActionListener
{
    /** Parent panel */
    private JournalDayPanel controller = null;

    /** Constructor */
    PlannerActionListener(JournalDayPanel c)
    {
        controller = c;
    }

    /** 
     * Action listener method.
     *
     * @param e the event
     */
    @Override
	public final void actionPerformed(ActionEvent e)
    {
        // The event itself is dropped; only the panel is passed on.
        JournalDayPanel.handleAction(controller);
    }
}
