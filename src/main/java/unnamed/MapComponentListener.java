package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Handles resize, show and hide events for the map frame.
 */
final class MapComponentListener extends ComponentAdapter {

	// Reference to MapFrame
	private MapFrame frame = null;

	MapComponentListener(final MapFrame mapFrame) {

		super();

		frame = mapFrame;

	}

	/**
	 * Notify the frame when it is resized.
	 * 
	 * @param event
	 */
	@Override
	public final void componentResized(final ComponentEvent event) {

		// Resize handling is done entirely by the frame.
		frame.onResized();

	}

	/**
	 * Notify the frame when it becomes visible.
	 * 
	 * @param event
	 */
	@Override
	public final void componentShown(final ComponentEvent event) {

		// Shown handling is done entirely by the frame.
		frame.onShown();

	}

	/**
	 * Notify the frame when it is hidden.
	 * 
	 * @param event
	 */
	@Override
	public final void componentHidden(final ComponentEvent event) {

		// Hidden handling is done entirely by the frame.
		frame.onHidden();

	}

}
