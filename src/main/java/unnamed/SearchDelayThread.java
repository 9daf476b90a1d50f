/*
 * Sleeps until 1500 ms pass after the panel's lastEditTime, then passes the panel to
 * FoodEntryPanel's static rescaleServings.
 */
package unnamed;

final class SearchDelayThread implements Runnable {
  private FoodEntryPanel owner;

  SearchDelayThread(FoodEntryPanel wzFoodEntry) { owner = wzFoodEntry; }

  @Override public final void run() {
    try {
      owner.lastEditTime = System.currentTimeMillis();
      // wait until 1500 ms have passed since lastEditTime
      while((System.currentTimeMillis() - owner.lastEditTime) < 1500L) {
        Thread.sleep(1L);
      }
      FoodEntryPanel.rescaleServings(owner);
    }
    catch(Exception exception) { }
  }
}
