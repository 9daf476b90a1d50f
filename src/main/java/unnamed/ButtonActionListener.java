/*
 * Relays each action event to the owning form's updateTimer method; the event object itself is
 * never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener implements ActionListener {

    private WeightTrainingForm owner = null;

    ButtonActionListener(WeightTrainingForm owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.updateTimer();
    }

}
