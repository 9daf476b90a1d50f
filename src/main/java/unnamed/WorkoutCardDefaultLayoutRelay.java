/*
 * Action listener that calls selectDefaultLayout on the stored WorkoutCardPrinter each time its
 * source fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardDefaultLayoutRelay implements ActionListener
{
	WorkoutCardDefaultLayoutRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.selectDefaultLayout();}
	private WorkoutCardPrinter printer;
}
