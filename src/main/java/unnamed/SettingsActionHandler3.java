/*
 * Passes any action event on by calling applySettings on the SettingsPanel given to its
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsActionHandler3 implements ActionListener {
			SettingsActionHandler3(SettingsPanel owner) {
				this.owner = owner;
			}

			@Override
			public final void actionPerformed(ActionEvent event) {
				this.owner.applySettings();
			}
			private SettingsPanel owner;
		}
