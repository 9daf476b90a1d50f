/*
 * Action listener that calls selectAlternateLayout on the stored WorkoutCardPrinter each time its
 * source fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutCardAlternateLayoutRelay implements ActionListener
{
	WorkoutCardAlternateLayoutRelay(WorkoutCardPrinter printer)
	{
		this.printer=printer;
	}
	public final void actionPerformed(ActionEvent e) {printer.selectAlternateLayout();}
	private WorkoutCardPrinter printer;
}
