package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action of the mail dialog's one-shot send timer: delivers the draft to the next recipient,
 * moves the progress bar, and starts the timer again until every recipient has been handled or
 * Stop has been pressed.
 */
final class SendMailAction implements ActionListener {
	private MailDialog owner;

	SendMailAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog dialog = this.owner;
		// Stop only clears sendActive, so the batch ends here, before the next recipient.
		if (dialog.sendActive && dialog.sendIndex < dialog.sendTotal) {
			String recipient = (String) dialog.recipients.elementAt(dialog.sendIndex);
			// Every member keeps the mail table under its own name. While another sender holds
			// that table's "mail" lock (less than 900 seconds old), this recipient counts as a
			// failure, as DataTable.tryLock treats a shared table.
			String lockText = dialog.owner.loadDatabaseText(recipient, "databaselock", "privateDataTable", true);
			SyncTimestamps stamps = new SyncTimestamps(lockText);
			// A stamp of 0 means no lock has been recorded.
			long stamp = stamps.getTimestamp("mail");
			long now = MainWindow2.fetchServerTimestamp();
			// The lock is held if it is less than 900 seconds old. For example, a lock stamped at
			// 1000 checked at 1500 is 500 old, so this recipient fails.
			if (stamp != 0L && now - stamp < 900L) {
				dialog.sendFailures++;
			} else {
				// The lock is written before the mail table is read and rewritten, so another
				// sender meanwhile counts a failure instead of overwriting.
				stamps.setTimestamp("mail", now);
				dialog.owner.saveCompressedData(recipient, "databaselock", "privateDataTable", stamps.toXml());
				// The draft is appended as one more record; MessageStore keys it by its toString.
				String mailText = dialog.owner.loadDatabaseText(recipient, "mail", "privateDataTable", true);
				mailText = mailText + "<record>" + dialog.draftMessage.toMarkup() + "</record>";
				dialog.owner.saveCompressedData(recipient, "mail", "privateDataTable", mailText);
				// Releases the recipient's mail lock again.
				dialog.storeMailTimestamp(recipient);
			}
			// The index advances on success and on failure alike, which is why sent = sendIndex -
			// sendFailures.
			dialog.sendIndex++;
			dialog.previewPanel.setProgress(dialog.sendIndex, dialog.sendTotal);
			// Restarts the one-shot timer for the next recipient.
			dialog.startPolling();
		} else {
			// For example, stopping after 6 of 10 recipients with 2 failures reports 4 of 10.
			int sent = dialog.sendIndex - dialog.sendFailures;
			dialog.previewPanel.reset();
			new ConfirmationDialog(dialog.owner, "Message", false, "<html><b>Message sent to " + sent + " of " + dialog.sendTotal + " recipients.</b></html>").setVisible(true);
		}
	}
}
