package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.cancelTimers(); the event itself is ignored.
 */
final class DirectActionListener implements ActionListener {
    private HeartRateDialog owner;

    DirectActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.cancelTimers();
    }
}
