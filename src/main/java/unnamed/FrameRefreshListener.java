package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards its events to the frame.
 */
final class FrameRefreshListener implements ActionListener {

    // Reference to parent window
	private MapFrame frame = null;

	FrameRefreshListener(final MapFrame form) {

		frame = form;

	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		// Every event is forwarded to the frame, whatever its source or command.
		frame.onRefreshTick();

	}

}
