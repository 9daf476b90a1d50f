/*
 * Draws a centred hint box over the table while showHint is true. After the normal table painting,
 * it measures the message in a bold 20-point font, fills a white box 40 pixels wider than the
 * text, outlines it with rounded corners and draws the text inside. Setting showHint to false
 * drops the box at the next repaint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JTable;

public final class HintTable extends JTable {

    boolean showHint = true;

    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        if(showHint) {
            Graphics2D g2 = (Graphics2D)g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            g2.setFont(new Font("Lucida Grande", Font.BOLD, 20));

            Rectangle r = getVisibleRect();

            FontMetrics fm = g2.getFontMetrics();
            String s = "Select options above then press Go.";
            int w = fm.stringWidth(s);
            int h = fm.getHeight();

            // Centres the text within the visible rectangle's width and height, e.g. a width of
            // 400 and text 280 wide give x = 200 - 140 = 60.
            int x = (r.width/2 - w/2);
            int y = (r.height/2 - h/2);


            g2.setColor(Color.white);
            g2.fillRect(x-20, y-30, w+40, 50);
            g2.setColor(Color.black);
            g2.drawRoundRect(x-20, y-30, w+40, 50, 10, 10);
            g2.drawString(s, (r.width/2 - fm.stringWidth(s)/2), y);
        }
    }
}
