/*
 * Forwards every action event it receives to ChartConfigPanel.startYearChanged, passing the panel
 * given to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DtSecondActionListener implements ActionListener {
    private ChartConfigPanel adaptee;

    DtSecondActionListener(ChartConfigPanel adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(ActionEvent event) {
        ChartConfigPanel.startYearChanged(adaptee);
    }
}
