package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes any action to the controller's handler.
 */
final class ControllerActionListener implements ActionListener {
    private JournalController owner = null;
    
    ControllerActionListener(JournalController owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        JournalController.handleAction(owner);
    }
}
