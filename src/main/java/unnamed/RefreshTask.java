package unnamed;

/**
 * Waits until a full second passes with no change to lastRefreshTime, then saves the column
 * layout.
 */
final class RefreshTask implements Runnable {
  private WorkoutProgramDialog owner;

  RefreshTask(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  /**
   * Polls once per millisecond and blocks for at least one second, so it must run on its own
   * thread, not the event thread.
   */
  @Override public final void run() {
    try {
      owner.lastRefreshTime = System.currentTimeMillis();
      // Other code may move lastRefreshTime forward, which restarts the one-second wait.
      while (System.currentTimeMillis() - owner.lastRefreshTime < 1000L)
        Thread.sleep(1L);
      WorkoutProgramDialog.saveColumnLayout(owner);
    }
    catch (Exception exception) {
      // An interrupt ends the task silently, skipping the save.
    }
  }
}
