package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

/**
 * Reports a user's edit in a journal tab (a key typed in a field, a choice clicked) to the journal,
 * so that the day is saved with it, as the measurements panel does after typing. Without it the
 * day's General and Medical entries were saved only once per loaded day.
 */
final class JournalEditListener extends KeyAdapter implements ActionListener {

	private MainWindow2 owner = null;

	JournalEditListener(MainWindow2 owner) {
		this.owner = owner;
	}

	/** Listens to every text field and check or radio button under the panel. */
	final void watch(Container panel) {
		// Only children present at this call are covered; components added later are not watched.
		Component[] parts = panel.getComponents();
		for (int i = 0; i < parts.length; i++) {
			// Text components and toggle buttons are Containers too, so they are tested first;
			// otherwise the recursion would descend into them instead of listening to them.
			if (parts[i] instanceof JTextComponent) {
				parts[i].addKeyListener(this);
			} else if (parts[i] instanceof JToggleButton) {
				((JToggleButton) parts[i]).addActionListener(this);
			} else if (parts[i] instanceof Container) {
				watch((Container) parts[i]);
			}
		}
	}

	public final void keyTyped(KeyEvent e) {
		changed();
	}

	public final void actionPerformed(ActionEvent e) {
		changed();
	}

	private void changed() {
		// Edits made before the journal tabs exist are not recorded.
		if (owner.journalTabs != null) {
			owner.journalTabs.markDirty();
		}
	}
}
