/*
 * Calls onYes on the ConfirmDialog given at construction for each action event, without examining
 * the event's own contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameActionHandler implements ActionListener {
    private ConfirmDialog owner;

    MainFrameActionHandler(ConfirmDialog wzExit) {
        this.owner = wzExit;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.owner.onYes();
    }
}
