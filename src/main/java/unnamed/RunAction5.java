/*
 * Forwards every action event to the owning FoodSearchPanel2's copySelectedRows; the event's
 * source and command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunAction5 implements ActionListener {
    private FoodSearchPanel2 owner;

    RunAction5(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.copySelectedRows();
    }
}
