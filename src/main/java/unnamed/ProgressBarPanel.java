/*
 * Paints a progress bar: a white panel with a black one-pixel outline and a light blue fill whose
 * width follows the last setProgress call. setBounds stores the size that the fill and outline are
 * measured against, so bounds must be set before progress is reported. setProgress and paint are
 * synchronized, so another thread can feed progress while the bar paints.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public final class ProgressBarPanel extends JPanel {
    private Color barColor = null;

    private int barWidth = 0;
    private int barHeight = 0;
    private int filledWidth = 0;
    private int percent = 0;
    private int barX = 1;
    private int barY = 1;
    private int barInset = 1;
    private int bottomInset = 2;

    public ProgressBarPanel() {
        super();
        setBackground(Color.white);
        barColor = new Color(142, 189, 236);
    }

    public final void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        barWidth = width;
        barHeight = height;
    }

    public synchronized final void paint(Graphics g) {
        super.paint(g);

        if(filledWidth > barInset) {
            g.setColor(barColor);
            g.fillRect(barX, barY, filledWidth - barInset,
                 barHeight - bottomInset);
        }
        g.setColor(Color.black);
        g.drawRect(0, 0, barWidth - 1, barHeight - 1);
    }

    public final void update(Graphics g) {
        paint(g);
    }

    public synchronized final void setProgress(double num, double max) {
        // A num above max leaves the bar unchanged; num 0 with max 0 gives NaN, which the int cast
        // turns into 0, so filledWidth becomes 1 and nothing is filled.
        if(!(num <= max))
            return;

        // With barWidth 100 and half done, (int)(0.5 * 99) + 1 = 50, and paint fills 50 - 1 = 49
        // pixels from x = 1.
        filledWidth = (int)((num / max) * (barWidth-barInset)) + 1;
        percent = (int)((num / max) * 100);

        repaint();
    }

    public final void reset() {
        filledWidth = 0;
        percent = 0;
        repaint();
    }
}
