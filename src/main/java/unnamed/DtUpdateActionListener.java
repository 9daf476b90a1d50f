/*
 * Calls refreshChart on the panel given to its constructor for every action event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DtUpdateActionListener implements ActionListener {
    private ChartConfigPanel adaptee;

    DtUpdateActionListener(ChartConfigPanel adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(ActionEvent event) {
        adaptee.refreshChart();
    }
}
