package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Every key press goes, with its event, to EditorPanel.onTableKeyPressed and the owner.
 */
final class KeyPressAdapter extends KeyAdapter {
    private EditorPanel owner;

    KeyPressAdapter(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        EditorPanel.onTableKeyPressed(owner, e);
    }
}
