package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View > Nutrition Tool Chart Window.
 */
final class NutritionChartListener implements ActionListener {
	private MainWindow2 owner;


	NutritionChartListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call with the owner as argument; the event itself is never consulted.
		MainWindow2.showNutritionChart(this.owner);
	}
}
