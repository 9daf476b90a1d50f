package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * End year box of Charts: rebuilds the end-day choices and redraws the chart.
 */
final class ExportActionListener implements ActionListener {
    private ChartConfigPanel owner;
    
    ExportActionListener(ChartConfigPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        ChartConfigPanel.endYearChanged(owner);
    }
}
