/*
 * Presents a fixed page count to a print job, handing back the same ComponentPrintable and
 * PageFormat for every page index. The printable reads the index itself to pick and draw the page,
 * and the count is set once at construction.
 */
package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public final class PrintablePages implements Pageable {
    
    private ComponentPrintable printable = null;
    private PageFormat pageFormat = null;
    private int pageCount = 0;
    
    public PrintablePages(ComponentPrintable printable, PageFormat pageFormat, int pageCount) {
        this.printable = printable;
        this.pageCount = pageCount;
        this.pageFormat = pageFormat;
    }
    
    public final int getNumberOfPages() {
        return this.pageCount;
    }
    
    public final PageFormat getPageFormat(int pageIndex) {
        return this.pageFormat;
    }
    
    public final Printable getPrintable(int pageIndex) {
        return this.printable;
    }
}
