/*
 * Sends every action event to ColorChooserDialog.access$300 for the dialog supplied at
 * construction, and never reads the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handler for action events.
 */
final class MainActionListener implements ActionListener
{
    private ColorChooserDialog owner;

    MainActionListener(ColorChooserDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        ColorChooserDialog.access$300(owner);
    }
}
