package unnamed;

import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * <p/> This class encapsulates all tasks involved in preparing a PrinterJob
 * object for printing. It will set the page printer to print the component and
 * a pageable document to hold information about the page and the printable
 * initially used. 
 * {@link #printComponent(Component component, boolean landscapeMode, 
 * boolean fitToPage)  printComponent} is called to print the document. 
 * </p>
 */
public final class PrintJobRunner {
	    
    /**
     * Prompts the user to select a printer and then prints the given
     * Component to the selected printer
     * @param component  Component to print
     * @param landscapeMode  whether to use landscape or portrait mode
     * @param fitToPage  whether to always scale the component to the page
     */
    public static void printComponent(Component component, 
            boolean landscapeMode, boolean fitToPage) {
			
        // The job is set up with a single Pageable and is printed only if the user accepts the
        // print dialog.
        PrinterJob pj = PrinterJob.getPrinterJob();
        // create the printable to print the given Component
        PagePrinter pagePrinter = new PagePrinter(component, fitToPage);
			
        // name the print job
        pj.setJobName("D1");
			
        // get the default page format from the created PrinterJob object and
        // set it to landscape or portrait mode depending on landscapeMode
        PageFormat defaultPageFormat = pj.defaultPage();
        if (landscapeMode) {
            // The orientation is set on the default page format before it goes into the Pageable,
            // so the first dialog shows that choice.
            defaultPageFormat.setOrientation(PageFormat.LANDSCAPE);
        } else {
            defaultPageFormat.setOrientation(PageFormat.PORTRAIT);
        } // end else
			
        // create the custom Pageable to save pages to print
        PageableDocument pageableDocument =
                new PageableDocument(pagePrinter, defaultPageFormat);

        // A NullPointerException from setPageable is swallowed, and the dialog and print steps
        // still run afterwards.
        try {
            // set the pageable object to print
            pj.setPageable(pageableDocument);
        } // end try
	catch (NullPointerException e) {
            // ignored; the job is still printed through the dialog
        } // end catch block
			
        // if the user selects a printer, then print the component
        if (pj.printDialog()) {
            // A PrinterException is dropped without feedback, so the caller cannot tell whether
            // printing succeeded.
            try {
                // print the components
                pj.print();
            } // end try
		catch (PrinterException PE) {
                    // printing failures are ignored
                } // end catch block
        } // end if block
    } // end printComponent()
} // end PrintJobRunner class
