/*
 * Forwards each focus event to SettingsPanel.selectFieldText when focus is gained and to
 * deselectFieldText when it is lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SettingsFocusHandler1 extends FocusAdapter {
			SettingsFocusHandler1(SettingsPanel owner) {
				this.owner = owner;
			}

			@Override
			public final void focusGained(FocusEvent event) {
				SettingsPanel.selectFieldText(event);
			}

			@Override
			public final void focusLost(FocusEvent event) {
				SettingsPanel.deselectFieldText(event);
			}
			private SettingsPanel owner;
		}
