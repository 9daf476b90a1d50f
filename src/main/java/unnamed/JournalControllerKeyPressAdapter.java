/*
 * Passes each key press, with the ColorChooserDialog given at construction, to
 * ColorChooserDialog.access$200. Key releases and typed characters keep KeyAdapter's empty
 * handlers.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class JournalControllerKeyPressAdapter extends KeyAdapter
{

    JournalControllerKeyPressAdapter(ColorChooserDialog journalcontroller)
    {
        super();
        controller = journalcontroller;
    }

    @Override
    public final void keyPressed(KeyEvent keyevent)
    {
        ColorChooserDialog.access$200(controller, keyevent);
    }

    private ColorChooserDialog controller;
}
