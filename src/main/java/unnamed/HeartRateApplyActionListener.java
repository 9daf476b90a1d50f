package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button clicks to HeartRateDialog.applyAndClose(); the event itself is ignored.
 */
final class HeartRateApplyActionListener implements ActionListener {
    private HeartRateDialog owner;

    HeartRateApplyActionListener(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The click's source and modifiers are dropped; applying and closing are left to the
        // dialog.
        this.owner.applyAndClose();
    }
}
