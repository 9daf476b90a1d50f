package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes every key press, with its event, to the controller's static handler; other key events are
 * ignored.
 */
final class JournalControllerKeyPressAdapter extends KeyAdapter
{

    JournalControllerKeyPressAdapter(JournalController journalcontroller)
    {
        super();
        controller = journalcontroller;
    }

    @Override
    public final void keyPressed(KeyEvent keyevent)
    {
        JournalController.handleKeyPressed(controller, keyevent);
    }

    private JournalController controller;
}
