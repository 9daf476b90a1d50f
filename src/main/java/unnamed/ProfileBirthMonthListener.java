package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onBirthDateChanged with the owner; event details are ignored.
 */
final class ProfileBirthMonthListener implements ActionListener {
    private EditorPanel owner;

    ProfileBirthMonthListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Month and year boxes share onBirthDateChanged, so changing either one alone triggers it
        // with the other unchanged.
        EditorPanel.onBirthDateChanged(owner);
    }
}
