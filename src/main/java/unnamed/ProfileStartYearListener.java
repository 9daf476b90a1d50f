package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onStartDateChanged with the owner; event details are ignored.
 */
final class ProfileStartYearListener implements ActionListener {
    private EditorPanel owner;

    ProfileStartYearListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Same handler as the month box; changing both month and year runs it twice.
        EditorPanel.onStartDateChanged(owner);
    }
}
