package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * <p /> This class holds a reference to the Printable object used to print the
 * content and the page format that specifies the format of the pages to
 * print.
 */
public final class ChartPageable implements Pageable {
    
    /**
     * The printable object that models the content to be printed
     */
    private ComponentPrinter printable;
    
    /**
     * The number of pages total in the document
     */
    private int pageCount = 0;
    
    /**
     * The format of pages in this document
     */
    private PageFormat pageFormat;
    
    

    /**
     * Creates a ChartPageable with the content to print saved at
     * the {@link #printable printable} field and a new default page format
     * saved at the {@link #pageFormat pageFormat} field
     *
     * @param printable the Printable object used for printing the content
     * @param pageCount the number of pages to print
     */
    public ChartPageable(ComponentPrinter printable, int pageCount) {
        this.printable = printable;
        this.pageCount = pageCount;
        // Every page shares one new default PageFormat, and the format is not taken from a printer
        // job.
        this.pageFormat = new PageFormat();
    }


    
    /**
     * @return the number of pages total in the document
     */
    public final int getNumberOfPages() {
        // The count comes from the caller, and the printable has to handle every index up to this
        // count.
        return pageCount;
    }
    

    /**
     * @return the format of pages in this document
     * @param pageIndex  the zero-based index of the page whose
     * <code>PageFormat</code> is being requested
     */
    public final PageFormat getPageFormat(int pageIndex) {
        return pageFormat;
    } // end getPageFormat
		
	
    /**
     * @return the <code>Printable</code> instance responsible for rendering
     * the page specified by <code>pageIndex</code>.
     * @param pageIndex  the zero-based index of the page whose
     * <code>Printable</code> is being requested
     */
    public final Printable getPrintable(int pageIndex) {
        return printable;
    }
}
