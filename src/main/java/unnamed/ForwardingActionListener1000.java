package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.applyAndClose(); the event itself is ignored.
 */
final class ForwardingActionListener1000 implements ActionListener {
    private HeartRateDialog owner;

    ForwardingActionListener1000(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.applyAndClose();
    }
}
