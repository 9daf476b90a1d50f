package unnamed;

/**
 * Shows the splash window before the main panel, so the splash is visible first.
 */
final class ShowWindowsTask implements Runnable {
  private MainWindow owner;
	
	ShowWindowsTask(MainWindow gOwner)
	{
		owner=gOwner;
	}

	public final void run()
  {
    //Show splash window
    owner.splashWindow.setVisible(true);
        
    //Show main panel
    owner.mainPanel.setVisible(true);
  }

}
