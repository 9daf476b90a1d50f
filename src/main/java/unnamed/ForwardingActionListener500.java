package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.startTimer(); the event itself is ignored.
 */
final class ForwardingActionListener500 implements ActionListener {
    private HeartRateDialog owner;

    ForwardingActionListener500(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.startTimer();
    }
}
