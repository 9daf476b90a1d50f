/*
 * Timer task that takes one from the owner dialog's seconds on each run and refreshes its display.
 */
package unnamed;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask {
    private HeartRateDialog owner;

    CountdownTimerTask(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // At zero it cancels the countdown timer instead of decrementing, so seconds never goes
        // negative and the timer stops one run after reaching zero.
        if (this.owner.seconds > 0) {
            HeartRateDialog heartRateDialog = this.owner;
            heartRateDialog.seconds--;
            this.owner.updateDisplay();
        } else if (this.owner.countdownTimer != null) {
            this.owner.countdownTimer.cancel();
        }
    }
}
