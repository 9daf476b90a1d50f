/*
 * Presents one PagePrinter as a one-page document. getNumberOfPages always returns 1 because
 * pageCount is never changed, and every page index gets the same format and the same printable.
 */
package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public final class PageableDocument implements Pageable
{
	private PagePrinter printable = null;
	private PageFormat pageFormat = null;

	private int pageCount = 1;

	public PageableDocument(PagePrinter printable, PageFormat pageFormat)
	{
		this.printable = printable;
		this.pageFormat = pageFormat;
	}

	@Override
	public final int getNumberOfPages()
	{
		return this.pageCount;
	}

	@Override
	public final PageFormat getPageFormat(int pageIndex)
	{
		return this.pageFormat;
	}

	@Override
	public final Printable getPrintable(int pageIndex)
	{
		return this.printable;
	}
}
