/*
 * Action listener that calls refresh on the StatisticsPanel passed at construction whenever an
 * action event reaches it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsEndDayActionListener implements ActionListener {
	private StatisticsPanel panel;

	StatisticsEndDayActionListener(StatisticsPanel target) {
		this.panel = target;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.panel.refresh();
	}
}
