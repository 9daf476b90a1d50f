/*
 * Hands each action event to AthleteJournalPanel.healthSelected, together with the panel given at
 * construction; the event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HealthImageActionListener
    implements ActionListener
{

    HealthImageActionListener(AthleteJournalPanel athletejournalpanel)
    {
        super();
        panel = athletejournalpanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        AthleteJournalPanel.healthSelected(panel);
    }

    private AthleteJournalPanel panel;
}
