package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.calculate(); the event itself is ignored.
 */
final class HeartRateCalculateActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateCalculateActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Each click makes exactly one calculate call on the dialog; nothing is kept here between
        // clicks.
        this.owner.calculate();
    }
}
