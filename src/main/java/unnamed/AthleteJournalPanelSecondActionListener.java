package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action to the panel's static second-action handler; the event object is dropped.
 */
final class AthleteJournalPanelSecondActionListener
    implements ActionListener
{

    AthleteJournalPanelSecondActionListener(AthleteJournalPanel athletejournalpanel)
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
