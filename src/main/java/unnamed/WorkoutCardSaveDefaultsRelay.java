/*
 * Action listener that calls saveDefaults on the stored WorkoutCardPrinter each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardSaveDefaultsRelay implements ActionListener
{
	WorkoutCardSaveDefaultsRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.saveDefaults();}
	private WorkoutCardPrinter printer;
}
