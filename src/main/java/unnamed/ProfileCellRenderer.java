package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders the profile box's names; a profile whose journal lock time stamp is set (someone has it
 * open, see WorkoutDatabase.acquireLock) is shown in bold.
 */
final class ProfileCellRenderer extends DefaultListCellRenderer {
	private Hashtable timestamps;
	private int profileCount;


	ProfileCellRenderer(Hashtable timestamps, int profileCount) {
		this.timestamps = timestamps;
		this.profileCount = profileCount;
	}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		Component cell = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		Integer timestamp = value == null ? null : (Integer)this.timestamps.get(value);
		if (timestamp != null && timestamp.intValue() != 0) {
			cell.setFont(cell.getFont().deriveFont(Font.BOLD));
		}

		return cell;
	}
}
