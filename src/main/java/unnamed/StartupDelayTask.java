package unnamed;

final class StartupDelayTask implements Runnable {
    private WeightTrainingForm owner = null;
    StartupDelayTask(WeightTrainingForm owner) {
        this.owner = owner;
    }
    /**
     * Polls every 1 ms until at least 500 ms have passed since the stored start time, then calls
     * startup2. Any exception is swallowed, including one thrown by startup2.
     */
    public final void run() {
        try {
            // Record the start of the delay
            owner.delayStartTime = System.currentTimeMillis();
            while (true) {
                // Wait until 500 ms have passed
                if ((System.currentTimeMillis() - owner.delayStartTime) >= 500) {
                    break;
                }
                Thread.sleep(1);
            }
            // Continue startup after the delay
            owner.startup2();
        } catch (Exception ee) {
        }
    }

}
