/*
 * Runnable queued by MealTablePanel.render. It draws the table into the panel's offscreen image
 * while a wait cursor shows on the owner window, then marks the panel rendered and repaints it so
 * paint shows the result.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Cursor;
import java.awt.RenderingHints;

final class MealTableRenderer implements Runnable
{

    private MealTablePanel adaptee;

    MealTableRenderer(MealTablePanel adaptee)
    {
        this.adaptee = adaptee;
    }


    public final void run() {
        // Cursor 3 is Cursor.WAIT_CURSOR, and 0 below is Cursor.DEFAULT_CURSOR.
        adaptee.owner.setCursor(new Cursor(3));

        adaptee.offscreenGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        adaptee.offscreenGraphics.setStroke(new BasicStroke(adaptee.strokeWidth));
        adaptee.paintBackground(adaptee.offscreenGraphics);

        adaptee.drawTable(adaptee.offscreenGraphics);

        adaptee.owner.setCursor(new Cursor(0));
        adaptee.rendered = true;
        adaptee.repaint();
    }
}
