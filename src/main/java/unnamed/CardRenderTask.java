package unnamed;

import java.awt.BasicStroke;
import java.awt.Cursor;
import java.awt.RenderingHints;

/**
 * Renders the workout card into the panel's offscreen image,
 * showing a wait cursor meanwhile, then repaints the panel.
 */
final class CardRenderTask implements Runnable
{
	private WorkoutCardPanel panel = null;
	
	CardRenderTask(WorkoutCardPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		// The wait cursor stays on while the whole card, including image loading, is drawn on the
		// event thread.
		panel.mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
		
		//setup for antialiasing
		panel.offscreenGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
		                                         RenderingHints.VALUE_ANTIALIAS_ON);
			
  		//set general stroke line width
  		panel.offscreenGraphics.setStroke(new BasicStroke(panel.strokeWidth));
            		
	  	// The background is cleared before the table is drawn, so nothing from a previous render
	  	// remains in the buffer.
	  	panel.paintBackground(panel.offscreenGraphics);
		panel.drawTable(panel.offscreenGraphics);
		
		panel.mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// This is set only after drawing completes, so paint shows the buffer only once the card
		// is whole.
		panel.rendered = true;
		panel.repaint();
	}
}
