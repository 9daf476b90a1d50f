package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Start year box of Charts: rebuilds the start-day choices and redraws the chart.
 */
final class ComboSearchListener implements ActionListener {
    private ChartConfigPanel owner = null;
    
    ComboSearchListener(ChartConfigPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        ChartConfigPanel.startYearChanged(owner);
    }
}
