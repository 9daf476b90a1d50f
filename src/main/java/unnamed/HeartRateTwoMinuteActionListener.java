package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.selectTime(120); the event itself is ignored.
 */
final class HeartRateTwoMinuteActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateTwoMinuteActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The value is in seconds: 120, twice the one-minute button's 60.
        this.owner.selectTime(120);
    }
}
