/*
 * Prints a Swing component one page at a time. For each requested page it moves the owning
 * ReportPanel to that page so the component shows it. It then scales the component to fit inside
 * the page's inner margins and paints it straight onto the printer graphics.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

public final class ComponentPrintable implements Printable {
    
    private javax.swing.JComponent component = null;
    private boolean scaleToFit = true;
    private ReportPanel parent = null;
    private int pageLimit = 0;
    
    public ComponentPrintable(ReportPanel panel, javax.swing.JComponent component, int pageLimit) {
        this.parent = panel;
        this.component = component;
        this.pageLimit = pageLimit;
    }
    
    public final int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        // An index equal to pageLimit still prints, so a pageLimit of 2 yields pages 0, 1 and 2.
        if (pageIndex > this.pageLimit) {
            return NO_SUCH_PAGE;
        }
        // this allows the displayed pagenumber to track with the page currently printing
        ReportPanel thisPanel = this.parent;
        int thisPage = pageIndex;
        ReportPanel panel = thisPanel;
        // Indexes past the panel's pageCount leave the panel alone, so the component paints
        // whichever page the panel last showed.
        if (thisPage <= panel.pageCount) {
            panel.pageIndex = thisPage;
            panel.showPage();
        }
        
        double pageWidth = pageFormat.getWidth();
        double pageHeight = pageFormat.getHeight();
        double cw = this.component.getWidth();
        double ch = this.component.getHeight();
        double margin = 36;
        double indentMargin = 36; // additional indent on each margin
        // Each side loses 72 points, so a 612 by 792 page leaves 468 by 648 to draw in.
        double drawableWidth = pageWidth - (margin + indentMargin) - (margin + indentMargin);
        double drawableHeight = pageHeight - (margin + indentMargin) - (margin + indentMargin);
        double sx = drawableWidth / cw;
        double sy = drawableHeight / ch;
        
        Graphics2D g2d = (Graphics2D)g;
        // translate to reflect printablearea
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        // scale to the drawable area
        if (this.scaleToFit || (cw > pageWidth) || (ch > pageHeight)) {
            // The smaller factor keeps the aspect ratio: a 936 by 648 component gives sx 0.5 and
            // sy 1, so s is 0.5.
            double s = Math.min(sx, sy);
            g2d.scale(s, s);
        }
        // turn off double buffering
        RepaintManager.currentManager((Component) this.component).setDoubleBufferingEnabled(false);
        this.component.paint(g2d);
        // turn back on
        RepaintManager.currentManager((Component) this.component).setDoubleBufferingEnabled(true);
        return PAGE_EXISTS;
    }
}
