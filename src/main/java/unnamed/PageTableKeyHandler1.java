/*
 * Calls updateAddButtonState on the stored dialog for each typed key; key presses and releases
 * fall to KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PageTableKeyHandler1 extends KeyAdapter {
    private WorkoutProgramDialog owner;
    
    PageTableKeyHandler1(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }
    
    @Override public final void keyTyped(KeyEvent keyevent)
    { owner.updateAddButtonState(); }
}
