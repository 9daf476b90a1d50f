/*
 * Relays mouse clicks, entries, exits, presses and releases to matching methods on the owning
 * weight training form; only press and release pass the event along, while the other three drop
 * it.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ButtonMouseListener2 extends MouseAdapter {

    private WeightTrainingForm owner = null;

    ButtonMouseListener2(WeightTrainingForm owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.buttonClick();
    }

    public final void mouseExited(MouseEvent e) {
        owner.buttonMouseExited();
    }

    public final void mouseEntered(MouseEvent e) {
        owner.buttonMouseEntered();
    }

    public final void mouseReleased(MouseEvent e) {
        owner.buttonMouseReleased(e);
    }

    public final void mousePressed(MouseEvent e) {
        owner.buttonMousePressed(e);
    }

}
