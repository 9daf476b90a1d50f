package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * End month box of Charts: rebuilds the end-day choices and redraws the chart.
 */
final class ToolbarButtonListener implements ActionListener {
    private ChartConfigPanel owner;
    
    ToolbarButtonListener(ChartConfigPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        ChartConfigPanel.endMonthChanged(owner);
    }
}
