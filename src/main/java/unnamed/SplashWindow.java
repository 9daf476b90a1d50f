/*
 * Shows an image loaded from a URL above a thin progress bar, in a borderless window centred on
 * the screen. The constructor lays out both parts, sizes the window to the image plus the bar,
 * adds a click-to-dismiss listener and creates the daemon loader thread. The caller must start
 * loaderThread for the progress and the timed dismissal to run.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

public final class SplashWindow extends JWindow {

    int width = 100;
    private int height = 5;

    private String title = null;
    private String subtitle = null;

    ProgressBarPanel progressBar = null;

    public Thread loaderThread;

    public SplashWindow(String imageURL, Frame f) {
        super(f);

        try {
            URL u = new URL(imageURL);

            JLabel jlbl = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(u)));

            getContentPane().add(jlbl, BorderLayout.CENTER);

            progressBar = new ProgressBarPanel();
            // Sets the bar to 100 by 5, so its setBounds override stores those sizes before pack;
            // SplashProgressTask uses width as the progress maximum.
            progressBar.setBounds(0, 0, width, height);
            progressBar.reset();
            getContentPane().add(progressBar, BorderLayout.SOUTH);

            pack();

            Dimension scrnsize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension labelsize = jlbl.getPreferredSize();

            // Centres on the label's preferred size; the height adds the bar's height and one more
            // pixel.
            setBounds(scrnsize.width/2 - (labelsize.width/2),
                scrnsize.height/2 - (labelsize.height/2),
                jlbl.getWidth(),
                jlbl.getHeight()+progressBar.getHeight()+1);

            this.addMouseListener(new SplashDismissListener(this));

            Runnable dismisser = new SplashDismissTask(this);
            Runnable lt = new SplashProgressTask(this, dismisser);

            loaderThread = new Thread(lt, "WMSplashThread");
            // As a daemon, this thread does not keep the JVM running.
            loaderThread.setDaemon(true);
        } catch(MalformedURLException e) {
            // A malformed URL leaves the window without content and loaderThread null.
            return;
        }
    }

    public final void paint(Graphics g) {
        super.paint(g);
    }
}
