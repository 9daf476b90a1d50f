package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus events go to the static selectAllText and clearTextSelection; the stored owner is never used.
 */
final class FocusHandlerThree2 extends FocusAdapter {
    private CustomFoodDialog owner;

    FocusHandlerThree2(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        CustomFoodDialog.selectAllText(e);
    }

    public void focusLost(FocusEvent e) {
        CustomFoodDialog.clearTextSelection(e);
    }
}
