/*
 * Forwards every action event it receives to ChartConfigPanel.startMonthChanged, passing the panel
 * given to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DtFirstActionListener implements ActionListener {
    private ChartConfigPanel adaptee;

    DtFirstActionListener(ChartConfigPanel adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(ActionEvent event) {
        ChartConfigPanel.startMonthChanged(adaptee);
    }
}
