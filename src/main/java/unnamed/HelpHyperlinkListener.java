/*
 * Follows activated links in the help pane and ignores hover events. Frame-targeted links go to
 * the HTML document so that only the targeted frame changes, while other links replace the whole
 * page. A failed load leaves the current page shown.
 */
package unnamed;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

final class HelpHyperlinkListener implements HyperlinkListener {

	private final HelpDialog owner;

	HelpHyperlinkListener(HelpDialog h) {
		owner = h;
	}
	
    @Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
        if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED )
            if( e instanceof HTMLFrameHyperlinkEvent ) {
                ((HTMLDocument)owner.editorPane.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)e);
            } else {
                try {
                    owner.editorPane.setPage(e.getURL());
                }
                catch(IOException ioe) {}
            }
    }
}
