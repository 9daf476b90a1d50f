package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Date range box of Charts: enables the date boxes for "Range Below" and redraws the chart.
 */
final class ComboRefreshListener implements ActionListener {
    private ChartConfigPanel owner = null;
    
    ComboRefreshListener(ChartConfigPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        ChartConfigPanel.dateRangeChanged(owner);
    }
}
