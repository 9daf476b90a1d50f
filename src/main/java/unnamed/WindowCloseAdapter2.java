/*
 * Calls MainFrame's static access$000, with no arguments, when the window is closing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter2
    extends WindowAdapter
{

    WindowCloseAdapter2(MainFrame mainframe1)
    {
        super();
        this.owner = mainframe1;
    }

    /**
     * Every other window event keeps WindowAdapter's empty default.
     */
    public final void windowClosing(WindowEvent windowevent)
    {
        MainFrame.access$000();
    }

    private MainFrame owner;
}
