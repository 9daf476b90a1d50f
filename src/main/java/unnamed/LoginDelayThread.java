/*
 * Sleeps until 750 ms pass after the dialog's lastUpdateTime, then calls showDifferences with the
 * dialog's previous values and current measurements.
 */
package unnamed;

final class LoginDelayThread implements Runnable {
  private CaliperDialog owner;

  LoginDelayThread(CaliperDialog wzCaliper) { owner = wzCaliper; }

  @Override public final void run() {
    try {
      owner.lastUpdateTime = System.currentTimeMillis();
      // wait until 750 ms have passed since lastUpdateTime
      while((System.currentTimeMillis() - owner.lastUpdateTime) < 750L) {
        Thread.sleep(1L);
      }
      owner.showDifferences(owner.previousValues, owner.getMeasurements());
    }
    catch(Exception exception) { }
  }
}
