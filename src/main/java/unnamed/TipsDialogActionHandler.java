package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action listener class
final class TipsDialogActionHandler implements ActionListener {

    private TipsDialog owner;

    // constructor
    TipsDialogActionHandler(TipsDialog owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The action event is dropped; the owner stores the checkbox state.
        owner.showOnStartupChanged();
    }
}
