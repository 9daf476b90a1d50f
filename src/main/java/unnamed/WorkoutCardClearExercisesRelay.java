/*
 * Action listener that calls clearExerciseDefaults on the stored WorkoutCardPrinter each time its
 * source fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardClearExercisesRelay implements ActionListener
{
	WorkoutCardClearExercisesRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.clearExerciseDefaults();}
	private WorkoutCardPrinter printer;
}
