package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.selectTime(60); the event itself is ignored.
 */
final class HeartRateOneMinuteActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateOneMinuteActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The value is in seconds: 60 for one minute, beside the 30 and 120 buttons.
        this.owner.selectTime(60);
    }
}
