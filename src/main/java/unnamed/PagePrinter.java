package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.RepaintManager;

/**
 * <p/> This class simply prints a component. </p>
 */

public final class PagePrinter implements Printable {

    /**
     * A reference to the component to print
     */
    private Component component;
		
    /**
     * Tells whether to scale the component to the printable area of the page
     */
    private boolean fitToPage = true;
		
    /**
     * The value to be used for each of the document margins
     */
    private double margin = 72.0; // 1 inch = 72 Points

    /**
     * Creates a PagePrinter object
     * @param component  component to print
     * @param fitToPage  whether to always scale the component to the page
     */
    public PagePrinter(Component component, boolean fitToPage) {
        this.component = component;
        this.fitToPage = fitToPage;
    }

    /**
     * Prints a page.
     * Called internally by any one of the PrinterJob.print methods
     * @param g Graphics object; the receiver of printing
     * @param pf PageFormat that describes the size and orientation of the
     * printing page.
     * @param pi zero-based index of the page to be drawn
     * @return <code>PAGE_EXISTS</code> if the page is rendered successfully,
     * or <code>NO_SUCH_PAGE</code> if <code>pi</code> specifies a non-existent
     * page
     */

    public final int print(Graphics g, PageFormat pf, int pi) {
        // if one page has already been printed, return NO_SUCH_PAGE
        if (pi > 0) {
            // Only page index 0 is ever rendered, so the whole component always fits on a single
            // page and any later index ends the job.
            return NO_SUCH_PAGE;
        }
			
        // get the width and height of the user page from the PageFormat
        double pageWidth = pf.getWidth();
        double pageHeight = pf.getHeight();
			
        // get the actual dimensions of the Component to print
        double compWidth = component.getWidth();
        double compHeight = component.getHeight();
			
        // get the scale factors to scale the width and height of the component
        // to fit the printable area
        double scaleWidthFactor = (pageWidth - margin * 2.0) / compWidth;
        double scaleHeightFactor = (pageHeight - margin * 2.0) / compHeight;

        // use the Graphics as a Graphics2D object, translate it to the
        // imageable origin, then scale it
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        if (fitToPage
                || (compWidth > pageWidth - margin * 2.0)
                || (compHeight > pageHeight - margin * 2.0)) {
            // Scaling applies when fitToPage is set or the component is larger than the area inside
            // the margins; with a zero width or height the factor is infinite.
            double scaleFactor = Math.min(scaleWidthFactor, scaleHeightFactor);
            g2d.scale(scaleFactor, scaleFactor);
        }
			
        // disable double buffering
        RepaintManager currentManager = RepaintManager.currentManager(component);
        // The component is painted straight into the printer Graphics, and double buffering is
        // switched back on once the paint call returns.
        currentManager.setDoubleBufferingEnabled(false);
        // paint the component
        component.paint(g2d);
        // re-enable double Buffering
        currentManager.setDoubleBufferingEnabled(true);
        // tell clients this page is rendered successfully
        return PAGE_EXISTS;
			
    } // end print method
} // end PagePrinter class
