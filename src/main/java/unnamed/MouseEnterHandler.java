package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's checkUnsavedChanges each time the mouse enters the component.
 */
final class MouseEnterHandler extends MouseAdapter {
    private CustomFoodDialog owner;

    MouseEnterHandler(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent me) {
        CustomFoodDialog.checkUnsavedChanges(owner);
    }
}
