/*
 * Action listener that calls toggleLayout on the stored WorkoutCardPrinter each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardToggleLayoutRelay implements ActionListener
{
	WorkoutCardToggleLayoutRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.toggleLayout();}
	private WorkoutCardPrinter printer;
}
