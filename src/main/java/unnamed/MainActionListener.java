package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handler for action events.
 */
final class MainActionListener implements ActionListener
{
    private JournalController owner;

    MainActionListener(JournalController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // The event itself is not passed on; the controller acts the same for every source.
        owner.handleAction();
    }
}
