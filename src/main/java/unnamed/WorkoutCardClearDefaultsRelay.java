/*
 * Action listener that calls clearDefaults on the stored WorkoutCardPrinter each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardClearDefaultsRelay implements ActionListener
{
	WorkoutCardClearDefaultsRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.clearDefaults();}
	private WorkoutCardPrinter printer;
}
