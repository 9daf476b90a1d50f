package unnamed;

import java.util.TimerTask;

/**
 * Each tick advances the dialog's progress by progressIncrement out of a fixed total of 375.
 */
final class ProgressTimerTask extends TimerTask {
    private HeartRateDialog owner;

    ProgressTimerTask(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.progress += this.owner.progressIncrement;
        this.owner.progressBar.setProgress(this.owner.progress, 375.0d);
        // Once the end is reached, hold the bar just short of full and stop the timer.
        if (this.owner.progress >= 375.0d) {
            // Reaching 375 at 374 means the bar never shows exactly full.
            this.owner.progressBar.setProgress(374.0d, 375.0d);
            // The timer may be unset, so cancel only when present.
            if (this.owner.progressTimer != null) {
                this.owner.progressTimer.cancel();
            }
        }
    }
}
