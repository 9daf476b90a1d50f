/*
 * Calls updateStartDays on the owning WorkoutStatsPanel for each action event, without reading the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutStatsActionListener implements ActionListener
{
	private WorkoutStatsPanel owner;

	WorkoutStatsActionListener(WorkoutStatsPanel parmOwner)
	{
		super();

		owner = parmOwner;
	}

	@Override
	public final void actionPerformed(ActionEvent parmEvent)
	{
		owner.updateStartDays();
	}
}
