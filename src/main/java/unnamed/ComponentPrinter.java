/*
 * Prints an array of components, one component per page, scaling each to fit inside one-inch
 * margins. The print system calls print with a zero-based page index. Any index at or past
 * pageCount ends the job; any other index paints the matching component onto the page graphics.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.RepaintManager;

public final class ComponentPrinter implements Printable
{
	private boolean scaleToFit = true;

	private Component[] components;
	private int pageCount = 0;

	public ComponentPrinter(Component[] components, int pageCount)
	{
		this.components = components;
		this.pageCount = pageCount;
	}

	@Override
	public final int print(Graphics g, PageFormat pageFormat, int page)
	{
		// pageCount comes from the caller, not from components.length, so it must not exceed the
		// array length because page indexes the array directly.
		if (page >= this.pageCount) return Printable.NO_SUCH_PAGE;

		double pageWidth = pageFormat.getWidth();
		double pageHeight = pageFormat.getHeight();
		double compWidth = this.components[page].getWidth();
		double compHeight = this.components[page].getHeight();

		double margin = 72;
		// Margins are 72 points, one inch in printing units, on each side. Example: a 612x792 page
		// and a 400x1000 component give scale_x = 468/400 = 1.17 and scale_y = 648/1000 = 0.648,
		// so 0.648 is applied.
		double scale_x = (pageWidth - margin*2)/compWidth;
		double scale_y = (pageHeight - margin*2)/compHeight;

		Graphics2D g2 = (Graphics2D)g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

		// scaleToFit is always true, so the scale is always applied. Width and height scale
		// by the smaller factor, so the aspect ratio is kept.
		double scale = Math.min(scale_x, scale_y);
		if ((this.scaleToFit) || (compWidth > pageWidth) || (compHeight > pageHeight)) g2.scale(scale, scale);

		// Double buffering is switched off during the paint so the component draws straight into
		// the printer graphics rather than an offscreen image, then switched back on.
		RepaintManager.currentManager(this.components[page]).setDoubleBufferingEnabled(false);
		this.components[page].paint(g2);
		RepaintManager.currentManager(this.components[page]).setDoubleBufferingEnabled(true);

		return Printable.PAGE_EXISTS;
	}
}
