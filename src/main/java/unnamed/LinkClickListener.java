/*
 * Opens a hyperlink's URL through AboutDialog.openUrl when the link is activated, that is,
 * clicked. Entered and exited hover events are ignored.
 */
package unnamed;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class LinkClickListener implements HyperlinkListener {
  private AboutDialog owner;

  LinkClickListener(AboutDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      AboutDialog.openUrl(e.getURL());
    }
  }
}
