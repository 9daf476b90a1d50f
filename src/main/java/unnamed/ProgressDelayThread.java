/*
 * Sleeps until 1500 ms pass after the panel's lastUpdateTime, then passes the panel to
 * FoodEntryPanel2's static rescaleServings.
 */
package unnamed;

final class ProgressDelayThread implements Runnable {
  private FoodEntryPanel2 owner;

  ProgressDelayThread(FoodEntryPanel2 foodentrypanel) { owner = foodentrypanel; }

  @Override public final void run() {
    try {
      owner.lastUpdateTime = System.currentTimeMillis();
      // wait until 1500 ms have passed since lastUpdateTime
      while((System.currentTimeMillis() - owner.lastUpdateTime) < 1500L) {
        Thread.sleep(1L);
      }
      FoodEntryPanel2.rescaleServings(owner);
    }
    catch(Exception exception) { }
  }
}
