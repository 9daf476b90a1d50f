package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards meal table mouse events to the owning dialog; clicks, enter and exit go to static hooks
 * that take the dialog as an argument.
 */
final class ToolbarMouseHandler extends MouseAdapter {
    private MealProgramDialog owner;

    ToolbarMouseHandler(MealProgramDialog meal_program_dialog) {
        this.owner = meal_program_dialog;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
        MealProgramDialog.syncInputWizard(this.owner);
    }

    @Override
    public final void mouseEntered(MouseEvent mouseevent) {
        MealProgramDialog.showHandCursor(this.owner);
    }

    @Override
    public final void mouseExited(MouseEvent mouseevent) {
        MealProgramDialog.showDefaultCursor(this.owner);
    }

    /**
     * Pressed and released both try the context menu, because the popup trigger comes on press on
     * some platforms and on release on others.
     */
    @Override
    public final void mousePressed(MouseEvent mouseevent) {
        this.owner.showTableContextMenu(mouseevent);
    }

    @Override
    public final void mouseReleased(MouseEvent mouseevent) {
        this.owner.showTableContextMenu(mouseevent);
    }
}
