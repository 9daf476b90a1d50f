package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * TipsDialog window listener: closing the window hides the dialog.
 */
final class WindowCloseListener extends WindowAdapter {
    private TipsDialog owner;

    WindowCloseListener(TipsDialog owner) {
        this.owner = owner;
    }

    /**
     * Only closing is overridden; every other window event keeps WindowAdapter's empty default.
     */
    @Override
    public final void windowClosing(WindowEvent e) {
        owner.closeWindow();
    }
}
