/*
 * Passes every action event to AthleteJournalPanel.closePanel for the panel given at construction,
 * and ignores the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler implements ActionListener
{
    private AthleteJournalPanel owner;

    ActionHandler(AthleteJournalPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AthleteJournalPanel.closePanel(owner);
    }
}
