package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus events go to the static addField and removeField; the stored owner is never used.
 */
final class FocusHandlerThree2 extends FocusAdapter {
    private CustomFoodDialog owner;

    FocusHandlerThree2(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        CustomFoodDialog.addField(e);
    }

    public void focusLost(FocusEvent e) {
        CustomFoodDialog.removeField(e);
    }
}
