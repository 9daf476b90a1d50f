package unnamed;

// runs the dialog's delayed action once 1500 ms pass without lastUpdateTime being reset
final class SplashTimerTask implements Runnable {
    private CustomFoodDialog owner;

    // constructor
    SplashTimerTask(CustomFoodDialog owner) {
        this.owner = owner;
        return;
    }
    // run timer
    @Override
    public final void run() {
        try {
            // Stamping the time first starts the quiet period; other code can push lastUpdateTime
            // forward to delay the action.
            owner.lastUpdateTime = System.currentTimeMillis();
            // wait 1500ms
            while (System.currentTimeMillis() - owner.lastUpdateTime < 1500L) {
                // Polls every millisecond until 1500 ms pass with no further reset, then acts
                // once.
                Thread.sleep(1L);
            }
            // An interrupt or other exception during the wait is swallowed, and then this call is
            // skipped.
            CustomFoodDialog.rescaleForServings(owner);
        }
        //  ignore exceptions
        catch (Exception ex) {
        }
        return;
    }
}
