package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.resetTimer(); the event itself is ignored.
 */
final class HeartRateResetTimerActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateResetTimerActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Only resetTimer is called, whatever the timer's current state; starting has its own
        // listener.
        this.owner.resetTimer();
    }
}
