/*
 * Stamps owner.lastUpdateTime, then polls every millisecond until that field is a full second old,
 * and only then calls saveColumnLayout. The field is re-read on each pass, so any newer stamp
 * extends the wait, and any exception ends the task quietly.
 */
package unnamed;

final class SplashDelayTask implements Runnable
{
	private MealProgramDialog owner;
	
	SplashDelayTask(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void run()
	{
		try
		{
			owner.lastUpdateTime = System.currentTimeMillis();
			while (System.currentTimeMillis() - owner.lastUpdateTime < 1000L)
				Thread.sleep(1L);
			MealProgramDialog.saveColumnLayout(owner);
		}
		catch (Exception e)
		{
			return;
		}
	}
}
