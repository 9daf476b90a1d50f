/*
 * Hands each action event to AthleteJournalPanel.athleticSelected, together with the panel given
 * at construction; the event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AthleticImageActionListener
    implements ActionListener
{

    AthleticImageActionListener(AthleteJournalPanel athletejournalpanel)
    {
        super();
        panel = athletejournalpanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        AthleteJournalPanel.athleticSelected(panel);
    }

    private AthleteJournalPanel panel;
}
