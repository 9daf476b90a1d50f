/*
 * Rebuilds the owning summary panel's charts on each resize, because the chart labels and name
 * lengths depend on the panel's bounds.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeListener2 extends ComponentAdapter {
	private NutritionSummaryPanel2 owner;

	ResizeListener2(NutritionSummaryPanel2 gOwner) {
		super();
		owner=gOwner;
	}
	
  public final void componentResized(ComponentEvent gE)
  {
    owner.rebuildCharts();
    return;
  }
}
