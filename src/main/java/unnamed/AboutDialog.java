/*
 * Builds a non-modal about window over the main window's frame, showing an HTML page read from the
 * application's base URL in a read-only editor pane whose link clicks go to a LinkClickListener.
 * If loading throws, the dialog gets no content but is still sized. It is centred on the owner:
 * for a 1000x800 owner at (0,0), x = 500-338 = 162 and y = 400-203 = 197.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public final class AboutDialog extends JDialog
{
	private MainWindow2 owner = null;
	private ColorTheme palette = null;

	public AboutDialog(MainWindow2 _owner)
	{
		super(_owner.frameRef, false);
		owner = _owner;
		initDialog();

		// Replaces the fixed background colour set in initDialog with the owner's theme colour.
		palette = owner.colorTheme;

		setBackground(palette.background);

		JEditorPane aboutInfo;
		JScrollPane aboutScroller;

		URL contentsUrl;
		try {
			contentsUrl = new URL(MainWindow2.getBaseUrl() + "docs/aboutstreamed.htm");
			aboutInfo = new JEditorPane(contentsUrl);
			aboutInfo.setBackground(palette.textBackground);
			aboutInfo.setEditable(false);
			aboutInfo.addHyperlinkListener(new LinkClickListener(this));

			aboutScroller = new JScrollPane();
			aboutScroller.getViewport().add(aboutInfo);

			getContentPane().add(aboutScroller, BorderLayout.CENTER);
		} catch (MalformedURLException m) {}
		catch (IOException io) {}
		catch (Exception ex) {}

		Rectangle r = _owner.getBounds();
		setBounds(r.x + (r.width/2)-(676/2), r.y + (r.height/2)-(406/2), 676+1, 406);
	}//constructor

	public AboutDialog() {initDialog();}

	private void initDialog()
	{
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("About...");
		setBackground(new Color(153, 204, 255));
		setFont(new java.awt.Font("Lucida Grande", 0, 11));
		pack();
	}//initDialog()

	/**
	* Passes a java.net.URL to BrowserLauncher to be opened.
	*
	* @param url the url to open
	*/
	public static void openUrl(final URL url) {BrowserLauncher.openURL(url.toString());}
}//dialog AboutDialog
