/*
 * Exposes the owning MailDialog's messages collection as a Swing list model, reading size and
 * elements straight from it on every call.
 */
package unnamed;

import javax.swing.AbstractListModel;

final class MessageListModel extends AbstractListModel {
	private MailDialog owner;


	MessageListModel(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final int getSize() {
		return this.owner.messages.size();
	}

	@Override
	public final Object getElementAt(int index) {
		return this.owner.messages.elementAt(index);
	}
}
