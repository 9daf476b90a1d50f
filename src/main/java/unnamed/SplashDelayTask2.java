/*
 * Stamps the owner's startTime, polls every millisecond until about one second has passed, then
 * asks the MainWindow to hide its splash window.
 */
package unnamed;

final class SplashDelayTask2 implements Runnable {
  private MainWindow owner;
	
	SplashDelayTask2(MainWindow gOwner)
	{
		owner=gOwner;
	}

	public final void run()
  {
    try {
      owner.startTime=System.currentTimeMillis();
      while((System.currentTimeMillis()-owner.startTime)<1000)
      {
        Thread.sleep(1);
      }
      
      owner.hideSplash();
    }
    catch(Exception gE) {
    }
  }

}
