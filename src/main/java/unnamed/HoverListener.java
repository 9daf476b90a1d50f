/*
 * On each mouse move over the scroll pane, finds which chart hit area lies under the pointer and
 * records it as the canvas's selected point. Event coordinates are shifted by the scroll bar
 * values into canvas space. The hover message position is stored on the canvas, and a repaint is
 * requested only when the selected index differs from pendingIndex. ClickListener later reads the
 * same selectedIndex.
 */
package unnamed;

import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

final class HoverListener extends MouseMotionAdapter
{
    private ChartScrollPanel owner;

    HoverListener(ChartScrollPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void mouseMoved(MouseEvent e)
    {
    	// get event-related coordinates
    	int canvasX = e.getX() + owner.scrollPane.getHorizontalScrollBar().getValue();
		int canvasY = e.getY() + owner.scrollPane.getVerticalScrollBar().getValue();

		// the hover detection works on the chart canvas
		ChartPanel3 canvas = owner.canvas;

		int mouseX = canvasX;
		int mouseY = canvasY;

        // The reset comes before the early return, so a hidden chart, or one with no hit areas,
        // never keeps an old selection that ClickListener could act on.
        canvas.selectedIndex = -1;
        if (!canvas.data.initialized || canvas.hitAreas == null) return;

        Point mousePos = new Point(mouseX, mouseY);
        int n = 0;
        // n counts shapes in enumeration order, so the stored index matches the hit area's
        // position; when shapes overlap, the first one that contains the point wins.
        for (Enumeration e2 = canvas.hitAreas.elements(); e2.hasMoreElements(); n++)
        {
            if (((Shape)e2.nextElement()).contains(mousePos))
            {
                canvas.selectedIndex = n;

                // reposition the hover message to stay on the panel
                int width = canvas.getWidth();
                // If the pointer x plus y0 would reach past the canvas width, x is pulled back.
                // For example, with width 600, x 580 and y0 50, the sum is 630, so x drops by 30
                // to 550.
                if ((mousePos.x + canvas.y0) >= width)
                {
                    int difference = (mousePos.x + canvas.y0) - width;
                    mousePos.x -= difference;
                }

                // The message point sits 12 pixels to the right of the possibly shifted pointer;
                // moving within the same hit area updates it without a repaint.
                canvas.point.x = mousePos.x + 12;
                canvas.point.y = mousePos.y;

                break;
            }
        }

        // Comparing with pendingIndex limits repaints to moments when the hovered point changes,
        // including a change to -1.
        if (canvas.selectedIndex != canvas.pendingIndex)
        {
        	canvas.pendingIndex = canvas.selectedIndex;
        	canvas.repaint();
        }
	}
}
