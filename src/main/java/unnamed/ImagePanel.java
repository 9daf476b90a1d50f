package unnamed;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * <p/>A JPanel that shows an Image. It is initialized with the Image to
 * display and sized to it. It has a single method, {@link 
 * #paintComponent(Graphics g) paintComponent}, which draws the Image as the
 * panel's content whenever the panel is drawn.</p>
 */
public final class ImagePanel extends JPanel {

    /**
     * The image to paint as the content for the panel
     */
    private Image image;
    	    

    /**
     * Creates an ImagePanel object that displays the given Image as
     * the panel's content
     * @param  image  Image to paint as panel's content
     */
    public ImagePanel(Image image) {
        // Size is read from the image at construction time; if the image is not yet loaded,
        // getWidth and getHeight return -1.
        this.image = image;

        // set the size of the panel to the size of the image
        this.setBounds(0, 0, image.getWidth(null),
                image.getHeight(null));
    }

			
    /**
     * Draws the image as this panel's content whenever
     * the panel is drawn
     * @param g the graphics object
     */
    public final void paintComponent(Graphics g) {
        // draw the image as this JPanel's content
        g.drawImage(image, 0, 0,
                image.getWidth(null),
                image.getHeight(null), null);
    }
	
}
