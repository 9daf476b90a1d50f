package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.selectTime(30); the event itself is ignored.
 */
final class HeartRateThirtySecondActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateThirtySecondActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The value is in seconds: 30, half of the one-minute button's 60.
        this.owner.selectTime(30);
    }
}
