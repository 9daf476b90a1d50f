package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus events go to the static addField and removeField, which take the event itself.
 */
final class FocusHandlerTwo2 extends FocusAdapter {
    private CustomFoodDialog owner;

    FocusHandlerTwo2(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        CustomFoodDialog.addField(e);
    }

    public void focusLost(FocusEvent e) {
        CustomFoodDialog.removeField(e);
    }
}
