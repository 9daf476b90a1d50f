/*
 * Action listener that calls applyLayout on the stored WorkoutCardPrinter each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardApplyLayoutRelay implements ActionListener
{
	WorkoutCardApplyLayoutRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.applyLayout();}
	private WorkoutCardPrinter printer;
}
