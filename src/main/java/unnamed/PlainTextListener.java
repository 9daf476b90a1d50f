package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Plain Text button: narrows the preview back to plain width and rebuilds the report.
 */
final class PlainTextListener implements ActionListener {
	private ReportPanel owner;

	PlainTextListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The button's own state is not read; plainTextSelected runs on every click, even a
		// repeated one.
		ReportPanel.plainTextSelected(owner);
	}
}
