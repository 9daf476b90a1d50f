/*
 * Relays each action event to the main window's startup1 method; the event object itself is never
 * read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionListener implements ActionListener {

    private MainWindow2 mainFrame = null;

    FirstActionListener(MainWindow2 mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        mainFrame.startup1();
    }

}
