package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.startTimer(); the event itself is ignored.
 */
final class HeartRateStartTimerActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateStartTimerActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Only startTimer is called, whatever the timer's state; resetting is handled by its own
        // listener.
        this.owner.startTimer();
    }
}
